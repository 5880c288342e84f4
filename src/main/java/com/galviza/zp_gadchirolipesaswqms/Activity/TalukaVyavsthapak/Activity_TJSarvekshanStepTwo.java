/*
 * Collects one detail record at a time for the survey whose id arrives in the launching intent.
 * The form is validated and sent to the server as an insert or an update. Up to four files are
 * then uploaded one after another, and the survey's saved records are listed again. The submit
 * button's label decides between insert and update, and JP_Id names the record being edited.
 * Pickers fill hidden type ids and date strings that travel with the form. The four upload flags
 * read from a loaded record let files the server already holds be skipped.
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

public class Activity_TJSarvekshanStepTwo extends AppCompatActivity {
    /**
     * VillageId and VastiId hold the ids of the picked list items, and VillageId also selects
     * which vasti list is fetched. MediaFlag, from 1 to 4, records which file button opened the
     * media dialog. The four upload flags come from a loaded record: a non-zero flag means the
     * server already holds that file, so Validation stops asking for it and the upload chain skips
     * it. JP_Id is the record open for update and stays 0 until a record is inserted or picked.
     */
    int VillageId,VastiId,MediaFlag,
            IsTransferredUploadFlag,IsSatbaraUploadFlag,IsPhoto1UploadFlag,IsPhoto2UploadFlag,JP_Id;

    Button btn_save,btn_submit;

    /**
     * Holds the checked state of the last radio button passed to OnButtonClicked. Each case there
     * acts only when it is true.
     */
    boolean checked;

    /**
     * The three type ids start at "0" and are parsed with Integer.parseInt when the form is sent,
     * so a picker left untouched sends 0. FromDate, ToDate and H_Date hold the month-day-year form
     * that is sent, apart from the day-month-year text shown in the date fields. Each keeps its
     * initial default until a date is picked or loaded. The four paths name local files to upload,
     * and null means none was chosen.
     */
    String User_Id, Survey_Id, GPId,
            JalsathaTypeId="0",ManagementTypeId="0",VyavsayYantranaTypeId="0",
            FromDate = "01-01-1900",ToDate="01-01-1900",H_Date="01-01-1900",
            hastantaran_path,satbara_path,jalashayphotoone_path,jalashayphototwo_path;
    /**
     * Picked names are shown in these views, and Validation reads their text, not the ids, to
     * decide whether a choice was made.
     */
    TextView txtview_jalsatha,txtview_niyojan,txtview_vyavsay,txtview_selectvillage,txtview_selectvasti,txtview_searchtitle;
    //to show jalashay perticular
    private RecyclerView rv_jsperticular;
    private Adapter_JSPerticular adapter_jsPerticular;
    /**
     * The last list of records fetched for this survey. btn_save leaves the screen only once it
     * holds at least one record, and a delete removes its row from this list in place.
     */
    List<Pojo_JalashayPerticular> pojo_jalashayPerticulars;
    /**
     * Sections shown or hidden by the answers: the other-management box, the business details, the
     * transfer details, the reason for the second question, the other-system box and the records
     * list.
     */
    LinearLayout lyt_otherniyojan,lyt_jalashayperticular,
            lyt_isbussiness,lyt_hastantaran,lyt_qtworeason,lyt_other;
    EditText edttxt_jalashaynav,edttxt_gmptsarveno,edttxt_irrigationcapacity,
            edttxt_otherniyojan,edttxt_jalashayvgavachenav,
            edttxt_businesstype,edttxt_contractduration,edttxt_datefrom,edttxt_dateto,
            edttxt_hastantaranno,edttxt_hastantarandate,edttxt_qtworeason,edttxt_other,edtxt_search;
    /**
     * listview, edtxt_search, txtview_searchtitle and alert are reassigned each time a picker
     * dialog is built. Their listeners therefore act on the newest dialog.
     */
    ListView listview;
    RadioGroup rdgrp_businessuse,rdgrp_quetwo;
    RadioButton rdbtn_businessuseyes,rdbtn_businessuseno,rdbtn_qtwoyes,rdbtn_qtwono;
    SessionManager sessionManager;
    /**
     * These four views show the chosen file names. When the matching upload flag is 0, Validation
     * treats a non-empty name as a chosen file.
     */
    TextView txtview_hastantaranname, txtview_satbaraname,txtview_photoonename,txtview_phototwoname;
    Button btn_hastantaran,btn_satbara,btn_photoone,btn_phototwo;
    /**
     * The adapters are kept in fields so that each search watcher can filter the adapter of its
     * own dialog as the user types.
     */
    Adapter_Jalsatha adapter_jalsatha;
    Adapter_Management adapter_management;
    Adapter_VyavsayYantrana adapter_vyavsayYantrana;
    Adapter_VillageList adapter_villageList;
    Adapter_VastiList adapter_vastiList;
    /**
     * isBusiness and isHastantaran are 1 or 0. They are set by a radio click or a loaded record
     * and sent as they stand, and clearFeilds does not reset them.
     */
    int isBusiness;
    int isHastantaran;

    /**
     * One Calendar is shared by all three date pickers. Each picker opens on the last date chosen
     * in any of them, and the label methods format from it right after it is set.
     */
    final Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener from_date,to_date,hastantaran_date;
    AlertDialog alert;
    LinearLayout layout_camera,layout_gallery;
    Bitmap bitmap;
    // The file of the app that the camera writes its full-size photo into, made as each capture
    // starts.
    String camera_path;
    /**
     * Shown when submit is pressed. It is dismissed where the save ends: at a failed check, a
     * failed request, a missing required file or the end of the upload chain.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__t_j_sarvekshan_step_two);

        // Any exception during setup lands in the catch at the end and shows its message as a
        // toast. Missing intent extras, for example, make getExtras return null. Views not reached
        // by then stay without listeners.
        try{
            //session manager
            sessionManager=new SessionManager(getApplicationContext());
            // The user id is read from the session once. It is later parsed with Integer.parseInt
            // for every insert, update and delete request.
            HashMap<String, String> TVuser = sessionManager.getTVUserDetails();
            User_Id=TVuser.get("TalukaVyavsthapak_Id");

            //bundle
            Bundle b = getIntent().getExtras();
            // Both ids arrive as strings in the launching intent. Survey_Id ties every record and
            // list request to one survey, and GPId selects the village list.
            Survey_Id = b.getString("SurveyId_Flag");
            GPId = b.getString("GPId_Flag");

            //PROGRESSDIALOG
            progressDialog=new ProgressDialog(Activity_TJSarvekshanStepTwo.this,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            //VILLAGE
            txtview_selectvillage=findViewById(R.id.txtview_selectvillage);
            // The village picker asks the server for its list each time it opens.
            txtview_selectvillage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVillage();
                }
            });

            //VASTI
            txtview_selectvasti=findViewById(R.id.txtview_selectvasti);
            // The vasti list depends on VillageId, so a village should be picked first. With none
            // picked, VillageId is still 0 and that value is sent.
            txtview_selectvasti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVasti();
                }
            });
            //jalashay gavachenav
            edttxt_jalashayvgavachenav=findViewById(R.id.edttxt_jalashayvgavachenav);
            //gmpts ser ko
            edttxt_gmptsarveno=findViewById(R.id.edttxt_gmptsarveno);
            //sinchan kshamta
            edttxt_irrigationcapacity=findViewById(R.id.edttxt_irrigationcapacity);
            //jalsatha
            txtview_jalsatha = findViewById(R.id.txtview_jalsatha);
            // Jalsatha, management and vyavsay types come from static lists filled further down,
            // so these three pickers need no network.
            txtview_jalsatha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getJalsathaType();
                }
            });

            //niyojan va janpayogkarta  sangh
            lyt_otherniyojan=findViewById(R.id.lyt_otherniyojan);
            edttxt_otherniyojan=findViewById(R.id.edttxt_otherniyojan);
            txtview_niyojan=findViewById(R.id.txtview_niyojan);
            // Picking a management type can also show the other-management box; getManagement
            // decides that from the picked text.
            txtview_niyojan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getManagement();
                }
            });

            //is bussiness use
            lyt_isbussiness=findViewById(R.id.lyt_isbussiness);
            rdgrp_businessuse=findViewById(R.id.rdgrp_businessuse);
            rdbtn_businessuseyes=findViewById(R.id.rdbtn_businessuseyes);
            rdbtn_businessuseno=findViewById(R.id.rdbtn_businessuseno);

            //vyavsay karnari yantrana
            lyt_other=findViewById(R.id.lyt_other);
            txtview_vyavsay=findViewById(R.id.txtview_vyavsay);
            txtview_vyavsay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVyavsayYantranaType();
                }
            });
            //jalashay naav
            edttxt_jalashaynav=findViewById(R.id.edttxt_jalashaynav);
            //businesstype
            edttxt_businesstype=findViewById(R.id.edttxt_businesstype);
            //contract dates
            edttxt_datefrom=findViewById(R.id.edttxt_datefrom);
            edttxt_dateto=findViewById(R.id.edttxt_dateto);
            //contract duration
            edttxt_contractduration=findViewById(R.id.edttxt_contractduration);
            //from date
            from_date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    FromDateLabel();
                }
            };
            // The picker opens on the shared Calendar's current date. The button colours are set
            // after show(), because the dialog's buttons exist only once it is shown.
            edttxt_datefrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog dpDialog=new DatePickerDialog(Activity_TJSarvekshanStepTwo.this,
                            R.style.AppCompatAlertDialogStyle1,
                            from_date,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                    );
                    dpDialog.show();
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }
            });
            // Same steps as from_date, with the result going through ToDateLabel into ToDate.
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
            edttxt_dateto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog dpDialog=new DatePickerDialog(Activity_TJSarvekshanStepTwo.this,
                            R.style.AppCompatAlertDialogStyle1,
                            to_date,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                    );
                    dpDialog.show();
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }
            });
            //other
            edttxt_other=findViewById(R.id.edttxt_other);

            //hastantaran
            edttxt_hastantaranno=findViewById(R.id.edttxt_hastantaranno);
            edttxt_hastantarandate=findViewById(R.id.edttxt_hastantarandate);
            // Same steps again for the transfer order date, with the result going through
            // HastantaranDateLabel into H_Date.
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
            edttxt_hastantarandate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog dpDialog=new DatePickerDialog(Activity_TJSarvekshanStepTwo.this,
                            R.style.AppCompatAlertDialogStyle1,
                            hastantaran_date,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                    );
                    dpDialog.show();
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }
            });
            //qustion two
            lyt_qtworeason=findViewById(R.id.lyt_qtworeason);
            lyt_hastantaran=findViewById(R.id.lyt_hastantaran);
            edttxt_qtworeason=findViewById(R.id.edttxt_qtworeason);
            rdgrp_quetwo=findViewById(R.id.rdgrp_quetwo);
            rdbtn_qtwoyes=findViewById(R.id.rdbtn_qtwoyes);
            rdbtn_qtwono=findViewById(R.id.rdbtn_qtwono);
            txtview_hastantaranname=findViewById(R.id.txtview_hastantaranname);
            txtview_satbaraname=findViewById(R.id.txtview_satbaraname);
            txtview_photoonename=findViewById(R.id.txtview_photoonename);
            txtview_phototwoname=findViewById(R.id.txtview_phototwoname);
            btn_hastantaran=findViewById(R.id.btn_hastantaran);
            btn_satbara=findViewById(R.id.btn_satbara);
            btn_photoone=findViewById(R.id.btn_photoone);
            btn_phototwo=findViewById(R.id.btn_phototwo);
            // Each of the four file buttons stores its number in MediaFlag before opening the
            // shared media dialog. The dialog reads it to choose the capture or picker method: 1
            // for hastantaran, 2 for satbara, and 3 and 4 for the two jalashay photos.
            btn_hastantaran.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            lyt_jalashayperticular=findViewById(R.id.lyt_jalashayperticular);

            // The three type lists are static, so they are filled only while still empty. A later
            // visit to this screen reuses the lists already built instead of adding the titles
            // again.
            try {
                //for  Jalsatha Type List display
                if(Data_Jalsatha.Pojo_Jalsathas.isEmpty()){
                    Data_Jalsatha.Jalsatha_Titles();
                }

                //for  Management Type List display
                if(Data_Management.Pojo_Managements.isEmpty()){
                    Data_Management.Management_Titles();
                }

                //for Vyavsay Yantrana Type List display
                if(Data_VyavsayYantrana.Pojo_VyavsayYantranas.isEmpty()){
                    Data_VyavsayYantrana.VyavsayYantrana_Titles();
                }
            }catch(Exception e){
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            btn_submit=findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The progress dialog is shown before Validation runs. When a check fails,
                    // Validation dismisses it and shows its own toast, so the empty branch needs
                    // no action.
                    progressDialog.show();
                    if (!Validation()){

                    }else {
                        // The button label is the mode switch. List item clicks and a stored insert
                        // set the update label, and a completed save restores the insert label. In
                        // update mode a JP_Id of 0 means no record was picked, so nothing is sent.
                        if (btn_submit.getText().toString().equals("माहिती अद्ययावत करा")) {
                            if (JP_Id!=0){
                                updateJalashaySarvekshanPerticular(JP_Id);
                            }else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "पुन्हा प्रयत्न करा", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            insertJalashaySarvekshanPerticular();
                        }
                    }
                }
            });
            btn_save=findViewById(R.id.btn_save);
            // Leaving is allowed only once the records list has been loaded with at least one row.
            // The new-task and clear-task flags empty the back stack, so Back does not return to
            // this form.
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pojo_jalashayPerticulars == null || pojo_jalashayPerticulars.isEmpty()) {

                    }else {
                        Intent intent = new Intent(Activity_TJSarvekshanStepTwo.this, Activity_TJalashaySarvekshan.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            });


        }catch(Exception e){
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles the four radio buttons by view id. The view is cast to RadioButton, so any other
     * view lands in the catch and shows a toast. Choosing no for business use hides and empties
     * the business fields and resets FromDate, ToDate and VyavsayYantranaTypeId to their defaults,
     * so a later save sends no stale contract data. Choosing no for the second question resets
     * H_Date the same way.
     */
    public void OnButtonClicked(View view) {
        try {
            checked = ((RadioButton) view).isChecked();
            switch (view.getId()) {
                case R.id.rdbtn_businessuseyes:
                    if (checked) {
                        isBusiness = 1;
                        lyt_isbussiness.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rdbtn_businessuseno:
                    if (checked) {
                        isBusiness = 0;
                        lyt_isbussiness.setVisibility(View.GONE);
                        edttxt_businesstype.setText("");
                        edttxt_contractduration.setText("");
                        txtview_vyavsay.setText("");
                        edttxt_other.setText("");
                        edttxt_datefrom.setText("");
                        edttxt_dateto.setText("");
                        FromDate = "01-01-1900";
                        ToDate = "01-01-1900";
                        VyavsayYantranaTypeId = "0";
                    }
                    break;
                case R.id.rdbtn_qtwoyes:
                    // A yes answer hides and empties the reason box, since a reason is asked for
                    // only when the answer is no.
                    if (checked) {
                        isHastantaran = 1;
                        lyt_qtworeason.setVisibility(View.GONE);
                        edttxt_qtworeason.setText("");
                        lyt_hastantaran.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.rdbtn_qtwono:
                    if (checked) {
                        isHastantaran = 0;
                        lyt_qtworeason.setVisibility(View.VISIBLE);
                        lyt_hastantaran.setVisibility(View.GONE);
                        edttxt_hastantarandate.setText("");
                        H_Date = "01-01-1900";
                    }
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the shared Calendar's date as day-month-year, then parses that text back and stores it
     * as month-day-year in FromDate. For day 7 of month index 2, the field shows "07-03-" plus the
     * year and FromDate becomes "03-07-" plus the year. A ParseException leaves FromDate
     * unchanged.
     */
    private void FromDateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_datefrom.setText(sdf.format(myCalendar.getTime()));
        try {
            Date From_Date= FormattingDate.StringToDate(edttxt_datefrom.getText().toString().replace(" ",""));
            // Pinned to Locale.US like the display formatter above, so the server gets ASCII
            // digits whatever the device's locale.
            FromDate =  new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(From_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same conversion for the contract end date, stored into ToDate.
     */
    private void ToDateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_dateto.setText(sdf.format(myCalendar.getTime()));
        try {
            Date To_Date= FormattingDate.StringToDate(edttxt_dateto.getText().toString().replace(" ",""));
            ToDate =  new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(To_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion for the transfer order date, stored into H_Date.
     */
    private void HastantaranDateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_hastantarandate.setText(sdf.format(myCalendar.getTime()));
        try {
            Date Hastantaran_Date= FormattingDate.StringToDate(edttxt_hastantarandate.getText().toString().replace(" ",""));
            H_Date =  new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(Hastantaran_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the search dialog and shows it empty. The list, the search filter and the item click
     * are attached only when the server replies, so typing before then filters nothing. GPId is
     * parsed on each open, and a parse error goes to the catch below.
     */
    public void getVillage() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_TJSarvekshanStepTwo.this);
        View convertView = Activity_TJSarvekshanStepTwo.this.getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        //customise dialog
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        txtview_searchtitle.setText("--गावाचे नाव निवडा--");
        alert.show();

        try{
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_Village>> call = userService.get_Village(Integer.parseInt(GPId));
            call.enqueue(new Callback<List<Pojo_Village>>() {
                @Override
                public void onResponse(Call<List<Pojo_Village>> call, Response<List<Pojo_Village>> response) {
                    List<Pojo_Village> spinnerModels=response.body();

                    adapter_villageList = new Adapter_VillageList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_villageList);

                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filtering goes through the adapter's own filter, so list positions
                            // refer to the filtered rows. The item click reads the item at the
                            // clicked position through the AdapterView for that reason.
                            adapter_villageList.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                            Pojo_Village pojo_village = (Pojo_Village) adapterView.getItemAtPosition(position);
                            txtview_selectvillage.setText(pojo_village.getVillageName());
                            VillageId = pojo_village.getVillageId();
                            alert.cancel();
                            // Picking a village empties the vasti text, so Validation asks for a
                            // vasti again. VastiId keeps its old value until a new vasti is
                            // picked.
                            txtview_selectvasti.setText("");
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Village>> call, Throwable t) {
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch(Exception e){
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as getVillage, but the list is fetched by VillageId and a pick fills the vasti
     * name and VastiId.
     */
    public void getVasti() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_TJSarvekshanStepTwo.this);
        View convertView = Activity_TJSarvekshanStepTwo.this.getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        //customise dialog
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        txtview_searchtitle.setText("--वस्तीचे नाव निवडा--");
        alert.show();

        try{
            UserServices userService = APIClient.getClient().create(UserServices.class);
            Call<List<Pojo_Vasti>> call = userService.getVasti(VillageId);
            call.enqueue(new Callback<List<Pojo_Vasti>>() {
                @Override
                public void onResponse(Call<List<Pojo_Vasti>> call, Response<List<Pojo_Vasti>> response) {
                    List<Pojo_Vasti> spinnerModels=response.body();

                    adapter_vastiList = new Adapter_VastiList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_vastiList);

                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_vastiList.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            Pojo_Vasti pojo_vasti = (Pojo_Vasti) adapterView.getItemAtPosition(position);
                            txtview_selectvasti.setText(pojo_vasti.getVastiName());
                            VastiId = pojo_vasti.getVastiId();
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Vasti>> call, Throwable t) {
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch(Exception e){
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the static Data_Jalsatha list. Unlike the network pickers, the click handler and the
     * filter watcher are attached at once. No title text is set here, so the dialog keeps the
     * layout's own title.
     */
    public void getJalsathaType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_TJSarvekshanStepTwo.this);
        View convertView = Activity_TJSarvekshanStepTwo.this.getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        //customise dialog
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        alert.show();

        try{
            adapter_jalsatha = new Adapter_Jalsatha(Data_Jalsatha.Pojo_Jalsathas, Activity_TJSarvekshanStepTwo.this);
            listview.setAdapter(adapter_jalsatha);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Pojo_Jalsatha pojo_jalsatha = (Pojo_Jalsatha) adapterView.getItemAtPosition(position);
                    txtview_jalsatha.setText(pojo_jalsatha.getJalsatha_Type());
                    // The id is kept as a string and parsed only when the form is sent.
                    JalsathaTypeId=pojo_jalsatha.getJalsatha_TypeId();
                    alert.cancel();
                }
            });
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_jalsatha.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch(Exception e){
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same static-list picker as getJalsathaType, over the management types.
     */
    public void getManagement() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_TJSarvekshanStepTwo.this);
        View convertView = Activity_TJSarvekshanStepTwo.this.getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        //customise dialog
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        alert.show();

        try{
            adapter_management = new Adapter_Management(Data_Management.Pojo_Managements, Activity_TJSarvekshanStepTwo.this);
            listview.setAdapter(adapter_management);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Pojo_Management pojo_management = (Pojo_Management) adapterView.getItemAtPosition(position);
                    txtview_niyojan.setText(pojo_management.getManagement_Type());
                    ManagementTypeId=pojo_management.getManagement_TypeId();
                    alert.cancel();

                    // The extra text box is shown only for the option whose text is "इतर". Any
                    // other choice hides and empties it, so no leftover text is sent.
                    if (txtview_niyojan.getText().toString().equals("इतर")) {
                        lyt_otherniyojan.setVisibility(View.VISIBLE);
                    }else{
                        lyt_otherniyojan.setVisibility(View.GONE);
                        edttxt_otherniyojan.setText("");
                    }
                }
            });
            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_management.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch(Exception e){
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same static-list picker, over the vyavsay yantrana types.
     */
    public void getVyavsayYantranaType() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_TJSarvekshanStepTwo.this);
        View convertView = Activity_TJSarvekshanStepTwo.this.getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        //customise dialog
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();

        alert.show();

        try{
            adapter_vyavsayYantrana = new Adapter_VyavsayYantrana(Data_VyavsayYantrana.Pojo_VyavsayYantranas, Activity_TJSarvekshanStepTwo.this);
            listview.setAdapter(adapter_vyavsayYantrana);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Pojo_VyavsayYantrana pojo_vyavsayYantrana = (Pojo_VyavsayYantrana) adapterView.getItemAtPosition(position);
                    txtview_vyavsay.setText(pojo_vyavsayYantrana.getVyavsayYantrana_Type());
                    VyavsayYantranaTypeId=pojo_vyavsayYantrana.getVyavsayYantrana_TypeId();
                    alert.cancel();
                    // The other-system box follows the same rule as the management box, keyed on
                    // the option text "इतर (नमूद करावे)".
                    if (txtview_vyavsay.getText().toString().equals("इतर (नमूद करावे)")) {
                        lyt_other.setVisibility(View.VISIBLE);
                    }else{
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
                    adapter_vyavsayYantrana.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch(Exception e){
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the form from top to bottom and stops at the first failure, dismissing the progress
     * dialog and showing a toast for that field. Business details are required only when business
     * use is yes. The transfer number and date are required only when the second answer is yes,
     * and the reason only when it is no. Each of the satbara file and the two photos is required
     * only when its upload flag is 0 and no file name is shown. The hastantaran file is not
     * checked here.
     */
    public boolean Validation() {
        if (txtview_selectvillage.getText().toString().trim().isEmpty() || txtview_selectvillage.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया गावाचे नाव निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }else if (txtview_selectvasti.getText().toString().trim().isEmpty()||txtview_selectvasti.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया वस्तीचे नाव निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }else if (edttxt_jalashayvgavachenav.getText().toString().trim().isEmpty()||edttxt_jalashayvgavachenav.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया लघुजलाशयाचे नाव भरा", Toast.LENGTH_SHORT).show();
            return false;
        }else if (edttxt_gmptsarveno.getText().toString().trim().isEmpty()||edttxt_gmptsarveno.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया गावाचा सर्वे/गट क्रमांक भरा", Toast.LENGTH_SHORT).show();
            return false;
        }else if (edttxt_irrigationcapacity.getText().toString().isEmpty() || edttxt_irrigationcapacity.getText().toString().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया सिंचन क्षमता (हेक्टरमध्ये) भरा", Toast.LENGTH_SHORT).show();
            return false;
        }else if(txtview_jalsatha.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया जलसाठा कालावधी निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }else if(txtview_niyojan.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }else if (txtview_niyojan.getText().toString().equals("इतर")
                && (edttxt_otherniyojan.getText().toString().trim().isEmpty()||edttxt_otherniyojan.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!rdbtn_businessuseyes.isChecked() && !rdbtn_businessuseno.isChecked()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया व्यावसायिक उपयोग केला जातो का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (rdbtn_businessuseyes.isChecked()) {

            if (edttxt_businesstype.getText().toString().trim().isEmpty()||edttxt_businesstype.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया व्यवसायाचा प्रकार भरा", Toast.LENGTH_SHORT).show();
                return false;
            }else if (edttxt_datefrom.getText().toString().trim().isEmpty()||edttxt_datefrom.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया ठेक्याचा कालावधी भरा", Toast.LENGTH_SHORT).show();
                return false;
            }else if (edttxt_dateto.getText().toString().trim().isEmpty()||edttxt_dateto.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया ठेक्याचा कालावधी भरा", Toast.LENGTH_SHORT).show();
                return false;
            }else if(txtview_vyavsay.getText().toString().trim().isEmpty()){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया व्यवसाय करणारी यंत्रणा निवडा", Toast.LENGTH_SHORT).show();
                return false;
            }else if (txtview_vyavsay.getText().equals("इतर (नमूद करावे)")
                    && (edttxt_other.getText().toString().trim().isEmpty()||edttxt_other.getText().toString().trim().equals(""))) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        if (!rdbtn_qtwoyes.isChecked() && !rdbtn_qtwono.isChecked()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया लघु जलाशयांचे नियोजन व व्यवस्थापन ग्रामपंचायतीकडे हस्तांतरण करण्यात आले आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (rdbtn_qtwoyes.isChecked()) {
            if (edttxt_hastantaranno.getText().toString().trim().isEmpty()||edttxt_hastantaranno.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश क्रमांक भरा", Toast.LENGTH_SHORT).show();
                return false;
            }else if (edttxt_hastantarandate.getText().toString().trim().isEmpty()||edttxt_hastantarandate.getText().toString().trim().equals("")) {
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश दिनांक भरा", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        if (rdbtn_qtwono.isChecked()
                && (edttxt_qtworeason.getText().toString().trim().isEmpty()||edttxt_qtworeason.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कारणे नमूद करा", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(IsSatbaraUploadFlag==0 && txtview_satbaraname.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया ७/१२ उतारा अपलोड करा", Toast.LENGTH_SHORT).show();
            return false;
        }else if(IsPhoto1UploadFlag==0 && txtview_photoonename.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया फोटो अपलोड करा", Toast.LENGTH_SHORT).show();
            return false;
        }else if(IsPhoto2UploadFlag==0 && txtview_phototwoname.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया फोटो अपलोड करा", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends the form as a new record. Hidden fields go as empty strings and unpicked ids as 0, and
     * isBusiness and isHastantaran are sent as the radio buttons last set them. Validation runs
     * again here, and on failure it has already handled the dialog and the toast. The record id in
     * the reply then starts the upload chain.
     */
    public void insertJalashaySarvekshanPerticular(){
        //check internet connection
        if(!DetectConnection.checkInternetConnection(this)){
            progressDialog.dismiss();
            showCustomDialog();
        }else
        {
            if(!Validation()){

            }else {
                try{
                    UserServices userServices= APIClient.getClient().create(UserServices.class);
                    // The arguments must follow the service method's order: survey id, name,
                    // village and vasti ids, survey number, capacity, type ids with their
                    // other-texts, business fields, dates, transfer fields and finally the user
                    // id. Any parse failure throws before the call is made and lands in the catch
                    // below.
                    Call<Integer> call= userServices.Insert_JalashayParticularInfo
                            (Integer.parseInt(Survey_Id),
                                    edttxt_jalashayvgavachenav.getText().toString().trim(),
                                    VillageId,
                                    VastiId,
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
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            // The reply body is the new record's id. It is passed to the upload
                            // chain as text. Until the uploads finish, the new record is the one
                            // open for update, so a retry after a failed upload does not insert it
                            // again.
                            if (response.code() == 200) {
                                String JP_Id = String.valueOf(response.body());
                                Activity_TJSarvekshanStepTwo.this.JP_Id = response.body();
                                btn_submit.setText("माहिती अद्ययावत करा");
                                prepareToUploadHastantaran(hastantaran_path, JP_Id);

                            } else {
                                // Any status other than 200 shows only the numeric code, and the
                                // form stays as it was.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }catch (Exception e){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fetches every record of the survey and shows them in the RecyclerView, hiding the section
     * when the reply is empty or missing. The adapter and its click handlers are rebuilt on each
     * call, which happens after every completed save. A failure dismisses the progress dialog even
     * when it was not showing.
     */
    public void getJalashayPerticular(){
        //check internet
        if (!DetectConnection.checkInternetConnection(this)) {
            showCustomDialog();
        }else {
            //to show jalashay perticular list
            rv_jsperticular=findViewById(R.id.rv_jsperticular);
            rv_jsperticular.setLayoutManager(new LinearLayoutManager(Activity_TJSarvekshanStepTwo.this));
            rv_jsperticular.setHasFixedSize(true);
            rv_jsperticular.setNestedScrollingEnabled(false);

            try{
                UserServices userServices= APIClient.getClient().create(UserServices.class);
                Call<List<Pojo_JalashayPerticular>> call= userServices.getJalashayPerticular(Integer.parseInt(Survey_Id));
                call.enqueue(new Callback<List<Pojo_JalashayPerticular>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_JalashayPerticular>> call, Response<List<Pojo_JalashayPerticular>> response) {
                        pojo_jalashayPerticulars =response.body();
                        if (pojo_jalashayPerticulars==null||pojo_jalashayPerticulars.isEmpty()){
                            lyt_jalashayperticular.setVisibility(View.GONE);
                        }else {
                            lyt_jalashayperticular.setVisibility(View.VISIBLE);
                            pojo_jalashayPerticulars =response.body();
                            adapter_jsPerticular =new Adapter_JSPerticular(getApplicationContext(), pojo_jalashayPerticulars);
                            rv_jsperticular.setAdapter(adapter_jsPerticular);
                            // A row click and the row's update button do the same thing. Each
                            // switches the submit button to update mode, keeps the record id in
                            // JP_Id and loads the record into the form.
                            adapter_jsPerticular.setOnItemClickListener(new Adapter_JSPerticular.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {
                                    btn_submit.setText("माहिती अद्ययावत करा");
                                    JP_Id=pojo_jalashayPerticular.getJP_Id();
                                    getJalashayPerticualrById(JP_Id);
                                }

                                @Override
                                public void onDeleteItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {
                                    // A local, so a record open for update keeps its JP_Id.
                                    int JPId=pojo_jalashayPerticular.getJP_Id();
                                    // The row leaves the list and the adapter before the server
                                    // answers. The range-changed call after the removal refreshes
                                    // the rows that moved up. A failed delete only shows a toast.
                                    pojo_jalashayPerticulars.remove(position);
                                    adapter_jsPerticular.notifyItemRemoved(position);
                                    adapter_jsPerticular.notifyItemRangeChanged(position, pojo_jalashayPerticulars.size());
                                    deleteJalashayPerticular(JPId);
                                }

                                @Override
                                public void onUpdateItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {
                                    btn_submit.setText("माहिती अद्ययावत करा");
                                    JP_Id=pojo_jalashayPerticular.getJP_Id();
                                    getJalashayPerticualrById(JP_Id);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Pojo_JalashayPerticular>> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (Exception e){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads one record by id and copies it into the form and the hidden state: ids, texts, radio
     * answers, visibility of the dependent sections, date strings and the four upload flags. The
     * flags are what let Validation and the upload chain accept a record whose files were uploaded
     * before, since the file name views are not filled here.
     */
    public void getJalashayPerticualrById(int JPId) {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);
            Call<Pojo_JalashayPerticular> call = service.getJPByJPId(JPId);
            call.enqueue(new Callback<Pojo_JalashayPerticular>() {
                @Override
                public void onResponse(Call<Pojo_JalashayPerticular> call, Response<Pojo_JalashayPerticular> response) {

                    // A reply without a body only dismisses the dialog, and the form keeps what it
                    // showed before.
                    if (response.body() == null) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        //village
                        VillageId = response.body().getVillageId();
                        String VillageName = response.body().getVillageName();
                        //vasti
                        VastiId = response.body().getVastiId();
                        String VastiName = response.body().getVastiName();
                        //jalasaya naav
                        String JalashayName = response.body().getJalashayName();
                        //gat seur no
                        String SurveyNumber = response.body().getVillageSurveyNo();
                        //sinchan kshamta
                        double SinchanKshamata = response.body().getSinchanCapacity();
                        //jalsatha kalaavadhi
                        JalsathaTypeId = String.valueOf(response.body().getJalsathaDuration());
                        String JalsathaType = response.body().getJalsathaDurationText();
                        //niyojan
                        ManagementTypeId = String.valueOf(response.body().getNiyojanLevel());
                        String ManagementType = response.body().getNiyojanLevelText();
                        String ManagementTypeOther = response.body().getNiyojanByOther();
                        //vyavsay
                        isBusiness = response.body().getIsBusinessUse();
                        String BusinessType = response.body().getBusinessType();
                        //from
                        String D_From = response.body().getValidFrom();
                        // The server sends dates split by "/" and read as day/month/year. FromDate
                        // is rebuilt in the month-day-year order the sender uses, so parts a/b/c
                        // become b-a-c. The value needs at least three parts. An empty value
                        // leaves FromDate as it was.
                        if (!D_From.isEmpty()) {
                            String[] separated = D_From.split("/"); // this will contain date
                            String YearofDate = separated[2].trim(); // this will contain year
                            String MonthofDate = separated[1].trim(); // this will contain month
                            String DayofDate = separated[0].trim(); // this will contain day
                            FromDate = MonthofDate + "-" + DayofDate + "-" + YearofDate;
                        }
                        //to date
                        String D_To = response.body().getValidTo();
                        // Same conversion for the contract end date, into ToDate.
                        if (!D_To.isEmpty()) {
                            String[] separatedone = D_To.split("/"); // this will contain date
                            String YearofDateone = separatedone[2].trim(); // this will contain year
                            String MonthofDateone = separatedone[1].trim(); // this will contain month
                            String DayofDateone = separatedone[0].trim(); // this will contain day
                            ToDate = MonthofDateone + "-" + DayofDateone + "-" + YearofDateone;
                        }
                        // Type ids arrive as numbers and are stored as strings, the same form the
                        // pickers use.
                        VyavsayYantranaTypeId = String.valueOf(response.body().getBusinessYantrana());
                        String VyavasayYantranaType = response.body().getBusinessYantranaText();
                        String VyavsayYantranaTypeOther = response.body().getBusinessYantranaOther();
                        //qto
                        isHastantaran = response.body().getIsTransferred();
                        String NotTransferReason = response.body().getTransferReason();
                        //hastantrn no
                        String HastantaranNo = response.body().getTransferAdeshKramank();
                        String HastantaranDate = response.body().getTransferAdeshDate();
                        // Same conversion for the transfer order date, into H_Date.
                        if (!HastantaranDate.isEmpty()) {
                            String[] separatedtwo = HastantaranDate.split("/"); // this will contain date
                            String YearofDatetwo = separatedtwo[2].trim(); // this will contain year
                            String MonthofDatetwo = separatedtwo[1].trim(); // this will contain month
                            String DayofDatetwo = separatedtwo[0].trim(); // this will contain day
                            H_Date = MonthofDatetwo + "-" + DayofDatetwo + "-" + YearofDatetwo;
                        }

                        txtview_selectvillage.setText(VillageName);
                        txtview_selectvasti.setText(VastiName);
                        edttxt_jalashayvgavachenav.setText(JalashayName);
                        edttxt_gmptsarveno.setText(SurveyNumber);
                        // Shown with two decimals, for example 12.5 becomes "12.50". Locale.US keeps
                        // the point and ASCII digits that Double.parseDouble reads back on update.
                        edttxt_irrigationcapacity.setText(String.format(Locale.US, "%.2f",SinchanKshamata));
                        txtview_jalsatha.setText(JalsathaType);
                        txtview_niyojan.setText(ManagementType);
                        if (txtview_niyojan.getText().toString().equals("इतर")) {
                            lyt_otherniyojan.setVisibility(View.VISIBLE);
                            edttxt_otherniyojan.setText(ManagementTypeOther);
                        }else {
                            lyt_otherniyojan.setVisibility(View.GONE);
                            edttxt_otherniyojan.setText("");
                        }
                        // The date fields show the server's slash form, while FromDate and ToDate
                        // hold the converted form that is sent. The contract duration field is
                        // emptied in both business branches.
                        if(isBusiness==1){
                            // setChecked from code does not call OnButtonClicked, so the
                            // visibility and field values that a click would set are set here
                            // directly.
                            rdbtn_businessuseyes.setChecked(true);
                            rdbtn_businessuseno.setChecked(false);
                            lyt_isbussiness.setVisibility(View.VISIBLE);
                            edttxt_businesstype.setText(BusinessType);
                            edttxt_contractduration.setText("");
                            edttxt_datefrom.setText(D_From);
                            edttxt_dateto.setText(D_To);
                            txtview_vyavsay.setText(VyavasayYantranaType);
                            if (txtview_vyavsay.getText().toString().equals("इतर (नमूद करावे)")) {
                                lyt_other.setVisibility(View.VISIBLE);
                                edttxt_other.setText(VyavsayYantranaTypeOther);
                            }else {
                                lyt_other.setVisibility(View.GONE);
                                edttxt_other.setText("");
                            }
                        }
                        // The no branch hides and empties the business section, matching what the
                        // no click does to the visible fields.
                        if(isBusiness==0){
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
                        if(isHastantaran==1){
                            rdbtn_qtwoyes.setChecked(true);
                            rdbtn_qtwono.setChecked(false);
                            lyt_qtworeason.setVisibility(View.GONE);
                            edttxt_qtworeason.setText("");
                            lyt_hastantaran.setVisibility(View.VISIBLE);
                            edttxt_hastantaranno.setText(HastantaranNo);
                            edttxt_hastantarandate.setText(HastantaranDate);
                        }
                        // For a no answer, the server's reason is shown and the transfer fields
                        // and the transfer file name are emptied.
                        if(isHastantaran==0){
                            rdbtn_qtwoyes.setChecked(false);
                            rdbtn_qtwono.setChecked(true);
                            lyt_qtworeason.setVisibility(View.VISIBLE);
                            edttxt_qtworeason.setText(NotTransferReason);
                            lyt_hastantaran.setVisibility(View.GONE);
                            edttxt_hastantaranno.setText("");
                            edttxt_hastantarandate.setText("");
                            txtview_hastantaranname.setText("");
                        }
                        //if images are uploaded or not
                        IsTransferredUploadFlag=response.body().getIsTransferredUploadFlag();
                        IsSatbaraUploadFlag = response.body().getIsSatbaraUploadFlag();
                        IsPhoto1UploadFlag = response.body().getIsPhoto1UploadFlag();
                        IsPhoto2UploadFlag = response.body().getIsPhoto2UploadFlag();
                    }
                }

                @Override
                public void onFailure(Call<Pojo_JalashayPerticular> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the form for an existing record, with the same fields and checks as an insert and the
     * record id first. The parameter shadows the field of the same name, so the id passed in is
     * the one sent and later used for the uploads.
     */
    public void updateJalashaySarvekshanPerticular(int JP_Id){
        //check internet connection
        if(!DetectConnection.checkInternetConnection(this)){
            progressDialog.dismiss();
            showCustomDialog();
        }else
        {
            if(!Validation()){

            }else {
                try{
                    UserServices userServices= APIClient.getClient().create(UserServices.class);
                    Call<Integer> call= userServices.Update_JalashayParticularInfo
                            (JP_Id,
                                    Integer.parseInt(Survey_Id),
                                    edttxt_jalashayvgavachenav.getText().toString().trim(),
                                    VillageId,
                                    VastiId,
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
                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            if (response.code() == 200) {
                                // The screen stays in update mode until the uploads finish and
                                // clearFeilds restores the insert label, so a retry after a failed
                                // upload updates this record instead of inserting a copy.
                                prepareToUploadHastantaran(hastantaran_path, String.valueOf(JP_Id));
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception e){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Deletes one record on the server, sending its id with the user id. The caller has already
     * removed the row from the list. Success only dismisses the dialog, and the list is not
     * fetched again.
     */
    public void deleteJalashayPerticular(int JPId){
        if (!DetectConnection.checkInternetConnection(this)) {
            progressDialog.dismiss();
            showCustomDialog();
        }else {
            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);
                // The deleted row's id is sent; the JP_Id field stays with the record open for update.
                Call<Void> call = userServices.Delete_JalashayParticularInfo(JPId,Integer.parseInt(User_Id));
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.code()==200) {
                            progressDialog.dismiss();
                        }else {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (Exception e){
                progressDialog.dismiss();
                Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a dialog with a camera choice and a gallery choice. Both choices branch on MediaFlag,
     * set by the file button that opened the dialog. The dialog is cancelled once the capture or
     * picker has been started, and the result arrives later in onActivityResult.
     */
    public void SelectMedia_Dialog() {
        final Dialog dialog = new Dialog(Activity_TJSarvekshanStepTwo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        layout_camera = dialog.findViewById(R.id.layout_camera);
        layout_gallery = dialog.findViewById(R.id.layout_gallery);

        //camera btn
        layout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MediaFlag==1) {
                    CaptureImage();
                }
                if (MediaFlag==2) {
                    CaptureImageTwo();
                }if (MediaFlag==3) {
                    CaptureImageThree();
                }if (MediaFlag==4) {
                    CaptureImageFour();
                }
                dialog.cancel();
            }
        });
        //gallary btn
        layout_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MediaFlag==1) {
                    SelectFromGrallery();
                }
                if (MediaFlag==2) {
                    SelectFromGralleryTwo();
                }
                if (MediaFlag==3) {
                    SelectFromGralleryThree();
                }
                if (MediaFlag==4) {
                    SelectFromGralleryFour();
                }
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Each capture method makes a new camera file through getCameraUri, so camera_path names that
     * file when the result arrives. Request codes 10, 14, 15 and 16 tell onActivityResult which of
     * the four paths to fill. This one is for the hastantaran file.
     */
    public void CaptureImage() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 10);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Capture for the satbara file, under request code 14.
     */
    public void CaptureImageTwo() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 14);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Capture for the first jalashay photo, under request code 15.
     */
    public void CaptureImageThree() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 15);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Capture for the second jalashay photo, under request code 16.
     */
    public void CaptureImageFour() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 16);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the document picker for a PDF or an image. The filter comes from EXTRA_MIME_TYPES,
     * with the wildcard type set alongside it. The chosen document is copied into the cache in
     * onActivityResult, because a document Uri gives no file path.
     */
    public void SelectFromGrallery() {
        try {
            //pdf
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 11);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same document picker for the satbara file, under request code 20.
     */
    public void SelectFromGralleryTwo() {
        try {
            //pdf
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 20);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The two photos use the image picker through a chooser. Their results go through
     * getRealPathFromURI3 and 4, which fall back to a cache copy.
     */
    public void SelectFromGralleryThree() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent chooser = Intent.createChooser(intent, getText(R.string.choose_file));
            startActivityForResult(chooser, 21);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same image picker for the second photo, under request code 22.
     */
    public void SelectFromGralleryFour() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent chooser = Intent.createChooser(intent, getText(R.string.choose_file));
            startActivityForResult(chooser, 22);
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes each result by request code to one of the four paths and shows the file's name in the
     * matching view, looking the view up again first. A cancelled or failed request leaves the
     * earlier path and name unchanged. Exceptions from copying or lookups end in a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera results check only RESULT_OK. data is not read, since the photo went to the
            // output Uri.
            if (requestCode == 10 && resultCode == RESULT_OK) {
                // The camera has written the full-size photo into camera_path, the file its output
                // Uri points at, and that file is uploaded.
                hastantaran_path = camera_path;
                File ImageName = new File(hastantaran_path);
                txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
                txtview_hastantaranname.setText(ImageName.getName());
            }
            if (requestCode == 14 && resultCode == RESULT_OK) {
                satbara_path = camera_path;
                File ImageName = new File(satbara_path);
                txtview_satbaraname = findViewById(R.id.txtview_satbaraname);
                txtview_satbaraname.setText(ImageName.getName());
            }
            if (requestCode == 15 && resultCode == RESULT_OK) {
                jalashayphotoone_path = camera_path;
                File ImageName = new File(jalashayphotoone_path);
                txtview_photoonename = findViewById(R.id.txtview_photoonename);
                txtview_photoonename.setText(ImageName.getName());
            }
            if (requestCode == 16 && resultCode == RESULT_OK) {
                jalashayphototwo_path = camera_path;
                File ImageName = new File(jalashayphototwo_path);
                txtview_phototwoname = findViewById(R.id.txtview_phototwoname);
                txtview_phototwoname.setText(ImageName.getName());
            }

            //pdf or image selected from documents / gallery
            if (requestCode == 11) {
                if (resultCode == RESULT_OK ) {
                    Uri uri = data.getData();
                    File file = createTempFileFromUri(uri);
                    hastantaran_path = file.getAbsolutePath();
                    txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
                    txtview_hastantaranname.setText(file.getName());
                }
            }else if (requestCode==20){
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    File file = createTempFileFromUri(uri);
                    satbara_path = file.getAbsolutePath();
                    txtview_satbaraname=findViewById(R.id.txtview_satbaraname);
                    txtview_satbaraname.setText(file.getName());
                }
            } else if (requestCode == 21) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // The path is either a file path from the media store or, when the provider
                    // lacks that column, a cache copy.
                    jalashayphotoone_path = getRealPathFromURI3(uri);
                    File ImageName = new File(jalashayphotoone_path);
                    txtview_photoonename=findViewById(R.id.txtview_photoonename);
                    txtview_photoonename.setText(ImageName.getName());
                }
            }
            else if (requestCode==22){
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    jalashayphototwo_path = getRealPathFromURI4(uri);
                    File ImageName = new File(jalashayphototwo_path);
                    txtview_phototwoname=findViewById(R.id.txtview_phototwoname);
                    txtview_phototwoname.setText(ImageName.getName());
                }
            }
        } catch (Exception e) {
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //for camera: a new file from CameraFiles, its path kept in camera_path
    public Uri getCameraUri() throws IOException {
        File file = CameraFiles.newFile(this);
        // camera_path must be set before the camera starts, since onActivityResult reads it and
        // the camera returns no path.
        camera_path = file.getAbsolutePath();
        return CameraFiles.uriFor(this, file);
    }

    //Convert bitmap to uri (for a preview bitmap; the camera no longer returns one, as it writes
    //into camera_path)
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // Saves the bitmap into the shared image store under the title "Title" and returns its
        // content Uri. Every call therefore adds a new entry there.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    /**
     * getImageUri2, 3 and 4 repeat getImageUri step for step, each adding its own entry to the
     * shared image store.
     */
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

    //Convert uri to path
    public String getRealPathFromURIForImage(Uri uri) {
        // Reads the DATA column of the first row. If there is no resolver or no cursor, the empty
        // string is returned.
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
    /**
     * Two, Three and Four repeat getRealPathFromURIForImage line for line. Each expects the
     * provider to return a first row with the DATA column, and otherwise getString ends in an
     * exception.
     */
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

    //Convert uri to path
    private String getRealPathFromURI1(Uri contentUri) {
        // Projects only the DATA column. getColumnIndexOrThrow throws if the provider lacks it;
        // the cursor is closed first, and onActivityResult's catch shows that as a toast.
        String[] proj = {MediaStore.Images.Media.DATA};
        // loadInBackground is called directly, so the query runs on the calling thread.
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }
    //Convert uri to path
    private String getRealPathFromURI2(Uri contentUri) {
        // Same DATA-column lookup as getRealPathFromURI1, closing the cursor in finally.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }
    //Convert uri to path
    private String getRealPathFromURI3(Uri contentUri) throws IOException {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            // getColumnIndex returns -1 instead of throwing, and a missing DATA column falls back
            // to copying the content into the cache. The finally block still closes the cursor
            // after that fallback returns.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0) return createTempFileFromUri(contentUri).getAbsolutePath();
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    //Convert uri to path
    private String getRealPathFromURI4(Uri contentUri) throws IOException {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            // Same lookup and cache fallback as getRealPathFromURI3, for the second photo.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0) return createTempFileFromUri(contentUri).getAbsolutePath();
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    //Copy the document behind the uri into a cache file
    private File createTempFileFromUri(Uri uri) throws IOException {
        String fileName = getFileName(uri);
        //keep only the last path segment of the provider supplied name
        File file = new File(getCacheDir(), new File(fileName).getName());
        // Reads in 8 KB chunks until read returns -1, writing only each chunk's actual length so
        // the last partial chunk is not padded. A cache file with the same name is overwritten. An
        // IOException from the copy goes up to the caller.
        InputStream inputStream = getContentResolver().openInputStream(uri);
        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        outputStream.close();
        return file;
    }

    /**
     * Reads DISPLAY_NAME from the provider's first row. With no cursor, no row or no such column,
     * "temp_file" plus the current milliseconds is used, so the cache copy still gets a name.
     */
    private String getFileName(Uri uri) {
        String name = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst()) {
                if (index != -1) {
                    name = cursor.getString(index);
                }
            }
            cursor.close();
        }
        if (name == null) {
            name = "temp_file" + System.currentTimeMillis();
        }
        return name;
    }

    //..........File Upload..........//
    private void prepareToUploadHastantaran(String filePath, String JPID) {
        try {
            // Validation has already required one of the two radios, so one of these branches
            // moves the chain on.
            if(filePath==null){
                if(IsTransferredUploadFlag==0){
                    if (rdbtn_qtwoyes.isChecked()) {
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                    if (rdbtn_qtwono.isChecked()) {
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                }else {
                    prepareToUploadSatbara(satbara_path,JPID);
                }
            }else {
                if(IsTransferredUploadFlag==0){
                    if (rdbtn_qtwoyes.isChecked()) {
                        File file = new File(filePath);
                        // The file goes as a multipart part named "photo" with its own file name,
                        // and the record id goes as a plain-text part. All four uploads use this
                        // shape.
                        RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);
                        UserServices userServices = APIClient.getClient().create(UserServices.class);
                        userServices.uploadHastantaran(photo, description)
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        if(response.code()==200){
                                            // Only a 200 reply moves the chain on. Any other code
                                            // ends the save with a toast and leaves the screen in
                                            // update mode, so a retry reaches the same record.
                                            prepareToUploadSatbara(satbara_path,JPID);
                                        }else {
                                            progressDialog.dismiss();
                                            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        progressDialog.dismiss();
                                        Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                    if (rdbtn_qtwono.isChecked()) {
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                }else {
                    prepareToUploadSatbara(satbara_path,JPID);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //To upload Satbara
    private void prepareToUploadSatbara(String filePath, String JPID) {
        try {
            if(filePath==null){
                if(IsSatbaraUploadFlag==0){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया 7/12 अपलोड करा", Toast.LENGTH_SHORT).show();
                }else {
                    prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                }
            }else {
                if(IsSatbaraUploadFlag==0){
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    userServices.uploadSatbara(photo, description)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if(response.code()==200){
                                        prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                                    }else {
                                        progressDialog.dismiss();
                                        Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                }else {
                    prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //To upload jalashay Photo One
    private void prepareToUploadJalshayPhotoOne(String filePath, String JPID) {
        try {
            if(filePath==null){
                if(IsPhoto1UploadFlag==0){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया जलाशय फोटो १ अपलोड करा", Toast.LENGTH_SHORT).show();
                }else {
                    prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                }
            }else {
                if(IsPhoto1UploadFlag==0){
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    userServices.uploadJalashayPhotoOne(photo, description)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if(response.code()==200){
                                        prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                                    }else {
                                        progressDialog.dismiss();
                                        Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                }else {
                    prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //To upload jalashay Photo Two
    private void prepareToUploadJalashayPhotoTwo(String filePath, String JPID) {
        try {
            if(filePath==null){
                if(IsPhoto2UploadFlag==0){
                    progressDialog.dismiss();
                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, "कृपया जलाशय फोटो २ अपलोड करा", Toast.LENGTH_SHORT).show();
                }else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                    clearFeilds();
                    getJalashayPerticular();
                }
            }else {
                if(IsPhoto2UploadFlag==0){
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);
                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    userServices.uploadJalashayPhotoTwo(photo, description)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if(response.code()==200){
                                        progressDialog.dismiss();
                                        Toast.makeText(Activity_TJSarvekshanStepTwo.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                        // clearFeilds runs before the reload, so the form is empty
                                        // and in insert mode while the new list arrives.
                                        clearFeilds();
                                        getJalashayPerticular();
                                    }else {
                                        progressDialog.dismiss();
                                        Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_TJSarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                }else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                    clearFeilds();
                    getJalashayPerticular();
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_TJSarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the form after a completed save, back in insert mode. The upload flags go back to 0,
     * so the next row's files are asked for and uploaded. Type ids, dates, JP_Id, VillageId and
     * VastiId keep their values.
     */
    public void clearFeilds(){
        // Restoring the insert label makes the next submit insert a new record instead of updating
        // JP_Id.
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
        // clearCheck does not call OnButtonClicked, so isBusiness and isHastantaran keep their old
        // values. Validation then requires a button to be clicked, and that click sets them again.
        rdgrp_businessuse.clearCheck();
        lyt_isbussiness.setVisibility(View.GONE);
        edttxt_businesstype.setText("");
        edttxt_contractduration.setText("");
        edttxt_datefrom.setText("");
        edttxt_dateto.setText("");
        txtview_vyavsay.setText("");
        lyt_other.setVisibility(View.GONE);
        edttxt_other.setText("");
        rdgrp_quetwo.clearCheck();
        lyt_qtworeason.setVisibility(View.GONE);
        edttxt_qtworeason.setText("");
        lyt_hastantaran.setVisibility(View.GONE);
        edttxt_hastantaranno.setText("");
        edttxt_hastantarandate.setText("");
        txtview_hastantaranname.setText("");
        //null marks "no file chosen" for the upload steps
        hastantaran_path=null;
        txtview_satbaraname.setText("");
        satbara_path=null;
        txtview_photoonename.setText("");
        jalashayphotoone_path=null;
        txtview_phototwoname.setText("");
        jalashayphototwo_path=null;
        IsTransferredUploadFlag = IsSatbaraUploadFlag = IsPhoto1UploadFlag = IsPhoto2UploadFlag = 0;
    }

    /**
     * A static nested helper, so the online check needs only a Context.
     */
    public static class DetectConnection {
        /**
         * Looks up the Wi-Fi and mobile NetworkInfo and returns true when either is connected. No
         * other kind of network is counted.
         */
        public static boolean checkInternetConnection(Context context) {
            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            boolean ismobileDataAvailable = false;
            boolean iswifiDataAvailable = false;

            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Each NetworkInfo is read on its own. A type the device does not have gives null
            // info and counts as not connected, so a Wi-Fi-only device is online whenever its
            // Wi-Fi is.
            if (wifi != null) {
                iswifiDataAvailable = wifi.isConnected();
            }
            if (datac != null) {
                ismobileDataAvailable = datac.isConnected();
            }

            return iswifiDataAvailable || ismobileDataAvailable;
        }
    }

    /**
     * Shows the no-connection warning. Its button closes it, and being cancelable, Back closes it
     * too.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(Activity_TJSarvekshanStepTwo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        //size the dialog window to its content
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton btn_ok = dialog.findViewById(R.id.bt_close);
        //click listener
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The size is applied after show(), once the window exists with its content, so the
        // WRAP_CONTENT values take effect.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Parses day-month-year text with the device's default locale. SimpleDateFormat is lenient by
     * default, so out-of-range parts roll over instead of failing; day 32 of a month becomes a day
     * of the next month.
     */
    public static class FormattingDate {
        public static Date StringToDate(String dateText) throws ParseException {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            return formatter.parse(dateText);
        }
    }
}
