/*
 * Keeps the game's option flags and best score in static fields that the whole program shares, and
 * saves them to a private app file named "option.dat". Each flag reads as on only when it equals
 * 1. The defaults (all flags 1, score 0) stay in place until LoadMatchDate succeeds. SaveMatchDate
 * and LoadMatchDate use the same byte order: intToByte packs the score low byte first and
 * bytesToInt unpacks it.
 */
package ralredex.game.GameCode;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveDate
{	
	public static int mFirstPlayGame=1;
	public static int mMusicSwitch=1;
	public static int mSoundSwitch=1;
	public static int mVibrateSwitch=1;
	public static int mBestScore=0;
	static public boolean IsFirstPlay()
	{
		return (1==mFirstPlayGame);
	}
	static public boolean IsMusicOn()
	{
		return (1==mMusicSwitch);
	}
	static public boolean IsSoundOn()
	{
		return (1==mSoundSwitch);
	}
	static public boolean IsVibrateOn()
	{
		return (1==mVibrateSwitch);
	}
	/**
	 * Returns true only if every write finishes; any I/O failure is swallowed and reported as
	 * false.
	 */
	static public boolean SaveMatchDate(Context context)
	{
		boolean suces=false;
		try (FileOutputStream out = context.openFileOutput("option.dat", Context.MODE_PRIVATE))
		{
			// The file layout is four single bytes (first-play, music, sound, vibrate) followed by
			// the best score as four little-endian bytes, eight bytes in all.
			// write(int) keeps only the low 8 bits, so a flag survives the round trip only if it
			// is in 0..255.
			out.write(mFirstPlayGame);
			out.write(mMusicSwitch);
			out.write(mSoundSwitch);
			out.write(mVibrateSwitch);
			out.write(WriteInt(mBestScore));
			suces=true;
		}
		catch(FileNotFoundException e)
		{}
		catch(IOException e)
		{}
		return suces;
	}
	
	static public boolean LoadMatchDate(Context context)
	{
		boolean suces=false;
		byte[] temp=new byte[4];
		// A missing file returns false and keeps the current values. A failure after some reads
		// leaves the fields read so far overwritten. read() gives -1 at end of stream, so a short
		// file sets a flag to -1, which reads as off.
		try (FileInputStream in = context.openFileInput("option.dat"))
		{
			mFirstPlayGame=in.read();
			mMusicSwitch=in.read();
			mSoundSwitch=in.read();
			mVibrateSwitch=in.read();
			in.read(temp);
			mBestScore=bytesToInt(temp);
			suces=true;
		}
		catch(FileNotFoundException e)
		{}
		catch(IOException e)
		{}
		return suces;
	}
	
	/**
	 * Masking each shifted byte stops a negative byte from sign-extending into the higher bytes;
	 * e.g. {0x10, 0x27, 0, 0} gives 0x2710 = 10000.
	 */
	static public int bytesToInt(byte[] src) 
	{       
	     return (src[0] & 0xFF)        
	            | ((src[1] << 8) & 0xFF00)     
	            | ((src[2] << 16) & 0xFF0000)        
	            | ((src[3] << 24) & 0xFF000000);      
	} 
	/**
	 * Inverse of bytesToInt, low byte first: 10000 (0x2710) becomes {0x10, 0x27, 0, 0}. The byte
	 * cast keeps only the low 8 bits after each shift.
	 */
	static public byte[] intToByte(int number) 
	{		
		byte[] bt=new byte[4];		
		bt[0]=(byte)(number&0x000000ff);	
		bt[1]=(byte)((number&0x0000ff00)>>8);		
		bt[2]=(byte)((number&0x00ff0000)>>16);		
		bt[3]=(byte)((number&0xff000000)>>24);		
		return bt;	
	}
	static public byte[] WriteInt(int value)
	{
		return intToByte(value);
	}
}
