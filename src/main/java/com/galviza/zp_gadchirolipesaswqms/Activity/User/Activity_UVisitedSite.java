/*
 * Lists the site-visit records for one work, using the work id and name passed in the intent and
 * the user id and role from the session, in a RecyclerView with pull-to-refresh. Tapping a record
 * opens Activity_UUpdateSiteVisit with that record's work, level and visit ids, this screen's work
 * name and the record's status, and the photo and video buttons open their links through
 * ACTION_VIEW. onCreate reads the session and extras, builds the progress dialog and sets up the
 * toolbar and refresh listener, then getSthalPahaniKame runs once at start and again on each
 * swipe. Each load builds a new adapter and click listener, which replace the previous ones only
 * when a non-empty list arrives.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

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

public class Activity_UVisitedSite extends AppCompatActivity
{
    private RecyclerView rv_sthalpahanikame;
    private Adapter_SthalPahaniKame adapter_sthalPahaniKame;
    /**
     * Null until the first successful reply; reassigned on every load, even when the body is null.
     */
    List<Pojo_VisitedWork> pojo_visitedWorks =null;
    SessionManager sessionManager;
    String User_Id,Dept_Id;
    TextView toolbar_title;
    String Vasti_Name,Kamache_Nav;
    /**
     * RoleId is parsed from the session string, so a missing or non-numeric role throws before the
     * dialog is built and the catch below skips the rest of setup. Work_Id comes from the intent
     * and is 0 when the key is absent.
     */
    int RoleId,Work_Id;
    TextView txtview_kamachenav,textview_Emptydata;
    int Form_Flag;
    ProgressDialog progressDialog;
    SwipeRefreshLayout swipe_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_visited_site);
        try
        {
            sessionManager=new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id=user.get("User_Id");
            RoleId=Integer.parseInt(user.get("RoleId"));

            // getExtras() is null when the activity was started without extras; the exception then
            // lands in the catch below and no load starts.
            Bundle b = getIntent().getExtras();
            Work_Id = b.getInt("WorkId_Flag");
            // Kamache_Nav is shown in the header and is also forwarded on every tap, whatever
            // record was tapped.
            Kamache_Nav = b.getString("KamacheNav_Flag");

            // The dialog has to exist before the first load, since getSthalPahaniKame shows it and
            // its callbacks, its catch and onDestroy dismiss it.
            progressDialog = new ProgressDialog(Activity_UVisitedSite.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_kamachenav=findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText("कामाचे / कार्यक्रमाचे नाव : "+Kamache_Nav);

            initToolBar();

            swipe_container = findViewById(R.id.swipe_container);
            // The refresh listener is registered before the first load, so a swipe during that
            // load starts a second request alongside it.
            swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    // The swipe spinner is cleared at once, and the progress dialog shows the
                    // reload.
                    swipe_container.setRefreshing(false);
                    getSthalPahaniKame();
                }
            });
            getSthalPahaniKame();
        }
        catch (Exception e)
        {
            Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    // A load still in flight would leave its dialog showing over the destroyed screen, and its late
    // reply would dismiss a detached window; the dialog is dismissed here instead.
    @Override
    protected void onDestroy()
    {
        // The null check covers the case where onCreate threw before the dialog was built, for
        // example on a bad RoleId.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
    public void initToolBar()
    {
        try
        {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("स्थळ पाहणी कामे / कार्यक्रम");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        catch (Exception e)
        {
            Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes the screen like the back key; any other item shows its title in a
        // toast and is passed on to the superclass.
        int id = item.getItemId();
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
     * Looks up the list views and installs a fresh LinearLayoutManager on every call, shows the
     * dialog, then enqueues the request. The visibility of the list and of the empty-data text is
     * decided only inside the reply.
     */
    public void getSthalPahaniKame()
    {
        try
        {
            rv_sthalpahanikame = findViewById(R.id.rv_sthalpahanikame);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_sthalpahanikame.setLayoutManager(new LinearLayoutManager(Activity_UVisitedSite.this));
            rv_sthalpahanikame.setHasFixedSize(true);
            rv_sthalpahanikame.setNestedScrollingEnabled(false);

            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // User_Id is parsed here, so a missing or non-numeric value throws before the request
            // is sent and is answered by the catch at the end of this method.
            Call call = userService.getSiteVisitWork(Work_Id,Integer.parseInt(User_Id),RoleId);
            call.enqueue(new Callback()
            {
                @Override
                public void onResponse(Call call, Response response)
                {
                    progressDialog.dismiss();
                    // A non-2xx response has no body; its code is shown and the list left as it
                    // was, rather than told empty.
                    if (!response.isSuccessful())
                    {
                        Toast.makeText(Activity_UVisitedSite.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The raw Call and Callback types are why the body is cast here.
                    pojo_visitedWorks = (List<Pojo_VisitedWork>) response.body();
                    // The adapter is created before the emptiness check but attached only in the
                    // non-empty branch; an empty reply leaves the previous adapter set on the
                    // hidden list.
                    adapter_sthalPahaniKame = new Adapter_SthalPahaniKame(getApplicationContext(), pojo_visitedWorks);
                    if (pojo_visitedWorks != null && !pojo_visitedWorks.isEmpty())
                    {
                        progressDialog.dismiss();
                        rv_sthalpahanikame.setVisibility(View.VISIBLE);
                        textview_Emptydata.setVisibility(View.GONE);
                        rv_sthalpahanikame.setAdapter(adapter_sthalPahaniKame);
                        adapter_sthalPahaniKame.setOnItemClickListener(new Adapter_SthalPahaniKame.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Pojo_VisitedWork pojo_visitedWork, int position)
                            {
                                // getApprove returns a Boolean with three states: null, true and
                                // false. Each branch below starts Activity_UUpdateSiteVisit with
                                // the same extras, so the approval value does not change where a
                                // tap leads.
                                Boolean ActionTaken = pojo_visitedWork.getApprove();
                                String Status = pojo_visitedWork.getStatus();

                                // Testing for null first keeps the unboxing in the following
                                // else-if conditions from throwing a NullPointerException.
                                if (ActionTaken==null)
                                {
                                    // This local Work_Id shadows the field and holds the tapped
                                    // record's own work id.
                                    int Work_Id = pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id = pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id = pojo_visitedWork.getLevelId();
                                    Intent intent = new Intent(Activity_UVisitedSite.this, Activity_UUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag", Work_Id);
                                    b.putInt("WorkLevelId_Flag", WorkLevel_Id);
                                    b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                    // The work name sent on is this screen's Kamache_Nav, not a
                                    // value read from the record.
                                    b.putString("KamacheNav_Flag", Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                                else if (ActionTaken)
                                {
                                    int Work_Id = pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id = pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id = pojo_visitedWork.getLevelId();
                                    Intent intent = new Intent(Activity_UVisitedSite.this, Activity_UUpdateSiteVisit.class);
                                    Bundle b = new Bundle();
                                    b.putInt("WorkId_Flag", Work_Id);
                                    b.putInt("WorkLevelId_Flag", WorkLevel_Id);
                                    b.putInt("SiteVisitId_Flag", SiteVisit_Id);
                                    b.putString("KamacheNav_Flag", Kamache_Nav);
                                    b.putString("Status_Flag", Status);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                                else if (!ActionTaken)
                                {
                                    int Work_Id = pojo_visitedWork.getWorkId();
                                    int SiteVisit_Id = pojo_visitedWork.getVisitId();
                                    int WorkLevel_Id = pojo_visitedWork.getLevelId();
                                    Intent intent = new Intent(Activity_UVisitedSite.this, Activity_UUpdateSiteVisit.class);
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
                            public void onPhotoViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position)
                            {
                                // Each photo button and the video button hand their own path field
                                // to ACTION_VIEW. These handlers run after getSthalPahaniKame has
                                // returned, outside its try block, so a missing path and a link no
                                // app can open are each answered with a toast here.
                                String PhotoLink = pojo_visitedWork.getPhotoPath();
                                if (PhotoLink == null || PhotoLink.isEmpty())
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                // Uri.parse does not check its input, so a malformed link still
                                // reaches startActivity; if no app can handle it, the resulting
                                // exception is caught and shown as a toast.
                                i.setData(Uri.parse(PhotoLink));
                                try
                                {
                                    startActivity(i);
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoTwoViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // This handler makes the same checks as the first photo button,
                                // but reads the second photo path.
                                String PhotoLink = pojo_visitedWork.getPhotoPath2();
                                if (PhotoLink == null || PhotoLink.isEmpty())
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try
                                {
                                    startActivity(i);
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoThreeViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Same handling again, reading the third photo path; a null or
                                // empty path shows the fixed message and opens nothing.
                                String PhotoLink = pojo_visitedWork.getPhotoPath3();
                                if (PhotoLink == null || PhotoLink.isEmpty())
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try
                                {
                                    startActivity(i);
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoFourViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Same handling again, reading the fourth photo path.
                                String PhotoLink = pojo_visitedWork.getPhotoPath4();
                                if (PhotoLink == null || PhotoLink.isEmpty())
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try
                                {
                                    startActivity(i);
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPhotoFiveViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position) {

                                // Same handling again, reading the fifth photo path.
                                String PhotoLink = pojo_visitedWork.getPhotoPath5();
                                if (PhotoLink == null || PhotoLink.isEmpty())
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(PhotoLink));
                                try
                                {
                                    startActivity(i);
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onVedioViewClick(View view, Pojo_VisitedWork pojo_visitedWork, int position)
                            {
                                // The video link is passed to ACTION_VIEW in the same way as the
                                // photo paths, so whichever installed app resolves the URI plays
                                // it.
                                String VedioLink = pojo_visitedWork.getVideoPath();
                                if (VedioLink == null || VedioLink.isEmpty())
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(VedioLink));
                                try
                                {
                                    startActivity(i);
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    else
                    {
                        progressDialog.dismiss();
                        // The RecyclerView is hidden but keeps any adapter from an earlier load,
                        // so a later non-empty reply replaces it when shown again.
                        rv_sthalpahanikame.setVisibility(View.GONE);
                        // The empty-data text replaces the list for a null body as well as for an
                        // empty list; a non-2xx reply returned above.
                        textview_Emptydata.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t)
                {
                    // On a network or conversion failure the dialog is closed, the list keeps what
                    // it showed before, and only the throwable's message appears.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UVisitedSite.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e)
        {
            // This catch handles only exceptions thrown before or during enqueue, such as a bad
            // User_Id; it dismisses the dialog shown earlier in this method and reports the
            // message.
            progressDialog.dismiss();
            Toast.makeText(Activity_UVisitedSite.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
