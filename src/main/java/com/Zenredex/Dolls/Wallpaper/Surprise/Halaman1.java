/*
 * Shows a grid of built-in wallpaper images under a banner ad and opens DetailsActivity for the
 * image the user taps. onCreate sets the layout, hides the action bar, requests the ad, binds a
 * GridViewAdapter to an empty list, installs the click listener, and only then calls
 * createTempData to fill that list and hand it to the adapter. The list field is the state shared
 * by the adapter and createTempData. On a tap, the listener measures where the tapped cell's image
 * sits on screen and sends that box, with the item's title and image URL, as intent extras.
 */
package com.Zenredex.Dolls.Wallpaper.Surprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.Zenredex.Dolls.Wallpaper.Surprise.adapter.GridViewAdapter;
import com.Zenredex.Dolls.Wallpaper.Surprise.model.Item;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Halaman1 extends AppCompatActivity {
    /**
     * Kept as a field only so onCreate can bind the adapter and the click listener to the same
     * grid.
     */
    private GridView mGridView;
    private GridViewAdapter mGridAdapter;
    /**
     * Same list instance the adapter is built with and that createTempData appends to, so both
     * refer to one backing list.
     */
    private ArrayList<Item> mGridData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halaman1);
        // getSupportActionBar() returns null when the activity theme has no action bar, so this
        // call relies on the theme supplying one.
        getSupportActionBar().hide();

        // The ad view comes from the layout set above, so setContentView must run first or
        // findViewById has nothing to search.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mGridView = findViewById(R.id.activity_main_gv_gridView);

        //Initialise with empty data set.
        mGridData = new ArrayList<>();
        // Each cell is inflated from layout_gridview_item2, which must hold a view with id
        // activity_details_iv_image for the click listener's lookup to find it.
        mGridAdapter = new GridViewAdapter(this, R.layout.layout_gridview_item2, mGridData);
        mGridView.setAdapter(mGridAdapter);

        //Grid view click event
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Runs on the UI thread for each tap; position is the tapped cell's index, and the
            // adapter supplies the Item at that index.
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //Get item at position
                Item item = (Item) parent.getItemAtPosition(position);

                Intent intent = new Intent(Halaman1.this, DetailsActivity.class);
                // The lookup is scoped to the tapped cell v, so it returns that cell's thumbnail,
                // not another cell's.
                ImageView imageView = v.findViewById(R.id.activity_details_iv_image);
                int[] screenLocation = new int[2];
                // Fills the array with the view's top-left corner in absolute screen pixels, x at
                // index 0 and y at index 1.
                imageView.getLocationOnScreen(screenLocation);
                // The keys are plain strings, so DetailsActivity must read exactly "left", "top",
                // "width", "height", "title" and "image". Example: a thumbnail drawn at x=24,
                // y=310, sized 300 by 400 pixels, yields left=24, top=310, width=300, height=400.
                // Width and height are the laid-out sizes, which are set for any cell the user can
                // see and tap.
                intent.putExtra("left", screenLocation[0]).
                        putExtra("top", screenLocation[1]).
                        putExtra("width", imageView.getWidth()).
                        putExtra("height", imageView.getHeight()).
                        putExtra("title", item.getTitle()).
                        putExtra("image", item.getImage());
                // Starts the details screen with the default transition; this activity stays on
                // the back stack beneath it.
                startActivity(intent);


            }
        });

        //Fill the grid with the built-in image list
        createTempData();
    }

    /**
     * Appends a fixed list of image URL and title pairs in code order. No network call is made
     * here; the URLs are only stored and passed on.
     */
    private void createTempData() {
        // Every entry here uses the same title string; only the image URL differs between items.
        mGridData.add(new Item("https://i.pinimg.com/564x/58/45/b8/5845b8ec207768724bad7e64d668413d.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/db/cb/bb/dbcbbb792ac5ac03a3f69b4983f861b1.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/e1/d8/dd/e1d8dd35573bf33a3b0ff94e72b2d239.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/cb/b4/77/cbb477c61b2da0de5e9d0abfa80873db.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/89/56/e8/8956e8485dd819f8a4dde4240f25ba42.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/c1/65/f8/c165f81bae9ca1c732d41e753cf6296d.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/39/36/24/393624976ce046bab5d90da7b0c8e1d6.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/6b/84/dd/6b84dd9a10424f36ee4e014746941345.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/a1/73/3d/a1733ddc68fe1499266b53b810bc0bc0.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/30/ca/81/30ca815b11ee891417defbcb13766d1a.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/ab/b0/5e/abb05e5cfe58beeb2cd06c9712b1718f.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/3a/14/57/3a1457fb94384977014ee882d6ba9fdd.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/07/fc/aa/07fcaa28b8e2790de04f9d680d64ec8d.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/48/fa/58/48fa58da57408b116c6c390a09a2454b.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/b7/23/6b/b7236bb080187acf191198c7f8602f8d.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/b4/2a/f3/b42af3853b8562e9b3503c285659aef7.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/99/6b/63/996b631c498cacb9aae61b45cb91bb9d.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/5c/00/5a/5c005a21811a3ffeabee6b36e4965506.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/e9/f1/0e/e9f10e22c6167631197ed62a32581a61.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/ef/d8/3c/efd83c06bdb5676718761b673568228a.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/2c/99/37/2c99370d52878d3a655e24ad43df6f19.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/9d/cd/95/9dcd95032bfb307e21a08651f2955674.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/ee/28/92/ee2892744e8ea9bd2f3cfac5f8e3c08b.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/8a/a7/8c/8aa78c48cb12d6081e8e46e5f36d82dc.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/de/c7/3f/dec73fe96c8ca3388f51ed5d6fb9b2d7.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/b1/49/c8/b149c888c7c6c7be257d60c87eadb854.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/82/f0/7f/82f07f0705baf64f9cb34c3f7f1eafab.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/cd/3a/f6/cd3af68e659e95b81449860588e290dd.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/3b/51/84/3b518438b5e266cd9e5871f6cda66040.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/c0/b2/ef/c0b2ef2dc4085de67346bf574dc33a99.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/d0/3d/3d/d03d3d63e0f46ca57d6732803b4caaf5.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/29/bb/94/29bb9442c6485b497603f3dfdf8a239b.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/33/99/f0/3399f0e5a5a9e037eb83b85c34297199.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/58/58/4c/58584c95abdf361c3f0be2f57eae3a1d.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/1b/ce/32/1bce32df5591ba0dd57be570be41302e.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/e8/94/d5/e894d553316b1b39b53cb29b283fdeb2.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/c1/f3/8e/c1f38e5378f0863a75637578c34aaa1c.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/dc/c3/4f/dcc34f18d79a6ddf7b5ceda83c589f76.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/87/9f/5a/879f5a435253d93d50094e337f2f974f.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/10/59/73/1059734936931232ab726f73d2098c9d.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/f1/7b/27/f17b275bb1d57a2de6633459850f2921.jpg", "Lol Surprise Doll"));
        mGridData.add(new Item("https://i.pinimg.com/564x/99/c9/2f/99c92fe174132ddfbe795f40c75b9932.jpg", "Lol Surprise Doll"));

        // Called once after all the adds, so the adapter receives the complete list of 42 in a
        // single update.
        mGridAdapter.setGridData(mGridData);
    }
}
