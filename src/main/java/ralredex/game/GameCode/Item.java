/*
 * Describes one shop item: its type and price, an icon sprite chosen by type, and four digit
 * sprites for the price, with bilingual intro texts. Callers create an Item with a type constant,
 * control the icon's visibility through FadeIn, FadeOut or Hide, and draw it each frame with
 * Paint, which paints the icon and then the digits.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;

public class Item
{
    // 常量
    public static final int ItemType_RKValue = 0;
    public static final int ItemType_Bomb = 1;
    public static final int ItemType_Speed = 2;
    public static final int ItemType_DMValue = 3;
    public static final int ItemType_Luckly = 4;
    public static final int ItemType_Destory = 5;
    public static final int ItemType_Up = 6;
    
    public static final int MAXPRICENUMBER = 4;

    /**
     * Each row holds English text at index 0 and Chinese at index 1; the five rows cover types 0
     * to 4, while the last two types use the arrays below.
     */
    public static final String[][] Intro_Item =
    {
        { "Increaes rock`s value (x3)", "增加岩石的价值（三倍）" },
        { "click screen to destroy the mine which is holding by claw.", "购买炸药后，你可以点击屏幕炸掉正在往回拉的矿物" },
        { "Increaes claw pull speed", "增加爪子拉东西的速度" },
        { "To enhance the value of diamonds.", "提升钻石的价值" },
        { "You may get lot of money when you get a packge",
                 "当你得到一个包裹时有机会获取大量的金钱" }
    };
    
    public static final String[] Intro_Update = 
    {
        "UpGrade claw speed.","升级爪子，更快的伸缩速度"
    };
    
    public static final String[] Intro_Destory = 
    {
        "you claw can destory a rock and create a item","你的爪子可以摧毁掉岩石，同时随机出现一个道具"
    };
    
    // 变量
    int     mType;
    int     mPrice;
    Sprite  mItemIcon;
    Sprite[] mItemPrice;
    
    // 构造
    public Item( int Type, int Price )
    {
        mType = Type;
        mPrice = Price;
        // All digit sprites share the colored number resource; playback is switched off so each
        // one stays on a single frame instead of animating.
        mItemPrice = new Sprite[  MAXPRICENUMBER ];
        for( int i = 0; i < MAXPRICENUMBER; i++ )
        {
            mItemPrice[ i ] = new Sprite( GameMain.res.mNumber_Color );
            mItemPrice[ i ].GetPlayer().setPlaying( false );
        }
        // Type must be one of the seven constants; any other value leaves mItemIcon null, and
        // FadeIn, FadeOut, Hide and Paint then throw NullPointerException.
        switch( Type )
        {
        case ItemType_RKValue:
            mItemIcon = new Sprite( GameMain.res.mShopItemMagic );
            break;
        case ItemType_Bomb:
            mItemIcon = new Sprite( GameMain.res.mShopItemBomb );
            break;
        case ItemType_Speed:
            mItemIcon = new Sprite( GameMain.res.mShopItemSpeed );
            break;
        case ItemType_DMValue:
            mItemIcon = new Sprite( GameMain.res.mShopItemDiamondValue );
            break;
        case ItemType_Luckly:
            mItemIcon = new Sprite( GameMain.res.mShopItemLuckly );
            break;
        case ItemType_Destory:
            mItemIcon = new Sprite( GameMain.res.mShopItemDestory );
            break;
        case ItemType_Up:
            mItemIcon = new Sprite( GameMain.res.mShopItemUp );
            break;
        }
    }

    public void FadeIn()
    {
        // A running fade is ended first so the new one toward full opacity 255 replaces it.
        mItemIcon.EndAutoAlpha();
        mItemIcon.SetAutoAlpha( 255f, 5f );
    }

    public void FadeOut()
    {
        mItemIcon.EndAutoAlpha();
        mItemIcon.SetAutoAlpha( 0f, 5f );
    }

    public void Hide()
    {
        mItemIcon.EndAutoAlpha();
        // Ending the fade before setting alpha to 0 keeps an earlier FadeIn from raising it again.
        mItemIcon.setAlpha( 0f );
    }
    
    public void StartScale()
    {
        
    }
    
    public void StopScale()
    {
        
    }
    
    public void GetItem()
    {
        
    }
    
    public void Update( boolean Paused )
    {
        
    }
    
    public void Paint( Canvas canvas, boolean Paused )
    {
        mItemIcon.Paint( canvas, Paused );
        // Digits are painted after the icon, so they appear on top of it.
        for( int i = 0; i < MAXPRICENUMBER; i++ )
        {
            mItemPrice[ i ].Paint( canvas, Paused );
        }
    }
}
