/*
 * Shows the site visits recorded for one work item and lets the user open a visit for update or
 * view its photos and video. onCreate reads the session user and role, takes the work id and name
 * from the intent, sets the pull-to-refresh hook and calls getSthalPahaniKame. That method queues
 * a Retrofit request keyed by work id, user id and role. Its reply either fills the RecyclerView
 * with a fresh Adapter_SthalPahaniKame or shows the empty-data text. Tapping a row starts
 * Activity_JUpdateSiteVisit with the row's ids, while the media buttons hand a stored path to
 * whatever app can view it.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_SthalPahaniKame;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VisitedWork;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_JVisitedSite extends AppCompatActivity{

    SessionManager sessionManager;
    /**
     * User_Id stays a string from the session and is parsed to int each time the request is built;
     * Kamache_Nav is shown in the header and forwarded on a row tap.
     */
    String User_Id,Kamache_Nav;
    int RoleId;
    ProgressDialog progressDialog;
    /**
     * Work id from the intent; it selects which visits are requested, while a tapped row passes
     * its own work id onward.
     */
    int Work_Id;
    TextView txtview_kamachenav,textview_Emptydata,toolbar_title;
    private Adapter_SthalPahaniKame adapter_sthalPahaniKame;
    private RecyclerView rv_sthalpahanikame;
    /**
     * Body of the latest successful reply, replaced on each load.
     */
    List<Pojo_VisitedWork> pojo_visitedWorks = null;
    SwipeRefreshLayout swipe_container;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__j_visited_site);

        try{

            sessionManager = new SessionManager(getApplicationContext());

            swipe_container = findViewById(R.id.swipe_container);
            // A pull clears the refresh spinner at once and reloads, so the progress dialog marks
            // the load instead of the spinner.
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipe_container.setRefreshing(false);
                    getSthalPahaniKame();
                }
            });

            HashMap<String,String> user = sessionManager.getJVUserDetails();
            User_Id = user.get("JilhaVyavasthapak_Id");
            // RoleId is parsed from the session string; a null or non-numeric value throws
            // NumberFormatException, which the catch at the end of onCreate turns into a toast,
            // skipping the rest of setup.
            RoleId = Integer.parseInt(user.get("RoleId"));
            Log.d("UserId=",User_Id);

            // Missing int extras read as 0, and a missing name stays null and is shown as "null"
            // after the header label.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            // The dialog must exist before getSthalPahaniKame runs, since that method shows it and
            // its handlers dismiss it.
            progressDialog = new ProgressDialog(Activity_JVisitedSite.this,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे / कार्यक्रमाचे नाव : "+Kamache_Nav);

            initToolBar();

            getSthalPahaniKame();

        }catch (Exception e){
            Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // A load still in flight would leave its dialog showing over the destroyed screen, and its late
    // reply would dismiss a detached window; the dialog is dismissed here instead.
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    //Initialize the ToolBar Data
    public void initToolBar(){

        try{

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("स्थळ पाहणी कामे / कार्यक्रम");

            // Only the custom toolbar_title text is shown; the up arrow arrives in
            // onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

        }catch (Exception e){
            Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Option Menu Item Click Listener to call the event....
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow acts like the back key; other items toast their title and go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }


    //Get Site Visit Work Data From Rest Api....//
    public void getSthalPahaniKame(){
        try{

            // The views and layout manager are set again on every call, so a refresh replaces the
            // layout manager and, after a non-empty reply, the adapter too.
            rv_sthalpahanikame = findViewById(R.id.rv_sthalpahanikame);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);

            rv_sthalpahanikame.setLayoutManager(new LinearLayoutManager(Activity_JVisitedSite.this));
            rv_sthalpahanikame.setHasFixedSize(true);
            rv_sthalpahanikame.setNestedScrollingEnabled(false);

            // The dialog is shown before the ids are parsed below, so a parse failure lands in
            // this method's catch, which dismisses it again.
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // The request takes this screen's Work_Id, the user id parsed to int and the role; a
            // session id of "12", for example, is sent as 12.
            Call call = userService.getSiteVisitWork(Work_Id,Integer.parseInt(User_Id),RoleId);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    progressDialog.dismiss();
                    // A non-2xx response has no body; its code is shown and the list left as it
                    // was, rather than told empty.
                    if (!response.isSuccessful()) {
                        Toast.makeText(Activity_JVisitedSite.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The raw Call needs a cast to the list type; a successful reply with no body
                    // gives null and falls into the empty branch.
                    pojo_visitedWorks = (List<Pojo_VisitedWork>) response.body();
                    adapter_sthalPahaniKame = new Adapter_SthalPahaniKame(getApplicationContext(),pojo_visitedWorks);

                    // A null or empty list hides the RecyclerView and shows the empty-data text;
                    // after a refresh the earlier adapter stays attached but hidden.
                    if(pojo_visitedWorks == null || pojo_visitedWorks.isEmpty()){
                        progressDialog.dismiss();
                        rv_sthalpahanikame.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }else{
                        progressDialog.dismiss();
                        rv_sthalpahanikame.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_sthalpahanikame.setAdapter(adapter_sthalPahaniKame);

                        adapter_sthalPahaniKame.setOnItemClickListener(new Adapter_SthalPahaniKame.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // getApprove yields a Boolean that may be null, so three states
                                // are checked; testing null first keeps the later comparisons with
                                // true and false from unboxing a null.
                                Boolean ActionTaken = pojo_visitedWork.getApprove();
                                String Status = pojo_visitedWork.getStatus();

                                // All three branches build the same intent with the same extras,
                                // so the approval state does not change where a tap leads; the
                                // status text travels along as Status_Flag.
                                if(ActionTaken == null){

                                    // These locals shadow the Work_Id field and carry the tapped
                                    // row's own ids, not the id this screen was opened with.
                                    int Work_Id = pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id = pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id = pojo_visitedWork.getLevelId();

                                    Intent intent = new Intent(Activity_JVisitedSite.this,Activity_JUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag",Work_Id);
                                    b.putInt("WorkLevelId_Flag",WorkLevel_Id);
                                    b.putInt("SiteVisitId_Flag",SiteVisit_Id);
                                    b.putString("KamacheNav_Flag",Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);

                                }else if(ActionTaken == true){

                                    int Work_Id = pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id = pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id = pojo_visitedWork.getLevelId();

                                    Intent intent = new Intent(Activity_JVisitedSite.this,Activity_JUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag",Work_Id);
                                    b.putInt("WorkLevelId_Flag",WorkLevel_Id);
                                    b.putInt("SiteVisitId_Flag",SiteVisit_Id);
                                    b.putString("KamacheNav_Flag",Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);

                                }else if(ActionTaken == false){

                                    // Reached only for false, the one value left once null and
                                    // true are ruled out.
                                    int Work_Id = pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id = pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id = pojo_visitedWork.getLevelId();

                                    Intent intent = new Intent(Activity_JVisitedSite.this,Activity_JUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag",Work_Id);
                                    b.putInt("WorkLevelId_Flag",WorkLevel_Id);
                                    b.putInt("SiteVisitId_Flag",SiteVisit_Id);
                                    b.putString("KamacheNav_Flag",Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);

                                }
                            }

                            @Override
                            public void onPhotoViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // The path is opened as a URI by whatever app handles ACTION_VIEW.
                                // A missing path and a link no app can open are each answered
                                // with a toast.
                                String PhotoLink = pojo_visitedWork.getPhotoPath();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_JVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoTwoViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Same handling as the first photo, applied to the row's second
                                // photo path.
                                String PhotoLink = pojo_visitedWork.getPhotoPath2();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_JVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onPhotoThreeViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Third photo path: null or empty shows the no-data toast,
                                // otherwise a view intent opens it.
                                String PhotoLink = pojo_visitedWork.getPhotoPath3();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_JVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onPhotoFourViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Fourth photo path, handled like the others.
                                String PhotoLink = pojo_visitedWork.getPhotoPath4();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_JVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onPhotoFiveViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Fifth photo path, handled like the others.
                                String PhotoLink = pojo_visitedWork.getPhotoPath5();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_JVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onVedioViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // The video path goes through the same empty check and view intent
                                // as the photos.
                                String VedioLink = pojo_visitedWork.getVideoPath();
                                if (VedioLink == null || VedioLink.isEmpty()) {
                                    Toast.makeText(Activity_JVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(VedioLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A network failure closes the dialog and toasts the message; the list stays
                    // as it was, and a pull can retry the load.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JVisitedSite.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
            // This catch covers only errors raised while building and queueing the call, such as a
            // non-numeric User_Id; exceptions inside the callbacks are thrown later, outside this
            // try.
            progressDialog.dismiss();
            Toast.makeText(Activity_JVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
