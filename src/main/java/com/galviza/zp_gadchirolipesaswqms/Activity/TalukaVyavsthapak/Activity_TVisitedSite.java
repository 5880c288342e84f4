/*
 * Shows the site visits recorded against one work for the signed-in taluka user, and lets each
 * visit be opened for update or its photos and video viewed. onCreate reads the user id and role
 * from the session and the work id and name from the launching intent, then getSthalPahaniKame
 * sends those three ids in one request and fills the list from the reply. The row-click handlers
 * forward the work name set in onCreate, so those fields must be filled before the first load or
 * click. The first launch and every swipe go through the same load, which builds a new adapter and
 * listener each time.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

/**
 * Work_Id, User_Id and RoleId form the request; Kamache_Nav is both shown in the header and
 * forwarded to the update screen, while the visit's own ids come from the clicked row.
 */
public class Activity_TVisitedSite extends AppCompatActivity {

    SessionManager sessionManager;
    ProgressDialog progressDialog;
    String User_Id,Kamache_Nav;
    TextView txtview_kamachenav,toolbar_title,textview_Emptydata;
    int Work_Id,RoleId;
    SwipeRefreshLayout swipe_container;
    private RecyclerView rv_sthalpahanikame;
    private Adapter_SthalPahaniKame adapter_sthalPahaniKame;
    /**
     * Holds the body of the latest 2xx reply; it is null until then, and also null when a 2xx
     * reply carries no body.
     */
    List<Pojo_VisitedWork> pojo_visitedWorks = null;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__t_visited_site);

        try {
            sessionManager = new SessionManager(getApplicationContext());

            swipe_container = findViewById(R.id.swipe_container);

            // The taluka user's session map supplies TalukaVyavsthapak_Id and RoleId; User_Id is
            // kept as a string and parsed again on every load.
            HashMap<String, String> user = sessionManager.getTVUserDetails();
            User_Id = user.get("TalukaVyavsthapak_Id");
            // A missing or non-numeric RoleId makes parseInt throw here; the catch below shows the
            // message and no load is ever started.
            RoleId=Integer.parseInt(user.get("RoleId"));

            // The launcher must pass extras; with none, b is null, the next line throws, and setup
            // ends in the catch with only a toast.
            Bundle b = getIntent().getExtras();
            // getInt returns 0 when WorkId_Flag is absent, so the request would then be made for
            // work 0.
            Work_Id = b.getInt("WorkId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            // Created before any load, because getSthalPahaniKame and its callbacks show and
            // dismiss this one shared dialog.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_kamachenav=findViewById(R.id.txtview_kamachenav);
            // With no KamacheNav_Flag extra, string concatenation appends the text "null" to the
            // label.
            txtview_kamachenav.setText("कामाचे / कार्यक्रमाचे नाव : "+Kamache_Nav);

            initToolBar();

            // The swipe spinner is cleared at once, and the progress dialog shows the reload.
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipe_container.setRefreshing(false);
                    getSthalPahaniKame();
                }
            });
            // First load, made only after every field used by the request and by the click
            // handlers has been set above.
            getSthalPahaniKame();

        } catch (Exception e) {
            // Any failure above, such as absent extras or a non-numeric id, ends setup here with
            // just the exception message shown.
            Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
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

    /**
     * The action bar's own title is blanked because the custom toolbar_title view carries the
     * screen name; the up arrow turned on here is handled in onOptionsItemSelected. A layout
     * without a toolbar makes getSupportActionBar return null, and the catch reports it.
     */
    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("स्थळ पाहणी कामे / कार्यक्रम");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }catch (Exception e){
            Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The up arrow (android.R.id.home) goes back like the system back key; any other item has its
     * title shown in a toast before the default handling runs.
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
     * Looks up the list views, sets a fresh layout manager, shows the dialog and enqueues the
     * request; Retrofit on Android runs the callback on the main thread, so the views can be
     * changed there directly.
     */
    public void getSthalPahaniKame() {
        try {

            rv_sthalpahanikame=findViewById(R.id.rv_sthalpahanikame);
            textview_Emptydata=findViewById(R.id.textview_Emptydata);
            // A new LinearLayoutManager replaces the old one on every call, swipe reloads
            // included.
            rv_sthalpahanikame.setLayoutManager(new LinearLayoutManager(Activity_TVisitedSite.this));
            rv_sthalpahanikame.setHasFixedSize(true);
            rv_sthalpahanikame.setNestedScrollingEnabled(false);

            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // parseInt(User_Id) runs on each call; a non-numeric id throws before enqueue, and the
            // closing catch dismisses the dialog shown just above.
            final Call<List<Pojo_VisitedWork>> call = userService.getSiteVisitWork(Work_Id,Integer.parseInt(User_Id),RoleId);
            call.enqueue(new Callback<List<Pojo_VisitedWork>>() {
                @Override
                public void onResponse(Call<List<Pojo_VisitedWork>> call, Response<List<Pojo_VisitedWork>> response) {

                    // Dismissed first so that every outcome of the reply, the error-code case
                    // included, clears the dialog.
                    progressDialog.dismiss();
                    // A non-2xx response has no body; its code is shown and the list left as it
                    // was, rather than told empty.
                    if (!response.isSuccessful()) {
                        Toast.makeText(Activity_TVisitedSite.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only for 2xx replies; the body may still be null, which the check
                    // below sends to the empty-data branch.
                    pojo_visitedWorks = response.body();
                    // The adapter is built even for a null or empty body but attached only when
                    // there are rows, so an empty reply leaves any earlier adapter attached to a
                    // list that is now hidden.
                    adapter_sthalPahaniKame=new Adapter_SthalPahaniKame(getApplicationContext(),pojo_visitedWorks);

                    if(pojo_visitedWorks!=null && !pojo_visitedWorks.isEmpty()){
                        progressDialog.dismiss();
                        rv_sthalpahanikame.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);

                        rv_sthalpahanikame.setAdapter(adapter_sthalPahaniKame);

                        // The listener goes on the newly built adapter, so clicks act on rows from
                        // the latest load.
                        adapter_sthalPahaniKame.setOnItemClickListener(new Adapter_SthalPahaniKame.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // getApprove is a three-state Boolean; null, true and false each
                                // open the update screen with the same five extras, so the screen
                                // chosen does not depend on this flag.
                                Boolean ActionTaken=pojo_visitedWork.getApprove();
                                String Status=pojo_visitedWork.getStatus();

                                // Testing null first means the unboxing comparisons
                                // ActionTaken==true and ActionTaken==false below are only reached
                                // with a non-null value and cannot throw.
                                if(ActionTaken==null){

                                     int Work_Id=pojo_visitedWork.getWorkId();
                                     int SiteVisit_Id=pojo_visitedWork.getVisitId();
                                     int WorkLevel_Id=pojo_visitedWork.getLevelId();

                                     // The extras are WorkId_Flag, WorkLevelId_Flag,
                                     // SiteVisitId_Flag, KamacheNav_Flag and Status_Flag; the name
                                     // is this screen's header value, while the three ids and the
                                     // status come from the clicked row.
                                     Intent intent=new Intent(Activity_TVisitedSite.this, Activity_TUpdateSiteVisit.class);
                                     Bundle b = new Bundle();
                                     b.putInt("WorkId_Flag", Work_Id);
                                     b.putInt("WorkLevelId_Flag", WorkLevel_Id);
                                     b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                     b.putString("KamacheNav_Flag", Kamache_Nav);
                                     b.putString("Status_Flag", Status);
                                     intent.putExtras(b);
                                     startActivity(intent);

                                }else if(ActionTaken==true){

                                    int Work_Id=pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id=pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id=pojo_visitedWork.getLevelId();

                                    Intent intent=new Intent(Activity_TVisitedSite.this, Activity_TUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag", Work_Id);
                                    b.putInt("WorkLevelId_Flag", WorkLevel_Id);
                                    b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                    b.putString("KamacheNav_Flag", Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);

                                }else if(ActionTaken==false){

                                    int Work_Id=pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id=pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id=pojo_visitedWork.getLevelId();

                                    Intent intent=new Intent(Activity_TVisitedSite.this, Activity_TUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag", Work_Id);
                                    b.putInt("WorkLevelId_Flag", WorkLevel_Id);
                                    b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                    b.putString("KamacheNav_Flag", Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);

                                }

                            }

                            @Override
                            public void onPhotoViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Each photo and video handler hands the stored path straight to
                                // ACTION_VIEW, so the device picks the app from the URI. A missing
                                // path and a link no app can open are each answered with a toast.
                                String PhotoLink = pojo_visitedWork.getPhotoPath();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_TVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent i =new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onPhotoTwoViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                String PhotoLink = pojo_visitedWork.getPhotoPath2();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_TVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent i =new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onPhotoThreeViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                String PhotoLink = pojo_visitedWork.getPhotoPath3();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_TVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent i =new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onPhotoFourViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                String PhotoLink = pojo_visitedWork.getPhotoPath4();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_TVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent i =new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onPhotoFiveViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                String PhotoLink = pojo_visitedWork.getPhotoPath5();
                                if (PhotoLink == null || PhotoLink.isEmpty()) {
                                    Toast.makeText(Activity_TVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent i =new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onVedioViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Same flow as the photo handlers above, reading getVideoPath
                                // instead of a photo path.
                                String VedioLink = pojo_visitedWork.getVideoPath();
                                if (VedioLink == null || VedioLink.isEmpty()) {
                                    Toast.makeText(Activity_TVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Intent i =new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(VedioLink));
                                try {
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }
                    else {
                        // Reached for both null and empty lists. It hides the list and shows the
                        // empty-data message.
                        progressDialog.dismiss();
                        rv_sthalpahanikame.setVisibility(View.GONE);
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }

                }
                @Override
                public void onFailure(Call<List<Pojo_VisitedWork>> call, Throwable t) {
                    // Network errors and bodies Retrofit cannot convert arrive here; the list
                    // keeps whatever the previous load showed.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TVisitedSite.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Reached when setup throws before the request is queued, for example a missing view
            // or a bad User_Id; dismissing is harmless even if the dialog was not yet shown.
            progressDialog.dismiss();
            Toast.makeText(Activity_TVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
