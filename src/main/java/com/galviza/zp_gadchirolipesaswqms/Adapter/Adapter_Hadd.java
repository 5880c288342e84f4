/*
 * Picker adapter that shows each Pojo_Hadd by its getHadd_Type text in Adapter_PickList's rows,
 * and filters on that same text.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Hadd;

import java.util.List;

public class Adapter_Hadd extends Adapter_PickList<Pojo_Hadd> {
    public Adapter_Hadd(List<Pojo_Hadd> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_Hadd item) {
        return item.getHadd_Type();
    }
}
