/*
 * Backs a list widget of media folders: each row shows the folder's first media item as a cover,
 * its name, its item count and a marker on the selected row. The folder list and selected index
 * live here; setFolders and setSelectedPosition change them and ask the widget to redraw, and
 * getSelectedMedia reads the selected folder's media through the same index.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.R;
import com.dmcbig.mediapicker.entity.Folder;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList<Folder> folders;

    /**
     * Row whose indicator is shown; starts at the first folder and is not adjusted when setFolders
     * swaps in a new list.
     */
    int selectedIndex = 0;
    private Context context;


    public FolderAdapter(ArrayList<Folder> folders, Context context){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.folders = folders;
        this.context = context;
    }

    public void setFolders(ArrayList<Folder> folders){
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Folder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the widget has none to reuse; the holder stores itself
        // as the view's tag, so a reused row gets its holder back without repeating the view
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.folders_view_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Folder folder = getItem(position);
        // An empty folder has no cover file, so the default drawable is set here, which also
        // replaces whatever image a reused row was showing.
        if (folder.getMedias().size()>0) {
            Media media = folder.getMedias().get(0);
            Glide.with(context)
                    .load(Uri.parse("file://" + media.path))
                    .into(holder.coverView);
        }else{
            holder.coverView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.default_image));
        }
        holder.nameView.setText(folder.name);
        // For a folder with 12 media this shows "12" followed by the count_string resource text.
        holder.sizeView.setText(""+folder.getMedias().size()+context.getString(R.string.count_string));
        holder.indicatorView.setVisibility(selectedIndex==position?View.VISIBLE:View.INVISIBLE);
        return convertView;
    }

    public void setSelectedPosition(int position) {
        if(selectedIndex == position)
            return;
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    public ArrayList<Media> getSelectedMedia(){
        // Throws if the folder list is empty or the index is past its end, because ArrayList.get
        // checks bounds.
        return folders.get(selectedIndex).getMedias();
    }


    class ViewHolder {
        ImageView coverView;
        TextView nameView;
        TextView pathView;
        TextView sizeView;
        ImageView indicatorView;

        ViewHolder(View view) {
            coverView = (ImageView) view.findViewById(R.id.cover);
            nameView = (TextView) view.findViewById(R.id.name);
            pathView = (TextView) view.findViewById(R.id.path);
            sizeView = (TextView) view.findViewById(R.id.size);
            indicatorView = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }


    }
}
