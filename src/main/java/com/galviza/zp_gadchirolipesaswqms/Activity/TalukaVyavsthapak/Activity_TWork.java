/*
 * Loads the works of one taluka for the GP, village and vasti chosen on an earlier screen and
 * lists them with a live search box. onCreate reads the session through readSession, takes the
 * filter ids, Form_Flag and title from the intent, then calls getWork, which checks connectivity
 * through DetectConnection before sending the request with the taluka id parsed from the session.
 * Each reply builds a new adapter and attaches the row-click handler and the search watcher to it.
 * readSession and visitedSiteScreen are protected hooks, so a subclass can change where the ids
 * come from and which visits screen opens while the load and click flow stay the same.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import android.annotation.SuppressLint;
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

/**
 * Lists works for the taluka user, filtered by GP, village and vasti, with text search. A chosen
 * work goes to the level screen or the site-visit list depending on Form_Flag. The district
 * manager's list (Activity_JWork) reads another session and opens its own visits screen.
 */
public class Activity_TWork extends AppCompatActivity {

    /**
     * Protected so that an overriding readSession can fill them.
     */
    protected SessionManager sessionManager;
    ProgressDialog progressDialog;
    protected String User_Id,Taluka_Id;
    LinearLayout lyt_data;
    TextView txtview_title,toolbar_title,textview_Emptydata;
    String Title;
    /**
     * Form_Flag picks the row-click target: 1 opens the level screen, 2 the visits screen, and any
     * other value makes a click do nothing. The three ids go straight into the request as filters.
     */
    int Form_Flag, GP_Id,Village_Id,Vasti_Id;
    String Vasti_Name;
    SwipeRefreshLayout swipe_container;
    EditText edttxt_searchwork;
    private RecyclerView rv_work;
    private Adapter_Work adapter_work;
    /**
     * Body of the latest reply; null until a load returns, and also null for a non-2xx reply,
     * since no success check is made.
     */
    List<Pojo_Work>  pojo_works = null;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__t_work);
        try {
            sessionManager = new SessionManager(getApplicationContext());

            swipe_container = findViewById(R.id.swipe_container);

            // Must run after sessionManager is created, because readSession reads through it.
            readSession();

            Log.d("User_Id=",User_Id);

            // Missing int extras read as 0 through getInt, so a launcher that omits, say,
            // GPId_Flag sends 0 for that filter.
            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            GP_Id=b.getInt("GPId_Flag");
            Village_Id=b.getInt("VillageId_Flag");
            Vasti_Id=b.getInt("VastiId_Flag");
            Vasti_Name=b.getString("VastiName_Flag");
            Title = b.getString("UTitle_Flag");

            Log.d("FormFlag=",String.valueOf(Form_Flag));
            Log.d("GP_Id=",String.valueOf(GP_Id));
            Log.d("Village_Id=",String.valueOf(Village_Id));
            Log.d("Vasti_Id=",String.valueOf(Vasti_Id));
            Log.d("Vasti_Name=",String.valueOf(Vasti_Name));
            Log.d("Title=",String.valueOf(Title));

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

            txtview_title=findViewById(R.id.txtview_title);
            // The level screen later receives this view's text as its UTitle_Flag, so the title
            // travels on unchanged.
            txtview_title.setText(Title);
            edttxt_searchwork = findViewById(R.id.edttxt_searchwork);

            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // As on the visits screen, the swipe spinner stops at once and the progress
                    // dialog marks the reload; every reload also checks connectivity again.
                    swipe_container.setRefreshing(false);
                    getWork();
                }
            });

            // First load; with no connection it only opens the warning dialog, and a swipe tries
            // again.
            getWork();

        } catch (Exception e) {
            Toast.makeText(Activity_TWork.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the user and the taluka from the session. Taluka_Id stays a string and is parsed on
     * each request in getWork. A non-numeric value throws there, and that method's catch shows
     * the message.
     */
    protected void readSession() {
        HashMap<String, String> user = sessionManager.getTVUserDetails();
        User_Id = user.get("TalukaVyavsthapak_Id");
        Taluka_Id = user.get("Taluka_Id");
    }

    /** The visits screen that a work opens when Form_Flag is 2. */
    protected Class<?> visitedSiteScreen() {
        return Activity_TVisitedSite.class;
    }

    /**
     * The action bar's title is blanked because toolbar_title shows the screen name; the up arrow
     * enabled here is handled in onOptionsItemSelected.
     */
    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("काम / कार्यक्रम");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }catch (Exception e){
            Toast.makeText(Activity_TWork.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Up arrow behaves like back; other items toast their title and fall through to the default
     * handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no network the request is skipped and only the warning dialog opens; otherwise the
     * views are looked up again, a new layout manager is set and the call is queued.
     */
    public void getWork() {
        try {

            if (!DetectConnection.checkInternetConnection(this)) {
                showCustomDialog();
            } else {

                lyt_data = findViewById(R.id.lyt_data);
                rv_work=findViewById(R.id.rv_work);
                textview_Emptydata=findViewById(R.id.textview_Emptydata);
                rv_work.setLayoutManager(new LinearLayoutManager(Activity_TWork.this));
                rv_work.setHasFixedSize(true);
                rv_work.setNestedScrollingEnabled(false);

                progressDialog.show();
                UserServices userService = APIClient.getClient().create(UserServices.class);
                // The first two arguments are fixed at 0. Taluka_Id is parsed after the dialog is
                // shown, so a missing or non-numeric session value throws here and the catch below
                // dismisses the dialog.
                final Call<List<Pojo_Work>> call = userService.getWork(0,0,Integer.parseInt(Taluka_Id),GP_Id,Village_Id,Vasti_Id);
                call.enqueue(new Callback<List<Pojo_Work>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_Work>> call, Response<List<Pojo_Work>> response) {

                        progressDialog.dismiss();
                        // With no isSuccessful check, a non-2xx reply yields a null body and falls
                        // to the empty-data branch, showing the empty message rather than the
                        // code.
                        pojo_works = response.body();
                        adapter_work=new Adapter_Work(getApplicationContext(),pojo_works);

                        if(pojo_works!=null && !pojo_works.isEmpty()){
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.VISIBLE);
                            rv_work.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_work.setAdapter(adapter_work);

                            adapter_work.setOnItemClickListener(new Adapter_Work.OnItemClickListener() {

                                @Override
                                public void onItemClick(View view, Pojo_Work pojo_work, int position) {

                                    // Both branches label the work as its scheme name followed by
                                    // the year in brackets: name N and year Y give "N [Y]", and a
                                    // null year gives "N [null]".
                                    if(Form_Flag==1){

                                        int Work_Id=pojo_work.getWorkId();
                                        String Kamache_Nav=pojo_work.getYojnaName();
                                        String TransactionYear=pojo_work.getTransactionYear();

                                        Intent intent=new Intent(Activity_TWork.this, Activity_TWorkLevel.class);
                                        Bundle b = new Bundle();
                                        b.putInt("WorkId_Flag", Work_Id);
                                        b.putString("KamacheNav_Flag", Kamache_Nav+" ["+TransactionYear+"]");
                                        // Sends the title currently shown, which is the
                                        // UTitle_Flag this screen itself received.
                                        b.putString("UTitle_Flag", txtview_title.getText().toString());
                                        intent.putExtras(b);
                                        startActivity(intent);

                                    }else if(Form_Flag==2){

                                        int Work_Id=pojo_work.getWorkId();
                                        String Kamache_Nav=pojo_work.getYojnaName();
                                        String TransactionYear=pojo_work.getTransactionYear();

                                        // These keys must match what the visits screen
                                        // (Activity_TVisitedSite, Activity_JVisitedSite) reads:
                                        // WorkId_Flag and KamacheNav_Flag.
                                        Intent intent=new Intent(Activity_TWork.this, visitedSiteScreen());
                                        Bundle b = new Bundle();
                                        b.putInt("WorkId_Flag", Work_Id);
                                        b.putString("KamacheNav_Flag", Kamache_Nav+" ["+TransactionYear+"]");
                                        intent.putExtras(b);
                                        startActivity(intent);

                                    }
                                }
                            });

                        }
                        else {
                            progressDialog.dismiss();
                            // lyt_data is hidden together with the list, so the whole data area
                            // gives way to the empty message.
                            lyt_data.setVisibility(View.GONE);
                            rv_work.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);

                            // Inter-word justification exists only from API 26 (Android O); older
                            // devices keep the default alignment.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                textview_Emptydata.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                            }

                        }

                        // The watcher is added after each reply, rows or none; it reads the
                        // adapter_work field at the moment the text changes, so typing filters the
                        // adapter from the latest load.
                        edttxt_searchwork.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Each change passes the full current text, not just the typed
                                // characters, to the adapter's filter.
                                adapter_work.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });

                    }
                    @Override
                    public void onFailure(Call<List<Pojo_Work>> call, Throwable t) {
                        // Network and conversion failures land here and leave the previous list as
                        // it was.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_TWork.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // Catches setup failures such as a bad Taluka_Id or a missing view, clearing the
            // dialog that may already be showing.
            progressDialog.dismiss();
            Toast.makeText(Activity_TWork.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows dialog_workcomplete with a transparent window background, so only the layout's own
     * drawing is visible; the back key cancels it.
     */
    private void shouWorkCompleteDialog() {

        try {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_workcomplete);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);

            dialog.show();

        } catch (Exception e) {
            Toast.makeText(Activity_TWork.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Warning shown by getWork when neither Wi-Fi nor mobile is connected; the close button or the
     * back key dismisses it.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // The wrap-content width and height copied from the window are applied once the dialog is
        // already showing.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * A static nested helper that needs no activity instance; the caller passes the context used
     * to reach the connectivity service.
     */
    public static class DetectConnection {
        // Needs Wi-Fi or mobile connected; a type the device does not have counts as not connected
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // For example, a device with Wi-Fi connected but no mobile NetworkInfo returns true.
            // isConnected is only called on an info that is non-null.
            return (wifi != null && wifi.isConnected()) | (datac != null && datac.isConnected());
        }
    }


}
