/*
 * Shows a chat item that lists common problems under one parent problem, whose id is carried as
 * the message content. Content that is 0 or not a number shows the popular problems under a fixed
 * title; otherwise the parent's question is the title. Tapping a problem that has children sends a
 * local broadcast with its id, while a leaf problem opens its link in WebViewActivity. After the
 * data is set, the list is resized to the sum of its rows so it shows in full inside the chat row.
 */
package net.belmevel.sdk.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.adapter.CommonProblemListViewAdapter;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.CommonProblem;
import net.belmevel.sdk.model.CommonProblemModel;
import net.belmevel.sdk.ui.WebViewActivity;

public class CommonProblemViewHolder extends MessageItemViewHolder {

    private final TextView tvTitle;
    private final ListView lvProblem;

    public CommonProblemViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        lvProblem = itemView.findViewById(R.id.lv_problem);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, ChatMessage chatMessage, boolean you) {
        // A fresh adapter on each bind, so a recycled holder never shows the previous message's
        // problems.
        final CommonProblemListViewAdapter adapter = new CommonProblemListViewAdapter(activity);
        lvProblem.setAdapter(adapter);
        lvProblem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonProblem problem = adapter.getItem(position);
                if (problem.hasChild) {
                    Intent intent = new Intent(SdkConstants.COMMON_PROBLEM_ACTION);
                    intent.putExtra("parent", problem.id);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    activity.startActivity(WebViewActivity.getIntent(activity, problem.link));
                }
            }
        });
        CommonProblemModel model = new CommonProblemModel();
        long parent = 0;
        try {
            // Non-numeric content leaves parent at 0, which falls back to the popular-problems
            // list.
            parent = Long.parseLong(chatMessage.content);
        } catch (NumberFormatException e) {
        }
        if (parent == 0) {
            tvTitle.setText("猜你想问（热门问题）");
        } else {
            CommonProblem problem = model.getById(parent);
            tvTitle.setText(problem.question);
        }
        // Rows are loaded before the height is computed, since the height is measured from the
        // adapter's views.
        adapter.setData(model.listByParent(parent));
        setListViewHeight(lvProblem);
    }

    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // 预先检查
            return;
        }
        int totalHeight = 0;
        // Each row view is built and measured with measure(0, 0), that is UNSPECIFIED, so it takes
        // its own natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one; for example 3 rows of 100 px with
        // a 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView对应的高度
        listView.setLayoutParams(params);
    }
}
