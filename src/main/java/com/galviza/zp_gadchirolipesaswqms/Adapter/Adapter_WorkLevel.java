/*
 * Shows work levels in a searchable list built on Adapter_List, which is given the row layout
 * list_itemcommon. Each row displays a running number and the level's name, and searching compares
 * against the lowercased name.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;
import android.view.View;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_WorkLevel;
import com.galviza.zp_gadchirolipesaswqms.R;

import java.util.List;

/**
 * The levels a work can be at.
 */
public class Adapter_WorkLevel extends Adapter_List<Pojo_WorkLevel> {

    public interface OnItemClickListener extends ItemClick<Pojo_WorkLevel> {
    }

    public Adapter_WorkLevel(Context ctx, List<Pojo_WorkLevel> pojo_workLevels) {
        super(ctx, pojo_workLevels, R.layout.list_itemcommon);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        setListener(mItemClickListener);
    }

    @Override
    protected void bind(View row, Pojo_WorkLevel level, int position) {
        // Positions start at 0, so the first level reads "1. " followed by its name.
        setText(row, R.id.list_txtview_name, (position + 1) + ". " + level.getLevelName());
    }

    @Override
    protected String searchText(Pojo_WorkLevel level) {
        return String.valueOf(level.getLevelName()).toLowerCase();
    }
}
