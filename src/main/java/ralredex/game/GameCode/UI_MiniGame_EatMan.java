/*
 * Runs a catching mini-game: the accelerometer steers a walking figure sideways while ten objects
 * start near (240, 150), grow and fade in, get pushed up and then fall, and a falling object that
 * meets the figure is eaten. Objects with frame ID 0 cost a life, or end the game at once in
 * loading mode, and other IDs add 25 or 50 points. UpdateRunning, PaintRunning and
 * ProcControlRunning forward to Updata, Paint and ProcControl, which share mState, mHP, mScore and
 * the hint text. InitImageRec must run before any update or paint, because it builds every sprite
 * they touch.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Hardware.HD_Sensor15;
import ralredex.game.GameEngine.Tools.Tools_Math;

public class UI_MiniGame_EatMan extends GameUI{

	/**
	 * Loading mode draws no background or life count, and one poison object ends the game.
	 */
	public static final int EnterMode_Loading = 0;//加载界面进入
	public static final int EnterMode_MiniGame = 1;//小程序进入
	/**
	 * Move is the only state in which collisions eat objects; the two Eat states last until the
	 * role's non-looping eat animation stops.
	 */
	public static final int Move = 0;//Move状态
	public static final int EatRight = 2;//Eat状态
	public static final int EatWrong = 3;//吃了毒的状态
	Sprite mBG;//背景图
	Sprite mRole;//人
	Sprite [] mObj;//接收到的物品
	int mState = 0;//状态
	final int mObjNumber = 10;//掉落物品的个数
	HD_Sensor15 mHD_Sensor15;//重力传感器
	
	int mEnterMode;//模式
	int mHP;//love值
	int mScore;//ppt的个数
	/**
	 * Set when an object is eaten and cleared when the role returns to Move.
	 */
	String mEatHint;//吃物品获得的ppt提示文字
	Paint mPaint;//画笔
	
	/**
	 * Captured once at eat time, so the hint stays where the eat happened even as the role keeps
	 * moving.
	 */
	float mShowScorePos_X;//动态显示ppt的x坐标
	float mShowScorePos_Y;//动态显示ppt的y坐标
	
	
	public UI_MiniGame_EatMan(GameMain gamesys, GameState gamestate) {
		super(gamesys, gamestate);
		
		// The sensor subclass turns tilt into horizontal speed, with the accelerometer's values[1]
		// times 3 as speed X (a reading of 2 gives 6).
		mHD_Sensor15 = new HD_Sensor15(gamestate.GetContext())
		{
			@Override
			public void Proc_onSensorChanged(SensorEvent event) 
			{
				if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
				{
					float[] values = event.values;
					// The null check covers readings that arrive before InitImageRec has created
					// mRole, and mHP > 0 freezes the role after game over.
					if(mHP > 0 && mRole != null)
					{
					mRole.SetSpeedX(values[1] * 3);
					}
				}
				super.Proc_onSensorChanged(event);
			}
		};
		// Registers only for the accelerometer, the one type the override above handles.
		mHD_Sensor15.InitSensor(Sensor.TYPE_ACCELEROMETER);
		
		gamestate.ShowAD();//显示广告
		
		mEnterMode = EnterMode_Loading;
		mHP = 3;
		mScore = 0;
		mEatHint = "";
		mState = Move;
		
		mPaint = new Paint();
		mPaint.setTextSize(20.0f);
		mPaint.setColor(Color.MAGENTA);
		mPaint.setAntiAlias(true);
		gamesys.mControlManager.SetTouchSwitch(true);//屏幕可触摸	
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}

	@Override
	protected void InitImageRec() {
		mBG = new Sprite(GameMain.res.mMiniGame_EatMan_BG);//加载背景
		mRole = new Sprite(GameMain.res.mMiniGame_EatMan_Role_Walk);//加载人动画
		// The same start point is restored by ResetGame.
		mRole.SetCenterPos(240, 250);
		mRole.SetSpeedMax(10, 0);
		mObj = new Sprite[mObjNumber];
			for (int i = 0; i < mObjNumber; i++) {
				mObj[i] = new Sprite(GameMain.res.mMiniGame_EatMan_Obj);//加载物品动画
				// Object animation is stopped so the frame ID chosen in CreatObj stays fixed and
				// marks the object's kind.
				mObj[i].GetPlayer().setPlaying(false);
				CreatObj(i);
			}
	
	}

	@Override
	protected void InitUI() {
		
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isSuspend) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isSuspend) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isSuspend) {
		Paint(canvas, isSuspend);
		
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager, float TouchX, float TouchY) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager, float TouchX, float TouchY) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager, float TouchX, float TouchY) {
		ProcControl(controlManager, TouchX, TouchY);
		
	}

	@Override
	protected void UpdateCloseing(boolean isSuspend) {
		
	}

	@Override
	protected void UpdateOpening(boolean isSuspend) {
		
	}

	@Override
	protected void UpdateRunning(boolean isSuspend) {
		Updata(isSuspend);
		
	}
	public void SetEnterMode(int mode){
		mEnterMode = mode;
	}
	
	private void CreatObj(int id){
		mObj[id].setVisible(true);
		// When Roll(10) returns below 2, a scoring frame from Roll(1, 2) is chosen; otherwise
		// frame 0, the poison kind.
		if(Tools_Math.Roll(10) < 2){//判断生成的是否是加分物品
			mObj[id].setCurFrameID(Tools_Math.Roll(1, 2) );//生成加分物品
		}
		else mObj[id].setCurFrameID(0);//生成毒物
		mObj[id].SetCenterPos(Tools_Math.Roll(-10, 10) + 240, 160 - Tools_Math.Roll(0, 20));//随机位置
		// Starts faint and at 0.2 scale, and UpdateObj raises these each update: scale by 0.01
		// reaches 1 after about 80 updates.
		mObj[id].setAlpha(50);
		mObj[id].SetScale(0.2f, 0.2f);
		mObj[id].SetAccelerationY(0.1f);
		// Negative Y speed with positive Y acceleration sends the object up first, then down;
		// collisions ignore it until SpeedY turns positive.
		mObj[id].SetSpeedY(-Tools_Math.Roll(2, 5));
		mObj[id].SetSpeedX(Tools_Math.Roll(-1, 2));
		
	}
	
	public void Updata(boolean isSuspend){
		// With no life left nothing moves, so the last frame stays frozen until a touch resets the
		// game.
		if(mHP > 0){
			UpdateRole();
			UpdateObj();
		}
	}
	/**
	 * 更新人
	 */
	private void UpdateRole(){
		// Clamps the role to x in 0..480 and zeroes its motion there, so it stops at the edge
		// instead of sliding past.
		if (mRole.GetCenterX() < 0){
			mRole.SetCenterPosX(0);
			mRole.SetSpeedX(0.0f);
			mRole.SetAccelerationX(0);//到达边界时设置人的加速度为0
		}if (mRole.GetCenterX() > 480){
			mRole.SetCenterPosX(480);
			mRole.SetSpeedX(0.0f);
			mRole.SetAccelerationX(0);//原理与前面相同
		}if((mState == EatRight || mState == EatWrong) && (!mRole.GetPlayer().isPlaying())){
			mEatHint = "";
			mState = Move;
			mRole.SetImage(GameMain.res.mMiniGame_EatMan_Role_Walk, false );
			mRole.GetPlayer().setLoop(true);
			mRole.GetPlayer().setPlaying(true);
		}
	}
	/**
	 * 更新物品
	 */
	private void UpdateObj(){
		for (int i = 0; i < mObjNumber; i++) {
			// Objects below y 400 are respawned in place, which also makes eaten (hidden) objects
			// visible again.
			if(mObj[i].GetCenterY() > 400 ){//当物品到屏外时候
				CreatObj(i);//重新生成并初始化
			}
			mObj[i].setAlpha(mObj[i].getAlpha() + 2.5f);//当物品生成时候 透明度渐变为完全显示
			if(mObj[i].getScale_x() < 1){
				mObj[i].setScale_x(mObj[i].getScale_x() + 0.01f);
			}
			if(mObj[i].getScale_y() < 1){
				mObj[i].setScale_y(mObj[i].getScale_y() + 0.01f);
			}
			//和人做碰撞处理 speedY>0表示物品正在下落
			if(mObj[i].GetSpeedY() > 0 && Rect.intersects(mObj[i].getDesRect(), mRole.getDesRect())
					&& Math.abs(mObj[i].GetCenterY() - mRole.GetCenterY()) < 10){
				// A hit counts only for a falling object whose rectangle meets the role's and
				// whose centre is within 10 px of the role's vertically. Hits during an Eat state
				// are ignored, so at most one object is eaten per animation.
				if(mState == Move){//如果人一直在移动的状态
					mObj[i].setVisible(false);//该物品被吃了
					mShowScorePos_X = mRole.GetCenterX();
					mShowScorePos_Y = mRole.GetPosY() - 25;
					// Frame ID decides the effect: 0 is poison, 1 scores 25, any other value
					// scores 50.
					int tEatType = mObj[i].getCurFrameID();
					if(tEatType == 0){//如果该物品是毒物
						mState = EatWrong;
						mRole.SetImage(GameMain.res.mMiniGame_EatMan_Role_EatWrong, false);
						mRole.GetPlayer().setLoop(false);
						mRole.SetSpeedX(0);
						// In loading mode one poison drops HP straight to 0; otherwise it costs
						// one of the 3 lives.
						if(mEnterMode == EnterMode_Loading){				
							mHP = 0;
							mEatHint = "o_0";
						}
						else{
							mHP -= 1;	
						mEatHint = "Life-1";
					}
					}
					else{
						mState = EatRight;
						mRole.SetImage(GameMain.res.mMiniGame_EatMan_Role_EatRight, false );
						mRole.GetPlayer().setLoop(false);
						if(tEatType == 1){
							mEatHint = "+25 Score";
							mScore += 25;
						}
						else {
							mEatHint = "+50 Score";
							mScore += 50;
						}
					}
				}
			}			
		}
	}
	
	public void Paint(Canvas canvas, boolean isSuspend){
		// Loading mode draws the role, objects and score over whatever lies beneath, without mBG
		// or the life count, and returns early.
		if(mEnterMode == EnterMode_Loading){//如果在加载时
			mRole.Paint(canvas, isSuspend);//绘制人
			for (int i = 0; i < mObjNumber; i++) {
				mObj[i].Paint(canvas, isSuspend);//绘制物品
			}
			// Size and colour are set again on every frame because later branches leave mPaint
			// changed.
			mPaint.setTextSize(20);//设置画笔属性
			mPaint.setColor(Color.GREEN);
			canvas.drawText("Score: " + String.valueOf(mScore), 50, 40, mPaint);
			if(mHP <= 0){//如果love值小于0
				mPaint.setTextSize(40);
				canvas.drawText("Eat Wrong! GameOver!" , 35, 80, mPaint);
				return ;//没有重新开始游戏  当love为0时候
			}
			if(mState != Move){//如果人没有在移动状态的时候
				mPaint.setTextSize(14);
				canvas.drawText(mEatHint, mShowScorePos_X, mShowScorePos_Y, mPaint);//绘制ppt或是love
			}			
			return ;
		}
		// Normal mode draws background, role, objects, then the life count at the right and score
		// at the left.
		mBG.Paint(canvas, isSuspend);
		mRole.Paint(canvas, isSuspend);
		for (int i = 0; i < mObjNumber; i++) {
			mObj[i].Paint(canvas, isSuspend);//绘制物品
		}
		mPaint.setTextSize(20);
		mPaint.setColor(Color.BLACK);//love值绘制
		canvas.drawText(String.valueOf(mHP), 435, 40, mPaint);
		canvas.drawText("Score: " + String.valueOf(mScore), 50, 40, mPaint);//ppt的绘制
		if(mHP <= 0){
			mPaint.setTextSize(40);
			mPaint.setColor(Color.RED);//文字绘制
			canvas.drawText("Game Over", 160, 140, mPaint);//当love值小于0的时候提醒GameOver
			mPaint.setTextSize(20);
			canvas.drawText("Touch Screen To Restart", 70, 170, mPaint);//点击屏幕重新开始
		}else if(mState != Move){//如果人没有在移动状态时候
				mPaint.setTextSize(14);//小提示 ppt的颜色绘制
				// Blue marks a gain and red a lost life.
				if(mState == EatRight) mPaint.setColor(Color.BLUE);//+ppt时颜色调成蓝色
				else mPaint.setColor(Color.RED);//-love时颜色调成红色
				canvas.drawText(mEatHint, mShowScorePos_X, mShowScorePos_Y, mPaint);
		}
	}
	
	public void ProcControl(ControlManager controlManager, float TouchX, float TouchY){
			// Any touch while HP is 0 or less restarts; touches during play do nothing.
			if(mHP <= 0)//love小于0时候
			{	
				ResetGame();	//重置游戏				
			}
	}
	
	/**
	 * Restores the constructor's starting values and respawns all ten objects, but leaves
	 * mEnterMode unchanged.
	 */
	private void ResetGame(){
		mState = Move;//人的状态回归初始状态
		mHP = 3;//love回归到3
		mScore = 0;//ppt从0开始
		mEatHint = "";//无提示
		mRole.SetCenterPos(240, 250);//人回到初始位置
		mRole.SetImage(GameMain.res.mMiniGame_EatMan_Role_Walk, false );//人切回行走动画
		mRole.GetPlayer().setLoop(true);//人的状态设置为run
		mRole.GetPlayer().setPlaying(true);
		for (int i = 0; i < mObjNumber; i++) {
			CreatObj(i);//重新生成掉落物品
		}

	}
	
	

}
