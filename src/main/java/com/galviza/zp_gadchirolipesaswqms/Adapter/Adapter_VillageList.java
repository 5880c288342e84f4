/*
 * Picker adapter that shows each Pojo_Village by its getVillageName text in Adapter_PickList's
 * rows and filters on that name.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Village;

import java.util.List;

public class Adapter_VillageList extends Adapter_PickList<Pojo_Village> {
    public Adapter_VillageList(List<Pojo_Village> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_Village item) {
        return item.getVillageName();
    }
}
