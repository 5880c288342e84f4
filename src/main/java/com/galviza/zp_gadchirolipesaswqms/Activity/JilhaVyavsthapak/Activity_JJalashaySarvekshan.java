/*
 * Lets a user filter and browse survey records by taluka, gram panchayat and financial year, and
 * open a record or start a new one. The three selectors each open a searchable list dialog filled
 * from a Retrofit call. Picking an item stores its id in one of three String fields that start at
 * "0". At startup, once the year list arrives, its first entry is picked and the record list loads
 * at once with the other two ids still "0". Later loads run only when the search button passes
 * Validation. getJalashaySarvekshan reads the three ids and either fills the RecyclerView or shows
 * the empty-data text.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_GMPTList;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_JalashayInfo;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_TahsilList;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_TransactionYear;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GP;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayInfo;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TahsilList;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TransactionYear;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_JJalashaySarvekshan extends AppCompatActivity {
    TextView toolbar_title;
    SessionManager sessionManager;
    TextView txtview_selecttahsil, txtview_selectgmpt, txtview_selecttryr,txtview_searchtitle;
    MaterialRippleLayout btn_apply;
    ImageButton btn_search;
    EditText edtxt_search;
    ListView listview;
    /**
     * alert, txtview_searchtitle, edtxt_search and listview are shared by all three pickers, and
     * each new picker dialog overwrites them. The Retrofit callbacks read these fields when they
     * run, so they fill whichever dialog was opened most recently.
     */
    AlertDialog alert;
    Adapter_GMPTList adapter_gmptList;
    Adapter_TahsilList adapter_tahsilList;
    Adapter_TransactionYear adapter_transactionYear;
    /**
     * Created once in onCreate and reused. Only getJalashaySarvekshan shows it, and every exit
     * path of that method dismisses it again.
     */
    ProgressDialog progressDialog;

    /**
     * Read from the session in onCreate. Dist_Id is later parsed as an int for the taluka request,
     * so a null or non-numeric value fails there.
     */
    String User_Id,Dist_Id;
    private RecyclerView rv_jalashaysarvekshan;
    /**
     * Stays null until the first record-list response arrives, and is replaced by each response
     * after that.
     */
    List<Pojo_JalashayInfo> pojo_jalashayInfos;
    private Adapter_JalashayInfo adapter_jalashayInfo;
    TextView textview_Emptydata;

    /**
     * Kept as strings and parsed with Integer.parseInt for each request. The "0" defaults let
     * those parses succeed before anything is picked, so the startup load sends taluka 0 and gram
     * panchayat 0.
     */
    String Tahsil_Id="0",GP_Id="0",TrYearId="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__j_jalashay_sarvekshan);
        pojo_jalashayInfos = null;

        try {

            sessionManager = new SessionManager(getApplicationContext());
            // The returned map is read with the keys "JilhaVyavasthapak_Id" and "DistrictId". A
            // missing key yields null here rather than an exception.
            HashMap<String, String> user = sessionManager.getJVUserDetails();
            User_Id = user.get("JilhaVyavasthapak_Id");
            Dist_Id = user.get("DistrictId");

            // Built once, with a Marathi "please wait" message, so the same dialog can be shown
            // and dismissed across repeated searches.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

            txtview_selecttahsil = findViewById(R.id.txtview_selecttahsil);
            txtview_selecttahsil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTahsil();
                }
            });

            txtview_selectgmpt = findViewById(R.id.txtview_selectgmpt);
            txtview_selectgmpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getGMPT();
                }
            });

            txtview_selecttryr = findViewById(R.id.txtview_selecttryr);
            txtview_selecttryr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTransactionYear();
                }
            });
            // Runs after the listeners are attached. It is asynchronous, so the year text and
            // TrYearId are filled later, and the first list load happens from its callback.
            getCurrentTransactionYear();

            btn_search = findViewById(R.id.btn_search);
            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation checks only the displayed texts, not the id fields. A search
                    // therefore uses whatever ids were stored the last time each item was picked.
                    if (Validation()) {
                        getJalashaySarvekshan();
                    }
                }
            });

            btn_apply = findViewById(R.id.btn_apply);
            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the first step screen with no extras, unlike a tap on a listed record,
                    // which passes a survey id.
                    Intent intent=new Intent(Activity_JJalashaySarvekshan.this,Activity_JJalashaySarvekshanStepOne.class);
                    startActivity(intent);
                }
            });

        } catch (Exception ex) {
            // An exception anywhere in setup stops the remaining steps. Views after that point are
            // left without listeners, and the message is shown as a toast.
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("जलाशय सर्वेक्षण");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action-bar title is set to empty so that only the custom toolbar_title text is
            // visible. If getSupportActionBar returns null, the NullPointerException is caught and
            // shown as a toast.
            getSupportActionBar().setTitle("");
        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar up arrow is handled the same way as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            // Any other menu item only shows its title as a toast and is then passed to the
            // default handling.
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the taluka, gram panchayat and year texts in that order and stops at the first empty
     * one with a Marathi prompt. Dismissing the progress dialog has no visible effect when it is
     * not showing.
     */
    public boolean Validation() {

        if (txtview_selecttahsil.getText().toString().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया तालुका निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtview_selectgmpt.getText().toString().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtview_selecttryr.getText().toString().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया आर्थिक वर्ष निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public void getTahsil() {

        // Shows the dialog before the request is sent, so the list stays empty until the response
        // arrives. On a failure or an exception, the dialog stays open and empty.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        txtview_searchtitle.setText("--Select Taluka (तालुका निवडा)-");
        alert.show();


        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // Example: a Dist_Id of "7" requests the talukas for district 7. A null or non-numeric
            // Dist_Id throws NumberFormatException, which the catch at the end turns into a toast.
            Call call = userService.get_TahsilList(Integer.parseInt(Dist_Id));

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    // The call is a raw type, so the body is cast unchecked. A non-success status
                    // gives a null body, and that null is passed to the adapter as is.
                    List<Pojo_TahsilList> spinnerModels = (List<Pojo_TahsilList>) response.body();
                    adapter_tahsilList = new Adapter_TahsilList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_tahsilList);

                    // Each dialog inflates a new EditText, so each dialog gets exactly one filter
                    // listener, attached only once data has arrived.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filtering runs through the adapter's Filter, which publishes its
                            // results on the UI thread after the text changes.
                            adapter_tahsilList.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // Reads the item through the AdapterView, so after filtering the
                            // tapped row maps to the filtered item rather than to an index in the
                            // full list.
                            Pojo_TahsilList pojo_tahsil = (Pojo_TahsilList) adapterView.getItemAtPosition(position);
                            txtview_selecttahsil.setText(pojo_tahsil.getTahsilName());
                            // Example: a taluka with id 12 is stored as "12", and getGMPT later
                            // parses it back to 12.
                            Tahsil_Id=String.valueOf(pojo_tahsil.getTahsil_Id());

                            alert.cancel();
                            // Clearing the gram panchayat text means Validation rejects a search
                            // until a gram panchayat from the new taluka is picked.
                            txtview_selectgmpt.setText("");

                        }
                    });

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_JJalashaySarvekshan.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same dialog pattern as getTahsil, but the request uses the stored Tahsil_Id. If no taluka
     * has been picked yet, the request asks for taluka 0.
     */
    public void getGMPT() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        txtview_searchtitle.setText("--ग्रामपंचायत निवडा--");
        alert.show();

        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call call = userService.get_GMPT(Integer.parseInt(Tahsil_Id));

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    List<Pojo_GP> spinnerModels = (List<Pojo_GP>) response.body();
                    adapter_gmptList = new Adapter_GMPTList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_gmptList);

                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_gmptList.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Pojo_GP pojo_gmpt = (Pojo_GP) adapterView.getItemAtPosition(position);
                            txtview_selectgmpt.setText(pojo_gmpt.getGramName());

                            // Stored as a string to match the other ids, and parsed back to an int
                            // in getJalashaySarvekshan.
                            GP_Id=String.valueOf(pojo_gmpt.getGram_Id());
                            alert.cancel();
                        }
                    });

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_JJalashaySarvekshan.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getCurrentTransactionYear(){

        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call call = userService.getTransactionYear();

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    List<Pojo_TransactionYear> spinnerModels = (List<Pojo_TransactionYear>) response.body();

                    // The first entry is taken as the current year and the list is loaded for it.
                    // An error status or an empty list leaves the year unpicked and no list loaded.
                    if (spinnerModels != null && !spinnerModels.isEmpty()) {
                        String currentYear = spinnerModels.get(0).getTransactionYear();
                        txtview_selecttryr.setText(currentYear);
                        TrYearId = spinnerModels.get(0).getTransactionYear_Id();
                        Log.d("TransactionYear==>>",TrYearId);


                        // Loads the list with whatever taluka and gram panchayat ids are stored at
                        // this moment. At startup these are the "0" defaults.
                        getJalashaySarvekshan();
                    }

                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_JJalashaySarvekshan.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same picker pattern as getTahsil and getGMPT, fed by the same year request that
     * getCurrentTransactionYear uses.
     */
    public void getTransactionYear(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        txtview_searchtitle.setText("--आर्थिक वर्ष निवडा--");
        alert.show();


        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call call = userService.getTransactionYear();

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    List<Pojo_TransactionYear> spinnerModels = (List<Pojo_TransactionYear>) response.body();
                    // An error status gives no list; the picker then stays empty.
                    if (spinnerModels == null) {
                        return;
                    }
                    adapter_transactionYear = new Adapter_TransactionYear(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);

                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_transactionYear.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Pojo_TransactionYear pojo_transactionYear = (Pojo_TransactionYear) adapterView.getItemAtPosition(position);
                            txtview_selecttryr.setText(pojo_transactionYear.getTransactionYear());
                            // Picking a year only stores it. The list is not reloaded until the
                            // search button is pressed.
                            TrYearId = pojo_transactionYear.getTransactionYear_Id();
                            alert.cancel();
                        }
                    });

                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_JJalashaySarvekshan.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the list views again and sets a new LinearLayoutManager each time it runs. It then
     * shows the progress dialog and requests records for the three stored ids.
     */
    public void getJalashaySarvekshan(){

        try {
            rv_jalashaysarvekshan = findViewById(R.id.rv_jalashaysarvekshan);
            textview_Emptydata=findViewById(R.id.textview_Emptydata);

            rv_jalashaysarvekshan.setLayoutManager(new LinearLayoutManager(this));
            rv_jalashaysarvekshan.setHasFixedSize(true);
            // Stops the RecyclerView from taking part in nested scrolling with its parent.
            rv_jalashaysarvekshan.setNestedScrollingEnabled(false);

            progressDialog.show();
            try{

                UserServices userService = APIClient.getClient().create(UserServices.class);
                // Example: taluka "12", gram panchayat "0" and year "3" are sent as 12, 0 and 3. A
                // null or non-numeric id throws here, which the inner catch handles.
                Call call = userService.getJalashayInfoList(Integer.parseInt(Tahsil_Id), Integer.parseInt(GP_Id), Integer.parseInt(TrYearId));

                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {

                        // Dismissed first, so the dialog closes for both the empty and the filled
                        // branch below.
                        progressDialog.dismiss();

                        pojo_jalashayInfos = (List<Pojo_JalashayInfo>) response.body();
                        // The adapter is built before the emptiness check but attached only in the
                        // non-empty branch.
                        adapter_jalashayInfo = new Adapter_JalashayInfo(getApplicationContext(), pojo_jalashayInfos);


                        // A non-success status gives a null body, and that case is handled the
                        // same as an empty list. Any adapter set by an earlier search stays
                        // attached but is hidden.
                        if (pojo_jalashayInfos == null || pojo_jalashayInfos.isEmpty()) {

                            progressDialog.dismiss();
                            rv_jalashaysarvekshan.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);

                        }else {

                            progressDialog.dismiss();
                            rv_jalashaysarvekshan.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_jalashaysarvekshan.setAdapter(adapter_jalashayInfo);

                            // The click listener is set on each new adapter, since a new adapter
                            // replaces the old one after every successful load.
                            adapter_jalashayInfo.setOnItemClickListener(new Adapter_JalashayInfo.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, Pojo_JalashayInfo pojo_jalashayInfo, int position) {

                                    int SurveyId=pojo_jalashayInfo.getSurveyId();

                                    Intent intent=new Intent(Activity_JJalashaySarvekshan.this,Activity_JJUpdateJalashaySarveksahnStepOne.class);
                                    Bundle b = new Bundle();
                                    // The survey id is converted to a String and sent under the
                                    // key "SId_Flag". The receiving screen must read it as a
                                    // string extra.
                                    b.putString("SId_Flag", String.valueOf(SurveyId));
                                    intent.putExtras(b);
                                    startActivity(intent);

                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // On a network or conversion failure, the progress dialog is closed and
                        // the list and empty-data views keep their previous state.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_JJalashaySarvekshan.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }catch (Exception ex){
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshan.this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
