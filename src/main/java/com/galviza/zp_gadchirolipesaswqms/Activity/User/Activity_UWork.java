/*
 * Lists the works for the tahsil and gram panchayat stored in the session, narrowed by the village
 * and vasti ids passed in the launching intent, and lets the user filter and open one. onCreate
 * reads the session ids and intent extras into fields and sets up the toolbar. It then calls
 * getWork, which swipe-to-refresh also re-runs. getWork checks connectivity through
 * DetectConnection, then fetches the list asynchronously through Retrofit; the callback switches
 * between the list and an empty-state view and attaches the item click handler and the search-box
 * filter. The FormFlag extra decides whether a tapped work opens its level screen or its
 * visited-site screen.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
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

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Work;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Work;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_UWork extends AppCompatActivity {

    private Adapter_Work adapter_work;

    SessionManager sessionManager;
    private RecyclerView rv_work;
    LinearLayout lyt_data;
    ProgressDialog progressDialog;
    TextView textview_Emptydata, txtview_title,toolbar_title;
    /**
     * User_Id, Tahsil_Id and Gp_Id come from the session details; Vasti_Name and Title come from
     * the intent extras in onCreate.
     */
    String Dept_Id, User_Id, Tahsil_Id, Vasti_Name,Title,Gp_Id,DeptLevel_Id,VastiLable;
    int Vasti_Id;

    EditText edttxt_searchwork;

    SwipeRefreshLayout swipe_container;


    /**
     * Holds the last response body and is replaced on every reply; it is null before the first
     * reply and whenever the body is null.
     */
    List<Pojo_Work> pojo_works = null;
    /**
     * Form_Flag picks the click target in getWork, and Village_Id is sent as a query filter;
     * Bundle.getInt yields 0 for a missing key.
     */
    int Form_Flag, Village_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_work);

        try {
            sessionManager = new SessionManager(getApplicationContext());
            swipe_container = findViewById(R.id.swipe_container);

            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get("User_Id");
            Tahsil_Id = user.get("TahsilId");
            Gp_Id = user.get("GPId");

            // getExtras returns null when the intent has no extras; the resulting
            // NullPointerException falls to the catch below, which only toasts, so no title is set
            // and no fetch starts.
            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            Village_Id = b.getInt("VillageId_Flag");
            Vasti_Id = b.getInt("VastiId_Flag");
            Vasti_Name = b.getString("VastiName_Flag");
            Title = b.getString("UTitle_Flag");

            Log.d("FormFlag=", String.valueOf(Form_Flag));


            // Created once here and reused by every getWork call; getWork's callbacks and catch
            // block dismiss it, so it must exist before the first getWork.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

              txtview_title = findViewById(R.id.txtview_title);
            txtview_title.setText(Title);

            edttxt_searchwork=findViewById(R.id.edttxt_searchwork);


            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner is cleared at once because getWork shows its own progress
                    // dialog while the request runs.
                    swipe_container.setRefreshing(false);
                    getWork();
                }
            });

            // Initial load, placed after the progress dialog, title view and search box are bound,
            // because the response callback uses all of them.
            getWork();
        }
        catch (Exception e)
        {
            Toast.makeText(Activity_UWork.this,""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * The ActionBar title is blanked so only the custom toolbar_title text shows; the Up arrow it
     * enables is handled in onOptionsItemSelected.
     */
    public void initToolBar() {
        try {

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("काम / कार्यक्रम");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

        }
        catch (Exception e)
        {
            Toast.makeText(Activity_UWork.this,""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Home (Up) goes back and consumes the event; any other item only shows its title as a toast
     * and then falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * When neither Wi-Fi nor mobile data is connected, it only shows the warning dialog and leaves
     * the current views as they are. Otherwise it shows the progress dialog and enqueues the
     * request; Retrofit runs the callbacks on the main thread, where they update the views.
     */
    public void getWork() {
        try {

            if (!DetectConnection
                    .checkInternetConnection(Activity_UWork.this)) {

                showCustomDialog();

            }
            else {

                // Views are looked up on each call and kept in fields, because the callbacks below
                // use them after enqueue returns.
                lyt_data = findViewById(R.id.lyt_data);
                rv_work = findViewById(R.id.rv_work);
                textview_Emptydata = findViewById(R.id.textview_Emptydata);

                rv_work.setLayoutManager(new LinearLayoutManager(Activity_UWork.this));
                rv_work.setHasFixedSize(true);
                rv_work.setNestedScrollingEnabled(false);

                 progressDialog.show();

                UserServices userService = APIClient.getClient().create(UserServices.class);
                // Integer.parseInt throws NumberFormatException if the session holds a null or
                // non-numeric tahsil or GP id; the outer catch then dismisses the dialog and
                // toasts, and no request is sent.
                Call<List<Pojo_Work>> call = userService.getWork(0,0,Integer.parseInt(Tahsil_Id),Integer.parseInt(Gp_Id),Village_Id,Vasti_Id);

                call.enqueue(new Callback<List<Pojo_Work>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_Work>> call, Response<List<Pojo_Work>> response) {

                        progressDialog.dismiss();
                        // Retrofit gives a null body for a non-2xx response, so such a reply shows
                        // the same empty state as an empty list.
                        pojo_works = response.body();
                        adapter_work = new Adapter_Work(getApplicationContext(), pojo_works);

                        // In the empty case the adapter is built but never attached, so the list
                        // area and recycler are hidden and only the empty-data text shows.
                        if (pojo_works == null || pojo_works.isEmpty()) {

                            progressDialog.dismiss();

                            lyt_data.setVisibility(View.GONE);
                            rv_work.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                textview_Emptydata.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

                            }

                        }
                        else {

                            progressDialog.dismiss();

                            lyt_data.setVisibility(View.VISIBLE);
                            rv_work.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);

                            rv_work.setAdapter(adapter_work);

                            adapter_work.setOnItemClickListener(new Adapter_Work.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_Work obj, int position) {

                                    // Form_Flag 1 opens the level screen and 2 the visited-site
                                    // screen; any other value makes a tap do nothing. Both pass
                                    // the work id and a label such as "A [B]" built from yojana
                                    // name A and transaction year B.
                                    if (Form_Flag==1){

                                        int Work_Id = obj.getWorkId();
                                        String Kamache_Nav = obj.getYojnaName();
                                        String FinancialYear =obj.getTransactionYear();

                                        Intent intent = new Intent(Activity_UWork.this, Activity_UWorkLevel.class);

                                        Bundle b = new Bundle();
                                        b.putInt("WorkId_Flag", Work_Id);
                                        b.putString("KamacheNav_Flag", Kamache_Nav+" ["+FinancialYear+"]");
                                        // Only the level screen receives the heading, so it can
                                        // show the same title text as this screen.
                                        b.putString("UTitle_Flag", txtview_title.getText().toString());
                                        intent.putExtras(b);

                                        startActivity(intent);
                                    }
                                    else if (Form_Flag==2){

                                        int Work_Id = obj.getWorkId();
                                        String Kamache_Nav = obj.getYojnaName();
                                        String FinancialYear =obj.getTransactionYear();

                                        Intent intent = new Intent(Activity_UWork.this, Activity_UVisitedSite.class);
                                        Bundle b = new Bundle();
                                        b.putInt("WorkId_Flag", Work_Id);
                                        b.putString("KamacheNav_Flag", Kamache_Nav+" ["+FinancialYear+"]");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }


                                }
                            });
                        }

                        // The watcher reads the adapter_work field each time text changes, so
                        // typing filters whichever adapter the latest reply created, including an
                        // empty one.
                        edttxt_searchwork.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                adapter_work.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<List<Pojo_Work>> call, Throwable t) {
                        // A network or parsing failure only closes the dialog and shows the
                        // message; the list from an earlier reply stays on screen.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UWork.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_UWork.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Shows the work-complete layout in a title-less, cancelable dialog with a transparent window
     * background, so only the layout's own drawing is visible.
     */
    private void shouWorkCompleteDialog() {

        try {

        final Dialog dialog = new Dialog(Activity_UWork.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_workcomplete);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        dialog.show();

        }
        catch (Exception e){
            Toast.makeText(Activity_UWork.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Offline warning shown by getWork; it closes with bt_close, or through back or an outside tap
     * because it is cancelable.
     */
    private void showCustomDialog() {

        final Dialog dialog = new Dialog(Activity_UWork.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();
        // The width and height are applied after show, so the wrap-content size replaces the
        // window's default dialog size.
        dialog.getWindow().setAttributes(lp);

    }


    /**
     * Reports true when the Wi-Fi or the mobile network is connected. A missing NetworkInfo, as on
     * a device without a mobile radio, counts as not connected.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either network being connected is enough; a missing radio counts as not connected
            return (wifi != null && wifi.isConnected()) | (mobile != null && mobile.isConnected());
        }
    }
}
