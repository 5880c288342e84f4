package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.os.Bundle;

/**
 * Step two of an existing survey: the same form as for a new survey, reached with the survey id
 * under "SId_Flag", and showing the survey's saved water bodies as soon as it opens.
 */
public class Activity_UUpdateSarvekshanStepTwo extends Activity_USarvekshanStepTwo {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("SurveyId_Flag", getIntent().getStringExtra("SId_Flag"));
        super.onCreate(savedInstanceState);
        getJalashayPerticular();
    }
}
