/*
 * Shows Pojo_JalashayInfo records fetched for the session user's Taluka_Id, narrowed by a chosen
 * GP and transaction year, and opens screens to update a listed record or start a new one. On
 * start it reads the session, wires the two picker labels and the two buttons, then fetches the
 * year list; its first entry becomes the current year and triggers the first load with GP_Id still
 * "0". Each picker opens a searchable dialog that fills a label and its id field together. The
 * search button reloads only when both labels are non-empty. Every server call is asynchronous,
 * and its result is applied in its Retrofit callback.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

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
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_TransactionYear;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GP;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayInfo;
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

public class Activity_TJalashaySarvekshan extends AppCompatActivity {
    SessionManager sessionManager;
    String User_Id,Tahsil_Id;
    TextView toolbar_title;
    ProgressDialog progressDialog;
    /**
     * Both ids are kept as strings and parsed only when a request is built, so "0" is what the
     * first automatic load sends until a picker replaces it.
     */
    String GP_Id="0",TrYearId="0";
    TextView txtview_selectgmpt,txtview_selecttryr;
    Adapter_TransactionYear adapter_transactionYear;
    Adapter_GMPTList adapter_gmptList;
    TextView txtview_searchtitle;
    EditText edtxt_search;
    ListView listview;
    /**
     * These dialog fields are shared by both pickers and are reassigned each time either dialog
     * opens, so they always refer to the most recently opened dialog.
     */
    AlertDialog alert;
    ImageButton btn_search;
    MaterialRippleLayout btn_apply;
    private RecyclerView rv_jalashaysarvekshan;
    TextView textview_Emptydata;
    private Adapter_JalashayInfo adapter_jalashayInfo;
    /**
     * Holds the last server reply, which may be null; it is replaced on every load.
     */
    List<Pojo_JalashayInfo> pojo_jalashayInfos=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__t_jalashay_sarvekshan);
        // A failure anywhere in setup shows the exception message as a toast, and any views wired
        // before the failure keep their listeners.
        try{
            sessionManager=new SessionManager(getApplicationContext());
            // Tahsil_Id must hold a numeric string, since every request that uses it passes it
            // through Integer.parseInt.
            HashMap<String,String> user=sessionManager.getTVUserDetails();
            User_Id=user.get("TalukaVyavsthapak_Id");
            Tahsil_Id=user.get("Taluka_Id");
            progressDialog= new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();
            txtview_selectgmpt=findViewById(R.id.txtview_selectgmpt);
            txtview_selectgmpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getGMPT();
                }
            });
            txtview_selecttryr=findViewById(R.id.txtview_selecttryr);
            txtview_selecttryr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getTransactionYear();
                }
            });
            // The year fetch runs before the buttons are wired, but its result arrives later
            // through a callback, so the first list load happens after onCreate returns.
            getCurrentTransactionYear();
            btn_search=findViewById(R.id.btn_search);
            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same as testing Validation() for true, so a missing GP or year
                    // shows a toast and no request is sent.
                    if(!(Validation()==false)){
                        getJalashaySarvekshan();
                    }

                }
            });
            btn_apply=findViewById(R.id.btn_apply);
            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new-survey screen is started with no extras, unlike the update screen,
                    // which receives a survey id.
                    Intent intent=new Intent(Activity_TJalashaySarvekshan.this,Activity_TJSarvekshanStepOne.class);
                    startActivity(intent);
                }
            });

        }
        catch(Exception e){
            Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try{
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title=findViewById(R.id.toolbar_title);
            toolbar_title.setText("जलाशय सर्वेक्षण");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        catch(Exception e){
            Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initToolBar, arrives as android.R.id.home and is
        // handled as a back press; any other item shows its title before the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(),item.getTitle(),Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Checks the visible labels rather than the id fields; each picker sets a label and its id in
     * the same click, so a non-empty label means an id was chosen or, for the year, loaded at
     * start.
     */
    public boolean Validation(){
        if(txtview_selectgmpt.getText().toString().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJalashaySarvekshan.this,"कृपया ग्रामपंचायत निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(txtview_selecttryr.getText().toString().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJalashaySarvekshan.this,"कृपया आर्थिक वर्ष निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    public void getGMPT(){
        // The dialog is shown empty at once and filled when the GP request returns, so a slow
        // reply leaves an empty list on screen for a while.
        final AlertDialog.Builder alertDialog=new AlertDialog.Builder(Activity_TJalashaySarvekshan.this);
        View view= getLayoutInflater().inflate(R.layout.listview_layout,null);
        alertDialog.setView(view);
        txtview_searchtitle=view.findViewById(R.id.txtview_searchtitle);
        edtxt_search=view.findViewById(R.id.edtxt_search);
        listview=view.findViewById(R.id.listview);
        alert=alertDialog.create();
        txtview_searchtitle.setText("--ग्रामपंचायत निवडा--");
        alert.show();
        try{
            UserServices userService= APIClient.getClient().create(UserServices.class);
            // A null or non-numeric Tahsil_Id throws NumberFormatException here, after the dialog
            // is already showing; the catch below then shows a toast and leaves the dialog open
            // and empty.
            Call<List<Pojo_GP>> call=userService.get_GMPT(Integer.parseInt(Tahsil_Id));
            call.enqueue(new Callback<List<Pojo_GP>>() {
                @Override
                public void onResponse(Call<List<Pojo_GP>> call, Response<List<Pojo_GP>> response) {
                    List<Pojo_GP> spinnerModels=response.body();
                    adapter_gmptList=new Adapter_GMPTList(spinnerModels,getApplicationContext());
                    listview.setAdapter(adapter_gmptList);
                    // The watcher is attached to the search box of this dialog's freshly inflated
                    // layout, so each opened dialog gets exactly one watcher.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Each keystroke passes the whole current text to the adapter's
                            // filter, so the list follows the text as typed and as deleted.
                            adapter_gmptList.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The item is read through the adapter view, not from spinnerModels,
                            // so the click resolves against whatever the adapter currently shows.
                            Pojo_GP pojo_gmpt=(Pojo_GP)adapterView.getItemAtPosition(i);
                            txtview_selectgmpt.setText(pojo_gmpt.getGramName());
                            // Gram_Id comes from the record as a number and is turned into text
                            // here, so GP_Id always parses back later.
                            GP_Id=String.valueOf(pojo_gmpt.getGram_Id());
                            // Closing the dialog does not reload the list; the user must press
                            // search to apply the new GP.
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_GP>> call, Throwable t) {
                    Toast.makeText(Activity_TJalashaySarvekshan.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fetches the year list and takes its first entry as the current year. A missing or empty
     * list leaves the year label empty and loads nothing.
     */
    public void getCurrentTransactionYear(){
        try{
            UserServices userService=APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_TransactionYear>> call=userService.getTransactionYear();
            call.enqueue(new Callback<List<Pojo_TransactionYear>>() {
                @Override
                public void onResponse(Call<List<Pojo_TransactionYear>> call, Response<List<Pojo_TransactionYear>> response) {
                    List<Pojo_TransactionYear> spinnerModels = response.body();
                    if (spinnerModels != null && !spinnerModels.isEmpty()) {
                        // Index 0 is taken as current, so the year picked depends only on the
                        // order the server returns.
                        String currentYear= spinnerModels.get(0).getTransactionYear();
                        txtview_selecttryr.setText(currentYear);
                        TrYearId=spinnerModels.get(0).getTransactionYear_Id();
                        Log.d("TransactionYear==>>",TrYearId);
                        // This load runs only after TrYearId is set, so the request carries the
                        // fetched year id; for example, a first entry with id "5" and Tahsil_Id
                        // "12" yields getJalashayInfoList(12, 0, 5).
                        getJalashaySarvekshan();
                    }

                }

                @Override
                public void onFailure(Call<List<Pojo_TransactionYear>> call, Throwable t) {
                    Toast.makeText(Activity_TJalashaySarvekshan.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    public void getTransactionYear(){
        final AlertDialog.Builder alertDialog=new AlertDialog.Builder(Activity_TJalashaySarvekshan.this);
        View view= getLayoutInflater().inflate(R.layout.listview_layout,null);
        alertDialog.setView(view);
        // These assignments replace the fields the GP picker set, which is why the callbacks below
        // read the year dialog's views.
        txtview_searchtitle=view.findViewById(R.id.txtview_searchtitle);
        edtxt_search=view.findViewById(R.id.edtxt_search);
        listview=view.findViewById(R.id.listview);
        alert=alertDialog.create();
        txtview_searchtitle.setText("--आर्थिक वर्ष निवडा--");
        alert.show();
        try{
            UserServices userService=APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_TransactionYear>> call=userService.getTransactionYear();
            call.enqueue(new Callback<List<Pojo_TransactionYear>>() {
                @Override
                public void onResponse(Call<List<Pojo_TransactionYear>> call, Response<List<Pojo_TransactionYear>> response) {
                    List<Pojo_TransactionYear> spinnerModels=response.body();
                    // An error reply has no list; the picker then stays empty.
                    if (spinnerModels == null) return;
                    // Each opening builds a new adapter from a fresh server list, so earlier
                    // filtering does not carry over.
                    adapter_transactionYear=new Adapter_TransactionYear(spinnerModels,getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            adapter_transactionYear.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Pojo_TransactionYear pojo_transactionYear=(Pojo_TransactionYear)adapterView.getItemAtPosition(i);
                            txtview_selecttryr.setText(pojo_transactionYear.getTransactionYear());
                            // The year id is stored as the server sent it; it is parsed to an int
                            // only when the next list request is built.
                            TrYearId=pojo_transactionYear.getTransactionYear_Id();
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_TransactionYear>> call, Throwable t) {
                    Toast.makeText(Activity_TJalashaySarvekshan.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    public void getJalashaySarvekshan(){
        try{
            // Views and the layout manager are looked up and set again on every load, so the
            // method does not rely on any earlier setup of the list view.
            rv_jalashaysarvekshan=findViewById(R.id.rv_jalashaysarvekshan);
            textview_Emptydata=findViewById(R.id.textview_Emptydata);
            rv_jalashaysarvekshan.setLayoutManager(new LinearLayoutManager(this));
            rv_jalashaysarvekshan.setHasFixedSize(true);
            rv_jalashaysarvekshan.setNestedScrollingEnabled(false);
            // The progress dialog shown here is dismissed on every path below: success, empty
            // reply, network failure and any exception while building the call.
            progressDialog.show();
            UserServices userService=APIClient.getClient().create(UserServices.class);
            // A TrYearId that is not a whole number makes parseInt throw here; the catch block
            // then closes the progress dialog and shows the message.
            Call<List<Pojo_JalashayInfo>> call=userService.getJalashayInfoList(Integer.parseInt(Tahsil_Id),Integer.parseInt(GP_Id),Integer.parseInt(TrYearId));
            call.enqueue(new Callback<List<Pojo_JalashayInfo>>() {
                @Override
                public void onResponse(Call<List<Pojo_JalashayInfo>> call, Response<List<Pojo_JalashayInfo>> response) {
                    progressDialog.dismiss();
                    pojo_jalashayInfos = response.body();
                    // The adapter is built even for a null or empty reply but is attached only in
                    // the non-empty branch, so an empty reply hides the list instead of clearing
                    // it.
                    adapter_jalashayInfo = new Adapter_JalashayInfo(getApplicationContext(),pojo_jalashayInfos);
                    if (pojo_jalashayInfos!=null&&!pojo_jalashayInfos.isEmpty()) {
                        progressDialog.dismiss();
                        rv_jalashaysarvekshan.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_jalashaysarvekshan.setAdapter(adapter_jalashayInfo);
                        // The click listener is set on each new adapter, since every load creates
                        // a new adapter instance.
                        adapter_jalashayInfo.setOnItemClickListener(new Adapter_JalashayInfo.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_JalashayInfo obj, int position) {
                                int SurveyId=obj.getSurveyId();
                                Intent intent=new Intent(Activity_TJalashaySarvekshan.this,Activity_TJUpdateSarvekshanStepOne.class);
                                Bundle b=new Bundle();
                                // The survey id is sent as text under the key "SId_Flag"; the
                                // update screen must read that key and convert the value back to a
                                // number.
                                b.putString("SId_Flag",String.valueOf(SurveyId));
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                    }else{
                        progressDialog.dismiss();
                        // An empty list and a reply with no body both take this branch and show
                        // the empty-data message in place of the list.
                        rv_jalashaysarvekshan.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_JalashayInfo>> call, Throwable t) {
                    // A network failure leaves the list and empty-data views as the previous load
                    // left them and only reports the error.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJalashaySarvekshan.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
