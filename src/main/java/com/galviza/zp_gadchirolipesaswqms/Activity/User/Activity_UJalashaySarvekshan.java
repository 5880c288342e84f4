/*
 * On open it reads the taluka and gram panchayat ids from the village user session.
 * getCurrentTransactionYear then fetches the years, settles on one and calls getJalashaySarvekshan
 * to fill the RecyclerView. The year label opens getTransactionYear, a searchable dialog over the
 * same cached years, which reruns the list for the picked year. TrYearId, years and the two
 * session ids are the shared state, and each list request uses whatever TrYearId last held. The
 * progress dialog covers only the survey list request, not the year request.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_JalashayInfo;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_TransactionYear;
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

/**
 * The village user's water-body surveys of one year, for the taluka and gram panchayat of the
 * session. The add button opens a new survey, a row opens that survey for editing.
 */
public class Activity_UJalashaySarvekshan extends AppCompatActivity {
    SessionManager sessionManager;
    /**
     * Kept as the session's strings and parsed to int only in getJalashaySarvekshan; TrYearId
     * starts at "0" until a year reply or a pick replaces it.
     */
    String Tahsil_Id, GP_Id, TrYearId = "0";
    ProgressDialog progressDialog;
    TextView txtview_selecttryr, textview_Emptydata, txtview_searchtitle;
    EditText edtxt_search;
    ListView listview;
    AlertDialog alert;
    Adapter_TransactionYear adapter_transactionYear;
    RecyclerView rv_jalashaysarvekshan;
    Adapter_JalashayInfo adapter_jalashayInfo;
    /**
     * Holds the last survey reply, which may be null after an error reply.
     */
    List<Pojo_JalashayInfo> pojo_jalashayInfos;
    /**
     * Filled by getCurrentTransactionYear and reused by the picker, which makes no request of its
     * own.
     */
    List<Pojo_TransactionYear> years;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_jalashay_sarvekshan);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            Tahsil_Id = user.get("TahsilId");
            GP_Id = user.get("GPId");
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ((TextView) findViewById(R.id.toolbar_title)).setText("जलाशय सर्वेक्षण");
            // The up arrow shown here is handled in onOptionsItemSelected as a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

            rv_jalashaysarvekshan = findViewById(R.id.rv_jalashaysarvekshan);
            rv_jalashaysarvekshan.setLayoutManager(new LinearLayoutManager(this));
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            txtview_selecttryr = findViewById(R.id.txtview_selecttryr);
            txtview_selecttryr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getTransactionYear();
                }
            });
            Button btn_add = findViewById(R.id.btn_add);
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new survey starts at step one with no extras, unlike a tapped row, which
                    // passes SId_Flag.
                    startActivity(new Intent(Activity_UJalashaySarvekshan.this, Activity_USarvekshanStepOne.class));
                }
            });
            // The list is not requested here; it waits for the year reply, because the request
            // needs TrYearId.
            getCurrentTransactionYear();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the years for the picker, shows the current one (the one marked current, else the
     * first) and lists its surveys.
     */
    public void getCurrentTransactionYear() {
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_TransactionYear>> call = userService.getTransactionYear();
            call.enqueue(new Callback<List<Pojo_TransactionYear>>() {
                @Override
                public void onResponse(Call<List<Pojo_TransactionYear>> call, Response<List<Pojo_TransactionYear>> response) {
                    // Stored before the checks so that the picker uses this same list; a null or
                    // empty reply returns with the label and TrYearId unchanged and no list
                    // request.
                    years = response.body();
                    if (years == null || years.isEmpty()) {
                        return;
                    }
                    // Defaults to the first year; the loop has no break, so when several are
                    // marked "1" the last one wins, e.g. [A, B(1), C(1)] picks C.
                    Pojo_TransactionYear current = years.get(0);
                    for (Pojo_TransactionYear year : years) {
                        // Written as "1".equals so that a null flag is simply not current instead
                        // of throwing.
                        if ("1".equals(year.getIsCurrentYear())) {
                            current = year;
                        }
                    }
                    txtview_selecttryr.setText(current.getTransactionYear());
                    TrYearId = current.getTransactionYear_Id();
                    getJalashaySarvekshan();
                }

                @Override
                public void onFailure(Call<List<Pojo_TransactionYear>> call, Throwable t) {
                    Toast.makeText(Activity_UJalashaySarvekshan.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The year picker over the years loaded on open: picking a year lists that year's surveys.
     */
    public void getTransactionYear() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Inflated with no parent because the AlertDialog attaches the view itself.
        View view = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(view);
        txtview_searchtitle = view.findViewById(R.id.txtview_searchtitle);
        edtxt_search = view.findViewById(R.id.edtxt_search);
        listview = view.findViewById(R.id.listview);
        // The dialog is created and shown before the adapter is attached, so a failure in the try
        // below leaves an empty dialog open with a toast.
        alert = alertDialog.create();
        txtview_searchtitle.setText("--आर्थिक वर्ष निवडा--");
        alert.show();
        try {
            // Each open builds a new dialog and adapter over the cached years; typing narrows the
            // list with the adapter's own filter.
            adapter_transactionYear = new Adapter_TransactionYear(years, getApplicationContext());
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
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row is read through the adapter rather than by indexing years, so it
                    // follows the list the adapter presents after a search.
                    Pojo_TransactionYear year = (Pojo_TransactionYear) adapterView.getItemAtPosition(i);
                    txtview_selecttryr.setText(year.getTransactionYear());
                    TrYearId = year.getTransactionYear_Id();
                    // The dialog is closed before the reload so the progress dialog is not stacked
                    // under it.
                    alert.cancel();
                    getJalashaySarvekshan();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the surveys of the session's taluka and gram panchayat for the chosen year.
     */
    public void getJalashaySarvekshan() {
        try {
            // Shown before the ids are parsed, and dismissed on response, on failure and in the
            // catch.
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // The three ids go in as ints, e.g. "12", "34" and "5" become (12, 34, 5); a
            // non-numeric one throws into the catch below.
            Call<List<Pojo_JalashayInfo>> call = userService.getJalashayInfoList(Integer.parseInt(Tahsil_Id), Integer.parseInt(GP_Id), Integer.parseInt(TrYearId));
            call.enqueue(new Callback<List<Pojo_JalashayInfo>>() {
                @Override
                public void onResponse(Call<List<Pojo_JalashayInfo>> call, Response<List<Pojo_JalashayInfo>> response) {
                    progressDialog.dismiss();
                    pojo_jalashayInfos = response.body();
                    // A null body from an error reply and an empty list both hide the list and
                    // show the empty text.
                    if (pojo_jalashayInfos != null && !pojo_jalashayInfos.isEmpty()) {
                        rv_jalashaysarvekshan.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        // A new adapter replaces the old list on every reload, whether from the
                        // open or from a picked year.
                        adapter_jalashayInfo = new Adapter_JalashayInfo(getApplicationContext(), pojo_jalashayInfos);
                        rv_jalashaysarvekshan.setAdapter(adapter_jalashayInfo);
                        adapter_jalashayInfo.setOnItemClickListener(new Adapter_JalashayInfo.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_JalashayInfo obj, int position) {
                                Intent intent = new Intent(Activity_UJalashaySarvekshan.this, Activity_UUpdateSarvekshanStepOne.class);
                                // SurveyId is sent as a String extra, so the edit screen must read
                                // it as a String; getIntExtra would return its default.
                                intent.putExtra("SId_Flag", String.valueOf(obj.getSurveyId()));
                                startActivity(intent);
                            }
                        });
                    } else {
                        rv_jalashaysarvekshan.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_JalashayInfo>> call, Throwable t) {
                    // On a network or conversion failure the previous list and visibility stay as
                    // they were.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UJalashaySarvekshan.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
