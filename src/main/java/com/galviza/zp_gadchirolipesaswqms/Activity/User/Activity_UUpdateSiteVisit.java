/*
 * Reuses the new-visit screen to show one saved visit. Its setUpForm replaces the parent's, so no
 * choosers are built and no location updates start. It runs from the parent's onCreate once the
 * session and extras are read. getSiteVisitDetails fetches the visit and showVisit fills the form
 * and decides which fields and buttons the user gets. Save and approve go through the inherited
 * then(), and approve reloads the visit when it succeeds.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_SiteVisitMahiti;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One recorded visit (SiteVisitId_Flag, with WorkId_Flag, WorkLevelId_Flag, KamacheNav_Flag and
 * Status_Flag), loaded with getSiteVisitDetails: its details, remarks, progress, location and
 * media. The user who recorded it may change the details, remarks and progress until it is
 * approved; a taluka or district manager (Activity_TUpdateSiteVisit, Activity_JUpdateSiteVisit)
 * approves it in their own name. An approved visit is read-only.
 */
public class Activity_UUpdateSiteVisit extends Activity_USiteVisit {

    /**
     * SiteVisit_Id is the key for the fetch, update and approve calls.
     */
    int SiteVisit_Id;

    @Override
    protected void setUpForm() {
        SiteVisit_Id = getIntent().getExtras().getInt("SiteVisitId_Flag");
        // The status passed in is shown until showVisit replaces it with the fetched one.
        txtview_status.setText(getIntent().getExtras().getString("Status_Flag"));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSiteVisit();
            }
        });
        findViewById(R.id.btn_approve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                // The approval is recorded under the session's name and id. The approve step does
                // not dismiss the dialog on success; the reload shows it again and dismisses it on
                // the response.
                then(APIClient.getClient().create(UserServices.class).Approve_SiteVisit(SiteVisit_Id, User_Name,
                        Integer.parseInt(User_Id)), new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Activity_UUpdateSiteVisit.this, "स्थळ पाहणी मंजूर झाली", Toast.LENGTH_SHORT).show();
                        getSiteVisitDetails();
                    }
                });
            }
        });
        // The media list stays empty until the visit arrives, because the parent's choosers are
        // never added.
        getSiteVisitDetails();
    }

    public void getSiteVisitDetails() {
        try {
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            userService.getSiteVisitDetails(SiteVisit_Id).enqueue(new Callback<Pojo_SiteVisitMahiti>() {
                @Override
                public void onResponse(Call<Pojo_SiteVisitMahiti> call, Response<Pojo_SiteVisitMahiti> response) {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        showVisit(response.body());
                    } else {
                        Toast.makeText(Activity_UUpdateSiteVisit.this, "माहिती उपलब्ध नाही", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Pojo_SiteVisitMahiti> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpdateSiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    void showVisit(Pojo_SiteVisitMahiti visit) {
        // The visit is the user's own when its flag equals the session role and its userId, as
        // text, equals User_Id. For example, flag 1 with userId 25 matches role 1 with "25".
        boolean own = visit.flag == Role_Id && String.valueOf(visit.userId).equals(User_Id);
        // Editing needs the user's own visit that is not yet approved.
        boolean editable = own && !visit.isApprove;
        txtview_status.setText(visit.isApprove ? "मंजूर : " + visit.approvedDate : visit.getStatus());
        edtxt_visittapshil.setText(visit.getvIsitTapshil());
        edtxt_shera.setText(visit.getShera());
        edtxt_bhautikpragati.setText(String.valueOf(visit.getBhautikPragati()));
        for (EditText field : new EditText[]{edtxt_visittapshil, edtxt_shera, edtxt_bhautikpragati}) {
            field.setEnabled(editable);
        }
        // The form now holds the recorded location, so updateSiteVisit sends that location back,
        // not the device's.
        Latitude = visit.getLatitude();
        Longitude = visit.getLongitude();
        txtview_location.setText("स्थान : " + Latitude + ", " + Longitude);
        findViewById(R.id.btn_save).setVisibility(editable ? View.VISIBLE : View.GONE);
        // Any role other than 1 sees the approve button while the visit is unapproved, whether or
        // not the visit is their own.
        findViewById(R.id.btn_approve).setVisibility(Role_Id != 1 && !visit.isApprove ? View.VISIBLE : View.GONE);

        // Clears first, so reloading after an approval does not duplicate the links.
        lyt_media.removeAllViews();
        // shown[i] and paths[i] line up with mediaLabel(i): indices 0–6 are photos and 7 is the
        // video.
        boolean[] shown = {visit.isPhoto, visit.isPhoto2, visit.isPhoto3, visit.isPhoto4, visit.isPhoto5, visit.isPhoto6,
                visit.isPhoto7, visit.isVideo};
        String[] paths = {visit.getPhotoPath(), visit.getPhotoPath2(), visit.getPhotoPath3(), visit.getPhotoPath4(),
                visit.getPhotoPath5(), visit.getPhotoPath6(), visit.getPhotoPath7(), visit.getVideoPath()};
        for (int i = 0; i <= VIDEO; i++) {
            if (shown[i]) {
                final String link = paths[i];
                addMediaView(lyt_media, mediaLabel(i) + " : पहा", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored path is parsed as given into a Uri and handed to whatever app
                        // handles viewing it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                });
            }
        }
    }

    public void updateSiteVisit() {
        // Uses the same validation as a new visit.
        if (!formFilled()) {
            return;
        }
        try {
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // Sends 0 in the same position as insertSiteVisit. Non-numeric progress throws before
            // the call, and the catch dismisses the dialog.
            then(userService.update_SiteVisit(SiteVisit_Id, Work_Id, WorkLevel_Id, 0,
                    edtxt_visittapshil.getText().toString().trim(), Latitude, Longitude,
                    edtxt_shera.getText().toString().trim(), Role_Id, Integer.parseInt(User_Id),
                    Double.parseDouble(edtxt_bhautikpragati.getText().toString().trim())), new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpdateSiteVisit.this, "स्थळ पाहणी बदलली", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
