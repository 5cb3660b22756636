/*
 * Runs repeated two-player frog pushing rounds on one screen: a tap on either side of the frogs'
 * midpoint steps that frog forward, and once they are close the tap also plays a random hand or
 * leg strike whose middle frame knocks the opponent back 60 pixels. A round goes from the play
 * button through a countdown and a timer. It ends when a frog is pushed past its edge, and a Box2D
 * body then flings it away, or when time runs out and the frogs' midpoint decides. State is mostly
 * static and shared with short-lived sleeping worker threads, so scene changes from workers are
 * queued with runOnUpdateThread.
 */
package com.ralbeno.FrogBattle.activity;

import android.graphics.Color;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.ralbeno.FrogBattle.manager.BaseScene;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager;
import com.ralbeno.FrogBattle.util.Const;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;

public class ActiveGameScene extends BaseScene implements IOnSceneTouchListener {
    /**
     * Static so the static helpers and worker threads can reach the live scene; assigned in
     * createScene.
     */
    private static Scene gameScene;
    /**
     * Created with zero gravity and registered as an update handler so it steps every frame; it
     * only moves a sprite after checkOutOfBounds connects a body to one.
     */
    private static PhysicsWorld physicsWorld;
    /**
     * Static parent of both frog sprites, so it outlives a scene instance; that is why
     * setupGameElements guards its attach.
     */
    private static Entity shadows = new Entity();
    /**
     * True only from the end of the countdown until endGame; it gates touches, the timer loop and
     * the idle sound.
     */
    private static boolean gameInProgress = false;
    /**
     * Set during the countdown and again from endGame until the result is shown; while set,
     * touches and the play button are ignored.
     */
    private static boolean countDownInProgress = false;
    /**
     * True only while the countdown loop runs; onBackKeyPressed does nothing while it is set.
     */
    private static boolean isStrtCdwn = false;
    /**
     * Used as a half-width on each frog: strikes start once the two x positions are less than 2 ×
     * 110 = 220 apart.
     */
    private static final int bodySize = 110;

    /**
     * Per-side locks set on each accepted tap and cleared by TouchCooldownRunnable after
     * Const.TOUCH_COOLDOWN, so each player gets at most one step per cooldown.
     */
    private static boolean leftCooldown = false;
    private static boolean rightCooldown = false;
    private static AnimatedSprite shadowLeft;
    /**
     * Each side has its own emitter and particle system; the systems emit all the time, and a hit
     * is shown by moving the emitter onto the strike point.
     */
    private CircleOutlineParticleEmitter leftParticleEmitter;
    private SpriteParticleSystem leftParticleSys;
    private CircleOutlineParticleEmitter rightParticleEmitter;
    private SpriteParticleSystem rightParticleSys;
    private static AnimatedSprite shadowRight;
    private static Text timerText;
    private static Thread startCdwThread;
    /**
     * Remaining round time in milliseconds, set by startTimer and counted down by its worker.
     */
    private static long timeLeft;
    private static Text countDownText;
    private static Text playButton;
    private static Text scoreCount;
    private static Text winner;
    private static Rectangle darkScreen;
    /**
     * Round wins: blueCount for the left frog, redCount for the right one; reset only in
     * createScene.
     */
    private static int redCount;
    private static int blueCount;

    /**
     * Plays the ouch sound at random gaps of QUA_SOUND_LOCK to QUA_SOUND_LOCK + QUA_RANDOM_PART
     * ms, only while no round runs and the window has focus. Being static, one thread serves every
     * scene instance.
     */
    public static Thread quaThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) { //outer endless cycle
                // When the activity is null this loop is skipped and the outer loop checks again.
                while (ResourcesManager.getInstance().activity != null) { // while the activity exists
                    try {
                        Thread.sleep((long) (Const.QUA_SOUND_LOCK + Math.random() * Const.QUA_RANDOM_PART));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // gameInProgress is also false during the countdown and between rounds, so the
                    // sound can play then.
                    if (!gameInProgress && ResourcesManager.getInstance().activity.hasWindowFocus()) {
                        ResourcesManager.ouch.play();
                    }
                }
            }
        }
    });
    /**
     * Start values for a falling frog's body: velocity of 3 units outward and -14 vertically, and
     * a spin of 5 radians per second, with signs flipped for the right frog.
     */
    private static float rotation = 5, gravity = -14, offset = 3;
    private boolean[] isHandStrike = {true, true}; // index 0 the left frog, 1 the right

    @Override
    public void createScene() {
        // 640, 360 is the centre used by the background, overlay and texts below.
        camera.setCenter(640, 360);
        setOnSceneTouchListener(this);
        gameScene = this;

        setBackground();
        // setupGameElements calls resetFrogs again; that second call queues this pair for
        // detaching and builds a fresh one.
        resetFrogs();
        setupGameElements();
        hitParticleSetup();
        // Counts are static, so each new scene starts the score at 0:0.
        redCount = 0;
        blueCount = 0;
    }

    private void setBackground() {
        attachChild(new Sprite(640, 360, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT, resMngr.activ_game_bckgrnd, vbom));
    }

    private void hitParticleSetup() {
        // Radius 1 around (1330, 770); onAnimationFinished parks the emitter back at this point
        // between hits.
        leftParticleEmitter = new CircleOutlineParticleEmitter(1330, 770, 1);
        // 20 to 30 particles per second, at most 360. Each particle starts with alpha 0.5, lives
        // 0.2 s, and the modifier fades it from 1 to 0 over that life.
        leftParticleSys = new SpriteParticleSystem(leftParticleEmitter, 20, 30, 360, resMngr.leftHitEffct, vbom);
        leftParticleSys.addParticleInitializer(new AlphaParticleInitializer<>(0.5f));
        leftParticleSys.addParticleInitializer(new ExpireParticleInitializer<>(0.2f));
        leftParticleSys.addParticleModifier(new AlphaParticleModifier<>(0, 0.2f, 1, 0));
        gameScene.attachChild(leftParticleSys);

        // Same setup for the right frog, with its own hit texture.
        rightParticleEmitter = new CircleOutlineParticleEmitter(1330, 770, 1);
        rightParticleSys = new SpriteParticleSystem(rightParticleEmitter, 20, 30, 360, resMngr.rightHitEffct, vbom);
        rightParticleSys.addParticleInitializer(new AlphaParticleInitializer<>(0.5f));
        rightParticleSys.addParticleInitializer(new ExpireParticleInitializer<>(0.2f));
        rightParticleSys.addParticleModifier(new AlphaParticleModifier<>(0, 0.2f, 1, 0));
        gameScene.attachChild(rightParticleSys);
    }

    /**
     * Picks hand (tiles 1,2,1) or leg (tiles 4,5,4) with equal odds. It also sets the striker's
     * isHandStrike, which showHitEffect reads, so it must run before the strike's frame callback.
     */
    private int[] getRandomStrike(boolean isLeft) {
        int[] strikeTiles;
        if (new Random().nextBoolean()) {
            isHandStrike[isLeft ? 0 : 1] = true;
            strikeTiles = new int[]{1, 2, 1};
        } else {
            isHandStrike[isLeft ? 0 : 1] = false;
            strikeTiles = new int[]{4, 5, 4};
        }
        return strikeTiles;
    }

    /**
     * Places the striker's emitter at its hand or leg offset from the sprite, picked by the
     * isHandStrike flag set in getRandomStrike.
     */
    private void showHitEffect(boolean isLeft) {
        if (isLeft) {
            if (isHandStrike[0]) {
                leftParticleEmitter.setCenterX(shadowLeft.getX() + resMngr.getPairShadow().get(0).getHandStrkX());
                leftParticleEmitter.setCenterY(shadowLeft.getY() + resMngr.getPairShadow().get(0).getHandStrkY());
            } else {
                leftParticleEmitter.setCenterX(shadowLeft.getX() + resMngr.getPairShadow().get(0).getLegStrkX());
                leftParticleEmitter.setCenterY(shadowLeft.getY() + resMngr.getPairShadow().get(0).getLegStrkY());
            }
        } else {
            if (isHandStrike[1]) {
                // The X offset is subtracted for the right frog because its sprite is mirrored by
                // a -1 X scale.
                rightParticleEmitter.setCenterX(shadowRight.getX() - resMngr.getPairShadow().get(1).getHandStrkX());
                rightParticleEmitter.setCenterY(shadowRight.getY() + resMngr.getPairShadow().get(1).getHandStrkY());
            } else {
                rightParticleEmitter.setCenterX(shadowRight.getX() - resMngr.getPairShadow().get(1).getLegStrkX());
                rightParticleEmitter.setCenterY(shadowRight.getY() + resMngr.getPairShadow().get(1).getLegStrkY());
            }
        }
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Only the down action counts, so holding or dragging a finger gives one step.
        if (gameInProgress && !countDownInProgress && pSceneTouchEvent.isActionDown()) { // game is active and TOUCHING
            float touchX = pSceneTouchEvent.getX();
            // Splits at the frogs' midpoint, not the screen centre. With the start positions 426
            // and 853, a tap left of 639.5 drives the left frog.
            if (touchX < shadowLeft.getX() + (shadowRight.getX() - shadowLeft.getX()) / 2) {  //left side
                if (!leftCooldown) {
                    // Step first, then squash to 1.1 × 0.9; TouchCooldownRunnable restores the
                    // scale.
                    move(shadowLeft, Const.STEP);
                    shadowLeft.setScale(1.1f, 0.9f);
                    // Strike only when close. With left at 600 and right at 815, 710 > 705 holds.
                    // The frames run 100, 200 and 100 ms, and loop count 0 plays them once.
                    // getRandomStrike runs as an argument, so isHandStrike is set before any frame
                    // callback.
                    if (shadowLeft.getX() + bodySize > shadowRight.getX() - bodySize)
                        shadowLeft.animate(new long[]{100, 200, 100}, getRandomStrike(true), 0, new AnimatedSprite.IAnimationListener() {
                            @Override
                            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                            }

                            @Override
                            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
                                // Frame index 1 is the 200 ms middle tile (2 or 5), the moment of
                                // contact.
                                if (pNewFrameIndex == 1) {
                                    showHitEffect(true);
                                    ResourcesManager.ouch.play();
                                    playHitSound();
                                    // Knocks the right frog 60 px to the right and shows tile 4 on
                                    // it until the animation ends.
                                    move(shadowRight, 60);
                                    shadowRight.setCurrentTileIndex(4);
                                    // the left frog pushed the right one, so check whether the
                                    // right frog fell off
                                    if (gameInProgress) checkOutOfBounds(false);
                                }
                            }

                            @Override
                            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                            }

                            @Override
                            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                                // Both frogs go back to tile 0 and the emitter returns to its
                                // parking point until the next hit.
                                shadowLeft.setCurrentTileIndex(0);
                                shadowRight.setCurrentTileIndex(0);
                                leftParticleEmitter.setCenter(1330, 770);
                            }
                        });
                    // The lock is set whether or not a strike started; the worker clears it after
                    // the cooldown.
                    leftCooldown = true;
                    new Thread(new TouchCooldownRunnable(true)).start();
                }
            } else { //right side
                if (!rightCooldown) {
                    // Mirror of the left branch: a negative step, and -1.1 keeps the sprite
                    // flipped while squashed.
                    move(shadowRight, -Const.STEP);
                    shadowRight.setScale(-1.1f, 0.9f);
                    if (shadowLeft.getX() + bodySize > shadowRight.getX() - bodySize)
                        shadowRight.animate(new long[]{100, 200, 100}, getRandomStrike(false), 0, new AnimatedSprite.IAnimationListener() {
                            @Override
                            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                            }

                            @Override
                            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
                                if (pNewFrameIndex == 1) {
                                    showHitEffect(false);
                                    ResourcesManager.ouch.play();
                                    playHitSound();
                                    // Pushes the left frog 60 px left, so the left edge is the one
                                    // to test.
                                    move(shadowLeft, -60);
                                    shadowLeft.setCurrentTileIndex(4);
                                    if (gameInProgress) checkOutOfBounds(true);
                                }
                            }

                            @Override
                            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                            }

                            @Override
                            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                                shadowLeft.setCurrentTileIndex(0);
                                shadowRight.setCurrentTileIndex(0);
                                rightParticleEmitter.setCenter(1330, 770);
                            }
                        });
                    rightCooldown = true;
                    new Thread(new TouchCooldownRunnable(false)).start();
                }
            }
        }
        // Every touch is reported as handled.
        return true;
    }

    private void setupGameElements() {
        // attachChild throws when the static entity still has a parent, such as a previous scene;
        // the exception is swallowed.
        try {
            attachChild(shadows);
        } catch (Exception ignore) {
        }
        resetFrogs();//put frogs in initial position

        // Overlay across the whole view before the first start; the countdown removes it and
        // ResultShowRunnable attaches it again.
        darkScreen = new Rectangle(640, 360, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT, resMngr.vbom);
        darkScreen.setColor(Color.argb(130, 0, 0, 0));
        attachChild(darkScreen);

        // The initial string gives the text room for 10 characters; startTimer sets the real
        // value.
        timerText = new Text(640, 570, ResourcesManager.font, "0123456789", vbom);
        playButton = new Text(640, 360, ResourcesManager.font, "PLAYAGAIN", vbom) {
            @Override //button "play again"
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Returns true only when it starts a round, so taps during a round or countdown
                // are not consumed.
                boolean hadNotify = false;
                if (!gameInProgress && !countDownInProgress) {
                    hadNotify = true;
                    startGame();
                    // Frogs are rebuilt at their start positions while the countdown runs, which
                    // also clears a frog that flew off last round.
                    resetFrogs();
                }
                return hadNotify;
            }
        };
        // "PLAYAGAIN" set the capacity above; the button first reads START.
        playButton.setText("START");
        registerTouchArea(playButton);
        attachChild(playButton);
        // With zero gravity a fallen frog moves only by the velocities set in checkOutOfBounds.
        physicsWorld = new PhysicsWorld(new Vector2(0, 0), true);
        registerUpdateHandler(physicsWorld);
        // A Thread can be started only once and this one is static, so it is started only while
        // still NEW.
        if (quaThread.getState() == Thread.State.NEW) quaThread.start();
    }

    /**
     * Called on the countdown worker. Its own worker ticks every TIMER_STEP ms while
     * gameInProgress holds, so an endGame from a fall stops it after the current sleep without a
     * second result.
     */
    private static void startTimer() {
        timeLeft = Const.TIMER_TIME;
        // Shown in seconds: a timeLeft of 2500 displays as 2.5.
        timerText.setText(String.valueOf(timeLeft / 1000.0f));
        // Called from the countdown worker, so the attach is queued on the update thread.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                gameScene.attachChild(timerText);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (gameInProgress) {
                    try {
                        Thread.sleep(Const.TIMER_STEP);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    timeLeft -= Const.TIMER_STEP; // sleep time
                    // Clamping lets a step that does not divide the total still reach exactly 0.
                    // For example, 100 left minus a 300 step becomes 0, not -200.
                    timeLeft = Math.max(0, timeLeft);
                    timerText.setText(String.valueOf(timeLeft / 1000.0f));
                    if (timeLeft == 0) {
                        // Midpoint of the frogs. Within 1 px of 640 is a draw. Left 400 and right
                        // 700 give 550, which is below 640, so endGame(false): red, the right
                        // frog, wins.
                        float centerFrog = shadowLeft.getX() + (shadowRight.getX() - shadowLeft.getX()) / 2;
                        if (Math.abs(640 - centerFrog) < 1) endGame(null);
                        else if (centerFrog < 640)
                            endGame(false);
                        else if (centerFrog > 640)
                            endGame(true);
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * Started from the play button. It runs the countdown on its own thread and hands over to
     * startTimer at the end.
     */
    private static void startGame() {
        countDownInProgress = true;
        engine.runOnUpdateThread(new DetachRunnable(playButton));
        // "123" gives room for three characters; the first real number is set on the next line.
        countDownText = new Text(640, 480, ResourcesManager.font, "123", resMngr.vbom);
        countDownText.setText(String.valueOf(Const.COUNTDOWN));
        gameScene.attachChild(countDownText);
        // scoreCount exists only after a result was shown, and winner is created alongside it, so
        // both previous result texts are hidden.
        if (scoreCount != null) {
            engine.runOnUpdateThread(new DetachRunnable(scoreCount));
            engine.runOnUpdateThread(new DetachRunnable(winner));
        }
        startCdwThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each number shows for one second and the gong sounds on the last. A COUNTDOWN of
                // 3 shows 3, 2, 1 over three seconds.
                for (int i = Const.COUNTDOWN; i > 0; i--) {
                    isStrtCdwn = true;
                    if (i == 1) ResourcesManager.gong.play();
                    countDownText.setText(String.valueOf(i));
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                engine.runOnUpdateThread(new DetachRunnable(countDownText));
                engine.runOnUpdateThread(new DetachRunnable(darkScreen));
                // The detaches are queued first, then the flags turn touches on, then the timer
                // starts.
                countDownInProgress = false;
                gameInProgress = true;
                isStrtCdwn = false;
                startTimer();
            }
        });
        startCdwThread.start();
    }

    private static boolean soundOohLocked = false;
    private static boolean soundHitLocked = false;

    /**
     * Plays the move sound at most once per lock window. The worker keeps the lock for
     * OOH_SOUND_LOCK plus up to OOH_RANDOM_PART ms, and calls in the meantime are dropped.
     */
    private static void playOohSound() {
        if (!soundOohLocked) {
            soundOohLocked = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ResourcesManager.move.play();
                        Thread.sleep((long) (Const.OOH_SOUND_LOCK + Math.random() * Const.OOH_RANDOM_PART));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    soundOohLocked = false;
                }
            }).start();
        }
    }

    /**
     * Connectors are cleared first, so the physics world stops driving a sprite that fell last
     * round. Old sprites are detached on the update thread, and new ones start 427 px apart at x
     * 426 and 853.
     */
    private static void resetFrogs() {
        if (physicsWorld != null) physicsWorld.clearPhysicsConnectors();

        if (shadowLeft != null)
            engine.runOnUpdateThread(new DetachRunnable(shadowLeft));
        shadowLeft = new AnimatedSprite(426, 264.22018f, resMngr.shadowLeft, resMngr.vbom);
        shadowLeft.setScale(1f, 1f);
        shadows.attachChild(shadowLeft);

        if (shadowRight != null) engine.runOnUpdateThread(new DetachRunnable(shadowRight));
        shadowRight = new AnimatedSprite(853, 264.22018f, resMngr.shadowRight, resMngr.vbom);
        // The -1 X scale flips the right frog to face left; every later scale change keeps that
        // sign.
        shadowRight.setScale(-1f, 1f);
        shadows.attachChild(shadowRight);
    }

    /**
     * Turns the pushed frog into a flung physics body and ends the round once it passes an edge:
     * Const.RING_END on the left, 1150 on the right. The right test runs whenever the left
     * condition fails.
     */
    private static void checkOutOfBounds(boolean isLeftSide) {
        if (isLeftSide && shadowLeft.getX() < Const.RING_END) {

            // Dynamic box with density, elasticity and friction all 0; in the zero-gravity world
            // it keeps the velocities set below.
            final Body bodyLeft = PhysicsFactory.createBoxBody(physicsWorld, shadowLeft, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));

            // The connector updates both position and rotation, so the sprite follows the body as
            // it drifts and spins away.
            bodyLeft.setLinearVelocity(-offset, gravity);
            bodyLeft.setAngularVelocity(rotation);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(shadowLeft, bodyLeft, true, true));
            ResourcesManager.fall.play();
            // The left frog fell, so endGame(false): red wins.
            endGame(false);
        } else if (shadowRight.getX() > 1150) {

            final Body bodyRight = PhysicsFactory.createBoxBody(physicsWorld, shadowRight, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));

            bodyRight.setLinearVelocity(offset, gravity);
            bodyRight.setAngularVelocity(-rotation);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(shadowRight, bodyRight, true, true));
            ResourcesManager.fall.play();
            // The right frog fell, so blue wins.
            endGame(true);
        }
    }

    /**
     * A null leftWon means a draw. Setting countDownInProgress blocks touches and the play button
     * until ResultShowRunnable clears it.
     */
    private static void endGame(Boolean leftWon) {
        gameInProgress = false;
        countDownInProgress = true;
        new Thread(new ResultShowRunnable(leftWon)).start();
    }

    /**
     * Horizontal only, with no bounds; edges are judged by checkOutOfBounds after a hit.
     */
    private static void move(AnimatedSprite frog, int dX) {
        frog.setPosition(frog.getX() + dX, frog.getY());
    }

    /**
     * Same lock pattern as playOohSound with the HIT constants, so strikes from both sides share
     * one hit sound per window.
     */
    private static void playHitSound() {
        if (!soundHitLocked) {
            soundHitLocked = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ResourcesManager.hit.play();
                        Thread.sleep((long) (Const.HIT_SOUND_LOCK + Math.random() * Const.HIT_RANDOM_PART));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    soundHitLocked = false;
                }
            }).start();
        }
    }

    /**
     * Shows the result of a round after a short pause.
     * Updates the score and the winner text and shows the play button again.
     */
    private static class ResultShowRunnable implements Runnable {
        private Boolean leftWon; //null if draw

        public ResultShowRunnable(Boolean leftWon) {
            this.leftWon = leftWon;
        }

        @Override
        public void run() {
            try {
                // The pause lets a fallen frog fly off before the result covers the screen.
                Thread.sleep(Const.END_GAME_DELAY);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ResourcesManager.gong.play();
            engine.runOnUpdateThread(new DetachRunnable(timerText)); //remove after finish

            // The pause runs on this worker thread; the scene changes are queued on the update
            // thread.
            engine.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    try {  // may already be attached
                        gameScene.attachChild(darkScreen);
                    } catch (Exception ignore) {
                    }
                    playButton.setText("Play again");
                    if (scoreCount == null) {
                        // "9999:9999" gives room for nine characters of score.
                        scoreCount = new Text(0, 0, ResourcesManager.font, "9999:9999", resMngr.vbom);
                        scoreCount.setText("0:0");
                        scoreCount.setPosition(640, 460);
                    }
                    gameScene.attachChild(scoreCount);
                    // Room for 12 characters; the position is reset below for every outcome.
                    if (winner == null) winner = new Text(360, 570, ResourcesManager.font, "RedwinsBlue!", resMngr.vbom);
                    gameScene.attachChild(winner);
                    try {
                        gameScene.attachChild(playButton);
                    } catch (Exception ignore) {
                    }
                    // Cleared on the update thread after the button is back, so the play button
                    // works again only once it is shown.
                    countDownInProgress = false;

                    if (leftWon == null) {
                        winner.setText("Draw!");
                        winner.setPosition(640, 570);
                    } else {
                        if (leftWon) {
                            blueCount++;
                            winner.setPosition(640, 570);
                            winner.setText("Blue wins!");
                        } else {
                            redCount++;
                            winner.setPosition(640, 570);
                            winner.setText("Red wins!");
                        }
                        // Shown as blue:red, that is left:right. A draw leaves the score
                        // unchanged.
                        scoreCount.setText(blueCount + ":" + redCount);
                    }
                }
            });
        }
    }

    /**
     * Queued with runOnUpdateThread, so the removal happens on the engine's update thread and not
     * on the calling worker.
     */
    private static class DetachRunnable implements Runnable {
        private IEntity entity;

        public DetachRunnable(IEntity entity) {
            this.entity = entity;
        }

        @Override
        public void run() {
            entity.detachSelf();
        }
    }

    /**
     * The touch cooldown handler.
     * Re-enables touches for one side after a short delay,
     * plays the move sound and restores the frogs' scale.
     */
    private static class TouchCooldownRunnable implements Runnable {
        private boolean isLeftOne;

        public TouchCooldownRunnable(boolean isLeftOne) {
            this.isLeftOne = isLeftOne;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(Const.TOUCH_COOLDOWN);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isLeftOne) {
                leftCooldown = false;
            } else rightCooldown = false;
            playOohSound();
            // Both frogs' scales are restored, not only this side's, so the other frog's squash
            // can end early.
            shadowLeft.setScale(1f, 1f);
            shadowRight.setScale(-1f, 1f);
        }
    }

    @Override
    public void onBackKeyPressed() {
        // Leaves to the start menu. It resets the camera and scene, disposes them, and interrupts
        // the countdown thread. Clearing both flags stops the touch handling and the timer loop.
        if (!isStrtCdwn) { // ignored during the start count down
            camera.reset();
            gameScene.reset();
            if (!isDisposed()) disposeScene();
            if (startCdwThread != null) startCdwThread.interrupt();
            countDownInProgress = false;
            gameInProgress = false;
            dispose();
            engine.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    // shadows is static, so its handlers and children are removed here before the
                    // next scene attaches it.
                    shadows.clearUpdateHandlers();
                    shadows.detachChildren();
                    shadows.detachSelf();
                    if (!shadows.isDisposed()) shadows.dispose();
                }
            });
            SceneManager.getInstance().loadStartMenuScene(engine);
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_ACT_GAME;
    }

    @Override
    public void disposeScene() {
        // Nulling these makes the next ResultShowRunnable create fresh texts.
        winner = null;
        scoreCount = null;
        ResourcesManager.unloadActiveGameResources();
    }
}
