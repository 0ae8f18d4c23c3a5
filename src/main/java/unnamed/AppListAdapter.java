/*
 * Shows a list of AppInfo entries as plain rows in a RecyclerView, each with an icon loaded from
 * its URL and a title. Only a tap on the icon reacts: it checks connectivity through
 * AdsHelper.isOnline and opens the entry's appLink with an ACTION_VIEW intent. It shows a toast
 * instead when the device is offline or the launch fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter {

    final Context context;
    ArrayList<AppInfo> items;
    public ArrayList<AppInfo> visibleItems;

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        ImageView iconView;

        public AppViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.image_view);
            this.titleView = view.findViewById(R.id.title_view);
        }
    }

    /**
     * Keeps the caller's list by reference, so items and visibleItems stay the same object unless
     * visibleItems is reassigned.
     */
    public AppListAdapter(ArrayList<AppInfo> itemList, Context context) {
        this.items = itemList;
        this.visibleItems=this.items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item_layout, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder appViewHolder = (AppViewHolder) holder;
        ImageView iconView = appViewHolder.iconView;
        TextView titleView = appViewHolder.titleView;
        titleView.setSelected(true);
        ImageLoader2.with(context).load(visibleItems.get(position).appIcon).into(iconView);
        titleView.setText(visibleItems.get(position).appName);

        // Only the icon carries the listener; taps on the title or the rest of the row do nothing.
        iconView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (AdsHelper.isOnline(context))
                    try {
                        // The link is read from items, not visibleItems; the two agree only while
                        // they refer to the same list.
                        String url = items.get(position).appLink;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK is needed when context is not an Activity; without it
                        // startActivity fails from an application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "Something went wrong!! Please try again!!", Toast.LENGTH_SHORT).show();
                    }
                else {
                    Toast.makeText(context, "Start Internet Connection", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
}
