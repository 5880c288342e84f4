/*
 * Runs the login screen, where three role tabs set the Role field to 1, 2 or 3. The login button
 * checks the inputs and sends the trimmed username and password to the login endpoint for that
 * role. A non-null response body stores that role's SessionManager login and detail values, then
 * opens that role's dashboard. If onCreate finds a stored login flag, it starts the matching
 * dashboard straight away. Two searchable list dialogs load tahsils and then gram panchayats, and
 * the second request uses the Tahsil_Id picked in the first. At start-up the installed version
 * code is sent to the server, and its reply can raise a blocking update or work-in-progress
 * dialog.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak.Activity_JDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak.Activity_TDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Activity.User.Activity_UDashBoard;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_GMPT;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Tahsil;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_AppDetails;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GMPT;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JilhaVyavsthapak;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Tahsil;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TalukaVyavsthapak;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_User;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Login extends AppCompatActivity {
    /**
     * Each picker dialog opens and assigns this field again, along with edtxt_search,
     * txtview_searchtitle and alert, so response callbacks always use the views of the most
     * recently opened picker.
     */
    ListView listview;
    EditText edtxt_search;
    /**
     * Set only inside the three login methods, from the trimmed field text, just before the
     * request is built.
     */
    String UserName, Password;
    EditText edtxt_username, edtxt_password;
    TextView btn_login;
    SessionManager sessionManager;
    /**
     * Created once in onCreate and reused. The login click shows it, and either a failed
     * Validation or the first statement of each login callback dismisses it.
     */
    ProgressDialog progressDialog;
    TextView txtview_selectgp, txtview_selectps, txtview_searchtitle;
    /**
     * The picker dialog created last. Its item click handler cancels it after storing the
     * selection.
     */
    AlertDialog alert;
    /**
     * Both stay 0 until a row is picked. getGMPT sends Tahsil_Id, so before any tahsil is chosen
     * the gram panchayat request goes out with 0.
     */
    int Tahsil_Id, GMPT_Id;
    Adapter_Tahsil adapter_tahsil;
    Adapter_GMPT adapter_gmpt;

    TextView txtview_hideshow, txtview_devlopedby;
    ImageView img_gif;

    TextView txtview_gramsevak, txtview_talukavyavsthapak, txtview_jilhavyavsthapak;
    /**
     * Starts at 1, which matches the gram sevak tab. The three tab handlers set it to 1, 2 or 3,
     * and the login click picks the login method from it.
     */
    int Role=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__login);

        // One try block wraps all the setup. An exception shows a toast and skips every step after
        // the line that threw, including the listener wiring.
        try {
            sessionManager = new SessionManager(getApplicationContext());
            // These three checks are independent. finish() only marks the activity to close and
            // does not return, so the setup below still runs after a redirect.
            if (sessionManager.isLoggedIn()) {
                Intent intent = new Intent(Activity_Login.this, Activity_UDashBoard.class);
                startActivity(intent);
                finish();
            }
            if (sessionManager.isTVLoggedIn()) {
                Intent intent = new Intent(Activity_Login.this, Activity_TDashBoard.class);
                startActivity(intent);
                finish();
            }
            if (sessionManager.isJVLoggedIn()) {
                Intent intent = new Intent(Activity_Login.this, Activity_JDashBoard.class);
                startActivity(intent);
                finish();
            }

            // Built once here, ahead of every path that calls show or dismiss on it.
            progressDialog = new ProgressDialog(Activity_Login.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");


            txtview_selectps = findViewById(R.id.txtview_selectps);
            // Tapping the taluka field opens the tahsil picker. A pick there writes the name back
            // into this view.
            txtview_selectps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTahsil();
                }
            });
            txtview_selectgp = findViewById(R.id.txtview_selectgp);
            // Opens the gram panchayat picker for whatever Tahsil_Id holds at the moment of the
            // tap.
            txtview_selectgp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getGMPT();
                }
            });



            txtview_gramsevak = findViewById(R.id.txtview_gramsevak);
            txtview_talukavyavsthapak = findViewById(R.id.txtview_talukavyavsthapak);
            txtview_jilhavyavsthapak = findViewById(R.id.txtview_jilhavyavsthapak);


            // Each tab handler gives its own view the solid background with white text, gives the
            // other two the outlined background with primary-colored text, and then stores its
            // role number. The three handlers differ only in which view they highlight and in the
            // value 1, 2 or 3.
            txtview_gramsevak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtview_gramsevak.setBackground(txtview_talukavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue_solid));
                    txtview_gramsevak.setTextColor(txtview_gramsevak.getResources().getColor(R.color.white));

                    txtview_talukavyavsthapak.setBackground(txtview_talukavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue));
                    txtview_talukavyavsthapak.setTextColor(txtview_gramsevak.getResources().getColor(R.color.primary));

                    txtview_jilhavyavsthapak.setBackground(txtview_jilhavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue));
                    txtview_jilhavyavsthapak.setTextColor(txtview_jilhavyavsthapak.getResources().getColor(R.color.primary));

                    Role=1;
                    Log.d("Role_Id", String.valueOf(Role));

                }
            });

            txtview_talukavyavsthapak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtview_talukavyavsthapak.setBackground(txtview_talukavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue_solid));
                    txtview_talukavyavsthapak.setTextColor(txtview_gramsevak.getResources().getColor(R.color.white));

                    txtview_gramsevak.setBackground(txtview_talukavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue));
                    txtview_gramsevak.setTextColor(txtview_gramsevak.getResources().getColor(R.color.primary));

                    txtview_jilhavyavsthapak.setBackground(txtview_jilhavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue));
                    txtview_jilhavyavsthapak.setTextColor(txtview_jilhavyavsthapak.getResources().getColor(R.color.primary));

                    Role=2;
                    Log.d("Role_Id", String.valueOf(Role));

                }
            });

            txtview_jilhavyavsthapak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtview_jilhavyavsthapak.setBackground(txtview_jilhavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue_solid));
                    txtview_jilhavyavsthapak.setTextColor(txtview_gramsevak.getResources().getColor(R.color.white));

                    txtview_gramsevak.setBackground(txtview_talukavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue));
                    txtview_gramsevak.setTextColor(txtview_gramsevak.getResources().getColor(R.color.primary));

                    txtview_talukavyavsthapak.setBackground(txtview_talukavyavsthapak.getResources().getDrawable(R.drawable.bg_textview_roundcorner_blue));
                    txtview_talukavyavsthapak.setTextColor(txtview_talukavyavsthapak.getResources().getColor(R.color.primary));

                    Role=3;
                    Log.d("Role_Id", String.valueOf(Role));

                }
            });
            // Runs before any click, so it always logs the starting value 1.
            Log.d("Role_Id=", String.valueOf(Role));


            edtxt_username = findViewById(R.id.edtxt_username);
            edtxt_password = findViewById(R.id.edtxt_password);
            img_gif = findViewById(R.id.img_gif);
            // img_gif is assigned on the line above, so setGif has a view to animate.
            setGif();

            txtview_devlopedby = findViewById(R.id.txtview_devlopedby);
            // Opens the developer page in whatever app handles ACTION_VIEW for web links.
            txtview_devlopedby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://vendor.example/pgeHome.aspx"));
                    startActivity(i);
                }
            });

            txtview_hideshow = findViewById(R.id.txtview_hideshow);
            txtview_hideshow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty password the tap does nothing. Otherwise the current label
                    // decides the action: "Show" removes the transformation so the text is visible
                    // and relabels the view "Hide", and any other label brings back masking and
                    // sets "Show". The first label comes from the layout.
                    if (edtxt_password.getText().toString().isEmpty() || edtxt_password.getText().toString().equals("")) {

                    } else {
                        if (txtview_hideshow.getText().toString().equals("Show")) {
                            txtview_hideshow.setText("Hide");
                            edtxt_password.setTransformationMethod(null);
                        } else {
                            txtview_hideshow.setText("Show");
                            edtxt_password.setTransformationMethod(new PasswordTransformationMethod());
                        }

                    }
                }
            });

            btn_login = findViewById(R.id.btn_login);
            btn_login.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The progress dialog is shown before validation. Validation dismisses it when
                    // a field is empty, and the chosen login method's callbacks dismiss it
                    // otherwise.
                    progressDialog.show();
                    // Role is only ever assigned 1, 2 or 3, so exactly one of these branches runs
                    // once validation passes.
                    if (Validation()) {
                        if (Role == 1) {
                            Login();
                        }

                        if (Role == 2) {
                            TalukaVyavsthapakLogin();
                        }
                        if (Role == 3) {
                            JilhaVyavsthapakLogin();
                        }


                    }
                }
            });
            // The version check runs last, and it runs even when a stored session has already
            // started a dashboard above.
            getAppDeatils();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.d("", e.getMessage());

        }


    }

    /**
     * Inflates listview_layout into an AlertDialog and shows it empty, then fills it when the
     * get_Tahsil(1) call returns. Choosing a row puts the tahsil name into txtview_selectps,
     * stores its id in Tahsil_Id, closes the dialog and blanks the gram panchayat label.
     */
    public void getTahsil() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater li = getLayoutInflater();
        View convertView = li.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        // The dialog appears before the request is even built, so the list stays empty until
        // onResponse sets the adapter.
        alert = alertDialog.create();
        txtview_searchtitle.setText("--Select Taluka (तालुका निवडा)-");
        alert.show();

        try {
            // The argument is fixed at 1 on every call.
            Call<List<Pojo_Tahsil>> call = APIClient.getClient().create(UserServices.class).get_Tahsil(1);
            call.enqueue(new Callback<List<Pojo_Tahsil>>() {
                @Override
                public void onResponse(Call<List<Pojo_Tahsil>> call, Response<List<Pojo_Tahsil>> response) {
                    // Retrofit leaves the body null for a non-2xx status, and that value is handed
                    // to the adapter as it is.
                    List<Pojo_Tahsil> spinnerModels = response.body();
                    adapter_tahsil = new Adapter_Tahsil(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_tahsil);
                    // Typing in the search box filters the adapter. Row positions then refer to
                    // the filtered items.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_tahsil.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // getItemAtPosition reads through the adapter, so the item returned is
                            // the visible filtered row and not the one at that index in the full
                            // list.
                            Pojo_Tahsil pojo_tahsil = (Pojo_Tahsil) parent.getItemAtPosition(position);
                            txtview_selectps.setText(pojo_tahsil.getTahsilName());
                            Tahsil_Id = pojo_tahsil.getTahsil_Id();
                            alert.cancel();
                            // The gram panchayat label is blanked because any earlier choice
                            // belonged to the previous tahsil.
                            txtview_selectgp.setText("");


                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Tahsil>> call, Throwable t) {
                    Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as getTahsil, but requests gram panchayats for the current Tahsil_Id.
     * A pick writes the name into txtview_selectgp and the id into GMPT_Id, then closes the
     * dialog.
     */
    public void getGMPT() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater li = getLayoutInflater();
        View convertView = li.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--Select GramPanchayat (ग्रामपंचायत निवडा)-");
        alert.show();

        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // Tahsil_Id is read here, when the call is built, so changing the tahsil later does
            // not change a request already in flight.
            Call<List<Pojo_GMPT>> call = userService.get_GP(Tahsil_Id);
            call.enqueue(new Callback<List<Pojo_GMPT>>() {
                @Override
                public void onResponse(Call<List<Pojo_GMPT>> call, Response<List<Pojo_GMPT>> response) {
                    List<Pojo_GMPT> spinnerModels = response.body();
                    // A null body from a failed status reaches the adapter unchanged, the same as
                    // in the tahsil picker.
                    adapter_gmpt = new Adapter_GMPT(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_gmpt);
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_gmpt.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads through the filtered adapter, so the id stored matches the row
                            // the user sees.
                            Pojo_GMPT pojo_gmpt = (Pojo_GMPT) parent.getItemAtPosition(position);
                            txtview_selectgp.setText(pojo_gmpt.getGramName());
                            GMPT_Id = pojo_gmpt.getGram_Id();
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_GMPT>> call, Throwable t) {
                    Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the username first and the password second, both trimmed, so a field holding only
     * spaces counts as empty. The first empty field dismisses the progress dialog, shows its
     * message and returns false. Only one message appears per tap.
     */
    public boolean Validation() {
        if (edtxt_username.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_Login.this, "कृपया युजरनेम भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edtxt_password.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_Login.this, "कृपया पासवर्ड भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Login for role 1. It checks the fields again, sends the login request asynchronously and
     * handles the result in callbacks. A null body shows "Unauthorized User". A body stores the
     * login flag and nine detail values, opens Activity_UDashBoard and finishes this screen.
     */
    public void Login() {
        try {
            if (Validation()) {
                try {
                    UserName = edtxt_username.getText().toString().trim();
                    Password = edtxt_password.getText().toString().trim();
                    UserServices service = APIClient.getClient().create(UserServices.class);
                    Call<Pojo_User> call = service.login(UserName, Password);
                    call.enqueue(new Callback<Pojo_User>() {
                        @Override
                        public void onResponse(Call<Pojo_User> call, Response<Pojo_User> response) {
                            // The dismiss comes first, so the progress dialog closes whichever
                            // branch follows.
                            progressDialog.dismiss();
                            // Retrofit returns a null body for any non-2xx status, so both
                            // rejected credentials and server errors end up here.
                            if (response.body()==null) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_Login.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                            } else {
                                progressDialog.dismiss();
                                int User_Id = response.body().getGramUserId();
                                String TahsilName = response.body().getTahsilName();
                                String GramName = response.body().getGramName();
                                // The numeric ids are turned into strings because the session
                                // methods take only String arguments. An id of 7, for example, is
                                // stored as "7".
                                String Tahsil_Id=String.valueOf(response.body().getTahsil_Id());
                                String GP_Id=String.valueOf(response.body().getGram_Id());
                                String Name= response.body().getName();
                                String Div_Id=String.valueOf(response.body().getDiv_Id());
                                String Dist_Id=String.valueOf(response.body().getDist_Id());


                                Log.d("GTName=", TahsilName + GramName);


                                // Role is always 1 when this runs, because only that value sends
                                // the click to Login, so the stored role string is "1".
                                sessionManager.createLoginSession(String.valueOf(User_Id));
                                sessionManager.createSessionforUser_Details(String.valueOf(User_Id), TahsilName, GramName,Tahsil_Id,GP_Id,Name,
                                        String.valueOf(Role),Div_Id,Dist_Id);

                                // finish() takes the login screen off the back stack, so Back from
                                // the dashboard does not return here. The field clearing runs on
                                // the closing activity.
                                Intent intent = new Intent(Activity_Login.this, Activity_UDashBoard.class);
                                startActivity(intent);
                                finish();
                                edtxt_username.setText("");
                                edtxt_password.setText("");

                            }
                        }

                        // Runs when the request fails at the network or conversion level and never
                        // gets an HTTP response. It shows the throwable's message.
                        @Override
                        public void onFailure(Call<Pojo_User> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    // Catches an exception thrown while the service or call is being built or
                    // queued, and closes the progress dialog that the click opened.
                    progressDialog.dismiss();
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        } catch (Exception e) {
            // The outer catch only shows a toast and does not dismiss the progress dialog.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Login for role 2, built the same way as Login but calling PSlogin. On success it stores the
     * user id, tahsil id, tahsil name, person name and Role "2" through the taluka session
     * methods, then opens Activity_TDashBoard.
     */
    public void TalukaVyavsthapakLogin() {
        try {
            if (Validation()) {
                try {
                    UserName = edtxt_username.getText().toString().trim();
                    Password = edtxt_password.getText().toString().trim();
                    UserServices service = APIClient.getClient().create(UserServices.class);
                    Call<Pojo_TalukaVyavsthapak> call = service.PSlogin(UserName, Password);
                    call.enqueue(new Callback<Pojo_TalukaVyavsthapak>() {
                        @Override
                        public void onResponse(Call<Pojo_TalukaVyavsthapak> call, Response<Pojo_TalukaVyavsthapak> response) {
                            progressDialog.dismiss();
                            if (response.body()==null) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_Login.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                            } else {
                                progressDialog.dismiss();
                                int User_Id = response.body().getPSUserId();
                                // The tahsil id is turned into a string for the session store, in
                                // the same way as the ids in Login.
                                String Taluka_Id = String.valueOf(response.body().getTahsil_Id());
                                String TalukaName = response.body().getTahsilName();
                                String Name = response.body().getName();


                                // These are separate session methods from the gram sevak path, so
                                // the taluka login flag that onCreate reads through isTVLoggedIn
                                // is written apart from the other roles.
                                sessionManager.createLoginSessionForTaluka(String.valueOf(User_Id));
                                sessionManager.createSessionforTVUser_Details(String.valueOf(User_Id), Taluka_Id, TalukaName,Name,
                                        String.valueOf(Role));

                                // As in Login, finishing here keeps Back from returning to the
                                // form.
                                Intent intent = new Intent(Activity_Login.this, Activity_TDashBoard.class);
                                startActivity(intent);
                                finish();
                                edtxt_username.setText("");
                                edtxt_password.setText("");

                            }
                        }

                        @Override
                        public void onFailure(Call<Pojo_TalukaVyavsthapak> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Login for role 3, built the same way but calling ZPlogin. On success it stores the user id,
     * district id, district name, person name and Role "3" through the district session methods,
     * then opens Activity_JDashBoard.
     */
    public void JilhaVyavsthapakLogin() {
        try {
            if (Validation()) {
                try {
                    UserName = edtxt_username.getText().toString().trim();
                    Password = edtxt_password.getText().toString().trim();
                    UserServices service = APIClient.getClient().create(UserServices.class);
                    Call<Pojo_JilhaVyavsthapak> call = service.ZPlogin(UserName, Password);
                    call.enqueue(new Callback<Pojo_JilhaVyavsthapak>() {
                        @Override
                        public void onResponse(Call<Pojo_JilhaVyavsthapak> call, Response<Pojo_JilhaVyavsthapak> response) {
                            progressDialog.dismiss();
                            if (response.body()==null) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_Login.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                            } else {
                                progressDialog.dismiss();
                                // The getters differ from the other two paths because the response
                                // is a different type.
                                int User_Id = response.body().getZPUserId();
                                String District_Id = String.valueOf(response.body().getDist_Id());
                                String DistrictName = response.body().getDistName();
                                String Name = response.body().getName();


                                // Written through the district-specific session methods, which
                                // keeps this login apart from the other two roles.
                                sessionManager.createLoginSessionForDistrict(String.valueOf(User_Id));
                                sessionManager.createSessionforJVUser_Details(String.valueOf(User_Id), District_Id, DistrictName,Name,
                                        String.valueOf(Role));

                                Intent intent = new Intent(Activity_Login.this, Activity_JDashBoard.class);
                                startActivity(intent);
                                finish();
                                edtxt_username.setText("");
                                edtxt_password.setText("");

                            }
                        }

                        @Override
                        public void onFailure(Call<Pojo_JilhaVyavsthapak> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads R.anim.anim and starts it on img_gif. The annotation only silences a lint warning
     * about the resource reference.
     */
    public void setGif() {
        @SuppressLint("ResourceType") Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim);
        img_gif.startAnimation(animation);
    }


    /**
     * Looks up this app's own PackageInfo and passes its int versionCode to the overload that does
     * the server check. A lookup failure shows a toast, and no request is sent.
     */
    public void getAppDeatils() {
        try {
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            int versionCode = info.versionCode;
            String versionName = info.versionName;
            getAppDeatils(versionCode);
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the version code to getAppDetails. A null body opens the update dialog. A
     * VersionDetails value of "1" opens the work-in-progress dialog. Any other value leaves the
     * screen as it is.
     */
    public void getAppDeatils(int Version_Code) {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_AppDetails> call = service.getAppDetails(Version_Code);
            call.enqueue(new Callback<Pojo_AppDetails>() {
                @Override
                public void onResponse(Call<Pojo_AppDetails> call, Response<Pojo_AppDetails> response) {
                    // Dismissing a progress dialog that is not showing has no effect, so these
                    // calls are harmless at start-up when the dialog was never shown.
                    progressDialog.dismiss();
                    // A null body also follows any non-2xx status, so a server error response
                    // opens the update dialog as well.
                    if (response.body()==null) {
                        progressDialog.dismiss();
                        showUpdateAppDialog();

                    } else {
                        progressDialog.dismiss();
                        // Compares the string the server returned against the literal "1". For
                        // example, "0" or "2" shows nothing.
                        if (response.body().getVersionDetails().equals("1")) {
                            showWorkInProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Pojo_AppDetails> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_Login.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an untitled dialog with a transparent window background that cannot be cancelled by
     * Back or an outside tap, so btn_update is the only way out.
     */
    private void showUpdateAppDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            TextView btn_update = dialog.findViewById(R.id.btn_update);
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The download link comes from the apk_path string resource and opens with
                    // ACTION_VIEW.
                    String Link = getResources().getString(R.string.apk_path);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(Link));
                    startActivity(i);
                    // This finishes the login activity as well as closing the dialog, so returning
                    // from the link does not bring back the form.
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Builds the same kind of untitled, non-cancelable dialog from the work-in-progress layout. No
     * listener is attached to it here, so it stays on screen until the activity goes away.
     */
    private void showWorkInProgressDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_workinprogress);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
