/*
 * Collects the first step of a survey form for the user stored in the session and submits it to
 * the server through Retrofit. onCreate reads User_Id, Tahsil_Id and GP_Id from the session and
 * asks the server for the matching Div_Id and Dist_Id. It also wires five picker text views to
 * searchable list dialogs and makes sure the static option lists behind four of those pickers are
 * loaded. Radio clicks reach OnButtonClicked, which records the answer flags and shows, hides or
 * clears the dependent sections. The save button runs Validation, and insertJalashaySarvekshan
 * then posts the survey. When income is answered yes, saveJalashayIncome posts three year and
 * income rows, and after a full success the survey id returned by the server is passed on to
 * Activity_USarvekshanStepTwo.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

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
import android.view.View;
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

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Auction;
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
 * Holds every answer in fields and views until save. The picker ids and answer flags set by the
 * listeners are what the insert sends, while Validation checks the visible widgets, so the two
 * must be kept in step by the handlers that change them.
 */
public class Activity_USarvekshanStepOne extends AppCompatActivity {

    SessionManager sessionManager;
    /**
     * The four picker ids start as "0" and are set back to "0" when auction is answered no, so
     * Integer.parseInt in insertJalashaySarvekshan always gets a number even if a picker was never
     * used. Div_Id and Dist_Id stay null until getDivision's reply arrives.
     */
    String User_Id,Div_Id,Dist_Id,Tahsil_Id,GP_Id,HaddTypeId = "0",AuctionTypeId = "0",VyavsayikHaqqId = "0",MaintainanceTypeId = "0";
    /**
     * Picker labels. Each label is set together with its id in the list dialog's click handler,
     * and Validation tests these texts, not the ids, to decide whether a choice was made.
     */
    TextView txtview_tryear,txtview_hadd,txtview_auctiontype,txtview_dekhbhal,txtview_tharav;
    /**
     * isOSR takes 1 for yes, 2 for no and 3 for not allowed. isAuction, isUttpanna and isAllowed
     * use 1 for yes and 0 for no. All four stay 0 when the matching radio button was never
     * checked, and isOSR goes back to 0 when income is answered no.
     */
    int TransactionYear_Id,isUttpanna,isAuction,isOSR,isAllowed;
    /**
     * Checked state of the radio button most recently passed to OnButtonClicked; only that method
     * reads it.
     */
    boolean checked;
    /**
     * Sections shown or hidden by the radio answers and by the maintenance choice. Every handler
     * that hides one of them also empties the inputs inside it, so hidden text is not sent.
     */
    LinearLayout lyt_auction,lyt_noaction,lyt_incomesource,lyt_noincomereason,lyt_other;
    /**
     * Shared by the whole save flow: it is shown on the save click and dismissed by whichever path
     * ends the flow, whether failed validation, no connection, a server error, a network failure
     * or the final success.
     */
    ProgressDialog progressDialog;
    EditText edttxt_jalashaysankhya,edttxt_nowaterreason,edttxt_leakagemeasures,edttxt_durationmeasures,edttxt_contractreason,
            edttxt_incomesource,edttxt_other;
    EditText edttxt_tryearone,edttxt_incomeone,edttxt_tryeartwo,edttxt_tryearthree,edttxt_reasonfornoincome;
    EditText edttxt_incometwo,edttxt_incomethree;
    EditText edttxt_bankdetails,edttxt_bankname,edttxt_bankbranch,edttxt_bankifsc,edttxt_bankaccno,edttxt_gmptwork,edttxt_lowincomemeasurement,edttxt_matsyabeej,edttxt_feedback;
    RadioButton rdbtn_osryes,rdbtn_osrno,rdbtn_mpyes,rdbtn_mpno,rdbtn_auctionyes,rdbtn_auctionno,rdbtn_incomeyes,rdbtn_incomeno
            ,rdbtn_osrnotallowed;
    Button btn_save;
    Adapter_TransactionYear adapter_transactionYear;
    /**
     * listview, edtxt_search, alert and txtview_searchtitle are reassigned every time a picker
     * dialog opens, so they always point at the most recently opened dialog.
     */
    ListView listview;
    EditText edtxt_search;
    AlertDialog alert;
    TextView txtview_searchtitle;

    /**
     * Each of the four static pickers builds a new adapter over its Data_ list every time it
     * opens.
     */
    Adapter_Hadd adapter_hadd;

    Adapter_Auction adapter_auction;

    Adapter_VyaysayikHaqq adapter_vyaysayikHaqq;

    Adapter_Maintainance adapter_maintainance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_sarvekshan_step_one);
        // Any exception while wiring the screen skips the rest of the setup and only shows a
        // toast, so views bound after the failing step stay unbound.
        try {
            // The session is read first because getDivision parses GP_Id right away, and
            // insertJalashaySarvekshan later parses User_Id, Tahsil_Id and GP_Id. A missing key
            // gives null, and the parse then throws into a catch that shows a toast.
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get("User_Id");
            Tahsil_Id = user.get("TahsilId");
            GP_Id = user.get("GPId");
            // The progress dialog must exist before getDivision is called, because getDivision's
            // failure paths dismiss it.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");
            // Asynchronous: the call returns at once, and the Div_Id and Dist_Id it fills are
            // needed only at submit.
            getDivision();
            txtview_tryear = findViewById(R.id.txtview_tryear);
            txtview_tryear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTransactionYear();
                }
            });

            lyt_auction = findViewById(R.id.lyt_auction);
            lyt_noaction = findViewById(R.id.lyt_noaction);
            lyt_incomesource = findViewById(R.id.lyt_incomesource);
            lyt_noincomereason = findViewById(R.id.lyt_noincomereason);
            lyt_other = findViewById(R.id.lyt_other);

            txtview_hadd = findViewById(R.id.txtview_hadd);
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

            // Radio buttons are kept as fields because Validation reads their checked state
            // directly, and the income-no branch unchecks the OSR buttons.
            rdbtn_auctionyes = findViewById(R.id.rdbtn_auctionyes);
            rdbtn_auctionno = findViewById(R.id.rdbtn_auctionno);

            rdbtn_incomeyes = findViewById(R.id.rdbtn_incomeyes);
            rdbtn_incomeno = findViewById(R.id.rdbtn_incomeno);

            rdbtn_osryes = findViewById(R.id.rdbtn_osryes);
            rdbtn_osrno = findViewById(R.id.rdbtn_osrno);
            rdbtn_osrnotallowed = findViewById(R.id.rdbtn_osrnotallowed);

            rdbtn_mpyes = findViewById(R.id.rdbtn_mpyes);
            rdbtn_mpno = findViewById(R.id.rdbtn_mpno);


            try {
                // The option lists are static and shared, so they are filled only when they are
                // empty. A later visit to this screen reuses them instead of filling them again.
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
                // A failure here only shows a toast, and the affected picker then opens with
                // whatever its list already holds.
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before Validation because each failed check dismisses
                    // it. When validation passes, the dialog stays up through the network calls.
                    progressDialog.show();
                    if (Validation()) {
                        // insertJalashaySarvekshan runs Validation once more before sending, and
                        // with unchanged input it passes again.
                        insertJalashaySarvekshan();
                    }
                }
            });
        }
        catch(Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles clicks on the nine radio buttons named in the switch, dispatching on the view id.
     * The view is cast to RadioButton, so any other view raises ClassCastException, which lands in
     * the catch and is shown as a toast. Each branch acts only when its button ends up checked.
     */
    public void OnButtonClicked(View view)
    {
        try {
            // Check which radio button was clicked
            checked = ((RadioButton) view).isChecked();

            switch (view.getId()) {
                // Answering auction no hides the auction section and clears both of its pickers,
                // label and id alike. This keeps an earlier yes from leaking the old AuctionTypeId
                // or VyavsayikHaqqId into the insert.
                case R.id.rdbtn_auctionno:
                    if (checked) {
                        isAuction = 0;
                        lyt_auction.setVisibility(View.GONE);
                        lyt_noaction.setVisibility(View.VISIBLE);
                        txtview_auctiontype.setText("");
                        txtview_tharav.setText("");
                        AuctionTypeId = "0";
                        VyavsayikHaqqId = "0";
                    }
                    break;

                // Answering auction yes empties edttxt_contractreason, which belongs to the no
                // section. The auction pickers start out empty again if a no came in between.
                case R.id.rdbtn_auctionyes:
                    if (checked) {
                        isAuction = 1;
                        lyt_auction.setVisibility(View.VISIBLE);
                        lyt_noaction.setVisibility(View.GONE);
                        edttxt_contractreason.setText("");
                    }
                    break;

                // Choosing "no income" empties the source, the three year and income pairs, the
                // bank fields and the OSR and GP-works answers, so nothing from an earlier "yes"
                // reaches the server.
                case R.id.rdbtn_incomeno:
                    if (checked) {
                        isUttpanna = 0;
                        lyt_incomesource.setVisibility(View.GONE);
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

                // Answering income yes only reveals the section. Fields emptied by an earlier no
                // stay empty and must be filled again before Validation passes.
                case R.id.rdbtn_incomeyes:
                    if (checked) {
                        isUttpanna = 1;
                        lyt_incomesource.setVisibility(View.VISIBLE);
                    }
                    break;

                // Of the three OSR answers, only no shows the reason section. Yes and not allowed
                // hide it and empty its text, so an old reason is not sent alongside them.
                case R.id.rdbtn_osryes:
                    if (checked) {
                        isOSR = 1;
                        lyt_noincomereason.setVisibility(View.GONE);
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
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;

                // Validation requires one of these two buttons to be checked, so the zero default
                // of isAllowed is never sent without an explicit answer.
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
        }
        catch(Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up Div_Id and Dist_Id for the session's GP_Id. They are parsed back to int only at
     * submit, so a save before this reply arrives throws in Integer.parseInt and ends in
     * insertJalashaySarvekshan's catch with a toast.
     */
    public void getDivision() {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_DivAndDistrict> call = service.getDivision(Integer.parseInt(GP_Id));
            call.enqueue(new Callback<Pojo_DivAndDistrict>() {
                @Override
                public void onResponse(Call<Pojo_DivAndDistrict> call, Response<Pojo_DivAndDistrict> response) {
                            // A reply without a body leaves both ids null and shows no message.
                            if (response.body() != null) {
                                Div_Id = String.valueOf(response.body().getDiv_Id());
                                Dist_Id = String.valueOf(response.body().getDist_Id());
                            }
                }

                @Override
                public void onFailure(Call<Pojo_DivAndDistrict> call, Throwable t) {
                    // The progress dialog is normally not showing yet at this point, and
                    // dismissing a dialog that is not shown has no effect.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the year picker at once with an empty list and fills it from the server. The filter
     * and click handlers are attached only inside the reply, so searching and tapping do nothing
     * until the list arrives. On a network failure the dialog stays empty and a toast shows the
     * error.
     */
    public void getTransactionYear() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--आर्थिक वर्ष निवडा--");
        alert.show();

        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_TransactionYear>> call = userService.getTransactionYear();
            call.enqueue(new Callback<List<Pojo_TransactionYear>>() {
                @Override
                public void onResponse(Call<List<Pojo_TransactionYear>> call, Response<List<Pojo_TransactionYear>> response) {
                    List<Pojo_TransactionYear> spinnerModels = response.body();
                    // An error reply has no list; the picker then stays empty.
                    if (spinnerModels == null) {
                        return;
                    }

                    // The callback reads the listview, edtxt_search and alert fields when the
                    // reply arrives, not when this dialog opened, so they refer to whichever
                    // picker was opened last.
                    adapter_transactionYear = new Adapter_TransactionYear(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);


                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each keystroke hands the whole current search text to the adapter's
                            // own filter.
                            adapter_transactionYear.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The item is taken from the adapter view, so the tapped position is
                            // resolved by the adapter in its current, possibly filtered, state.
                            Pojo_TransactionYear pojo_transactionYear = (Pojo_TransactionYear) parent.getItemAtPosition(position);
                            txtview_tryear.setText(pojo_transactionYear.getTransactionYear());
                            // The id arrives as a string and is stored as an int.
                            // TransactionYear_Id stays 0 until a year is picked, and Validation
                            // blocks save until the year label is set.
                            TransactionYear_Id = Integer.parseInt(pojo_transactionYear.getTransactionYear_Id());
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_TransactionYear>> call, Throwable t) {
                    Toast.makeText(Activity_USarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Uses the same dialog pattern as the year picker but reads the static Data_Hadd list, so the
     * list and its handlers are ready before the first tap. No title text is set here.
     */
    public void getHaddType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();

        try {

            adapter_hadd = new Adapter_Hadd(Data_Hadd.Pojo_Hadds, Activity_USarvekshanStepOne.this);
            listview.setAdapter(adapter_hadd);
            // Picking an item sets both the label and HaddTypeId and then closes the dialog.
            // Closing the dialog without picking keeps the previous selection.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Hadd pojo_Hadd = (Pojo_Hadd) parent.getItemAtPosition(position);
                    txtview_hadd.setText(pojo_Hadd.getHadd_Type());
                    // HaddTypeId stays a string, and insertJalashaySarvekshan parses it, so a
                    // non-numeric id ends in that method's catch.
                    HaddTypeId = pojo_Hadd.getHadd_TypeId();
                    alert.cancel();
                }
            });

            // The watcher is added to the search box just inflated for this dialog, so watchers
            // never pile up on a single view.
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
        }
        catch(Exception e)
        {
            Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Picker for the auction type, built like getHaddType over Data_Auction. Validation requires
     * it only when auction is yes, and auction no sets its label back to empty and its id back to
     * "0".
     */
    public void getAuctionType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();

        try {

            adapter_auction = new Adapter_Auction(Data_Auction.Pojo_Auctions, Activity_USarvekshanStepOne.this);
            listview.setAdapter(adapter_auction);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Auction pojo_Auction = (Pojo_Auction) parent.getItemAtPosition(position);
                    txtview_auctiontype.setText(pojo_Auction.getAuction_Type());
                    // Stored as a string and sent as Integer.parseInt(AuctionTypeId).
                    AuctionTypeId = pojo_Auction.getAuction_TypeId();
                    alert.cancel();
                }
            });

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
        }
        catch(Exception e)
        {
            Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Picker for VyavsayikHaqq over its static list. Validation requires it only when auction is
     * yes, and auction no clears both its label and its id.
     */
    public void getVyavsayikHaqq() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();

        try {

            adapter_vyaysayikHaqq = new Adapter_VyaysayikHaqq(Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs, Activity_USarvekshanStepOne.this);
            listview.setAdapter(adapter_vyaysayikHaqq);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_VyavsayikHaqq pojo_vyavsayikHaqq = (Pojo_VyavsayikHaqq) parent.getItemAtPosition(position);
                    txtview_tharav.setText(pojo_vyavsayikHaqq.getHaqq_Type());
                    // Stored as a string and parsed to int when the survey is inserted.
                    VyavsayikHaqqId = pojo_vyavsayikHaqq.getHaqq_TypeId();
                    alert.cancel();
                }
            });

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
        }
        catch(Exception e)
        {
            Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Picker for the maintenance type over Data_Maintainance. Besides setting the label and id,
     * its click handler decides whether lyt_other is shown.
     */
    public void getMaintainanceType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();

        try {

            adapter_maintainance = new Adapter_Maintainance(Data_Maintainance.Pojo_Maintainances, Activity_USarvekshanStepOne.this);
            listview.setAdapter(adapter_maintainance);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Maintainance pojo_maintainance = (Pojo_Maintainance) parent.getItemAtPosition(position);
                    txtview_dekhbhal.setText(pojo_maintainance.getMaintainance_Type());
                    // The id is stored before the label comparison below, and both come from the
                    // same pick.
                    MaintainanceTypeId = pojo_maintainance.getMaintainance_TypeId();
                    alert.cancel();

                    // The match is made on the displayed label, not on the id, so the extra text
                    // box depends on the list label being exactly this string. Any other choice
                    // hides the box and empties edttxt_other, so its text is not sent.
                    if (txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")) {
                        lyt_other.setVisibility(View.VISIBLE);
                    } else {
                        lyt_other.setVisibility(View.GONE);
                        edttxt_other.setText("");
                    }
                }
            });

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
        }
        catch(Exception e)
        {
            Toast.makeText(Activity_USarvekshanStepOne.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Checks run top to bottom and stop at the first failure. That failure's toast is the only one
     * shown, and the progress dialog is dismissed before returning false. The auction type and
     * resolution pickers are required only when auction is "yes". The whole income block is
     * required only when income is "yes": source, three year and income pairs, bank name, branch,
     * IFSC and account number, an OSR answer, a reason when OSR is "no", and the works done. The
     * fishing-licence answer is always required.
     */
    public boolean Validation()
    {
        if(txtview_tryear.getText().toString().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया आर्थिक वर्ष निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (edttxt_jalashaysankhya.getText().toString().trim().isEmpty() || edttxt_jalashaysankhya.getText().toString().trim().equals(""))
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीमध्ये १०० हेक्टर पेक्षा कमी सिंचन क्षमता असलेले एकूण किती जलाशय आहेत ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(txtview_hadd.getText().toString().trim().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कुपया लघु जलाशयाचे क्षेत्र कोणत्या समुचित स्तरावरील पंचायतीच्या हद्दीत येते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reading the buttons' checked state, rather than isAuction, tells an unanswered question
        // apart from no, because both leave isAuction at 0.
        if (!rdbtn_auctionyes.isChecked() && !rdbtn_auctionno.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयाचा व्यावसायिक उपयोग करण्यासाठी लिलाव प्रक्रिया राबविण्यात आली आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(rdbtn_auctionyes.isChecked())
        {
            if(txtview_auctiontype.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लिलाव प्रक्रिया राबविण्यात आली असल्यास कोणती पद्धत अवलंबविण्यात आली ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if(txtview_tharav.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयाचे व्यावसायिक हक्क देताना कोणाचा ठराव घेतला ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if(!rdbtn_incomeyes.isChecked() && !rdbtn_incomeno.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न मिळते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(rdbtn_incomeyes.isChecked())
        {
            if (edttxt_incomesource.getText().toString().trim().isEmpty() || edttxt_incomesource.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न कोणत्या मार्गाने मिळते ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankname.getText().toString().trim().isEmpty() || edttxt_bankname.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँकेचे नाव भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankbranch.getText().toString().trim().isEmpty() || edttxt_bankbranch.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँक शाखा भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankifsc.getText().toString().trim().isEmpty() || edttxt_bankifsc.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँक आयएफएससी कोड भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankaccno.getText().toString().trim().isEmpty() || edttxt_bankaccno.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँक खाते नंबर भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (!rdbtn_osryes.isChecked() && !rdbtn_osrno.isChecked() && !rdbtn_osrnotallowed.isChecked())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया ग्रामपंचायतीला मिळालेल्या उत्पन्नाचा समावेश ग्रामपंचायत विकास आराखड्यात स्व-उत्पन्न (OSR) घटकांतर्गत करण्यात आला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if(rdbtn_osrno.isChecked())
            {
                // Only OSR no needs a reason. Yes and not allowed go straight on to the works
                // check below.
                if (edttxt_reasonfornoincome.getText().toString().trim().isEmpty() || edttxt_reasonfornoincome.getText().toString().trim().equals(""))
                {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया समावेश केला नसल्यास कारणे नमूद करावी", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // This check sits outside the else-if chain, so it runs after every OSR answer,
            // including no once a reason has been given.
            if (edttxt_gmptwork.getText().toString().trim().isEmpty() || edttxt_gmptwork.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयातून ग्रामपंचायतीला उत्पन्न प्राप्त झाले असल्यास, त्यामधून ग्रामपंचायतीने कोणती कामे केली आहेत ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Asked whatever the auction and income answers were.
        if (!rdbtn_mpyes.isChecked() && !rdbtn_mpno.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया मासेमारीसाठी परवाना दिला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(txtview_dekhbhal.getText().toString().trim().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीतील लघु जलाशयाची देखभाल व दुरूस्ती कोण करते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(txtview_dekhbhal.getText().equals("इतर (नमूद करावे)"))
        {
            if (edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Reaching here means every required answer is present. Fields not checked above, such as
        // edttxt_feedback, edttxt_matsyabeej or edttxt_nowaterreason, are optional and go out as
        // empty strings when left blank.
        return true;
    }


    /**
     * Sends the survey row. The connection check comes first; when offline, it dismisses the
     * progress dialog and shows the warning dialog without calling the server, and the form is
     * left as it was for a retry.
     */
    public void insertJalashaySarvekshan() {

        if (!DetectConnection.checkInternetConnection(this)) {
            progressDialog.dismiss();
            showCustomDialog();
        }
        else if(Validation()) {
            try {

                UserServices userServices = APIClient.getClient().create(UserServices.class);
                // Every text argument is sent trimmed, with an empty field sent as an empty
                // string, and the int arguments come from parsed ids and the answer flags. Any
                // parse failure throws before the request is queued and is caught below. For
                // example, "12 " in edttxt_jalashaysankhya is sent as 12, while "12a" or a
                // still-null Div_Id throws NumberFormatException.
                Call<Integer> call = userServices.insert_JalashaySarvekshan(Integer.parseInt(Div_Id),Integer.parseInt(Dist_Id),Integer.parseInt(Tahsil_Id),
                        Integer.parseInt(GP_Id),TransactionYear_Id,Integer.parseInt(edttxt_jalashaysankhya.getText().toString().trim()),0,"",Integer.parseInt(HaddTypeId),
                        edttxt_nowaterreason.getText().toString().trim().isEmpty() ? "" : edttxt_nowaterreason.getText().toString().trim(),
                        edttxt_leakagemeasures.getText().toString().trim().isEmpty() ? "" : edttxt_leakagemeasures.getText().toString().trim(),
                        edttxt_durationmeasures.getText().toString().trim().isEmpty() ? "" : edttxt_durationmeasures.getText().toString().trim(),
                        isAuction,Integer.parseInt(AuctionTypeId),edttxt_contractreason.getText().toString().trim().isEmpty() ? "" : edttxt_contractreason.getText().toString().trim(),
                        Integer.parseInt(VyavsayikHaqqId),isUttpanna,edttxt_incomesource.getText().toString().trim().isEmpty() ? "" : edttxt_incomesource.getText().toString().trim(),
                        edttxt_bankname.getText().toString().trim().isEmpty() ? "" : edttxt_bankname.getText().toString().trim(),
                        edttxt_bankaccno.getText().toString().trim().isEmpty() ? "" : edttxt_bankaccno.getText().toString().trim(),
                        edttxt_bankifsc.getText().toString().trim().isEmpty() ? "" : edttxt_bankifsc.getText().toString().trim(),
                        edttxt_bankbranch.getText().toString().trim().isEmpty() ? "" : edttxt_bankbranch.getText().toString().trim(),
                        isOSR,edttxt_reasonfornoincome.getText().toString().trim().isEmpty() ? "" : edttxt_reasonfornoincome.getText().toString().trim(),
                        edttxt_gmptwork.getText().toString().trim().isEmpty() ? "" : edttxt_gmptwork.getText().toString().trim(),
                        edttxt_lowincomemeasurement.getText().toString().trim().isEmpty() ? "" : edttxt_lowincomemeasurement.getText().toString().trim(),
                        edttxt_matsyabeej.getText().toString().trim().isEmpty() ? "" : edttxt_matsyabeej.getText().toString().trim(),
                        isAllowed,Integer.parseInt(MaintainanceTypeId),edttxt_other.getText().toString().trim().isEmpty() ? "" : edttxt_other.getText().toString().trim(),edttxt_feedback.getText().toString().trim().isEmpty() ? "" : edttxt_feedback.getText().toString().trim(),0,"",Integer.parseInt(User_Id));
                call.enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        // Only status 200 counts as success, and its body is the new survey id,
                        // turned into a string for the next step.
                        if(response.code() == 200)
                        {
                            // With income yes, the dialog stays up and navigation waits for
                            // saveJalashayIncome. Otherwise this reply finishes the save.
                            if(rdbtn_incomeyes.isChecked())
                            {
                                String Survey_Id = String.valueOf(response.body());
                                saveJalashayIncome(Survey_Id);
                            }
                            else{
                                progressDialog.dismiss();
                                String Survey_Id = String.valueOf(response.body());
                                Toast.makeText(Activity_USarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(Activity_USarvekshanStepOne.this, Activity_USarvekshanStepTwo.class);
                                Bundle b=new Bundle();
                                b.putString("SurveyId_Flag", Survey_Id);
                                intent.putExtras(b);
                                // finish() is not called, so this activity stays on the back stack
                                // beneath step two.
                                startActivity(intent);
                            }
                        }
                        else{
                            progressDialog.dismiss();
                            // Any status other than 200 is shown as its bare number, and the user
                            // stays on the filled form.
                            Toast.makeText(Activity_USarvekshanStepOne.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        // A network failure or an unreadable reply ends here, with the exception's
                        // message as the toast.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_USarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                // Reached when an argument fails to parse or the request cannot be built, before
                // anything is sent.
                progressDialog.dismiss();
                Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs only after the survey insert returned 200 with "income yes" checked. It sends one
     * request per financial-year row, so three requests run at once. The success toast and the
     * move to step two wait until every request has answered 200; a failed one leaves the user on
     * this screen with its message.
     */
    private void saveJalashayIncome(String SurveyId) {

       try {
           // Row i pairs yearEdt[i] with incomeEdt[i]. Validation has already required all six
           // fields, so each row is non-empty when the survey insert starts.
           EditText[] yearEdt = {edttxt_tryearone, edttxt_tryeartwo, edttxt_tryearthree};
           EditText[] incomeEdt = {edttxt_incomeone, edttxt_incometwo, edttxt_incomethree};
           // Counts the income rows the server has saved.
           final int[] saved = {0};

           List<Pojo_JalashayIncome> incomeList = new ArrayList<>();

           for (int i = 0; i < yearEdt.length; i++) {
               String year = yearEdt[i].getText().toString().trim();
               String income = incomeEdt[i].getText().toString().trim();

               if (!year.isEmpty() && !income.isEmpty()) {
                   incomeList.add(new Pojo_JalashayIncome(SurveyId, year, income, User_Id));
               }

               Log.d("IncomeData", "Year: " + incomeList.get(i).getTransYear() + ", Income: " + incomeList.get(i).getInCome());

               // The request body is built from this row's own text, independently of incomeList.
               Pojo_JalashayIncome data = new Pojo_JalashayIncome(SurveyId, year, income, User_Id);

               try {
                   UserServices userServices = APIClient.getClient().create(UserServices.class);
                   // Each request owns its own callback. The last one to answer 200 dismisses the
                   // shared progress dialog and moves on; any non-200 reply shows only its status
                   // code.
                   Call<Integer> call = userServices.insert_JalashayIncome(data);
                   call.enqueue(new Callback<Integer>() {
                       @Override
                       public void onResponse(Call<Integer> call, Response<Integer> response) {
                           if (response.code() == 200) {
                               // Pre-increment, then compare. Replies of 200, 200 and 200 take
                               // saved to 1, 2 and 3, and only the third, equal to yearEdt.length,
                               // navigates. If one reply is 500, saved stops at 2, the toast shows
                               // "500", and the user stays here even though the survey row and the
                               // other rows are already stored on the server.
                               if (++saved[0] == yearEdt.length) {
                                   progressDialog.dismiss();

                                   Toast.makeText(Activity_USarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();

                                   Intent intent = new Intent(Activity_USarvekshanStepOne.this, Activity_USarvekshanStepTwo.class);
                                   Bundle b=new Bundle();
                                   // SurveyId is the captured method argument, so every callback
                                   // passes on the same id that the survey insert returned.
                                   b.putString("SurveyId_Flag", SurveyId);
                                   intent.putExtras(b);
                                   startActivity(intent);
                               }
                           } else {
                               progressDialog.dismiss();
                               Toast.makeText(Activity_USarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                           }
                       }

                       @Override
                       public void onFailure(Call<Integer> call, Throwable t) {
                           // A network failure on any row dismisses the dialog and shows its
                           // message. Rows that already succeeded stay saved, and saved[0] can no
                           // longer reach the row count.
                           progressDialog.dismiss();
                           Toast.makeText(Activity_USarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                       }
                   });
               } catch (Exception e) {
                   // Thrown while building one row's request. The loop goes on to the next row, so
                   // the other rows are still sent.
                   progressDialog.dismiss();
                   Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
               }
           }
       }
       catch (Exception e) {
           // Catches anything the per-row catch does not cover, such as a failure while reading
           // the rows. A throw here stops the rows after it from being sent.
           progressDialog.dismiss();
           Toast.makeText(Activity_USarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
       }
    }

    public boolean incomeValidation()
    {
        if(edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals(""))
        {
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals(""))
        {
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals(""))
        {
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals(""))
        {
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals(""))
        {
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals(""))
        {
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Static nested helper, so it holds no reference to the activity, and the caller supplies the
     * Context.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Only Wi-Fi and mobile are queried by their legacy types, so a device connected only
            // through another transport is reported as offline.
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either network being connected is enough; a missing radio counts as not connected
            return (wifi != null && wifi.isConnected())
                    | (datac != null && datac.isConnected());
        }
    }

    /**
     * Shows the offline warning from dialog_warning without a title bar. bt_close or the back key
     * closes it and leaves the form untouched, so save can be retried once a network is available.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // lp starts as a copy of the window's current attributes, so only width and height change;
        // it is applied after show().
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // Looked up on the dialog, not on the activity, because bt_close belongs to the dialog's
        // own layout.
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);

        // if close button is clicked, close the custom dialog
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }



}
