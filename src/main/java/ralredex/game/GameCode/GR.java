/*
 * Loads the game's bitmaps into public frame arrays, one array per sprite, and manages its sound
 * effects and looping music. Each Loading_ method decodes a group of drawables through Load, which
 * records every bitmap in mLoaded so that RealseAllImage can recycle them all at once.
 * Loading_Font also cuts one strip into a cell per character. LoadSFX must run before PlaySFX or
 * ReleaseAllSFX, since both use the pool it builds, and BGMLoadMusic must run before BGMPlay.
 * Effects and music check SaveDate's sound and music flags at the moment they play.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ralredex.game.GameEngine.Graphics.G2D.Font;
import ralredex.game.SugarlandGold.R;

/**
 * The game's images and sounds. Each image field holds the frames of one sprite; the loaders fill
 * them from the drawables. Sound effects play only with sound on, music only with music on.
 */
public class GR {
	/**
	 * Raw resource ids: the music ids go to BGMLoadMusic, and the effect ids are the keys that
	 * PlaySFX looks up.
	 */
	public static final int BGM_GAME = R.raw.bgm_game;
	public static final int BGM_MENU = R.raw.bgm_menu;
	public static final int SFX_BOMB = R.raw.bomb;
	public static final int SFX_CONFIRM = R.raw.menuconfirm;
	public static final int SFX_GETITEM = R.raw.getitem;
	public static final int SFX_MOVECUR = R.raw.movecur;
	public static final int SFX_PULL = R.raw.pull;
	/**
	 * The effects LoadSFX loads; only these ids get an entry in mSFX.
	 */
	static final int[] SFX_LIST = { SFX_BOMB, SFX_CONFIRM, SFX_GETITEM, SFX_MOVECUR, SFX_PULL };

	Context mContext;
	/**
	 * Every bitmap this object decoded or cut, kept so RealseAllImage can recycle them together.
	 */
	List<Bitmap> mLoaded = new ArrayList<Bitmap>();
	public MediaPlayer mBGM;
	SoundPool mSoundPool;
	/**
	 * Maps a raw resource id to the sound id that SoundPool.load returned for it.
	 */
	HashMap<Integer, Integer> mSFX = new HashMap<Integer, Integer>();

	/**
	 * Each array stays null until its loader runs.
	 */
	public Bitmap[] mFadeBlack, mLogo, mFont_I;
	public Bitmap[] mHint, mEnd, mPause, mNumber_Color, mNumber_White;
	public Bitmap[] mMatch_BG, mMatch_Pull, mMatch_Combo, mMatch_Claw;
	public Bitmap[] mMatch_IconBomb, mMatch_IconSpeed, mMatch_IconMagic, mMatch_IconLuckly;
	public Bitmap[] mMine_BlasterEffect, mMine_Gold_B, mMine_Gold_M, mMine_Gold_S;
	public Bitmap[] mMine_Rock_B, mMine_Rock_M, mMine_Rock_S, mMine_Diamond;
	public Bitmap[] mMine_Mouse, mMine_Mouse_TNT, mMine_TNT, mMine_Package;
	public Bitmap[] mMenu_Main_BG, mMenu_Main_BTBG, mMenu_Main_Gold;
	/**
	 * One single-frame array per menu button, in the order start, option, help, exit.
	 */
	public Bitmap[][] mMenu_Main_BTFont;
	public Bitmap[] mOption_BG, mOption_Select, mOption_Switch_On, mOption_Switch_Off;
	public Bitmap[] mShopBG, mShopBT, mShopFontBuy, mShopFontFinish, mShopLock;
	public Bitmap[] mShopItemMagic, mShopItemBomb, mShopItemSpeed, mShopItemDiamondValue, mShopItemLuckly;
	public Bitmap[] mShopItemDestory, mShopItemUp;
	public Bitmap[] mGirl, mDialogBox_U, mDialogBox_M, mDialogBox_D, mDialog_Yes, mDialog_No;
	public Bitmap[] mMiniGame_EatMan_BG, mMiniGame_EatMan_Obj, mMiniGame_EatMan_Role_Walk,
			mMiniGame_EatMan_Role_EatRight, mMiniGame_EatMan_Role_EatWrong;

	public GR(Context context) {
		mContext = context;
	}

	/**
	 * Frame i comes from ids[i], so the frame order is the argument order.
	 */
	Bitmap[] Load(int... ids) {
		Bitmap[] frames = new Bitmap[ids.length];
		for (int i = 0; i < ids.length; i++) {
			frames[i] = BitmapFactory.decodeResource(mContext.getResources(), ids[i]);
			mLoaded.add(frames[i]);
		}
		return frames;
	}

	public void Loading_Fade() {
		mFadeBlack = Load(R.drawable.fade_black);
	}

	public void Loading_Logo() {
		mLogo = Load(R.drawable.logo6);
	}

	/**
	 * font_1 is one strip of equal cells in the order of Font.mFont_CharList_I.
	 */
	public void Loading_Font() {
		// The whole strip is kept in mLoaded as well, so it is recycled along with its cells.
		Bitmap strip = Load(R.drawable.font_1)[0];
		int count = Font.mFont_CharList_I.length;
		// The cell width uses integer division: 26 glyphs on a 520-pixel strip give 20-pixel
		// cells, and pixels left over at the right edge are never used.
		int w = strip.getWidth() / count;
		mFont_I = new Bitmap[count];
		for (int i = 0; i < count; i++) {
			// Cell i starts at x = i * w and takes the full strip height.
			mFont_I[i] = Bitmap.createBitmap(strip, i * w, 0, w, strip.getHeight());
			mLoaded.add(mFont_I[i]);
		}
	}

	/**
	 * The menu has no splash art of its own.
	 */
	public void Loading_Menu_Splash() {
	}

	public void Loading_Menu_Main() {
		mMenu_Main_BG = Load(R.drawable.menu_bg);
		mMenu_Main_BTBG = Load(R.drawable.bt_menu1);
		mMenu_Main_Gold = Load(R.drawable.menu_gold);
		mMenu_Main_BTFont = new Bitmap[][] { Load(R.drawable.font_startgame), Load(R.drawable.font_option),
				Load(R.drawable.font_help), Load(R.drawable.font_exit) };
	}

	public void Loading_Number() {
		// The array index is the digit, 0 to 9, in both sets.
		mNumber_Color = Load(R.drawable.number_color_0, R.drawable.number_color_1, R.drawable.number_color_2,
				R.drawable.number_color_3, R.drawable.number_color_4, R.drawable.number_color_5,
				R.drawable.number_color_6, R.drawable.number_color_7, R.drawable.number_color_8,
				R.drawable.number_color_9);
		mNumber_White = Load(R.drawable.number_white_0, R.drawable.number_white_1, R.drawable.number_white_2,
				R.drawable.number_white_3, R.drawable.number_white_4, R.drawable.number_white_5,
				R.drawable.number_white_6, R.drawable.number_white_7, R.drawable.number_white_8,
				R.drawable.number_white_9);
	}

	public void Loading_Menu_Match() {
		mMatch_BG = Load(R.drawable.game_bg);
		mMatch_Pull = Load(R.drawable.pull);
		mMatch_Combo = Load(R.drawable.combo);
		mMatch_Claw = Load(R.drawable.game_hand);
		mMatch_IconBomb = Load(R.drawable.bombicon);
		mMatch_IconSpeed = Load(R.drawable.speedicon);
		mMatch_IconMagic = Load(R.drawable.magicicon);
		mMatch_IconLuckly = Load(R.drawable.lucklyicon);
		mMine_BlasterEffect = Load(R.drawable.effect_blast_1, R.drawable.effect_blast_2, R.drawable.effect_blast_3,
				R.drawable.effect_blast_4, R.drawable.effect_blast_5);
		mMine_Gold_B = Load(R.drawable.mine_gold_b_1, R.drawable.mine_gold_b_2, R.drawable.mine_gold_b_3,
				R.drawable.mine_gold_b_4);
		mMine_Gold_M = Load(R.drawable.mine_gold_m_1, R.drawable.mine_gold_m_2, R.drawable.mine_gold_m_3,
				R.drawable.mine_gold_m_4);
		mMine_Gold_S = Load(R.drawable.mine_gold_s_1, R.drawable.mine_gold_s_2, R.drawable.mine_gold_s_3,
				R.drawable.mine_gold_s_4);
		mMine_Rock_B = Load(R.drawable.mine_rock_b);
		mMine_Rock_M = Load(R.drawable.mine_rock_m);
		mMine_Rock_S = Load(R.drawable.mine_rock_s);
		mMine_Diamond = Load(R.drawable.mine_diamond_1, R.drawable.mine_diamond_2, R.drawable.mine_diamond_3,
				R.drawable.mine_diamond_4);
		mMine_Mouse = Load(R.drawable.mouse1, R.drawable.mouse2, R.drawable.mouse3, R.drawable.mouse4);
		mMine_Mouse_TNT = Load(R.drawable.mouse_tnt1, R.drawable.mouse_tnt2, R.drawable.mouse_tnt3,
				R.drawable.mouse_tnt4);
		mMine_TNT = Load(R.drawable.mine_tnt);
		mMine_Package = Load(R.drawable.mine_package);
		// Four frames in the order ready, start, clear, end.
		mHint = Load(R.drawable.game_hint_ready, R.drawable.game_hint_start, R.drawable.game_hint_clear,
				R.drawable.game_hint_end);
		mEnd = Load(R.drawable.end);
		mPause = Load(R.drawable.pause);
	}

	public void Loading_Menu_Shop() {
		mShopBG = Load(R.drawable.shop_bg);
		mShopBT = Load(R.drawable.shop_bt);
		mShopFontBuy = Load(R.drawable.shop_font_buy);
		mShopFontFinish = Load(R.drawable.shop_finish);
		mShopLock = Load(R.drawable.shop_lock);
		mShopItemMagic = Load(R.drawable.shop_item_rockvalue);
		mShopItemBomb = Load(R.drawable.shop_item_bomb);
		mShopItemSpeed = Load(R.drawable.shop_item_speed);
		mShopItemDiamondValue = Load(R.drawable.shop_item_diamondvalue);
		mShopItemLuckly = Load(R.drawable.shop_item_luckly);
	}

	public void Loading_Girl() {
		mGirl = Load(R.drawable.girl);
	}

	public void Loading_DialogBox() {
		mDialogBox_U = Load(R.drawable.dialogbox_u);
		mDialogBox_M = Load(R.drawable.dialogbox_m);
		mDialogBox_D = Load(R.drawable.dialogbox_d);
		mDialog_Yes = Load(R.drawable.dialog_yes);
		mDialog_No = Load(R.drawable.dialog_no);
	}

	public void Loading_Option() {
		mOption_BG = Load(R.drawable.option);
		mOption_Select = Load(R.drawable.option_cselect);
		mOption_Switch_On = Load(R.drawable.switch_on);
		mOption_Switch_Off = Load(R.drawable.switch_off);
	}

	/**
	 * The arrays still point at the recycled bitmaps, so their loaders must run again before those
	 * sprites are drawn.
	 */
	public void RealseAllImage() {
		for (Bitmap b : mLoaded)
			b.recycle();
		// Cleared so that a second call does not recycle the same bitmaps again.
		mLoaded.clear();
	}

	/**
	 * The SoundPool constructor used below is deprecated, which this annotation silences.
	 */
	@SuppressWarnings("deprecation")
	public void LoadSFX() {
		// At most 4 effects play at once, on the music stream.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int id : SFX_LIST)
			mSFX.put(id, mSoundPool.load(mContext, id, 1));
	}

	public void PlaySFX(int id) {
		if (SaveDate.IsSoundOn())
			mSoundPool.play(mSFX.get(id), 1.0f, 1.0f, 0, 0, 1.0f);
	}

	public void ReleaseAllSFX() {
		// The ids in mSFX belong to this pool, so they are dropped with it; LoadSFX builds a new
		// pool.
		mSoundPool.release();
		mSFX.clear();
	}

	/**
	 * Replaces the music with the given track, set to loop; BGMPlay starts it.
	 */
	public void BGMLoadMusic(int id) {
		// The old player is released first, so only one track is held at a time.
		BGMRelease();
		// MediaPlayer.create returns null when it cannot build a player; mBGM then stays null and
		// the play and pause calls do nothing.
		mBGM = MediaPlayer.create(mContext, id);
		if (mBGM != null)
			mBGM.setLooping(true);
	}

	public void BGMPlay() {
		// The music flag is checked here, so a track loaded while music is off stays silent.
		if (SaveDate.IsMusicOn() && mBGM != null)
			mBGM.start();
	}

	public void BGMPause() {
		// Pausing only a playing track leaves a stopped or unstarted one alone.
		if (mBGM != null && mBGM.isPlaying())
			mBGM.pause();
	}

	public void BGMUnPause() {
		// Unlike BGMPlay, this does not check the music flag.
		if (mBGM != null)
			mBGM.start();
	}

	public void BGMRelease() {
		if (mBGM != null) {
			mBGM.release();
			// Nulled so that later calls skip the released player.
			mBGM = null;
		}
	}
}
