/*
 * Runs the first step of a reservoir survey form. The user picks a gram panchayat and a financial
 * year from lists fetched from the server, and picks four more options from static in-memory
 * lists. The user also answers yes/no radio groups, fills text fields and taps save. Every picker
 * reuses one dialog layout and writes its choice into a visible label and an ID field. Saving
 * shows a progress dialog, runs Validation, posts the survey and, when income was reported, posts
 * three year rows. It then opens step two with the returned survey ID and the GP ID.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Auction;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_GMPTList;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Hadd;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Maintainance;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_TransactionYear;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_VyaysayikHaqq;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Auction;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Hadd;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Maintainance;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_VyavsayikHaqq;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Auction;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_DivAndDistrict;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GP;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Hadd;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayIncome;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Maintainance;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TransactionYear;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VyavsayikHaqq;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in instance fields shared by the picker callbacks, the radio handler,
 * Validation and the save path. The ID strings and integer codes are read only when the survey is
 * sent.
 */
public class Activity_TJSarvekshanStepOne extends AppCompatActivity {

    //Variable Declarations
    String User_Id, Div_Id, GP_Id, Dist_Id, Tahsil_Id;
    /**
     * TransactionYear_Id stays 0 until the year picker sets it. Validation checks the year label
     * rather than this field, and the label is only set in the same click that stores the ID.
     */
    int TransactionYear_Id;
    /**
     * The picker IDs start as "0" so that Integer.parseInt in insertJalashaySarvekshan still gets
     * a number when the user never opens that picker. For example, choosing "no auction" sets
     * AuctionTypeId and VyavsayikHaqqId back to "0".
     */
    String HaddTypeId = "0", AuctionTypeId = "0";
    /**
     * VyavsayikHaqqId and MaintainanceTypeId follow the same "0" default. MaintainanceTypeId stays
     * "0" only while no maintenance item has been picked, and Validation blocks that case by
     * requiring the maintenance label.
     */
    String VyavsayikHaqqId = "0", MaintainanceTypeId = "0";
    /**
     * Codes sent to the server. isAuction, isUttpanna and isAllowed are 1 for yes and 0 for no.
     * isOSR is 1 for yes, 2 for no and 3 for not allowed. Every field defaults to 0 until a radio
     * button sets it. Validation requires the auction, income and licence answers, and the OSR
     * answer with income.
     */
    int isOSR, isAuction, isUttpanna, isAllowed;
    /**
     * Holds the checked state read from the most recently tapped radio button. Each case in
     * OnButtonClicked acts only when it is true.
     */
    boolean checked;
    /**
     * The txtview_* labels show the pickers' answers, and Validation tests them for empty text
     * instead of the ID fields. txtview_searchtitle is rebound to the title view of each newly
     * opened picker dialog.
     */
    TextView toolbar_title, txtview_selectgmpt, txtview_tryear, txtview_searchtitle, txtview_hadd, txtview_auctiontype, txtview_tharav, txtview_dekhbhal;
    //Linear Layout
    LinearLayout lyt_auction, lyt_noaction, lyt_incomesource, lyt_noincomereason, lyt_other;
    //View variables
    EditText edttxt_jalashaysankhya, edttxt_nowaterreason, edttxt_leakagemeasures, edttxt_durationmeasures, edttxt_contractreason;
    /**
     * The bank fields and edttxt_gmptwork belong to the income section. Validation requires them
     * only when income is yes, and choosing income no blanks them.
     */
    EditText edttxt_bankdetails, edttxt_bankname, edttxt_bankbranch, edttxt_bankifsc, edttxt_bankaccno, edttxt_gmptwork;
    EditText edttxt_lowincomemeasurement, edttxt_matsyabeej, edttxt_feedback, edttxt_incomesource;
    /**
     * Three year/income pairs, rows one to three. saveJalashayIncome reads them pairwise and sends
     * each pair as its own request.
     */
    EditText edttxt_tryearone, edttxt_incomeone, edttxt_tryeartwo, edttxt_incometwo, edttxt_tryearthree, edttxt_incomethree, edttxt_reasonfornoincome, edttxt_other;
    //RadioButton
    RadioButton rdbtn_auctionyes, rdbtn_auctionno;
    /**
     * The three OSR buttons map to isOSR codes 1, 2 and 3, and the two licence buttons set
     * isAllowed. Validation reads the buttons' checked state directly.
     */
    RadioButton rdbtn_incomeyes, rdbtn_incomeno, rdbtn_osryes, rdbtn_osrno, rdbtn_osrnotallowed, rdbtn_mpyes, rdbtn_mpno;
    //SessionManager
    SessionManager sessionManager;
    //adapter
    Adapter_Hadd adapter_hadd;
    Adapter_Auction adapter_auction;
    Adapter_VyaysayikHaqq adapter_vyaysayikHaqq;
    Adapter_Maintainance adapter_maintainance;
    /**
     * edtxt_search, listview and alert are reassigned by every picker method, so they always point
     * at the most recently opened picker dialog. Item clicks close the picker through alert.
     */
    EditText edtxt_search;    //AlertDialog
    ListView listview;
    AlertDialog alert;
    //Adapter
    Adapter_GMPTList adapter_gmptList;
    /**
     * adapter_transactionYear is rebuilt each time a year list reply arrives. The search watcher
     * filters through this field, so it filters the latest list.
     */
    Adapter_TransactionYear adapter_transactionYear;
    //    Button
    Button btn_save;
    //ProgressDialog
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity__t_j_sarvekshan_step_one);

        // A single outer try turns any failure while binding views into a Toast. Views after the
        // failing step stay unbound and their listeners unset.
        try {
            //SessionManager
            sessionManager = new SessionManager(getApplicationContext());
            // The session map supplies the logged-in user and taluka IDs as strings. Both are
            // parsed with Integer.parseInt later, so a missing key only fails there, inside that
            // method's catch.
            HashMap<String, String> TvUser = sessionManager.getTVUserDetails();
            User_Id = TvUser.get("TalukaVyavsthapak_Id");
            Tahsil_Id = TvUser.get("Taluka_Id");

                //ProgressDialog
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            // initToolBar looks up toolbar views, so it has to run after setContentView.
            initToolBar();

            txtview_selectgmpt = findViewById(R.id.txtview_selectgmpt);
            // Each tap fetches the GP list for Tahsil_Id again. Choosing an item sets GP_Id,
            // Div_Id and Dist_Id together with the label.
            txtview_selectgmpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getGMPT();
                }
            });

            txtview_tryear = findViewById(R.id.txtview_tryear);
            // Each tap fetches the financial-year list again. Choosing an item sets the label and
            // TransactionYear_Id.
            txtview_tryear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTransactionYear();
                }
            });

            // These sections are shown or hidden by OnButtonClicked, except lyt_other, which the
            // maintenance picker controls.
            lyt_auction = findViewById(R.id.lyt_auction);
            lyt_noaction = findViewById(R.id.lyt_noaction);
            lyt_incomesource = findViewById(R.id.lyt_incomesource);
            lyt_noincomereason = findViewById(R.id.lyt_noincomereason);
            lyt_other = findViewById(R.id.lyt_other);
//            Hadd Click Listener
            txtview_hadd = findViewById(R.id.txtview_hadd);
            // This label and the next three open pickers fed from the static Data_* lists, with no
            // network request.
            txtview_hadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHaddType();
                }
            });

            txtview_auctiontype = findViewById(R.id.txtview_auctiontype);
            txtview_auctiontype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAuctionType();
                }
            });

            txtview_tharav = findViewById(R.id.txtview_tharav);
            txtview_tharav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVyavsayikHaqq();
                }
            });

            txtview_dekhbhal = findViewById(R.id.txtview_dekhbhal);
            txtview_dekhbhal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMaintainanceType();
                }
            });

            // Plain bindings. The texts are read when validating and saving, and some are blanked
            // by OnButtonClicked and the maintenance picker.
            edttxt_jalashaysankhya = findViewById(R.id.edttxt_jalashaysankhya);
            edttxt_nowaterreason = findViewById(R.id.edttxt_nowaterreason);
            edttxt_leakagemeasures = findViewById(R.id.edttxt_leakagemeasures);
            edttxt_durationmeasures = findViewById(R.id.edttxt_durationmeasures);
            edttxt_contractreason = findViewById(R.id.edttxt_contractreason);
            edttxt_bankdetails = findViewById(R.id.edttxt_bankdetails);
            edttxt_bankname = findViewById(R.id.edttxt_bankname);
            edttxt_bankbranch = findViewById(R.id.edttxt_bankbranch);
            edttxt_bankifsc = findViewById(R.id.edttxt_bankifsc);
            edttxt_bankaccno = findViewById(R.id.edttxt_bankaccno);
            edttxt_gmptwork = findViewById(R.id.edttxt_gmptwork);
            edttxt_lowincomemeasurement = findViewById(R.id.edttxt_lowincomemeasurement);
            edttxt_matsyabeej = findViewById(R.id.edttxt_matsyabeej);
            edttxt_feedback = findViewById(R.id.edttxt_feedback);
            edttxt_incomesource = findViewById(R.id.edttxt_incomesource);
            edttxt_tryearone = findViewById(R.id.edttxt_tryearone);
            edttxt_incomeone = findViewById(R.id.edttxt_incomeone);
            edttxt_tryeartwo = findViewById(R.id.edttxt_tryeartwo);
            edttxt_incometwo = findViewById(R.id.edttxt_incometwo);
            edttxt_tryearthree = findViewById(R.id.edttxt_tryearthree);
            edttxt_incomethree = findViewById(R.id.edttxt_incomethree);
            edttxt_reasonfornoincome = findViewById(R.id.edttxt_reasonfornoincome);
            edttxt_other = findViewById(R.id.edttxt_other);
            rdbtn_auctionyes = findViewById(R.id.rdbtn_auctionyes);
            rdbtn_auctionno = findViewById(R.id.rdbtn_auctionno);
            rdbtn_incomeyes = findViewById(R.id.rdbtn_incomeyes);
            rdbtn_incomeno = findViewById(R.id.rdbtn_incomeno);
            rdbtn_osryes = findViewById(R.id.rdbtn_osryes);
            rdbtn_osrno = findViewById(R.id.rdbtn_osrno);
            rdbtn_osrnotallowed = findViewById(R.id.rdbtn_osrnotallowed);
            rdbtn_mpyes = findViewById(R.id.rdbtn_mpyes);
            rdbtn_mpno = findViewById(R.id.rdbtn_mpno);

            // The Data_* lists are static, so they outlive this activity. Each fill method runs
            // only while its list is empty, which keeps a reopened screen from calling it again. A
            // failure here only shows a Toast, and the matching picker then lists whatever its
            // list already holds.
            try {
                if (Data_Hadd.Pojo_Hadds.isEmpty()) {
                    Data_Hadd.Hadd_Titles();
                }
                if (Data_Auction.Pojo_Auctions.isEmpty()) {
                    Data_Auction.Auction_Titles();
                }
                if (Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs.isEmpty()) {
                    Data_VyavsayikHaqq.VyavsayikHaqq_Titles();
                }
                if (Data_Maintainance.Pojo_Maintainances.isEmpty()) {
                    Data_Maintainance.Maintainance_Titles();
                }
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }


            //btn_save onClick
            btn_save = findViewById(R.id.btn_save);
            // The progress dialog is shown before validation, so every failing check in Validation
            // must dismiss it.
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog.show();
                    // !Validation() != true holds exactly when Validation returns true. For
                    // example, false gives !false = true, and true != true is false, so nothing is
                    // sent.
                    if (!Validation() != true) {
                        // insertJalashaySarvekshan runs Validation again after its connection
                        // check. No field changes in between, so both runs give the same result.
                        insertJalashaySarvekshan();
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    public void initToolBar() {

        try {
            //Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The toolbar is installed as the action bar here, so the getSupportActionBar calls
            // below act on it. The empty title leaves toolbar_title as the visible heading.
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("जलाशय सर्वेक्षण");

            // The up arrow's taps reach onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up is routed through onBackPressed, so the toolbar arrow and the back key leave the
        // screen the same way. Any other item first shows its title and then falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    public void OnButtonClicked(View view) {
        try {
            // The cast expects the tapped view to be a RadioButton. Any other view throws
            // ClassCastException, which the catch turns into a Toast.
            checked = ((RadioButton) view).isChecked();
            switch (view.getId()) {
                // Auction yes also blanks edttxt_contractreason, so text typed before switching
                // from no is sent as "".
                case R.id.rdbtn_auctionyes:
                    if (checked) {
                        isAuction = 1;
                        lyt_auction.setVisibility(View.VISIBLE);
                        lyt_noaction.setVisibility(View.GONE);
                        edttxt_contractreason.setText("");
                    }

                    break;
                case R.id.rdbtn_auctionno:
                    if (checked) {
                        isAuction = 0;
                        lyt_auction.setVisibility(View.GONE);
                        lyt_noaction.setVisibility(View.VISIBLE);
                        // Choosing "no" blanks the two picker labels and their IDs so that
                        // neither the screen nor the server gets stale auction choices.
                        txtview_auctiontype.setText("");
                        txtview_tharav.setText("");
                        AuctionTypeId = "0";
                        VyavsayikHaqqId = "0";
                    }
                    break;
                // Income yes only reveals the section again. Fields blanked by an earlier no stay
                // empty, and Validation then requires them to be filled again.
                case R.id.rdbtn_incomeyes:
                    if (checked) {
                        isUttpanna = 1; //Jalashayapasun utpanna milte
                        lyt_incomesource.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rdbtn_incomeno:
                    if (checked) {
                        isUttpanna = 0;  //Jalashayapasun utpaan milat naste
                        // Choosing "no income" empties every income, bank, OSR and GP-works
                        // answer, so insertJalashaySarvekshan sends them as "" and isOSR as 0.
                        lyt_incomesource.setVisibility(View.GONE);

                        //Empty EditText
                        edttxt_incomesource.setText("");
                        edttxt_tryearone.setText("");
                        edttxt_incomeone.setText("");
                        edttxt_tryeartwo.setText("");
                        edttxt_incometwo.setText("");
                        edttxt_tryearthree.setText("");
                        edttxt_incomethree.setText("");
                        edttxt_bankname.setText("");
                        edttxt_bankbranch.setText("");
                        edttxt_bankifsc.setText("");
                        edttxt_bankaccno.setText("");
                        isOSR = 0;
                        rdbtn_osryes.setChecked(false);
                        rdbtn_osrno.setChecked(false);
                        rdbtn_osrnotallowed.setChecked(false);
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                        edttxt_gmptwork.setText("");
                    }
                    break;
                // OSR yes and not-allowed both hide and blank the no-income reason. Only no (code
                // 2) shows it, and Validation requires the reason text only in that case.
                case R.id.rdbtn_osryes:
                    if (checked) {
                        isOSR = 1;
                        lyt_noincomereason.setVisibility(View.GONE);

                        //Clear EditText
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;
                case R.id.rdbtn_osrno:
                    if (checked) {
                        isOSR = 2;
                        lyt_noincomereason.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rdbtn_osrnotallowed:
                    if (checked) {
                        isOSR = 3;
                        lyt_noincomereason.setVisibility(View.GONE);

                        //Clear EditText
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;
                // isAllowed keeps its default until one of these buttons is tapped. Validation
                // decides on the buttons' checked state, not on this field.
                case R.id.rdbtn_mpyes:
                    if (checked) {
                        isAllowed = 1;
                    }
                    break;
                case R.id.rdbtn_mpno:
                    if (checked) {
                        isAllowed = 0;
                    }
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up Div_Id and Dist_Id for the current GP_Id, so GP_Id must already hold a number,
     * because Integer.parseInt throws on null. A reply with no body leaves both IDs unchanged.
     * Only the failure paths dismiss the progress dialog.
     */
    public void getDivision() {
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<Pojo_DivAndDistrict> call = userService.getDivision(Integer.parseInt(GP_Id));
            call.enqueue(new Callback<Pojo_DivAndDistrict>() {
                @Override
                public void onResponse(Call<Pojo_DivAndDistrict> call, Response<Pojo_DivAndDistrict> response) {
                    if (response.body() != null) {
                        Div_Id = String.valueOf(response.body().getDiv_Id());
                        Dist_Id = String.valueOf(response.body().getDist_Id());
                    }

                }

                @Override
                public void onFailure(Call<Pojo_DivAndDistrict> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog is shown before the request is sent, so the list stays empty until the GP list
     * for Tahsil_Id arrives. The raw Call and Callback types force the unchecked cast of
     * response.body() to List<Pojo_GP>.
     */
    public void getGMPT() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        //Create Alert Dialog
        alert = alertDialog.create();
        txtview_searchtitle.setText("--ग्रामपंचायत निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // A null or non-numeric Tahsil_Id throws here. Only the Toast in the catch then
            // appears, and the empty dialog stays open.
            Call call = userService.get_GMPT(Integer.parseInt(Tahsil_Id));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The callback reads the shared listview, edtxt_search and alert fields when
                    // the reply arrives, not when the dialog opened. The list therefore lands in
                    // whichever picker is current at that moment.
                    List<Pojo_GP> spinnerModels = (List<Pojo_GP>) response.body();
                    adapter_gmptList = new Adapter_GMPTList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_gmptList);

                    //EditText TextWatcher for search listview
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_gmptList.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    //setOnItemClickListener on ListView
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // One pick fills GP_Id, Div_Id and Dist_Id, which
                            // insertJalashaySarvekshan later parses, and sets the label that
                            // Validation checks.
                            Pojo_GP pojo_gmpt = (Pojo_GP) adapterView.getItemAtPosition(position);
                            txtview_selectgmpt.setText(pojo_gmpt.getGramName());
                            GP_Id = String.valueOf(pojo_gmpt.getGram_Id());
                            Div_Id = String.valueOf(pojo_gmpt.getDiv_Id());
                            Dist_Id = String.valueOf(pojo_gmpt.getDist_Id());
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {

                    Toast.makeText(Activity_TJSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as the GP picker: show an empty dialog, then fill it when the reply arrives. This
     * list request takes no argument.
     */
    public void getTransactionYear() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        //Create Alert Dialog
        alert = alertDialog.create();
        txtview_searchtitle.setText("--आर्थिक वर्ष निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call call = userService.getTransactionYear();
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    List<Pojo_TransactionYear> spinnerModels = (List<Pojo_TransactionYear>) response.body();
                    // An error reply has no list; the picker then stays empty.
                    if (spinnerModels == null) return;
                    adapter_transactionYear = new Adapter_TransactionYear(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);

                    //EditText TextWatcher for search listview
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_transactionYear.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    //setOnItemclickListener on listview
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Pojo_TransactionYear pojo_transactionYear = (Pojo_TransactionYear) adapterView.getItemAtPosition(position);
                            txtview_tryear.setText(pojo_transactionYear.getTransactionYear());
                            // The year ID arrives as a string and is parsed once here into an int.
                            // The other picker IDs are kept as strings and parsed only when
                            // saving.
                            TransactionYear_Id =Integer.parseInt(pojo_transactionYear.getTransactionYear_Id());
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_TJSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static pickers build their adapter straight away, so the list is ready as soon as the dialog
     * shows. No title text is set, so the title view keeps whatever the layout gives it.
     */
    public void getHaddType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        //Create Alert Dialog
        alert = alertDialog.create();
        alert.show();
        try {

            // The adapter is handed the static Data_Hadd list, and the search box below drives its
            // filter.
            adapter_hadd = new Adapter_Hadd(Data_Hadd.Pojo_Hadds, this);
            listview.setAdapter(adapter_hadd);

            //setOnItem ClickListener
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_Hadd pojo_hadd = (Pojo_Hadd) adapterView.getItemAtPosition(position);
                    txtview_hadd.setText(pojo_hadd.getHadd_Type());
                    // HaddTypeId keeps the string ID, which insertJalashaySarvekshan passes to
                    // Integer.parseInt.
                    HaddTypeId = pojo_hadd.getHadd_TypeId();
                    alert.cancel();
                }
            });

            //EditText TextWatcher for search listview
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_hadd.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This picker can be opened whatever the auction answer is. Validation requires its label only
     * when auction is yes.
     */
    public void getAuctionType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        //Create Alert Dialog
        alert = alertDialog.create();
        alert.show();
        try {

            // Same pattern as the hadd picker, using the static Data_Auction list.
            adapter_auction = new Adapter_Auction(Data_Auction.Pojo_Auctions, this);
            listview.setAdapter(adapter_auction);

            //setOnItem ClickListener
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_Auction pojo_auction = (Pojo_Auction) adapterView.getItemAtPosition(position);
                    txtview_auctiontype.setText(pojo_auction.getAuction_Type());
                    AuctionTypeId = pojo_auction.getAuction_TypeId();
                    alert.cancel();
                }
            });

            //EditText TextWatcher for search listview
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_auction.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch
        (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills txtview_tharav and VyavsayikHaqqId. Like the auction type, Validation requires this
     * label only under auction yes.
     */
    public void getVyavsayikHaqq() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        //Create Alert Dialog
        alert = alertDialog.create();
        alert.show();
        try {

            // Same pattern as the other static pickers, using the Data_VyavsayikHaqq list.
            adapter_vyaysayikHaqq = new Adapter_VyaysayikHaqq(Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs, this);
            listview.setAdapter(adapter_vyaysayikHaqq);

            //setOnItem ClickListener
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_VyavsayikHaqq pojo_vyavsayikHaqq = (Pojo_VyavsayikHaqq) adapterView.getItemAtPosition(position);
                    txtview_tharav.setText(pojo_vyavsayikHaqq.getHaqq_Type());
                    VyavsayikHaqqId = pojo_vyavsayikHaqq.getHaqq_TypeId();
                    alert.cancel();
                }
            });

            //EditText TextWatcher for search listview
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_vyaysayikHaqq.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Besides storing the pick, this picker controls the free-text "other" section, whose text is
     * sent as its own field.
     */
    public void getMaintainanceType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);


        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        //Create Alert Dialog
        alert = alertDialog.create();
        alert.show();
        try {

            adapter_maintainance = new Adapter_Maintainance(Data_Maintainance.Pojo_Maintainances, this);
            listview.setAdapter(adapter_maintainance);

            //setOnItem ClickListener
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_Maintainance pojo_maintainance = (Pojo_Maintainance) adapterView.getItemAtPosition(position);
                    txtview_dekhbhal.setText(pojo_maintainance.getMaintainance_Type());
                    MaintainanceTypeId = pojo_maintainance.getMaintainance_TypeId();
                    alert.cancel();

                    //setVisibility of Other EditText View
                    if (txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")) {
                        lyt_other.setVisibility(View.VISIBLE);
                    } else {
                        lyt_other.setVisibility(View.GONE);
                        edttxt_other.setText("");       //Clear edttxt_other
                    }
                }
            });

            //EditText TextWatcher for search listview
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_maintainance.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the form in screen order and stops at the first gap. Each failure dismisses the
     * progress dialog and shows one Marathi message. It only checks that text is present, not that
     * numbers parse. For example, "12a" in the reservoir count passes here and then fails in
     * Integer.parseInt while saving.
     */
    public boolean Validation() {
        // Picker answers are checked through their labels, which are only ever set together with
        // the matching ID fields.
        if (txtview_selectgmpt.getText().toString().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtview_tryear.getText().toString().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया आर्थिक वर्ष निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The reservoir count must be non-blank after trimming, because it is later sent through
        // Integer.parseInt.
        if (edttxt_jalashaysankhya.getText().toString().trim().isEmpty() || edttxt_jalashaysankhya.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीमध्ये १०० हेक्टर पेक्षा कमी सिंचन क्षमता असलेले एकूण किती जलाशय आहेत ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The hadd label must be picked. Unlike the auction pickers, it is required whatever the
        // radio answers are.
        if (txtview_hadd.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कुपया लघु जलाशयाचे क्षेत्र कोणत्या समुचित स्तरावरील पंचायतीच्या हद्दीत येते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // One of the two auction buttons must be checked. With yes, both the auction type and the
        // resolution labels are also required. No needs nothing more.
        if (rdbtn_auctionyes.isChecked() || rdbtn_auctionno.isChecked()) {
            if (rdbtn_auctionyes.isChecked()) {
                if (txtview_auctiontype.getText().toString().trim().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया लिलाव प्रक्रिया राबविण्यात आली असल्यास कोणती पद्धत अवलंबविण्यात आली ते निवडा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (txtview_tharav.getText().toString().trim().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया लघु जलाशयाचे व्यावसायिक हक्क देताना कोणाचा ठराव घेतला ते निवडा", Toast.LENGTH_SHORT).show();
                    return false;
                }

            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयाचा व्यावसायिक उपयोग करण्यासाठी लिलाव प्रक्रिया राबविण्यात आली आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Income yes requires, in this order, the source, all three year/income pairs, the four
        // bank fields, an OSR choice and then the GP works text. Income no skips the whole block.
        if (rdbtn_incomeyes.isChecked() || rdbtn_incomeno.isChecked()) {
            if (rdbtn_incomeyes.isChecked()) {
                if (edttxt_incomesource.getText().toString().trim().isEmpty() || edttxt_incomesource.getText().toString().trim().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न कोणत्या मार्गाने मिळते ते भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_bankname.getText().toString().trim().isEmpty() || edttxt_bankname.getText().toString().trim().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया बँकेचे नाव भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (edttxt_bankbranch.getText().toString().trim().isEmpty() || edttxt_bankbranch.getText().toString().trim().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया बँक शाखा भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_bankifsc.getText().toString().trim().isEmpty() || edttxt_bankifsc.getText().toString().trim().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया बँक आयएफएससी कोड भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (edttxt_bankaccno.getText().toString().trim().isEmpty() || edttxt_bankaccno.getText().toString().trim().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया बँक खाते नंबर भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }

                // Any of the three OSR buttons satisfies this check, but no (code 2) also needs
                // the reason text.
                if (rdbtn_osryes.isChecked() || rdbtn_osrno.isChecked() || rdbtn_osrnotallowed.isChecked()) {
                    if (rdbtn_osrno.isChecked()) {
                        if (edttxt_reasonfornoincome.getText().toString().trim().isEmpty() || edttxt_reasonfornoincome.getText().toString().trim().equals("")) {
                            progressDialog.dismiss();
                            Toast.makeText(this, "कृपया समावेश केला नसल्यास कारणे नमूद करावी", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया ग्रामपंचायतीला मिळालेल्या उत्पन्नाचा समावेश ग्रामपंचायत विकास आराखड्यात स्व-उत्पन्न (OSR) घटकांतर्गत करण्यात आला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (edttxt_gmptwork.getText().toString().trim().isEmpty() || edttxt_gmptwork.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया लघु जलाशयातून ग्रामपंचायतीला उत्पन्न प्राप्त झाले असल्यास, त्यामधून ग्रामपंचायतीने कोणती कामे केली आहेत ते भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न मिळते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The fishing licence question needs one of its two buttons checked.
        if (!rdbtn_mpyes.isChecked() && !rdbtn_mpno.isChecked()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया मासेमारीसाठी परवाना दिला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The maintenance label is required on every path, so MaintainanceTypeId has been picked
        // by the time saving parses it.
        if (txtview_dekhbhal.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीतील लघु जलाशयाची देखभाल व दुरूस्ती कोण करते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtview_dekhbhal.getText().equals("इतर (नमूद करावे)")) {
            if (edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reaching here means every required answer was given for the yes/no branches that were
        // chosen.
        return true;
    }

    /**
     * insertJalashaySarvekshan in database
     */
    public void insertJalashaySarvekshan() {
        // Without a connection no request is built. The progress dialog is closed and the warning
        // dialog is shown instead. With a connection, Validation runs again before any parsing.
        if (!DetectConnection.checkInternetConnection(Activity_TJSarvekshanStepOne.this)) {
            progressDialog.dismiss();
            showCustomDialog();
        } else if (Validation()) {
            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);
                // Integer.parseInt is applied to Div_Id, Dist_Id, Tahsil_Id, GP_Id, the reservoir
                // count, User_Id and the four picker IDs. It throws NumberFormatException on null
                // or non-digit text, and the catch then closes the dialog and shows a Toast, so
                // nothing is sent. Each text field is sent trimmed, so "  abc " goes as "abc" and
                // "   " goes as "". The literal 0 and "" arguments fill fixed slots.
                Call call = userServices.insert_JalashaySarvekshan(Integer.parseInt(Div_Id),
                        Integer.parseInt(Dist_Id),
                        Integer.parseInt(Tahsil_Id),
                        Integer.parseInt(GP_Id),
                        TransactionYear_Id,
                        Integer.parseInt(edttxt_jalashaysankhya.getText().toString().trim()),
                        0,
                        "",
                        Integer.parseInt(HaddTypeId),
                        edttxt_nowaterreason.getText().toString().trim().isEmpty() ? "" : edttxt_nowaterreason.getText().toString().trim(),
                        edttxt_leakagemeasures.getText().toString().trim().isEmpty() ? "" : edttxt_leakagemeasures.getText().toString().trim(),
                        edttxt_durationmeasures.getText().toString().trim().isEmpty() ? "" : edttxt_durationmeasures.getText().toString().trim(),
                        isAuction,
                        Integer.parseInt(AuctionTypeId),
                        edttxt_contractreason.getText().toString().trim().isEmpty() ? "" : edttxt_contractreason.getText().toString().trim(),
                        Integer.parseInt(VyavsayikHaqqId),
                        isUttpanna,
                        edttxt_incomesource.getText().toString().trim().isEmpty() ? "" : edttxt_incomesource.getText().toString().trim(),
                        edttxt_bankname.getText().toString().trim().isEmpty() ? "" : edttxt_bankname.getText().toString().trim(),
                        edttxt_bankaccno.getText().toString().trim().isEmpty() ? "" : edttxt_bankaccno.getText().toString().trim(),
                        edttxt_bankifsc.getText().toString().trim().isEmpty() ? "" : edttxt_bankifsc.getText().toString().trim(),
                        edttxt_bankbranch.getText().toString().trim().isEmpty() ? "" : edttxt_bankbranch.getText().toString().trim(),
                        isOSR,
                        edttxt_reasonfornoincome.getText().toString().trim().isEmpty() ? "" : edttxt_reasonfornoincome.getText().toString().trim(),
                        edttxt_gmptwork.getText().toString().trim().isEmpty() ? "" : edttxt_gmptwork.getText().toString().trim(),
                        edttxt_lowincomemeasurement.getText().toString().trim().isEmpty() ? "" : edttxt_lowincomemeasurement.getText().toString().trim(),
                        edttxt_matsyabeej.getText().toString().trim().isEmpty() ? "" : edttxt_matsyabeej.getText().toString().trim(),
                        isAllowed,
                        Integer.parseInt(MaintainanceTypeId),
                        edttxt_other.getText().toString().trim().isEmpty() ? "" : edttxt_other.getText().toString().trim(),
                        edttxt_feedback.getText().toString().trim().isEmpty() ? "" : edttxt_feedback.getText().toString().trim(),
                        0,
                        "",
                        Integer.parseInt(User_Id));

                // The reply body becomes the new survey ID through String.valueOf. Step two
                // receives it as SurveyId_Flag together with GPId_Flag.
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {

                        // Only HTTP 200 counts as success. With income yes the progress dialog
                        // stays open, and saveJalashayIncome takes over closing it and opening
                        // step two.
                        if (response.code() == 200) {
                            if (rdbtn_incomeyes.isChecked()) {
                                String Survey_Id = String.valueOf(response.body());
                                //save income data
                                saveJalashayIncome(Survey_Id);
                            } else {
                                progressDialog.dismiss();
                                String Survey_Id = String.valueOf(response.body());
                                Toast.makeText(Activity_TJSarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(Activity_TJSarvekshanStepOne.this, Activity_TJSarvekshanStepTwo.class);
                                Bundle b = new Bundle();
                                b.putString("SurveyId_Flag", Survey_Id);
                                b.putString("GPId_Flag", GP_Id);
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        } else {
                            // Any other status is shown as its bare number, and the user stays on
                            // this screen.
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJSarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A transport failure closes the dialog and shows the exception message.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_TJSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Save IncomeData
     */
    private void saveJalashayIncome(String SurveyId) {
        try {
            // The two arrays are index-aligned, so index i pairs year field i with income field i.
            EditText[] transYearEditTexts = {edttxt_tryearone, edttxt_tryeartwo, edttxt_tryearthree};
            EditText[] incomeEditTexts = {edttxt_incomeone, edttxt_incometwo, edttxt_incomethree};
            List<Pojo_JalashayIncome> pojoJalashayIncomelist = new ArrayList<>();
            // One insert_JalashayIncome request is sent per year row, so three rows mean three
            // independent calls. Step two opens only once every one of them has answered 200.
            final int[] savedRows = {0};
            // savedRows is a one-element array because the anonymous callbacks may only capture
            // effectively final locals, yet all of them must increase one shared count.
            for (int i = 0; i < transYearEditTexts.length; i++) {
                String transYear = transYearEditTexts[i].getText().toString().trim();
                String incomeYear = incomeEditTexts[i].getText().toString().trim();
                // Only rows with both a year and an income are added to pojoJalashayIncomelist.
                // Validation has already required all six fields when income is yes.
                if (!transYear.isEmpty() && !incomeYear.isEmpty()) {
                    pojoJalashayIncomelist.add(new Pojo_JalashayIncome(SurveyId, transYear, incomeYear, User_Id));
                }
                Log.d("IncomeData", "Year: " + pojoJalashayIncomelist.get(i).getTransYear() + ", Income: " + pojoJalashayIncomelist.get(i).getInCome());
                // The request object is built from the same row values, so one request goes out
                // for every index of the loop.
                Pojo_JalashayIncome pojoJalashayIncome = new Pojo_JalashayIncome(SurveyId, transYear, incomeYear, User_Id);
                //Save IncomeData to database
                try {
                    // Each row gets its own Retrofit call, and replies may come back in any order.
                    // A shared counter, not the loop index, therefore decides when all rows are
                    // stored.
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call call = userServices.insert_JalashayIncome(pojoJalashayIncome);

                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response.code() == 200) {
                                // The last row to be stored closes the progress dialog, reports
                                // success and opens step two. A failed row leaves the user on
                                // this screen.
                                if (++savedRows[0] == transYearEditTexts.length) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJSarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Activity_TJSarvekshanStepOne.this, Activity_TJSarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    b.putString("SurveyId_Flag", SurveyId);
                                    b.putString("GPId_Flag", GP_Id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            } else {
                                // A non-200 row closes the dialog and shows the status. Once a row
                                // has failed, the count can no longer reach three, so step two is
                                // not opened.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJSarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // A transport failure on any row closes the dialog and shows the
                            // message in the same way.
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    // A failure while building one row's call is caught inside the loop, so the
                    // remaining rows are still sent.
                    progressDialog.dismiss();
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // The outer catch covers anything thrown outside a row's request code. It stops the
            // loop at that row.
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validation for Income
     */
    public boolean incomeValidation() {
        // Checks the same six fields, in the same order and with the same messages, as the income
        // branch of Validation. It only shows a Toast and leaves the progress dialog as it is.
        if (edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals("")) {
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals("")) {
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals("")) {
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals("")) {
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    private void showCustomDialog() {
        // A title-less Dialog hosts the warning layout. bt_close dismisses it, and because it is
        // cancelable the back key closes it too.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // lp starts as a copy of the window's current attributes, so only width and height change
        // when it is applied to the window after show().
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    //DetectConnection
    public static class DetectConnection {
        /**
         * This returns true when Wi-Fi or mobile reports connected. A network type the device does
         * not have gives null info and counts as not connected.
         */
        public static boolean checkInternetConnection(Context context) {
            // Only the Wi-Fi and mobile network types are queried, so a connection over any other
            // transport is not counted here.
            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The non-short-circuit | evaluates both sides. Only the boolean result matters.
            return (wifi != null && wifi.isConnected()) | (mobile != null && mobile.isConnected());
        }
    }
}
