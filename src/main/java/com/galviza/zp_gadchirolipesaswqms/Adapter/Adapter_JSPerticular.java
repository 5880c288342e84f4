/*
 * Shows the water bodies in list_item_jsperticular rows and sends taps on the row, its update link
 * and its delete link to one optional listener. onCreateViewHolder inflates a row and caches its
 * views in OriginalViewHolder. onBindViewHolder fills those views and attaches three click
 * listeners, each carrying the bound record and position. The listener can be set at any time,
 * because each click reads the field when it fires.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayPerticular;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.List;

/**
 * RecyclerView adapter for the water bodies of one survey, with row, update and delete callbacks.
 * The caller's list is kept, not copied: callers remove a row from it and call notifyItemRemoved.
 */
public class Adapter_JSPerticular extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind and by getItemCount, so it must not be null: getItemCount calls size() on
     * it.
     */
    private List<Pojo_JalashayPerticular> Pojo_JalashayPerticulars;
    private Context ctx;
    /**
     * Null until setOnItemClickListener runs; while it is null, every tap is ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Each callback receives the tapped view, the record bound to that row and the position it was
     * bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position);

        void onDeleteItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position);

        void onUpdateItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_JSPerticular(Context ctx, List<Pojo_JalashayPerticular> Pojo_JalashayPerticulars) {
        this.Pojo_JalashayPerticulars = Pojo_JalashayPerticulars;
        this.ctx = ctx;
    }

    /**
     * Finds each row view once, when the row is inflated, so later binds only set text and
     * listeners.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtview_srno, list_txtview_jalashayname, list_txtviewvillage, list_txtviewvasti;
        public TextView list_txtview_surveyno, txtview_update, txtview_delete;
        public View lyt_parent;

        public OriginalViewHolder(View view) {
            super(view);
            txtview_srno = view.findViewById(R.id.txtview_srno);
            list_txtview_jalashayname = view.findViewById(R.id.list_txtview_jalashayname);
            list_txtviewvillage = view.findViewById(R.id.list_txtviewvillage);
            list_txtviewvasti = view.findViewById(R.id.list_txtviewvasti);
            list_txtview_surveyno = view.findViewById(R.id.list_txtview_surveyno);
            txtview_update = view.findViewById(R.id.txtview_update);
            txtview_delete = view.findViewById(R.id.txtview_delete);
            lyt_parent = view.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's own size parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jsperticular, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OriginalViewHolder view = (OriginalViewHolder) holder;
        // Held in a final local so the click listeners below capture this exact record rather than
        // looking it up again when tapped.
        final Pojo_JalashayPerticular Pojo_JalashayPerticular = Pojo_JalashayPerticulars.get(position);

        // The serial number counts from one: position 0 shows "# 1" and position 4 shows "# 5".
        view.txtview_srno.setText("# " + String.valueOf(position + 1));
        view.list_txtview_jalashayname.setText(Pojo_JalashayPerticular.getJalashayName());
        view.list_txtviewvillage.setText(Pojo_JalashayPerticular.getVillageName());
        view.list_txtviewvasti.setText(Pojo_JalashayPerticular.getVastiName());
        view.list_txtview_surveyno.setText(Pojo_JalashayPerticular.getVillageSurveyNo());

        // Positions are those of the last bind; callers rebind the rows after a removal.
        view.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, Pojo_JalashayPerticular, position);
                }
            }
        });
        // Each bind replaces the listeners left by the row's previous record, so a reused row
        // never reports an old record.
        view.txtview_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUpdateItemClick(v, Pojo_JalashayPerticular, position);
                }
            }
        });
        view.txtview_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteItemClick(v, Pojo_JalashayPerticular, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so a caller that shrinks the list must notify
        // the adapter before RecyclerView asks for positions past the end.
        return Pojo_JalashayPerticulars.size();
    }
}
