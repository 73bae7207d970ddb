/*
 * Drives a RecyclerView of chat messages backed by a caller-supplied list that this adapter
 * mutates in place. Each mutating method is synchronized on the adapter and follows its change
 * with the matching notify call, so the positions reported to RecyclerView fit the list after the
 * change. Messages are found either by their local uuid or by the server msgId that
 * changeMessageId attaches. Marking a message read (status 3) when it has a burn duration sets a
 * removal time, which burnMessage enforces on a later call.
 */
package net.belmevel.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.viewholder.CommonProblemViewHolder;
import net.belmevel.sdk.viewholder.DefaultViewHolder;
import net.belmevel.sdk.viewholder.ImageInViewHolder;
import net.belmevel.sdk.viewholder.ImageOutViewHolder;
import net.belmevel.sdk.viewholder.IntroduceViewHolder;
import net.belmevel.sdk.viewholder.LineUpViewHolder;
import net.belmevel.sdk.viewholder.MessageItemViewHolder;
import net.belmevel.sdk.viewholder.QuestionViewHolder;
import net.belmevel.sdk.viewholder.TextInViewHolder;
import net.belmevel.sdk.viewholder.TextOutViewHolder;
import net.belmevel.sdk.viewholder.TipViewHolder;

public class ChatMessageRecyclerViewAdapter extends RecyclerView.Adapter<MessageItemViewHolder> {

    private static final String TAG = ChatMessageRecyclerViewAdapter.class.getSimpleName();
    /**
     * Used both as the inflater context and as the activity handed to each holder at bind time.
     */
    private final FragmentActivity activity;
    /**
     * Shared with the caller: the adapter adds to and removes from this same list object.
     */
    private final List<ChatMessage> dataList;

    public ChatMessageRecyclerViewAdapter(FragmentActivity activity, List<ChatMessage> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    /**
     * The old size is read before adding because it is the new item's index, e.g. size 4 means the
     * message lands at position 4; a null message is ignored.
     */
    public synchronized void addData(ChatMessage msg) {
        XfLog.debug(TAG, "addData ");
        if (msg != null) {
            XfLog.debug(TAG, "addData uuid=" + msg.uuid);
            int size = getItemCount();
            dataList.add(msg);
            notifyItemInserted(size);
        }
    }

    /**
     * Null or empty lists leave both the data and the view untouched; otherwise the batch is
     * appended and reported as one inserted range starting at the old size.
     */
    public synchronized void addData(List<ChatMessage> list) {
        XfLog.debug(TAG, "addData ");
        if (list != null && !list.isEmpty()) {
            XfLog.debug(TAG, "addData size=" + list.size());
            int size = getItemCount();
            dataList.addAll(list);
            notifyItemRangeInserted(size, list.size());
        }
    }

    /**
     * 阅后即焚
     */
    public synchronized void burnMessage() {
        // Walks from the end so that removing item i does not shift the indices still to visit; a
        // burnTime of 0 or less means no burn was scheduled, so such messages are skipped.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            ChatMessage chatMessage = dataList.get(i);
            //设置了阅后即焚的时间
            if (chatMessage.burnTime > 0) {
                long now = DateHelper.currentTimeMillis();
                //超过了阅后即焚时间
                if (chatMessage.burnTime < now) {
                    dataList.remove(chatMessage);
                    notifyItemRemoved(i);
                }
            }

        }
    }

    /**
     * 改消息ID，uuid是本地临时的消息ID, messageId是服务器生成的业务ID
     *
     * @param uuId      本地临时的消息ID
     * @param messageId 服务器生成的业务ID
     */
    public synchronized void changeMessageId(String uuId, long messageId, int status) {
        XfLog.debug(TAG, "changeMessageId uuid=" + uuId + " msgId=" + messageId + " status=" + status);
        // Only a positive server ID is applied; otherwise nothing changes and nothing is notified.
        if (messageId > 0) {
            int position = 0;
            // Stops at the first uuid match, and position counts the items before it, so it ends
            // as the matched item's index.
            for (ChatMessage item : dataList) {
                if (item.uuid.equals(uuId)) {
                    item.msgId = messageId;
                    item.status = status;
                    break;
                }
                position++;
            }
            notifyItemChanged(position);
        }
    }

    /**
     * 修改消息状态
     *
     * @param uuid   uuid是本地临时的消息ID
     * @param status 消息状态
     */
    public synchronized void changeMessageStatus(String uuid, int status) {
        XfLog.debug(TAG, "changeMessageStatus uuid=" + uuid + " status=" + status);
        int position = 0;
        for (ChatMessage item : dataList) {
            if (item.uuid.equals(uuid)) {
                item.status = status;
                //已读的，记录阅后即焚的时间
                if (status == 3 && item.burnDuration > 0) {
                    long now = DateHelper.currentTimeMillis();
                    item.burnTime = now + item.burnDuration * 1000L;
                }
                break;
            }
            position++;
        }
        notifyItemChanged(position);
    }

    /**
     * Works like the uuid version but matches on msgId, so a locally sent message matches only
     * once its msgId has been set.
     */
    public synchronized void changeMessageStatus(long messageId, int status) {
        XfLog.debug(TAG, "changeMessageStatus messageId=" + messageId + " status=" + status);
        int position = 0;
        for (ChatMessage item : dataList) {
            if (item.msgId == messageId) {
                item.status = status;
                //已读的，记录阅后即焚的时间
                if (status == 3 && item.burnDuration > 0) {
                    long now = DateHelper.currentTimeMillis();
                    item.burnTime = now + item.burnDuration * 1000L;
                }
                break;
            }
            position++;
        }
        notifyItemChanged(position);
    }

    /**
     * getItem returns null at or past the end, so such a position does nothing.
     */
    public synchronized void deleteItem(int position) {
        XfLog.debug(TAG, "setMessageId position=" + position);
        ChatMessage item = getItem(position);
        if (item != null) {
            dataList.remove(item);
            notifyItemRemoved(position);
        }
    }

    /**
     * Searches from the end and removes only the last message carrying this uuid.
     */
    public synchronized void deleteItem(String uuid) {
        XfLog.debug(TAG, "deleteItem uuid=" + uuid);
        if (uuid != null) {
            int position = getItemCount();
            if (position > 0) {
                while (--position >= 0) {
                    ChatMessage item = getItem(position);
                    if (item.uuid.equals(uuid)) {
                        dataList.remove(item);
                        notifyItemRemoved(position);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes every message from this sender; iterating backwards keeps the indices still to visit
     * valid after each removal.
     */
    public synchronized void deleteUser(String fromUserId) {
        int position = getItemCount();
        if (position > 0) {
            while (--position >= 0) {
                ChatMessage item = getItem(position);
                if (item.fromUserId.equals(fromUserId)) {
                    dataList.remove(item);
                    notifyItemRemoved(position);
                }
            }
        }
    }

    /**
     * Returns null for any position at or beyond the size.
     */
    public ChatMessage getItem(int position) {
        if (getItemCount() > position) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    /**
     * IDs are plain positions, so an item's ID changes when items are inserted or removed above
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Packs the message as type * 10 + inout, e.g. an incoming image is 3 * 10 + 1 = 31;
     * onCreateViewHolder undoes this with / 10 and % 10, which needs inout to be 0 to 9.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage chatMessage = getItem(position);
        return chatMessage.type * 10 + chatMessage.inout;
    }

    public ChatMessage getLastItem() {
        int count = getItemCount();
        if (count > 0) {
            return dataList.get(count - 1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(MessageItemViewHolder holder, int position) {
        ChatMessage chatMessage = dataList.get(position);
        // Tells the holder whether this is the bottom row, judged by the item count at bind time.
        holder.onBindViewHolder(activity, chatMessage, position == getItemCount() - 1);
    }

    @Override
    public MessageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // E.g. a view type of 31 gives type 3 and inout 1, and 11021 gives type 1102 and inout 1.
        int type = viewType / 10;
        int inout = viewType % 10;
        View itemView;
        switch (type) {
            case SdkConstants.MESSAGE_TYPE_TEXT:
                if (inout == SdkConstants.MESSAGE_IO_OUT) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_text_out, parent, false);
                    return new TextOutViewHolder(itemView);
                }
                if (inout == SdkConstants.MESSAGE_IO_IN) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_text_in, parent, false);
                    return new TextInViewHolder(itemView);
                }
            // A text message whose direction is neither in nor out falls through into this case,
            // fails both checks here too, and reaches the default layout.
            case SdkConstants.MESSAGE_TYPE_IMAGE:
                if (inout == SdkConstants.MESSAGE_IO_OUT) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_image_out, parent, false);
                    return new ImageOutViewHolder(itemView);
                }
                if (inout == SdkConstants.MESSAGE_IO_IN) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_image_in, parent, false);
                    return new ImageInViewHolder(itemView);
                }
                break;
            // Each of these system kinds uses one layout whatever its direction.
            case SdkConstants.MESSAGE_TYPE_TIP:

                itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_tip, parent, false);
                return new TipViewHolder(itemView);
            case SdkConstants.MESSAGE_TYPE_INTRODUCE:

                itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_introduce, parent, false);
                return new IntroduceViewHolder(itemView);
            case SdkConstants.MESSAGE_TYPE_COMMON_PROBLEM:

                itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_problem, parent, false);
                return new CommonProblemViewHolder(itemView);
            case SdkConstants.MESSAGE_TYPE_QUESTION:

                itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_question, parent, false);
                return new QuestionViewHolder(itemView);
            case SdkConstants.MESSAGE_TYPE_LINE_UP:

                itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_line_up, parent, false);
                return new LineUpViewHolder(itemView);
            // These kinds have no dedicated layout; they, like any unknown type, end at the
            // default layout below.
            case SdkConstants.MESSAGE_TYPE_AUDIO:
            case SdkConstants.MESSAGE_TYPE_VIDEO:
            case SdkConstants.MESSAGE_TYPE_FILE:
            case SdkConstants.MESSAGE_TYPE_PATH:
            case SdkConstants.MESSAGE_TYPE_BUSINESSCARD:
            case SdkConstants.MESSAGE_TYPE_OTHER:
            case SdkConstants.MESSAGE_TYPE_EMOJI:
            default:
                break;
        }

        itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_message_item_default, parent, false);
        return new DefaultViewHolder(itemView);
    }

    /**
     * Clears first, then reports the whole list as changed, so the view follows whatever the old
     * and new sizes are.
     */
    public synchronized void setData(List<ChatMessage> list) {

        // Clears the shared list in place instead of replacing it, since dataList is final and the
        // caller holds the same object.
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
