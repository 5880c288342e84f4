package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import com.galviza.zp_gadchirolipesaswqms.Activity.User.Activity_UVasti;

/**
 * The vastis of a village for the district manager, as Activity_UVasti lists them; a vasti opens
 * the district's work list with the taluka, gram panchayat, village and vasti picked so far.
 */
public class Activity_JVasti extends Activity_UVasti {

    @Override
    protected Class<?> workScreen() {
        return Activity_JWork.class;
    }
}
