package com.Zenredex.Dolls.Wallpaper.Surprise;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one picture with its title. The picture starts at the place and size of the grid cell that
 * was tapped, given by the extras left, top, width and height, and grows into its own place.
 */
public class DetailsActivity extends AppCompatActivity {
    private static final int ANIM_DURATION = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String image = bundle.getString("image");
        final int left = bundle.getInt("left");
        final int top = bundle.getInt("top");
        final int width = bundle.getInt("width");
        final int height = bundle.getInt("height");

        TextView titleTextView = findViewById(R.id.activity_details_tv_title);
        titleTextView.setText(title);

        final ImageView imageView = findViewById(R.id.activity_details_iv_image);
        Picasso.with(this).load(image).placeholder(R.drawable.placeholder).into(imageView);

        // Only once the image view is laid out are its own place and size known.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so this runs on the first draw only. Otherwise every frame would
                // reset the view to the cell's rectangle and restart the animation.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                int[] screenLocation = new int[2];
                imageView.getLocationOnScreen(screenLocation);
                // Set the image view to the tapped cell's rectangle, then animate it back.
                imageView.setPivotX(0);
                imageView.setPivotY(0);
                // Pivot 0,0 keeps the top-left corner fixed while scaling, so the translation
                // alone places it. For example, a 160-wide cell over a 480-wide view gives scale
                // 1/3.
                imageView.setScaleX((float) width / imageView.getWidth());
                imageView.setScaleY((float) height / imageView.getHeight());
                // The offset from the view's own screen spot to the cell's: a cell at left 40 over
                // a view at 0 gives 40.
                imageView.setTranslationX(left - screenLocation[0]);
                imageView.setTranslationY(top - screenLocation[1]);
                imageView.animate().setDuration(ANIM_DURATION)
                        .scaleX(1).scaleY(1)
                        .translationX(0).translationY(0)
                        .setInterpolator(new DecelerateInterpolator());
                // True lets this frame draw, already in the cell's rectangle.
                return true;
            }
        });
    }
}
