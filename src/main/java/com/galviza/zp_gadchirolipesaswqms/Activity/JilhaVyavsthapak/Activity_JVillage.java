/*
 * Lists the villages returned for the GPId received in the intent and opens Activity_JVasti for
 * the tapped one. onCreate reads the session user and the intent extras, builds the progress
 * dialog and toolbar, then calls getVillage. getVillage checks connectivity through
 * DetectConnection and shows a warning dialog when offline. Otherwise it fetches the list with
 * Retrofit, and the reply shows either the list or an empty-data text and wires the row-click and
 * search handlers. Every id received here is passed on unchanged, with the tapped village's id and
 * a longer title added.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Village;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Village;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_JVillage extends AppCompatActivity{

    SessionManager sessionManager;
    int RoleId;
    String User_Id;
    ProgressDialog progressDialog;
    /**
     * Form_Flag and TalukaId are only read from the intent and forwarded on a row tap; GPId also
     * selects which villages the request returns.
     */
    int Form_Flag,TalukaId,GPId;
    LinearLayout lyt_data;
    String Title;
    TextView txtview_title,textview_Emptydata,toolbar_title;
    private Adapter_Village adapter_village;
    EditText edttxt_searchvillage;
    private RecyclerView rv_jvillage;
    /**
     * Body of the reply; null until the reply arrives, and also null when the reply carries no
     * body.
     */
    List<Pojo_Village> pojo_villages = null;
    SwipeRefreshLayout swipe_container;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__j_village);

        try{

            sessionManager = new SessionManager(getApplicationContext());

            swipe_container = findViewById(R.id.swipe_container);

            HashMap<String,String> user = sessionManager.getJVUserDetails();
            User_Id = user.get("JilhaVyavasthapak_Id");
            Log.d("UserId=",User_Id);

            // If the activity is started without extras, b is null and the first getInt throws, so
            // the catch below toasts the message and the rest of onCreate is skipped; a missing
            // int key reads as 0, so GPId 0 would be sent to the request.
            Bundle b = getIntent().getExtras();
            Form_Flag = b.getInt("FormFlag_Id");
            TalukaId = b.getInt("TalukaId_Flag");
            GPId = b.getInt("GPId_Flag");
            Title = b.getString("UTitle_Flag");

            // The dialog must exist before getVillage runs, since that method shows it and its
            // reply handlers and catch dismiss it.
            progressDialog = new ProgressDialog(Activity_JVillage.this,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

            // The reply handler reads edttxt_searchvillage and txtview_title, so both must be
            // assigned before that reply is handled.
            getVillage();

            edttxt_searchvillage = findViewById(R.id.edttxt_searchvillage);

            txtview_title = findViewById(R.id.txtview_title);
            txtview_title.setText(Title);

        }catch (Exception e){
            Toast.makeText(Activity_JVillage.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Initialize the ToolBar Data
    public void initToolBar(){

        try{

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("गाव");

            // The built-in title is set to empty so only toolbar_title's fixed text shows; the up
            // arrow then arrives in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

        }catch (Exception e){
            Toast.makeText(Activity_JVillage.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Option Menu Item Click Listener to call the event....
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like the back key; any other item shows its title in a toast and is
        // left to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }


    //Get Village Data From Rest Api....//
    public void getVillage(){
        try {
            // When offline only the warning dialog appears; no request is made and nothing here
            // retries it, so the list stays blank until the screen is opened again.
            if (!DetectConnection.checkInternetConnection(Activity_JVillage.this)) {
                showCustomDialog();
            }else{

                // The list views are looked up only on the online path, so they stay null when the
                // device is offline.
                lyt_data = findViewById(R.id.lyt_data);
                rv_jvillage = findViewById(R.id.rv_jvillage);
                textview_Emptydata = findViewById(R.id.textview_Emptydata);

                rv_jvillage.setLayoutManager(new LinearLayoutManager(Activity_JVillage.this));
                rv_jvillage.setHasFixedSize(true);
                rv_jvillage.setNestedScrollingEnabled(false);

                progressDialog.show();
                // enqueue returns at once with the dialog showing; onResponse or onFailure runs
                // later and is the only place the dialog is closed on this path.
                UserServices userService = APIClient.getClient().create(UserServices.class);
                Call call = userService.get_Village(GPId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {

                        progressDialog.dismiss();
                        // The raw Call needs a cast to the list type; a reply without a body, such
                        // as a non-2xx status, gives null and falls into the empty branch.
                        pojo_villages = (List<Pojo_Village>) response.body();
                        adapter_village = new Adapter_Village(getApplicationContext(), pojo_villages);

                        // Null and empty lists are treated alike: the data layout and list hide
                        // and the empty-data text shows.
                        if (pojo_villages == null || pojo_villages.isEmpty()) {
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.GONE);
                            rv_jvillage.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);
                        } else {
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.VISIBLE);
                            rv_jvillage.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_jvillage.setAdapter(adapter_village);

                            // The click listener goes on the same adapter instance the list was
                            // just given.
                            adapter_village.setOnItemClickListener(new Adapter_Village.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_Village pojo_village, int position) {

                                    // This local Title shadows the field and holds the tapped
                                    // village's name.
                                    String Title = pojo_village.getVillageName();
                                    int Village_Id = pojo_village.getVillageId();

                                    Intent intent = new Intent(Activity_JVillage.this, Activity_JVasti.class);
                                    Bundle b = new Bundle();
                                    b.putInt("FormFlag_Id",Form_Flag);
                                    b.putInt("TalukaId_Flag",TalukaId);
                                    b.putInt("GPId_Flag",GPId);
                                    b.putInt("VillageId_Flag", Village_Id);
                                    // The next title extends what this screen shows: for a header
                                    // "A" and a tapped village "B" the extra becomes "A , गाव :
                                    // B".
                                    b.putString("UTitle_Flag",txtview_title.getText().toString() + " , गाव : "+ Title);
                                    intent.putExtras(b);
                                    startActivity(intent);

                                }
                            });
                        }

                        // The watcher is attached after either branch; each keystroke hands the
                        // whole current text to the adapter's filter, so the shown rows follow the
                        // text as typed.
                        edttxt_searchvillage.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                adapter_village.getFilter().filter(s);

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A failed call only closes the dialog and toasts the throwable's message;
                        // the list views keep whatever state they had.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_JVillage.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }catch (Exception e){
            // This catch covers only errors raised while building and queueing the call;
            // exceptions inside the callbacks are thrown later, outside this try.
            progressDialog.dismiss();
            Toast.makeText(Activity_JVillage.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    //Warning Dialog Alert Method Called In Case of Internet Connection Fail....//
    private void showCustomDialog() {

        // Builds a titleless, cancellable warning dialog whose only button closes it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        // lp starts as a copy of the dialog window's attributes so that only width and height
        // change to WRAP_CONTENT; they are applied once the dialog is showing.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton bt_Close = dialog.findViewById(R.id.bt_close);
        bt_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    //Detect Internet Connection Availability Check Method
    public static class DetectConnection {

        /**
         * Only the Wi-Fi and mobile network types are looked up, so a connection over any other
         * network type is not counted.
         */
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Returns true when the Wi-Fi or the mobile network is connected. A device without
            // one of them (a null NetworkInfo) counts on the other alone.
            return (wifi != null && wifi.isConnected()) | (datac != null && datac.isConnected());
        }
    }
}
