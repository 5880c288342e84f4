/*
 * Shows the levels for one work and opens the site-visit screen for the level the user taps.
 * onCreate reads the work id, the work label and the heading from the intent extras, fills the
 * header views, and sets up the toolbar and text justification. It then calls getWorkLevel, which
 * swipe-to-refresh also re-runs. The level request carries no work id; the work id and label from
 * the intent are only forwarded to Activity_USiteVisit, together with the tapped level's id. The
 * app-bar home button restarts the dashboard as a fresh task.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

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

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_UWorkLevel extends AppCompatActivity {

    private Adapter_WorkLevel adapter_workLevel;

    SessionManager sessionManager;

    private RecyclerView rv_worklevel;

    ProgressDialog progressDialog;

    TextView textview_Emptydata;
    TextView txtview_title,txtview_kamachenav,txtview_workleveltip,toolbar_title;

    LinearLayout lyt_data;
    SwipeRefreshLayout swipe_container;

    String User_Id,Kamache_Nav,Title;
    /**
     * Work_Id comes from the WorkId_Flag extra and is 0 if that key is absent.
     */
    int Form_Flag,Work_Id;

    List<Pojo_WorkLevel> pojo_workLevels = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_work_level);
        try{

            sessionManager = new SessionManager(getApplicationContext());
            swipe_container = findViewById(R.id.swipe_container);

            HashMap<String, String> user = sessionManager.getUserDetails();

            User_Id = user.get("User_Id");

            // A null extras bundle throws here, and the catch below only toasts, so the headers
            // stay empty and no fetch starts.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");
            Title = b.getString("UTitle_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_title=findViewById(R.id.txtview_title);
            txtview_title.setText(Title);

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            // The two leading spaces indent the label, which arrives from the work list already in
            // the form "name [year]".
            txtview_kamachenav.setText("  "+Kamache_Nav);

            txtview_workleveltip=findViewById(R.id.txtview_workleveltip);

            initToolBar();

            // This call must follow the findViewById calls above, because setJustification uses
            // both text views they bind.
            setJustification();

            // Swipe Container...

            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is cleared at once because getWorkLevel shows its own progress
                    // dialog.
                    swipe_container.setRefreshing(false);
                    getWorkLevel();
                }
            });

            getWorkLevel();

        }
        catch (Exception e){
            Toast.makeText(Activity_UWorkLevel.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public void initToolBar() {
        try{

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("कामाची/कार्यक्रमाची स्थिती");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

        }
        catch (Exception e)
        {
            Toast.makeText(Activity_UWorkLevel.this,""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Inflates app_bar_home, whose nav_homebutton item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_bar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        }  else if (id == R.id.nav_homebutton ) {

            Intent intent=new Intent(Activity_UWorkLevel.this, Activity_UDashBoard.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back from
            // the dashboard cannot return to the work screens; finish() also ends this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        } else {

            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inter-word justification exists only from API 26 (O); older devices keep the default
     * alignment.
     */
    private void setJustification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            txtview_kamachenav.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            txtview_workleveltip.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        }
    }

    /**
     * Shows the progress dialog and enqueues the level request. The main-thread callbacks dismiss
     * the dialog on every path and switch between the list and the empty-state text.
     */
    public void getWorkLevel() {
        try {

                rv_worklevel = findViewById(R.id.rv_worklevel);
                textview_Emptydata = findViewById(R.id.textview_Emptydata);

                rv_worklevel.setLayoutManager(new LinearLayoutManager(Activity_UWorkLevel.this));
                rv_worklevel.setHasFixedSize(true);
                rv_worklevel.setNestedScrollingEnabled(false);

                progressDialog.show();

                UserServices userService = APIClient.getClient().create(UserServices.class);
                Call<List<Pojo_WorkLevel>> call = userService.getWorkLevel();

                call.enqueue(new Callback<List<Pojo_WorkLevel>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_WorkLevel>> call, Response<List<Pojo_WorkLevel>> response) {

                        progressDialog.dismiss();
                        // A non-2xx reply gives a null body, which shows the empty-data text just
                        // like an empty list.
                        pojo_workLevels = response.body();
                        adapter_workLevel = new Adapter_WorkLevel(getApplicationContext(), pojo_workLevels);

                        if (pojo_workLevels == null || pojo_workLevels.isEmpty()) {
                            progressDialog.dismiss();
                            rv_worklevel.setVisibility(View.GONE);
                            textview_Emptydata.setVisibility(View.VISIBLE);

                        } else {
                            progressDialog.dismiss();
                            rv_worklevel.setVisibility(View.VISIBLE);
                            textview_Emptydata.setVisibility(View.GONE);

                            rv_worklevel.setAdapter(adapter_workLevel);

                            adapter_workLevel.setOnItemClickListener(new Adapter_WorkLevel.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_WorkLevel obj, int position) {

                                           // Only the level id comes from the tapped row; the work
                                           // id and label are the ones this screen was opened
                                           // with.
                                           int WorkLevel_Id = obj.getLevel_Id();

                                        Intent intent = new Intent(Activity_UWorkLevel.this, Activity_USiteVisit.class);

                                        Bundle b = new Bundle();
                                        b.putInt("WorkId_Flag", Work_Id);
                                        b.putInt("WorkLevelId_Flag", WorkLevel_Id);
                                        b.putString("KamacheNav_Flag", Kamache_Nav);

                                        intent.putExtras(b);
                                        startActivity(intent);

                                }
                            });

                        }

                    }

                    @Override
                    public void onFailure(Call<List<Pojo_WorkLevel>> call, Throwable t) {
                        // A failure only closes the dialog and shows the message; any list from an
                        // earlier reply stays visible.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UWorkLevel.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
        }
            catch (Exception e) {
                // This catches exceptions raised while building or enqueuing the request, not
                // errors in the callbacks, which run later.
                progressDialog.dismiss();
                Toast.makeText(Activity_UWorkLevel.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }


    }
}
