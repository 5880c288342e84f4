/*
 * Lists villages in list_item_village rows through Adapter_List, with an optional tap listener and
 * a village-name search. bindCounts fills a row's name and three counts and is shared with
 * Adapter_Vasti.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.View;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Village;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.List;

/**
 * Villages with their work counts; the search matches the village name.
 */
public class Adapter_Village extends Adapter_List<Pojo_Village> {

    public interface OnItemClickListener extends ItemClick<Pojo_Village> {
    }

    public Adapter_Village(Context ctx, List<Pojo_Village> pojo_villages) {
        super(ctx, pojo_villages, R.layout.list_item_village);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        setListener(mItemClickListener);
    }

    @Override
    protected void bind(View row, Pojo_Village village, int position) {
        bindCounts(row, village.getVillageName(), village.getTotalWorkCount(), village.getPendingCount(), village.getApprovedCount());
    }

    /** A place's row (list_item_village): its name, its works, and their pending and approved visits. */
    static void bindCounts(View row, String name, int works, int pending, int approved) {
        // Static and package-private so Adapter_Vasti fills its rows the same way. The int counts
        // go through setText(View, int, Object), so 3 shows as "3" and is never taken as a
        // resource id.
        setText(row, R.id.list_txtview_name, name);
        setText(row, R.id.list_txtview_totalwork, works);
        setText(row, R.id.list_txtview_pending, pending);
        setText(row, R.id.list_txtview_approved, approved);
    }

    @Override
    protected String searchText(Pojo_Village village) {
        // A null village name becomes "null" rather than throwing inside the filter.
        return String.valueOf(village.getVillageName()).toLowerCase();
    }
}
