/*
 * Shows chat messages as bubbles: the sender's own messages on the right and other messages on the
 * left, each with its own background. A tick icon shows read state. For a teacher it reflects
 * whether the parent has read the message, and otherwise whether the teacher has. Each call
 * inflates a new row and does not reuse convertView.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.ChatModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class PtCommunicationChatAdapter extends BaseAdapter{

    private ArrayList<ChatModel> list = new ArrayList<>() ;
    private Context mContext ;

    public PtCommunicationChatAdapter(Context context,  ArrayList<ChatModel> list ){
        this.list = list ;
        this.mContext = context ;
    }
    
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.chatraw, null);
        LinearLayout ll_chat = (LinearLayout)convertView.findViewById(R.id.ll_chat) ;
        TextView txtChat = (TextView)convertView.findViewById(R.id.txtchat);
        TextView txtTime = (TextView)convertView.findViewById(R.id.txttime);
        ImageView img_tick = (ImageView)convertView.findViewById(R.id.img_tick) ;
        
        // Alignment comes from the gravity of new layout params on the bubble container, set on
        // every bind so that no state is carried over.
        if(list.get(position).isSelf()){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
            params.gravity = Gravity.RIGHT ;
            ll_chat.setLayoutParams(params);
            ll_chat.setBackgroundResource(R.drawable.in_message_bg);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
            params.gravity = Gravity.LEFT ;
            ll_chat.setLayoutParams(params);
            ll_chat.setBackgroundResource(R.drawable.out_message_bg);
        }

        // The sky-blue tick marks a message as read by the other party, and the plain tick marks
        // it as unread.
        if (Utility.isTeacher(mContext)){
            if(list.get(position).getIsParentRead()){
                img_tick.setImageResource(R.drawable.tick_sky_blue);
            } else {
                img_tick.setImageResource(R.drawable.tick);
            }
        } else {
            if(list.get(position).getIsTeacherRead()){
                img_tick.setImageResource(R.drawable.tick_sky_blue);
            } else {
                img_tick.setImageResource(R.drawable.tick);
            }
        }

        txtChat.setText(list.get(position).getDetails());
        txtTime.setText(list.get(position).getTime());
        return convertView;
    }
}
