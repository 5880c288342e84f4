package com.galviza.zp_gadchirolipesaswqms.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_SiteVisitCount;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dashboard that each role opens after login. It shows the user's name and place from the
 * session, the four visit counts of getSiteVisitCount, a password change through the role's call
 * and logout. Each role's subclass reads its own session keys.
 */
public abstract class Activity_DashBoard extends AppCompatActivity {
    protected SessionManager sessionManager;
    protected ProgressDialog progressDialog;
    /** The logged-in user's id and role (1 village user, 2 taluka, 3 district), as the session holds them. */
    protected String User_Id, Role;
    TextView toolbar_title, txtview_name, txtview_place;
    TextView txtview_totalvisit, txtview_approvedvisit, txtview_rejectedvisit, txtview_pendingvisit;

    /** The role's own layout, which includes layout dash_board_common. */
    protected abstract int layoutId();

    /** Reads the role's session into User_Id and Role and returns {name, place}. */
    protected abstract String[] readSession();

    /** The role's own password change call. */
    protected abstract Call<Void> changePassword(UserServices service, String Password);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        try {
            sessionManager = new SessionManager(getApplicationContext());
            String[] details = readSession();

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("डॅशबोर्ड");

            txtview_name = findViewById(R.id.txtview_name);
            txtview_place = findViewById(R.id.txtview_place);
            txtview_name.setText(details[0]);
            txtview_place.setText(details[1]);

            txtview_totalvisit = findViewById(R.id.txtview_totalvisit);
            txtview_approvedvisit = findViewById(R.id.txtview_approvedvisit);
            txtview_rejectedvisit = findViewById(R.id.txtview_rejectedvisit);
            txtview_pendingvisit = findViewById(R.id.txtview_pendingvisit);

            findViewById(R.id.txtview_changepassword).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChangePasswordDialog();
                }
            });
            findViewById(R.id.txtview_logout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sessionManager.logoutUser();
                    finish();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Makes the entry with this id open the given screen. */
    protected void opens(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_DashBoard.this, screen));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSiteVisitCount();
    }

    /**
     * Asks for the four visit counts of this user in its role. A reply with no body leaves the
     * counts as they are.
     */
    public void getSiteVisitCount() {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_SiteVisitCount> call = service.getSiteVisitCount(Integer.parseInt(User_Id), Integer.parseInt(Role));
            call.enqueue(new Callback<Pojo_SiteVisitCount>() {
                @Override
                public void onResponse(Call<Pojo_SiteVisitCount> call, Response<Pojo_SiteVisitCount> response) {
                    Pojo_SiteVisitCount count = response.body();
                    if (count != null) {
                        txtview_totalvisit.setText(String.valueOf(count.getTotalVisit()));
                        txtview_approvedvisit.setText(String.valueOf(count.getApprovedVisit()));
                        txtview_rejectedvisit.setText(String.valueOf(count.getRejectedVisit()));
                        txtview_pendingvisit.setText(String.valueOf(count.getPendingVisit()));
                    }
                }

                @Override
                public void onFailure(Call<Pojo_SiteVisitCount> call, Throwable t) {
                    Toast.makeText(Activity_DashBoard.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the new password twice. An empty or mismatched entry is refused before any call.
     */
    public void showChangePasswordDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_changepassword);
        final EditText edtxt_newpassword = dialog.findViewById(R.id.edtxt_newpassword);
        final EditText edtxt_confirmpassword = dialog.findViewById(R.id.edtxt_confirmpassword);
        dialog.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Password = edtxt_newpassword.getText().toString().trim();
                if (Password.isEmpty()) {
                    Toast.makeText(Activity_DashBoard.this, "कृपया पासवर्ड भरा", Toast.LENGTH_SHORT).show();
                } else if (!Password.equals(edtxt_confirmpassword.getText().toString().trim())) {
                    Toast.makeText(Activity_DashBoard.this, "पासवर्ड जुळत नाही", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    changePassword(Password);
                }
            }
        });
        dialog.show();
    }

    public void changePassword(String Password) {
        try {
            progressDialog.show();
            changePassword(APIClient.getClient().create(UserServices.class), Password).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_DashBoard.this, response.isSuccessful() ? "पासवर्ड बदलला" : "पासवर्ड बदलला नाही", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_DashBoard.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
