/*
 * Shows one survey per list_item_jalashayinfo row and passes row taps to an optional listener.
 * onCreateViewHolder inflates a row and caches its views in OriginalViewHolder. onBindViewHolder
 * fills them from the list entry at that position, and getItemCount reports the list's size. The
 * list is the caller's own object, so after changing it the caller must call a notify method
 * before the rows reflect the change.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayInfo;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.List;

/**
 * RecyclerView adapter for the water-body surveys of a year: year, taluka, gram panchayat, date and
 * the number of water bodies, with an optional row click callback.
 */
public class Adapter_JalashayInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Pojo_JalashayInfo> Pojo_JalashayInfos;
    private Context ctx;
    /**
     * Null until setOnItemClickListener runs; a tap while it is null does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_JalashayInfo obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_JalashayInfo(Context ctx, List<Pojo_JalashayInfo> Pojo_JalashayInfos) {
        this.Pojo_JalashayInfos = Pojo_JalashayInfos;
        this.ctx = ctx;
    }

    /**
     * Looks up each row view once per inflated row, so binds only set text.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtview_srno, list_txtview_tryear, list_txtviewtaluka, list_txtviewgp;
        public TextView list_txtview_date, list_txtview_totaljalashay;
        public View lyt_parent;

        public OriginalViewHolder(View view) {
            super(view);
            txtview_srno = view.findViewById(R.id.txtview_srno);
            list_txtview_tryear = view.findViewById(R.id.list_txtview_tryear);
            list_txtviewtaluka = view.findViewById(R.id.list_txtviewtaluka);
            list_txtviewgp = view.findViewById(R.id.list_txtviewgp);
            list_txtview_date = view.findViewById(R.id.list_txtview_date);
            list_txtview_totaljalashay = view.findViewById(R.id.list_txtview_totaljalashay);
            lyt_parent = view.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jalashayinfo, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OriginalViewHolder view = (OriginalViewHolder) holder;
        Pojo_JalashayInfo Pojo_JalashayInfo = Pojo_JalashayInfos.get(position);

        // The serial counts from one, so position 0 shows "# 1".
        view.txtview_srno.setText("# " + String.valueOf(position + 1));
        view.list_txtview_tryear.setText(Pojo_JalashayInfo.getTransactionYear());
        view.list_txtviewtaluka.setText(Pojo_JalashayInfo.getTahsilName());
        view.list_txtviewgp.setText(Pojo_JalashayInfo.getGramName());
        view.list_txtview_date.setText(Pojo_JalashayInfo.getDate());
        // The total goes through String.valueOf, so a numeric count is shown as its digits, e.g.
        // 12 as "12", instead of reaching setText(int), which treats an int as a resource id.
        view.list_txtview_totaljalashay.setText(String.valueOf(Pojo_JalashayInfo.getTotalJalashay()));

        view.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Looks the record up again at tap time, using the position from the last
                    // bind, so the listener gets whatever the list holds at that index when the
                    // row is tapped.
                    mOnItemClickListener.onItemClick(v, Pojo_JalashayInfos.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Pojo_JalashayInfos.size();
    }
}
