/*
 * Binds a question-list card. The message content holds a question id and a name separated by
 * ":;:;:;". The name becomes the title, and the id selects which questions QuestionModel fetches
 * for the merchant and the stored KEFU_TYPE. The results fill a fresh adapter on the UI thread,
 * and the ListView is then stretched to the height of all its rows. Tapping a row either asks for
 * sub-questions by local broadcast or acts on a leaf answer according to its answerType.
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

import java.util.List;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.adapter.QuestionListViewAdapter;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.QuestionAnswer;
import net.belmevel.sdk.model.QuestionModel;
import net.belmevel.sdk.retrofit.ApiCallback;
import net.belmevel.sdk.ui.WebViewActivity;

public class QuestionViewHolder extends MessageItemViewHolder {

    private final TextView tvTitle;
    private final ListView lvQuestion;

    public QuestionViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
        lvQuestion = view.findViewById(R.id.lv_question);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, ChatMessage message, boolean lastOne)
    {
        // A new adapter on each bind means a recycled row starts empty until the request below
        // answers. onFailed leaves it empty.
        QuestionListViewAdapter adapter = new QuestionListViewAdapter(activity);
        lvQuestion.setAdapter(adapter);
        lvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuestionAnswer qa = adapter.getItem(position);
                // Rows with children send their id and name in QUESTION_ACTION. Leaf rows act by
                // answerType: 2 opens the link in WebViewActivity, 3 broadcasts the answer text in
                // ANSWER_ACTION, and any other type does nothing.
                if (qa.hasChild) {
                    Intent it = new Intent(SdkConstants.QUESTION_ACTION);
                    it.putExtra("questionId", qa.id);
                    it.putExtra("questionName", qa.question);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(it);
                } else {
                    switch (qa.answerType) {
                        case 2:
                            // 超链接
                            activity.startActivity(WebViewActivity.getIntent(activity, qa.link));
                            break;
                        case 3:
                            Intent it = new Intent(SdkConstants.ANSWER_ACTION);
                            it.putExtra("answer", qa.answer);
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(it);
                            break;
                    }
                }
            }
        });
        QuestionModel model = new QuestionModel();
        long questionId = 0;
        String questionName = null;
        try {
            // For "12:;:;:;Shipping" this gives id 12 and the title "Shipping". If the id is not a
            // number, it stays 0 and the fixed default title is used. If a number has no name
            // part, the id is kept and the title is left empty.
            String[] arrays = message.content.split(":;:;:;");
            questionId = Long.parseLong(arrays[0]);
            questionName = arrays[1];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {}

        if (questionId == 0) {
            tvTitle.setText("咨询问题（热门问题）");
        } else {
            tvTitle.setText(questionName);
        }
        model.getQuestion(SdkConstants.MERCHANT_ID,
                XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0),
                questionId,
                new ApiCallback<List<QuestionAnswer>>() {
                    @Override
                    public void onSuccess(List<QuestionAnswer> data) {
                        // Moved to the UI thread so the adapter and layout change there, whatever
                        // thread delivers the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setData(data);
                                setListViewHeight(lvQuestion);
                                // Only the last row sends QUESTION_NOTIFY_ACTION, after its height
                                // has been reset.
                                if (lastOne) {
                                    Intent it = new Intent(SdkConstants.QUESTION_NOTIFY_ACTION);
                                    LocalBroadcastManager.getInstance(activity).sendBroadcast(it);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String code, String msg) {

                    }
                });
    }

    /**
     * Sets the ListView height so every row shows without scrolling. Each row view is built and
     * measured with no constraints (0 is MeasureSpec.UNSPECIFIED), the heights are summed, and one
     * divider is added between each pair of rows. Three 120 px rows with 2 px dividers give 360 +
     * 2 * 2 = 364 px. Without an adapter nothing changes.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (null == listAdapter) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度;
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
