/*
 * ListView-style adapter for saved image files, given as paths; each row shows the file name, a
 * decoded thumbnail and a delete button. The delete button opens a confirmation dialog. Confirming
 * deletes the file, removes the path from photoPaths (the same list given to the superclass) and
 * refreshes the list. remove(Object) does the same deletion without asking.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public final class SavedPhotosAdapter extends ArrayAdapter {
    private String currentPath;
    Context context;
    LayoutInflater inflater;
    List<String> photoPaths;

    /**
     * Cached view lookups kept in the row's tag, so recycled rows skip findViewById.
     */
    final class PhotoViewHolder {
        public ImageView deleteButton;
        public TextView nameView;
        ImageView thumbnail;

        private PhotoViewHolder() {
        }
    }

    final class DeleteClickListener implements View.OnClickListener {
        private final int position;

        DeleteClickListener(int position) {
            this.position = position;
        }

        public final void onClick(View view) {
            new AlertDialog.Builder(context).setTitle( "Delete Photo").setMessage( "Are you sure you want to delete this Image?").setPositiveButton(
                    android.R.string.yes, new ConfirmListener(this.position)).setNegativeButton( android.R.string.no, new CancelListener()).setIcon( android.R.drawable.ic_dialog_alert).show();
        }

        final class CancelListener implements DialogInterface.OnClickListener {
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }

        final class ConfirmListener implements DialogInterface.OnClickListener {
            /**
             * Holds the index from the row's last bind, not the path, so it refers to whatever
             * path sits at that index when the user confirms.
             */
            private final int position;

            ConfirmListener(int position) {
                this.position = position;
            }

            public final void onClick(DialogInterface dialog, int which) {
                try {
                    // delete returns false when the file is missing or cannot be removed; the
                    // toast appears only on success, but the path is removed from the list either
                    // way.
                    if (new File(SavedPhotosAdapter.this.photoPaths.get(this.position)).delete()) {
                        Toast.makeText(SavedPhotosAdapter.this.context, "Image deleted", Toast.LENGTH_LONG).show();
                    }
                } catch (IndexOutOfBoundsException ignored) {
                }
                try {
                    // remove(int) on a List removes by index, unlike the outer remove(Object),
                    // which removes by value.
                    SavedPhotosAdapter.this.photoPaths.remove(this.position);
                } catch (IndexOutOfBoundsException ignored) {
                }
                // The outer adapter's refresh; rows are rebuilt from the shortened list.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The list is shared with the ArrayAdapter superclass, so removing from photoPaths also
     * changes the count the superclass reports.
     */
    public SavedPhotosAdapter(Context context, List<String> list) {
        super(context, R.layout.saved_photos_item, list);
        this.context = context;
        this.photoPaths = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Removes the first equal path, deletes the file without checking the result, and refreshes; a
     * non-String argument throws ClassCastException at the cast.
     */
    public final void remove(Object item) {
        String path = (String) item;
        this.photoPaths.remove(path);
        new File(path).delete();
        notifyDataSetChanged();
    }

    public final View getView(int position, View view, ViewGroup parent) {
        PhotoViewHolder photoViewHolder;
        if (view == null) {
            photoViewHolder = new PhotoViewHolder();
            view = this.inflater.inflate(R.layout.saved_photos_item, null);
            photoViewHolder.thumbnail = view.findViewById(R.id.thumbnail);
            photoViewHolder.deleteButton = view.findViewById(R.id.delete_button);
            photoViewHolder.nameView = view.findViewById(R.id.file_name);
            view.setTag(photoViewHolder);
        } else {
            photoViewHolder = (PhotoViewHolder) view.getTag();
        }
        // Recycled rows must show the name and delete action of the current position
        this.currentPath = this.photoPaths.get(position);
        // Shows the text after the last '/', so "dir/a.jpg" becomes "a.jpg"; a path with no '/'
        // gives lastIndexOf -1 and shows in full.
        photoViewHolder.nameView.setText(this.currentPath.substring(this.currentPath.lastIndexOf("/") + 1));
        photoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(position));
        // Decodes the full image on each bind on the calling thread; an unreadable file makes
        // decodeFile return null, which leaves the thumbnail empty.
        photoViewHolder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(this.photoPaths.get(position)));
        return view;
    }
}
