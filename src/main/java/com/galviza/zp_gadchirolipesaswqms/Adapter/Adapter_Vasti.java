/*
 * Lists vastis in list_item_village rows through Adapter_List, filling each row with
 * Adapter_Village.bindCounts so vasti and village lists show the same columns.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.View;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Vasti;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.List;

/**
 * Vastis with their work counts, in the village rows' layout; the search matches the vasti name.
 */
public class Adapter_Vasti extends Adapter_List<Pojo_Vasti> {

    public interface OnItemClickListener extends ItemClick<Pojo_Vasti> {
    }

    public Adapter_Vasti(Context ctx, List<Pojo_Vasti> pojo_vastis) {
        super(ctx, pojo_vastis, R.layout.list_item_village);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        setListener(mItemClickListener);
    }

    @Override
    protected void bind(View row, Pojo_Vasti vasti, int position) {
        // Relies on the view ids bindCounts writes, which belong to list_item_village, the layout
        // passed to the superclass.
        Adapter_Village.bindCounts(row, vasti.getVastiName(), vasti.getTotalWorkCount(), vasti.getPendingCount(), vasti.getApprovedCount());
    }

    @Override
    protected String searchText(Pojo_Vasti vasti) {
        // String.valueOf turns a null name into "null", so the filter never meets a null here.
        return String.valueOf(vasti.getVastiName()).toLowerCase();
    }
}
