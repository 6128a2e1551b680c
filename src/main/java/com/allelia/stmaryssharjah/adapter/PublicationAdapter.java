/*
 * Binds a list of publications to rows that each show a title. The context is kept only so a tap
 * can start PdfView. That tap carries the publication's PDF link as "pdf_url" and its title as
 * "title".
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.PdfView;
import com.allelia.stmaryssharjah.model.publications.PublicationData;

import java.util.ArrayList;

/**
 * One row per publication, showing its title; a tap opens the PDF in PdfView.
 */
public class PublicationAdapter extends RecyclerView.Adapter<PublicationAdapter.ViewHolder> {
    /**
     * The context is used to start the viewer activity from a row tap.
     */
    private final Context context;
    private final ArrayList<PublicationData> mDataset;

    public PublicationAdapter(Context context, ArrayList<PublicationData> dataset) {
        this.context = context;
        mDataset = dataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publication_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as a final local, so each row's listener opens the publication bound to it at
        // that moment; a recycled row gets a new listener on rebind.
        final PublicationData publication = mDataset.get(position);
        holder.title.setText(publication.getTitle());
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PdfView.class)
                .putExtra("pdf_url", publication.getPdf_link())
                .putExtra("title", publication.getTitle())));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        public ViewHolder(View v) {
            super(v);
            // The view is looked up once per holder, so binding does not search the view tree
            // again.
            title = v.findViewById(R.id.publication_title);
        }
    }
}
