/*
 * Shows suggested questions as buttons and broadcasts the one the user taps. Each button shows a
 * question's text. A tap sends a local broadcast with action SdkConstants.QUESTION_ACTION,
 * carrying the question's id and text. A receiver registered for that action in the same process
 * then handles the tap. The adapter keeps no selection state and takes no callback of its own, so
 * the broadcast is its only output.
 */
package net.belmevel.sdk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.entity.QuestionAnswer;
import net.belmevel.sdk.view.XfButton;

public class QuestionBarRecyclerViewAdapter extends RecyclerView.Adapter<QuestionBarRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "QuestionBarRecyclerViewAdapter";

    private final List<QuestionAnswer> dataList;
    private final FragmentActivity activity;

    public QuestionBarRecyclerViewAdapter(FragmentActivity activity, List<QuestionAnswer> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero buttons.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionBarRecyclerViewAdapter.ViewHolder holder, int position) {
        QuestionAnswer questionAnswer = dataList.get(position);
        holder.onBindViewHolder(activity, questionAnswer);
    }

    @NonNull
    @Override
    public QuestionBarRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.kefu_item_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands one position's holder to
        // another.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final XfButton btnQuestion;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            btnQuestion = itemView.findViewById(R.id.btn_question);
        }

        public void onBindViewHolder(FragmentActivity activity, QuestionAnswer questionAnswer) {
            btnQuestion.setText(questionAnswer.question);
            // The listener is replaced on each bind and captures that bind's questionAnswer, so a
            // recycled button reports its current question.
            btnQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SdkConstants.QUESTION_ACTION);
                    // The extra keys "questionId" and "questionName" must match what the receiver
                    // reads, or it gets nothing.
                    intent.putExtra("questionId", questionAnswer.id);
                    intent.putExtra("questionName", questionAnswer.question);
                    // LocalBroadcastManager delivers only inside this app's process, to receivers
                    // registered with the same manager.
                    LocalBroadcastManager.getInstance(activity)
                            .sendBroadcast(intent);
                }
            });
        }
    }

}
