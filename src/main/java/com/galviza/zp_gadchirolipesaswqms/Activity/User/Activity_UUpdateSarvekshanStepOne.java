/*
 * Loads one existing water-body survey from the server by the id passed in the SId_Flag extra and
 * fills the first-step form with it. The user edits it and saves it, and step two then opens with
 * the same id. onCreate reads the session ids, binds the views, seeds four static pick lists when
 * they are empty, and then calls getJalashaySarvekshan. That reply also starts getJalashayIncome
 * when income is marked yes. Radio clicks and the pick dialogs write into shared fields: the flags
 * isAuction, isUttpanna, isOSR and isAllowed, and four id strings. UpdatetJalashaySarvekshan later
 * validates and sends these fields. After a 200 reply with income yes, deleteJalashayIncome and
 * then saveJalashayIncome replace the stored income rows before step two opens.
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
import android.view.LayoutInflater;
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
 * Holds all the state of one editing session: view references, the ids chosen in the pick dialogs,
 * and the integer answer flags. Validation reads the views and UpdatetJalashaySarvekshan reads the
 * fields, so whatever the load reply, a radio click or a dialog pick last wrote is what gets
 * saved.
 */
public class Activity_UUpdateSarvekshanStepOne extends AppCompatActivity {
    TextView txtview_tryear;
    EditText edttxt_jalashaysankhya;
    TextView txtview_hadd;
    EditText edttxt_nowaterreason;
    EditText edttxt_leakagemeasures;
    EditText edttxt_durationmeasures;
    RadioButton rdbtn_auctionyes;
    RadioButton rdbtn_auctionno;
    TextView txtview_auctiontype;
    TextView txtview_tharav;
    EditText edttxt_contractreason;
    EditText edttxt_bankdetails;
    EditText edttxt_bankname;
    EditText edttxt_bankbranch;
    EditText edttxt_bankifsc;
    EditText edttxt_bankaccno;
    RadioButton rdbtn_incomeyes;
    RadioButton rdbtn_incomeno;
    RadioButton rdbtn_osryes;
    RadioButton rdbtn_osrnotallowed;
    RadioButton rdbtn_osrno;
    EditText edttxt_gmptwork;
    EditText edttxt_lowincomemeasurement;
    EditText edttxt_matsyabeej;
    EditText edttxt_feedback;
    EditText edttxt_tryearone;
    EditText edttxt_tryeartwo;
    EditText edttxt_tryearthree;
    EditText edttxt_incomeone;
    EditText edttxt_incometwo;
    EditText edttxt_incomethree;
    EditText edttxt_incomesource;
    EditText edttxt_reasonfornoincome;
    RadioButton rdbtn_mpyes;
    RadioButton rdbtn_mpno;
    TextView txtview_dekhbhal;
    EditText edttxt_other;
    LinearLayout lyt_auction;
    LinearLayout lyt_noaction;
    LinearLayout lyt_incomesource;
    LinearLayout lyt_noincomereason;
    LinearLayout lyt_other;
    Button btn_save;
    /**
     * These four dialog fields are reassigned each time any pick dialog opens, so they always
     * refer to the most recent dialog; its item listener closes it through alert.
     */
    TextView txtview_searchtitle;
    EditText edtxt_search;
    ListView listview;
    AlertDialog alert;
    /**
     * The adapters are rebuilt on every dialog open, and the search watcher of that dialog calls
     * getFilter on the adapter field of its own kind.
     */
    Adapter_TransactionYear adapter_transactionYear;
    Adapter_Hadd adapter_hadd;
    Adapter_Auction adapter_auction;
    /**
     * The selected ids are kept as strings because the dialog items hand back string ids. Until a
     * choice is loaded or picked they stay "0", and each one is passed through Integer.parseInt
     * only when the update is built.
     */
    String HaddTypeId="0";
    String AuctionTypeId="0";
    String VyavsayikHaqqId="0";
    Adapter_VyaysayikHaqq adapter_vyaysayikHaqq;
    Adapter_Maintainance adapter_maintainance;
    String MaintainanceTypeId="0";
    SessionManager sessionManager;
    /**
     * User_Id, Tahsil_Id and GP_Id come from the session. The loaded survey then overwrites
     * Tahsil_Id and GP_Id and sets Div_Id and Dist_Id. S_Id is the survey id from the intent, and
     * every request of this screen uses it.
     */
    String User_Id,Tahsil_Id,GP_Id,Div_Id,Dist_Id,S_Id;
    /**
     * The year id from the loaded survey. getTransactionYear can also replace it when a year is
     * picked in its dialog.
     */
    int TransactionYear_Id;
    /**
     * Integer answers sent to the server. isAuction, isUttpanna and isAllowed use 1 for yes and 0
     * for no. isOSR uses 1 for yes, 2 for no (a reason is then required) and 3 for the not-allowed
     * answer, and an income-no click resets it to 0.
     */
    int isAuction;
    int isUttpanna;
    int isOSR;
    int isAllowed;
    /**
     * The checked state of the radio button last clicked, written at the top of OnButtonClicked
     * and read by its cases.
     */
    boolean checked;
    /**
     * One spinner shared by loading and saving. The validation checks and the network callbacks
     * dismiss it, so a new flow can show it again.
     */
    ProgressDialog progressDialog;



    /**
     * Setup runs in a fixed order: session and survey ids first, then views and click listeners,
     * then the static pick lists, and the network load last, because the load reply writes into
     * the views bound here. An exception anywhere in setup is shown as a toast and the activity
     * stays open; a missing SId_Flag extra is one such case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_update_sarvekshan_step_one);


        try {
            sessionManager= new SessionManager(getApplicationContext());

            // The session map supplies the user, tahsil and GP ids. Tahsil and GP are provisional
            // until the survey reply replaces them with the survey's own values.
            HashMap<String, String> user =  sessionManager.getUserDetails();
            User_Id =user.get("User_Id");
            Tahsil_Id =user.get("TahsilId");
            GP_Id=user.get("GPId");
            // The survey id arrives as a string and is parsed to an int for each API call, so a
            // value that is not a number fails at the first request rather than here.
            S_Id = getIntent().getExtras().getString("SId_Flag");


            // Created once and reused by every request of the screen, so it is never built twice
            // for overlapping calls.
            progressDialog =new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_tryear=findViewById(R.id.txtview_tryear);

            // These blocks hold the dependent questions. The auction, income, OSR and maintenance
            // answers show or hide them, both when a survey is loaded and when a radio or item is
            // clicked.
            lyt_auction=findViewById(R.id.lyt_auction);
            lyt_noaction=findViewById(R.id.lyt_noaction);
            lyt_incomesource=findViewById(R.id.lyt_incomesource);
            lyt_noincomereason=findViewById(R.id.lyt_noincomereason);
            lyt_other=findViewById(R.id.lyt_other);

            txtview_hadd=findViewById(R.id.txtview_hadd);
            // Each selector text view opens its own searchable pick dialog. A pick shows the label
            // in the text view and stores its id in the matching id field, which the update sends.
            txtview_hadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHaddType();
                }
            });

            txtview_auctiontype=findViewById(R.id.txtview_auctiontype);
            txtview_auctiontype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAuctionType();
                }
            });

            txtview_tharav=findViewById(R.id.txtview_tharav);
            txtview_tharav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVyavsayikHaqq();
                }
            });

            txtview_dekhbhal=findViewById(R.id.txtview_dekhbhal);
            txtview_dekhbhal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMaintainanceType();
                }
            });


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

            edttxt_incomesource=findViewById(R.id.edttxt_incomesource);
            edttxt_tryearone=findViewById(R.id.edttxt_tryearone);
            edttxt_incomeone=findViewById(R.id.edttxt_incomeone);
            edttxt_tryeartwo=findViewById(R.id.edttxt_tryeartwo);
            edttxt_incometwo=findViewById(R.id.edttxt_incometwo);
            edttxt_tryearthree=findViewById(R.id.edttxt_tryearthree);
            edttxt_incomethree=findViewById(R.id.edttxt_incomethree);

            edttxt_reasonfornoincome=findViewById(R.id.edttxt_reasonfornoincome);

            edttxt_other=findViewById(R.id.edttxt_other);

            rdbtn_auctionyes=findViewById(R.id.rdbtn_auctionyes);
            rdbtn_auctionno=findViewById(R.id.rdbtn_auctionno);

            rdbtn_incomeyes=findViewById(R.id.rdbtn_incomeyes);
            rdbtn_incomeno=findViewById(R.id.rdbtn_incomeno);

            rdbtn_osryes=findViewById(R.id.rdbtn_osryes);
            rdbtn_osrno=findViewById(R.id.rdbtn_osrno);
            rdbtn_osrnotallowed=findViewById(R.id.rdbtn_osrnotallowed);

            rdbtn_mpyes=findViewById(R.id.rdbtn_mpyes);
            rdbtn_mpno=findViewById(R.id.rdbtn_mpno);


            try {
                // Each static title list is filled only while it is empty, so later visits in the
                // same process reuse the lists already built instead of appending the titles a
                // second time.
                if(Data_Hadd.Pojo_Hadds.isEmpty()){
                    Data_Hadd.Hadd_Titles();
                }
                if(Data_Auction.Pojo_Auctions.isEmpty()){
                    Data_Auction.Auction_Titles();
                }
                if(Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs.isEmpty()){
                    Data_VyavsayikHaqq.VyavsayikHaqq_Titles();
                }
                if(Data_Maintainance.Pojo_Maintainances.isEmpty()){
                    Data_Maintainance.Maintainance_Titles();
                }


            }
            catch (Exception e){
                // A failure here only shows a toast. The pick dialogs then show whatever their
                // static lists hold, possibly nothing.
                Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();

            }

            btn_save=findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner is shown before validating. The first failed check in Validation
                    // dismisses it; otherwise UpdatetJalashaySarvekshan checks the connection and
                    // validation itself before sending.
                    progressDialog.show();
                    if(!Validation()){

                    }else {
                        UpdatetJalashaySarvekshan();
                    }

                }
            });

            // Started last so that every view the reply fills is already bound and every listener
            // is in place.
            getJalashaySarvekshan();

        }
        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Fetches the stored survey by S_Id and copies each answer into the form and into the shared
     * flags and ids. The reply also sets Div_Id and Dist_Id and replaces Tahsil_Id and GP_Id, all
     * of which the update sends back. A save before this reply arrives therefore meets an unset
     * Div_Id, its Integer.parseInt throws, and the catch in the update reports it.
     */
    public void getJalashaySarvekshan(){
        try {
            progressDialog.show();
            UserServices service= APIClient.getClient().create(UserServices.class);
            Call<Pojo_JalashayInfo> call=service.getJalshayInfo(Integer.parseInt(S_Id));
            call.enqueue(new Callback<Pojo_JalashayInfo>() {
                @Override
                public void onResponse(Call<Pojo_JalashayInfo> call, Response<Pojo_JalashayInfo> response) {
                    // A null body, which Retrofit gives for a non-2xx status, only dismisses the
                    // spinner and leaves the form blank with every id still "0".
                    if(response.body()==null){
                        progressDialog.dismiss();
                    }else {
                        progressDialog.dismiss();
                        // String.valueOf turns each id from the reply into text, so a boundary
                        // level of 2 becomes "2". That text is the same form a later dialog pick
                        // writes, and both are parsed back at save time.
                        Div_Id=String.valueOf(response.body().getDiv_Id());
                        Dist_Id=String.valueOf(response.body().getDist_Id());
                        Tahsil_Id=String.valueOf(response.body().getTahsil_Id());
                        GP_Id=String.valueOf(response.body().getgPId());
                        TransactionYear_Id=response.body().getTransYearId();
                        String TransactionYear=response.body().getTransactionYear();
                        int TotalJalashay=response.body().getTotalJalashay();
                        HaddTypeId =String.valueOf(response.body().getJalshayBoundaryLevel());
                        String HaddType=response.body().getJalshayBoundaryLevelText();
                        String WaterNotStoredReason=response.body().getWaterNotStoredReason();
                        String LeakageMeasures=response.body().getLeakageMeasures();
                        String ImprovementMeasures=response.body().getImprovementMeasures();
                        // The four answer flags are read as public fields of the reply. Their
                        // values decide which radio button of each question is checked below.
                        isAuction=response.body().isAuctionDone;
                        AuctionTypeId =String.valueOf(response.body().getAuctionMethod());
                        String AuctionType=response.body().getAuctionMethodText();
                        VyavsayikHaqqId =String.valueOf(response.body().getResolutionAuthority());
                        String VyavsayikHaqq=response.body().getResolutionAuthorityText();
                        String ContractWithoutAuctionReason=response.body().getContractWithoutAuctionReason();
                        isUttpanna=response.body().isIncomeGenerated;
                        String IncomeSources=response.body().getIncomeSources();
                        String BankName=response.body().getBankName();
                        String BankAccountNo=response.body().getBankAccountNo();
                        String BankIFSCCode=response.body().getBankIFSCCode();
                        String BankBranch=response.body().getBankBranch();
                        isOSR=response.body().isIncludedInPlan;
                        String NotIncludedReason=response.body().getNotIncludedReason();
                        String WorkDoneFromIncome=response.body().getWorkDoneFromIncome();
                        String IncomeIncreaseMeasures=response.body().getIncomeIncreaseMeasures();
                        String FishSeedDetails=response.body().getFishSeedDetails();
                        isAllowed=response.body().isFishingLicenseGiven;
                        MaintainanceTypeId =String.valueOf(response.body().getMaintenanceBy());
                        String MaintainanceType=response.body().getMaintenanceByText();
                        String OtherMaintenanceName=response.body().getOtherMaintenanceName();
                        String Remark=response.body().getRemarks();

                        txtview_tryear.setText(TransactionYear);
                        edttxt_jalashaysankhya.setText(String.valueOf(TotalJalashay));
                        txtview_hadd.setText(HaddType);
                        // Free-text answers that may be null in the reply are replaced with empty
                        // strings before display, so the form shows blanks rather than null.
                        edttxt_nowaterreason.setText(WaterNotStoredReason==null ? "" : WaterNotStoredReason);
                        edttxt_leakagemeasures.setText(LeakageMeasures==null ? "" : LeakageMeasures);
                        edttxt_durationmeasures.setText(ImprovementMeasures==null ? "" : ImprovementMeasures);

                        // Auction yes shows the block with the method and tharav selectors and
                        // blanks the no-auction reason. Auction no does the opposite. A value
                        // other than 0 or 1 leaves both radios unchecked as laid out, and
                        // Validation then asks for an answer.
                        if(isAuction==1){
                            rdbtn_auctionyes.setChecked(true);
                            rdbtn_auctionno.setChecked(false);

                            lyt_auction.setVisibility(View.VISIBLE);
                            lyt_noaction.setVisibility(View.GONE);

                            edttxt_contractreason.setText("");

                            txtview_auctiontype.setText(AuctionType);
                            txtview_tharav.setText(VyavsayikHaqq);
                            edttxt_contractreason.setText("");

                        }

                        else if(isAuction==0){
                            rdbtn_auctionyes.setChecked(false);
                            rdbtn_auctionno.setChecked(true);

                            lyt_auction.setVisibility(View.GONE);
                            lyt_noaction.setVisibility(View.VISIBLE);

                            txtview_auctiontype.setText("");
                            txtview_tharav.setText("");
                            edttxt_contractreason.setText(ContractWithoutAuctionReason);
                        }

                        // Income yes fills the source and bank fields and starts a second request
                        // for the yearly income rows. That request fills the three year/income
                        // pairs and dismisses the spinner again when it answers.
                        if(isUttpanna==1){
                            rdbtn_incomeyes.setChecked(true);
                            rdbtn_incomeno.setChecked(false);
                            lyt_incomesource.setVisibility(View.VISIBLE);
                            edttxt_incomesource.setText(IncomeSources);
                            edttxt_bankname.setText(BankName);
                            edttxt_bankbranch.setText(BankBranch);
                            edttxt_bankifsc.setText(BankIFSCCode);
                            edttxt_bankaccno.setText(BankAccountNo);
                            getJalashayIncome();

                            // OSR 1 and 3 hide the reason block and blank the reason; 2 shows it
                            // with the stored reason. Any other value, such as 0, leaves all three
                            // OSR radios unchecked.
                            if(isOSR==1){
                                rdbtn_osryes.setChecked(true);
                                rdbtn_osrno.setChecked(false);
                                rdbtn_osrnotallowed.setChecked(false);

                                lyt_noincomereason.setVisibility(View.GONE);
                                edttxt_reasonfornoincome.setText("");
                            }

                            if(isOSR==2){
                                rdbtn_osryes.setChecked(false);
                                rdbtn_osrno.setChecked(true);
                                rdbtn_osrnotallowed.setChecked(false);

                                lyt_noincomereason.setVisibility(View.VISIBLE);
                                edttxt_reasonfornoincome.setText(NotIncludedReason);
                            }

                            if(isOSR==3){
                                rdbtn_osryes.setChecked(false);
                                rdbtn_osrno.setChecked(false);
                                rdbtn_osrnotallowed.setChecked(true);

                                lyt_noincomereason.setVisibility(View.GONE);
                                edttxt_reasonfornoincome.setText("");
                            }

                            edttxt_gmptwork.setText(WorkDoneFromIncome);
                            edttxt_lowincomemeasurement.setText(IncomeIncreaseMeasures);


                        }

                        else if(isUttpanna==0){
                            // Income no checks the no radio, hides the income block and blanks the
                            // source, year, income and bank fields, so a save without changes
                            // sends empty strings for them.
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


                        // A null fish-seed entry is shown as an empty field.
                        edttxt_matsyabeej.setText(FishSeedDetails==null ? "" : FishSeedDetails);

                        // The fishing-license flag checks yes for 1 and no for 0. Other values
                        // leave both unchecked.
                        if(isAllowed==1){
                            rdbtn_mpyes.setChecked(true);
                            rdbtn_mpno.setChecked(false);
                        }

                        if(isAllowed==0){
                            rdbtn_mpyes.setChecked(false);
                            rdbtn_mpno.setChecked(true);
                        }

                        // The stored maintenance label is compared with the fixed label of the
                        // choice that reveals lyt_other. Only an exact match shows the block and
                        // fills the name; any other label hides it and blanks the name, so no
                        // stale text is sent.
                        txtview_dekhbhal.setText(MaintainanceType);

                        if(txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")){
                            lyt_other.setVisibility(View.VISIBLE);
                            edttxt_other.setText(OtherMaintenanceName);

                        }
                        else {
                            lyt_other.setVisibility(View.GONE);
                            edttxt_other.setText("");
                        }

                        edttxt_feedback.setText(Remark==null ? "" : Remark);



                    }
                }

                @Override
                public void onFailure(Call<Pojo_JalashayInfo> call, Throwable t) {
                    // A network failure dismisses the spinner and shows the exception message. The
                    // form keeps the empty state from onCreate.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            // Reached when the request cannot be built, for example when S_Id does not parse as an
            // int, so no request is sent.
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Loads the survey's yearly income rows and places them, in reply order, into the three
     * year/income pairs. Rows past the third are never shown. The load reply calls it only when
     * income is yes, so these fields stay blank for a survey without income.
     */
    public void getJalashayIncome(){
        try {

            UserServices userService= APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_JalashayIncome>> call=userService.getJalashayIncome(Integer.parseInt(S_Id));
            call.enqueue(new Callback<List<Pojo_JalashayIncome>>() {
                @Override
                public void onResponse(Call<List<Pojo_JalashayIncome>> call, Response<List<Pojo_JalashayIncome>> response) {
                    // The load reply has already dismissed the spinner. Dismissing it again here
                    // is harmless and covers the case where this reply is the later of the two.
                    progressDialog.dismiss();

                    List<Pojo_JalashayIncome> pojo_jalashayIncomes=response.body();
                    // A null or empty reply blanks all six fields. With income still yes,
                    // Validation then stops at the first year field.
                    if(pojo_jalashayIncomes==null || pojo_jalashayIncomes.isEmpty()){
                        progressDialog.dismiss();
                        edttxt_tryearone.setText(""); edttxt_incomeone.setText(""); edttxt_tryeartwo.setText(""); edttxt_incometwo.setText("");
                        edttxt_tryearthree.setText("");edttxt_incomethree.setText("");
                    }
                    else{
                        progressDialog.dismiss();
                        // Row positions come straight from the server order and nothing is sorted,
                        // so the first row returned always fills the first pair.
                        String TrYrOne=pojo_jalashayIncomes.get(0).getTransYear();
                        String IncomeOne=pojo_jalashayIncomes.get(0).getInCome();
                        edttxt_tryearone.setText(TrYrOne);
                        edttxt_incomeone.setText(IncomeOne);
                        // A survey may have fewer than three rows; the missing pairs stay
                        // empty for Validation to ask for.
                        if(pojo_jalashayIncomes.size()>1){
                            String TrYrTwo=pojo_jalashayIncomes.get(1).getTransYear();
                            String IncomeTwo=pojo_jalashayIncomes.get(1).getInCome();
                            edttxt_tryeartwo.setText(TrYrTwo);
                            edttxt_incometwo.setText(IncomeTwo);
                        }
                        if(pojo_jalashayIncomes.size()>2){
                            String TrYrThree=pojo_jalashayIncomes.get(2).getTransYear();
                            String IncomeThree=pojo_jalashayIncomes.get(2).getInCome();
                            edttxt_tryearthree.setText(TrYrThree);
                            edttxt_incomethree.setText(IncomeThree);
                        }


                    }
                }

                @Override
                public void onFailure(Call<List<Pojo_JalashayIncome>> call, Throwable t) {
                    // A failed income request shows its message and leaves the pairs as they were
                    // before.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });


        }
        catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles the form's radio buttons by view id: it updates the matching flag and shows, hides
     * or blanks the dependent fields. Clicking a RadioButton always leaves it checked, so the
     * checked branch of the clicked case runs and its break ends the switch.
     */
    public void OnButtonClicked(View view) {
        try {
            // The cast requires the view to be a RadioButton. Any other view throws, and the catch
            // shows the error as a toast.
            checked = ((RadioButton) view).isChecked();
            switch (view.getId()){
                // Auction no hides the auction block and blanks the type and tharav texts that
                // Validation would otherwise check, and their ids so they are not sent.
                case R.id.rdbtn_auctionno:
                    if(checked) {
                        isAuction=0;
                        lyt_auction.setVisibility(View.GONE);
                        lyt_noaction.setVisibility(View.VISIBLE);
                        txtview_auctiontype.setText("");
                        txtview_tharav.setText("");
                        AuctionTypeId="0";
                        VyavsayikHaqqId="0";
                        break;
                    }
                case R.id.rdbtn_auctionyes:

                    // Auction yes shows the block and blanks the no-auction reason. Any method and
                    // tharav ids chosen earlier are kept.
                    if(checked){
                        isAuction=1;
                        lyt_auction.setVisibility(View.VISIBLE);
                        lyt_noaction.setVisibility(View.GONE);
                        edttxt_contractreason.setText("");
                        break;
                    }

                case R.id.rdbtn_incomeyes:
                    // Income yes only reveals the block. Fields blanked by an earlier income-no
                    // click stay empty until refilled, and Validation then asks for each one.
                    if(checked){
                        isUttpanna=1;
                        lyt_incomesource.setVisibility(View.VISIBLE);
                        break;
                    }
                // Income no clears every income, bank, OSR and gmptwork answer, so the save sends
                // empty strings for all of them and isOSR as 0.
                case R.id.rdbtn_incomeno:
                    if(checked) {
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
                        edttxt_gmptwork.setText("");
                        isOSR=0;
                        rdbtn_osryes.setChecked(false);
                        rdbtn_osrno.setChecked(false);
                        rdbtn_osrnotallowed.setChecked(false);
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                        break;
                    }
                case R.id.rdbtn_osryes:
                    // OSR yes sets 1, not-allowed sets 3 and no sets 2. Only no reveals the reason
                    // block; the other two blank the reason so that it is sent empty.
                    if(checked) {
                        isOSR=1;
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                        break;
                    }
                case R.id.rdbtn_osrnotallowed:
                    if(checked) {
                        isOSR=3;
                        lyt_noincomereason.setVisibility(View.GONE);
                        edttxt_reasonfornoincome.setText("");
                        break;
                    }
                case R.id.rdbtn_osrno:
                    if(checked) {
                        // OSR no only reveals the reason block. The reason is typed afterwards,
                        // and Validation requires it.
                        isOSR=2;
                        lyt_noincomereason.setVisibility(View.VISIBLE);
                        break;
                    }
                case R.id.rdbtn_mpyes:
                    // The fishing-license answer writes 1 for yes and 0 for no into isAllowed, and
                    // the update sends it as is.
                    if(checked) {
                        isAllowed=1;
                        break;
                    }
                case R.id.rdbtn_mpno:
                    if(checked) {
                        isAllowed=0;
                        break;
                    }
            }
        }
        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Looks up the division and district for GP_Id and stores their ids for the update. A null
     * body leaves both ids unchanged. The success path leaves the spinner alone, while a failure
     * dismisses it and shows the message.
     */
    public void getDivision(){
        try {
            UserServices userServices=APIClient.getClient().create(UserServices.class);
            Call<Pojo_DivAndDistrict> call=userServices.getDivision(Integer.parseInt(GP_Id));
            call.enqueue(new Callback<Pojo_DivAndDistrict>() {
                @Override
                public void onResponse(Call<Pojo_DivAndDistrict> call, Response<Pojo_DivAndDistrict> response) {
                    if(response.body()!=null){
                        Div_Id=String.valueOf(response.body().getDiv_Id());
                        Dist_Id=String.valueOf(response.body().getDist_Id());
                    }
                }
                @Override
                public void onFailure(Call<Pojo_DivAndDistrict> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch (Exception e){progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show(); }
    }


    /**
     * Opens the shared search dialog and fills it from the server's list of years. The dialog is
     * shown before the request, so it stays empty until the reply arrives, and it stays empty for
     * good if the reply has no list.
     */
    public void getTransactionYear(){

        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        View convertView=inflater.inflate(R.layout.listview_layout,null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search=convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert=alertDialog.create();

        txtview_searchtitle.setText("--आर्थिक वर्ष निवडा--");
        alert.show();

        try {
            UserServices userService= APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_TransactionYear>> call=userService.getTransactionYear();
            call.enqueue(new Callback<List<Pojo_TransactionYear>>() {
                @Override
                public void onResponse(Call<List<Pojo_TransactionYear>> call, Response<List<Pojo_TransactionYear>> response) {
                    List<Pojo_TransactionYear> spinnerModels =response.body();
                    // An error reply has no list; the picker then stays empty.
                    if (spinnerModels == null) {
                        return;
                    }
                    adapter_transactionYear=new Adapter_TransactionYear(spinnerModels,getApplicationContext());
                    listview.setAdapter(adapter_transactionYear);


                    // The search watcher is attached only after the adapter exists, because it
                    // calls that adapter's filter. Typing before the reply therefore does nothing.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_transactionYear.getFilter().filter(s); }

                        @Override
                        public void afterTextChanged(Editable s) { }

                    });



                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {

                            Pojo_TransactionYear pojo_transactionYear =(Pojo_TransactionYear)parent.getItemAtPosition(position);
                            // A pick shows the year text and parses its string id into
                            // TransactionYear_Id, which the update sends. The dialog is then
                            // closed.
                            txtview_tryear.setText(pojo_transactionYear.getTransactionYear());
                            TransactionYear_Id=Integer.parseInt(pojo_transactionYear.getTransactionYear_Id());

                            alert.cancel();

                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_TransactionYear>> call, Throwable t) {
                    Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }

        catch (Exception e){Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show(); }


    }


    /**
     * Shows the boundary-level picker over the static Data_Hadd list. A pick shows its label in
     * txtview_hadd, stores its string id in HaddTypeId and closes the dialog. Validation checks
     * the label text, not the id.
     */
    public void getHaddType(){

        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        View convertView=inflater.inflate(R.layout.listview_layout,null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search=convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert=alertDialog.create();

        alert.show();

        try {
            adapter_hadd=new Adapter_Hadd(Data_Hadd.Pojo_Hadds,this);
            listview.setAdapter(adapter_hadd);


            
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Pojo_Hadd pojo_hadd =(Pojo_Hadd)parent.getItemAtPosition(position);
                    txtview_hadd.setText(pojo_hadd.getHadd_Type());
                    HaddTypeId =pojo_hadd.getHadd_TypeId();

                    alert.cancel();

                }
            });
            

            // Each keystroke passes the whole search text to the adapter's filter, so the list
            // narrows as the user types.
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_hadd.getFilter().filter(s); }

                @Override
                public void afterTextChanged(Editable s) { }

            });
            

        }

        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Shows the auction-method picker over the static Data_Auction list and stores the chosen
     * label and id. An auction-no click later blanks both and sets the id back to "0".
     */
    public void getAuctionType(){

        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        View convertView=inflater.inflate(R.layout.listview_layout,null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search=convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert=alertDialog.create();

        alert.show();

        try {
            adapter_auction=new Adapter_Auction(Data_Auction.Pojo_Auctions,this);
            listview.setAdapter(adapter_auction);



            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Pojo_Auction pojo_auction =(Pojo_Auction)parent.getItemAtPosition(position);
                    txtview_auctiontype.setText(pojo_auction.getAuction_Type());
                    AuctionTypeId =pojo_auction.getAuction_TypeId();

                    alert.cancel();

                }
            });


            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_auction.getFilter().filter(s); }

                @Override
                public void afterTextChanged(Editable s) { }

            });


        }

        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Shows the tharav picker over the static Data_VyavsayikHaqq list. A pick fills
     * txtview_tharav, which Validation requires when auction is yes, and stores the id the update
     * sends.
     */
    public void getVyavsayikHaqq(){

        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        View convertView=inflater.inflate(R.layout.listview_layout,null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search=convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert=alertDialog.create();

        alert.show();

        try {
            adapter_vyaysayikHaqq=new Adapter_VyaysayikHaqq(Data_VyavsayikHaqq.Pojo_VyavsayikHaqqs,this);
            listview.setAdapter(adapter_vyaysayikHaqq);



            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Pojo_VyavsayikHaqq pojo_vyavsayikHaqq =(Pojo_VyavsayikHaqq)parent.getItemAtPosition(position);
                    txtview_tharav.setText(pojo_vyavsayikHaqq.getHaqq_Type());
                    VyavsayikHaqqId =pojo_vyavsayikHaqq.getHaqq_TypeId();

                    alert.cancel();

                }
            });


            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_vyaysayikHaqq.getFilter().filter(s); }

                @Override
                public void afterTextChanged(Editable s) { }

            });


        }

        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Shows the maintenance picker over the static Data_Maintainance list. Besides storing the
     * label and id, it toggles the free-text block for the choice that needs a name.
     */
    public void getMaintainanceType(){

        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        View convertView=inflater.inflate(R.layout.listview_layout,null);
        alertDialog.setView(convertView);

        txtview_searchtitle=convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search=convertView.findViewById(R.id.edtxt_search);
        listview=convertView.findViewById(R.id.listview);
        alert=alertDialog.create();

        alert.show();

        try {
            adapter_maintainance=new Adapter_Maintainance(Data_Maintainance.Pojo_Maintainances,this);
            listview.setAdapter(adapter_maintainance);



            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Pojo_Maintainance pojo_maintainance =(Pojo_Maintainance)parent.getItemAtPosition(position);
                    txtview_dekhbhal.setText(pojo_maintainance.getMaintainance_Type());
                    MaintainanceTypeId =pojo_maintainance.getMaintainance_TypeId();

                    alert.cancel();

                    // The label of the picked item is compared with the fixed label that reveals
                    // lyt_other. Any other choice hides the block and blanks edttxt_other, so a
                    // name typed earlier is not sent.
                    if(txtview_dekhbhal.getText().toString().equals("इतर (नमूद करावे)")){
                        lyt_other.setVisibility(View.VISIBLE);
                    }
                    else {
                        lyt_other.setVisibility(View.GONE);
                        edttxt_other.setText("");
                    }

                }
            });


            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_maintainance.getFilter().filter(s); }

                @Override
                public void afterTextChanged(Editable s) { }

            });


        }

        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Checks the form from top to bottom and stops at the first gap, dismissing the spinner and
     * showing a toast for that question. It returns true only when every answer required by the
     * chosen branches is present. Always required: the jalashay count, the boundary level, an
     * auction answer, an income answer and a maintenance choice. Auction yes adds the method and
     * tharav. Income yes adds the source, all three year/income pairs, four bank fields, an OSR
     * answer (with a reason for no) and gmptwork.
     */
    public boolean Validation(){
        if(edttxt_jalashaysankhya.getText().toString().trim().isEmpty() || edttxt_jalashaysankhya.getText().toString().trim().equals("")){
            progressDialog.dismiss();
            Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीमध्ये १०० हेक्टर पेक्षा कमी सिंचन क्षमता असलेले एकूण किती जलाशय आहेत ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        else {

            // The boundary level is checked by the text shown in txtview_hadd, so a loaded label
            // passes even though no dialog pick happened in this session.
            if(txtview_hadd.getText().toString().trim().isEmpty()){
                progressDialog.dismiss();
                Toast.makeText(this, "कुपया लघु जलाशयाचे क्षेत्र कोणत्या समुचित स्तरावरील पंचायतीच्या हद्दीत येते ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }


            //  Auction Detail
            if(!rdbtn_auctionyes.isChecked() && !rdbtn_auctionno.isChecked()){
                // An unanswered question arises when neither radio is checked, as for a loaded
                // survey whose auction flag was neither 0 nor 1.
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयाचा व्यावसायिक उपयोग करण्यासाठी लिलाव प्रक्रिया राबविण्यात आली आहे का ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }

            else if(rdbtn_auctionyes.isChecked()){
                if(txtview_auctiontype.getText().toString().trim().isEmpty()){
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया लिलाव प्रक्रिया राबविण्यात आली असल्यास कोणती पद्धत अवलंबविण्यात आली ते निवडा", Toast.LENGTH_SHORT).show();
                    return false;
                }
                else if(txtview_tharav.getText().toString().trim().isEmpty()){
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया लघु जलाशयाचे व्यावसायिक हक्क देताना कोणाचा ठराव घेतला ते निवडा", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            //Income Detail
            if(!rdbtn_incomeyes.isChecked() && !rdbtn_incomeno.isChecked()){
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न मिळते का ते निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if(rdbtn_incomeyes.isChecked()){
                // With income yes, the order of checks is the source first, then the three
                // year/income pairs in order, then the bank details, so the toast always names the
                // earliest gap.
                if(edttxt_incomesource.getText().toString().trim().isEmpty() || edttxt_incomesource.getText().toString().trim().isEmpty()){
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया लघु जलाशयातून उत्पन्न कोणत्या मार्गाने मिळते ते भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }

                else {

                    //Year Income Details

                    if(edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals("")){
                        progressDialog.dismiss();
                        Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    else if(edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals("")){
                        progressDialog.dismiss();
                        Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    else  if(edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals("")){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show(); return false;
                    }

                    else if(edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals("")){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show(); return false;
                    }

                    else  if(edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals("")){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show(); return false;
                    }

                    else if(edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals("")){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show(); return false;
                    }


                    //Bank Details
                    else if(edttxt_bankname.getText().toString().trim().isEmpty() || edttxt_bankname.getText().toString().trim().isEmpty()){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया बँकेचे नाव भरा", Toast.LENGTH_SHORT).show(); return false;
                    }

                    else  if(edttxt_bankbranch.getText().toString().trim().isEmpty() || edttxt_bankbranch.getText().toString().trim().isEmpty()){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया बँक शाखा भरा", Toast.LENGTH_SHORT).show(); return false;
                    }

                    else  if(edttxt_bankifsc.getText().toString().trim().isEmpty() || edttxt_bankifsc.getText().toString().trim().isEmpty()){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया बँक आयएफएससी कोड भरा", Toast.LENGTH_SHORT).show(); return false;
                    }

                    else  if(edttxt_bankaccno.getText().toString().trim().isEmpty() || edttxt_bankaccno.getText().toString().trim().isEmpty()){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया बँक खाते नंबर भरा", Toast.LENGTH_SHORT).show(); return false;
                    }


                    //OSR Detail

                    else if(!rdbtn_osryes.isChecked() && !rdbtn_osrno.isChecked() && !rdbtn_osrnotallowed.isChecked()){
                        progressDialog.dismiss();
                        Toast.makeText(this, "कृपया ग्रामपंचायतीला मिळालेल्या उत्पन्नाचा समावेश ग्रामपंचायत विकास आराखड्यात स्व-उत्पन्न (OSR) घटकांतर्गत करण्यात आला आहे का ते निवडा", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    else if(rdbtn_osrno.isChecked()){
                        // With OSR no, the reason is required; yes and not-allowed need none.
                        if(edttxt_reasonfornoincome.getText().toString().trim().isEmpty() || edttxt_reasonfornoincome.getText().toString().trim().equals("")){
                            progressDialog.dismiss();
                            Toast.makeText(this, "कृपया समावेश केला नसल्यास कारणे नमूद करावी", Toast.LENGTH_SHORT).show(); return false;
                        }
                    }


                    // gmptwork is checked after the OSR chain whatever the OSR answer, but only
                    // inside the income-yes branch. With income no it is neither required nor sent
                    // with text, because an income-no click blanks it.
                    if(edttxt_gmptwork.getText().toString().trim().isEmpty() || edttxt_gmptwork.getText().toString().trim().equals("")){
                        progressDialog.dismiss(); Toast.makeText(this, "कृपया लघु जलाशयातून ग्रामपंचायतीला उत्पन्न प्राप्त झाले असल्यास, त्यामधून ग्रामपंचायतीने कोणती कामे केली आहेत ते भरा", Toast.LENGTH_SHORT).show(); return false;
                    }



                }


            }


            //Man Power Details
            if(txtview_dekhbhal.getText().toString().trim().isEmpty()){
                // Maintenance is checked for every survey whatever the income answer, followed by
                // the free-text name when the chosen label is the one that reveals it.
                progressDialog.dismiss(); Toast.makeText(this, "कृपया ग्रामपंचायत हद्दीतील लघु जलाशयाची देखभाल व दुरूस्ती कोण करते ते निवडा", Toast.LENGTH_SHORT).show(); return false;
            }

            else if(txtview_dekhbhal.getText().equals("इतर (नमूद करावे)")){
                if(edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals("")){
                    progressDialog.dismiss(); Toast.makeText(this, "इतर नमूद करा", Toast.LENGTH_SHORT).show(); return false;
                }
            }

        }

        // Reaching this point means each check that applies to the chosen answers has passed.
        return true;
    }


    /**
     * Sends the whole first-step form in one update call. It needs a connection, otherwise the
     * warning dialog is shown, and a passing Validation. Each stored id string is converted with
     * Integer.parseInt and each text field is sent trimmed. A 200 reply moves on to the income
     * rewrite when income is yes, or straight to step two when it is no. Any other status code is
     * shown as a number.
     */
    public void UpdatetJalashaySarvekshan(){

        if(!DetectConnection.checkInternetConnection(this)){
            progressDialog.dismiss();
            showCustomDialog();
        }else {

            if(!Validation()){

            }else {
                try {
                    UserServices userServices=APIClient.getClient().create(UserServices.class);
                    // The arguments follow the service's parameter order. Two constant 0 and ""
                    // pairs are sent in fixed positions. If any id fails to parse, for example a
                    // Div_Id still unset because the load reply has not arrived, the request is
                    // never sent and the catch below shows the error.
                    Call call=userServices.Update_JalashayMahiti(
                            Integer.parseInt(S_Id),
                            Integer.parseInt(Div_Id),
                            Integer.parseInt(Dist_Id),
                            Integer.parseInt(Tahsil_Id),
                            Integer.parseInt(GP_Id),
                            TransactionYear_Id,
                            Integer.parseInt(edttxt_jalashaysankhya.getText().toString().trim()),
                            0,"",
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
                            0, "", Integer.parseInt(User_Id));
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {

                            // Only status 200 counts as success. Any other status, including other
                            // 2xx codes, goes to the error toast.
                            if(response.code()==200){

                                // Income yes first deletes the stored income rows and then inserts
                                // the pairs on screen, so old rows are replaced rather than added
                                // to. The income radio decides this, and the load and
                                // OnButtonClicked keep it in step with isUttpanna.
                                if (rdbtn_incomeyes.isChecked()) {
                                    deleteJalashayIncome(Integer.parseInt(S_Id));
                                } else{
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();



                                    //passing SId Flag
                                    Intent intent=new Intent(Activity_UUpdateSarvekshanStepOne.this,Activity_UUpdateSarvekshanStepTwo.class);
                                    Bundle b=new Bundle();
                                    b.putString("SId_Flag", S_Id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }


                            }

                            else {
                                // The raw status code is shown, for example 500, and the user
                                // stays on this screen with the form intact.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                catch (Exception e){
                    progressDialog.dismiss();
                Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();}

            }

        }


    }


    /**
     * Asks the server to delete the survey's income rows for this user. On status 200 it starts
     * saveJalashayIncome with S_Id. It checks the connection again because it runs from the update
     * callback, after that request has already gone out.
     */
    public void deleteJalashayIncome(int SurveyId){

        if(!DetectConnection.checkInternetConnection(this)){
            progressDialog.dismiss();
            showCustomDialog();
        }else {
            try {
                UserServices userServices=APIClient.getClient().create(UserServices.class);
                Call call=userServices.delete_JalashayIncome(SurveyId, Integer.parseInt(User_Id));
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {

                        if(response.code()==200){
                            // The spinner is dismissed before the inserts start, so they run
                            // without it.
                            progressDialog.dismiss();
                            saveJalashayIncome(S_Id);
                        }

                        else {
                            progressDialog.dismiss();
                            // A non-200 delete stops the chain. No inserts are made and step two
                            // does not open.
                            Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        progressDialog.dismiss(); Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
            catch (Exception e){progressDialog.dismiss(); Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show(); }

        }


    }
    
    /**
     * Posts one insert for each of the three year/income pairs. All three requests are sent
     * together and may answer in any order, so success is judged by counting 200 replies rather
     * than by which reply comes last. The counter is a one-element array because the anonymous
     * callbacks can capture only effectively final locals, yet all three must increment the same
     * count.
     */
    private void saveJalashayIncome(String SurveyId) {
        try {
            // The two arrays line up by index, so slot i always pairs yearEdt[i] with
            // incomeEdt[i].
            EditText []yearEdt = {edttxt_tryearone, edttxt_tryeartwo, edttxt_tryearthree};
            EditText []incomeEdt = {edttxt_incomeone, edttxt_incometwo, edttxt_incomethree};
            // Counts the income rows the server has saved.
            final int[] saved = {0};

            List<Pojo_JalashayIncome> incomeList = new ArrayList<>();

            for (int i = 0; i < yearEdt.length; i++) {
                String year = yearEdt[i].getText().toString().trim();
                String income = incomeEdt[i].getText().toString().trim();

                // incomeList collects only the pairs with both year and income filled.
                if (!year.isEmpty() && !income.isEmpty()) {
                    incomeList.add(new Pojo_JalashayIncome(SurveyId, year, income, User_Id));
                }


                Log.d("IncomeData", "Year: " + incomeList.get(i).getTransYear() + ", Income: " + incomeList.get(i).getInCome());

                // The request body is built from the trimmed pair of slot i. Validation has
                // already required all three pairs before this chain can start with income yes.
                Pojo_JalashayIncome data= new Pojo_JalashayIncome(SurveyId, year, income, User_Id);

                // A failure while building one slot's request shows a toast, but the loop still
                // goes on to the next slot.
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call call = userServices.insert_JalashayIncome(data);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {

                            // Example: replies of 200, 200 and 500 leave the count at 2, so step
                            // two never opens and the 500 is shown as the error.
                            if (response.code() == 200) {
                                // Only the last insert to answer 200 reports success and moves
                                // to step two; a failed one keeps the user here with its code.
                                if (++saved[0] == yearEdt.length) {
                                    progressDialog.dismiss();

                                    Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent(Activity_UUpdateSarvekshanStepOne.this, Activity_UUpdateSarvekshanStepTwo.class);
                                    Bundle b = new Bundle();
                                    b.putString("SId_Flag", SurveyId);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }

                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // A network failure on any insert dismisses the spinner and shows the
                            // message. The other inserts may still finish, but the count cannot
                            // reach three.
                            progressDialog.dismiss();
                            Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }
        catch (Exception e){
            // Reached for a failure outside the per-slot requests, such as building the arrays or
            // the log line. It dismisses the spinner so the screen does not stay blocked.
            progressDialog.dismiss();
            Toast.makeText(Activity_UUpdateSarvekshanStepOne.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks the three year/income pairs in order, shows a toast for the first empty field and
     * returns false. Unlike Validation, it leaves the spinner alone.
     */
    public boolean incomeValidation(){

        if(edttxt_tryearone.getText().toString().trim().isEmpty() || edttxt_tryearone.getText().toString().trim().equals("")){
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if(edttxt_incomeone.getText().toString().trim().isEmpty() || edttxt_incomeone.getText().toString().trim().equals("")){
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        else  if(edttxt_tryeartwo.getText().toString().trim().isEmpty() || edttxt_tryeartwo.getText().toString().trim().equals("")){
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show(); return false;
        }

        else if(edttxt_incometwo.getText().toString().trim().isEmpty() || edttxt_incometwo.getText().toString().trim().equals("")){
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show(); return false;
        }

        else  if(edttxt_tryearthree.getText().toString().trim().isEmpty() || edttxt_tryearthree.getText().toString().trim().equals("")){
            Toast.makeText(this, "कृपया आर्थिक वर्ष भरा", Toast.LENGTH_SHORT).show(); return false;
        }

        else if(edttxt_incomethree.getText().toString().trim().isEmpty() || edttxt_incomethree.getText().toString().trim().equals("")){
            Toast.makeText(this, "कृपया एकूण उत्पन्न भरा", Toast.LENGTH_SHORT).show(); return false;
        }

        return true;

    }


    /**
     * Shows the no-connection warning from dialog_warning. The close button dismisses it, and
     * because it is cancelable the back key also does.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(Activity_UUpdateSarvekshanStepOne.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        // Get the window attributes
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied so that only the width and height change.
        // They are applied after show(), so the wrap-content size takes effect on the displayed
        // window.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        // Wrap the dialog around its content
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Set custom width and height in layout parameters
        layoutParams.width = width;
        layoutParams.height = height;

        AppCompatButton btn_close = dialog.findViewById(R.id.bt_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }



    /**
     * Static connectivity check used before sending the update and the delete. It reports true
     * when either Wi-Fi or mobile data is connected, using per-type NetworkInfo queries, so other
     * transports are not counted.
     */
    public static class DetectConnection {

        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo returns null for a network type the device lacks, which the null
            // checks in the return expression cover.
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either network being connected is enough
            return (wifi != null && wifi.isConnected()) | (mobile != null && mobile.isConnected());

        }

    }

}
