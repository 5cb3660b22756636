/*
 * Holds the engine handles and every texture region, font, music and sound the scenes use, grouped
 * by stage: splash, start menu and active game. initialize stores the engine, activity, camera and
 * vertex buffer manager and must run before any loader, because the loaders reach the texture,
 * font, sound and asset managers through the activity. Each loader creates regions on a buildable
 * atlas, builds the atlas, then loads it. The static unload methods release those atlases and the
 * current font. The game loader picks two different shadows from ShadowDataParser, so the shadow
 * list must already be loaded.
 */
package com.ralbeno.FrogBattle.manager;

import android.app.Activity;
import android.graphics.Color;

import com.ralbeno.FrogBattle.activity.MainGameActivity;
import com.ralbeno.FrogBattle.data.Shadow;
import com.ralbeno.FrogBattle.data.ShadowDataParser;
import com.ralbeno.FrogBattle.util.Const;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager {
	/* Singleton: Instance loads at the first call */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * Stores the handles on the single instance. All scenes and loaders read them from there, so
	 * this call must come first.
	 */
	public static void initialize(final Engine engine, final MainGameActivity activity,
			final Camera camera, final VertexBufferObjectManager vbom) {
		ResourcesManager.getInstance().activity = activity;
		ResourcesManager.getInstance().engine = engine;
		ResourcesManager.getInstance().camera = camera;
		ResourcesManager.getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public Engine engine;
	public static Sound gong;
	public static Sound hit;
	public static Sound ouch;
	public static Sound fall;
	public static Sound move;
	public static Music music;
	public MainGameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	/**
	 * The font field is static and reassigned by each stage. The splash loader sets a red font
	 * with a white stroke, and the game loader replaces it with a plain white one. Each unload
	 * method unloads whichever font is current.
	 */
	public static Font font;
	// ---------------------------------------------
	// TEXTURE REGIONS
	// ---------------------------------------------
	// Med menu region
	public TextureRegion splashRegion;
	public TextureRegion gameTitleImg;
	public TextureRegion playButton;
	public TextureRegion playBtnLoadPrss;
	
	// Active game .. region
	public TextureRegion activ_game_bckgrnd;
	public TextureRegion frogRedSmall;
	public TextureRegion frogBlueSmall;
	public TextureRegion frogRedBig;
	public TextureRegion frogBlueBig;
	public TextureRegion playPvPButton;
	public TextureRegion playPvCButton;
	public TiledTextureRegion shadowLeft;
	public TiledTextureRegion shadowRight;
	public TextureRegion leftHitEffct;
	public TextureRegion rightHitEffct;
	/**
	 * After setupUniquePairOfShadows, entry 0 holds the left fighter's shadow and entry 1 the
	 * right fighter's.
	 */
	public ArrayList<Shadow> pairShadow = new ArrayList<Shadow>();
	
	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------
	public void loadSplashScreen() {
		// The 1280 by 1000 atlas holds only the splash background.
		splashAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1000, 
		TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				splashAtlas, activity.getAssets(), "menu_back.png");
		try {
			// The builder arguments are atlas border spacing, spacing between sources, and padding
			// around each source, so (0, 1, 0) leaves one pixel between packed images. The atlas
			// must be built after all regions are created and before it is loaded. A build failure
			// is only printed.
			this.splashAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.splashAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		FontFactory.setAssetBasePath("font/");
		
		// The font texture is 256 by 256 with premultiplied alpha. It holds the 80-pixel
		// anti-aliased red font with a 2-pixel white stroke.
		ITexture ft = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), ft, activity.getAssets(),
		"Kroftsmann.ttf", 80, true, Color.RED, 2, Color.WHITE);
		font.load();
	}

	// ---------------------------------------------
	// GAME/LEVELS RESOURCES
	// ---------------------------------------------
	/**  
	* загрузка ресурсов для стартового меню 
	*/
	public void loadStartMenuResources() {
		menuAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
		1280, 1200, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// splashRegion is recreated on the menu atlas, so the menu background draws from menuAtlas
		// and not from the splash atlas.
		splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuAtlas, this.activity.getAssets(), "menu_back.png");
		gameTitleImg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuAtlas, this.activity.getAssets(), "main_title.png");
		playButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuAtlas, this.activity.getAssets(), "main_btn_play.png");
		playBtnLoadPrss = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuAtlas, this.activity.getAssets(), "btn_loading.png");
		
		try {
			this.menuAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.menuAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		MusicFactory.setAssetBasePath("mfx/");
		try {			
			music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), 
					activity, "music.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Looping makes the menu music repeat until it is stopped. StartMenuScene starts it with
		// play.
		music.setLooping(true);
	}
	private static BuildableBitmapTextureAtlas splashAtlas;
	private static BuildableBitmapTextureAtlas menuAtlas;
	private static BuildableBitmapTextureAtlas gameUIatlas;
	private static BuildableBitmapTextureAtlas gameShadowsAtlas;
	
	public static void unloadSplashResources(){
		// The splash font; the menu shows no text, and loadActivGameResources makes a new font.
		font.unload();
	}
	// <-------------------MAINMENU or SPLASHSCR resources-----------------------------
	public static void loadMenuResources() {}
	// ------------------------------------------------------------------------------->
	public static void unloadMenuResources() {
		// This needs loadStartMenuResources to have run first, because menuAtlas is created there.
		menuAtlas.unload(); // выгрузка стартового меню
	}
	/**
	 * Needs at least two loaded shadows so that the two indices can differ. Only indx1 is redrawn
	 * on a clash. For example, with three shadows, if both draws give 2, indx1 is redrawn until it
	 * is 0 or 1, and that shadow becomes the left one.
	 */
	private void setupUniquePairOfShadows(){
		int indx1, indx2;
		Random rnd = new Random();
		pairShadow.clear();
		
		indx1 = rnd.nextInt(ShadowDataParser.instance.getShadowsCap());
		indx2 = rnd.nextInt(ShadowDataParser.instance.getShadowsCap());
		while (indx1 == indx2)
			indx1 = rnd.nextInt(ShadowDataParser.instance.getShadowsCap());
				
		pairShadow.add(ShadowDataParser.instance.getShadow(indx1));
		pairShadow.add(ShadowDataParser.instance.getShadow(indx2));
	}
	public ArrayList<Shadow> getPairShadow(){
		return pairShadow;
	}
	
	public void loadActivGameResources() {
		// Shadows and UI images are packed on two separate 2048 by 2048 atlases.
		gameUIatlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 
				2048, 2048, TextureOptions.BILINEAR);
		gameShadowsAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 
				2048, 2048, TextureOptions.BILINEAR);
		
		// Replaces the splash font with a plain white font at Const.FONT_SIZE on its own 512 by
		// 512 texture. It is loaded at the end, after the atlases.
		font = FontFactory.createFromAsset(activity.getFontManager(),
		activity.getTextureManager(), 512, 512,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA, activity.getAssets(),
		"Kroftsmann.ttf", Const.FONT_SIZE, true, Color.WHITE);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		
		setupUniquePairOfShadows();
		// Each shadow sheet is cut into 3 columns and 2 rows, which gives 6 tiles per fighter.
		shadowLeft 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameShadowsAtlas, this.activity.getAssets(), 
				pairShadow.get(0).getShadowPic(), 3, 2);
		
		shadowRight 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameShadowsAtlas, this.activity.getAssets(), 
				pairShadow.get(1).getShadowPic(), 3, 2);
		
		
		// The background image is chosen by Const.getRandGameBacks, so each game load may show a
		// different one.
		activ_game_bckgrnd = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameUIatlas, activity.getAssets(), Const.getRandGameBacks());
		
		leftHitEffct	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
							gameUIatlas, this.activity.getAssets(), Const.LEFT_HIT_EFFECT);
		
		rightHitEffct	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameUIatlas, this.activity.getAssets(), Const.RIGHT_HIT_EFFECT);
	
		
		try {
			// (0, 0, 1) adds one pixel of padding around every packed image instead of spacing
			// between images.
			this.gameShadowsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.gameShadowsAtlas.load();
			this.gameUIatlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.gameUIatlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		font.load();
		SoundFactory.setAssetBasePath("mfx/");
		try {			
			// All sounds are loaded in one try block, so an IOException on one file leaves the
			// sounds after it unassigned by this call.
			fall = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "huFall.ogg");
			ouch = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "ouch_asia.wav");
			gong = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "gong_win_loose.ogg");
			move = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "step2.mp3");
			hit = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "udar4.ogg");			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	 // Osvobojdenie resursov
	public static void unloadActiveGameResources() {
		// Requires loadActivGameResources to have run first, because both atlases and the game
		// font are created there.
		gameShadowsAtlas.unload();
		gameUIatlas.unload();
		font.unload();
	}

	/**
	 * Static access to the activity stored by initialize, for callers that hold no instance.
	 */
	public static Activity getActivity() {
		return getInstance().activity;
	}
}
