/*
 * Picker adapter that shows each Pojo_VyavsayikHaqq by its getHaqq_Type text in Adapter_PickList's
 * rows and filters on that text.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VyavsayikHaqq;

import java.util.List;

public class Adapter_VyaysayikHaqq extends Adapter_PickList<Pojo_VyavsayikHaqq> {
    public Adapter_VyaysayikHaqq(List<Pojo_VyavsayikHaqq> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_VyavsayikHaqq item) {
        return item.getHaqq_Type();
    }
}
