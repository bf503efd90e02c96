/*
 * Shows an icon centred on the shake background colour, and listens to the accelerometer only
 * while the view is attached to a window. An event counts as a shake when the acceleration
 * magnitude exceeds gravity by more than SHAKE_ACCELERATION. Each shake sets the shake animation
 * on the icon and calls the CShakeStarter built on this view.
 */
package cn.ralrotra.client2967037.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralrotra.client2967037.R;
import unnamed.CShakeStarter;

/**
 * The shake screen: a picture on the shake background that shakes (anim shake_hand) each time the
 * phone is shaken, told by the accelerometer while the view is on screen.
 */
public class CShakeView extends FrameLayout implements SensorEventListener {

    /** Acceleration beyond gravity, in m/s², that counts as a shake. */
    private static final float SHAKE_ACCELERATION = 8f;

    private final ImageView hand;
    private final Animation shaker;
    private final CShakeStarter starter = new CShakeStarter(this);
    private final SensorManager sensors;

    public CShakeView(Context context) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.shake_bg));
        hand = new ImageView(context);
        hand.setImageResource(R.drawable.icon);
        addView(hand, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        shaker = AnimationUtils.loadAnimation(context, R.anim.shake_hand);
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the sensor runs only while the view is on
        // screen; SENSOR_DELAY_UI sets a moderate rate.
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the super call stops events from reaching a detached view.
        sensors.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // This is the magnitude of the three axes minus standard gravity. A phone lying still
        // reads about 9.81, giving about 0. A reading of 19 gives about 9.19, which is above 8 and
        // counts as a shake.
        if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_ACCELERATION) {
            // The loaded animation runs from the next frame drawn, and the invalidate call below
            // asks for that frame.
            hand.setAnimation(shaker);
            starter.shake();
            hand.invalidate();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static Animation getShaker(CShakeView view) {
        return view.shaker;
    }
}
