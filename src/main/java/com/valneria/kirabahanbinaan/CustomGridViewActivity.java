/*
 * Supplies a grid with one cell per label, each cell showing the label and the image resource at
 * the same index. Cells are inflated from gridview_layout only when the grid offers no recycled
 * view, and the count comes from the label array.
 */
package com.valneria.kirabahanbinaan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomGridViewActivity extends BaseAdapter {
    /**
     * Parallel to gridViewString: index i of both arrays describes the same cell.
     */
    private final int[] gridViewImageId;
    private final String[] gridViewString;

    private Context mContext;

    CustomGridViewActivity(Context context, String[] gridViewString, int[] gridViewImageId){
        this.mContext = context;
        this.gridViewImageId = gridViewImageId;
        this.gridViewString = gridViewString;
    }

    @Override
    public int getCount() {
        // The image array must have at least this many entries, or getView throws
        // ArrayIndexOutOfBoundsException.
        return gridViewString.length;
    }

    @Override
    public Object getItem(int i) {
        // Every position gives null here and 0 from getItemId, so callers must work from the
        // position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridViewAndroid;

        // A recycled view is reused as is and only its text and image are replaced.
        if(convertView == null){
            // get layout from gridview_layout.xml
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            gridViewAndroid = inflater.inflate(R.layout.gridview_layout, null);
        }else{
            gridViewAndroid = convertView;
        }
        // set text and image for this position
        TextView textView = gridViewAndroid.findViewById(R.id.android_gridview_text);
        ImageView imageView = gridViewAndroid.findViewById(R.id.android_gridview_image);
        textView.setText(gridViewString[position]);
        imageView.setImageResource(gridViewImageId[position]);

        return gridViewAndroid;
    }

}
