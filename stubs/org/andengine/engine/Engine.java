/*
 * Stand-in for AndEngine's Engine: renders nothing. While started, an update thread ticks about 60
 * times a second, timed by System.nanoTime(): it runs what runOnUpdateThread queued, the engine's
 * update handlers, then the scene tree. Touches from the view are mapped through the camera to
 * scene coordinates (y up) and handed to the scene on the update thread.
 */
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
	private final Camera mCamera;
	private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private volatile Scene mScene;
	private volatile Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public synchronized void start() {
		if (this.mUpdateThread == null) {
			this.mUpdateThread = new Thread(this::runUpdateThread, "UpdateThread");
			this.mUpdateThread.start();
		}
	}

	public void stop() {
		final Thread updateThread;
		synchronized (this) {
			updateThread = this.mUpdateThread;
			this.mUpdateThread = null;
		}
		if (updateThread != null) {
			try {
				updateThread.join();
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private void runUpdateThread() {
		long lastTick = System.nanoTime();
		while (this.mUpdateThread == Thread.currentThread()) {
			final long now = System.nanoTime();
			this.onUpdate((now - lastTick) / 1e9f);
			lastTick = now;
			try {
				// Ticks are paced by this fixed 16 ms sleep; AndEngine's update thread instead
				// waits for each frame to be drawn.
				Thread.sleep(16);
			} catch (final InterruptedException e) {
				return;
			}
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		// Only what was queued before this tick runs now; what it queues runs on the next tick.
		for (int count = this.mUpdateThreadRunnables.size(); count > 0; count--) {
			this.mUpdateThreadRunnables.poll().run();
		}
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = this.mCamera.getXMin() + pMotionEvent.getX() / pView.getWidth() * this.mCamera.getWidth();
		final float y = this.mCamera.getYMin() + (1 - pMotionEvent.getY() / pView.getHeight()) * this.mCamera.getHeight();
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), x, y);
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				final Scene scene = Engine.this.mScene;
				if (scene != null) {
					scene.onSceneTouchEvent(touchEvent);
				}
			}
		});
		return true;
	}
}
