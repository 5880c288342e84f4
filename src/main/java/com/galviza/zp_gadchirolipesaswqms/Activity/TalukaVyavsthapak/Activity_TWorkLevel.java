/*
 * Shows the work levels fetched from the server for one work picked on an earlier screen, and
 * opens the site-visit screen for whichever level is tapped. onCreate reads the user id from the
 * session and the work id, work name and title from the intent extras, fills the headers, sets up
 * the toolbar and swipe-to-refresh, then calls getWorkLevel. getWorkLevel sends an asynchronous
 * Retrofit request, and its callback switches between the list and the empty-data message and
 * wires the item clicks. Each click passes Work_Id, the tapped level's id and Kamache_Nav on to
 * Activity_TSiteVisit, so these fields must be set in onCreate before any result arrives.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_WorkLevel;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_WorkLevel;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_TWorkLevel extends AppCompatActivity {
    /**
     * Kamache_Nav is the work name from the "KamacheNav_Flag" extra; it is shown in the header and
     * passed unchanged to the site-visit screen.
     */
    String User_Id, Title, Kamache_Nav;
    private RecyclerView rv_worklevel;
    TextView textview_Emptydata, txtview_kamachenav, txtview_title;
    LinearLayout lyt_data;
    TextView toolbar_title;
    SessionManager sessionManager;
    /**
     * Work_Id comes from the "WorkId_Flag" extra and is 0 when that key is absent, since
     * Bundle.getInt defaults to 0.
     */
    int Form_Flag, Work_Id;
    SwipeRefreshLayout swipe_container;
    ProgressDialog progressDialog;
    /**
     * Holds the body of the latest response and is replaced on every load; it is null until the
     * first reply arrives or when the body was null.
     */
    List<Pojo_WorkLevel> pojo_workLevels = null;

    private Adapter_WorkLevel adapter_workLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__t_work_level);
        try{
            sessionManager=new SessionManager(getApplicationContext());
            swipe_container=findViewById(R.id.swipe_container);

            // The Taluka user details map is read under the "TalukaVyavsthapak_Id" key.
            User_Id = sessionManager.getTVUserDetails().get("TalukaVyavsthapak_Id");

            // If the intent carries no extras, b is null and the next line throws; the catch below
            // then shows the message as a toast and no request is sent.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav= b.getString("KamacheNav_Flag");
            Title= b.getString("UTitle_Flag");

            progressDialog = new ProgressDialog(Activity_TWorkLevel.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_title=findViewById(R.id.txtview_title);
            txtview_title.setText(Title);

            txtview_kamachenav=findViewById(R.id.txtview_kamachenav);
            // The two leading spaces indent the work name inside its text view.
            txtview_kamachenav.setText("  "+Kamache_Nav);

            initToolBar();

            // Must run after txtview_kamachenav is looked up, or it would dereference null.
            setJustification();

            //Swipe To Refresh Listener
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Stops the swipe spinner at once, because the progress dialog shows the
                    // loading state instead.
                    swipe_container.setRefreshing(false);
                    getWorkLevel();
                }
            });

            getWorkLevel();

        }catch (Exception e){
            Toast.makeText(Activity_TWorkLevel.this,
                    ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title=findViewById(R.id.toolbar_title);
            toolbar_title.setText("कामाची/कार्यक्रमाची स्थिती");
            // The up arrow this enables arrives in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // An empty built-in title lets the custom toolbar_title text stand alone.
            getSupportActionBar().setTitle("");

        }catch (Exception e){
            Toast.makeText(Activity_TWorkLevel.this,
                    ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.app_bar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if(item.getItemId() ==android.R.id.home){
            onBackPressed();
            return true;
        }
        else if(id == R.id.nav_homebutton) {
            Intent intent=new Intent(Activity_TWorkLevel.this,Activity_TDashBoard.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so the dashboard becomes the only
            // screen left and back from it leaves the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else {
            Toast.makeText(getApplicationContext(),item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);

    }

    private void setJustification() {
        // setJustificationMode exists only from API 26 (O); older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            txtview_kamachenav.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    public void getWorkLevel(){
        try {
            // Views and the layout manager are set up again on every call, so a refresh starts
            // from a fresh layout manager.
            rv_worklevel=findViewById(R.id.rv_worklevel);
            textview_Emptydata=findViewById(R.id.textview_Emptydata);

            rv_worklevel.setLayoutManager(new LinearLayoutManager(Activity_TWorkLevel.this));
            rv_worklevel.setHasFixedSize(true);
            rv_worklevel.setNestedScrollingEnabled(false);

            progressDialog.show();

            UserServices userService = APIClient.getClient().create(UserServices.class);
            // The request carries no arguments, so the same list is fetched whatever Work_Id or
            // User_Id hold.
            Call<List<Pojo_WorkLevel>> call = userService.getWorkLevel();
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can touch views directly.
            call.enqueue(new Callback<List<Pojo_WorkLevel>>() {
                @Override
                public void onResponse(Call<List<Pojo_WorkLevel>> call, Response<List<Pojo_WorkLevel>> response) {
                    progressDialog.dismiss();
                    // Retrofit returns a null body for non-2xx responses, which falls through to
                    // the empty-data branch.
                    pojo_workLevels = response.body();
                    adapter_workLevel = new Adapter_WorkLevel(getApplicationContext(), pojo_workLevels);
                    // Example: a reply of three levels shows three rows; null or [] hides the list
                    // and shows textview_Emptydata instead.
                    if (pojo_workLevels != null && !(pojo_workLevels.isEmpty())) {
                        progressDialog.dismiss();
                        rv_worklevel.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_worklevel.setAdapter(adapter_workLevel);

                        adapter_workLevel.setOnItemClickListener(new Adapter_WorkLevel.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_WorkLevel pojo_workLevel, int position) {
                                // The level id comes from the tapped row's object, not from its
                                // position.
                                int WorkLevel_Id = pojo_workLevel.getLevel_Id();

                                Intent intent = new Intent(Activity_TWorkLevel.this, Activity_TSiteVisit.class);
                                Bundle b = new Bundle();
                                b.putInt("WorkId_Flag", Work_Id);
                                b.putInt("WorkLevelId_Flag", WorkLevel_Id);
                                b.putString("KamacheNav_Flag", Kamache_Nav);
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                        rv_worklevel.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<List<Pojo_WorkLevel>> call, Throwable t) {
                    // On a network or parsing failure the toast shows the throwable's message, and
                    // the list keeps whatever it showed before.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TWorkLevel.this,
                            ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            // Covers exceptions thrown while building or enqueuing the request, so the dialog
            // shown above does not stay open.
            progressDialog.dismiss();
            Toast.makeText(Activity_TWorkLevel.this,
                    ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
