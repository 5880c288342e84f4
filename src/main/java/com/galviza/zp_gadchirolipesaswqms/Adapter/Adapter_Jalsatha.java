/*
 * Picker adapter that shows each Pojo_Jalsatha by its getJalsatha_Type text in Adapter_PickList's
 * rows and filters on that text.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Jalsatha;

import java.util.List;

public class Adapter_Jalsatha extends Adapter_PickList<Pojo_Jalsatha> {
    public Adapter_Jalsatha(List<Pojo_Jalsatha> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_Jalsatha item) {
        return item.getJalsatha_Type();
    }
}
