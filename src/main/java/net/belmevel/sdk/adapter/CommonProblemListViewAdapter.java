/*
 * Feeds a ListView of common-problem questions, one text row per item. Rows are reused the classic
 * way, through convertView with a ViewHolder kept in the view's tag. The list starts empty, and
 * setData swaps in the caller's list by reference before notifying.
 */
package net.belmevel.sdk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.belmevel.sdk.R;
import net.belmevel.sdk.entity.CommonProblem;

public class CommonProblemListViewAdapter extends BaseAdapter {

    private final Activity activity;
    private List<CommonProblem> dataList;

    public CommonProblemListViewAdapter(Activity activity) {
        this.activity = activity;
        this.dataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public CommonProblem getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row and caches its TextView only when no view is recycled; recycled rows get
        // their holder back from the tag, which skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.kefu_item_common_problem, parent, false);
            holder = new ViewHolder();
            holder.tvProblem = convertView.findViewById(R.id.tv_problem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommonProblem item = getItem(position);
        holder.tvProblem.setText(item.question);
        return convertView;
    }

    /**
     * Keeps the caller's list rather than copying it, and a null list makes getCount return 0.
     */
    public void setData(List<CommonProblem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView tvProblem;
    }
}
