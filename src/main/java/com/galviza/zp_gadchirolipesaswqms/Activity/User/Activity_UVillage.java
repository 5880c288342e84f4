/*
 * Loads the villages for the GPId stored in the session and lists them in a RecyclerView, with a
 * search box that filters the list and a tap that opens Activity_UVasti for the chosen village.
 * onCreate reads the session and the intent's form flag, builds the progress dialog, sets up the
 * toolbar, then calls getVillage. getVillage first checks connectivity and, when offline, shows a
 * warning dialog instead of sending the request. The search box's text watcher is attached only
 * inside the server reply, so typing before a reply arrives filters nothing.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class Activity_UVillage extends AppCompatActivity
{

    private RecyclerView rv_uvillage;
    private Adapter_Village adapter_village;
    /**
     * Stays null until a reply arrives, then holds the response body, which may itself be null.
     */
    List<Pojo_Village> pojo_villages =null;
    SessionManager sessionManager;
    String User_Id,GPId,Role,Dept_Id;
    TextView toolbar_title;
    String UpVibhag_Name,Hudda_Name, Vibhag_StarName,PSLable,Tahsil_Name;
    EditText edttxt_searchvillage;
    LinearLayout lyt_data;
    TextView textview_Emptydata;
    /**
     * Form_Flag comes from the "FormFlag_Id" extra and is forwarded unchanged to Activity_UVasti
     * on every tap; getInt gives 0 when the key is absent.
     */
    int Form_Flag,Tahsil_Id;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_village);
        try
        {
            sessionManager=new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            // GPId is kept as a string here and parsed to an int only in getVillage, so a missing
            // or non-numeric value fails there and is reported by that method's catch.
            User_Id=user.get("User_Id");
            GPId=user.get("GPId");

            // getExtras() returns null when the activity was started without extras; the resulting
            // exception jumps to the catch below, and the dialog, toolbar and load are all
            // skipped.
            Form_Flag = getIntent().getExtras().getInt("FormFlag_Id");

            // The dialog must exist before getVillage runs, because that method shows it and its
            // catch and callbacks dismiss it.
            progressDialog = new ProgressDialog(Activity_UVillage.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();
            getVillage();

            // The search box is looked up after getVillage returns, which is still in time because
            // Retrofit delivers enqueue callbacks on the main thread only after onCreate has
            // finished.
            edttxt_searchvillage=findViewById(R.id.edttxt_searchvillage);
        }
        catch (Exception e)
        {
            // Any setup failure is reported as a toast with the exception message; the screen
            // stays open.
            Toast.makeText(Activity_UVillage.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The custom toolbar_title view carries the screen title and the action bar's own title is
     * blanked, so only one title shows; the up arrow enabled here is handled in
     * onOptionsItemSelected.
     */
    public void initToolBar()
    {
        try
        {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("गाव");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        catch (Exception e)
        {
            Toast.makeText(Activity_UVillage.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow behaves like the back key and closes this screen; any other item shows its
        // title in a toast and is passed on to the superclass.
        switch(id)
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        Toast.makeText(getApplicationContext(),item.getTitle(),Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Views are looked up only on the online path, so when offline they stay null and no request
     * is made; the list, the adapter and the search filter are all wired up in the reply callback.
     */
    public void getVillage()
    {

        try
        {
            if (!DetectConnection.checkInternetConnection(Activity_UVillage.this))
            {
                showCustomDialog();
            }
            else
            {
                lyt_data=findViewById(R.id.lyt_data);
                rv_uvillage = findViewById(R.id.rv_uvillage);
                textview_Emptydata = findViewById(R.id.textview_Emptydata);
                rv_uvillage.setLayoutManager(new LinearLayoutManager(Activity_UVillage.this));
                rv_uvillage.setHasFixedSize(true);
                rv_uvillage.setNestedScrollingEnabled(false);

                progressDialog.show();
                UserServices userService = APIClient.getClient().create(UserServices.class);
                // A non-numeric or missing GPId throws NumberFormatException here, which the outer
                // catch answers by dismissing the dialog and showing a toast. The raw Call type is
                // why the body is cast below.
                Call call = userService.get_Village(Integer.parseInt(GPId));
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response)
                    {
                        progressDialog.dismiss();
                        // Retrofit gives a null body for a non-2xx reply, so an error response
                        // falls into the empty-data branch just like an empty list.
                        pojo_villages = (List<Pojo_Village>) response.body();
                        // The adapter is built even for a null or empty list because the text
                        // watcher below calls its filter whatever the reply held.
                        adapter_village = new Adapter_Village(getApplicationContext(), pojo_villages);
                        if (pojo_villages != null && !pojo_villages.isEmpty())
                        {
                            progressDialog.dismiss();
                            lyt_data.setVisibility(View.VISIBLE);
                            rv_uvillage.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);
                            rv_uvillage.setAdapter(adapter_village);
                            adapter_village.setOnItemClickListener(new Adapter_Village.OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(View view, Pojo_Village pojo_village, int position) {
                                    // The title extra is the village name behind a fixed prefix,
                                    // passed with the form flag and the village id under the keys
                                    // FormFlag_Id, VillageId_Flag and UTitle_Flag.
                                    String Title = pojo_village.getVillageName();
                                    int Village_Id = pojo_village.getVillageId();

                                    Intent intent = new Intent(Activity_UVillage.this, Activity_UVasti.class);
                                    Bundle b = new Bundle();
                                    b.putInt("FormFlag_Id", Form_Flag);
                                    b.putInt("VillageId_Flag", Village_Id);
                                    b.putString("UTitle_Flag", "गाव : " + Title);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            });
                        }
                        else
                        {
                            progressDialog.dismiss();
                            // lyt_data and the RecyclerView are hidden together so only the
                            // empty-data text remains.
                            lyt_data.setVisibility(View.GONE);
                            rv_uvillage.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);
                        }
                        //------------------------EDITTEXT------------------------------
                        edttxt_searchvillage.addTextChangedListener(new TextWatcher()
                        {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                                // Every change passes the whole current text to the adapter's
                                // filter, so deleting characters widens the match again.
                                adapter_village.getFilter().filter(s);
                            }
                            @Override
                            public void afterTextChanged(Editable s)
                            {

                            }
                        });
                    }
                    @Override
                    public void onFailure(Call call, Throwable t)
                    {
                        // On a network or conversion failure the dialog is closed and the list
                        // views keep whatever they showed before.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UVillage.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_UVillage.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Reports online when the Wi-Fi or the mobile network is connected. A device returning null for
     * a type, such as one without a mobile radio, counts that type as not connected.
     */
    public static class DetectConnection
    {
        public static boolean checkInternetConnection(Context context)
        {
            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Because the non-short-circuit | is used, both sides are evaluated; the result is the
            // same as with ||.
            return (wifi != null && wifi.isConnected()) | (datac != null && datac.isConnected());
        }
    }
    /**
     * Builds a title-less warning dialog whose close button dismisses it; setCancelable(true) also
     * lets the back key dismiss it. The wrap-content size is copied into fresh layout params and
     * applied after show(), once the window is displayed.
     */
    private void showCustomDialog()
    {
        final Dialog dialog = new Dialog(Activity_UVillage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}
