/*
 * Lists common questions in a ListView, showing only each question's text. The adapter starts with
 * an empty list and is filled through setData, which swaps the list and redraws. Rows reuse their
 * inflated views through a holder kept in the view's tag.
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
import net.belmevel.sdk.entity.QuestionAnswer;

public class QuestionListViewAdapter extends BaseAdapter {
    private final Activity activity;
    private List<QuestionAnswer> dataList;

    public QuestionListViewAdapter(Activity activity) {
        this.activity = activity;
        this.dataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // setData may store null, which this check turns into an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public QuestionAnswer getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and gets a holder in its tag. A recycled row reuses both, so
        // the tag is always a ViewHolder here.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.kefu_item_common_problem, parent, false);
            holder = new ViewHolder();
            holder.tvProblem = convertView.findViewById(R.id.tv_problem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QuestionAnswer entity = getItem(position);
        holder.tvProblem.setText(entity.question);

        return convertView;
    }

    public void setData(List<QuestionAnswer> dataList) {
        // The caller's list object itself is kept, so later edits to it show only after another
        // notifyDataSetChanged.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView tvProblem;
    }
}
