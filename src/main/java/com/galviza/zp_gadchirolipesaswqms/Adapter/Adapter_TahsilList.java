/*
 * Picker adapter that shows each Pojo_TahsilList by its getTahsilName text in Adapter_PickList's
 * rows and filters on that name.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TahsilList;

import java.util.List;

public class Adapter_TahsilList extends Adapter_PickList<Pojo_TahsilList> {
    public Adapter_TahsilList(List<Pojo_TahsilList> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_TahsilList item) {
        return item.getTahsilName();
    }
}
