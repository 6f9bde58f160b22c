/*
 * Represents one object on the mining field, such as gold, rock, diamond, a mouse, TNT or a
 * package. The constructor reads the type's speed and value from Layout.gMineType_Atr, builds the
 * sprite in CreatMine, places it, and then sizes a collision circle from that sprite. Paint draws
 * the sprite, and BeCatch marks it as held by the claw.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Collide.CA_C;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Tools.Tools_Math;

public class Mine 
{     
    // 矿石属性
    Sprite mMine;
    
    /**
     * A Layout type constant; it picks the sprite in CreatMine and the row of
     * Layout.gMineType_Atr.
     */
    int mMineType;
    
    int mValue;
    
    float mSpeed;
    
    boolean mIsBeHolding;
    
    boolean mIsUesful;
    
    /**
     * Set only for the two mouse types, which also set mIsMoveLeft to match the sign of their x
     * speed.
     */
    boolean mIsMoving;
    
    boolean mIsMoveLeft;
    
    // 检测
    CA_C mCir;
    // 函数
    public Mine( int Type, int PosX, int PosY )
    {
        mMineType = Type;
        // Column 1 of the type's attribute row is its value and column 0 its base speed, which is
        // multiplied by ScreenInfo.Scale_X.
        mValue = Layout.gMineType_Atr[ Type ][ 1 ];
        mIsBeHolding = false;
        mIsUesful = true;
        mIsMoving = false;
        mIsMoveLeft = false;
        mSpeed = Layout.gMineType_Atr[ Type ][ 0 ] * ScreenInfo.Scale_X;
        // CreatMine must run before the next two lines, which read mMine; a type with no case
        // leaves mMine null, and they throw NullPointerException.
        CreatMine( Type );
        mMine.SetPosWithScale( PosX, PosY );
        // The circle is centered on the sprite, with a radius of half its width, and is taken once
        // at the placed position.
        mCir = new CA_C( mMine.GetCenterX(), mMine.GetCenterY(), mMine.GetSizeW() / 2f );
    }
    
    public void Paint( Canvas canvas, boolean Paused )
    {
        mMine.Paint( canvas, Paused );
    }

    private void CreatMine( int Type )
    {
        switch( Type )
        {
            case Layout.GOLD_B:
            {
               mMine = new Sprite( GameMain.res.mMine_Gold_B );
               // Gold pieces start on a frame from Tools_Math.Roll(0, 5), so pieces of one kind
               // need not show the same frame.
               mMine.GetPlayer().setCurFrameID( Tools_Math.Roll( 0, 5 ));
               break;
            }
            case Layout.GOLD_M:
            {
                mMine = new Sprite( GameMain.res.mMine_Gold_M );
                mMine.GetPlayer().setCurFrameID( Tools_Math.Roll( 0, 5 ));
                break;
            }
            case Layout.GOLD_S:
            {
                mMine = new Sprite( GameMain.res.mMine_Gold_S );
                mMine.GetPlayer().setCurFrameID( Tools_Math.Roll( 0, 5 ));
                break;
            }
            case Layout.ROCK_B:
            {
                mMine = new Sprite(GameMain.res.mMine_Rock_B);
                break;
            }
            case Layout.ROCK_M:
            {
                mMine = new Sprite(GameMain.res.mMine_Rock_M);
                break;
            }
            case Layout.ROCK_S:
            {
                mMine = new Sprite(GameMain.res.mMine_Rock_S);
                break;
            }
            case Layout.DIAMOND:
            {
                mMine = new Sprite(GameMain.res.mMine_Diamond);
                mMine.GetPlayer().setCurFrameID( Tools_Math.Roll(0, 5));
                break;
            }
            case Layout.MOUSE:
            {
                mMine = new Sprite( GameMain.res.mMine_Mouse );
                // A roll below 2 sends the mouse left at -3 scaled units with frames 0 and 1; any
                // other roll sends it right at 3 with frames 2 and 3.
                if( Tools_Math.Roll( 0, 5 ) < 2 )
                {
                    mIsMoving = true;
                    mIsMoveLeft = true;
                    mMine.SetSpeedXWithScale( -3f );
                    mMine.GetPlayer().SetPlayID( 0, 1 );
                }
                else
                {
                    mIsMoving = true;
                    mIsMoveLeft = false;
                    mMine.SetSpeedXWithScale( 3f );
                    mMine.GetPlayer().SetPlayID( 2, 3 );
                }
                break;
            }
            case Layout.MOUSE_TNT:
            {
                mMine = new Sprite( GameMain.res.mMine_Mouse_TNT );
                // Same direction choice as the plain mouse, only with the TNT sprite.
                if( Tools_Math.Roll( 0, 5 ) < 2 )
                {
                    mIsMoving = true;
                    mIsMoveLeft = true;
                    mMine.SetSpeedXWithScale( -3f );
                    mMine.GetPlayer().SetPlayID( 0, 1 );
                }
                else
                {
                    mIsMoving = true;
                    mIsMoveLeft = false;
                    mMine.SetSpeedXWithScale( 3f );
                    mMine.GetPlayer().SetPlayID( 2, 3 );
                }
                break;
            }
            case Layout.TNT:
            {
                mMine = new Sprite(GameMain.res.mMine_TNT);
                break;
            }
            case Layout.PACK:
            {
                mMine = new Sprite(GameMain.res.mMine_Package);
                break;
            }
            default:
            {
                break;
            }
        }
    }
    
    public void BeCatch()
    {
        // Only sets the flag; value, speed and position are left unchanged.
        mIsBeHolding = true;
    }
}
