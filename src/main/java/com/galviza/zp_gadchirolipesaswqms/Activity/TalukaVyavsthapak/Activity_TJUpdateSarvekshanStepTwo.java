/*
 * Collects and edits the reservoir particular records of one survey, whose id and a GP id come in
 * as intent extras, and sends them to the server through Retrofit calls on UserServices. onCreate
 * binds the widgets, pickers and file buttons, fills the static lookup lists when empty, and loads
 * the survey's saved rows into a list whose clicks load one row back into the form. Submit
 * validates, then inserts or updates according to the submit button's label. On HTTP 200 it starts
 * a chain of four file uploads, each starting the next, and the last one clears the form and
 * reloads the list.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.TalukaVyavsthapak;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Activity.CameraFiles;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_JSPerticular;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Jalsatha;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Management;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_VastiList;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_VillageList;
import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_VyavsayYantrana;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Jalsatha;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_Management;
import com.galviza.zp_gadchirolipesaswqms.Data.Data_VyavsayYantrana;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayPerticular;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Jalsatha;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Management;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Vasti;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Village;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VyavsayYantrana;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;
import com.galviza.zp_gadchirolipesaswqms.Session.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in instance fields that are shared by the click listeners, dialog handlers and
 * Retrofit callbacks. Retrofit delivers its callbacks on the Android main thread, so they never
 * run at the same time as the listeners. The order in which answers arrive still decides which
 * values a later step reads, for example the paths and flags that the upload chain reads after a
 * save.
 */
public class Activity_TJUpdateSarvekshanStepTwo extends AppCompatActivity {
    /**
     * These labels also carry form state. Validation treats an empty village, vasti, type or
     * yantrana label as "not chosen". It treats a non-empty file-name label as a chosen file, so
     * clearing a label is what makes the form ask for that choice again.
     */
    TextView txtview_selectvillage,txtview_selectvasti,txtview_jalsatha,txtview_niyojan,txtview_vyavsay,txtview_hastantaranname,txtview_satbaraname,txtview_photoonename,txtview_phototwoname;
    /**
     * The four "paha" views are links to files already on the server. getJalashayPerticualrById
     * shows them only when the matching upload flag is 1, and it sets their click handlers at that
     * time.
     */
    TextView txtview_hastantaranpaha,txtview_satbarapaha,txtview_photoonepaha,txtview_phototwopaha,txtview_searchtitle;
    /**
     * The form's text inputs. The three date fields show dd-MM-yyyy text from the pickers, or the
     * server's own text when a record is loaded. What is sent is the separate FromDate, ToDate and
     * H_Date strings, not these texts.
     */
    EditText edttxt_otherniyojan,edttxt_jalashayvgavachenav,edttxt_gmptsarveno,edttxt_irrigationcapacity,edttxt_datefrom,edttxt_dateto,edttxt_contractduration;
    /**
     * edtxt_search belongs to whichever picker dialog was opened last. Each of the five picker
     * methods assigns it again from its own inflated layout.
     */
    EditText edttxt_other,edttxt_qtworeason,edttxt_hastantaranno,edttxt_hastantarandate,edttxt_businesstype,edtxt_search,edttxt_jalashaynav;
    /**
     * These layouts are the conditional sections. Their visibility follows the radio answers and
     * the "other" labels, and clearFeilds sets all of the conditional ones back to GONE.
     */
    LinearLayout lyt_other,lyt_qtworeason,lyt_hastantaran,lyt_isbussiness,layout_camera,layout_gallery,lyt_otherniyojan,lyt_jalashayperticular;
    /**
     * btn_submit's label is also the insert or update mode switch read in the submit handler.
     * btn_save only leaves the screen once at least one saved row has loaded.
     */
    Button btn_hastantaran,btn_satbara,btn_photoone,btn_phototwo,btn_save,btn_submit;

    /**
     * One progress dialog covers a whole submit, from the click through the save call and every
     * upload. Each path that stops the chain, and each validation failure, dismisses it.
     */
    ProgressDialog progressDialog;
    Adapter_Jalsatha adapter_jalsatha;
    /**
     * Each picker dialog assigns alert, and every item-click handler cancels the dialog through
     * this field. A handler therefore always acts on the most recently opened dialog.
     */
    AlertDialog alert;
    /**
     * The village and vasti adapters are built when their list calls answer. The search watchers
     * filter through whichever adapter is held here at the time of the keystroke.
     */
    Adapter_VillageList adapter_villageList;
    Adapter_VastiList adapter_vastiList;
    Adapter_Management adapter_management;
    Adapter_VyavsayYantrana adapter_vyavsayYantrana;
    /**
     * This adapter is rebuilt on each list load. Its click, delete and edit callbacks are wired
     * again each time.
     */
    private Adapter_JSPerticular adapter_jsPerticular;
    /**
     * clearFeilds clears both groups with clearCheck. A new record therefore needs both yes/no
     * answers again before Validation passes.
     */
    RadioGroup rdgrp_businessuse,rdgrp_quetwo;
    RadioButton rdbtn_businessuseyes,rdbtn_businessuseno,rdbtn_qtwoyes,rdbtn_qtwono;
    /**
     * This is the ListView of the most recently opened picker dialog, assigned again by each
     * picker method.
     */
    ListView listview;
    /**
     * One calendar serves all three date pickers. Each picker opens at the last date set by any of
     * them, and each listener overwrites the year, month and day before formatting.
     */
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * MediaFlag is 1 for the transfer order, 2 for 7/12, 3 for photo one and 4 for photo two.
     * JP_Id is the id of the record being edited or just inserted, 0 before any. The four upload
     * flags are 1 when the server already holds that file for the loaded record.
     */
    int VillageId,VastiId,JP_Id,MediaFlag,IsTransferredUploadFlag,IsSatbaraUploadFlag,IsPhoto1UploadFlag,IsPhoto2UploadFlag;
    /**
     * The type ids are kept as text and parsed with Integer.parseInt when a record is sent, so "0"
     * stands for nothing chosen. The three date strings hold the MM-dd-yyyy form that is sent.
     * They start at a placeholder value, which is sent when no date is picked, and a "no" answer
     * puts them back to it.
     */
    String JalsathaTypeId="0",ManagementTypeId="0",VyavsayYantranaTypeId="0",FromDate="01-01-1900",ToDate="01-01-1900",H_Date="01-01-1900";
    /**
     * Each holds 1 or 0, from the yes/no radios or from a loaded record, and is sent as it is.
     * Both start at 0 and keep their values through clearFeilds until a radio is clicked again.
     */
    int isBusiness,isHastantaran;
    /**
     * These are the listeners for the three date pickers. They are created in onCreate and passed
     * to a new DatePickerDialog on every click.
     */
    DatePickerDialog.OnDateSetListener from_date,to_date,hastantaran_date;
    SessionManager sessionManager;
    /**
     * Both come from the intent as text and are parsed where they are used. GPId picks the village
     * list, and S_Id tags every insert, update and list load.
     */
    String GPId,S_Id;
    /**
     * The session's user id is kept as text and parsed into each insert, update and delete call.
     */
    String User_Id;

    /**
     * These are the absolute paths of the files chosen for the four uploads. null means no file
     * has been chosen since the last clearFeilds, and the upload chain then either skips that file
     * or stops, according to its upload flag.
     */
    String hastantaran_path,satbara_path,jalashayphotoone_path,jalashayphototwo_path;
    Bitmap bitmap;
    // The file of the app that the camera writes its full-size photo into, made as each capture
    // starts.
    String camera_path;
    /**
     * This list is found and given a new layout manager on every list load, not only once in
     * onCreate.
     */
    private RecyclerView rv_jsperticular;
    /**
     * Holds the rows last returned for this survey. It is null until the list call answers, and
     * deletes shrink it in place. The save button reads it to decide whether leaving is allowed.
     */
    List<Pojo_JalashayPerticular> pojo_jalashayPerticulars;
    /**
     * Holds the checked state of the last radio button passed to OnButtonClicked.
     */
    boolean checked;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__t_j_update_sarvekshan_step_two);
        try {
            sessionManager = new SessionManager(getApplicationContext());
            // The user id is read from the session map by its key. A missing key leaves User_Id
            // null, and each save call then fails in Integer.parseInt inside its own try.
            HashMap<String, String> user = sessionManager.getTVUserDetails();
            User_Id = user.get("TalukaVyavsthapak_Id");

            //Getting data from previous activity
            Bundle b = getIntent().getExtras();
            // getExtras returns null when the intent has no extras. The getString calls then
            // throw, and the outer catch turns that into a toast.
            S_Id = b.getString("SId_Flag");
            GPId = b.getString("GPId_Flag");


            // The progress dialog is created here but shown only by the submit click. Every other
            // method only dismisses it, which does nothing if it isn't showing.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            //Select Village
            txtview_selectvillage = findViewById(R.id.txtview_selectvillage);
            // Opens the village dialog. The villages for GPId are fetched again on every open.
            txtview_selectvillage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVillage();
                }
            });
            //Select Vasti
            txtview_selectvasti = findViewById(R.id.txtview_selectvasti);
            // The vasti list is fetched for the current VillageId. Before any village is picked
            // that id is 0.
            txtview_selectvasti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVasti();
                }
            });
            //Select Jalsatha Type
             txtview_jalsatha = findViewById(R.id.txtview_jalsatha);
            // Opens the static list of jalsatha types; no network call is needed.
            txtview_jalsatha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getJalsathaType();
                }
            });
            // The extra management text stays hidden until the management pick, or a loaded
            // record, shows the fixed "other" label.
            lyt_otherniyojan=findViewById(R.id.lyt_otherniyojan);
            edttxt_otherniyojan=findViewById(R.id.edttxt_otherniyojan);
            //Select Management Type
            txtview_niyojan = findViewById(R.id.txtview_niyojan);
            // Opens the static list of management types. The pick may open lyt_otherniyojan.
            txtview_niyojan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getManagement();
                }
            });
            // Validation requires these three inputs. The capacity is later parsed with
            // Double.parseDouble, so it must hold plain number text.
            edttxt_jalashayvgavachenav=findViewById(R.id.edttxt_jalashayvgavachenav);
            edttxt_gmptsarveno=findViewById(R.id.edttxt_gmptsarveno);
            edttxt_irrigationcapacity=findViewById(R.id.edttxt_irrigationcapacity);
            // lyt_isbussiness holds the business type, dates, yantrana and other-agency fields. It
            // is shown only after a business "yes" answer.
            lyt_isbussiness=findViewById(R.id.lyt_isbussiness);
            rdgrp_businessuse=findViewById(R.id.rdgrp_businessuse);
            rdbtn_businessuseyes=findViewById(R.id.rdbtn_businessuseyes);
            rdbtn_businessuseno=findViewById(R.id.rdbtn_businessuseno);
            // lyt_other holds the other-agency text. It opens only for the fixed "other" yantrana
            // label.
            lyt_other=findViewById(R.id.lyt_other);
            //Select Vavsay Yantrana
            txtview_vyavsay=findViewById(R.id.txtview_vyavsay);
            // Opens the static yantrana list, which is only needed when business use is "yes".
            txtview_vyavsay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVyavsayYantranaType();
                }
            });
            edttxt_jalashaynav=findViewById(R.id.edttxt_jalashaynav);
            edttxt_businesstype=findViewById(R.id.edttxt_businesstype);
            edttxt_datefrom=findViewById(R.id.edttxt_datefrom);
            edttxt_dateto=findViewById(R.id.edttxt_dateto);
            edttxt_contractduration=findViewById(R.id.edttxt_contractduration);
            // Copies the pick into the shared calendar and lets FromDateLabel write both the shown
            // text and FromDate.
            from_date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // The day is set last so the chosen values end up in the calendar before it is
                    // formatted.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    FromDateLabel();
                }
            };

            // A new picker dialog is built on each click and starts at the shared calendar's date.
            edttxt_datefrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_TJUpdateSarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1, from_date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    // The dialog's buttons only exist once it has been shown, so their colour is
                    // set after show.
                    dpDialog.show();
                    // Changing Button Color
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }
            });
            // Same as the start-date listener, but it ends in ToDateLabel and so writes ToDate.
            to_date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    ToDateLabel();
                }
            };

            // Builds a fresh end-date picker that starts at whatever date was last set by any of
            // the pickers.
            edttxt_dateto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_TJUpdateSarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1, to_date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpDialog.show();
                    // Changing Button Color
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }
            });
            edttxt_other=findViewById(R.id.edttxt_other);
            edttxt_hastantaranno=findViewById(R.id.edttxt_hastantaranno);
            edttxt_hastantarandate=findViewById(R.id.edttxt_hastantarandate);
            // Same pattern again for the order date, which HastantaranDateLabel stores in H_Date.
            hastantaran_date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    HastantaranDateLabel();
                }
            };

            // Builds the order-date picker; like the other two, it opens at the shared calendar's
            // date.
            edttxt_hastantarandate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_TJUpdateSarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1, hastantaran_date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpDialog.show();
                    // Changing Button Color
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }
            });
            // lyt_qtworeason holds the reason asked for after a "no" answer. lyt_hastantaran holds
            // the order number and date asked for after a "yes".
            lyt_qtworeason=findViewById(R.id.lyt_qtworeason);
            lyt_hastantaran=findViewById(R.id.lyt_hastantaran);
            edttxt_qtworeason=findViewById(R.id.edttxt_qtworeason);
            rdgrp_quetwo=findViewById(R.id.rdgrp_quetwo);
            rdbtn_qtwoyes=findViewById(R.id.rdbtn_qtwoyes);
            rdbtn_qtwono=findViewById(R.id.rdbtn_qtwono);
            // The name labels show the chosen file's name and count as "chosen" for Validation.
            txtview_hastantaranname=findViewById(R.id.txtview_hastantaranname);
            txtview_satbaraname=findViewById(R.id.txtview_satbaraname);
            txtview_photoonename=findViewById(R.id.txtview_photoonename);
            txtview_phototwoname=findViewById(R.id.txtview_phototwoname);
            // The "paha" links are hidden or shown per loaded record by getJalashayPerticualrById.
            txtview_hastantaranpaha=findViewById(R.id.txtview_hastantaranpaha);
            txtview_satbarapaha=findViewById(R.id.txtview_satbarapaha);
            txtview_photoonepaha=findViewById(R.id.txtview_photoonepaha);
            txtview_phototwopaha=findViewById(R.id.txtview_phototwopaha);


            //ImageSelection
            btn_hastantaran=findViewById(R.id.btn_hastantaran);
            btn_satbara=findViewById(R.id.btn_satbara);
            btn_photoone=findViewById(R.id.btn_photoone);
            btn_phototwo=findViewById(R.id.btn_phototwo);

            // Each file button sets MediaFlag before opening the chooser dialog. The dialog reads
            // it to choose the request code, which onActivityResult turns into the path field to
            // fill.
            btn_hastantaran.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 selects the order file slot: camera code 10 or document code 11.
                    MediaFlag=1;
                    SelectMedia_Dialog();
                }
            });
            btn_satbara.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaFlag=2;
                    SelectMedia_Dialog();
                }
            });
            btn_photoone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaFlag=3;
                    SelectMedia_Dialog();
                }
            });
            btn_phototwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaFlag=4;
                    SelectMedia_Dialog();
                }
            });
            // This section around the saved-rows list is hidden or shown by each list load.
            lyt_jalashayperticular=findViewById(R.id.lyt_jalashayperticular);

            // The lookup lists are static and filled once per process. The pickers bind their
            // adapters straight to them. A failure here only shows a toast, and the pickers then
            // show whatever the lists hold.
            try {
                //Load jalsatha data
                if (Data_Jalsatha.Pojo_Jalsathas.isEmpty()) {
                    Data_Jalsatha.Jalsatha_Titles();
                }
                //Load management data
                if (Data_Management.Pojo_Managements.isEmpty()) {
                    Data_Management.Management_Titles();
                }
                //Load VyavsayYantrana data
                if (Data_VyavsayYantrana.Pojo_VyavsayYantranas.isEmpty()) {
                    Data_VyavsayYantrana.VyavsayYantrana_Titles();
                }
            }catch (Exception e){
                // The error message is shown, and the rest of onCreate still runs.
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            txtview_hastantaranname=findViewById(R.id.txtview_hastantaranname);

            // The submit button starts with its layout label, which is not the update label, so a
            // fresh screen is in insert mode.
            btn_submit=findViewById(R.id.btn_submit);
            // On click: show progress, validate, then insert or update according to the label.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shown before validation. Validation dismisses it on each failure, and the
                    // save and upload steps dismiss it when the chain ends.
                    progressDialog.show();

                    // Validation runs here and again inside the insert or update method, after the
                    // connection check.
                    if (Validation()){
                        // The button label is the mode switch. It gets exactly this text when a
                        // list row is picked or a new row is inserted, and goes back to the insert
                        // label when clearFeilds resets the form after a complete save. Changing
                        // one of these texts without the others breaks update mode.
                        if (btn_submit.getText().toString().equals("माहिती अद्ययावत करा")){
                            // JP_Id stays 0 until a saved row has been picked or inserted, so an
                            // update without an id is refused here.
                            if (JP_Id!=0){
                                // JP_Id here is the row chosen from the list, or the row just
                                // inserted.
                                updateJalashaySarvekshanPerticular(JP_Id);
                            }
                            else{
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"पुन्हा प्रयत्न करा",Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            // Any other label means insert mode, including the layout's starting
                            // label and the one clearFeilds sets.
                            insertJalashaySarvekshanPerticular();
                        }
                    }
                }
            });

            // Leaving only needs a loaded, non-empty list. The form's own contents are not
            // checked.
            btn_save=findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Leaving is allowed only once the list has loaded with at least one record
                    // saved for this survey. The flags clear the task, so Back does not return to
                    // this form.
                    if (pojo_jalashayPerticulars != null && !pojo_jalashayPerticulars.isEmpty()) {
                        Intent i = new Intent(Activity_TJUpdateSarvekshanStepTwo.this, Activity_TJalashaySarvekshan.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                }
            });


            // Called last, after every view its callback touches has been bound.
            getJalashayPerticular();
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    //Setup onRadio Button Click event
    public void OnButtonClicked(View view) {
        // A view that isn't a RadioButton throws ClassCastException at the cast, and that is shown
        // as a toast.
        try {
            // Is the button now checked?
            checked = ((RadioButton) view).isChecked();
            // Check which radio button was clicked
            switch (view.getId()) {
                // Answering no clears the business type, contract duration, yantrana label and
                // other-agency text, and puts the dates and the yantrana id back to their start
                // values.
                case R.id.rdbtn_businessuseno:
                    if (checked){
                        isBusiness=0;
                        lyt_isbussiness.setVisibility(View.GONE);

                        edttxt_businesstype.setText("");
                        edttxt_contractduration.setText("");
                        txtview_vyavsay.setText("");
                        edttxt_other.setText("");
                        edttxt_datefrom.setText("");
                        edttxt_dateto.setText("");
                        FromDate="01-01-1900";
                        ToDate="01-01-1900";
                        VyavsayYantranaTypeId="0";
                    }
                    break;

                case R.id.rdbtn_businessuseyes:
                    // A "yes" answer only opens the section. Any earlier values in it stay until
                    // they are overwritten.
                    if (checked){
                        isBusiness=1;
                        lyt_isbussiness.setVisibility(View.VISIBLE);
                    }
                    break;

                // Answering no hides the order fields and puts the order date back to its start
                // value. The other order fields are not cleared and are still sent on submit.
                case R.id.rdbtn_qtwono:
                    // isHastantaran is set to 0 before the sections are switched. The insert and
                    // update calls send this value together with the reason.
                    if (checked){
                        isHastantaran=0;
                        lyt_qtworeason.setVisibility(View.VISIBLE);
                        lyt_hastantaran.setVisibility(View.GONE);
                        edttxt_hastantarandate.setText("");
                        H_Date="01-01-1900";
                    }
                    break;

                case R.id.rdbtn_qtwoyes:
                    // A "yes" answer hides the reason field and clears it, so an empty reason is
                    // sent with a transferred record.
                    if (checked){
                        isHastantaran=1;
                        lyt_qtworeason.setVisibility(View.GONE);
                        edttxt_qtworeason.setText("");
                        lyt_hastantaran.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }
    //From Date Picker
    private void FromDateLabel() {

        // Shows the pick as dd-MM-yyyy and stores it as MM-dd-yyyy for the server, both in US
        // digits whatever the device's language. For example, day 07 of month 11 shows "07-11-…"
        // and sets FromDate to "11-07-…". If parsing fails, the earlier FromDate stays.
        String myFormat = "dd-MM-yyyy"; // your format

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edttxt_datefrom.setText(sdf.format(myCalendar.getTime()));
        try {

            // The text written just above is parsed back with FormattingDate, after removing any
            // spaces, and then formatted again as month first.
            Date From_Date = FormattingDate.StringToDate(edttxt_datefrom.getText().toString().replace(" ", ""));
            FromDate = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(From_Date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    //To Date Picker
    private void ToDateLabel() {

        String myFormat = "dd-MM-yyyy"; // your format

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // The shown text always comes from the shared calendar, which the to_date listener has
        // just set.
        edttxt_dateto.setText(sdf.format(myCalendar.getTime()));
        try {

            // The shown text is parsed back, because the stored form is built from it rather than
            // from the calendar directly.
            Date To_Date = FormattingDate.StringToDate(edttxt_dateto.getText().toString().replace(" ", ""));
            ToDate = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(To_Date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //Hastantaran Date Picker
    private void HastantaranDateLabel() {

        String myFormat = "dd-MM-yyyy"; // your format

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edttxt_hastantarandate.setText(sdf.format(myCalendar.getTime()));
        try {

            // A parse failure keeps the earlier H_Date, which is the placeholder after a "no"
            // answer.
            Date Hastantaran_Date = FormattingDate.StringToDate(edttxt_hastantarandate.getText().toString().replace(" ", ""));
            H_Date = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(Hastantaran_Date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //Select Village Name
    public void getVillage() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        // The dialog is created and shown before the request starts. The title and list belong to
        // the view inflated just above.
        alert = alertDialog.create();
        txtview_searchtitle.setText("--गावाचे नाव निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // GPId is parsed here. A value that isn't a number throws into the catch below, and
            // the dialog stays open and empty.
            Call call = userService.get_Village(Integer.parseInt(GPId));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The body is cast unchecked to a list of villages and handed to the adapter
                    // together with the application context.
                    List<Pojo_Village> spinnerModels = (List<Pojo_Village>) response.body();
                    adapter_villageList = new Adapter_VillageList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_villageList);

                    // The search watcher is attached only after the data arrives. Text typed
                    // before that filters nothing until the next keystroke.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            // Each change filters on the full current text through the adapter's
                            // Filter, which can complete after the keystroke.
                            adapter_villageList.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    // Each pick takes the item from the ListView at its position and reads the
                    // name and id from that item.
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Pojo_Village pojo_village = (Pojo_Village) parent.getItemAtPosition(position);
                            txtview_selectvillage.setText(pojo_village.getVillageName());
                            VillageId = pojo_village.getVillageId();
                            alert.cancel();
                            // Picking a village clears the shown vasti, and Validation checks that
                            // label, so a vasti has to be picked again. VastiId keeps its old
                            // value until that happens.
                            txtview_selectvasti.setText("");
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // On failure only the message shows; the open dialog stays empty.
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Select Vasti Name
    public void getVasti() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--वस्तीचे नाव निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // VillageId is an int, so no parsing can fail here. With no village picked yet it is
            // 0.
            Call call = userService.getVasti(VillageId);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Same as the village branch: an unchecked cast, the adapter over the body,
                    // then the search and pick wiring.
                    List<Pojo_Vasti> spinnerModels = (List<Pojo_Vasti>) response.body();
                    adapter_vastiList = new Adapter_VastiList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_vastiList);

                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            adapter_vastiList.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Pojo_Vasti pojo_vasti = (Pojo_Vasti) parent.getItemAtPosition(position);
                            txtview_selectvasti.setText(pojo_vasti.getVastiName());
                            // Only VastiId and its label change. The village stays as it was.
                            VastiId = pojo_vasti.getVastiId();
                            alert.cancel();

                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //Select Jalsatha
    public void getJalsathaType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        // Shown before the adapter is set, but everything runs in the same main-thread pass, so
        // the list appears filled.
        alert = alertDialog.create();
        alert.show();
        try {
            // The activity itself is the adapter's context here, while the network pickers use the
            // application context.
            adapter_jalsatha = new Adapter_Jalsatha(Data_Jalsatha.Pojo_Jalsathas, Activity_TJUpdateSarvekshanStepTwo.this);
            listview.setAdapter(adapter_jalsatha);
            // The click listener is set before the search watcher. Both refer to the fields of
            // this newly opened dialog.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Jalsatha pojo_jalsatha = (Pojo_Jalsatha) parent.getItemAtPosition(position);
                    txtview_jalsatha.setText(pojo_jalsatha.getJalsatha_Type());
                    JalsathaTypeId = pojo_jalsatha.getJalsatha_TypeId();
                    alert.cancel();
                }
            });
            // Typing filters the static list through its adapter. Closing the dialog leaves that
            // list as it was.
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    adapter_jalsatha.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Select Management
    public void getManagement() {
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
            // Binds to the shared static list that onCreate filled.
            adapter_management = new Adapter_Management(Data_Management.Pojo_Managements, Activity_TJUpdateSarvekshanStepTwo.this);
            listview.setAdapter(adapter_management);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_Management pojo_management = (Pojo_Management) parent.getItemAtPosition(position);
                    txtview_niyojan.setText(pojo_management.getManagement_Type());
                    // The id text is sent later through Integer.parseInt, so the data items must
                    // hold number text.
                    ManagementTypeId = pojo_management.getManagement_TypeId();
                    alert.cancel();

                    // The extra field opens only when the picked label equals one fixed text.
                    // Validation and getJalashayPerticualrById compare against the same text, so
                    // all three must stay equal. Any other pick hides the field and clears it, so
                    // old extra text is not sent.
                    if (txtview_niyojan.getText().toString().equals("इतर")) {
                        lyt_otherniyojan.setVisibility(View.VISIBLE);
                    } else {
                        lyt_otherniyojan.setVisibility(View.GONE);
                        edttxt_otherniyojan.setText("");
                    }

                }
            });
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    adapter_management.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Select Vyavsay Yantrana
    public void getVyavsayYantranaType() {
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
            // Binds to the shared static yantrana list that onCreate filled.
            adapter_vyavsayYantrana = new Adapter_VyavsayYantrana(Data_VyavsayYantrana.Pojo_VyavsayYantranas, Activity_TJUpdateSarvekshanStepTwo.this);
            listview.setAdapter(adapter_vyavsayYantrana);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Pojo_VyavsayYantrana pojo_vyavsayYantrana = (Pojo_VyavsayYantrana) parent.getItemAtPosition(position);
                    txtview_vyavsay.setText(pojo_vyavsayYantrana.getVyavsayYantrana_Type());
                    // The chosen id replaces VyavsayYantranaTypeId. A business "no" answer later
                    // puts it back to "0".
                    VyavsayYantranaTypeId = pojo_vyavsayYantrana.getVyavsayYantrana_TypeId();
                    alert.cancel();

                    // This fixed label must match the one compared in Validation and
                    // getJalashayPerticualrById. Any other pick clears the other-agency text.
                    if (txtview_vyavsay.getText().toString().equals("इतर (नमूद करावे)")) {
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

                    adapter_vyavsayYantrana.getFilter().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Checks the form in screen order and stops at the first problem. A failure dismisses the
     * progress dialog, shows one toast and returns false. Conditional sections are checked only
     * for the answer given. A file is required only when its upload flag is 0, that is, when the
     * loaded record has no such file on the server yet.
     */
    public boolean Validation(){
        // Empty is checked after trimming. The second test in each pair gives the same answer as
        // the first.
        if (txtview_selectvillage.getText().toString().trim().isEmpty() || txtview_selectvillage.getText().toString().trim().equals("")){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया गावाचे नाव निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (txtview_selectvasti.getText().toString().trim().isEmpty() || txtview_selectvasti.getText().toString().trim().equals("")){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया वस्तीचे नाव निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (edttxt_jalashayvgavachenav.getText().toString().trim().isEmpty() || edttxt_jalashayvgavachenav.getText().toString().trim().equals("")){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया लघुजलाशयाचे नाव भरा",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (edttxt_gmptsarveno.getText().toString().trim().isEmpty() || edttxt_gmptsarveno.getText().toString().trim().equals("")){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया गावाचा सर्वे/गट क्रमांक भरा",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (edttxt_irrigationcapacity.getText().toString().isEmpty() || edttxt_irrigationcapacity.getText().toString().equals("")){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया सिंचन क्षमता (हेक्टरमध्ये) भरा",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (txtview_jalsatha.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया जलसाठा कालावधी निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (txtview_niyojan.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The extra management text is required only when the fixed "other" label is shown.
        if (txtview_niyojan.getText().toString().equals("इतर")) {
            if (edttxt_otherniyojan.getText().toString().trim().isEmpty() || edttxt_otherniyojan.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते भरा",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Both radios unchecked means no answer. This is the state clearFeilds leaves behind.
        if (!rdbtn_businessuseyes.isChecked() && !rdbtn_businessuseno.isChecked()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया व्यावसायिक उपयोग केला जातो का ते निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }
        // For business "yes", the type, both dates and the yantrana are required, and the
        // other-agency text is also required for the "other" label. The contract duration field is
        // not checked.
        if (rdbtn_businessuseyes.isChecked()) {
            if (edttxt_businesstype.getText().toString().trim().isEmpty() || edttxt_businesstype.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया व्यवसायाचा प्रकार भरा",Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_datefrom.getText().toString().trim().isEmpty() || edttxt_datefrom.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया ठेक्याचा कालावधी भरा",Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_dateto.getText().toString().trim().isEmpty() || edttxt_dateto.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया ठेक्याचा कालावधी भरा",Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (txtview_vyavsay.getText().toString().trim().isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this, "कृपया व्यवसाय करणारी यंत्रणा निवडा", Toast.LENGTH_SHORT).show();
                return false;
            } else if (txtview_vyavsay.getText().equals("इतर (नमूद करावे)")) {
                if (edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        // The transfer answer is required. The upload chain's first step acts only on one of these
        // two answers.
        if (!rdbtn_qtwoyes.isChecked() && !rdbtn_qtwono.isChecked()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया लघु जलाशयांचे नियोजन व व्यवस्थापन ग्रामपंचायतीकडे हस्तांतरण करण्यात आले आहे का ते निवडा",Toast.LENGTH_SHORT).show();
            return false;
        }
        // For a "yes" answer the order number and date are required. The order file itself is not
        // checked here.
        if (rdbtn_qtwoyes.isChecked()) {
            if (edttxt_hastantaranno.getText().toString().trim().isEmpty() || edttxt_hastantaranno.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया हस्तांतरण आदेश क्रमांक भरा",Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (edttxt_hastantarandate.getText().toString().trim().isEmpty() || edttxt_hastantarandate.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया हस्तांतरण आदेश दिनांक भरा",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // For a "no" answer a reason is required.
        if(rdbtn_qtwono.isChecked()){
            if (edttxt_qtworeason.getText().toString().trim().isEmpty() || edttxt_qtworeason.getText().toString().trim().equals("")){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कारणे नमूद करा",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // A non-empty name label counts as a chosen file. With flag 1, a loaded record may leave
        // the label empty because the server already has the file.
        if (IsSatbaraUploadFlag==0)  {
            if (txtview_satbaraname.getText().toString().trim().isEmpty()){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया ७/१२ उतारा अपलोड करा",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Photo one follows the same rule: it is needed only when the server doesn't have it yet.
        if (IsPhoto1UploadFlag==0) {
            if (txtview_photoonename.getText().toString().trim().isEmpty()){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया फोटो अपलोड करा",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Photo two follows the same rule, and it is the last check.
        if (IsPhoto2UploadFlag==0)
        {
            if (txtview_phototwoname.getText().toString().trim().isEmpty()){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया फोटो अपलोड करा",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reached only when every check has passed. The caller keeps the progress dialog showing.
        return true;
    }

    //Check Internet Connection
    public static class DetectConnection {
        public static boolean checkInternetConnection(Context context) {

            // The system connectivity service comes from whatever context is passed, which here is
            // always the activity.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // The two results are combined with a non-short-circuit OR; either one being connected
            // is enough.
            return (wifiNetwork != null && wifiNetwork.isConnected()) | (mobileNetwork != null && mobileNetwork.isConnected());
        }
    }
    //Date Fromater
    public static class FormattingDate {
        public static Date StringToDate(String dateText) throws ParseException {

            // A new formatter is made on each call, so no formatter state is shared between calls.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            return formatter.parse(dateText);
        }

    }


    //Insert Jalshay Sarvekshan Perticular
    public void insertJalashaySarvekshanPerticular(){
        // With no connection, progress stops and the warning dialog opens; nothing is sent.
        if (!DetectConnection.checkInternetConnection(Activity_TJUpdateSarvekshanStepTwo.this)){
            progressDialog.dismiss();
            showCustomDialog();
        }
        else {
            // If this second validation fails, it has already dismissed the dialog and shown its
            // toast.
            if (Validation()){
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    // The parseInt and parseDouble calls run before the call object exists. A bad
                    // value throws into the catch below, and nothing is sent.
                    Call call = userServices.Insert_JalashayParticularInfo(
                            Integer.parseInt(S_Id),
                            edttxt_jalashayvgavachenav.getText().toString().trim(),
                            VillageId,VastiId,
                            edttxt_gmptsarveno.getText().toString().trim(),
                            Double.parseDouble(edttxt_irrigationcapacity.getText().toString().trim()),
                            Integer.parseInt(JalsathaTypeId),
                            Integer.parseInt(ManagementTypeId),
                            edttxt_otherniyojan.getText().toString().trim().isEmpty() ? "" : edttxt_otherniyojan.getText().toString().trim(),
                            isBusiness,
                            edttxt_businesstype.getText().toString().trim().isEmpty() ? "" : edttxt_businesstype.getText().toString().trim(),
                            FromDate,
                            ToDate,
                            Integer.parseInt(VyavsayYantranaTypeId),
                            edttxt_other.getText().toString().trim().isEmpty() ? "" : edttxt_other.getText().toString().trim(),
                            isHastantaran,
                            edttxt_qtworeason.getText().toString().trim().isEmpty() ? "" : edttxt_qtworeason.getText().toString().trim(),
                            edttxt_hastantaranno.getText().toString().trim().isEmpty() ? "" : edttxt_hastantaranno.getText().toString().trim(),
                            H_Date,
                            Integer.parseInt(User_Id));

                    // The request runs asynchronously, and the progress dialog stays showing until
                    // the chain ends.
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // Only 200 counts as success. Any other code shows its number and
                            // stops the chain.
                            if (response.code() == 200) {

                                // The body is turned into the new record's id text for the
                                // uploads. The form switches to update mode on the new record, so
                                // a submit after a failed upload updates it instead of inserting
                                // it again.
                                String JP_Id = String.valueOf(response.body());
                                // The local String shadows the field, so the field is set through
                                // the outer instance.
                                Activity_TJUpdateSarvekshanStepTwo.this.JP_Id = Integer.parseInt(JP_Id);
                                // Update mode starts before any upload, so a later submit targets
                                // this record.
                                btn_submit.setText("माहिती अद्ययावत करा");
                                //for hastantaran image upload
                                prepareToUploadHastantaran(hastantaran_path,JP_Id);
                            }
                            else {
                                // The progress dialog is dismissed and the code is shown; the form
                                // keeps its values.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // A transport failure shows its message. No record id was received.
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception e){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //Load Jalashay Perticular list
    public void getJalashayPerticular(){
        // This check runs with no progress shown, on the onCreate load as well as after saves.
        if (!DetectConnection.checkInternetConnection(Activity_TJUpdateSarvekshanStepTwo.this)){
            showCustomDialog();
        }
        else {
            // The recycler view is set up again on every call, so each load starts with a fresh
            // layout manager.
            rv_jsperticular=findViewById(R.id.rv_jsperticular);
            rv_jsperticular.setLayoutManager(new LinearLayoutManager(Activity_TJUpdateSarvekshanStepTwo.this));
            // Fixed size means changes in the adapter's rows don't resize the recycler view
            // itself.
            rv_jsperticular.setHasFixedSize(true);
            rv_jsperticular.setNestedScrollingEnabled(false);
            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);
                // S_Id is parsed here. A value that isn't a number throws into the catch below.
                Call call = userServices.getJalashayPerticular(Integer.parseInt(S_Id));
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // A null or empty body hides the list section. The field keeps that value,
                        // so the save button then does nothing.
                        pojo_jalashayPerticulars = (List<Pojo_JalashayPerticular>) response.body();
                        // Only a non-empty list shows the section and gets a new adapter.
                        if (pojo_jalashayPerticulars!=null && !pojo_jalashayPerticulars.isEmpty()){
                            lyt_jalashayperticular.setVisibility(View.VISIBLE);
                            pojo_jalashayPerticulars = (List<Pojo_JalashayPerticular>) response.body();
                            // The adapter uses the same list object that the delete handler
                            // removes rows from.
                            adapter_jsPerticular= new Adapter_JSPerticular(getApplicationContext(),pojo_jalashayPerticulars);
                            rv_jsperticular.setAdapter(adapter_jsPerticular);

                            // Row click, delete and edit callbacks are wired on each new adapter.
                            adapter_jsPerticular.setOnItemClickListener(new Adapter_JSPerticular.OnItemClickListener() {

                                @Override
                                public void onItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {
                                    // Both row click and edit switch to update mode before the
                                    // record is fetched. A submit before the fetch answers would
                                    // update with the form's current values.
                                    btn_submit.setText("माहिती अद्ययावत करा");
                                    //From adapter
                                    JP_Id=pojo_jalashayPerticular.getJP_Id();
                                    //get old data of jalashay perticular
                                    getJalashayPerticualrById(JP_Id);
                                }

                                @Override
                                public void onDeleteItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {
                                    // A local id, so a record open for editing keeps its JP_Id.
                                    int JPId  = (pojo_jalashayPerticular.getJP_Id());
                                    // The row leaves the list before the server call. The list
                                    // isn't reloaded after the call, so the rows shown reflect the
                                    // local removal whatever the answer.
                                    pojo_jalashayPerticulars.remove(position);
                                    adapter_jsPerticular.notifyItemRemoved(position);
                                    // Rows after the removed position are rebound so their
                                    // positions match the list again.
                                    adapter_jsPerticular.notifyItemRangeChanged(position, pojo_jalashayPerticulars.size());

                                    // If the deleted row is the one open in the form, JP_Id and
                                    // update mode stay as they are.
                                    deleteJalashayPerticular(JPId);
                                }

                                @Override
                                public void onUpdateItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {

                                    // The edit callback does the same as a plain row click: update
                                    // mode first, then the fetch.
                                    btn_submit.setText("माहिती अद्ययावत करा");

                                    //From adapter
                                    JP_Id  = pojo_jalashayPerticular.getJP_Id();

                                    //get old data of jalashay perticular
                                    getJalashayPerticualrById(JP_Id);
                                }
                            });
                        }
                        else {
                            // An empty or null list hides the section, and any earlier adapter
                            // stays on the hidden view.
                            lyt_jalashayperticular.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // On failure the progress dialog is dismissed and the message is both
                        // shown and logged.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        Log.d("FailureError==>>",t.getMessage());
                    }
                });
            }catch (Exception e){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                Log.d("Error==>>",e.getMessage());
            }
        }
    }

    /**
     * Fetches one row and copies it into the form and fields. That covers the ids and type ids,
     * the three dates turned from the server's slash form into MM-dd-yyyy, and the yes/no answers
     * with their sections. It also covers the four upload flags and the view links for files
     * already on the server.
     */
    public void getJalashayPerticualrById(int JPId){
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            // This call is typed, unlike the others, so the body is read without a cast.
            Call<Pojo_JalashayPerticular> call = service.getJPByJPId(JPId);
            call.enqueue(new Callback<Pojo_JalashayPerticular>() {


                @Override
                public void onResponse(Call<Pojo_JalashayPerticular> call, Response<Pojo_JalashayPerticular> response) {
                    // A null body only dismisses the progress dialog. The form keeps its contents
                    // and update mode.
                    if (response.body()==null){
                        progressDialog.dismiss();
                    }
                    else {
                        progressDialog.dismiss();

                        // The ids come from the row, so an update keeps the village and vasti
                        // without a new pick.
                        VillageId = response.body().getVillageId();
                        String VillageName = response.body().getVillageName();
                        VastiId = response.body().getVastiId();
                        String VastiName = response.body().getVastiName();
                        String JalashayName = response.body().getJalashayName();
                        String SurveyNumber = response.body().getVillageSurveyNo();
                        double SinchanKshamata = response.body().getSinchanCapacity();
                        int JalsathaType=response.body().getJalsathaDuration();
                        // Type ids are stored as text, the form the save calls parse.
                        JalsathaTypeId=String.valueOf(JalsathaType);
                        String JalsathaTypeText=response.body().getJalsathaDurationText();
                        int ManagementType=response.body().getNiyojanLevel();
                        ManagementTypeId=String.valueOf(ManagementType);
                        String ManagementLevel=response.body().getNiyojanLevelText();
                        String niyojanbyother=response.body().getNiyojanByOther();
                        isBusiness=response.body().getIsBusinessUse();
                        String BusinessUse=response.body().getBusinessType();
                        // The server gives dates with slashes, day first, or an empty string when
                        // there is none.
                        String D_From=response.body().getValidFrom();
                        // A non-empty date is split on "/" into day, month and year and joined
                        // again as month-day-year. For example, day 07 and month 11 give "11-07-"
                        // followed by the year. An empty date leaves FromDate as it was.
                        if (!D_From.isEmpty()){
                            String[] separated = D_From.split("/"); // this will contain DD/MM/YYYY
                            String YearofDate=separated[2].trim();
                            String MonthofDate=separated[1].trim();
                            String DayofDate=separated[0].trim();
                            FromDate=MonthofDate+"-"+DayofDate+"-"+YearofDate;
                        }
                        String D_To=response.body().getValidTo();
                        // The same conversion is applied to the end date before it becomes ToDate.
                        if (!D_To.isEmpty()){
                            String[] separatedone = D_To.split("/");// this will contain DD/MM/YYYY
                            String YearofDateone=separatedone[2].trim();
                            String MonthofDateone=separatedone[1].trim();
                            String DayofDateone=separatedone[0].trim();
                            ToDate=MonthofDateone+"-"+DayofDateone+"-"+YearofDateone;
                        }
                        int VyavsayYantrana=response.body().getBusinessYantrana();
                        VyavsayYantranaTypeId=String.valueOf(VyavsayYantrana);
                        String VyavasayYantranaName=response.body().getBusinessYantranaText();
                        String businessYantranabyother=response.body().getBusinessYantranaOther();
                        isHastantaran=response.body().getIsTransferred();
                        String NotTransferReason=response.body().getTransferReason();
                        String HastantaranNo=response.body().getTransferAdeshKramank();
                        String HastantaranDate=response.body().getTransferAdeshDate();
                        // The order date goes through the same split and rejoin before it becomes
                        // H_Date.
                        if (!HastantaranDate.isEmpty()){
                            String[] separatedtwo = HastantaranDate.split("/");// this will contain DD/MM/YYYY
                            String YearofDatetwo=separatedtwo[2].trim();
                            String MonthofDatetwo=separatedtwo[1].trim();
                            String DayofDatetwo=separatedtwo[0].trim();
                            H_Date=MonthofDatetwo+"-"+DayofDatetwo+"-"+YearofDatetwo;
                        }

                        //Set Values
                        txtview_selectvillage.setText(VillageName);
                        txtview_selectvasti.setText(VastiName);
                        edttxt_jalashayvgavachenav.setText(JalashayName);
                        edttxt_gmptsarveno.setText(SurveyNumber);
                        // The capacity is shown with two decimals in US digits, so 12.5 shows as
                        // "12.50" in any locale. Submit reads this text back with Double.parseDouble.
                        edttxt_irrigationcapacity.setText(String.format(Locale.US, "%.2f",SinchanKshamata));

                        txtview_jalsatha.setText(JalsathaTypeText);
                        txtview_niyojan.setText(ManagementLevel);
                        // The same fixed "other" text decides whether the extra management text is
                        // shown and filled.
                        if (txtview_niyojan.getText().toString().equals("इतर")){
                            lyt_otherniyojan.setVisibility(View.VISIBLE);
                            edttxt_otherniyojan.setText(niyojanbyother);
                        }
                        else {
                            lyt_otherniyojan.setVisibility(View.GONE);
                            edttxt_otherniyojan.setText("");
                        }

                        // Setting the radios does not call OnButtonClicked, so each answer's
                        // section is shown or hidden, and filled or cleared, right here.
                        if (isBusiness==1){
                            rdbtn_businessuseyes.setChecked(true);
                            rdbtn_businessuseno.setChecked(false);
                            lyt_isbussiness.setVisibility(View.VISIBLE);
                            edttxt_businesstype.setText(BusinessUse);
                            edttxt_contractduration.setText("");
                            // These fields show the server's slash form. Only FromDate and ToDate,
                            // already converted above, are sent.
                            edttxt_datefrom.setText(D_From);
                            edttxt_dateto.setText(D_To);

                            // The yantrana label is filled, and the fixed "other" text then
                            // decides whether the other-agency field opens.
                            txtview_vyavsay.setText(VyavasayYantranaName);
                            if (txtview_vyavsay.getText().toString().equals("इतर (नमूद करावे)")){
                                lyt_other.setVisibility(View.VISIBLE);
                                edttxt_other.setText(businessYantranabyother);
                            }
                            else {
                                lyt_other.setVisibility(View.GONE);
                                edttxt_other.setText("");
                            }
                        }
                        // For a "no" answer the business fields are cleared. FromDate, ToDate and
                        // the yantrana id keep whatever was read above.
                        if (isBusiness==0){
                            rdbtn_businessuseyes.setChecked(false);
                            rdbtn_businessuseno.setChecked(true);
                            lyt_isbussiness.setVisibility(View.GONE);
                            edttxt_businesstype.setText("");
                            edttxt_contractduration.setText("");
                            edttxt_datefrom.setText("");
                            edttxt_dateto.setText("");

                            txtview_vyavsay.setText("");
                            edttxt_other.setText("");
                        }
                        // For a "yes" answer the order number and date are shown, and the reason
                        // is cleared.
                        if (isHastantaran==1){
                            rdbtn_qtwoyes.setChecked(true);
                            rdbtn_qtwono.setChecked(false);
                            lyt_qtworeason.setVisibility(View.GONE);
                            edttxt_qtworeason.setText("");
                            lyt_hastantaran.setVisibility(View.VISIBLE);
                            edttxt_hastantaranno.setText(HastantaranNo);
                            // The order date also shows in slash form, while H_Date holds the
                            // converted one.
                            edttxt_hastantarandate.setText(HastantaranDate);
                        }
                        // For a "no" answer the order fields and the order file's name label are
                        // cleared, and the reason is shown.
                        if (isHastantaran==0){
                            rdbtn_qtwoyes.setChecked(false);
                            rdbtn_qtwono.setChecked(true);
                            lyt_qtworeason.setVisibility(View.VISIBLE);
                            edttxt_qtworeason.setText(NotTransferReason);
                            lyt_hastantaran.setVisibility(View.GONE);
                            edttxt_hastantaranno.setText("");
                            edttxt_hastantarandate.setText("");
                            // Only the label is cleared here; hastantaran_path keeps its value.
                            txtview_hastantaranname.setText("");
                        }

                        // The flags are set after the form is filled. Validation and the upload
                        // chain read them to decide whether each file is still required.
                        IsTransferredUploadFlag = response.body().getIsTransferredUploadFlag();
                        IsSatbaraUploadFlag=response.body().getIsSatbaraUploadFlag();
                        IsPhoto1UploadFlag=response.body().getIsPhoto1UploadFlag();
                        IsPhoto2UploadFlag=response.body().getIsPhoto2UploadFlag();

                        // The order file's view link shows only when the record is transferred and
                        // the file is on the server.
                        if (rdbtn_qtwoyes.isChecked()){
                            if (IsTransferredUploadFlag==1){
                                txtview_hastantaranpaha.setVisibility(View.VISIBLE);
                                txtview_hastantaranpaha.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The link is the resource path joined with the server's
                                        // relative path. It is opened with ACTION_VIEW, and the
                                        // response captured by this callback is read when the link
                                        // is clicked.
                                        String DefaultPath=getResources().getString(R.string.defaultpath);
                                        String HastantaranPath = response.body().getTransferredUploadPath();
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        // Uri.parse doesn't check the joined text. If no app
                                        // handles it, startActivity throws.
                                        i.setData(Uri.parse(DefaultPath+HastantaranPath));
                                        startActivity(i);
                                    }
                                });
                            }
                            else {
                                txtview_hastantaranpaha.setVisibility(View.GONE);
                            }
                        }
                        else {
                            txtview_hastantaranpaha.setVisibility(View.GONE);
                        }
                        // The 7/12 link shows whenever the server has the file, whatever the
                        // answers are.
                        if (IsSatbaraUploadFlag==1){
                            txtview_satbarapaha.setVisibility(View.VISIBLE);
                            txtview_satbarapaha.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String DefaultPath=getResources().getString(R.string.defaultpath);
                                    String SatbaraPath = response.body().getSatbaraUploadPath();
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(DefaultPath+SatbaraPath));
                                    startActivity(i);
                                }
                            });
                        }
                        else {
                            txtview_satbarapaha.setVisibility(View.GONE);
                        }
                        // The photo one link is shown on the flag alone, like the 7/12 link.
                        if (IsPhoto1UploadFlag==1){
                            txtview_photoonepaha.setVisibility(View.VISIBLE);
                            txtview_photoonepaha.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String DefaultPath=getResources().getString(R.string.defaultpath);
                                    String PhotoPath = response.body().getPhoto1UploadPath();
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(DefaultPath+PhotoPath));
                                    startActivity(i);
                                }
                            });
                        }
                        else {
                            txtview_photoonepaha.setVisibility(View.GONE);
                        }
                        // The photo two link follows the same rule.
                        if (IsPhoto2UploadFlag==1){
                            txtview_phototwopaha.setVisibility(View.VISIBLE);
                            txtview_phototwopaha.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String DefaultPath=getResources().getString(R.string.defaultpath);
                                    String PhotoPath = response.body().getPhoto2UploadPath();
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(DefaultPath+PhotoPath));
                                    startActivity(i);
                                }
                            });
                        }
                        else {
                            txtview_phototwopaha.setVisibility(View.GONE);
                        }
                    }
                }

                // On failure only the dialog is dismissed and the message shown. The form and
                // JP_Id stay as they were.
                @Override
                public void onFailure(Call<Pojo_JalashayPerticular> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the same checks and fields as the insert, together with the record id. On 200 the
     * upload chain runs for this id. A non-200 answer or a failure stops with a toast, and the
     * form stays in update mode.
     */
    public void updateJalashaySarvekshanPerticular(int JP_Id){
        // With no connection, progress stops and the warning opens; nothing is sent.
        if (!DetectConnection.checkInternetConnection(Activity_TJUpdateSarvekshanStepTwo.this)){
            progressDialog.dismiss();
            showCustomDialog();
        }
        else {
            // Validation runs a second time here, as it does in the insert.
            if (Validation()){
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    // JP_Id here is the parameter, the value passed from the submit click.
                    Call call = userServices.Update_JalashayParticularInfo(JP_Id,
                            Integer.parseInt(S_Id),
                            edttxt_jalashayvgavachenav.getText().toString().trim(),
                            VillageId,VastiId,
                            edttxt_gmptsarveno.getText().toString().trim(),
                            Double.parseDouble(edttxt_irrigationcapacity.getText().toString().trim()),
                            Integer.parseInt(JalsathaTypeId),
                            Integer.parseInt(ManagementTypeId),
                            edttxt_otherniyojan.getText().toString().trim().isEmpty() ? "" : edttxt_otherniyojan.getText().toString().trim(),
                            isBusiness,
                            edttxt_businesstype.getText().toString().trim().isEmpty() ? "" : edttxt_businesstype.getText().toString().trim(),
                            FromDate,
                            ToDate,
                            Integer.parseInt(VyavsayYantranaTypeId),
                            edttxt_other.getText().toString().trim().isEmpty() ? "" : edttxt_other.getText().toString().trim(),
                            isHastantaran,
                            edttxt_qtworeason.getText().toString().trim().isEmpty() ? "" : edttxt_qtworeason.getText().toString().trim(),
                            edttxt_hastantaranno.getText().toString().trim().isEmpty() ? "" : edttxt_hastantaranno.getText().toString().trim(),
                            H_Date,
                            Integer.parseInt(User_Id));

                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // A 200 here starts the upload chain with the id turned into text for
                            // the plain-text part.
                            if (response.code() == 200) {
                                // The form stays in update mode until the uploads end, so a
                                // submit after a failed upload updates the record again.
                                //upload hastantaran and the remaining files

                                prepareToUploadHastantaran(hastantaran_path, String.valueOf(JP_Id));
                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception e){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Sends the delete with the session user. A non-200 code or a failure only shows a toast; the
     * list is left as the delete handler changed it.
     */
    public void deleteJalashayPerticular(int JPId){
        if (!DetectConnection.checkInternetConnection(Activity_TJUpdateSarvekshanStepTwo.this)){
            progressDialog.dismiss();
            showCustomDialog();
        }
        else {
            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);
                // User_Id is parsed here, so a null id throws into the catch below.
                Call call = userServices.Delete_JalashayParticularInfo(JPId,Integer.parseInt(User_Id));
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Success only dismisses the progress dialog, which may not have been
                        // showing.
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                        }
                        else {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (Exception e){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resets the form widgets, file paths and upload flags after a save, so the next row's files
     * are asked for and uploaded, and puts the submit button back in insert mode. The ids, type
     * ids and date strings keep their values.
     */
    public void clearFeilds(){
        // This puts the button back to the insert label, so the next submit inserts a new row.
        btn_submit.setText("समाविष्ट करा");
        txtview_selectvillage.setText("");
        txtview_selectvasti.setText("");
        edttxt_jalashayvgavachenav.setText("");
        edttxt_gmptsarveno.setText("");
        edttxt_irrigationcapacity.setText("");
        txtview_jalsatha.setText("");
        txtview_niyojan.setText("");
        lyt_otherniyojan.setVisibility(View.GONE);
        edttxt_otherniyojan.setText("");
        // clearCheck leaves no answer, so Validation asks again. isBusiness and isHastantaran keep
        // their values until a radio is clicked.
        rdgrp_businessuse.clearCheck();
        lyt_isbussiness.setVisibility(View.GONE);
        edttxt_businesstype.setText("");
        edttxt_contractduration.setText("");
        edttxt_datefrom.setText("");
        edttxt_dateto.setText("");
        txtview_vyavsay.setText("");
        lyt_other.setVisibility(View.GONE);
        edttxt_other.setText("");
        // The transfer answer is cleared too, which also leaves the upload chain's first step
        // waiting for a new answer.
        rdgrp_quetwo.clearCheck();
        lyt_qtworeason.setVisibility(View.GONE);
        edttxt_qtworeason.setText("");
        lyt_hastantaran.setVisibility(View.GONE);
        edttxt_hastantaranno.setText("");
        edttxt_hastantarandate.setText("");
        txtview_hastantaranname.setText("");
        // null marks "no file chosen" for the upload chain
        hastantaran_path = null;
        txtview_satbaraname.setText("");
        satbara_path = null;
        txtview_photoonename.setText("");
        jalashayphotoone_path = null;
        txtview_phototwoname.setText("");
        jalashayphototwo_path = null;
        // With all four flags at 0, Validation asks for all three required files again on the next
        // record.
        IsTransferredUploadFlag = IsSatbaraUploadFlag = IsPhoto1UploadFlag = IsPhoto2UploadFlag = 0;
    }

    //Select Media
    public void SelectMedia_Dialog(){
        // A plain Dialog with no title is used, laid out from the image selection layout.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        // These two layouts act as the dialog's buttons.
        layout_camera = dialog.findViewById(R.id.layout_camera);
        layout_gallery = dialog.findViewById(R.id.layout_gallery);

        layout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The separate ifs run at most one branch, because MediaFlag holds a single value.
                if(MediaFlag == 1){
                    CaptureImage();
                }
                if(MediaFlag == 2){
                    CaptureImageTwo();
                }
                if(MediaFlag == 3){
                    CaptureImageThree();
                }
                if(MediaFlag == 4){
                    CaptureImageFour();
                }
                // The dialog closes after the capture has started.
                dialog.cancel();
            }
        });
        layout_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Slots 1 and 2 use the document picker, and slots 3 and 4 use an image-only pick.
                if (MediaFlag == 1){
                    SelectFromGrallery();
                }
                if (MediaFlag== 2){
                    SelectFromGralleryTwo();
                }
                if (MediaFlag== 3){
                    SelectFromGralleryThree();
                }
                if (MediaFlag== 4){
                    SelectFromGralleryFour();
                }
                dialog.cancel();
            }
        });
        // The dialog is shown after both handlers are set.
        dialog.show();
    }

    //Capture Images One
    public void CaptureImage(){
        // ACTION_IMAGE_CAPTURE is sent with EXTRA_OUTPUT, so the camera writes the full-size photo
        // into camera_path. Request code 10 is for the transfer order.
        try{
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(i, 10);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Capture Images Two
    public void CaptureImageTwo(){
        try{
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            // Code 14 leads onActivityResult to store camera_path as satbara_path.
            startActivityForResult(i, 14);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Capture Images Three
    public void CaptureImageThree(){
        try{
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(i, 15);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Capture Images Four
    public void CaptureImageFour(){
        try{
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(i, 16);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    //Select Image From Gallery
    public void SelectFromGrallery(){
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The wildcard type together with EXTRA_MIME_TYPES limits the picker to PDFs and
            // images.
            intent.setType("*/*");
            // Both PDF and image types are allowed, so the order file can be a scan document.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
            // The read grant flag is added to the intent, and the result is read at once in
            // onActivityResult.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 11);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Select Image From Gallery
    public void SelectFromGralleryTwo(){
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 20);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Select Image From Gallery
    public void SelectFromGralleryThree(){

        try {
            // ACTION_PICK with an image type asks for an item from the image collection rather
            // than any document.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            // The chooser title comes from a string resource, so the user can pick any gallery
            // app.
            Intent chooser = Intent.createChooser(intent,getText(R.string.choose_file));
            startActivityForResult(chooser,21);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    //Select Image From Gallery
    public void SelectFromGralleryFour(){
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent chooser = Intent.createChooser(intent,getText(R.string.choose_file));
            startActivityForResult(chooser,22);
        }catch (Exception e){
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    //Set selected media
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call runs first, so fragments still get their own results.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera codes need RESULT_OK. When a capture is cancelled, the earlier path and label
            // stay.
            if (requestCode == 10 && resultCode == RESULT_OK) {
                // The camera has written the full-size photo into camera_path, and that path is
                // what gets uploaded. Only the file name is shown.
                hastantaran_path = camera_path;
                File ImageName
                        = new File(hastantaran_path);
                txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
                txtview_hastantaranname.setText(ImageName.getName());

            }
            // Each camera result takes camera_path, which getCameraUri set when the capture
            // started.
            if (requestCode == 14 && resultCode == RESULT_OK) {
                satbara_path = camera_path;
                File ImageName
                        = new File(satbara_path);
                txtview_satbaraname= findViewById(R.id.txtview_satbaraname);
                txtview_satbaraname.setText(ImageName.getName());
            }
            if (requestCode == 15 && resultCode == RESULT_OK) {
                jalashayphotoone_path = camera_path;
                File ImageName
                        = new File(jalashayphotoone_path);
                txtview_photoonename= findViewById(R.id.txtview_photoonename);
                txtview_photoonename.setText(ImageName.getName());
            }
            // The photo two capture stores the same shared camera path into its own slot.
            if (requestCode == 16 && resultCode == RESULT_OK) {
                jalashayphototwo_path = camera_path;
                File ImageName
                        = new File(jalashayphototwo_path);
                txtview_phototwoname= findViewById(R.id.txtview_phototwoname);
                txtview_phototwoname.setText(ImageName.getName());
            }
            // The document codes form an else-if chain separate from the camera ifs. The codes
            // don't overlap, so at most one branch runs.
            if (requestCode == 11) {

                if (resultCode == RESULT_OK) {

                    // data is read only after RESULT_OK, when the picker returns the chosen URI.
                    Uri uri = data.getData();
                    // The copy keeps the document's display name. Picking a document with the same
                    // name again overwrites the earlier copy.
                    File file = createTempFileFromUri(uri);

                    hastantaran_path = file.getAbsolutePath();
                    txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
                    txtview_hastantaranname.setText(file.getName());
                }
            }
            else if (requestCode == 20) {

                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    File file = createTempFileFromUri(uri);

                    satbara_path = file.getAbsolutePath();
                    txtview_satbaraname = findViewById(R.id.txtview_satbaraname);
                    txtview_satbaraname.setText(file.getName());
                }
            }
            else if (requestCode == 21) {
                // The photo-pick branches read the path of the chosen image rather than copying
                // it, unless the DATA column is missing.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // ACTION_PICK returns a MediaStore image URI, so the path is read from its
                    // DATA column; a provider without that column gets a copy, as above.
                    jalashayphotoone_path = getRealPathFromURI3(uri);
                    // Only the name is shown; the full path stays in jalashayphotoone_path for
                    // upload.
                    File ImageName
                            = new File(jalashayphotoone_path);
                    txtview_photoonename = findViewById(R.id.txtview_photoonename);
                    txtview_photoonename.setText(ImageName.getName());
                }
            }
            else if (requestCode == 22) {
                // Photo two uses the same path lookup as photo one, with its own field and label.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    jalashayphototwo_path = getRealPathFromURI4(uri);
                    File ImageName
                            = new File(jalashayphototwo_path);
                    txtview_phototwoname = findViewById(R.id.txtview_phototwoname);
                    txtview_phototwoname.setText(ImageName.getName());
                }
            }

        }catch (Exception e){
            // An exception keeps the earlier path and label and shows its message.
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    //for camera: a new file from CameraFiles, its path kept in camera_path
    public Uri getCameraUri() throws IOException {
        // The new file comes from CameraFiles for this activity.
        File file = CameraFiles.newFile(this);
        // The absolute path is stored before the URI is returned, so onActivityResult can find the
        // photo.
        camera_path = file.getAbsolutePath();
        return CameraFiles.uriFor(this, file);
    }

    /**
     * For a preview bitmap (the camera no longer returns one, as it writes into camera_path).
     * Saves the bitmap into the shared image collection titled "Title" and returns its content
     * URI. If insertImage returns null, Uri.parse throws.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    public Uri getImageUri2(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    public Uri getImageUri3(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    public Uri getImageUri4(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public String getRealPathFromURIForImage(Uri uri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    public String getRealPathFromURIForImageTwo(Uri uri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }
    public String getRealPathFromURIForImageThree(Uri uri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }
    public String getRealPathFromURIForImageFour(Uri uri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    private String getRealPathFromURI1(Uri contentUri) {
        String [] proj={MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(this, contentUri,proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }
    private String getRealPathFromURI2(Uri contentUri) {
        String [] proj={MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(this, contentUri,proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }
    /**
     * Runs loadInBackground directly, so the query happens on the calling thread. With no DATA
     * column it falls back to a copy in the cache. Otherwise it returns the first row's DATA
     * value. The cursor is closed in the finally block.
     */
    private String getRealPathFromURI3(Uri contentUri) throws IOException {
        String [] proj={MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(this, contentUri,proj, null, null, null);
        // Only the DATA column is requested in the projection.
        Cursor cursor = cursorLoader.loadInBackground();
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing, which lets the
            // fallback below take over.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // The fallback returns from inside the try, so the finally block still closes the
            // cursor.
            if (column_index < 0) return createTempFileFromUri(contentUri).getAbsolutePath();
            // The DATA value is read from the first row after moving the cursor there.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }
    /**
     * The same lookup as getRealPathFromURI3, used for photo two.
     */
    private String getRealPathFromURI4(Uri contentUri) throws IOException {
        String [] proj={MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(this, contentUri,proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0) return createTempFileFromUri(contentUri).getAbsolutePath();
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Copies a content URI's bytes into the app cache under the name from getFileName, 8 KB at a
     * time, and returns the new file. Before writing, the name is resolved to a canonical path
     * whose parent must be the cache directory. Otherwise IOException is thrown and nothing is
     * written. An existing file with the same name is replaced.
     */
    private File createTempFileFromUri(Uri uri) throws IOException {
        // Get the file name from the URI
        String fileName = getFileName(uri);

        // Create a temporary file
        File cacheDir = getCacheDir();
        // The cache directory is the parent, and the name comes from the provider through
        // getFileName.
        File tempFile = new File(cacheDir, fileName);
        // The canonical form resolves "..", links and separators. A name whose real parent isn't
        // the cache directory is refused, even though getFileName already keeps only the last
        // segment.
        File parentDir = tempFile.getCanonicalFile().getParentFile();
        // Both sides are compared as canonical paths so that link or relative forms match.
        if (parentDir == null || !parentDir.equals(cacheDir.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + fileName);
        }

        // Copy the content of the URI to the temporary file
        InputStream inputStream = getContentResolver().openInputStream(uri);
        // FileOutputStream truncates an existing file of this name before the copy starts.
        FileOutputStream outputStream = new FileOutputStream(tempFile);
        // Reads happen through an 8192-byte buffer, so only the bytes read are written each time.
        byte[] buffer = new byte[8192];
        int bytesRead;
        // read returns -1 at the end, and each pass writes exactly bytesRead bytes, so a short
        // read of 300 bytes writes 300.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }

        // Close streams
        inputStream.close();
        // Both streams are closed once the copy has finished.
        outputStream.close();

        return tempFile;
    }

    /**
     * Takes the provider's display name and keeps only its last path segment. Empty, "." or ".."
     * names are rejected. A rejected or missing name becomes "temp_file" followed by the current
     * time in milliseconds.
     */
    private String getFileName(Uri uri) {
        String fileName = null;
        // The query asks for all columns, and only the display name column is read.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // A provider without a display name column gives -1, and then the name stays null.
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // The name is read only when the cursor has a first row and the column exists.
            if (cursor.moveToFirst() && nameIndex != -1) {
                fileName = cursor.getString(nameIndex);
            }
            cursor.close();
        }
        // Keep only the last path segment of the reported name
        if (fileName != null) {
            // File.getName keeps the part after the last separator, so "a/b.pdf" becomes "b.pdf".
            fileName = new File(fileName).getName();
            // These three values don't name a file, so they fall through to the default name.
            if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
                fileName = null;
            }
        }
        // If fileName is null, use a default name
        if (fileName == null) {
            // Default names use the millisecond clock, so two picks at different moments get
            // different names.
            fileName = "temp_file" + System.currentTimeMillis();
        }
        return fileName;
    }

    /**
     * First step of the upload chain. The order file is sent only when a path is chosen and the
     * transfer answer is "yes". With no path, or a "no" answer, the chain goes straight to the
     * 7/12 step. Both flag branches do the same, so a chosen file is sent even when the server
     * already holds one.
     */
    private void prepareToUploadHastantaran(String filePath,String JPID) {
        try {
            // With no chosen file, every branch moves on to the 7/12 step without uploading.
            if (filePath==null){

                // Validation has made sure one answer is checked. With neither checked this step
                // would start nothing and the progress dialog would stay open.
                if (IsTransferredUploadFlag==0){
                    if (rdbtn_qtwoyes.isChecked()){
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                    if (rdbtn_qtwono.isChecked()){
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                }
                else {
                    prepareToUploadSatbara(satbara_path,JPID);
                }
            }
            else {

                // With a chosen file and a "yes" answer, the order file is uploaded. With a "no"
                // answer the file is not sent.
                if (IsTransferredUploadFlag==0){
                    if (rdbtn_qtwoyes.isChecked()){
                        // The path can point into the cache, a MediaStore path or the camera file,
                        // depending on how it was chosen.
                        File file = new File(filePath);
                        // The whole file is the request body, sent with a generic multipart media
                        // type.
                        RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                        // The file is sent as a multipart part named "photo" under its own file
                        // name.
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                        // The record id goes as a plain-text part next to the file.
                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                        UserServices userServices = APIClient.getClient().create(UserServices.class);
                        // A failed upload stops the chain with the code or message. The record
                        // itself is already saved.
                        Call<ResponseBody> call = userServices.uploadHastantaran(photo, description);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // Only 200 moves the chain on to the 7/12 step.
                                if (response.code() == 200) {

                                    prepareToUploadSatbara(satbara_path,JPID);
                                }
                                else {
                                    // On any other code the chain stops. The form keeps its values
                                    // and update mode.
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                                Log.d("Fialure==>>",t.getMessage());
                            }
                        });
                    }
                    // With a "no" answer the chosen order file is skipped and the chain moves on.
                    if (rdbtn_qtwono.isChecked()){
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                }
                else {
                    // When the server already has an order file, a newly chosen one is still sent
                    // for a "yes" answer.
                    if (rdbtn_qtwoyes.isChecked()){
                        File file = new File(filePath);
                        RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                        UserServices userServices = APIClient.getClient().create(UserServices.class);
                        Call<ResponseBody> call = userServices.uploadHastantaran(photo, description);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.code() == 200) {

                                    prepareToUploadSatbara(satbara_path,JPID);
                                }
                                else {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                                Log.d("Fialure==>>",t.getMessage());
                            }
                        });
                    }
                    if (rdbtn_qtwono.isChecked()){
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                }

            }
        }catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
            Log.d("Error==>>",e.getMessage());
        }
    }
    /**
     * Second step of the chain. With no chosen path, it stops and asks for the 7/12 when the
     * server has none (flag 0), or moves on to photo one when the server has it. A chosen path is
     * uploaded in either flag case, and photo one follows a 200.
     */
    private void prepareToUploadSatbara(String filePath,String JPID) {
        try {
            // No chosen 7/12 file is allowed only when the loaded record already has one.
            if (filePath==null){
                // Stopping here leaves the saved record and the form in update mode, so the next
                // submit updates it and runs the chain again.
                if (IsSatbaraUploadFlag==0){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया 7/12 अपलोड करा",Toast.LENGTH_SHORT).show();
                }
                else {
                    prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                }

            }
            else {

                // With a chosen file and no file on the server, the 7/12 is uploaded and the chain
                // goes on to photo one.
                if (IsSatbaraUploadFlag==0){
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    // The id part uses the same text id that was passed down the chain.
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadSatbara(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {

                                prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                        // The same upload, used when the server already has a 7/12. The new file
                        // is sent anyway.
                        File file = new File(filePath);
                        RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                        UserServices userServices = APIClient.getClient().create(UserServices.class);
                        Call<ResponseBody> call = userServices.uploadSatbara(photo, description);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.code() == 200) {

                                    prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                                }
                                else {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        });
                }

            }
        }catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Third step. It follows the same rules as the 7/12 step for photo one, and then hands over to
     * photo two.
     */
    private void prepareToUploadJalshayPhotoOne(String filePath,String JPID) {
        try {
            // With no chosen photo the step depends only on the flag, as in the 7/12 step.
            if (filePath==null){
                // A missing required photo stops the chain here with a toast. The record stays
                // saved and in update mode.
                if (IsPhoto1UploadFlag==0){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया जलाशय फोटो १ अपलोड करा",Toast.LENGTH_SHORT).show();
                }
                else {
                    prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                }

            }
            else {

                // A chosen photo one is uploaded whatever its flag, and a 200 hands over to photo
                // two.
                if (IsPhoto1UploadFlag==0){
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadJalashayPhotoOne(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {

                                prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadJalashayPhotoOne(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {

                                prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Last step. A complete chain ends here with a success toast, clearFeilds and a list reload. A
     * missing required photo two stops with a toast instead.
     */
    private void prepareToUploadJalashayPhotoTwo(String filePath,String JPID) {
        try {
            // With no chosen photo two and one already on the server, the chain finishes here
            // without an upload.
            if (filePath==null){
                // Flag 0 with no chosen photo two stops the chain. The earlier uploads in this run
                // have already gone through.
                if (IsPhoto2UploadFlag==0){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"कृपया जलाशय फोटो २ अपलोड करा",Toast.LENGTH_SHORT).show();
                }
                else {
                    // This is success without a photo two upload: the same ending as a 200 upload.
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"माहिती यशस्वीरीत्या जतन झाली",Toast.LENGTH_SHORT).show();
                    // clearFeilds runs before the reload, so the form is back in insert mode when
                    // the refreshed list appears.
                    clearFeilds();
                    // The reload brings in the saved row, which is what makes the save button
                    // work.
                    getJalashayPerticular();
                }

            }
            else {

                // A chosen photo two is uploaded whatever its flag, and only a 200 ends the chain
                // with success.
                if (IsPhoto2UploadFlag==0){
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadJalashayPhotoTwo(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // On 200 the progress dialog is dismissed, success is shown, the form
                            // is cleared and the list reloaded, in that order.
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"माहिती यशस्वीरीत्या जतन झाली",Toast.LENGTH_SHORT).show();
                                // Clearing resets the paths to null and the flags to 0, so the
                                // next record's files are asked for again.
                                clearFeilds();
                                getJalashayPerticular();
                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"),file );
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"),JPID );

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadJalashayPhotoTwo(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,"माहिती यशस्वीरीत्या जतन झाली",Toast.LENGTH_SHORT).show();
                                clearFeilds();
                                getJalashayPerticular();
                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+response.code(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }catch (Exception e){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJUpdateSarvekshanStepTwo.this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    //custom dialog
    private void showCustomDialog() {
        // A plain Dialog with no title, laid out from the warning layout.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        // Cancelable, so Back or a tap outside also closes it.
        dialog.setCancelable(true);

        // The current window attributes are copied first, then only the width and height are
        // changed to WRAP_CONTENT.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton btn_close = dialog.findViewById(R.id.bt_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The changed attributes are applied after show.
        dialog.getWindow().setAttributes(lp);
    }
}
