/*
 * Serves a generated 30 by 20 PNG from a local HTTP server and starts DetailsActivity with a
 * tapped-cell rectangle and that URL. It checks that the picture starts exactly on that rectangle
 * with a top-left pivot, that the title shows, that the fetched bitmap arrives, and that the image
 * ends unscaled and unmoved. The test drives the main looper by hand through Robolectric's shadow,
 * so pre-draw listeners, Picasso's deliveries and the 600 ms animation run only when it idles the
 * looper.
 */
package com.Zenredex.Dolls.Wallpaper.Surprise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void showsTitleAndPictureGrowingFromTheTappedCell() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The 30 by 20 size is what isBitmapOfSize looks for later to know the fetched picture is
        // shown.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, read back below to build the URL; backlog 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/doll.png", exchange -> {
            // The exact byte count is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // The finally block stops the server even when an assertion fails.
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                    .putExtra("left", 40).putExtra("top", 300).putExtra("width", 160).putExtra("height", 200)
                    .putExtra("title", "Lol Surprise Doll")
                    .putExtra("image", "http://127.0.0.1:" + server.getAddress().getPort() + "/doll.png");
            // Only create() runs here, so nothing is laid out or drawn yet and the listener below
            // is in place before the first pre-draw pass.
            ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).create();
            DetailsActivity details = controller.get();
            ImageView image = details.findViewById(R.id.activity_details_iv_image);
            // Registered after the screen's own listener, so it sees the picture's rectangle on screen
            // as the animation starts.
            float[] start = new float[4];
            image.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    image.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] at = new int[2];
                    // The on-screen location includes the view's translation, so with a zero pivot
                    // it reads the translated corner, 40 by 300 here.
                    image.getLocationOnScreen(at);
                    start[0] = at[0];
                    start[1] = at[1];
                    // The activity set scaleX to 160 divided by the laid-out width, so this
                    // product is 160 for any width, for example 480 times one third.
                    start[2] = image.getWidth() * image.getScaleX();
                    start[3] = image.getHeight() * image.getScaleY();
                    return true;
                }
            });
            controller.start().resume().visible();
            // Idling runs the queued layout and pre-draw pass, which fires both listeners.
            shadowOf(Looper.getMainLooper()).idle();

            assertArrayEquals(new float[]{40, 300, 160, 200}, start, 0.001f);
            assertEquals(0f, image.getPivotX(), 0f);
            assertEquals(0f, image.getPivotY(), 0f);
            TextView title = details.findViewById(R.id.activity_details_tv_title);
            assertEquals("Lol Surprise Doll", title.getText().toString());

            // Picasso hands results to the main thread in batches, about 200 ms apart.
            for (int i = 0; i < 40 && !isBitmapOfSize(image.getDrawable(), 30, 20); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertTrue(isBitmapOfSize(image.getDrawable(), 30, 20));

            // One second of looper time covers the 600 ms animation, so it has finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1f, image.getScaleX(), 0f);
            assertEquals(1f, image.getScaleY(), 0f);
            assertEquals(0f, image.getTranslationX(), 0f);
            assertEquals(0f, image.getTranslationY(), 0f);
        } finally {
            server.stop(0);
        }
    }

    /**
     * A null drawable fails the instanceof check, so this returns false before any picture is set.
     */
    private static boolean isBitmapOfSize(Drawable drawable, int width, int height) {
        return drawable instanceof BitmapDrawable
                && ((BitmapDrawable) drawable).getBitmap().getWidth() == width
                && ((BitmapDrawable) drawable).getBitmap().getHeight() == height;
    }
}
