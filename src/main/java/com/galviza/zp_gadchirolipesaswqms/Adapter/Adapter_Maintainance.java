/*
 * Picker adapter that shows each Pojo_Maintainance by its getMaintainance_Type text in
 * Adapter_PickList's rows and filters on that text.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Maintainance;

import java.util.List;

public class Adapter_Maintainance extends Adapter_PickList<Pojo_Maintainance> {
    public Adapter_Maintainance(List<Pojo_Maintainance> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_Maintainance item) {
        return item.getMaintainance_Type();
    }
}
