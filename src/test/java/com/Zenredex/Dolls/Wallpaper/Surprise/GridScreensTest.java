/*
 * Resolves every activity the app registers as a launcher entry, starts and lays out each, and
 * checks them all. Each must hide its action bar and show a 42-item grid whose cells hold a
 * drawable. Tapping the second cell must start DetailsActivity with that item's title and picture
 * URL, plus the on-screen rectangle of the cell's image. Both tests go through launchAll, which
 * idles the main looper after each setup so adapters and layout settle before children are read.
 */
package com.Zenredex.Dolls.Wallpaper.Surprise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.Zenredex.Dolls.Wallpaper.Surprise.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridScreensTest {
    private static final String TITLE = "Lol Surprise Doll";
    private static final String FIRST = "https://i.pinimg.com/564x/58/45/b8/5845b8ec207768724bad7e64d668413d.jpg";
    private static final String SECOND = "https://i.pinimg.com/564x/db/cb/bb/dbcbbb792ac5ac03a3f69b4983f861b1.jpg";
    private static final String LAST = "https://i.pinimg.com/564x/99/c9/2f/99c92fe174132ddfbe795f40c75b9932.jpg";

    /** Starts every launcher entry of the app as the launcher resolves it, and lays it out. */
    private List<AppCompatActivity> launchAll() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the package limits the query to this app's own launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<String> names = new ArrayList<>();
        List<AppCompatActivity> screens = new ArrayList<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
            String name = entry.activityInfo.name;
            names.add(name);
            // A copy of the launcher intent made explicit, so each screen receives the intent the
            // launcher would send it.
            Intent intent = new Intent(main).setClassName(entry.activityInfo.packageName, name);
            // setup() takes the activity through create, start, resume and visible in one call.
            screens.add((AppCompatActivity) Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent).setup().get());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sorting by natural string order keeps the check below independent of the package
        // manager's order.
        names.sort(null);
        // Exactly Halaman1 and Halaman2 must be launcher entries; an extra or missing entry fails.
        assertEquals(List.of(Halaman1.class.getName(), Halaman2.class.getName()), names);
        return screens;
    }

    @Test
    public void eachLauncherEntryShowsTheWholeGridWithoutActionBar() throws Exception {
        for (AppCompatActivity screen : launchAll()) {
            assertFalse(screen.getSupportActionBar().isShowing());
            GridView grid = screen.findViewById(R.id.activity_main_gv_gridView);
            // 42 items, so valid positions run from 0 to 41.
            assertEquals(42, grid.getCount());
            assertEquals(FIRST, ((Item) grid.getItemAtPosition(0)).getImage());
            assertEquals(LAST, ((Item) grid.getItemAtPosition(41)).getImage());
            // The checks use the second cell, so at least two children must be laid out.
            assertTrue(grid.getChildCount() > 1);
            ImageView image = grid.getChildAt(1).findViewById(R.id.activity_details_iv_image);
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void tappingACellOpensItsDetailsFromTheCellsRectangle() throws Exception {
        for (AppCompatActivity screen : launchAll()) {
            GridView grid = screen.findViewById(R.id.activity_main_gv_gridView);
            View cell = grid.getChildAt(1);
            // Clicking position 1 with its own id runs the grid's item click listener as a tap
            // would.
            grid.performItemClick(cell, 1, grid.getItemIdAtPosition(1));

            // Robolectric records the started intent rather than launching the screen.
            Intent details = shadowOf(screen).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(TITLE, details.getStringExtra("title"));
            assertEquals(SECOND, details.getStringExtra("image"));
            ImageView image = cell.findViewById(R.id.activity_details_iv_image);
            int[] at = new int[2];
            image.getLocationOnScreen(at);
            // A nonzero left and a non-square image keep the check below from passing if left were
            // sent as zero or width and height were swapped.
            assertNotEquals(0, at[0]);
            assertNotEquals(image.getWidth(), image.getHeight());
            // A default of -1 makes any missing extra fail the match.
            assertArrayEquals(new int[]{at[0], at[1], image.getWidth(), image.getHeight()},
                    new int[]{details.getIntExtra("left", -1), details.getIntExtra("top", -1),
                            details.getIntExtra("width", -1), details.getIntExtra("height", -1)});
        }
    }
}
