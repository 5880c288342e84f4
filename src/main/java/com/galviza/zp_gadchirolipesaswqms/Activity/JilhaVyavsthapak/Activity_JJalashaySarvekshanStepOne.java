/*
 * Runs a reservoir-survey form for the user whose id and district id are read from the session.
 * Seven pickers fill taluka, gram panchayat, financial year and four coded choices; radio buttons
 * set integer flags and show or hide dependent sections; plain text fields hold the rest. Each
 * picker loads its rows, from the server or from a static Data_ list, into a shared dialog and
 * stores the chosen label in a TextView and the chosen id in a field. Save shows a progress
 * dialog, runs Validation, then insertJalashaySarvekshan posts the survey. When income was
 * reported, the returned survey id goes to saveJalashayIncome, which posts one income row per year
 * field, and step two opens with the survey and GP ids only after that chain answers 200.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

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
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_TahsilList;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_TransactionYear;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_VyaysayikHaqq;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Auction;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Hadd;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Maintainance;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_VyavsayikHaqq;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Auction;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GP;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Hadd;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayIncome;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Maintainance;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TahsilList;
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
 * Shares all form state in fields: pickers, radio handlers and the save chain read and write the
 * same id strings, flags and views, so each method sees whatever the user picked last.
 */
public class Activity_JJalashaySarvekshanStepOne extends AppCompatActivity {

    /**
     * Both come from the session in onCreate and are parsed with Integer.parseInt by getTahsil and
     * by the save calls, so a missing session value makes those calls throw into their catch
     * blocks.
     */
    String Dist_Id, User_Id;
    /**
     * Set only by a gram panchayat pick, from that record's division id, and parsed into the
     * survey insert.
     */
    String Div_Id;
    /**
     * Set by the taluka picker and sent by getGMPT as its key, so the gram panchayat list can load
     * only after a taluka is picked.
     */
    String Tahsil_Id;
    /**
     * Sent with the survey and passed to step two under "GPId_Flag" on both success paths.
     */
    String GP_Id;
    /**
     * Stays 0 until a year is picked; the year picker parses the picked row's string id into this
     * int.
     */
    int TransactionYear_Id;

    TextView toolbar_title;

    /**
     * Created once in onCreate and reused by every save; Validation failures and every end of the
     * save chain dismiss it.
     */
    ProgressDialog progressDialog;
    Button btn_save;

    SessionManager sessionManager;

    EditText edtxt_search;
    /**
     * The picker TextViews double as the record of each pick: Validation checks their text, not
     * the id fields, so clearing a label forces the user to pick again.
     */
    TextView txtview_searchtitle,txtview_selecttahsil,txtview_selectgmpt,txtview_tryear,txtview_hadd,txtview_auctiontype,txtview_tharav,txtview_dekhbhal;
    /**
     * Free-text answers; insertJalashaySarvekshan sends each trimmed, and "" when the trimmed text
     * is empty.
     */
    EditText edttxt_jalashaysankhya,edttxt_nowaterreason,edttxt_leakagemeasures,edttxt_durationmeasures,edttxt_contractreason,edttxt_bankdetails,edttxt_bankname,edttxt_bankbranch,edttxt_bankifsc,edttxt_bankaccno,edttxt_gmptwork,edttxt_lowincomemeasurement,edttxt_matsyabeej,edttxt_feedback;
    /**
     * The three year fields pair with the three income fields by position; saveJalashayIncome
     * walks them as parallel arrays.
     */
    EditText edttxt_incomesource,edttxt_tryearone,edttxt_incomeone,edttxt_tryeartwo,edttxt_incometwo,edttxt_tryearthree,edttxt_incomethree,edttxt_reasonfornoincome,edttxt_other;

    /**
     * Sections that OnButtonClicked and the maintenance picker show or hide according to the
     * answers above them.
     */
    LinearLayout lyt_auction,lyt_noaction,lyt_incomesource,lyt_noincomereason,lyt_other;

    /**
     * Validation reads these directly, so a button's checked state matters even when the matching
     * flag already holds a value.
     */
    RadioButton rdbtn_auctionyes,rdbtn_auctionno,rdbtn_incomeyes,rdbtn_incomeno,rdbtn_osryes,rdbtn_osrno,rdbtn_osrnotallowed,rdbtn_mpyes,rdbtn_mpno;

    /**
     * Checked state of the button last passed to OnButtonClicked; the switch there acts only when
     * it is true.
     */
    boolean checked;
    /**
     * Integer answers sent with the survey: isAuction and isUttpanna and isAllowed are 1 for yes
     * and 0 for no, isOSR is 1, 2 or 3 for the three OSR buttons and reset to 0 when income is
     * answered no. All start at 0.
     */
    int isAuction,isUttpanna,isOSR,isAllowed;
    /** Income inserts of the current save that have answered 200. */
    int incomeSaved;

    /**
     * The four coded ids start as "0" and are parsed with Integer.parseInt at insert time, so an
     * id that was never picked or was reset goes to the server as 0.
     */
    String HaddTypeId = "0";
    String AuctionTypeId = "0";
    String VyavsayikHaqqId = "0";
    String MaintainanceTypeId = "0";
    /**
     * alert, listview and edtxt_search are shared by all seven pickers; each picker reassigns
     * them, and the server-backed pickers' callbacks read these fields when the response arrives.
     */
    AlertDialog alert;

    ListView listview;
    /**
     * Adapters are kept in fields so the search TextWatcher of each picker can call getFilter on
     * the one that fills the list.
     */
    Adapter_TahsilList adapter_tahsilList;
    Adapter_GMPTList adapter_gmptList;
    Adapter_TransactionYear adapter_transactionYear;
    Adapter_Hadd adapter_hadd;
    Adapter_Auction adapter_auction;
    Adapter_VyaysayikHaqq adapter_vyaysayikHaqq;
    Adapter_Maintainance adapter_maintainance;

    /**
     * Reads the session, builds the progress dialog and toolbar, binds every view, wires the
     * picker labels and the save button, and fills the static choice lists. The whole body sits in
     * one try, so an exception toasts its message and leaves any view bound after that point as
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__j_jalashay_sarvekshan_step_one);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            // HashMap.get returns null for an absent key, which is what later parseInt calls would
            // receive.
            HashMap<String, String> user = sessionManager.getJVUserDetails();
            User_Id = user.get("JilhaVyavasthapak_Id");
            Dist_Id = user.get("DistrictId");

            // The dialog uses the app's alert style and a Marathi "please wait" message; it is
            // shown only by the save button.
            progressDialog = new ProgressDialog(Activity_JJalashaySarvekshanStepOne.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            initToolBar();

            txtview_selecttahsil = findViewById(R.id.txtview_selecttahsil);
            // Tapping the taluka label opens the taluka picker; picking one also clears the gram
            // panchayat label.
            txtview_selecttahsil.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTahsil();
                        }
                    });

            txtview_selectgmpt = findViewById(R.id.txtview_selectgmpt);
            // The gram panchayat picker needs Tahsil_Id, so tapping it before a taluka pick ends
            // in the catch of getGMPT.
            txtview_selectgmpt.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getGMPT();
                        }
                    });

            txtview_tryear = findViewById(R.id.txtview_tryear);
            // The financial-year list needs no key and is fetched fresh on every tap.
            txtview_tryear.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTransactionYear();
                        }
                    });

            // These layouts start in whatever state the layout file gives them; only the radio
            // handlers and the maintenance picker change them afterwards.
            lyt_auction=findViewById(R.id.lyt_auction);
            lyt_noaction=findViewById(R.id.lyt_noaction);
            lyt_incomesource=findViewById(R.id.lyt_incomesource);
            lyt_noincomereason=findViewById(R.id.lyt_noincomereason);
            lyt_other=findViewById(R.id.lyt_other);

            txtview_hadd = findViewById(R.id.txtview_hadd);
            // The next four pickers read static lists filled further down, not the network.
            txtview_hadd.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHaddType();
                        }
                    });

            txtview_auctiontype = findViewById(R.id.txtview_auctiontype);
            txtview_auctiontype.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAuctionType();
                        }
                    });

            txtview_tharav = findViewById(R.id.txtview_tharav);
            txtview_tharav.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getVyavsayikHaqq();
                        }
                    });

            txtview_dekhbhal = findViewById(R.id.txtview_dekhbhal);
            txtview_dekhbhal.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMaintainanceType();
                        }
                    });

            // Count of reservoirs; Validation only checks it is non-empty, and
            // insertJalashaySarvekshan parses it as an int.
            edttxt_jalashaysankhya=findViewById(R.id.edttxt_jalashaysankhya);

            edttxt_nowaterreason=findViewById(R.id.edttxt_nowaterreason);
            edttxt_leakagemeasures=findViewById(R.id.edttxt_leakagemeasures);
            edttxt_durationmeasures=findViewById(R.id.edttxt_durationmeasures);
            edttxt_contractreason=findViewById(R.id.edttxt_contractreason);

            edttxt_bankdetails=findViewById(R.id.edttxt_bankdetails);
            edttxt_bankname=findViewById(R.id.edttxt_bankname);
            edttxt_bankbranch=findViewById(R.id.edttxt_bankbranch);
            edttxt_bankifsc=findViewById(R.id.edttxt_bankifsc);
            edttxt_bankaccno=findViewById(R.id.edttxt_bankaccno);

            edttxt_gmptwork=findViewById(R.id.edttxt_gmptwork);

            edttxt_lowincomemeasurement=findViewById(R.id.edttxt_lowincomemeasurement);
            edttxt_matsyabeej=findViewById(R.id.edttxt_matsyabeej);
            edttxt_feedback=findViewById(R.id.edttxt_feedback);

            // Source, year and income fields belong to the income section and are emptied when
            // income is answered no.
            edttxt_incomesource=findViewById(R.id.edttxt_incomesource);
            edttxt_tryearone = findViewById(R.id.edttxt_tryearone);
            edttxt_incomeone = findViewById(R.id.edttxt_incomeone);

            edttxt_tryeartwo = findViewById(R.id.edttxt_tryeartwo);
            edttxt_incometwo = findViewById(R.id.edttxt_incometwo);

            edttxt_tryearthree = findViewById(R.id.edttxt_tryearthree);
            edttxt_incomethree = findViewById(R.id.edttxt_incomethree);
            edttxt_reasonfornoincome=findViewById(R.id.edttxt_reasonfornoincome);

            edttxt_other=findViewById(R.id.edttxt_other);

            // The nine radio buttons are bound here for Validation and for the clearing done in
            // OnButtonClicked.
            rdbtn_auctionyes = findViewById(R.id.rdbtn_auctionyes);
            rdbtn_auctionno = findViewById(R.id.rdbtn_auctionno);

            rdbtn_incomeyes = findViewById(R.id.rdbtn_incomeyes);
            rdbtn_incomeno = findViewById(R.id.rdbtn_incomeno);

            rdbtn_osryes = findViewById(R.id.rdbtn_osryes);
            rdbtn_osrno = findViewById(R.id.rdbtn_osrno);
            rdbtn_osrnotallowed = findViewById(R.id.rdbtn_osrnotallowed);

            rdbtn_mpyes = findViewById(R.id.rdbtn_mpyes);
            rdbtn_mpno = findViewById(R.id.rdbtn_mpno);

            // The four static lists are filled only when empty, so the pickers that read them have
            // rows without any network call; a failure here toasts and does not stop the save
            // button from being wired.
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
            }
            catch (Exception e)
            {
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Save shows the progress dialog first; every false return of Validation dismisses it,
            // so it stays up only when insertJalashaySarvekshan is reached.
            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    progressDialog.show();
                    if (Validation()) {
                        // insertJalashaySarvekshan runs Validation again after its connection
                        // check before building the request.
                        insertJalashaySarvekshan();
                    }
                }
            });
        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the toolbar in the action bar, writes the Marathi screen title into the custom title
     * TextView and blanks the action bar's own title, so the text is shown once; the up arrow it
     * enables is handled in onOptionsItemSelected.
     */
    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("जलाशय सर्वेक्षण");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes straight to the default back handling, which onOptionsItemSelected also reaches for
     * the up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is consumed here and treated as back; any other item shows its title as a
        // toast and then goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for all nine radio buttons, switching on the clicked view's id and acting only
     * when the button ended up checked. The cast means any other view type throws
     * ClassCastException, which the catch turns into a toast.
     */
    public void OnButtonClicked(View view) {
        try {
            checked = ((RadioButton) view).isChecked();

            switch (view.getId()) {
                // Auction yes shows the auction section, hides the no-auction section and empties
                // the contract reason, so that reason is sent as "" with an auction survey.
                case R.id.rdbtn_auctionyes:
                    if (checked) {
                        isAuction=1;
                        lyt_auction.setVisibility(View.VISIBLE);
                        lyt_noaction.setVisibility(View.GONE);
                        edttxt_contractreason.setText("");
                    }
                    break;
                case R.id.rdbtn_auctionno:
                    if (checked){
                        isAuction=0;
                        lyt_auction.setVisibility(View.GONE);
                        lyt_noaction.setVisibility(View.VISIBLE);
                        // Clearing the shown auction type and resolution means a switch back to
                        // "yes" must pick them again, because Validation checks this text. Their
                        // ids go back to "0", so no old pick is sent with a no-auction survey.
                        txtview_auctiontype.setText("");
                        txtview_tharav.setText("");
                        AuctionTypeId = "0";
                        VyavsayikHaqqId = "0";
                    }
                    break;
                // Income yes only shows the income section; fields cleared by an earlier "no" stay
                // empty and Validation asks for them again.
                case R.id.rdbtn_incomeyes:
                    if(checked)
                    {
                        isUttpanna=1;
                        lyt_incomesource.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rdbtn_incomeno:
                    if(checked){
                        // Choosing no income hides the income block and empties its source, year,
                        // income, bank, OSR and GP-works answers. Insert then sends them as "" and
                        // isOSR as 0, and saveJalashayIncome is not called.
                        isUttpanna=0;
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
                        isOSR=0;
                        // All three OSR buttons are unchecked, so switching income back to yes
                        // makes Validation demand a fresh OSR choice.
                        rdbtn_osryes.setChecked(false);
                        rdbtn_osrno.setChecked(false);
                        rdbtn_osrnotallowed.setChecked(false);
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                        edttxt_gmptwork.setText("");
                    }
                    break;
                // OSR yes hides and empties the no-OSR reason, so only an OSR "no" answer sends a
                // reason.
                case R.id.rdbtn_osryes:
                    if(checked){
                        isOSR=1;
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;
                case R.id.rdbtn_osrno:
                    // OSR no shows the reason field, which Validation then requires to be filled.
                    if(checked){
                        isOSR=2;
                        lyt_noincomereason.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rdbtn_osrnotallowed:
                    if(checked){
                        // The third OSR answer behaves like yes for the reason field: hidden and
                        // emptied, flag value 3.
                        isOSR=3;
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;
                case R.id.rdbtn_mpyes:
                    // The licence answer changes only its flag; no section depends on it.
                    if(checked){
                        isAllowed=1;
                    }
                    break;
                case R.id.rdbtn_mpno:
                    if(checked){
                        isAllowed=0;
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the picker dialog at once, then fetches the district's talukas with Retrofit's
     * enqueue; the callback fills the list, wires search filtering and handles the pick. Until the
     * response arrives the dialog shows an empty list, and on failure it stays open with a toast.
     */
    public void getTahsil()
    {
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(Activity_JJalashaySarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search =convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        txtview_searchtitle.setText("--Select Taluka (तालुका निवडा)-");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // Dist_Id comes from the session; a non-numeric or missing value throws here and is
            // caught below after the empty dialog is already on screen.
            Call call = userService.get_TahsilList(Integer.parseInt(Dist_Id));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The raw Call makes body() an Object, cast unchecked to the list type the
                    // adapter expects.
                    List<Pojo_TahsilList> spinnerModels = (List<Pojo_TahsilList>) response.body();

                    adapter_tahsilList = new Adapter_TahsilList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_tahsilList);

                    // The watcher is attached only after the list arrives, and each text change
                    // refilters the adapter with the whole current search text.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_tahsilList.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    // A pick stores the taluka name and id and closes the dialog. The gram
                    // panchayat label is cleared so Validation forces a new gram panchayat for
                    // this taluka, while GP_Id and Div_Id keep their old values until that new
                    // pick.
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Pojo_TahsilList pojo_tahsil = (Pojo_TahsilList) parent.getItemAtPosition(position);
                            txtview_selecttahsil.setText(pojo_tahsil.getTahsilName());
                            Tahsil_Id = String.valueOf(pojo_tahsil.getTahsil_Id());
                            alert.cancel();
                            txtview_selectgmpt.setText("");
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same dialog and callback pattern as getTahsil, keyed by Tahsil_Id; the pick sets the label,
     * GP_Id and Div_Id.
     */
    public void getGMPT()
    {
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(Activity_JJalashaySarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search =convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        txtview_searchtitle.setText("--ग्रामपंचायत निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // Tahsil_Id is null before any taluka pick, and Integer.parseInt(null) throws
            // NumberFormatException, caught below with a toast while the empty dialog stays open.
            Call call = userService.get_GMPT(Integer.parseInt(Tahsil_Id));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    List<Pojo_GP> spinnerModels = (List<Pojo_GP>) response.body();

                    adapter_gmptList = new Adapter_GMPTList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_gmptList);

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

                    // The picked record supplies both ids that the survey needs from this step:
                    // the gram panchayat id and its division id.
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Pojo_GP pojo_gmpt = (Pojo_GP) parent.getItemAtPosition(position);
                            txtview_selectgmpt.setText(pojo_gmpt.getGramName());
                            GP_Id = String.valueOf(pojo_gmpt.getGram_Id());
                            Div_Id=String.valueOf(pojo_gmpt.getDiv_Id());
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern as the other server pickers but with no key; the pick stores the year label and
     * parses its string id into TransactionYear_Id.
     */
    public void getTransactionYear()
    {
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(Activity_JJalashaySarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search =convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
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
                    // An error status gives no list; the picker then stays empty.
                    if (spinnerModels == null) {
                        return;
                    }

                    adapter_transactionYear = new Adapter_TransactionYear(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);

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

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Pojo_TransactionYear pojo_transactionYear = (Pojo_TransactionYear) parent.getItemAtPosition(position);
                            txtview_tryear.setText(pojo_transactionYear.getTransactionYear());
                            // The row's id arrives as a String and is parsed here into the int
                            // field sent with the survey.
                            TransactionYear_Id=Integer.parseInt(pojo_transactionYear.getTransactionYear_Id());
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the dialog synchronously from the static Data_Hadd list, so rows appear as soon as it
     * shows; the pick writes the label and its string id, which the insert parses.
     */
    public void getHaddType()
    {
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(Activity_JJalashaySarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search =convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        alert.show();
        try {
            adapter_hadd = new Adapter_Hadd(Data_Hadd.Pojo_Hadds,Activity_JJalashaySarvekshanStepOne.this);
            listview.setAdapter(adapter_hadd);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Hadd pojo_hadd = (Pojo_Hadd) parent.getItemAtPosition(position);
                    txtview_hadd.setText(pojo_hadd.getHadd_Type());
                    HaddTypeId=pojo_hadd.getHadd_TypeId();
                    alert.cancel();
                }
            });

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
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same static-list picker as getHaddType, for the auction type; OnButtonClicked resets this
     * pick when auction is answered no.
     */
    public void getAuctionType()
    {
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(Activity_JJalashaySarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search =convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        alert.show();
        try {
            adapter_auction = new Adapter_Auction(Data_Auction.Pojo_Auctions,Activity_JJalashaySarvekshanStepOne.this);
            listview.setAdapter(adapter_auction);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Auction pojo_auction = (Pojo_Auction) parent.getItemAtPosition(position);
                    txtview_auctiontype.setText(pojo_auction.getAuction_Type());
                    AuctionTypeId=pojo_auction.getAuction_TypeId();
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
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same static-list picker, for the resolution type; its label and id are reset together with
     * the auction type on an auction "no".
     */
    public void getVyavsayikHaqq()
    {
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(Activity_JJalashaySarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search =convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        alert.show();
        try {
            adapter_vyaysayikHaqq = new Adapter_VyaysayikHaqq(Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs,Activity_JJalashaySarvekshanStepOne.this);
            listview.setAdapter(adapter_vyaysayikHaqq);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_VyavsayikHaqq pojo_vyavsayikHaqq = (Pojo_VyavsayikHaqq) parent.getItemAtPosition(position);
                    txtview_tharav.setText(pojo_vyavsayikHaqq.getHaqq_Type());
                    VyavsayikHaqqId=pojo_vyavsayikHaqq.getHaqq_TypeId();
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
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same static-list picker for maintenance, with one extra step: the picked label decides
     * whether the free-text "other" section is shown.
     */
    public void getMaintainanceType()
    {
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(Activity_JJalashaySarvekshanStepOne.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search =convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        alert.show();
        try {
            adapter_maintainance = new Adapter_Maintainance(Data_Maintainance.Pojo_Maintainances,Activity_JJalashaySarvekshanStepOne.this);
            listview.setAdapter(adapter_maintainance);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Maintainance pojo_maintainance = (Pojo_Maintainance) parent.getItemAtPosition(position);
                    txtview_dekhbhal.setText(pojo_maintainance.getMaintainance_Type());
                    MaintainanceTypeId=pojo_maintainance.getMaintainance_TypeId();
                    alert.cancel();
                    // The picked label is compared with the exact text of the "other" option; a
                    // match shows the free-text section, any other pick hides it and empties
                    // edttxt_other so no stale text is sent.
                    if(txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")) {
                        lyt_other.setVisibility(View.VISIBLE);
                    }
                    else{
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
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the form in screen order and stops at the first gap, dismissing the progress dialog
     * and toasting a Marathi message for it. Picker answers are checked by their label text, free
     * text after trimming. Dependent answers are required only under their parent: auction details
     * under auction yes; source, three year and income pairs, four bank fields, an OSR choice, a
     * reason under OSR no, and the works done under income yes.
     */
    public boolean Validation()
    {
        // Picker labels are tested without trimming; they are only ever set by a pick or cleared
        // to "".
        if(txtview_selecttahsil.getText().toString().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया तालुका निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(txtview_selectgmpt.getText().toString().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया ग्रामपंचायत निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(txtview_tryear.getText().toString().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया आर्थिक वर्ष निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only presence is checked here; a non-numeric count fails later at Integer.parseInt in
        // insertJalashaySarvekshan.
        if(edttxt_jalashaysankhya.getText().toString().trim().isEmpty() || edttxt_jalashaysankhya.getText().toString().trim().equals(""))
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया ग्रामपंचायत हद्दीमध्ये १०० हेक्टर पेक्षा कमी सिंचन क्षमता असलेले एकूण किती जलाशय आहेत ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(txtview_hadd.getText().toString().trim().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कुपया लघु जलाशयाचे क्षेत्र कोणत्या समुचित स्तरावरील पंचायतीच्या हद्दीत येते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // One of the two auction answers must be chosen before the auction details are looked at.
        if (!rdbtn_auctionyes.isChecked() && !rdbtn_auctionno.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयाचा व्यावसायिक उपयोग करण्यासाठी लिलाव प्रक्रिया राबविण्यात आली आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Auction type and resolution are required only under auction yes; under no they were
        // cleared and reset to "0" by OnButtonClicked.
        if(rdbtn_auctionyes.isChecked())
        {
            if(txtview_auctiontype.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया लिलाव प्रक्रिया राबविण्यात आली असल्यास कोणती पद्धत अवलंबविण्यात आली ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            if(txtview_tharav.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया लघु जलाशयाचे व्यावसायिक हक्क देताना कोणाचा ठराव घेतला ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (!rdbtn_incomeyes.isChecked() && !rdbtn_incomeno.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न मिळते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The income checks run as one else-if chain, so only the first missing income field is
        // reported per save attempt.
        if(rdbtn_incomeyes.isChecked()) {
            if (edttxt_incomesource.getText().toString().trim().isEmpty() || edttxt_incomesource.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया लघु जलाशयातून उत्पन्न कोणत्या मार्गाने मिळते ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankname.getText().toString().trim().isEmpty() || edttxt_bankname.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया बँकेचे नाव भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankbranch.getText().toString().trim().isEmpty() || edttxt_bankbranch.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया बँक शाखा भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankifsc.getText().toString().trim().isEmpty() || edttxt_bankifsc.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया बँक आयएफएससी कोड भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_bankaccno.getText().toString().trim().isEmpty() || edttxt_bankaccno.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया बँक खाते नंबर भरा", Toast.LENGTH_SHORT).show();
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
                if(edttxt_reasonfornoincome.getText().toString().trim().isEmpty() || edttxt_reasonfornoincome.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया समावेश केला नसल्यास कारणे नमूद करावी", Toast.LENGTH_SHORT).show();
                return false;
                }
            }
            // Sits outside the else-if chain, so it runs once every earlier income check has
            // passed.
            if (edttxt_gmptwork.getText().toString().trim().isEmpty() || edttxt_gmptwork.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया लघु जलाशयातून ग्रामपंचायतीला उत्पन्न प्राप्त झाले असल्यास, त्यामधून ग्रामपंचायतीने कोणती कामे केली आहेत ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The licence answer is required whatever was answered about auction and income.
        if(!rdbtn_mpyes.isChecked() && !rdbtn_mpno.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया मासेमारीसाठी परवाना दिला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The maintenance label must be set; the "other" text requirement follows only for the
        // "other" option.
        if(txtview_dekhbhal.getText().toString().trim().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "कृपया ग्रामपंचायत हद्दीतील लघु जलाशयाची देखभाल व दुरूस्ती कोण करते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(txtview_dekhbhal.getText().equals("इतर (नमूद करावे)"))
        {
            if(edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Checks connectivity first: offline, it dismisses the progress dialog and shows the warning
     * dialog without sending anything. Online, it validates again, builds one survey insert from
     * the fields and flags, and on 200 either continues to the income inserts or opens step two
     * directly.
     */
    public void insertJalashaySarvekshan() {
        if (!DetectConnection.checkInternetConnection(Activity_JJalashaySarvekshanStepOne.this)) {
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            if (Validation()) {
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    // Every id string, the reservoir count and User_Id go through
                    // Integer.parseInt, and each text field is sent trimmed, for example a count
                    // typed as " 12 " becomes 12. Any NumberFormatException lands in the catch
                    // below, which dismisses the dialog and toasts the message.
                    Call call = userServices.insert_JalashaySarvekshan(Integer.parseInt(Div_Id), Integer.parseInt(Dist_Id), Integer.parseInt(Tahsil_Id), Integer.parseInt(GP_Id), TransactionYear_Id, Integer.parseInt(edttxt_jalashaysankhya.getText().toString().trim()), 0 , "", Integer.parseInt(HaddTypeId), (edttxt_nowaterreason.getText().toString().trim().isEmpty()) ? "" : edttxt_nowaterreason.getText().toString().trim(), (edttxt_leakagemeasures.getText().toString().trim().isEmpty()) ? "" : edttxt_leakagemeasures.getText().toString().trim(), (edttxt_durationmeasures.getText().toString().trim().isEmpty()) ? "" : edttxt_durationmeasures.getText().toString().trim(), isAuction, Integer.parseInt(AuctionTypeId), (edttxt_contractreason.getText().toString().trim().isEmpty()) ? "" : edttxt_contractreason.getText().toString().trim(), Integer.parseInt(VyavsayikHaqqId), isUttpanna, (edttxt_incomesource.getText().toString().trim().isEmpty()) ? "" : edttxt_incomesource.getText().toString().trim(), (edttxt_bankname.getText().toString().trim().isEmpty()) ? "" : edttxt_bankname.getText().toString().trim(), (edttxt_bankaccno.getText().toString().trim().isEmpty()) ? "" : edttxt_bankaccno.getText().toString().trim(), (edttxt_bankifsc.getText().toString().trim().isEmpty()) ? "" : edttxt_bankifsc.getText().toString().trim(), (edttxt_bankbranch.getText().toString().trim().isEmpty()) ? "" : edttxt_bankbranch.getText().toString().trim(), isOSR, (edttxt_reasonfornoincome.getText().toString().trim().isEmpty()) ? "" : edttxt_reasonfornoincome.getText().toString().trim(), (edttxt_gmptwork.getText().toString().trim().isEmpty()) ? "" : edttxt_gmptwork.getText().toString().trim(), (edttxt_lowincomemeasurement.getText().toString().trim().isEmpty()) ? "" : edttxt_lowincomemeasurement.getText().toString().trim(), (edttxt_matsyabeej.getText().toString().trim().isEmpty()) ? "" : edttxt_matsyabeej.getText().toString().trim(), isAllowed, Integer.parseInt(MaintainanceTypeId), (edttxt_other.getText().toString().trim().isEmpty()) ? "" : edttxt_other.getText().toString().trim(), (edttxt_feedback.getText().toString().trim().isEmpty()) ? "" : edttxt_feedback.getText().toString().trim(), 0,"", Integer.parseInt(User_Id));
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // Only 200 counts as success; the body is turned into the survey id
                            // with String.valueOf and used as the key for the income rows or step
                            // two.
                            if (response.code() == 200) {
                                // With income reported, the progress dialog stays up here and is
                                // dismissed by the income callbacks.
                                if(rdbtn_incomeyes.isChecked()) {
                                    String Survey_Id = String.valueOf(response.body());
                                    saveJalashayIncome(Survey_Id);
                                }
                                else{
                                    progressDialog.dismiss();
                                    // Both step-two launches pass the survey id as "SId_Flag"
                                    // and the GP id as "GPId_Flag". Keep the two keys the same in
                                    // both places.
                                    String Survey_Id = String.valueOf(response.body());
                                    Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Activity_JJalashaySarvekshanStepOne.this, Activity_JJUpdateJalashaySarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    b.putString("SId_Flag", Survey_Id);
                                    b.putString("GPId_Flag", GP_Id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            }
                            else{
                                // Any other status is shown to the user as the bare numeric code.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // A transport failure ends the save with its message; nothing was
                            // stored as far as this screen knows.
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                catch (Exception e)
                {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Pairs the three year fields with the three income fields by index and enqueues one insert
     * per pair, each carrying the survey id and User_Id. The three calls run independently and
     * their answers may arrive in any order; incomeSaved counts the 200s so step two opens on the
     * last one.
     */
    private void saveJalashayIncome(String SurveyId) {
        try{
            incomeSaved = 0;
            // Index i of both arrays forms one row: i = 0 pairs year one with income one, i = 2
            // year three with income three.
            EditText[] yearEdt = {edttxt_tryearone, edttxt_tryeartwo, edttxt_tryearthree};
            EditText[] incomeEdt = {edttxt_incomeone, edttxt_incometwo, edttxt_incomethree};

            List<Pojo_JalashayIncome> incomeList = new ArrayList<>();
            for (int i = 0; i < yearEdt.length; i++) {
                String year = yearEdt[i].getText().toString().trim();
                String income = incomeEdt[i].getText().toString().trim();

                // A pair is added only when both texts are non-empty; under income yes Validation
                // has required all six, so every index adds one.
                if (!year.isEmpty() && !income.isEmpty()) {
                    incomeList.add(new Pojo_JalashayIncome(SurveyId, year, income, User_Id));
                }
                // incomeList.get(i) lines up with index i only when every earlier pair was added,
                // which the income-yes Validation path provides.
                Log.d("IncomeData", "Year: " + incomeList.get(i).getTransYear() + ", Income: " + incomeList.get(i).getInCome());

                // The request sends this freshly built object from the raw field texts, not the
                // incomeList entry.
                Pojo_JalashayIncome data = new Pojo_JalashayIncome(SurveyId, year, income, User_Id);

                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call call = userServices.insert_JalashayIncome(data);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response.code() == 200) {
                                // The progress dialog closes on the first 200, while the remaining
                                // inserts may still be pending.
                                progressDialog.dismiss();
                                // Step two opens once all three inserts have answered 200. A
                                // non-200 code or a failure is toasted and leaves the user here.
                                if (++incomeSaved == yearEdt.length) {
                                    Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Activity_JJalashaySarvekshanStepOne.this, Activity_JJUpdateJalashaySarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    // SurveyId is the id returned by the survey insert, passed in
                                    // by insertJalashaySarvekshan.
                                    b.putString("SId_Flag", SurveyId);
                                    b.putString("GPId_Flag", GP_Id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJalashaySarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                catch (Exception e)
                {
                    // This catch covers one index only, so a failure building one call still lets
                    // the loop enqueue the next pair.
                    progressDialog.dismiss();
                    Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception e)
        {
            // Catches anything thrown outside a single call's try, including from the log line,
            // and stops the remaining pairs.
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stateless helper that takes any Context; it reports online only when a Wi-Fi or mobile
     * network is connected, so any other transport counts as offline.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {
            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null for a network type the device lacks, hence the null
            // checks before isConnected.
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // connected if either Wi-Fi or mobile data is up
            return (wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected());
        }
    }

    /**
     * Shows the offline warning as a title-less dialog that back or an outside tap can cancel,
     * with its own close button that dismisses it.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // set dialog width to wrap content
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only width and height differ when they are
        // applied.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        // if "Close" button is clicked, close the custom dialog
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The wrap-content size is applied after show(), once the dialog window is on screen.
        dialog.getWindow().setAttributes(lp);
    }
}
