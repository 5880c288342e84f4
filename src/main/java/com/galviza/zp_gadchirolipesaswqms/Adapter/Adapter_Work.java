/*
 * Lists works in list_item_work rows through Adapter_List, with an optional tap listener. bind
 * fills a serial, the year, the getCategoryName and getYojnaName texts, the place, the level and
 * the last visit date. The search spans the names and places.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.View;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Work;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.List;

/**
 * Works with their year, place, level and last visit; the search matches the work, its category
 * and its places.
 */
public class Adapter_Work extends Adapter_List<Pojo_Work> {

    public interface OnItemClickListener extends ItemClick<Pojo_Work> {
    }

    public Adapter_Work(Context ctx, List<Pojo_Work> pojo_works) {
        super(ctx, pojo_works, R.layout.list_item_work);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        setListener(mItemClickListener);
    }

    @Override
    protected void bind(View row, Pojo_Work work, int position) {
        // The serial follows the current, possibly filtered, order: the first match shows "# 1"
        // wherever it sits in the full list.
        setText(row, R.id.txtview_srno, "# " + (position + 1));
        setText(row, R.id.list_txtview_tryear, work.getTransactionYear());
        setText(row, R.id.list_txtview_yojananame, work.getCategoryName());
        setText(row, R.id.list_txtview_workname, work.getYojnaName());
        // Village and vasti share one view, e.g. "A / B"; a null part shows as "null".
        setText(row, R.id.list_txtviewvillage, work.getVillageName() + " / " + work.getVastiName());
        setText(row, R.id.list_txtviewworkstatus, work.getLevelName());
        setText(row, R.id.list_txtview_lastvisiteddate, work.getVisitDate());
    }

    @Override
    protected String searchText(Pojo_Work work) {
        // Includes getGramName, which no row view shows, so a work can match on its gram name
        // alone.
        return (work.getYojnaName() + " " + work.getCategoryName() + " " + work.getGramName() + " "
                + work.getVillageName() + " " + work.getVastiName()).toLowerCase();
    }
}
