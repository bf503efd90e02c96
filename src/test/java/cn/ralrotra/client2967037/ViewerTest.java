/*
 * Drives the viewer screens: the image viewer opened for an action, the picture dialog leading to
 * it, the album gallery, the media player and a shake view. Screens are opened through
 * ActionLauncher from a throwaway BaseActivity and built from the intent it starts. Time moves
 * only through Robolectric's main looper and SystemClock, so timers, scrolls and playback advance
 * just as far as each test idles them. The player's controller is kept in a field so that
 * closePlayer can destroy it after each test.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.ralrotra.client2967037.component.LayoutImageView;
import cn.ralrotra.client2967037.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ImageRef;

public class ViewerTest extends AppTestBase {

    /**
     * Set only by media(); closePlayer destroys it after each test when it is set.
     */
    private ActivityController<MediaPlayerActivity> playerController;

    /** The player's clock stops with its screen, and ticks into no later test. */
    @After
    public void closePlayer() {
        if (playerController != null) {
            playerController.destroy();
        }
    }

    /** A screen to start from, and what it starts for an action of the given type and source. */
    private Intent launch(int type, String sourceId) {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = type;
        item.sourceId = sourceId;
        ActionLauncher.launch(from, item, null);
        // The started intent is read at once, with no wait, so for these types the launch must
        // start its screen immediately.
        return shadowOf(from).getNextStartedActivity();
    }

    private ImageViewerActivity viewer() {
        // Type 270 with a relative source opens the image viewer on "/img/tea.png".
        return Robolectric.buildActivity(ImageViewerActivity.class, launch(270, "/img/tea.png")).setup().get();
    }

    @Test
    public void viewerLoadsPictureAndReportsErrors() {
        ImageViewerActivity viewer = viewer();
        WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
        // The viewer loads the source from the server with w set to the screen width in pixels and
        // h set to 0.
        assertEquals(server.url() + "/img/tea.png?w=" + viewer.getResources().getDisplayMetrics().widthPixels + "&h=0",
                shadowOf(web).getLastLoadedUrl());
        // Calls the WebView client's error callback directly with code -2 and the source URL; the
        // viewer turns the description into an "Error: " toast.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host not found", ImageViewerActivity.getSource(viewer));
        assertEquals("Error: host not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerControlsHideAndComeBackOnTap() {
        ImageViewerActivity viewer = viewer();
        View controls = viewer.findViewById(R.id.viewer_controls);
        // The controls still show after 3 s and are gone after 5 s, so the hide timer falls
        // between the two; a tap on the page brings them back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, controls.getVisibility());
        viewer.findViewById(R.id.viewer_web).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void viewerActionsGoHomeSaveAndClose() throws Exception {
        ImageViewerActivity viewer = viewer();
        ListView actions = (ListView) viewer.findViewById(R.id.viewer_actions);
        shadowOf(actions).populateItems();
        // Row 0 returns to main with CLEAR_TOP and SINGLE_TOP set, so an existing main is reused
        // rather than stacked.
        assertEquals("Stay in home", ((TextView) actions.getChildAt(0).findViewById(R.id.imageviewer_item_title)).getText().toString());
        actions.getChildAt(0).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        // Row 1 saves the picture; the "Saved to " toast names the file, which is compared byte
        // for byte with the source fetched again.
        actions.getChildAt(1).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File saved = new File(ShadowToast.getTextOfLatestToast().replace("Saved to ", ""));
        try (InputStream in = new URL(ImageViewerActivity.getSource(viewer)).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }

        viewer.findViewById(R.id.viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pictureDialogOpensViewerWithSameSource() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LayoutImageView pictures = new LayoutImageView(activity, null);
        ImageRef picture = new ImageRef();
        picture.sourceId = "/img/cups.png";
        picture.url = "/img/cups.png";
        // One picture gives one child group, and clicking its first view opens
        // ImageViewDialogActivity.
        pictures.setImageResource(activity, Collections.singletonList(picture));
        ((ViewGroup) pictures.getChildAt(0)).getChildAt(0).performClick();
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the dialog's content starts the viewer with SourceID equal to the picture's
        // sourceId and finishes the dialog.
        Intent opened = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/img/cups.png", opened.getStringExtra("SourceID"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void albumSwipeMovesCounter() throws Exception {
        Intent intent = new Intent().setClassName("cn.ralrotra.client2967037", AlbumActivity.class.getName())
                // a picture without a path takes an empty place
                .putExtra("piclist", new String[] { "/img/a.png", "", "/img/c.png", "/img/d.png", "/img/e.png" });
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView counter = (TextView) album.findViewById(R.id.counter);
        Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
        // The counter counts all five entries, the empty one included, and starts at the first.
        waitFor(() -> counter.getText().toString().equals("1/5"));
        // touchEnabled is true on the first picture and false once the gallery has moved to the
        // second.
        assertTrue(album.slidingLayout.touchEnabled);
        swipeLeft(gallery);
        waitFor(() -> counter.getText().toString().equals("2/5"));
        assertFalse(album.slidingLayout.touchEnabled);
    }

    /** Drags the gallery by most of its width and lets go; its scroll runs frame by frame. */
    private static void swipeLeft(View view) {
        // The drag starts at 80% of the width and moves 3% of the width for each of 20 steps, 60%
        // in all, with the last step as the UP; at width 480 it runs from x 384 to 96, with events
        // 200 ms apart.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, x = view.getWidth() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, i < 20 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    x - i * view.getWidth() * 0.03f, y, 0));
        }
        // Runs 300 main-looper tasks and moves the clock 16 ms before each, about 4.8 s at frame
        // pace, so the gallery's scroll can run to its end.
        for (int i = 0; i < 300; i++) {
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void mediaPlaysWithTimeAndSeekBar() throws Exception {
        MediaPlayerActivity player = media();
        MediaPlayer mediaPlayer = MediaPlayerActivity.getPlayer(player);
        assertEquals(View.VISIBLE, player.findViewById(R.id.media_controls).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
        assertTrue(mediaPlayer.isPlaying());
        // After 30 s of a 120 s film the label reads "00:30 / 02:00", and the bar at 25 shows that
        // it spans 0 to 100 of the duration: 30 / 120 = 25%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TextView time = (TextView) player.findViewById(R.id.media_time);
        waitFor(() -> time.getText().toString().equals("00:30 / 02:00"));
        assertEquals(25, ((SeekBar) player.findViewById(R.id.media_seek)).getProgress());
    }

    @Test
    public void mediaPauseSeekAndClose() throws Exception {
        MediaPlayerActivity player = media();
        MediaPlayer mediaPlayer = MediaPlayerActivity.getPlayer(player);
        ImageView play = (ImageView) player.findViewById(R.id.media_play);
        // The play button toggles playback and swaps its drawable between media_play while paused
        // and media_pause while playing.
        play.performClick();
        assertFalse(mediaPlayer.isPlaying());
        assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(mediaPlayer.isPlaying());
        assertEquals(R.drawable.media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        SeekBar seek = (SeekBar) player.findViewById(R.id.media_seek);
        // A user change to 50 seeks to half of 120000 ms, that is 60000; idle lets the seek take
        // effect before the position is read.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, mediaPlayer.getCurrentPosition());

        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }

    /** The player opened for a media action, with the media two minutes long and prepared. */
    private MediaPlayerActivity media() throws Exception {
        // Registers a 120000 ms duration with no preparation delay for this URL; the shadow player
        // needs such info for a source before it can use it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.test/film.mp4"), new ShadowMediaPlayer.MediaInfo(120000, 0));
        playerController = Robolectric.buildActivity(MediaPlayerActivity.class, launch(271, "http://media.test/film.mp4")).setup();
        MediaPlayerActivity player = playerController.get();
        // The player is ready once its title reads "film", the name taken from the URL.
        waitFor(() -> MediaPlayerActivity.getTitleView(player).getText().toString().equals("film"));
        return player;
    }

    @Test
    public void shakeViewAnimatesWhenShaken() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the screen starts, so the shake view finds a sensor
        // when it starts listening.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, launch(272, "")).setup().get();
        CShakeView shake = find(screen.slidingLayout, CShakeView.class);
        View hand = shake.getChildAt(0);
        // A reading of (0, 3, 9.8) starts no animation, while (14, 12, 9.8) sets the view's shaker
        // on the hand; a single draw then starts it, since view animations begin when drawn.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 3, 9.8f }).build());
        assertNull(hand.getAnimation());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 14, 12, 9.8f }).build());
        assertSame(CShakeView.getShaker(shake), hand.getAnimation());
        shake.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        assertTrue(hand.getAnimation().hasStarted());
    }
}
