/*
 * Splits AdsHelper.moreApps into two lists. The first eight entries go in a one-column grid
 * through AppListAdapter, and the rest go in a vertical list through AppCardAdapter. A list's
 * empty view is made visible when that list gets no items. When AdsHelper.moreApps is null, no
 * adapters are set and neither empty view is touched.
 */
package com.calrobex.hdcamera.polaphoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AdsHelper;
import unnamed.AppCardAdapter;
import unnamed.AppInfo;
import unnamed.AppListAdapter;

public class MoreApps extends Activity {
    ImageView backButton;
    TextView titleView;
    private RecyclerView topRecycler, bottomRecycler;
    private View topEmptyView, bottomEmptyView;
    private LinearLayoutManager linearManager;
    private GridLayoutManager gridManager;
    private ArrayList<AppInfo> topItems = new ArrayList<>();
    private Context context = this;
    private ArrayList<AppInfo> bottomItems = new ArrayList<>();
    public static String exitAppListKey = "applistmainappexit1";
    public String appListKey = "applistmainapp";
    public String appListKeyAlt = "applistmainapp1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        titleView = findViewById(R.id.txt_title);
        backButton = findViewById(R.id.img_back);
        // Typeface.createFromAsset throws if the font file is not in assets, which would stop
        // onCreate here.
        Typeface tf = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
        titleView.setTypeface(tf);
        titleView.setText("Polo Photo Camera");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topRecycler = findViewById(R.id.recycler_view_top);
        bottomRecycler = findViewById(R.id.recycler_view_bottom);
        // Nested scrolling is turned off for the bottom list, so it does not take part in nested
        // scroll gestures itself.
        bottomRecycler.setNestedScrollingEnabled(false);
        topEmptyView = findViewById(R.id.tv_empty1);
        bottomEmptyView = findViewById(R.id.tv_empty2);
        // A span count of 1 makes the grid a single column.
        gridManager = new GridLayoutManager(this, 1);
        linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        topRecycler.setLayoutManager(gridManager);
        bottomRecycler.setLayoutManager(linearManager);
        if (AdsHelper.moreApps != null) {
            if (AdsHelper.moreApps.size() != 0) {
                // The first eight apps go to the top list, the rest to the bottom list
                for (int i = 0; i < AdsHelper.moreApps.size(); i++) {
                    if (i < 8) {
                        topItems.add(AdsHelper.moreApps.get(i));
                    } else {
                        bottomItems.add(AdsHelper.moreApps.get(i));
                    }
                }
                if (topItems.size() > 0) {
                    AppListAdapter adapter = new AppListAdapter(topItems, context);
                    topRecycler.setAdapter(adapter);
                } else {
                    topEmptyView.setVisibility(View.VISIBLE);
                }
                if (bottomItems.size() > 0) {
                    AppCardAdapter adapter = new AppCardAdapter(bottomItems, context);
                    bottomRecycler.setAdapter(adapter);
                } else {
                    bottomEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty but non-null list shows both empty views.
                topEmptyView.setVisibility(View.VISIBLE);
                bottomEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
