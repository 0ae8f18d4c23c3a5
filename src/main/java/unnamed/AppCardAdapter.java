/*
 * Shows a list of AppInfo entries as cards in a RecyclerView, each with an icon loaded from its
 * URL and a title. visibleItems starts as the same list object passed to the constructor, so
 * changes to that list appear once the adapter is notified. Tapping a card first checks
 * connectivity with AdsHelper.isOnline. It then opens the entry's appLink through an ACTION_VIEW
 * intent, or shows a toast when the device is offline or the launch fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AppCardAdapter extends RecyclerView.Adapter {

    final Context context;
    ArrayList<AppInfo> items;
    public ArrayList<AppInfo> visibleItems;

    public static final class CardViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        LinearLayout containerLayout;
        private final TextView titleView;
        ImageView iconView;

        public CardViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.image_view);
            containerLayout = view.findViewById(R.id.container);
            titleView = view.findViewById(R.id.title_view);
            itemLayout = view.findViewById(R.id.layout);
        }
    }

    /**
     * Stores the caller's list by reference, not a copy; items and visibleItems are the same
     * object until visibleItems is reassigned.
     */
    public AppCardAdapter(ArrayList<AppInfo> itemList, Context context) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_card_layout, parent, false);
        return new CardViewHolder(v);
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

        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        ImageView iconView = cardViewHolder.iconView;
        RelativeLayout itemLayout = cardViewHolder.itemLayout;
        TextView titleView = cardViewHolder.titleView;

        // The selected state starts a marquee scroll of a long title, provided the layout sets
        // marquee ellipsizing.
        titleView.setSelected(true);
        ImageLoader2.with(context).load(visibleItems.get(position).appIcon).into(iconView);
        titleView.setText(visibleItems.get(position).appName);

        itemLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (AdsHelper.isOnline(context))
                    try {
                        // The link comes from items while the icon and title come from
                        // visibleItems; they match only while both fields point to the same list.
                        String url = items.get(position).appLink;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets startActivity work when context is not an Activity, such
                        // as an application context.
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
