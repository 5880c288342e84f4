/*
 * Picker adapter that shows each Pojo_Vasti by its getVastiName text in Adapter_PickList's rows
 * and filters on that name.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Vasti;

import java.util.List;

public class Adapter_VastiList extends Adapter_PickList<Pojo_Vasti> {
    public Adapter_VastiList(List<Pojo_Vasti> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_Vasti item) {
        return item.getVastiName();
    }
}
