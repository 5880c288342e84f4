/*
 * Collects a site visit and saves it through a chain of asynchronous Retrofit calls. Location
 * updates keep Latitude and Longitude current. Each chooser tap stores its index in MediaFlag and
 * opens the camera/gallery dialog. onActivityResult turns the returned request code back into that
 * index and fills media_path from camera_path or the picked Uri. Saving inserts the visit for its
 * VisitId, then uploadMedia walks media_path in index order, with then() starting each next call
 * only after the previous one succeeds. Subclasses reuse the layout and the helpers by overriding
 * readSession and setUpForm.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.galviza.zp_gadchirolipesaswqms.Activity.CameraFiles;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records a site visit of a work at a level (WorkId_Flag, WorkLevelId_Flag, KamacheNav_Flag): the
 * visit details, remarks, physical progress, the device's location, up to seven photos and one
 * video, each taken with the camera or picked from the gallery. Saving inserts the visit, uploads
 * each chosen file with the new VisitId as its description, stores the location of the photos and
 * of the video, and moves the work to the chosen level. The taluka manager's form
 * (Activity_TSiteVisit) reads another session; Activity_UUpdateSiteVisit shows a recorded visit in
 * the same layout.
 */
public class Activity_USiteVisit extends AppCompatActivity implements LocationListener {

    /** The choosers in lyt_media: seven photos, then the video. */
    static final int VIDEO = 7;
    /**
     * Request codes are the base plus the chooser index: 100–107 for the camera and 200–207 for
     * the gallery. onActivityResult recovers the index as requestCode % 100, so indices must stay
     * below 100. For example, a gallery pick for photo 3 is 200 + 2 = 202, and 202 % 100 = 2.
     */
    static final int CAMERA = 100, GALLERY = 200;

    ProgressDialog progressDialog;
    TextView toolbar_title, txtview_kamachenav, txtview_location, txtview_status;
    EditText edtxt_visittapshil, edtxt_shera, edtxt_bhautikpragati;
    LinearLayout lyt_media;
    LocationManager locationManager;
    protected String User_Id, User_Name;
    protected int Role_Id;
    String Kamache_Nav;
    /**
     * Both stay empty strings until the first fix reaches onLocationChanged, and saveSiteVisit
     * refuses to save while Latitude is empty.
     */
    String Latitude = "", Longitude = "";
    /**
     * MediaFlag is the chooser index (0–7) last tapped. The dialog's buttons read it when clicked
     * to pick the intent type and the request code.
     */
    int Work_Id, WorkLevel_Id, MediaFlag;
    /** The chosen files, by chooser; null where nothing is chosen. */
    String[] media_path = new String[VIDEO + 1];
    /** The file of the app that the camera writes its full-size photo into, made as each capture starts. */
    String camera_path;

    /** Reads the id, name and role of the signed-in user into User_Id, User_Name and Role_Id. */
    protected void readSession(SessionManager sessionManager) {
        HashMap<String, String> user = sessionManager.getUserDetails();
        // The session keys are "User_Id", "UName" and "RoleId".
        setUser(user.get("User_Id"), user.get("UName"), user.get("RoleId"));
    }

    protected void setUser(String Id, String Name, String RoleId) {
        User_Id = Id;
        User_Name = Name;
        // A missing or non-numeric role throws NumberFormatException here, which the try in
        // onCreate turns into a toast.
        Role_Id = Integer.parseInt(RoleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_site_visit);
        // Any failure in this block, such as absent extras leaving b null, only shows a toast, and
        // the screen stays set up as far as it got.
        try {
            readSession(new SessionManager(getApplicationContext()));
            Bundle b = getIntent().getExtras();
            // getInt gives 0 when the extra is absent.
            Work_Id = b.getInt("WorkId_Flag");
            WorkLevel_Id = b.getInt("WorkLevelId_Flag");
            Kamache_Nav = b.getString("KamacheNav_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            initToolBar("स्थळ पाहणी");

            txtview_kamachenav = findViewById(R.id.txtview_kamachenav);
            txtview_kamachenav.setText(Kamache_Nav);
            edtxt_visittapshil = findViewById(R.id.edtxt_visittapshil);
            edtxt_shera = findViewById(R.id.edtxt_shera);
            edtxt_bhautikpragati = findViewById(R.id.edtxt_bhautikpragati);
            txtview_location = findViewById(R.id.txtview_location);
            lyt_media = findViewById(R.id.lyt_media);
            txtview_status = findViewById(R.id.txtview_status);
            // Runs last because it needs the views found above.
            setUpForm();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The recording form: the media choosers, saving, and the device's location. */
    protected void setUpForm() {
        // Adds VIDEO + 1 = 8 choosers in index order, so chooser i is the child that
        // onActivityResult later finds with getChildAt(i).
        for (int i = 0; i <= VIDEO; i++) {
            // A final copy of the loop index, so each listener keeps its own value.
            final int which = i;
            addMediaView(lyt_media, mediaLabel(i) + " : निवडा", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaFlag = which;
                    SelectMedia_Dialog();
                }
            });
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSiteVisit();
            }
        });

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With the permission already granted, updates start at once. Otherwise fine location,
        // coarse location and camera are requested with code 1, and onRequestPermissionsResult
        // starts updates later.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA}, 1);
        }
    }

    void initToolBar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Index 0 gives "फोटो 1", index 6 gives "फोटो 7", and VIDEO gives the video label.
     */
    static String mediaLabel(int i) {
        return i == VIDEO ? "व्हिडिओ" : "फोटो " + (i + 1);
    }

    /** Adds a tappable line to the media list (a chooser here, a link on the visit's own screen). */
    static TextView addMediaView(LinearLayout parent, String text, View.OnClickListener listener) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setPadding(0, 12, 0, 12);
        view.setTextColor(parent.getResources().getColor(R.color.primary));
        view.setOnClickListener(listener);
        parent.addView(view);
        return view;
    }

    // ------------------------------------------------------------------ location

    void startLocation() {
        try {
            // Tries GPS first, then network. The cached fix of each enabled provider is shown at
            // once, so the network fix, coming second, replaces the GPS one. Both providers then
            // report every 5000 ms with no minimum distance, and whichever reports last sets the
            // location.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                    locationManager.requestLocationUpdates(provider, 5000, 0, this);
                }
            }
        } catch (SecurityException e) {
            // Thrown when location permission is missing at the time of the call.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; in the request made by setUpForm that is
        // ACCESS_FINE_LOCATION. The request code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            Toast.makeText(this, "स्थान (GPS) परवानगी आवश्यक आहे", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Kept as text, for example 19.5 becomes "19.5", and sent in that form by the save calls.
        Latitude = String.valueOf(location.getLatitude());
        Longitude = String.valueOf(location.getLongitude());
        txtview_location.setText("स्थान : " + Latitude + ", " + Longitude);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates to this destroyed activity. locationManager is still null if onCreate
        // failed before setUpForm ran.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    // ------------------------------------------------------------------ photos and video

    /** Camera or gallery for the chooser picked by MediaFlag. */
    public void SelectMedia_Dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);
        dialog.findViewById(R.id.layout_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Camera: video capture for the video chooser and still-image capture for the
                // others, with request code CAMERA plus the index.
                startMediaActivity(new Intent(MediaFlag == VIDEO ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE),
                        CAMERA + MediaFlag);
            }
        });
        dialog.findViewById(R.id.layout_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(MediaFlag == VIDEO ? "video/*" : "image/*");
                // Gallery: ACTION_PICK limited to video or image MIME types and wrapped in a
                // system chooser, with request code GALLERY plus the index.
                startMediaActivity(Intent.createChooser(intent, getText(R.string.choose_file)), GALLERY + MediaFlag);
            }
        });
        dialog.show();
    }

    void startMediaActivity(Intent intent, int requestCode) {
        try {
            // Only still-image capture gets EXTRA_OUTPUT, so only photos are written to
            // camera_path. A captured video comes back as a Uri in the result.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            }
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Catches an IOException from creating the camera file, or a failure to start the
            // activity.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** For the camera: a new file from CameraFiles, its path kept in camera_path. */
    Uri getCameraUri() throws IOException {
        File file = CameraFiles.newFile(this);
        // Overwritten each time a capture starts, so it always names the most recent photo
        // request.
        camera_path = file.getAbsolutePath();
        return CameraFiles.uriFor(this, file);
    }

    /**
     * A camera photo is the full-size file the camera wrote into camera_path; a video or a gallery
     * pick arrives as a content Uri, whose file's path is read from the media DATA column. A
     * cancelled result keeps the earlier choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and codes below 100, leave media_path unchanged.
        if (resultCode != RESULT_OK || requestCode < CAMERA) {
            return;
        }
        try {
            // For example, 107 (video capture) gives 7, and 203 (gallery, photo 4) gives 3.
            int which = requestCode % 100;
            // Only codes 100–106 take camera_path. Code 107, video capture, takes the else branch
            // and reads the Uri from data.
            if (requestCode < GALLERY && which != VIDEO) {
                media_path[which] = camera_path;
            } else {
                // A null data or an unreadable Uri throws here and is shown as a toast, leaving
                // the slot as it was.
                media_path[which] = getRealPath(data.getData());
            }
            ((TextView) lyt_media.getChildAt(which)).setText(mediaLabel(which) + " : " + new File(media_path[which]).getName());
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    String getRealPath(Uri uri) {
        // Asks only for the DATA column. If the query returns null or no row, moving on throws,
        // and onActivityResult catches the error.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        cursor.close();
        return path;
    }

    // ------------------------------------------------------------------ save

    /** Whether the details, remarks and progress are filled; names the first one missing. */
    boolean formFilled() {
        // missing[i] names fields[i]. Only the first empty field is reported, and text made only
        // of spaces counts as empty because of trim().
        String[] missing = {"कृपया भेटीचा तपशील भरा", "कृपया शेरा भरा", "कृपया भौतिक प्रगती भरा"};
        EditText[] fields = {edtxt_visittapshil, edtxt_shera, edtxt_bhautikpragati};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getText().toString().trim().isEmpty()) {
                Toast.makeText(this, missing[i], Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** Saves the form once it is filled and the location is known. */
    public void saveSiteVisit() {
        // Pragati is parsed with Double.parseDouble below. Non-numeric progress throws
        // NumberFormatException there, and the catch dismisses the dialog and shows the message.
        final String Tapshil = edtxt_visittapshil.getText().toString().trim();
        final String Shera = edtxt_shera.getText().toString().trim();
        String Pragati = edtxt_bhautikpragati.getText().toString().trim();
        if (!formFilled()) {
            return;
        }
        // Only Latitude is checked, because onLocationChanged always sets both values together.
        if (Latitude.isEmpty()) {
            Toast.makeText(this, "कृपया स्थान (GPS) मिळेपर्यंत थांबा", Toast.LENGTH_SHORT).show();
        } else {
            try {
                progressDialog.show();
                UserServices userService = APIClient.getClient().create(UserServices.class);
                // Sends the device as manufacturer and model joined by a space, and User_Id
                // converted to int.
                userService.insertSiteVisit(Work_Id, WorkLevel_Id, 0, Tapshil, Latitude, Longitude, Shera,
                        Build.MANUFACTURER + " " + Build.MODEL, User_Name, Role_Id, Integer.parseInt(User_Id),
                        Double.parseDouble(Pragati)).enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        // The body is the new VisitId. Retrofit gives a null body for an
                        // unsuccessful response, so that case also ends with the "not saved"
                        // toast.
                        if (response.body() != null) {
                            // The progress dialog stays up while the upload chain runs; the chain
                            // dismisses it at its end or on the first failure.
                            uploadMedia(0, String.valueOf(response.body()));
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USiteVisit.this, "स्थळ पाहणी जतन झाली नाही", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_USiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploads the chosen files from chooser `which` on, one after another, each with the VisitId
     * as its description; a refused upload stops the chain. After the last one the location of the
     * photos and of the video is stored and the work moves to the visit's level.
     */
    void uploadMedia(final int which, final String VisitId) {
        final UserServices service = APIClient.getClient().create(UserServices.class);
        // which > VIDEO means all eight slots are done.
        if (which > VIDEO) {
            boolean photos = false;
            // photos is true if any of slots 0–6 holds a file.
            for (int i = 0; i < VIDEO; i++) {
                photos |= media_path[i] != null;
            }
            // Builds the tail of the chain backwards: the level update runs last, the video
            // location call before it, and the photo location call first. Each step is passed to
            // then() as its next step.
            final Runnable level = new Runnable() {
                @Override
                public void run() {
                    then(service.update_WorkLevel(Work_Id, WorkLevel_Id), new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USiteVisit.this, "स्थळ पाहणी जतन झाली", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            };
            // Without a video, the chain goes straight from photos to the level update.
            final Runnable video = media_path[VIDEO] == null ? level : new Runnable() {
                @Override
                public void run() {
                    then(service.insertSiteVisitVedioDetails(VisitId, Latitude, Longitude), level);
                }
            };
            // For example, with photos 1 and 3 and no video, the calls are the photo location call
            // and then the level update. With nothing chosen, only the level update runs.
            if (photos) {
                then(service.insertSiteVisitPhotoDetails(VisitId, Latitude, Longitude), video);
            } else {
                video.run();
            }
        } else if (media_path[which] == null) {
            // An empty slot is skipped by recursing at once; there are at most eight such steps.
            uploadMedia(which + 1, VisitId);
        } else {
            File file = new File(media_path[which]);
            // Every file, the video included, is sent under the form field "photo", with the
            // VisitId as a text/plain part.
            MultipartBody.Part part = MultipartBody.Part.createFormData("photo", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), VisitId);
            Call<ResponseBody> call;
            // Each slot has its own endpoint. The default case is slot 7, the video, because only
            // indices 0–7 reach here.
            switch (which) {
                case 0: call = service.uploadImage(part, description); break;
                case 1: call = service.uploadImageTwo(part, description); break;
                case 2: call = service.uploadImageThree(part, description); break;
                case 3: call = service.uploadImageFour(part, description); break;
                case 4: call = service.uploadImageFive(part, description); break;
                case 5: call = service.uploadImageSix(part, description); break;
                case 6: call = service.uploadImageSeven(part, description); break;
                default: call = service.uploadVedio(part, description);
            }
            // The next slot starts only after this upload succeeds, so uploads run one at a time
            // in index order.
            then(call, new Runnable() {
                @Override
                public void run() {
                    uploadMedia(which + 1, VisitId);
                }
            });
        }
    }

    /** Runs next when the call succeeds; otherwise shows the status or the error and stops. */
    <T> void then(Call<T> call, final Runnable next) {
        // On success, then() leaves the progress dialog up and next must dismiss it. On a non-2xx
        // reply it shows the bare HTTP status, for example "500".
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    next.run();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USiteVisit.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Activity_USiteVisit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
