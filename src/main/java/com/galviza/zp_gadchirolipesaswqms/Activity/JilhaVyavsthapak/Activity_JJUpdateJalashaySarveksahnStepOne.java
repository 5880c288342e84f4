/*
 * Loads one saved survey, picked by the SId_Flag extra, into a form of text fields, radio groups
 * and list pickers, and sends the edited answers back before opening
 * Activity_JJUpdateJalashaySarvekshanStepTwo. On start, getJalashaySarvekshan fills the form and
 * the id and code fields; when income is marked yes, getJalashayIncome also fills three
 * year/income pairs. Radio clicks go through OnButtonClicked and picker taps through the
 * get...Type style dialog methods, and both write the int and id fields that the save reads. A
 * save runs Validation and then UpdatetJalashaySarvekshan; with income yes it chains
 * deleteJalashayIncome and saveJalashayIncome, and each starts only after the one before answers
 * 200. The survey must finish loading before a save, because Div_Id, Tahsil_Id and GP_Id come only
 * from that reply.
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

public class Activity_JJUpdateJalashaySarveksahnStepOne extends AppCompatActivity {

    TextView toolbar_title;
    Button btn_save;
    LinearLayout lyt_auction, lyt_noaction, lyt_incomesource, lyt_noincomereason, lyt_other;
    SessionManager sessionManager;
    TextView txtview_hadd, txtview_auctiontype, txtview_tharav, txtview_dekhbhal;
    EditText edttxt_jalashaysankhya, edttxt_nowaterreason, edttxt_leakagemeasures, edttxt_durationmeasures, edttxt_contractreason, edttxt_bankdetails, edttxt_bankname, edttxt_bankbranch, edttxt_bankifsc, edttxt_bankaccno, edttxt_gmptwork, edttxt_lowincomemeasurement, edttxt_matsyabeej, edttxt_feedback;
    EditText edttxt_incomesource, edttxt_tryearone, edttxt_incomeone, edttxt_tryeartwo, edttxt_incometwo, edttxt_tryearthree, edttxt_incomethree, edttxt_reasonfornoincome, edttxt_other;
    RadioButton rdbtn_auctionyes, rdbtn_auctionno, rdbtn_incomeyes, rdbtn_incomeno, rdbtn_osryes, rdbtn_osrno,rdbtn_osrnotallowed,rdbtn_mpyes, rdbtn_mpno;
    ProgressDialog progressDialog;
    /**
     * User_Id comes from the session, and S_Id from the launching intent. Dist_Id is first read
     * from the session but is overwritten by the survey reply. Div_Id, Tahsil_Id and GP_Id stay
     * null until that reply arrives. All six are parsed with Integer.parseInt when a request needs
     * them, so a null or non-numeric value throws inside the caller's try and ends as a toast.
     */
    String User_Id, Div_Id, Dist_Id, Tahsil_Id, S_Id, GP_Id;
    /**
     * Checked state of the radio button last passed to OnButtonClicked. Every case there acts only
     * when it is true, so a click that leaves a button unchecked changes nothing.
     */
    boolean checked;
    /**
     * Answer codes sent on save. isAuction, isUttpanna and isAllowed use 1 = yes and 0 = no, and
     * isOSR uses 1, 2 and 3 as set in OnButtonClicked. All start at 0 until the survey loads or a
     * button is clicked, and isOSR goes back to 0 when income is answered no.
     */
    int isAuction,isAllowed;
    int isUttpanna;
    int isOSR;
    /**
     * Set from the loaded survey's getTransYearId, or from a pick in getTransactionYear, which
     * parses the chosen id string. It is sent unchanged as the transaction year argument of the
     * update.
     */
    int TransactionYear_Id;
    /**
     * Display-only labels filled from the survey reply. Validation never reads them; the matching
     * ids travel in Tahsil_Id, GP_Id and TransactionYear_Id.
     */
    TextView txtview_selecttahsil, txtview_selectgmpt, txtview_tryear;
    /**
     * Ids of the picked list entries, kept as digit strings for Integer.parseInt on save. "0" is
     * sent if nothing has been chosen or loaded, and for the auction ids once auction is no.
     */
    String HaddTypeId = "0", AuctionTypeId = "0", VyavsayikHaqqId = "0", MaintainanceTypeId = "0";
    /**
     * Each picker method rebinds these three views to the layout it has just inflated. They
     * therefore point at the views of the picker dialog opened most recently.
     */
    EditText edtxt_search;
    TextView txtview_searchtitle;
    ListView listview;
    /**
     * The adapters are held in fields so that each dialog's search TextWatcher can reach the
     * adapter's filter while the user types.
     */
    Adapter_Hadd adapter_hadd;
    Adapter_Auction adapter_auction;
    Adapter_VyaysayikHaqq adapter_vyaysayikHaqq;
    Adapter_TransactionYear adapter_transactionYear;
    Adapter_Maintainance adapter_maintainance;
    /**
     * The picker dialog created most recently. The item click listeners close the dialog through
     * this field, calling cancel() once a choice has been copied into the form.
     */
    AlertDialog alert;
    /** Income inserts of the current save that have answered 200. */
    int incomeSaved;
    /**
     * Tells whether the wifi or mobile network reports connected. UpdatetJalashaySarvekshan and
     * deleteJalashayIncome check it before sending anything; the load requests and the income
     * inserts do not.
     */
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Either the wifi or the mobile network may be connected; a device without one of them
            // (a null NetworkInfo) counts on the other alone
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Example: on a device with no wifi NetworkInfo and a connected mobile network, the
            // expression evaluates false | true and returns true.
            return (wifi != null && wifi.isConnected()) | (datac != null && datac.isConnected());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity__j_j_update_jalashay_sarveksahn_step_one);

        // All setup runs inside this single try. An exception at any step, such as getExtras()
        // returning null when the activity is started without extras, skips the rest of setup and
        // only shows a toast, leaving later views unbound and the survey unloaded.
        try {

            //SessionManager
            sessionManager = new SessionManager(getApplicationContext());
            // The session map is read by the keys used here. Dist_Id taken from it is replaced
            // once the survey reply arrives.
            HashMap<String, String> user = sessionManager.getJVUserDetails();
            User_Id = user.get("JilhaVyavasthapak_Id");
            Dist_Id = user.get("DistrictId");
            // S_Id stays a string and is parsed at each request. The same string is forwarded to
            // step two as SId_Flag.
            S_Id = getIntent().getExtras().getString("SId_Flag");


            // One progress dialog is shared by the load and save flows. Each flow shows it at its
            // start, and whichever callback ends the flow dismisses it, on success and on error
            // alike.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            //initialise Toolbar
            initToolBar();

            txtview_selecttahsil = findViewById(R.id.txtview_selecttahsil);
            txtview_selectgmpt = findViewById(R.id.txtview_selectgmpt);
            txtview_tryear = findViewById(R.id.txtview_tryear);

            //Linear Layout
            lyt_auction = findViewById(R.id.lyt_auction);
            lyt_noaction = findViewById(R.id.lyt_noaction);
            lyt_incomesource = findViewById(R.id.lyt_incomesource);
            lyt_noincomereason = findViewById(R.id.lyt_noincomereason);
            lyt_other = findViewById(R.id.lyt_other);

            //TextView
            txtview_hadd = findViewById(R.id.txtview_hadd);
            // The hadd, auction type, tharav and dekhbhal fields are TextViews that open
            // searchable pickers on tap, so their ids can only come from the static lists or the
            // loaded survey.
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
                public void onClick(View view) {
                    getVyavsayikHaqq();
                }
            });

            txtview_dekhbhal = findViewById(R.id.txtview_dekhbhal);
            txtview_dekhbhal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMaintainanceType();
                }
            });

            //EditText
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

            //RadioButton
            rdbtn_auctionyes = findViewById(R.id.rdbtn_auctionyes);
            rdbtn_auctionno = findViewById(R.id.rdbtn_auctionno);
            rdbtn_incomeyes = findViewById(R.id.rdbtn_incomeyes);
            rdbtn_incomeno = findViewById(R.id.rdbtn_incomeno);
            rdbtn_osryes = findViewById(R.id.rdbtn_osryes);
            rdbtn_osrno = findViewById(R.id.rdbtn_osrno);
            rdbtn_osrnotallowed=findViewById(R.id.rdbtn_osrnotallowed);
            rdbtn_mpyes = findViewById(R.id.rdbtn_mpyes);
            rdbtn_mpno = findViewById(R.id.rdbtn_mpno);

            //Pojoclass
            try {
                //Hadds
                if (Data_Hadd.Pojo_Hadds.isEmpty()) {
                    // The four picker lists are static and shared across the process. Each is
                    // built only while it is still empty, so reopening this screen reuses the
                    // lists already built instead of calling the builders again.
                    Data_Hadd.Hadd_Titles();
                }
                //Auctions
                if (Data_Auction.Pojo_Auctions.isEmpty()) {
                    Data_Auction.Auction_Titles();
                }
                //Vaysayik Haqq
                if (Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs.isEmpty()) {
                    Data_VyavsayikHaqq.VyavsayikHaqq_Titles();
                }
                //Maintainance
                if (Data_Maintainance.Pojo_Maintainances.isEmpty()) {
                    Data_Maintainance.Maintainance_Titles();
                }
            } catch (Exception e) {
                // A failure while building the lists is toasted but does not stop setup, so the
                // form still loads; any list left empty just makes its picker show no rows.
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            //Button Save
            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before validating. Every failing check in Validation
                    // dismisses it again; on success it stays up until a network reply ends the
                    // save chain.
                    progressDialog.show();
                    if (!Validation()) {
                    } else {
                        // UpdatetJalashaySarvekshan runs Validation a second time after its
                        // connection check, so the checks run twice on a good save.
                        UpdatetJalashaySarvekshan();
                    }
                }
            });


            //Get Jalashay Sarvekshan Details
            getJalashaySarvekshan();

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Installs the layout's toolbar as the action bar, blanks the default title in favour of
     * toolbar_title, and turns on the up arrow that onOptionsItemSelected maps to a back press.
     */
    public void initToolBar() {
        try {
            Toolbar mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("जलाशय सर्वेक्षण");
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
    public boolean onOptionsItemSelected(MenuItem mItem) {
        switch (mItem.getItemId()) {
            // The up arrow arrives as android.R.id.home and is handled as back, which leaves this
            // form without saving.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Any other menu item only toasts its title, then falls through to the default handling.
        Toast.makeText(getApplicationContext(), mItem.getTitle(), Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(mItem);
    }

    /**
     * Fetches the survey by S_Id and copies each answer into the form, and copies the ids and
     * codes into the fields that the save sends back. A null body, such as on an error status,
     * only dismisses the dialog. The form then stays empty and the ids keep their defaults, so a
     * later save fails when it parses the null Div_Id.
     */
    public void getJalashaySarvekshan() {
        try {
            progressDialog.show();
            UserServices userServices = APIClient.getClient().create(UserServices.class);
            Call<Pojo_JalashayInfo> call = userServices.getJalshayInfo(Integer.parseInt(S_Id));
            call.enqueue(new Callback<Pojo_JalashayInfo>() {
                @Override
                public void onResponse(Call<Pojo_JalashayInfo> call, Response<Pojo_JalashayInfo> response) {
                    if (response.body() == null) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        // Numeric ids are stored as strings, so a reply value of 12 becomes "12"
                        // and is parsed back with Integer.parseInt when saving.
                        Div_Id = String.valueOf(response.body().getDiv_Id());
                        Dist_Id = String.valueOf(response.body().getDist_Id());
                        Tahsil_Id = String.valueOf(response.body().getTahsil_Id());
                        String TahsilName = response.body().getTahsilName();
                        GP_Id = String.valueOf(response.body().getgPId());
                        String GramName = response.body().getGramName();
                        TransactionYear_Id = response.body().getTransYearId();
                        String TransactionYear = response.body().getTransactionYear();
                        int TotalJalashay = response.body().getTotalJalashay();
                        // Each picker's id and label come from the reply as a pair: the id goes
                        // into the field the update sends, and the text goes into the label that
                        // Validation checks for emptiness.
                        HaddTypeId = String.valueOf(response.body().getJalshayBoundaryLevel());
                        String HaddType = response.body().getJalshayBoundaryLevelText();
                        String WaterNotStoredReason = response.body().getWaterNotStoredReason();
                        String LeakageMeasures = response.body().getLeakageMeasures();
                        String ImprovementMeasures = response.body().getImprovementMeasures();
                        // The four answer codes are read straight from public fields of the reply
                        // and are then matched against fixed values below.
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

                        txtview_selecttahsil.setText(TahsilName);
                        txtview_selectgmpt.setText(GramName);
                        txtview_tryear.setText(TransactionYear);
                        edttxt_jalashaysankhya.setText(String.valueOf(TotalJalashay));
                        txtview_hadd.setText(HaddType);
                        edttxt_nowaterreason.setText(WaterNotStoredReason == null ? "" : WaterNotStoredReason);
                        edttxt_leakagemeasures.setText(LeakageMeasures == null ? "" : LeakageMeasures);
                        edttxt_durationmeasures.setText(ImprovementMeasures == null ? "" : ImprovementMeasures);
                        // Only the codes 0 and 1 are handled. Any other value matches neither
                        // block and leaves both radios unchecked, which Validation rejects until
                        // the user picks one.
                        if (isAuction == 1) {
                            rdbtn_auctionyes.setChecked(true);
                            rdbtn_auctionno.setChecked(false);
                            lyt_auction.setVisibility(View.VISIBLE);
                            lyt_noaction.setVisibility(View.GONE);
                            edttxt_contractreason.setText("");
                            txtview_auctiontype.setText(AuctionType);
                            txtview_tharav.setText(VyavsayikHaqq);
                            edttxt_contractreason.setText("");
                        }
                        if (isAuction == 0) {
                            rdbtn_auctionyes.setChecked(false);
                            rdbtn_auctionno.setChecked(true);
                            lyt_auction.setVisibility(View.GONE);
                            lyt_noaction.setVisibility(View.VISIBLE);
                            txtview_auctiontype.setText("");
                            txtview_tharav.setText("");
                            // With no auction, the saved contract reason is shown and both auction
                            // labels are blanked. Validation skips the auction picker checks while
                            // rdbtn_auctionno is checked.
                            edttxt_contractreason.setText(ContractWithoutAuctionReason);
                        }
                        if (isUttpanna == 1) {
                            rdbtn_incomeyes.setChecked(true);
                            rdbtn_incomeno.setChecked(false);
                            lyt_incomesource.setVisibility(View.VISIBLE);
                            edttxt_incomesource.setText(IncomeSources);
                            edttxt_bankname.setText(BankName);
                            edttxt_bankbranch.setText(BankBranch);
                            edttxt_bankifsc.setText(BankIFSCCode);
                            edttxt_bankaccno.setText(BankAccountNo);
                            // The income pairs come from a second request, made only when income
                            // is yes. That request's callbacks dismiss the same progress dialog
                            // again.
                            getJalashayIncome();
                            // isOSR codes 1, 2 and 3 select yes, no and not allowed. Only 2 shows
                            // the reason layout with the saved reason; the other two clear it. Any
                            // other value leaves all three radios unchecked.
                            if (isOSR == 1) {
                                rdbtn_osryes.setChecked(true);
                                rdbtn_osrno.setChecked(false);
                                rdbtn_osrnotallowed.setChecked(false);
                                lyt_noincomereason.setVisibility(View.GONE);
                                edttxt_reasonfornoincome.setText("");
                            }if (isOSR==2){
                                rdbtn_osryes.setChecked(false);
                                rdbtn_osrno.setChecked(true);
                                rdbtn_osrnotallowed.setChecked(false);
                                lyt_noincomereason.setVisibility(View.VISIBLE);
                                edttxt_reasonfornoincome.setText(NotIncludedReason);
                            }if (isOSR==3){
                                rdbtn_osryes.setChecked(false);
                                rdbtn_osrno.setChecked(false);
                                rdbtn_osrnotallowed.setChecked(true);
                                lyt_noincomereason.setVisibility(View.GONE);
                                edttxt_reasonfornoincome.setText("");
                            }
                            // Work done and income-increase measures are filled only under income
                            // yes, so with income no these two fields keep their layout defaults.
                            edttxt_gmptwork.setText(WorkDoneFromIncome);
                            edttxt_lowincomemeasurement.setText(IncomeIncreaseMeasures);
                        }
                        // With income no, the income section is hidden and its fields are blanked,
                        // matching what the rdbtn_incomeno case of OnButtonClicked does on a
                        // click.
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
                        // isAllowed follows the same 0/1 rule. Validation never checks this pair,
                        // so a value outside 0 and 1 is kept and sent back unchanged.
                        if (isAllowed == 1) {
                            rdbtn_mpyes.setChecked(true);
                            rdbtn_mpno.setChecked(false);
                        }if (isAllowed == 0) {
                            rdbtn_mpyes.setChecked(false);
                            rdbtn_mpno.setChecked(true);
                        }
                        txtview_dekhbhal.setText(MaintainanceType);
                        // Whether the "other" section shows depends on the label text, not on
                        // MaintainanceTypeId. The reply's label must match this literal exactly,
                        // the same literal getMaintainanceType and Validation compare against.
                        if (txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")) {
                            lyt_other.setVisibility(View.VISIBLE);
                            edttxt_other.setText(OtherMaintenanceName);
                        } else {
                            lyt_other.setVisibility(View.GONE);
                            edttxt_other.setText("");
                        }
                        edttxt_feedback.setText(Remark != null ? Remark : "");

                    }
                }

                @Override
                public void onFailure(Call<Pojo_JalashayInfo> call, Throwable t) {
                    // A network or parsing failure dismisses the dialog and toasts the message.
                    // The form stays unfilled, and Div_Id, Tahsil_Id and GP_Id stay null.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the three year/income pairs from the reply in list order, the first entry going into
     * the first pair, and so on. Pairs beyond the rows the reply holds stay empty.
     */
    public void getJalashayIncome() {
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_JalashayIncome>> call = userService.getJalashayIncome(Integer.parseInt(S_Id));
            call.enqueue(new Callback<List<Pojo_JalashayIncome>>() {
                @Override
                public void onResponse(Call<List<Pojo_JalashayIncome>> call, Response<List<Pojo_JalashayIncome>> response) {
                    // The dialog is dismissed as soon as any reply arrives, whatever the result.
                    progressDialog.dismiss();
                    List<Pojo_JalashayIncome> list = response.body();
                    // An error status yields a null body, which is handled like an empty list: all
                    // six pair fields are cleared.
                    if (list == null || list.isEmpty()) {
                        progressDialog.dismiss();
                        edttxt_tryearone.setText("");
                        edttxt_incomeone.setText("");
                        edttxt_tryeartwo.setText("");
                        edttxt_incometwo.setText("");
                        edttxt_tryearthree.setText("");
                        edttxt_incomethree.setText("");
                    } else {
                        progressDialog.dismiss();

                        // Rows are used in the order the reply lists them. Each pair's year and
                        // income come from the same row.
                        String TrYrOne = list.get(0).getTransYear();
                        String IncomeOne = list.get(0).getInCome();
                        edttxt_tryearone.setText(TrYrOne);
                        edttxt_incomeone.setText(IncomeOne);

                        // Example: a reply of two rows fills pairs one and two and skips this
                        // third block. Rows past the third are never read.
                        if (list.size() > 1) {
                            String TrYrTwo = list.get(1).getTransYear();
                            String IncomeTwo = list.get(1).getInCome();
                            edttxt_tryeartwo.setText(TrYrTwo);
                            edttxt_incometwo.setText(IncomeTwo);
                        }

                        if (list.size() > 2) {
                            String TrYrThree = list.get(2).getTransYear();
                            String IncomeThree = list.get(2).getInCome();
                            edttxt_tryearthree.setText(TrYrThree);
                            edttxt_incomethree.setText(IncomeThree);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_JalashayIncome>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared click handler for the nine answer radio buttons. It casts the clicked view to
     * RadioButton, so passing any other view type throws and only toasts. Each case sets the
     * answer code the update sends, and shows or hides the layout that depends on it.
     */
    public void OnButtonClicked(View mView) {
        try {
            checked = ((RadioButton) mView).isChecked();
            switch (mView.getId()) {
                case R.id.rdbtn_auctionyes:
                    if (checked) {
                        // Auction yes shows the type and tharav pickers and blanks the contract
                        // reason. Validation then requires both picker labels.
                        isAuction = 1;
                        lyt_auction.setVisibility(View.VISIBLE);
                        lyt_noaction.setVisibility(View.GONE);
                        edttxt_contractreason.setText("");
                    }
                    break;
                case R.id.rdbtn_auctionno:
                    if (checked) {
                        // Auction no hides the pickers, blanks both labels and resets their ids to
                        // "0", so the update sends 0 for both even if a type had been picked
                        // earlier.
                        isAuction = 0;
                        lyt_auction.setVisibility(View.GONE);
                        lyt_noaction.setVisibility(View.VISIBLE);
                        txtview_auctiontype.setText("");
                        txtview_tharav.setText("");
                        AuctionTypeId = "0";
                        VyavsayikHaqqId = "0";
                    }
                    break;
                case R.id.rdbtn_incomeyes:
                    if (checked) {
                        // Income yes only shows the section. If no was chosen before, every income
                        // field stays blank and must be filled again before Validation passes.
                        isUttpanna = 1;
                        lyt_incomesource.setVisibility(View.VISIBLE);
                    }
                    break;

                // Choosing "no income" wipes every field of the income section, including the
                // three year/income pairs and the OSR answer. Switching back to yes therefore
                // starts from empty fields.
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
                case R.id.rdbtn_osryes:
                    if (checked) {
                        // OSR yes and not allowed both hide and blank the reason; only OSR no asks
                        // for one.
                        isOSR = 1;
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                    }
                    break;
                case R.id.rdbtn_osrno:
                    if (checked) {
                        // OSR no shows the reason field but keeps its text. Validation requires
                        // the field to be non-blank while this radio is checked.
                        isOSR = 2;
                        lyt_noincomereason.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rdbtn_osrnotallowed:
                    if (checked){
                        isOSR=3;
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                    }break;
                case R.id.rdbtn_mpyes:
                    if (checked) {
                        // The fish-permission pair only sets isAllowed. If neither button is
                        // loaded or clicked, the default 0 is sent.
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
     * Opens a searchable picker of transaction years fetched from the server on every call. The
     * dialog shows first with an empty list and fills when the reply arrives. A pick sets
     * txtview_tryear and TransactionYear_Id, then closes the dialog.
     */
    public void getTransactionYear() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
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
                    // An error status gives no list; the picker then stays empty.
                    if (spinnerModels == null) {
                        return;
                    }
                    adapter_transactionYear = new Adapter_TransactionYear(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);
                    // The search watcher and item listener are attached only after the list
                    // arrives, so text typed before the reply filters nothing.
                    edtxt_search.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            adapter_transactionYear.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                            Pojo_TransactionYear pojo_transactionYear = (Pojo_TransactionYear) parent.getItemAtPosition(position);
                            txtview_tryear.setText(pojo_transactionYear.getTransactionYear());
                            // The id arrives as a string and is parsed here; a non-numeric id
                            // throws inside the click and is not caught by this method's try.
                            TransactionYear_Id = Integer.parseInt(pojo_transactionYear.getTransactionYear_Id());
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_TransactionYear>> call, Throwable t) {
                    // On failure the empty dialog stays open after the toast, and the user can
                    // dismiss it.
                    Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a searchable picker over the static Data_Hadd list. Typing filters the adapter, and a
     * tap copies the entry's text and id into the form and closes the dialog. The auction, tharav
     * and maintenance pickers below work the same way over their own static lists.
     */
    public void getHaddType() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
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
            listview.setAdapter(adapter_hadd);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // The tapped entry comes from parent.getItemAtPosition, which asks the
                    // adapter, rather than from indexing Data_Hadd.Pojo_Hadds by position.
                    Pojo_Hadd pojo_hadd = (Pojo_Hadd) parent.getItemAtPosition(position);
                    txtview_hadd.setText(pojo_hadd.getHadd_Type());
                    // The id is kept as the Pojo's string and parsed on save. Validation checks
                    // the label set just above, not this id.
                    HaddTypeId = pojo_hadd.getHadd_TypeId();
                    alert.cancel();
                }
            });
            edtxt_search.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    adapter_hadd.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getAuctionType() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // Same pick flow as getHaddType. The chosen id goes into AuctionTypeId, which
                    // the auction-no click resets to "0".
                    Pojo_Auction pojo_auction = (Pojo_Auction) parent.getItemAtPosition(position);
                    txtview_auctiontype.setText(pojo_auction.getAuction_Type());
                    AuctionTypeId = pojo_auction.getAuction_TypeId();
                    alert.cancel();
                }
            });
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    adapter_auction.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getVyavsayikHaqq() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // The tapped entry sets the tharav label and VyavsayikHaqqId. Validation
                    // requires the label only when auction is yes.
                    Pojo_VyavsayikHaqq pojo_vyavsayikHaqq = (Pojo_VyavsayikHaqq) parent.getItemAtPosition(position);
                    txtview_tharav.setText(pojo_vyavsayikHaqq.getHaqq_Type());
                    VyavsayikHaqqId = pojo_vyavsayikHaqq.getHaqq_TypeId();
                    alert.cancel();
                }
            });
            edtxt_search.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    adapter_vyaysayikHaqq.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getMaintainanceType() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // The label is set before the "other" check below, because that check reads
                    // the label text back.
                    Pojo_Maintainance pojo_maintainance = (Pojo_Maintainance) parent.getItemAtPosition(position);
                    txtview_dekhbhal.setText(pojo_maintainance.getMaintainance_Type());
                    MaintainanceTypeId = pojo_maintainance.getMaintainance_TypeId();
                    alert.cancel();
                    // Picking the "other" label shows lyt_other. Any other pick hides it and
                    // clears edttxt_other, so a stale name is not sent as the other-maintenance
                    // text.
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
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    adapter_maintainance.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the answers in screen order and stops at the first gap: it dismisses progressDialog,
     * toasts a message and returns false. Auction pickers are checked only for auction yes. The
     * pairs, bank fields, OSR answer and work done are checked only for income yes, and the OSR
     * reason only for OSR no. The water, leakage, duration, fish seed, low-income and feedback
     * texts, and the fish-permission answer, are optional.
     */
    public boolean Validation() {
        // Only emptiness is checked. A non-numeric count passes here and makes the later
        // Integer.parseInt in UpdatetJalashaySarvekshan throw, which its catch turns into a toast.
        if (edttxt_jalashaysankhya.getText().toString().trim().isEmpty() || edttxt_jalashaysankhya.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीमध्ये १०० हेक्टर पेक्षा कमी सिंचन क्षमता असलेले एकूण किती जलाशय आहेत ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Tests the visible label, which either the loaded survey or a picker tap fills.
        if (txtview_hadd.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कुपया लघु जलाशयाचे क्षेत्र कोणत्या समुचित स्तरावरील पंचायतीच्या हद्दीत येते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!rdbtn_auctionyes.isChecked() && !rdbtn_auctionno.isChecked()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयाचा व्यावसायिक उपयोग करण्यासाठी लिलाव प्रक्रिया राबविण्यात आली आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // With auction yes, the type picker is checked before the tharav picker, and only the
        // first one missing is reported.
        if (rdbtn_auctionyes.isChecked()) {

            if (txtview_auctiontype.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लिलाव प्रक्रिया राबविण्यात आली असल्यास कोणती पद्धत अवलंबविण्यात आली ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (txtview_tharav.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयाचे व्यावसायिक हक्क देताना कोणाचा ठराव घेतला ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (!rdbtn_incomeyes.isChecked() && !rdbtn_incomeno.isChecked()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न मिळते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }
        // With income yes, all three year/income pairs must be filled. That matches
        // saveJalashayIncome, which sends one insert per pair and waits for three answers.
        if (rdbtn_incomeyes.isChecked()) {
            if (edttxt_incomesource.getText().toString().trim().isEmpty() || edttxt_incomesource.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न कोणत्या मार्गाने मिळते ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankname.getText().toString().trim().isEmpty() || edttxt_bankname.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँकेचे नाव भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankbranch.getText().toString().trim().isEmpty() || edttxt_bankbranch.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँक शाखा भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankifsc.getText().toString().trim().isEmpty() || edttxt_bankifsc.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँक आयएफएससी कोड भरा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (edttxt_bankaccno.getText().toString().trim().isEmpty() || edttxt_bankaccno.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया बँक खाते नंबर भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (!rdbtn_osryes.isChecked() && !rdbtn_osrno.isChecked() && !rdbtn_osrnotallowed.isChecked()) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया ग्रामपंचायतीला मिळालेल्या उत्पन्नाचा समावेश ग्रामपंचायत विकास आराखड्यात स्व-उत्पन्न (OSR) घटकांतर्गत करण्यात आला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            // A reason is needed only for OSR no, the one answer whose reason layout is shown.
            if (rdbtn_osrno.isChecked()) {
                if (edttxt_reasonfornoincome.getText().toString().trim().isEmpty() || edttxt_reasonfornoincome.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया समावेश केला नसल्यास कारणे नमूद करावी", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (edttxt_gmptwork.getText().toString().trim().isEmpty() || edttxt_gmptwork.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयातून ग्रामपंचायतीला उत्पन्न प्राप्त झाले असल्यास, त्यामधून ग्रामपंचायतीने कोणती कामे केली आहेत ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // The maintenance checks run whatever the income answer. The "other" name is required only
        // when the label is the "other" literal.
        if (txtview_dekhbhal.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीतील लघु जलाशयाची देखभाल व दुरूस्ती कोण करते ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtview_dekhbhal.getText().equals("इतर (नमूद करावे)") && (edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * Sends every answer in a single Update_JalashayMahiti call. The save button has already
     * validated once; this method checks the connection, validates again, then builds the
     * arguments from the fields and form. When income is yes, success hands over to
     * deleteJalashayIncome; otherwise it opens step two.
     */
    public void UpdatetJalashaySarvekshan() {

        //Internet Connection Check
        if (!DetectConnection.checkInternetConnection(this)) {
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            if (!Validation()) {

            } else {
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    // Each text is trimmed and sent as "" when blank. The ints come from parsing
                    // the id strings. A null Div_Id, Tahsil_Id or GP_Id, as before the survey has
                    // loaded, or a non-numeric count, throws NumberFormatException here; the catch
                    // below then dismisses the dialog and toasts. The answer codes go as held in
                    // their fields.
                    Call<Integer> call = userServices.Update_JalashayMahiti(Integer.parseInt(S_Id), Integer.parseInt(Div_Id), Integer.parseInt(Dist_Id), Integer.parseInt(Tahsil_Id), Integer.parseInt(GP_Id), TransactionYear_Id, Integer.parseInt(edttxt_jalashaysankhya.getText().toString().trim()), 0, "", Integer.parseInt(HaddTypeId), edttxt_nowaterreason.getText().toString().trim().isEmpty() ? "" : edttxt_nowaterreason.getText().toString().trim(), edttxt_leakagemeasures.getText().toString().trim().isEmpty() ? "" : edttxt_leakagemeasures.getText().toString().trim(), edttxt_durationmeasures.getText().toString().trim().isEmpty() ? "" : edttxt_durationmeasures.getText().toString().trim(), isAuction, Integer.parseInt(AuctionTypeId), edttxt_contractreason.getText().toString().trim().isEmpty() ? "" : edttxt_contractreason.getText().toString().trim(), Integer.parseInt(VyavsayikHaqqId), isUttpanna, edttxt_incomesource.getText().toString().trim().isEmpty() ? "" : edttxt_incomesource.getText().toString().trim(), edttxt_bankname.getText().toString().trim().isEmpty() ? "" : edttxt_bankname.getText().toString().trim(), edttxt_bankaccno.getText().toString().trim().isEmpty() ? "" : edttxt_bankaccno.getText().toString().trim(), edttxt_bankifsc.getText().toString().trim().isEmpty() ? "" : edttxt_bankifsc.getText().toString().trim(), edttxt_bankbranch.getText().toString().trim().isEmpty() ? "" : edttxt_bankbranch.getText().toString().trim(), isOSR, edttxt_reasonfornoincome.getText().toString().trim().isEmpty() ? "" : edttxt_reasonfornoincome.getText().toString().trim(), edttxt_gmptwork.getText().toString().trim().isEmpty() ? "" : edttxt_gmptwork.getText().toString().trim(), edttxt_lowincomemeasurement.getText().toString().trim().isEmpty() ? "" : edttxt_lowincomemeasurement.getText().toString().trim(), edttxt_matsyabeej.getText().toString().trim().isEmpty() ? "" : edttxt_matsyabeej.getText().toString().trim(), isAllowed, Integer.parseInt(MaintainanceTypeId), edttxt_other.getText().toString().trim().isEmpty() ? "" : edttxt_other.getText().toString().trim(), edttxt_feedback.getText().toString().trim().isEmpty() ? "" : edttxt_feedback.getText().toString().trim(), 0, "", Integer.parseInt(User_Id));
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            // Only a 200 status counts as success; the Integer body is never read.
                            if (response.code() == 200) {

                                //check isIncomeGenerated?
                                if (rdbtn_incomeyes.isChecked()) {
                                    deleteJalashayIncome(Integer.parseInt(S_Id));

                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Activity_JJUpdateJalashaySarveksahnStepOne.this, Activity_JJUpdateJalashaySarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    b.putString("SId_Flag", S_Id);
                                    b.putString("GPId_Flag",GP_Id);
                                    intent.putExtras(b);
                                    // No finish() follows startActivity, so pressing back in step
                                    // two returns to this form.
                                    startActivity(intent);
                                }

                            } else {
                                progressDialog.dismiss();
                                // Any other status is shown as its bare number, and the user stays
                                // here to retry the whole save.
                                Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Calls delete_JalashayIncome for the survey and the current user, and only on a 200 moves on
     * to saveJalashayIncome. Being offline, any other status, or a failure ends the chain with a
     * toast, and no income insert is sent, although the main update has already been saved.
     */
    public void deleteJalashayIncome(int SurveyId) {

        if (!DetectConnection.checkInternetConnection(this)) {
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);
                Call<Void> call = userServices.delete_JalashayIncome(SurveyId, Integer.parseInt(User_Id));
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            // The dialog is dismissed just before the inserts start, so they run
                            // without a visible progress indicator.
                            saveJalashayIncome(S_Id);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();

                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }


    }
    /**
     * Posts one Pojo_JalashayIncome per year/income pair, matching the three year fields to the
     * three income fields by index. Each insert is queued on its own; a non-200 code or a failure
     * is toasted and leaves the user on this step to save again. Success is shown and step two
     * opened only once every insert has answered 200, counted in incomeSaved.
     */
    private void saveJalashayIncome(String SurveyId){
        try {
            // Reset at the start of each save so a retry counts from zero. Example: three 200
            // answers raise it to 1, 2 and 3, and only the third opens step two.
            incomeSaved = 0;
            // The two arrays pair each year field with the income field at the same index: one
            // with one, two with two, three with three.
            EditText[] yearEdt = new EditText[]{edttxt_tryearone, edttxt_tryeartwo, edttxt_tryearthree};
            EditText[] incomeEdt = new EditText[]{edttxt_incomeone, edttxt_incometwo, edttxt_incomethree};
            List<Pojo_JalashayIncome> incomeList = new ArrayList<>();
            for (int i = 0; i < yearEdt.length; i++) {
                String year = yearEdt[i].getText().toString().trim();
                String income = incomeEdt[i].getText().toString().trim();
                // Validation has already required both fields of every pair when income is yes,
                // the only path that reaches this method.
                if(!year.isEmpty() && !income.isEmpty()){
                    incomeList.add(new Pojo_JalashayIncome(SurveyId, year, income, User_Id));
                }
                Log.d("IncomeData", "Year: " + incomeList.get(i).getTransYear() + ", Income: " + incomeList.get(i).getInCome());
                // The request body is built from the pair's trimmed texts, the survey id as a
                // string, and User_Id.
                Pojo_JalashayIncome income_data = new Pojo_JalashayIncome(SurveyId, year, income, User_Id);

                //Post Data to API
                try {
                    // One call per pair is queued inside the loop, so all three are in flight
                    // together and may answer in any order. The count, not the order, decides when
                    // step two opens.
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<Integer> call = userServices.insert_JalashayIncome(income_data);
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                // yearEdt.length is 3. If any insert answers non-200 or fails, the
                                // count never reaches 3 and step two does not open for this save.
                                if (++incomeSaved == yearEdt.length) {
                                    //Next Activity
                                    Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Activity_JJUpdateJalashaySarveksahnStepOne.this, Activity_JJUpdateJalashaySarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    b.putString("SId_Flag", SurveyId);
                                    b.putString("GPId_Flag", GP_Id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            } else {
                                progressDialog.dismiss();
                                // A rejected insert only shows its status number. A retry runs the
                                // whole chain again: update, delete, then all three inserts.
                                Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarveksahnStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();

                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    //showCustomDialog for Internet Connection, When net is off
    private void showCustomDialog() {

        // A title-less warning dialog that the close button, back, or a tap outside can dismiss.
        // It is shown when a save or delete finds no connection.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // lp starts as a copy of the dialog window's own attributes, so only width and height
        // change when it is applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton bt_close;
        bt_close = dialog.findViewById(R.id.bt_close);
        // The close button only dismisses the dialog. Nothing is retried, and the user has to
        // press save again once online.
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }
}
