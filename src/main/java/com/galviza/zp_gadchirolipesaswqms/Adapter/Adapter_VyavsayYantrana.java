/*
 * Picker adapter that shows each Pojo_VyavsayYantrana by its getVyavsayYantrana_Type text in
 * Adapter_PickList's rows and filters on that text.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VyavsayYantrana;

import java.util.List;

public class Adapter_VyavsayYantrana extends Adapter_PickList<Pojo_VyavsayYantrana> {
    public Adapter_VyavsayYantrana(List<Pojo_VyavsayYantrana> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_VyavsayYantrana item) {
        return item.getVyavsayYantrana_Type();
    }
}
