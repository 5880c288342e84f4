/*
 * Picker adapter that shows each Pojo_TransactionYear by its getTransactionYear text in
 * Adapter_PickList's rows and filters on that text.
 */
package com.galviza.zp_gadchirolipesaswqms.Adapter;

import android.content.Context;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TransactionYear;

import java.util.List;

public class Adapter_TransactionYear extends Adapter_PickList<Pojo_TransactionYear> {
    public Adapter_TransactionYear(List<Pojo_TransactionYear> items, Context context) {
        super(items, context);
    }

    @Override
    protected String getName(Pojo_TransactionYear item) {
        return item.getTransactionYear();
    }
}
