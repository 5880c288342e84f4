/*
 * Lists the approved site visits and works for the logged-in user and narrows that list as text is
 * typed into a search field. onCreate reads the user, tahsil and GP ids from the session and the
 * role id from the intent, sets up the toolbar and swipe-to-refresh, then calls getWork. getWork
 * first asks the nested DetectConnection helper whether Wi-Fi or mobile data is connected. When
 * offline, it shows a warning dialog and sends no request; otherwise it enqueues a Retrofit call
 * whose callback switches between the list and the empty message and hooks the search field to the
 * adapter's filter. The session ids are parsed as integers only when the request is built, so they
 * must hold numeric strings by then.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_ApprovedSiteVisitedWork;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_SiteVisitWork;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_UApprovedSiteVisitWork extends AppCompatActivity {

    SessionManager sessionManager;
    /**
     * These are kept as strings from the session and parsed with Integer.parseInt in getWork; a
     * null or non-numeric value throws NumberFormatException, which getWork's catch reports as a
     * toast.
     */
    String User_Id,Tahsil_Id,Gp_Id;
    private RecyclerView rv_work;
    TextView textview_Emptydata;
    LinearLayout lyt_data;
    EditText edttxt_searchwork;
    TextView toolbar_title, txtview_title;
    SwipeRefreshLayout swipe_container;
    ProgressDialog progressDialog;
    /**
     * Role_Id comes from the "RoleId_Flag" extra and is 0 when that key is missing.
     */
    int Form_Flag,Role_Id;

    /**
     * Holds the latest response body and is replaced on every load; it is null before the first
     * reply or when the body was null.
     */
    List<Pojo_SiteVisitWork> pojo_siteVisitWorks = null;

    private Adapter_ApprovedSiteVisitedWork adapter_approvedSiteVisitedWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_approved_site_visit_work);
        try{
            sessionManager=new SessionManager(getApplicationContext());
            swipe_container=findViewById(R.id.swipe_container);

            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get("User_Id");
            Tahsil_Id = user.get("TahsilId");
            Gp_Id= user.get("GPId");
            // If the intent has no extras, getExtras() returns null and this line throws; the
            // catch below shows a toast, and the toolbar and list are never set up.
            Role_Id = getIntent().getExtras().getInt("RoleId_Flag");
            Log.d("RoleId=", String.valueOf(Role_Id));

            progressDialog = new ProgressDialog(Activity_UApprovedSiteVisitWork.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

            edttxt_searchwork=findViewById(R.id.edttxt_searchwork);

            // Lets the swipe start only when the list is scrolled to its top. rv_work is assigned
            // later, in getWork, and until then (e.g. opened offline) the swipe may start.
            swipe_container.setOnChildScrollUpCallback((parent, child) -> rv_work != null && rv_work.canScrollVertically(-1));

            //Swipe To Refresh Listener
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Hides the swipe spinner immediately, since the progress dialog signals the
                    // load.
                    swipe_container.setRefreshing(false);
                    getWork();
                }
            });
            // The first load runs here; later loads come only from swipe-to-refresh.
            getWork();

        }catch (Exception e){
            Toast.makeText(Activity_UApprovedSiteVisitWork.this,
                    ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title=findViewById(R.id.toolbar_title);
            toolbar_title.setText("अँप्रूव्हड साईट / कार्यक्रम");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }catch (Exception e){
            Toast.makeText(Activity_UApprovedSiteVisitWork.this,
                    ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //noinspection SimplifiableIfStatement
        if(item.getItemId() ==android.R.id.home){
            // The toolbar's up arrow behaves the same as the system back key.
            onBackPressed();
            return true;
        }
        else {
            Toast.makeText(getApplicationContext(),item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getWork(){
        try {
            // When offline, only the warning dialog appears, and any list already on screen is
            // left as it was.
            if(!DetectConnection.checkInternetConnection(this)) {
                showCustomDialog();
            }else {
                // Views are looked up here rather than in onCreate, so rv_work stays null until
                // the first online load.
                lyt_data = findViewById(R.id.lyt_data);
                rv_work = findViewById(R.id.rv_work);
                textview_Emptydata = findViewById(R.id.textview_Emptydata);

                rv_work.setLayoutManager(new LinearLayoutManager(Activity_UApprovedSiteVisitWork.this));
                rv_work.setHasFixedSize(true);
                rv_work.setNestedScrollingEnabled(false);

                progressDialog.show();

                UserServices userService = APIClient.getClient().create(UserServices.class);
                // The arguments go in this order: 0, tahsil, GP, 0, user, role. For example,
                // TahsilId "12", GPId "5", User_Id "40" and Role_Id 3 give
                // getApprovedSitevisitedWork(0, 12, 5, 0, 40, 3).
                Call<List<Pojo_SiteVisitWork>> call = userService.getApprovedSitevisitedWork(0, Integer.parseInt(Tahsil_Id),
                        Integer.parseInt(Gp_Id), 0, Integer.parseInt(User_Id), Role_Id);
                call.enqueue(new Callback<List<Pojo_SiteVisitWork>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_SiteVisitWork>> call, Response<List<Pojo_SiteVisitWork>> response) {
                        // A non-2xx response gives a null body here, which leads to the empty-data
                        // branch.
                        pojo_siteVisitWorks = response.body();
                        // The adapter is built before the null check, even for a null list, but it
                        // is attached to rv_work only when there are rows.
                        adapter_approvedSiteVisitedWork = new Adapter_ApprovedSiteVisitedWork(getApplicationContext(), pojo_siteVisitWorks);
                        if (pojo_siteVisitWorks != null && !(pojo_siteVisitWorks.isEmpty())) {
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.VISIBLE);
                            rv_work.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_work.setAdapter(adapter_approvedSiteVisitedWork);
                        } else {
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.GONE);
                            rv_work.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);
                        }

                        // This listener is attached in both branches. It reads the
                        // adapter_approvedSiteVisitedWork field each time the text changes, so it
                        // filters whichever adapter the latest response created.
                        edttxt_searchwork.addTextChangedListener(new TextWatcher() {

                            public void afterTextChanged(Editable s) {
                            }

                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {
                            }

                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                // Each keystroke passes the whole current text, and the Filter
                                // does its matching asynchronously before publishing results to
                                // the adapter.
                                adapter_approvedSiteVisitedWork.getFilter().filter(s);

                            }
                        });
                    }
                    @Override
                    public void onFailure(Call<List<Pojo_SiteVisitWork>> call, Throwable t) {
                        // On a network failure the toast shows the throwable's message and the
                        // dialog is closed; the list keeps its earlier state.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UApprovedSiteVisitWork.this,
                                "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }catch (Exception e){
            // Also catches NumberFormatException from parsing the session ids, closing the dialog
            // if it was already shown.
            progressDialog.dismiss();
            Toast.makeText(Activity_UApprovedSiteVisitWork.this,
                    ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a title-less warning dialog from dialog_warning. It is cancelable, so the back key
     * closes it as well as bt_close does.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // The dialog's own window attributes are copied first, so only the width and height are
        // overridden.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The sizes are applied once the dialog is showing, so its window wraps the content in
        // both directions.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * A static nested helper, so it can be called without an activity instance by passing any
     * Context.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {
            // The context is used only to fetch the system ConnectivityManager.
            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network being connected is enough; a missing radio counts as not connected
            return (wifi != null && wifi.isConnected()) | (datac != null && datac.isConnected());
        }
    }
}
