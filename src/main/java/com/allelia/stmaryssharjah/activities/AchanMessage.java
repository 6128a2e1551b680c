/*
 * Builds the message list from the stored messages object, keeping only non-blank entries in a
 * fixed order. It then shows the list or an empty-state view, and each row hands its title and
 * HTML body to MsgDetail. The badge reset and the list filling both happen in onCreate, before the
 * adapter is attached.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.achen_message.Messages;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored messages of the vicar, the assistant vicar and the secretary that are not
 * empty; each opens MsgDetail. Opening the screen clears the vicar message badge.
 */
public class AchanMessage extends BaseActivity {
    /**
     * Each entry is {title, html}. Index 0 is shown in the row, and both indexes are passed as
     * extras on tap.
     */
    private final List<String[]> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Messages");
        // The badge is zeroed as soon as the screen is created, whether or not any message turns
        // out to be non-empty.
        SharedPrefsUtils.setVicarMsgBadge(context, 0);
        Messages stored = Db.getInstance().getAchensMsg(context);
        add("Vicar's Message", stored.getVicar());
        add("Assistant Vicar's Message", stored.getAssistant_vicar());
        add("Secretary's Message", stored.getSecretary());
        // The empty-state view is shown only when all three messages were skipped by add. For
        // example, vicar "<p>Hi</p>" with the other two null gives one row and a hidden empty
        // view.
        findViewById(R.id.no_message).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.rview_message);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.achan_message_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The array is captured as a final local, so the click listener opens the message
                // bound at this time; rebinding a recycled row replaces the listener.
                final String[] message = messages.get(position);
                ((TextView) holder.itemView.findViewById(R.id.message_title)).setText(message[0]);
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(context, MsgDetail.class)
                        .putExtra("title", message[0]).putExtra("msg_content", message[1])));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /**
     * Skips null and whitespace-only bodies, so "  " adds nothing. Call order fixes row order:
     * vicar, then assistant vicar, then secretary.
     */
    private void add(String title, String html) {
        if (html != null && !html.trim().isEmpty()) {
            messages.add(new String[]{title, html});
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.achan_message;
    }
}
