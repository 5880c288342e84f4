/*
 * Edits one saved survey record named by the SId_Flag extra. It loads the record and its income
 * rows from the server, fills the form, lets the user change answers through radio buttons and
 * searchable list pickers, validates, and posts the whole form back. The id strings and int flags
 * are shared fields: the load response fills them and the save parses and sends them, so
 * getJalashaySarvekshan must have answered before a save can send the record's division, district
 * and gram panchayat ids. Saving is a chain of Retrofit callbacks. It updates the record, then,
 * when income is yes, deletes the stored income rows and inserts the three year and income pairs,
 * and it opens Activity_TJUpdateSarvekshanStepTwo with the same SId and GP_Id once the chain
 * succeeds. One ProgressDialog is shared by the load and the save chain. The Hadd, auction,
 * VyavsayikHaqq and maintenance pickers read static lists in the Data_ classes, which onCreate
 * fills when they are empty.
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
import android.view.LayoutInflater;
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
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayInfo;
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
 * Keeps every answer in fields so that the anonymous Retrofit callbacks and click listeners can
 * read and write it. Those callbacks run later on the main thread, after the method that enqueued
 * them has returned.
 */
public class Activity_TJUpdateSarvekshanStepOne extends AppCompatActivity {

    SessionManager sessionManager;
    ProgressDialog progressDialog;
    TextView toolbar_title;
    /**
     * The six tryear and income fields form three ordered pairs: one, two and three.
     * getJalashayIncome fills them from the server rows, and saveJalashayIncome posts each pair
     * back as its own income record.
     */
    EditText edtxt_search, edttxt_jalashaysankhya, edttxt_nowaterreason, edttxt_leakagemeasures, edttxt_durationmeasures,
            edttxt_contractreason, edttxt_bankdetails, edttxt_bankname, edttxt_bankbranch, edttxt_bankifsc, edttxt_bankaccno,
            edttxt_gmptwork, edttxt_lowincomemeasurement, edttxt_matsyabeej,
            edttxt_tryearone, edttxt_incomeone, edttxt_tryeartwo, edttxt_incometwo, edttxt_tryearthree, edttxt_incomethree,
            edttxt_incomesource, edttxt_reasonfornoincome, edttxt_other, edttxt_feedback;
    /**
     * These layouts follow the radio answers. lyt_auction and lyt_noaction swap on the auction
     * answer, lyt_incomesource follows the income answer, lyt_noincomereason appears only for the
     * OSR no answer, and lyt_other appears only when the maintenance label equals the fixed
     * "other" text.
     */
    LinearLayout lyt_auction, lyt_noaction, lyt_incomesource, lyt_noincomereason, lyt_other;
    /**
     * txtview_hadd, txtview_auctiontype, txtview_tharav and txtview_dekhbhal show the picked
     * label. Validation checks their text, not the matching Id strings, so a label that is present
     * counts as a choice that was made.
     */
    TextView txtview_selectgmpt, txtview_tryear, txtview_hadd, txtview_auctiontype, txtview_tharav, txtview_dekhbhal, txtview_searchtitle;
    RadioButton rdbtn_auctionyes, rdbtn_auctionno, rdbtn_incomeyes, rdbtn_incomeno, rdbtn_osryes, rdbtn_osrno,
            rdbtn_osrnotallowed, rdbtn_mpyes, rdbtn_mpno;
    /**
     * Holds the checked state of the last radio button passed to OnButtonClicked. Each click
     * overwrites it, and it is read only inside that method.
     */
    boolean checked;

    /**
     * User_Id and the first Tahsil_Id come from the session. getJalashaySarvekshan then replaces
     * Tahsil_Id and sets Div_Id, Dist_Id and GP_Id from the record. The save parses all of them
     * with Integer.parseInt. Until the load answers, Div_Id, Dist_Id and GP_Id are null, and
     * parsing null throws NumberFormatException, which the save's catch turns into a toast.
     */
    String User_Id, Div_Id, Dist_Id, Tahsil_Id, GP_Id;
    /**
     * The type Id strings start as "0" so that Integer.parseInt gets a number when nothing has
     * been picked. The load overwrites them with String.valueOf of the server values, and the
     * pickers overwrite them with the chosen item's Id. Example: a record with boundary level 2
     * sets HaddTypeId to "2", and the save sends it back as 2.
     */
    String HaddTypeId = "0";
    String AuctionTypeId = "0";
    String VyavsayikHaqqId = "0";
    String MaintainanceTypeId = "0";
    /**
     * Record key read as a string from the SId_Flag extra. The load, income, update and delete
     * requests parse it with Integer.parseInt, and it is passed on unchanged to step two.
     */
    String S_Id;
    /**
     * Each flag holds the code sent to the server: isAuction, isUttpanna and isAllowed use 1 for
     * yes and 0 for no, and isOSR uses 1, 2 or 3 for the three OSR radio buttons and 0 for none.
     */
    int TransactionYear_Id, isAuction, isUttpanna, isOSR, isAllowed;
    /**
     * Each picker builds a fresh adapter every time it opens. The field keeps that adapter so the
     * search TextWatcher can call its filter.
     */
    Adapter_TransactionYear adapter_transactionYear;
    Adapter_Hadd adapter_hadd;
    Adapter_VyaysayikHaqq adapter_vyaysayikHaqq;
    Adapter_Auction adapter_auction;
    Adapter_Maintainance adapter_maintainance;
    /**
     * listview, edtxt_search, txtview_searchtitle and alert are shared by every picker method.
     * They point at the views of whichever picker dialog was opened last.
     */
    ListView listview;
    Button btn_save;
    /**
     * The picker's item listener cancels this dialog after writing the chosen label and Id.
     */
    AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity__t_j_update_sarvekshan_step_one);

        try {

            // The session map supplies the logged-in user id and taluka id. User_Id is later
            // parsed as an int for the update, delete and insert calls.
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> taluka = sessionManager.getTVUserDetails();
            User_Id = taluka.get("TalukaVyavsthapak_Id");
            Tahsil_Id = taluka.get("Taluka_Id");
            // getExtras returns null when the intent has no extras. Reading SId_Flag from it would
            // then throw into the outer catch and skip the rest of setup, so no views are bound
            // and no load starts.
            Bundle b = getIntent().getExtras();
            S_Id = b.getString("SId_Flag");

            // One dialog serves the load and the whole save chain. Their callbacks show it or
            // dismiss it as each step ends or fails.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            // Runs after setContentView because it looks up the toolbar views.
            initToolBar();

            txtview_selectgmpt = findViewById(R.id.txtview_selectgmpt);

            txtview_tryear = findViewById(R.id.txtview_tryear);

            lyt_auction = findViewById(R.id.lyt_auction);
            lyt_noaction = findViewById(R.id.lyt_noaction);
            lyt_incomesource = findViewById(R.id.lyt_incomesource);
            lyt_noincomereason = findViewById(R.id.lyt_noincomereason);
            lyt_other = findViewById(R.id.lyt_other);

            txtview_hadd = findViewById(R.id.txtview_hadd);
            // Each of the four picker labels opens its list dialog on tap. The picker writes both
            // the label and its Id field when an item is chosen.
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

            rdbtn_auctionyes = findViewById(R.id.rdbtn_auctionyes);
            rdbtn_auctionno = findViewById(R.id.rdbtn_auctionno);

            rdbtn_incomeyes = findViewById(R.id.rdbtn_incomeyes);
            rdbtn_incomeno = findViewById(R.id.rdbtn_incomeno);

            rdbtn_osryes = findViewById(R.id.rdbtn_osryes);
            rdbtn_osrno = findViewById(R.id.rdbtn_osrno);
            rdbtn_osrnotallowed = findViewById(R.id.rdbtn_osrnotallowed);

            rdbtn_mpyes = findViewById(R.id.rdbtn_mpyes);
            rdbtn_mpno = findViewById(R.id.rdbtn_mpno);

            // The Data_ lists are static, so they outlive this activity. They are filled once per
            // process, and later openings of the screen reuse them. A failure here only shows a
            // toast, and the pickers then open on whatever the lists hold.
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
            } catch (Exception ex) {
                Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is shown before validating because Validation dismisses it at the
                    // first failed check. When validation passes, the dialog stays up into the
                    // update chain.
                    progressDialog.show();

                    // UpdatetJalashaySarvekshan checks connectivity and runs Validation a second
                    // time before it builds the request.
                    if (!(Validation() == false)) {
                        UpdatetJalashaySarvekshan();
                    }
                }
            });
            // Started last so that every view the response writes to is already bound.
            getJalashaySarvekshan();

        } catch (Exception ex) {
            // Any exception in setup lands here. Views that come after the failing line stay
            // unbound, and the load may not have started.
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sets the custom toolbar as the action bar and puts the screen title into toolbar_title. The
     * action bar's own title is blanked so the text does not appear twice. The up arrow is handled
     * in onOptionsItemSelected.
     */
    public void initToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("जलाशय सर्वेक्षण");
            //  this line show back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default behaviour finishes this activity and returns to the screen that started it.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks
        int id = item.getItemId();

        // android.R.id.home is the up arrow that initToolBar enables, and it is handled like the
        // back key. Any other item shows its title as a toast and then goes to the default
        // handling.
        if (id == android.R.id.home) {
            onBackPressed();
            //Back To Previous View
            return true;
        }
        //Action Bar Button
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the record for S_Id and writes it into the shared fields and the views. The request
     * runs asynchronously and its callback arrives after onCreate has returned, so the form stays
     * blank until then.
     */
    public void getJalashaySarvekshan() {
        try {
            progressDialog.show();
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_JalashayInfo> call = service.getJalshayInfo(Integer.parseInt(S_Id));
            call.enqueue(new Callback<Pojo_JalashayInfo>() {
                @Override
                public void onResponse(Call<Pojo_JalashayInfo> call, Response<Pojo_JalashayInfo> response) {
                    // A null body, as Retrofit gives for a non-2xx reply, only dismisses the
                    // dialog and leaves the form unfilled.
                    if (response.body() != null) {
                        progressDialog.dismiss();
                        // Ids arrive as numbers and are stored as strings with String.valueOf. The
                        // save parses them back to ints.
                        Div_Id = String.valueOf(response.body().getDiv_Id());
                        Dist_Id = String.valueOf(response.body().getDist_Id());
                        Tahsil_Id = String.valueOf(response.body().getTahsil_Id());
                        GP_Id = String.valueOf(response.body().getgPId());
                        String GramName = response.body().getGramName();

                        // TransactionYear_Id is kept as an int and sent unchanged unless the
                        // transaction year picker replaces it.
                        TransactionYear_Id = response.body().getTransYearId();
                        String TransactionYear = response.body().getTransactionYear();

                        int TotalJalashay = response.body().getTotalJalashay();

                        HaddTypeId = String.valueOf(response.body().getJalshayBoundaryLevel());
                        String HaddType = response.body().getJalshayBoundaryLevelText();

                        String WaterNotStoredReason = response.body().getWaterNotStoredReason();

                        String LeakageMeasures = response.body().getLeakageMeasures();

                        String ImprovementMeasures = response.body().getImprovementMeasures();

                        // The yes/no and OSR codes are read from public fields of the response and
                        // copied as they are into the shared ints that the save sends.
                        isAuction = response.body().isAuctionDone;

                        AuctionTypeId = String.valueOf(response.body().getAuctionMethod());
                        String AuctionType = response.body().getAuctionMethodText();

                        VyavsayikHaqqId = String.valueOf(response.body().getResolutionAuthority());
                        String VyavsayikHaqq = response.body().getResolutionAuthorityText();

                        String ContractWithoutAuctionReason = response.body().getContractWithoutAuctionReason();

                        isUttpanna = response.body().isIncomeGenerated;

                        String IncomeSources = response.body().getIncomeSources();

                        String BankName = response.body().getBankName();
                        String BankAccountNo = response.body().getBankAccountNo();
                        String BankIFSCCode = response.body().getBankIFSCCode();
                        String BankBranch = response.body().getBankBranch();

                        isOSR = response.body().isIncludedInPlan;

                        String NotIncludedReason = response.body().getNotIncludedReason();

                        String WorkDoneFromIncome = response.body().getWorkDoneFromIncome();

                        String IncomeIncreaseMeasures = response.body().getIncomeIncreaseMeasures();

                        String FishSeedDetails = response.body().getFishSeedDetails();

                        isAllowed = response.body().isFishingLicenseGiven;

                        MaintainanceTypeId = String.valueOf(response.body().getMaintenanceBy());
                        String MaintainanceType = response.body().getMaintenanceByText();

                        String OtherMaintenanceName = response.body().getOtherMaintenanceName();

                        String Remark = response.body().getRemarks();

                        txtview_selectgmpt.setText(GramName);
                        txtview_tryear.setText(TransactionYear);

                        edttxt_jalashaysankhya.setText(String.valueOf(TotalJalashay));

                        txtview_hadd.setText(HaddType);

                        // A null string from the server becomes "" here, so the field shows blank.
                        edttxt_nowaterreason.setText(WaterNotStoredReason == null ? "" : WaterNotStoredReason);

                        edttxt_leakagemeasures.setText(LeakageMeasures == null ? "" : LeakageMeasures);

                        edttxt_durationmeasures.setText(ImprovementMeasures == null ? "" : ImprovementMeasures);

                        //setting data to rdTn based on server response
                        if (isAuction == 1) {
                            // An isAuction value other than 0 or 1 matches neither block. Both
                            // radios and both layouts then keep their layout defaults, and
                            // Validation asks for an auction answer.
                            rdbtn_auctionyes.setChecked(true);
                            rdbtn_auctionno.setChecked(false);
                            lyt_auction.setVisibility(View.VISIBLE);
                            lyt_noaction.setVisibility(View.GONE);
                            edttxt_contractreason.setText("");

                            // The method and resolution labels come from the server text.
                            // AuctionTypeId and VyavsayikHaqqId were already set from the ids
                            // above.
                            txtview_auctiontype.setText(AuctionType);

                            txtview_tharav.setText(VyavsayikHaqq);

                            edttxt_contractreason.setText("");
                        }
                        // With no auction the two labels are blanked, but AuctionTypeId and
                        // VyavsayikHaqqId keep their server values. Only a tap on the no radio
                        // button resets them to "0".
                        if (isAuction == 0) {
                            rdbtn_auctionyes.setChecked(false);
                            rdbtn_auctionno.setChecked(true);
                            lyt_auction.setVisibility(View.GONE);
                            lyt_noaction.setVisibility(View.VISIBLE);

                            txtview_auctiontype.setText("");
                            txtview_tharav.setText("");

                            edttxt_contractreason.setText(ContractWithoutAuctionReason);
                        }

                        // Income yes shows the income section, fills the source and bank fields,
                        // and starts a second request for the year and income rows.
                        if (isUttpanna == 1) {
                            rdbtn_incomeyes.setChecked(true);
                            rdbtn_incomeno.setChecked(false);
                            lyt_incomesource.setVisibility(View.VISIBLE);

                            edttxt_incomesource.setText(IncomeSources);

                            edttxt_bankname.setText(BankName);
                            edttxt_bankbranch.setText(BankBranch);
                            edttxt_bankifsc.setText(BankIFSCCode);
                            edttxt_bankaccno.setText(BankAccountNo);

                            // Called after the load's dialog was already dismissed, so the income
                            // rows arrive with no progress shown. Until they arrive, the six pair
                            // fields keep whatever text they had.
                            getJalashayIncome();

                            // OSR values 1, 2 and 3 select the yes, no and not-allowed radios, and
                            // only 2 shows and fills the reason field. Example: isOSR 2 with a
                            // reason checks rdbtn_osrno and shows lyt_noincomereason holding that
                            // reason. Any other value leaves all three radios as laid out.
                            if (isOSR == 1) {
                                rdbtn_osryes.setChecked(true);
                                rdbtn_osrno.setChecked(false);
                                rdbtn_osrnotallowed.setChecked(false);
                                lyt_noincomereason.setVisibility(View.GONE);
                                edttxt_reasonfornoincome.setText("");
                            }
                            if (isOSR == 2) {
                                rdbtn_osryes.setChecked(false);
                                rdbtn_osrno.setChecked(true);
                                rdbtn_osrnotallowed.setChecked(false);
                                lyt_noincomereason.setVisibility(View.VISIBLE);
                                edttxt_reasonfornoincome.setText(NotIncludedReason);
                            }
                            if (isOSR == 3) {
                                rdbtn_osryes.setChecked(false);
                                rdbtn_osrno.setChecked(false);
                                rdbtn_osrnotallowed.setChecked(true);
                                lyt_noincomereason.setVisibility(View.GONE);
                                edttxt_reasonfornoincome.setText("");
                            }
                            // The work and income-increase fields are filled only in the income
                            // yes branch.
                            edttxt_gmptwork.setText(WorkDoneFromIncome);
                            edttxt_lowincomemeasurement.setText(IncomeIncreaseMeasures);
                        }
                        // Income no clears the source, the three pairs and the bank fields. The
                        // OSR radios, the reason and the work fields are left as laid out.
                        if (isUttpanna == 0) {
                            rdbtn_incomeyes.setChecked(false);
                            rdbtn_incomeno.setChecked(true);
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
                        }

                        edttxt_matsyabeej.setText(FishSeedDetails == null ? "" : FishSeedDetails);

                        // isAllowed 1 or 0 selects the matching radio, and any other value leaves
                        // both unchecked. Validation asks nothing about this answer, so the save
                        // sends whatever isAllowed holds.
                        if (isAllowed == 1) {
                            rdbtn_mpyes.setChecked(true);
                            rdbtn_mpno.setChecked(false);
                        }

                        if (isAllowed == 0) {
                            rdbtn_mpyes.setChecked(false);
                            rdbtn_mpno.setChecked(true);
                        }

                        // Whether the other field appears depends on comparing the displayed label
                        // with fixed text, not on MaintainanceTypeId. The same text is used in
                        // Validation and in the maintenance picker, so the server's
                        // MaintenanceByText must match it exactly for lyt_other to appear.
                        txtview_dekhbhal.setText(MaintainanceType);
                        if (txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")) {
                            lyt_other.setVisibility(View.VISIBLE);

                            edttxt_other.setText(OtherMaintenanceName);
                        } else {
                            lyt_other.setVisibility(View.GONE);
                            edttxt_other.setText("");
                        }

                        edttxt_feedback.setText(Remark != null ? Remark : "");
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Pojo_JalashayInfo> call, Throwable t) {
                    // A network or parsing failure dismisses the dialog and shows the exception
                    // message. The form stays unfilled, and a save attempted now fails on the null
                    // ids.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });


        } catch (Exception ex) {
            // Reached when the request cannot be built, for example when S_Id is not numeric and
            // Integer.parseInt throws.
            progressDialog.dismiss();
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the stored year and income rows for S_Id and copies up to three of them into the
     * pair fields, in the order the server returns them. Only the load calls it, and only when
     * income is yes.
     */
    public void getJalashayIncome() {
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_JalashayIncome>> call = userService.getJalashayIncome(Integer.parseInt(S_Id));
            call.enqueue(new Callback<List<Pojo_JalashayIncome>>() {
                @Override
                public void onResponse(Call<List<Pojo_JalashayIncome>> call, Response<List<Pojo_JalashayIncome>> response) {
                    // The dialog is dismissed at the start of every response, whatever the body
                    // holds.
                    progressDialog.dismiss();
                    List<Pojo_JalashayIncome> pojo_jalashayIncomes = response.body();
                    // The rows fill the three field pairs from the top. A pair without a row
                    // stays empty, and a null or empty body clears all six fields.
                    if (pojo_jalashayIncomes != null && !pojo_jalashayIncomes.isEmpty()) {
                        progressDialog.dismiss();
                        String TrYrOne = pojo_jalashayIncomes.get(0).getTransYear();
                        String IncomeOne = pojo_jalashayIncomes.get(0).getInCome();
                        edttxt_tryearone.setText(TrYrOne);
                        edttxt_incomeone.setText(IncomeOne);

                        // Rows past the third are ignored. With five rows, indexes 3 and 4 never
                        // reach the form.
                        if (pojo_jalashayIncomes.size() > 1) {
                            String TrYrTwo = pojo_jalashayIncomes.get(1).getTransYear();
                            String IncomeTwo = pojo_jalashayIncomes.get(1).getInCome();
                            edttxt_tryeartwo.setText(TrYrTwo);
                            edttxt_incometwo.setText(IncomeTwo);
                        }

                        if (pojo_jalashayIncomes.size() > 2) {
                            String TrYrThree = pojo_jalashayIncomes.get(2).getTransYear();
                            String IncomeThree = pojo_jalashayIncomes.get(2).getInCome();
                            edttxt_tryearthree.setText(TrYrThree);
                            edttxt_incomethree.setText(IncomeThree);
                        }

                    } else {
                        progressDialog.dismiss();
                        edttxt_tryearone.setText("");
                        edttxt_incomeone.setText("");
                        edttxt_tryeartwo.setText("");
                        edttxt_incometwo.setText("");
                        edttxt_tryearthree.setText("");
                        edttxt_incomethree.setText("");
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_JalashayIncome>> call, Throwable t) {
                    // A failed income request leaves the pair fields as they were. With income yes
                    // loaded, Validation then requires all six to be filled before a save.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the flag behind a radio group from the clicked view's id, and shows or hides the
     * matching layouts. Each case acts only when the button is now checked, so a click that leaves
     * a button unchecked changes nothing. The cast expects a RadioButton; any other view throws
     * ClassCastException, which the catch turns into a toast.
     */
    public void OnButtonClicked(View view) {
        try {
            // Is the button now checked?
            checked = ((RadioButton) view).isChecked();
            // Check which radio button was clicked
            switch (view.getId()) {
                case R.id.rdbtn_auctionyes:
                    if (checked) {
                        // Auction yes only clears the contract reason. If no was chosen before, no
                        // emptied the method and resolution labels, and Validation reads those
                        // labels, so both must be picked again.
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

                        // Choosing no auction clears the shown method and resolution text, and
                        // AuctionTypeId and VyavsayikHaqqId go back to "0".
                        txtview_auctiontype.setText("");
                        txtview_tharav.setText("");
                        AuctionTypeId = "0";
                        VyavsayikHaqqId = "0";
                    }
                    break;

                case R.id.rdbtn_incomeyes:
                    if (checked) {
                        // Income yes only shows the section. Fields emptied by an earlier no stay
                        // empty, and Validation asks for each of them.
                        isUttpanna = 1;
                        lyt_incomesource.setVisibility(View.VISIBLE);
                    }
                    break;

                // Choosing no income wipes all income, bank, OSR and work fields. Switching back to
                // yes does not restore them.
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
                        edttxt_gmptwork.setText("");
                        isOSR = 0;
                        rdbtn_osryes.setChecked(false);
                        rdbtn_osrno.setChecked(false);
                        rdbtn_osrnotallowed.setChecked(false);
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;

                case R.id.rdbtn_osrno:
                    if (checked) {
                        // OSR no (2) is the one answer that shows the reason field, and Validation
                        // requires that field. Yes (1) and not allowed (3) hide the field and
                        // clear its text, because the save sends the reason text whether the field
                        // is visible or not.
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

                case R.id.rdbtn_osryes:
                    if (checked) {
                        isOSR = 1;
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;

                case R.id.rdbtn_mpyes:
                    if (checked) {
                        // The fishing permission radios have no layout to toggle. They only set
                        // isAllowed, which the save sends.
                        isAllowed = 1;
                    }
                    break;

                case R.id.rdbtn_mpno:
                    if (checked) {
                        isAllowed = 0;
                    }
                    break;
            }
        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up Div_Id and Dist_Id for the current GP_Id and overwrites the values the load set. A
     * null body leaves them unchanged. A successful reply does not touch the progress dialog, but
     * a failed one dismisses it.
     */
    public void getDivision() {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            // GP_Id must already hold a numeric string. Before the load answers it is null, and
            // parsing it throws into the catch.
            Call<Pojo_DivAndDistrict> call = service.getDivision(Integer.parseInt(GP_Id));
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
                    Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a searchable picker at once and fills it when the transaction years arrive, so the
     * list is empty until then. Choosing a year sets txtview_tryear and TransactionYear_Id, which
     * the save sends.
     */
    public void getTransactionYear() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--आर्थिक वर्ष निवडा--");
        // The dialog is shown before the request starts, so the picker is on screen while the
        // years load.
        alert.show();
        try {

            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_TransactionYear>> call = userService.getTransactionYear();
            call.enqueue(new Callback<List<Pojo_TransactionYear>>() {
                @Override
                public void onResponse(Call<List<Pojo_TransactionYear>> call, Response<List<Pojo_TransactionYear>> response) {
                    List<Pojo_TransactionYear> spinnerModels = response.body();
                    // An error reply has no list; the picker then stays empty.
                    if (spinnerModels == null) return;

                    adapter_transactionYear = new Adapter_TransactionYear(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);

                    // The search listener is added inside the response because it needs the
                    // adapter built there. Text typed before the reply is not used to filter.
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
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Pojo_TransactionYear pojo_transactionYear = (Pojo_TransactionYear) adapterView.getItemAtPosition(position);
                            txtview_tryear.setText(pojo_transactionYear.getTransactionYear());
                            // TransactionYear_Id is an int, so the picked item's string Id is
                            // parsed before it is stored. The dialog is then cancelled.
                            TransactionYear_Id = Integer.parseInt(pojo_transactionYear.getTransactionYear_Id());
                            alert.cancel();
                        }
                    });

                }

                @Override
                public void onFailure(Call<List<Pojo_TransactionYear>> call, Throwable t) {
                    Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });


        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the Hadd types from the static Data_Hadd list in a searchable dialog. Picking one sets
     * txtview_hadd and HaddTypeId and closes the dialog. The list is local, so it is ready as soon
     * as the dialog opens, and the title keeps the layout's default text because none is set here.
     */
    public void getHaddType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();
        try {

            adapter_hadd = new Adapter_Hadd(Data_Hadd.Pojo_Hadds, this);
            // The adapter is set after show(), and it fills the list that is already visible.
            listview.setAdapter(adapter_hadd);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_Hadd hadd = (Pojo_Hadd) adapterView.getItemAtPosition(position);
                    txtview_hadd.setText(hadd.getHadd_Type());
                    // HaddTypeId stays a string here and is parsed to an int only when saving. A
                    // non-numeric Id would make the save's parse throw.
                    HaddTypeId = hadd.getHadd_TypeId();
                    alert.cancel();
                }
            });

            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each text change re-filters the adapter with the whole current search text.
                    adapter_hadd.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same picker flow as getHaddType, over Data_Auction. The chosen Id goes to AuctionTypeId,
     * which the save sends whatever the auction answer is.
     */
    public void getAuctionType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();
        try {
            adapter_auction = new Adapter_Auction(Data_Auction.Pojo_Auctions, this);
            listview.setAdapter(adapter_auction);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_Auction auction = (Pojo_Auction) adapterView.getItemAtPosition(position);
                    txtview_auctiontype.setText(auction.getAuction_Type());
                    // Picking a method does not set the auction radios. The save still sends
                    // isAuction as it stands.
                    AuctionTypeId = auction.getAuction_TypeId();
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
        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same picker flow over Data_VyavsayikHaqq. The label goes to txtview_tharav and the Id to
     * VyavsayikHaqqId.
     */
    public void getVyavsayikHaqq() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();
        try {
            adapter_vyaysayikHaqq = new Adapter_VyaysayikHaqq(Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs, this);
            listview.setAdapter(adapter_vyaysayikHaqq);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_VyavsayikHaqq vyavsayikHaqq = (Pojo_VyavsayikHaqq) adapterView.getItemAtPosition(position);
                    txtview_tharav.setText(vyavsayikHaqq.getHaqq_Type());
                    VyavsayikHaqqId = vyavsayikHaqq.getHaqq_TypeId();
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
        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same picker flow over Data_Maintainance. On top of that, it shows or hides the other field
     * by comparing the chosen label with the same fixed text used by the load and by Validation.
     */
    public void getMaintainanceType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        alert.show();
        try {
            adapter_maintainance = new Adapter_Maintainance(Data_Maintainance.Pojo_Maintainances, this);
            listview.setAdapter(adapter_maintainance);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Pojo_Maintainance maintainance = (Pojo_Maintainance) adapterView.getItemAtPosition(position);
                    txtview_dekhbhal.setText(maintainance.getMaintainance_Type());
                    MaintainanceTypeId = maintainance.getMaintainance_TypeId();
                    alert.cancel();
                    // Picking any entry but the other one hides lyt_other and clears edttxt_other,
                    // so a name typed earlier is not sent with a different maintenance type.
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
        } catch (Exception ex) {
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the form from top to bottom and stops at the first gap. At that gap it dismisses the
     * progress dialog, shows a toast about the missing answer and returns false. The branch checks
     * follow the radio buttons' checked state, not the int flags. Example: auction yes with a
     * method picked but no resolution fails at txtview_tharav, before any income check runs.
     */
    public boolean Validation() {

        // Free-text fields are tested after trim, so a field holding only spaces fails as well.
        if (edttxt_jalashaysankhya.getText().toString().trim().isEmpty() || edttxt_jalashaysankhya.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया ग्रामपंचायत हद्दीमध्ये १०० हेक्टर पेक्षा कमी सिंचन क्षमता असलेले एकूण किती जलाशय आहेत ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtview_hadd.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कुपया लघु जलाशयाचे क्षेत्र कोणत्या समुचित स्तरावरील पंचायतीच्या हद्दीत येते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (rdbtn_auctionyes.isChecked() == false && rdbtn_auctionno.isChecked() == false) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया लघु जलाशयाचा व्यावसायिक उपयोग करण्यासाठी लिलाव प्रक्रिया राबविण्यात आली आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Auction no requires nothing further, and the contract reason may stay blank.
        if (rdbtn_auctionyes.isChecked()) {
            if (txtview_auctiontype.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया लिलाव प्रक्रिया राबविण्यात आली असल्यास कोणती पद्धत अवलंबविण्यात आली ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (txtview_tharav.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया लघु जलाशयाचे व्यावसायिक हक्क देताना कोणाचा ठराव घेतला ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (rdbtn_incomeyes.isChecked() == false && rdbtn_incomeno.isChecked() == false) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया लघु जलाशयातून उत्पन्न मिळते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // With income yes the fields are required in this order: source, the three year and income
        // pairs, bank name, branch, IFSC, account number, then an OSR answer. After those come the
        // reason, needed only for OSR no, and the work field. The income-increase field is not
        // checked.
        if (rdbtn_incomeyes.isChecked()) {
            if (edttxt_incomesource.getText().toString().trim().isEmpty() || edttxt_incomesource.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया लघु जलाशयातून उत्पन्न कोणत्या मार्गाने मिळते ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankname.getText().toString().trim().isEmpty() || edttxt_bankname.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया बँकेचे नाव भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankbranch.getText().toString().trim().isEmpty() || edttxt_bankbranch.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया बँक शाखा भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankifsc.getText().toString().trim().isEmpty() || edttxt_bankifsc.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया बँक आयएफएससी कोड भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankaccno.getText().toString().trim().isEmpty() || edttxt_bankaccno.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया बँक खाते नंबर भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (rdbtn_osryes.isChecked() == false && rdbtn_osrno.isChecked() == false && rdbtn_osrnotallowed.isChecked() == false) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया ग्रामपंचायतीला मिळालेल्या उत्पन्नाचा समावेश ग्रामपंचायत विकास आराखड्यात स्व-उत्पन्न (OSR) घटकांतर्गत करण्यात आला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Only OSR no needs a reason, matching the one answer that shows the reason field.
            if (rdbtn_osrno.isChecked()) {
                if (edttxt_reasonfornoincome.getText().toString().trim().isEmpty() || edttxt_reasonfornoincome.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया समावेश केला नसल्यास कारणे नमूद करावी", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // This check sits after the else-if chain, so it is reached only when every earlier
            // income check passed.
            if (edttxt_gmptwork.getText().toString().trim().isEmpty() || edttxt_gmptwork.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया लघु जलाशयातून ग्रामपंचायतीला उत्पन्न प्राप्त झाले असल्यास, त्यामधून ग्रामपंचायतीने कोणती कामे केली आहेत ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Maintenance is required whatever the other answers are. When its label is the other
        // entry, edttxt_other must be filled as well.
        if (txtview_dekhbhal.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया ग्रामपंचायत हद्दीतील लघु जलाशयाची देखभाल व दुरूस्ती कोण करते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")) {
            if (edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the whole form as one update for S_Id. Without a wifi or mobile connection it
     * dismisses the dialog and shows the warning dialog instead. Otherwise it validates again and
     * passes every field trimmed, in the order the Update_JalashayMahiti declaration expects.
     */
    public void UpdatetJalashaySarvekshan() {
        if (!DetectConnection.checkInternetConnection(this)) {
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            // Validation dismisses the dialog when it fails, so a false result ends the save with
            // the toast that Validation already showed.
            if (!(Validation() == false)) {
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    // The Id strings and the count field are parsed to ints while the argument
                    // list is built. A non-numeric value throws NumberFormatException into the
                    // catch before anything is sent. Hidden fields are sent with whatever text
                    // they hold; the radio handlers clear the ones that no longer apply, such as
                    // the bank fields after income no.
                    Call<Integer> call =
                            userServices.Update_JalashayMahiti(Integer.parseInt(S_Id), Integer.parseInt(Div_Id),
                                    Integer.parseInt(Dist_Id), Integer.parseInt(Tahsil_Id), Integer.parseInt(GP_Id),
                                    TransactionYear_Id, Integer.parseInt(edttxt_jalashaysankhya.getText().toString().trim()),
                                    0, "", Integer.parseInt(HaddTypeId),
                                    edttxt_nowaterreason.getText().toString().trim().isEmpty() ? "" : edttxt_nowaterreason.getText().toString().trim(),
                                    edttxt_leakagemeasures.getText().toString().trim().isEmpty() ? "" : edttxt_leakagemeasures.getText().toString().trim(),
                                    edttxt_durationmeasures.getText().toString().trim().isEmpty() ? "" : edttxt_durationmeasures.getText().toString().trim(),
                                    isAuction, Integer.parseInt(AuctionTypeId),
                                    edttxt_contractreason.getText().toString().trim().isEmpty() ? "" : edttxt_contractreason.getText().toString().trim(),
                                    Integer.parseInt(VyavsayikHaqqId), isUttpanna, edttxt_incomesource.getText().toString().trim().isEmpty() ? "" : edttxt_incomesource.getText().toString().trim(),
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
                                    0, "", Integer.parseInt(User_Id)
                            );
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            // Any HTTP 200 counts as saved. The body is not checked.
                            if (response.code() == 200) {
                                // With income yes the stored income rows are replaced: the old
                                // rows are deleted first, then the three pairs are inserted. In
                                // that case step two opens from the last insert, not from here.
                                if (rdbtn_incomeyes.isChecked()) {
                                    deleteJalashayIncome(Integer.parseInt(S_Id));
                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                    // No finish() is called, so this form stays on the back stack
                                    // and back from step two returns to it.
                                    Intent intent = new Intent(Activity_TJUpdateSarvekshanStepOne.this, Activity_TJUpdateSarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    b.putString("SId_Flag", S_Id);
                                    b.putString("GPId_Flag", GP_Id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            } else {
                                // A non-200 reply shows only its status code, for example 500, and
                                // the user stays on this form.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception ex) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Deletes the stored income rows of record SId for User_Id, checking connectivity first as the
     * update does. On 200 it starts the inserts. Any other code or a failure ends the chain with a
     * toast; the record update has already been saved, but the income rows are not rewritten.
     */
    public void deleteJalashayIncome(int SId) {
        if (!DetectConnection.checkInternetConnection(this)) {
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);
                Call<Void> call = userServices.delete_JalashayIncome(SId, Integer.parseInt(User_Id));
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            // The dialog is dismissed before the inserts start, so they run with
                            // no progress shown. The S_Id field is passed rather than the SId
                            // parameter; both name the same record here, because the update passed
                            // the parsed S_Id as SId.
                            saveJalashayIncome(S_Id);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception ex) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the three year/income field pairs as separate insert requests for SId. The requests
     * are enqueued one after another and their responses can come back in any order; step two
     * opens only once every insert has answered 200.
     */
    private void saveJalashayIncome(String SId) {
        try {
            // The two arrays line up by index, so yearEdt[i] and incomeEdt[i] form pair i.
            EditText[] yearEdt= new EditText[]{edttxt_tryearone,edttxt_tryeartwo,edttxt_tryearthree};
            EditText[] incomeEdt= new EditText[]{edttxt_incomeone,edttxt_incometwo,edttxt_incomethree};
            List<Pojo_JalashayIncome> incomeList=new ArrayList<Pojo_JalashayIncome>();
            // Counts the inserts of this save that answered 200.
            final int[] saved = {0};

            // Three iterations, one per pair. Each builds its own request and callback, and all
            // three callbacks share the saved counter.
            for (int i=0; i < yearEdt.length; i++) {

                String year=yearEdt[i].getText().toString().trim();
                String income=incomeEdt[i].getText().toString().trim();
                // incomeList keeps only pairs with both parts filled. On this path Validation has
                // already required all six fields, so all three pairs are added.
                if(!year.isEmpty() && !income.isEmpty()) {
                    incomeList.add(new Pojo_JalashayIncome(SId,year,income,User_Id));
                }
                Log.d("IncomeData", "Year: " + incomeList.get(i).getTransYear() + ", Income: " + incomeList.get(i).getInCome());
            // The posted body is built from the same trimmed strings and does not depend on
            // incomeList.
            Pojo_JalashayIncome data = new Pojo_JalashayIncome(SId, year, income, User_Id);

                try {

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<Integer> call = userServices.insert_JalashayIncome(data);
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            if (response.code() == 200) {
                                // Every 200 reply dismisses the dialog, which is already down
                                // after the delete. The counter decides when to move on.
                                progressDialog.dismiss();
                                // The success toast and the move to step two wait for the last
                                // insert. A failed one leaves the user on step one to save again.
                                if (++saved[0] == yearEdt.length) {
                                    Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent(Activity_TJUpdateSarvekshanStepOne.this, Activity_TJUpdateSarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    b.putString("SId_Flag", SId);
                                    b.putString("GPId_Flag", GP_Id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            // A failed insert is counted neither way, so, as with a non-200 reply,
                            // step two does not open for this save.
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception ex) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the three year and income pairs in order, like the matching part of Validation, but
     * shows its toast without touching the progress dialog. Example: with year one and income one
     * filled and year two blank, it returns false at the second year.
     */
    public boolean incomeValidation() {
        if (edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals("")) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals("")) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals("")) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals("")) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals("")) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals("")) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepOne.this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Shows the no-connection dialog from dialog_warning without a title bar. The back key or
     * bt_close closes it. Width and height are set to wrap content in params copied from the
     * window, and those params are applied after show().
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton okButton = dialog.findViewById(R.id.bt_close);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });
        dialog.show();
        // The params are set after show(), once the dialog's window is on screen.
        dialog.getWindow().setAttributes(lp);
    }

    //check internet connection
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Reports connected when the wifi or the mobile NetworkInfo exists and is connected;
            // other network types are not consulted. The non-short-circuit | evaluates both sides,
            // and each side has its own null check. Example: wifi null and mobile connected gives
            // false | true, so true.
            return (wifi != null && wifi.isConnected()) | (mobile != null && mobile.isConnected());

        }
    }
}
