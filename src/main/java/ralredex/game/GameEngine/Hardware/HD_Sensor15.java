/*
 * Registers itself with the system sensor service for one sensor type at game rate and passes each
 * reading to Proc_onSensorChanged. That method is empty here, so readings take effect only where
 * it is overridden. InitSensor must follow construction, and Release ends all delivery.
 */
package ralredex.game.GameEngine.Hardware;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to one sensor and hands its events to Proc_onSensorChanged.
 */
public class HD_Sensor15 implements SensorEventListener {
	SensorManager mSensorManager;

	public HD_Sensor15(Context context) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Each call adds one more registration, so two calls with different types deliver both sensors
	 * to the same handler.
	 */
	public void InitSensor(int sensorType) {
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(sensorType),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void Release() {
		// No sensor is named, so this drops every registration this listener holds.
		mSensorManager.unregisterListener(this);
	}

	public void Proc_onSensorChanged(SensorEvent event) {
	}

	public void onSensorChanged(SensorEvent event) {
		Proc_onSensorChanged(event);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
