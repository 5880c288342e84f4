/*
 * Lets a user list, add, edit and delete the jalashay records that belong to the survey id passed
 * in the intent, and attach up to four files to each record. onCreate binds the form, loads the
 * shared picker lists once and fetches the survey's records into a list whose rows open, update or
 * delete a record. Submit validates the form, then inserts or updates according to the submit
 * caption. A successful save starts a chain of upload callbacks (transfer order, satbara, photo
 * one, photo two), and each step starts the next only after a 200 response. The upload flags, the
 * four picked paths, JP_Id and the id and date fields are shared state that the pickers, the
 * record loader, submit and clearFeilds all read and reset.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.JilhaVyavsthapak;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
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

/**
 * Keeps the whole form state in fields rather than in a model object. Loading a record goes
 * through getJalashayPerticualrById and resetting goes through clearFeilds, so a new field has to
 * be handled in both places, and in the insert and update calls, to stay consistent.
 */
public class Activity_JJUpdateJalashaySarvekshanStepTwo extends AppCompatActivity
{
    /**
     * The picker labels also hold the chosen value's display text, and Validation checks that text
     * rather than the ids. The name views show the file picked for each upload slot. The paha
     * views are tap targets shown only for files the server already holds for a loaded record.
     */
    TextView txtview_selectvillage,txtview_selectvasti,txtview_jalsatha,txtview_niyojan,txtview_vyavsay,txtview_searchtitle,
            txtview_satbaraname,txtview_photoonename,txtview_phototwoname,txtview_hastantaranpaha,txtview_satbarapaha,
            txtview_photoonepaha,txtview_phototwopaha,txtview_hastantaranname;
    /**
     * edtxt_search belongs to whichever picker dialog was opened last, because every picker method
     * rebinds it to its own inflated layout.
     */
    EditText edtxt_search,edttxt_hastantarandate;
    ListView listview;

    /**
     * One Calendar is shared by all three date pickers. Each picker writes the chosen day into it,
     * so the next dialog of any of the three opens at the date last picked in any of them.
     */
    final Calendar myCalendar= Calendar.getInstance();
    DatePickerDialog.OnDateSetListener to_date,from_date,hastantaran_date;
    /**
     * VillageId and VastiId stay 0 until a picker or a loaded record sets them. isBusiness and
     * isHastantaran are 1 or 0, set from the radio buttons or a loaded record. Each upload flag is
     * 1 when the loaded record already has that file on the server. MediaFlag, from 1 to 4,
     * records which upload slot the media chooser is serving.
     */
    int VillageId,VastiId,isBusiness,isHastantaran,IsSatbaraUploadFlag,IsPhoto1UploadFlag,IsPhoto2UploadFlag,
            IsTransferredUploadFlag,MediaFlag;
    Adapter_VillageList adapter_villageList;
    Adapter_VastiList adapter_vastiList;
    Adapter_Jalsatha adapter_jalsatha;
    Adapter_Management adapter_management;
    Adapter_VyavsayYantrana adapter_vyavsayYantrana;
    /**
     * alert is the most recently opened picker dialog. Item clicks cancel it, so it must be
     * reassigned before the click listener of that dialog can fire.
     */
    AlertDialog alert;
    /**
     * Shown when submit is tapped. It is dismissed where a submit ends: on a validation failure,
     * on a failed request or response code, on an exception, or at the last step of the upload
     * chain.
     */
    ProgressDialog progressDialog;

    SessionManager sessionManager;
    /**
     * The type ids are kept as strings and turned into numbers with Integer.parseInt only when a
     * request is built, so "0" is sent for any type never chosen. The three dates are sent as
     * 01-01-1900 when no date has been set. The four paths stay null until a file is picked, and a
     * null path makes its upload step skip ahead or stop.
     */
    String GPId, S_Id,JalsathaTypeId="0",ManagementTypeId="0",VyavsayYantranaTypeId="0",FromDate="01-01-1900",
            ToDate="01-01-1900",H_Date="01-01-1900",User_Id,hastantaran_path,satbara_path,jalashayphotoone_path,jalashayphototwo_path;

    LinearLayout lyt_otherniyojan,lyt_other,lyt_qtworeason,lyt_hastantaran,lyt_isbussiness,lyt_jalashayperticular;
    Button btn_save,btn_submit,btn_hastantaran,btn_satbara,btn_photoone,btn_phototwo;
    EditText edttxt_jalashayvgavachenav, edttxt_gmptsarveno, edttxt_irrigationcapacity, edttxt_jalashaynav, edttxt_businesstype,
            edttxt_contractduration, edttxt_datefrom, edttxt_dateto, edttxt_other,edttxt_qtworeason,edttxt_hastantaranno,
            edttxt_otherniyojan;
    RadioGroup rdgrp_businessuse,rdgrp_quetwo;
    RadioButton rdbtn_businessuseyes,rdbtn_businessuseno,rdbtn_qtwoyes,rdbtn_qtwono;
    /**
     * Holds the checked state of the radio button tapped most recently. OnButtonClicked acts on a
     * choice only while this is true.
     */
    boolean checked;

    //Jalashay Perticular
    private RecyclerView rv_jsperticular;
    private Adapter_JSPerticular adapter_jsPerticular;
    /**
     * The records from the last list fetch. The save button moves on only when this list has at
     * least one record, and a delete removes its row from this list in place.
     */
    List<Pojo_JalashayPerticular> pojo_jalashayPerticulars;

    /**
     * The id of the record being edited. It is 0 until a row is chosen or an insert returns a new
     * id, and update mode refuses to send a request while it is 0.
     */
    int JP_Id;

    //Media
    Bitmap bitmap;
    // The file of the app that the camera writes its full-size photo into, made as each capture
    // starts.
    String camera_path;
    /**
     * These are the two choices inside the media chooser dialog. They are rebound each time
     * SelectMedia_Dialog builds a new dialog.
     */
    LinearLayout layout_camera,layout_gallery;

    /**
     * Binds every view and listener, reads the user id and the two ids the screen needs, fills the
     * static picker lists when they are empty, and fetches the record list. The whole setup runs
     * inside one try block, so a failure at any step shows its message and leaves the views after
     * that point unbound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__j_j_update_jalashay_sarvekshan_step_two);

        try
        {
            //Session Manager Start(JilhaVyavasthapak Detail)
            sessionManager=new SessionManager(getApplicationContext());
            HashMap<String,String> JilhaVyavasthapak_Detail=sessionManager.getJVUserDetails();
            // The user id is read from the session map as a string and parsed only when a request
            // is sent. A missing entry is null here and makes that later parse throw, which is
            // caught and shown as a toast.
            User_Id =JilhaVyavasthapak_Detail.get("JilhaVyavasthapak_Id");

            // getExtras returns null when the intent carries no extras. b.getString then throws,
            // the outer catch shows the message, and the rest of onCreate is skipped.
            Bundle b = getIntent().getExtras();
            // S_Id scopes the record list and every insert or update, and GPId scopes the village
            // list. Both are parsed with Integer.parseInt at the call that uses them, so a missing
            // or non-numeric extra fails there and not here.
            S_Id = b.getString("SId_Flag");
            GPId = b.getString("GPId_Flag");

            //ProgressDialog
            progressDialog=new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
            // The message is set once here, and the same dialog instance is shown and dismissed
            // for every submit.
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            //TextView
            //जलाशयाचे गावाचे नाव स्पीनर निवडा
            txtview_selectvillage = findViewById(R.id.txtview_selectvillage);
            // Opens the village picker. The list is fetched from the server each time, for the
            // GPId passed in.
            txtview_selectvillage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getVillage();
                }
            });

            //TextView
            //जलाशयाचे वस्तीचे नाव स्पीनर निवडा
            txtview_selectvasti = findViewById(R.id.txtview_selectvasti);
            // Opens the vasti picker, which fetches by the VillageId current at that moment.
            // Before any village is chosen, that id is 0.
            txtview_selectvasti.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getVasti();
                }
            });

            //"जलसाठा प्रकार
            txtview_jalsatha = findViewById(R.id.txtview_jalsatha);
            // Opens the jalsatha type picker. Its items come from the static Data_Jalsatha list,
            // not from a request.
            txtview_jalsatha.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getJalsathaType();
                }
            });

            //Other Niyojan
            lyt_otherniyojan = findViewById(R.id.lyt_otherniyojan);
            edttxt_otherniyojan = findViewById(R.id.edttxt_otherniyojan);

            //नियोजन व व्यवस्थापन
            txtview_niyojan = findViewById(R.id.txtview_niyojan);
            // Opens the management picker. Choosing the item whose text matches the check in
            // getManagement also shows lyt_otherniyojan for a typed value.
            txtview_niyojan.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getManagement();
                }
            });

            //जलाशयाचे गावाचे नाव मराठी
            edttxt_jalashayvgavachenav = findViewById(R.id.edttxt_jalashayvgavachenav);

            //ग्राम सर्वे/गट क्रमांक
            edttxt_gmptsarveno = findViewById(R.id.edttxt_gmptsarveno);

            //सिंचन क्षमता (हेक्टरमध्ये)
            edttxt_irrigationcapacity = findViewById(R.id.edttxt_irrigationcapacity);

            // lyt_isbussiness holds the business detail fields. OnButtonClicked shows it only
            // while the business yes button is checked, and so does a loaded record with
            // isBusiness 1.
            lyt_isbussiness = findViewById(R.id.lyt_isbussiness);
            rdgrp_businessuse = findViewById(R.id.rdgrp_businessuse);
            rdbtn_businessuseyes = findViewById(R.id.rdbtn_businessuseyes);
            rdbtn_businessuseno = findViewById(R.id.rdbtn_businessuseno);

            // lyt_other holds the free-text field for the machinery type. It is visible only when
            // the chosen type's text equals the string checked in getVyavsayYantranaType.
            lyt_other = findViewById(R.id.lyt_other);

            //व्यवसाय करणारी यंत्रणा स्पीनर
            txtview_vyavsay = findViewById(R.id.txtview_vyavsay);
            // Opens the machinery type picker, which is filled from the static
            // Data_VyavsayYantrana list.
            txtview_vyavsay.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getVyavsayYantranaType();
                }
            });

            //जलाशयाचे नाव
            edttxt_jalashaynav = findViewById(R.id.edttxt_jalashaynav);

            //व्यवसायाचा प्रकार
            edttxt_businesstype = findViewById(R.id.edttxt_businesstype);

            //ठेक्या  चा कालावधी IMP
            edttxt_contractduration = findViewById(R.id.edttxt_contractduration);

            //FromDate
            edttxt_datefrom = findViewById(R.id.edttxt_datefrom);
            // Writes the picked year, month and day into the shared calendar before FromDateLabel
            // formats it. The label method reads the calendar, not these arguments, so this order
            // of steps is needed.
            from_date = new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DATE, dayOfMonth);
                    FromDateLabel();
                }
            };
            // Opens a date dialog that starts from the shared calendar's current values, so it
            // shows whatever date was last picked in any of the three date fields.
            edttxt_datefrom.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_JJUpdateJalashaySarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1,from_date,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                    );
                    dpDialog.show();
                    // The button colours are set after show() because an AlertDialog creates its
                    // buttons only when it is shown. Before that, getButton returns null.
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }

            });

            //ToDate
            edttxt_dateto = findViewById(R.id.edttxt_dateto);
            // Same as the from-date listener, but the result goes through ToDateLabel into ToDate.
            to_date = new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DATE, dayOfMonth);
                    ToDateLabel();
                }
            };
            // Opens the to-date dialog from the shared calendar, so it starts at the from-date if
            // that was the last date picked.
            edttxt_dateto.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_JJUpdateJalashaySarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1,to_date,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                    );
                    dpDialog.show();
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }

            });

            //इतर (नमूद करावे)
            edttxt_other = findViewById(R.id.edttxt_other);

            //हस्तांतरण आदेश क्रमांक
            edttxt_hastantaranno = findViewById(R.id.edttxt_hastantaranno);

            //हस्तांतरण आदेश दिनांक
            edttxt_hastantarandate = findViewById(R.id.edttxt_hastantarandate);
            // Stores the transfer order date through the shared calendar and HastantaranDateLabel,
            // which sets H_Date for insert and update.
            hastantaran_date = new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DATE, dayOfMonth);
                    HastantaranDateLabel();
                }
            };
            // Opens the transfer-order date dialog. It shares the calendar with the contract
            // dates.
            edttxt_hastantarandate.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_JJUpdateJalashaySarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1,hastantaran_date,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                    );
                    dpDialog.show();
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }

            });

            // These views belong to the transfer question. lyt_qtworeason is shown for the no
            // answer, and lyt_hastantaran for the yes answer.
            lyt_qtworeason = findViewById(R.id.lyt_qtworeason);
            lyt_hastantaran = findViewById(R.id.lyt_hastantaran);
            edttxt_qtworeason = findViewById(R.id.edttxt_qtworeason);
            rdgrp_quetwo = findViewById(R.id.rdgrp_quetwo);
            rdbtn_qtwoyes = findViewById(R.id.rdbtn_qtwoyes);
            rdbtn_qtwono = findViewById(R.id.rdbtn_qtwono);

            // The name views are filled by onActivityResult with the picked file's name.
            // Validation uses their text to decide whether a required file has been picked.
            txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
            txtview_satbaraname = findViewById(R.id.txtview_satbaraname);
            txtview_photoonename = findViewById(R.id.txtview_photoonename);
            txtview_phototwoname = findViewById(R.id.txtview_phototwoname);

            // The paha views start without a click listener. getJalashayPerticualrById shows them
            // and attaches a link only for files the loaded record already has on the server.
            txtview_hastantaranpaha = findViewById(R.id.txtview_hastantaranpaha);
            txtview_satbarapaha = findViewById(R.id.txtview_satbarapaha);
            txtview_photoonepaha = findViewById(R.id.txtview_photoonepaha);
            txtview_phototwopaha = findViewById(R.id.txtview_phototwopaha);

            btn_hastantaran = findViewById(R.id.btn_hastantaran);
            btn_satbara = findViewById(R.id.btn_satbara);
            btn_photoone = findViewById(R.id.btn_photoone);
            btn_phototwo = findViewById(R.id.btn_phototwo);

            // MediaFlag is set before the chooser opens, because the chooser's camera and gallery
            // handlers read it to choose the request code. Slot 1 is the transfer order, 2 the
            // satbara, 3 photo one and 4 photo two.
            btn_hastantaran.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MediaFlag=1;
                    SelectMedia_Dialog();
                }
            });

            // Slot 2 sends camera results to request code 14 and gallery picks to code 20, and
            // both are stored in satbara_path.
            btn_satbara.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MediaFlag=2;
                    SelectMedia_Dialog();
                }
            });

            // Slot 3 uses request codes 15 and 21, and both are stored in jalashayphotoone_path.
            btn_photoone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MediaFlag=3;
                    SelectMedia_Dialog();
                }
            });

            // Slot 4 uses request codes 16 and 22, and both are stored in jalashayphototwo_path.
            btn_phototwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MediaFlag=4;
                    SelectMedia_Dialog();
                }
            });

            // This section is shown or hidden by getJalashayPerticular, depending on whether the
            // survey has any records.
            lyt_jalashayperticular = findViewById(R.id.lyt_jalashayperticular);

            try
            {
                //call Jalsatha title
                if (Data_Jalsatha.Pojo_Jalsathas.isEmpty())
                {
                    Data_Jalsatha.Jalsatha_Titles();
                }

                //call Management title
                if (Data_Management.Pojo_Managements.isEmpty())
                {
                    Data_Management.Management_Titles();
                }

                //call Vyavsay Yantrana title
                if (Data_VyavsayYantrana.Pojo_VyavsayYantranas.isEmpty())
                {
                    Data_VyavsayYantrana.VyavsayYantrana_Titles();
                }

            }
            catch (Exception e)
            {
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            txtview_hastantaranname=findViewById(R.id.txtview_hastantaranname);

            btn_submit = findViewById(R.id.btn_submit);
            // Handles both insert and update. The caption check picks the path, and Validation
            // runs before either path.
            btn_submit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The progress dialog is shown before validation, so a failing check has to
                    // dismiss it, and each check in Validation does so before it returns false.
                    progressDialog.show();
                    if (!Validation())
                    {
                    }
                    else
                    {
                        // The submit caption doubles as the mode flag. It switches to the update
                        // caption when a listed record is chosen, and back to the insert caption
                        // when the form is cleared once the record and its files are saved.
                        if(btn_submit.getText().toString().equals("माहिती अद्ययावत करा"))
                        {
                            // Update mode without a record id can happen only if the caption was
                            // switched without a row being chosen. The dialog is dismissed and a
                            // retry message is shown instead of sending id 0.
                            if(JP_Id!=0)
                            {
                                updateJalashaySarvekshanPerticular(JP_Id);
                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "पुन्हा प्रयत्न करा", Toast.LENGTH_SHORT).show();

                            }
                        }
                        else
                        {
                            // Call API
                            insertJalashaySarvekshanPerticular();
                        }
                    }
                }
            });

            btn_save = findViewById(R.id.btn_save);
            // Leaves this screen for Activity_JJalashaySarvekshan, but only when the survey
            // already has at least one saved record. With none, the tap does nothing.
            btn_save.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(pojo_jalashayPerticulars != null && !pojo_jalashayPerticulars.isEmpty())
                    {
                        Intent intent = new Intent(Activity_JJUpdateJalashaySarvekshanStepTwo.this, Activity_JJalashaySarvekshan.class);
                        // NEW_TASK together with CLEAR_TASK clears the current task, so back from
                        // the next screen does not return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            });

            // The first fetch of the record list runs last, after every view it touches, such as
            // lyt_jalashayperticular and btn_submit, has been bound.
            getJalashayPerticular();

        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //onclick radiogroup
    public void  OnButtonClicked(View view)
    {
        // Handles taps on the four answer buttons, chosen by view id. Each answer updates the flag
        // that insert and update send, shows or hides the matching section, and clears the fields
        // of the hidden section.
        try
        {
            // Is the current radiobutton now checked?
            checked = ((RadioButton) view).isChecked();

            // Check which radiobutton was pressed
            switch (view.getId())
            {
                case R.id.rdbtn_businessuseyes:

                    if (checked) {
                        // isBusiness 1 is what insert and update send, and it makes Validation
                        // require the business detail fields.
                        isBusiness=1;
                        lyt_isbussiness.setVisibility(View.VISIBLE);
                    }

                    break;

                case R.id.rdbtn_businessuseno:

                    if (checked) {
                        // Clearing these fields and resetting FromDate, ToDate and
                        // VyavsayYantranaTypeId to their defaults means a record switched to no is
                        // sent with 01-01-1900 and type "0", and not with values entered earlier.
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

                case R.id.rdbtn_qtwoyes:

                    if (checked) {
                        // A yes answer hides and clears the not-transferred reason, so the reason
                        // string is sent empty for this record.
                        isHastantaran=1;
                        lyt_qtworeason.setVisibility(View.GONE);
                        edttxt_qtworeason.setText("");
                        lyt_hastantaran.setVisibility(View.VISIBLE);
                    }

                    break;

                case R.id.rdbtn_qtwono:
                    if (checked) {
                        // A no answer resets H_Date to 01-01-1900 and clears the date field. The
                        // order number field is left with its text, and insert and update send
                        // that text whenever it is not empty.
                        isHastantaran=0;
                        lyt_qtworeason.setVisibility(View.VISIBLE);
                        lyt_hastantaran.setVisibility(View.GONE);
                        edttxt_hastantarandate.setText("");
                        H_Date="01-01-1900";
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    //FromDateLabel
    private void FromDateLabel()
    {
        // Shows the picked date as dd-MM-yyyy using Locale.US, then stores it in FromDate as
        // MM-dd-yyyy, also in Locale.US digits, the form that insert and update send. For example,
        // day 5 of month 3 shows 05-03-yyyy and stores 03-05-yyyy. If parsing fails, FromDate
        // keeps its old value, which starts as 01-01-1900.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_datefrom.setText(sdf.format(myCalendar.getTime()));
        try
        {
            // StringToDate parses with dd-MM-yyyy, the same pattern used just above for display.
            // The two patterns have to stay equal, or the parse throws and FromDate keeps its old
            // value.
            Date From_Date = FormattingDate.StringToDate(edttxt_datefrom.getText().toString().replace(" ", ""));
            final String Datform = "MM-dd-yyyy";
            FromDate = (new SimpleDateFormat(Datform, Locale.US)).format(From_Date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    //ToDateLabel
    private void ToDateLabel()
    {
        // Same two steps as FromDateLabel: show the date as dd-MM-yyyy, then store it as
        // MM-dd-yyyy. Here the result goes into ToDate and the field edttxt_dateto.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_dateto.setText(sdf.format(myCalendar.getTime()));
        try
        {
            // If the parse fails, ToDate keeps its previous value, which is 01-01-1900 until a
            // date has been stored.
            Date To_Date = FormattingDate.StringToDate(edttxt_dateto.getText().toString().replace(" ", ""));
            final String Datform = "MM-dd-yyyy";
            ToDate = (new SimpleDateFormat(Datform, Locale.US)).format(To_Date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    //Hastantaran DateLabel
    private void HastantaranDateLabel()
    {
        // Same conversion as FromDateLabel, for the transfer order date. Day 9 of month 12 shows
        // 09-12-yyyy and stores H_Date as 12-09-yyyy.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_hastantarandate.setText(sdf.format(myCalendar.getTime()));
        try
        {
            Date Hastantaran_Date = FormattingDate.StringToDate(edttxt_hastantarandate.getText().toString().replace(" ", ""));
            final String Datform = "MM-dd-yyyy";
            H_Date = (new SimpleDateFormat(Datform, Locale.US)).format(Hastantaran_Date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

        //Call API of Village List
    public void getVillage()
    {
        // The dialog is built and shown before the request is sent, so it opens with an empty
        // list. If the request fails, it stays empty and only a toast reports the failure.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_JJUpdateJalashaySarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        // These shared fields are rebound to this dialog's views. The response callback below uses
        // them, so it fills whichever picker dialog was opened most recently.
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--गावाचे नाव निवडा--");

        alert.show();

        try
        {
            //create reference
            UserServices userService = APIClient.getClient().create(UserServices.class);

            // GPId is parsed here. A null or non-numeric value throws NumberFormatException, which
            // the catch below turns into a toast while the empty dialog stays open.
            Call call = userService.get_Village(Integer.parseInt(GPId));

            // The raw Callback type means response.body() is cast by hand to the list type below.
            call.enqueue(new Callback()
            {
                @Override
                public void onResponse(Call call, Response response)
                {
                    List<Pojo_Village> spinnerModels = (List<Pojo_Village>) response.body();
                    adapter_villageList = new Adapter_VillageList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_villageList);

                    // The search watcher is attached only when the response arrives, so text typed
                    // before then does not filter the list until the next change.
                    edtxt_search.addTextChangedListener(new TextWatcher()
                    {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count)
                        {
                            // Each change re-runs the adapter's filter with the full current text
                            // of the search field.
                            adapter_villageList.getFilter().filter(s);
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    listview.setOnItemClickListener (new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
                        {
                            // Reads the tapped village through the AdapterView, which asks the
                            // adapter for the item at the tapped position.
                            Pojo_Village pojo_village = (Pojo_Village) adapterView.getItemAtPosition(position);

                            txtview_selectvillage.setText(pojo_village.getVillageName());
                            VillageId = pojo_village.getVillageId();

                            alert.cancel();

                            // Clearing the vasti label makes Validation reject the form until a
                            // vasti of the new village is picked.
                            txtview_selectvasti.setText("");
                        }
                    });

                }

                @Override
                public void onFailure(Call call, Throwable t)
                {
                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Call API of Vasti List
    public void getVasti()
    {
        // Same flow as getVillage, but the list is requested for the current VillageId, and
        // choosing an item sets VastiId.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_JJUpdateJalashaySarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();

        txtview_searchtitle.setText("--वस्तीचे नाव निवडा--");

        alert.show();

        try
        {
            //create reference
            UserServices userService = APIClient.getClient().create(UserServices.class);

            // VillageId is 0 when no village has been chosen, and 0 is sent as it is.
            Call call = userService.getVasti(VillageId);

            call.enqueue(new Callback()
            {
                @Override
                public void onResponse(Call call, Response response)
                {
                    List<Pojo_Vasti> spinnerModels = (List<Pojo_Vasti>) response.body();
                    adapter_vastiList = new Adapter_VastiList(spinnerModels, getApplicationContext());
                    listview.setAdapter(adapter_vastiList);

                    edtxt_search.addTextChangedListener(new TextWatcher()
                    {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count)
                        {
                            adapter_vastiList.getFilter().filter(s);
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    listview.setOnItemClickListener (new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
                        {
                            Pojo_Vasti pojo_vasti = (Pojo_Vasti) adapterView.getItemAtPosition(position);

                            txtview_selectvasti.setText(pojo_vasti.getVastiName());
                            // VastiId is sent by insert and update. Validation checks only the
                            // label text, which is set together with this id.
                            VastiId = pojo_vasti.getVastiId();

                            alert.cancel();
                        }
                    });

                }

                @Override
                public void onFailure(Call call, Throwable t)
                {
                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Select Jalsatha Type
    public void getJalsathaType()
    {
        // Builds the same search dialog as the other pickers, but fills it from the static
        // Data_Jalsatha list, so no connection is needed.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_JJUpdateJalashaySarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();

        alert.show();

        try
        {
            // The adapter receives the shared static list itself. Its filter decides what the list
            // view shows.
            adapter_jalsatha=new Adapter_Jalsatha(Data_Jalsatha.Pojo_Jalsathas,Activity_JJUpdateJalashaySarvekshanStepTwo.this);
            listview.setAdapter(adapter_jalsatha);

            listview.setOnItemClickListener (new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
                {
                    Pojo_Jalsatha pojo_jalsatha = (Pojo_Jalsatha) adapterView.getItemAtPosition(position);

                    txtview_jalsatha.setText(pojo_jalsatha.getJalsatha_Type());
                    // The id is kept as a string and turned into a number only when insert or
                    // update runs.
                    JalsathaTypeId=pojo_jalsatha.getJalsatha_TypeId();

                    alert.cancel();
                }
            });

            edtxt_search.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after){ }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    adapter_jalsatha.getFilter().filter(s);
                }
                @Override
                public void afterTextChanged(Editable s){}
            });

        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Select Management Type
    public void getManagement()
    {
        // Management picker, filled from Data_Management. The listener also toggles the other-text
        // section.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_JJUpdateJalashaySarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();

        alert.show();

        try
        {
            adapter_management=new Adapter_Management(Data_Management.Pojo_Managements,Activity_JJUpdateJalashaySarvekshanStepTwo.this);
            listview.setAdapter(adapter_management);

            listview.setOnItemClickListener (new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
                {
                    Pojo_Management pojo_management = (Pojo_Management) adapterView.getItemAtPosition(position);

                    txtview_niyojan.setText(pojo_management.getManagement_Type());
                    // ManagementTypeId is stored as a string for the later Integer.parseInt in
                    // insert and update.
                    ManagementTypeId=pojo_management.getManagement_TypeId();

                    alert.cancel();

                    // The comparison uses the label text just set, not the id. Only an exact match
                    // with this string shows the typed-value field.
                    if(txtview_niyojan.getText().toString().equals("इतर"))
                    {
                        lyt_otherniyojan.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        lyt_otherniyojan.setVisibility(View.GONE);
                        // Clearing the text when another option is chosen keeps a value typed
                        // earlier from being sent with the new type.
                        edttxt_otherniyojan.setText("");
                    }
                }
            });

            edtxt_search.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after){ }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    adapter_management.getFilter().filter(s);
                }
                @Override
                public void afterTextChanged(Editable s){}
            });

        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Select Vyavsay Yantrana type
    public void getVyavsayYantranaType()
    {
        // Machinery type picker, filled from Data_VyavsayYantrana. It matters only while business
        // use is answered yes.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_JJUpdateJalashaySarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);

        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();

        alert.show();

        try
        {
            adapter_vyavsayYantrana=new Adapter_VyavsayYantrana(Data_VyavsayYantrana.Pojo_VyavsayYantranas,Activity_JJUpdateJalashaySarvekshanStepTwo.this);
            listview.setAdapter(adapter_vyavsayYantrana);

            listview.setOnItemClickListener (new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
                {
                    Pojo_VyavsayYantrana pojo_vyavsayYantrana = (Pojo_VyavsayYantrana) adapterView.getItemAtPosition(position);

                    txtview_vyavsay.setText(pojo_vyavsayYantrana.getVyavsayYantrana_Type());
                    VyavsayYantranaTypeId=pojo_vyavsayYantrana.getVyavsayYantrana_TypeId();

                    alert.cancel();

                    // As in getManagement, the free-text section depends on an exact text match
                    // with the chosen label.
                    if(txtview_vyavsay.getText().toString().equals("इतर (नमूद करावे)"))
                    {
                        lyt_other.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        lyt_other.setVisibility(View.GONE);
                        // Clearing edttxt_other stops insert and update from sending text that
                        // belongs to an earlier choice.
                        edttxt_other.setText("");
                    }
                }
            });

            edtxt_search.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after){ }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    adapter_vyavsayYantrana.getFilter().filter(s);
                }
                @Override
                public void afterTextChanged(Editable s){}
            });

        }
        catch (Exception e)
        {
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the checks in screen order and stops at the first one that fails. That check dismisses
     * the progress dialog, shows its toast and returns false. Sections that depend on an answer
     * are checked only for the answer selected, and a required file is checked only while its
     * upload flag is 0.
     */
    public boolean Validation()
    {
        // A picker label is empty until an item is chosen or a record is loaded, so an empty label
        // means no village was chosen.
        if(txtview_selectvillage.getText().toString().trim().isEmpty()||
                txtview_selectvillage.getText().toString().trim().equals("") )
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया गावाचे नाव निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(txtview_selectvasti.getText().toString().trim().isEmpty() ||
                txtview_selectvasti.getText().toString().trim().equals(""))
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया वस्तीचे नाव निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(edttxt_jalashayvgavachenav.getText().toString().trim().isEmpty() ||
                edttxt_jalashayvgavachenav.getText().toString().trim().equals(""))
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया लघुजलाशयाचे नाव भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(edttxt_gmptsarveno.getText().toString().trim().isEmpty() ||
                edttxt_gmptsarveno.getText().toString().trim().equals(""))
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया गावाचा सर्वे/गट क्रमांक भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(edttxt_irrigationcapacity.getText().toString().isEmpty() ||
                edttxt_irrigationcapacity.getText().toString().equals(""))
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया सिंचन क्षमता (हेक्टरमध्ये) भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(txtview_jalsatha.getText().toString().trim().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया जलसाठा कालावधी निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(txtview_niyojan.getText().toString().trim().isEmpty())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The typed management value is required only when the chosen label equals this string,
        // the same one getManagement uses to show the field.
        if(txtview_niyojan.getText().toString().equals("इतर"))
        {
            if(edttxt_otherniyojan.getText().toString().trim().isEmpty()
                    || edttxt_otherniyojan.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // One of the two business buttons has to be checked. A cleared radio group fails here.
        if(!rdbtn_businessuseyes.isChecked() && !rdbtn_businessuseno.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया व्यावसायिक उपयोग केला जातो का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The business detail checks run only for a yes answer. For no, OnButtonClicked has
        // already cleared these fields.
        if(rdbtn_businessuseyes.isChecked())
        {

            if(edttxt_businesstype.getText().toString().trim().isEmpty() ||
                    edttxt_businesstype.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया व्यवसायाचा प्रकार भरा", Toast.LENGTH_SHORT).show();
                return false;
            }

                // Only the displayed date text is checked. FromDate itself is set by FromDateLabel
                // or by loading a record.
                if(edttxt_datefrom.getText().toString().trim().isEmpty() ||
                        edttxt_datefrom.getText().toString().trim().equals(""))
                    {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया ठेक्याचा कालावधी भरा", Toast.LENGTH_SHORT).show();
                    return false;
                    }

                if(edttxt_dateto.getText().toString().trim().isEmpty() ||
                        edttxt_dateto.getText().toString().trim().equals(""))
                    {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया ठेक्याचा कालावधी भरा", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if(txtview_vyavsay.getText().toString().trim().isEmpty())
                    {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया व्यवसाय करणारी यंत्रणा निवडा", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                if(txtview_vyavsay.getText().equals("इतर (नमूद करावे)"))
                    {
                    if(edttxt_other.getText().toString().trim().isEmpty() ||
                            edttxt_other.getText().toString().trim().equals(""))
                    {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

        }

        // The transfer question has to be answered before its dependent fields are checked.
        if(!rdbtn_qtwoyes.isChecked() && !rdbtn_qtwono.isChecked())
        {
            progressDialog.dismiss();
            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया लघु जलाशयांचे नियोजन व व्यवस्थापन ग्रामपंचायतीकडे हस्तांतरण करण्यात आले आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A yes answer requires both the order number and the order date. The order file is not
        // checked here.
        if(rdbtn_qtwoyes.isChecked())
        {
            if(edttxt_hastantaranno.getText().toString().trim().isEmpty() ||
                    edttxt_hastantaranno.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश क्रमांक भरा", Toast.LENGTH_SHORT).show();
                return false;
            }

            if(edttxt_hastantarandate.getText().toString().trim().isEmpty() ||
                    edttxt_hastantarandate.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश दिनांक भरा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // A no answer requires the reason text, which insert and update send in place of the order
        // details.
        if(rdbtn_qtwono.isChecked())
        {
            if(edttxt_qtworeason.getText().toString().trim().isEmpty() ||
                    edttxt_qtworeason.getText().toString().trim().equals(""))
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कारणे नमूद करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        //check file is uploaded or not

        if(IsSatbaraUploadFlag==0)
        {
            // A 7/12 file name on screen is required only while the flag is 0. The upload flags
            // are set by getJalashayPerticualrById, and clearFeilds puts them back to 0.
            if (txtview_satbaraname.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(this, "कृपया ७/१२ उतारा अपलोड करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Like the satbara check above, photo one needs a picked file name only while the server
        // has no photo one for this record.
        if(IsPhoto1UploadFlag==0)
        {
            if (txtview_photoonename.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया फोटो अपलोड करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Photo two follows the same rule, using IsPhoto2UploadFlag.
        if(IsPhoto2UploadFlag==0)
        {
            if (txtview_phototwoname.getText().toString().trim().isEmpty())
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "कृपया फोटो अपलोड करा", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;

    }

    /**
     * Sends a new record when the connection check and a second validation both pass. On a 200
     * response it keeps the returned id, switches to update mode and starts the upload chain.
     * Without a connection it dismisses the progress dialog and shows the warning dialog.
     */
    public void insertJalashaySarvekshanPerticular()
    {
        //check internet connection
        if(!DetectConnection.checkInternetConnection(Activity_JJUpdateJalashaySarvekshanStepTwo.this))
        {
            progressDialog.dismiss();
            //call method
            showCustomDialog();
        }
        else
        {
            if (!Validation())
            {
            }
            else
            {
                try
                {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    // The argument order has to match UserServices.Insert_JalashayParticularInfo.
                    // The three dates go out as MM-dd-yyyy strings, or as 01-01-1900 when unset.
                    // S_Id, the type ids and User_Id are parsed here, so a bad value throws into
                    // the catch below.
                    Call call = userServices.Insert_JalashayParticularInfo
                            (Integer.parseInt(S_Id), edttxt_jalashayvgavachenav.getText().toString().trim(), VillageId, VastiId,
                                    edttxt_gmptsarveno.getText().toString().trim(),
                                    Double.parseDouble(edttxt_irrigationcapacity.getText().toString().trim()), Integer.parseInt(JalsathaTypeId),
                                    Integer.parseInt(ManagementTypeId), (edttxt_otherniyojan.getText().toString().trim().isEmpty())?"":edttxt_otherniyojan.getText().toString().trim(),
                                    isBusiness, (edttxt_businesstype.getText().toString().trim().isEmpty())?"":edttxt_businesstype.getText().toString().trim(),
                                    FromDate, ToDate, Integer.parseInt(VyavsayYantranaTypeId), (edttxt_other.getText().toString().trim().isEmpty())?"":edttxt_other.getText().toString().trim(),
                                    isHastantaran, (edttxt_qtworeason.getText().toString().trim().isEmpty())?"":edttxt_qtworeason.getText().toString().trim(),
                                    (edttxt_hastantaranno.getText().toString().trim().isEmpty())?"":edttxt_hastantaranno.getText().toString().trim(), H_Date, Integer.parseInt(User_Id));

                    call.enqueue(new Callback()
                    {
                        @Override
                        public void onResponse(Call call, Response response)
                        {
                            // Only status 200 counts as success. Any other code is shown as a
                            // number in a toast.
                            if(response.code()==200)
                            {
                                // The body is turned into text with String.valueOf and parsed as
                                // the new record id. For example, a body of 42 becomes "42" and
                                // then JP_Id 42. The same text is passed to each upload step.
                                String JP_Id= String.valueOf(response.body());
                                // Until its uploads are done the form edits the new record, so a
                                // submit after a failed upload updates it rather than inserting it
                                // again.
                                Activity_JJUpdateJalashaySarvekshanStepTwo.this.JP_Id=Integer.parseInt(JP_Id);
                                btn_submit.setText("माहिती अद्ययावत करा");

                                // The chain starts with the transfer order step, which decides
                                // from the path and the radio buttons whether to upload or move on
                                // to the satbara step.
                                prepareToUploadHastantaran(hastantaran_path,JP_Id);
                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Call call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                catch (Exception e)
                {
                    // A failure while building the request, such as a failed number parse, ends
                    // the submit here with the exception message.
                    progressDialog.dismiss();
                    Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    /**
     * Fetches every record for S_Id and shows it in rv_jsperticular. It runs at startup and again
     * after each completed save. Without a connection it shows the warning dialog and leaves the
     * list as it was.
     */
    public void getJalashayPerticular()
    {
        //check internet connection
        if(!DetectConnection.checkInternetConnection(Activity_JJUpdateJalashaySarvekshanStepTwo.this))
        {
            //call method
            showCustomDialog();
        }
        else
        {
            // The RecyclerView is set up again on every call. Nested scrolling is turned off, so
            // the list scrolls with the surrounding layout.
            rv_jsperticular=findViewById(R.id.rv_jsperticular);
            rv_jsperticular.setLayoutManager(new LinearLayoutManager(Activity_JJUpdateJalashaySarvekshanStepTwo.this));
            rv_jsperticular.setHasFixedSize(true);
            rv_jsperticular.setNestedScrollingEnabled(false);

            try
            {
                UserServices userServices = APIClient.getClient().create(UserServices.class);

                // S_Id is parsed here, so a missing extra throws into the catch below before any
                // request is sent.
                Call call = userServices.getJalashayPerticular(Integer.parseInt(S_Id));

                call.enqueue(new Callback()
                {
                    @Override
                    public void onResponse(Call call, Response response)
                    {
                        // The response replaces the shared list that the save button and the
                        // delete handler use.
                        pojo_jalashayPerticulars = (List<Pojo_JalashayPerticular>) response.body();

                        // With no records the section is hidden, and the save button then does
                        // nothing when tapped.
                        if(pojo_jalashayPerticulars==null || pojo_jalashayPerticulars.isEmpty())
                        {
                            lyt_jalashayperticular.setVisibility(View.GONE);
                        }
                        else
                        {
                            lyt_jalashayperticular.setVisibility(View.VISIBLE);

                            pojo_jalashayPerticulars=(List<Pojo_JalashayPerticular>)response.body();
                            //set the detailes to adapter list
                            adapter_jsPerticular=new Adapter_JSPerticular(getApplicationContext(),pojo_jalashayPerticulars);
                            rv_jsperticular.setAdapter(adapter_jsPerticular);

                            //item click
                            adapter_jsPerticular.setOnItemClickListener(new Adapter_JSPerticular.OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position)
                                {
                                    btn_submit.setText("माहिती अद्ययावत करा");
                                    JP_Id=pojo_jalashayPerticular.getJP_Id();

                                    getJalashayPerticualrById(JP_Id);
                                }

                                @Override
                                public void onDeleteItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position)
                                {
                                    // The row leaves the list before the server answers. The
                                    // delete call then sends this row's id, kept apart from
                                    // JP_Id, which a record open for editing still needs.
                                    int deletedId=pojo_jalashayPerticular.getJP_Id();

                                    // The row is removed from the list and the adapter is told
                                    // about the removal and the shifted positions before the
                                    // server request is sent.
                                    pojo_jalashayPerticulars.remove(position);
                                    adapter_jsPerticular.notifyItemRemoved(position);
                                    adapter_jsPerticular.notifyItemRangeChanged(position,pojo_jalashayPerticulars.size());

                                    // On a failed delete, the row stays removed on screen until
                                    // the next fetch shows what the server holds.
                                    deleteJalashayPerticular(deletedId);
                                }

                                @Override
                                public void onUpdateItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position)
                                {
                                    btn_submit.setText("माहिती अद्ययावत करा");
                                    JP_Id=pojo_jalashayPerticular.getJP_Id();

                                    getJalashayPerticualrById(JP_Id);
                                }
                            });
                        }

                    }
                    @Override
                    public void onFailure(Call call, Throwable t)
                    {
                        // A failed fetch keeps whatever list was shown before and reports the
                        // error.
                        progressDialog.dismiss();
                        Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
            catch (Exception e)
            {
                progressDialog.dismiss();
                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Loads one record by id and copies it into the form. It sets the ids, the two answers with
     * their sections, the stored dates and the four upload flags, and it shows a view link for
     * each file the server already has. The typed Callback gives the body as
     * Pojo_JalashayPerticular without a cast.
     */
    public void getJalashayPerticualrById(int JPId)
    {
        try
        {
            UserServices service= APIClient.getClient().create(UserServices.class);

            Call<Pojo_JalashayPerticular> call=service.getJPByJPId(JPId);

            call.enqueue(new Callback<Pojo_JalashayPerticular>()
            {
                @Override
                public void onResponse(Call<Pojo_JalashayPerticular> call, retrofit2.Response<Pojo_JalashayPerticular> response)
                {
                    // A null body leaves the form as it was. The caption and JP_Id set by the row
                    // tap remain.
                    if(response.body()==null)
                    {
                        progressDialog.dismiss();
                    }
                    else
                    {
                        progressDialog.dismiss();

                        VillageId=response.body().getVillageId();
                        String VillageName=response.body().getVillageName();

                        VastiId=response.body().getVastiId();
                        String VastiName=response.body().getVastiName();

                        String JalashayName=response.body().getJalashayName();
                        String SurveyNumber=response.body().getVillageSurveyNo();
                        double SinchanKshamata=response.body().getSinchanCapacity();
                        // The numeric type ids are stored as strings, to match the fields the
                        // pickers fill and the Integer.parseInt calls in update.
                        JalsathaTypeId=String.valueOf(response.body().getJalsathaDuration());
                        String JalsathaType=response.body().getJalsathaDurationText();
                        ManagementTypeId=String.valueOf(response.body().getNiyojanLevel());
                        String ManagementType=response.body().getNiyojanLevelText();
                        String ManagementTypeOther=response.body().getNiyojanByOther();
                        isBusiness=response.body().getIsBusinessUse();
                        String BusinessType=response.body().getBusinessType();

                        String D_From=response.body().getValidFrom();
                        // The server sends dates as day/month/year. Splitting on "/" gives day,
                        // month and year in that order, and FromDate is rebuilt as MM-dd-yyyy. For
                        // example, 05/03/yyyy becomes 03-05-yyyy. An empty date leaves FromDate
                        // unchanged.
                        if(!D_From.isEmpty())
                        {
                            String[] separated = D_From.split("/");
                            String YearofDate=separated[2].trim();
                            String MonthofDate=separated[1].trim();
                            String DayofDate=separated[0].trim();

                            FromDate=MonthofDate+"-"+DayofDate+"-"+YearofDate;
                        }

                        // Same conversion for the to-date. The text shown in edttxt_dateto keeps
                        // the slash form from the server.
                        String D_To=response.body().getValidTo();
                        if(!D_To.isEmpty())
                        {
                            String[] separatedone = D_To.split("/");
                            String YearofDateone=separatedone[2].trim();
                            String MonthofDateone=separatedone[1].trim();
                            String DayofDateone=separatedone[0].trim();

                            ToDate=MonthofDateone+"-"+DayofDateone+"-"+YearofDateone;

                        }

                        VyavsayYantranaTypeId=String.valueOf(response.body().getBusinessYantrana());
                        String VyavasayYantranaType=response.body().getBusinessYantranaText();
                        String VyavsayYantranaTypeOther=response.body().getBusinessYantranaOther();
                        isHastantaran=response.body().getIsTransferred();
                        String NotTransferReason=response.body().getTransferReason();
                        String HastantaranNo=response.body().getTransferAdeshKramank();

                        // Same conversion for the transfer order date, which is stored in H_Date.
                        String HastantaranDate=response.body().getTransferAdeshDate();
                        if(!HastantaranDate.isEmpty())
                        {
                            String[] separatedtwo = HastantaranDate.split("/");
                            String YearofDatetwo=separatedtwo[2].trim();
                            String MonthofDatetwo=separatedtwo[1].trim();
                            String DayofDatetwo=separatedtwo[0].trim();

                            H_Date=MonthofDatetwo+"-"+DayofDatetwo+"-"+YearofDatetwo;
                        }

                        //Set the values
                        txtview_selectvillage.setText(VillageName);
                        txtview_selectvasti.setText(VastiName);
                        edttxt_jalashayvgavachenav.setText(JalashayName);
                        edttxt_gmptsarveno.setText(SurveyNumber);
                        // Shows two decimals with a dot in every locale, e.g. 12.5 becomes 12.50.
                        // Submit parses this text back with Double.parseDouble.
                        edttxt_irrigationcapacity.setText(String.format(Locale.US, "%.2f", SinchanKshamata));
                        txtview_jalsatha.setText(JalsathaType);
                        txtview_niyojan.setText(ManagementType);

                        // Uses the same exact-text check as the picker to decide whether the
                        // loaded other-management text is shown.
                        if(txtview_niyojan.getText().toString().equals("इतर"))
                        {
                            lyt_otherniyojan.setVisibility(View.VISIBLE);
                            edttxt_otherniyojan.setText(ManagementTypeOther);
                        }
                        else
                        {
                            lyt_otherniyojan.setVisibility(View.GONE);
                            edttxt_otherniyojan.setText("");
                        }

                        // The radio buttons and layout are set directly here. The fields are
                        // filled the same way a tap on yes and manual entry would leave them.
                        if(isBusiness==1)
                        {
                            rdbtn_businessuseyes.setChecked(true);
                            rdbtn_businessuseno.setChecked(false);
                            lyt_isbussiness.setVisibility(View.VISIBLE);
                            edttxt_businesstype.setText(BusinessType);
                            edttxt_contractduration.setText("");
                            // The date fields show the server's slash form. FromDate and ToDate
                            // already hold the MM-dd-yyyy form that update sends.
                            edttxt_datefrom.setText(D_From);
                            edttxt_dateto.setText(D_To);
                            txtview_vyavsay.setText(VyavasayYantranaType);

                            if(txtview_vyavsay.getText().toString().equals("इतर (नमूद करावे)"))
                            {
                                lyt_other.setVisibility(View.VISIBLE);
                                edttxt_other.setText(VyavsayYantranaTypeOther);
                            }
                            else
                            {
                                lyt_other.setVisibility(View.GONE);
                                edttxt_other.setText("");
                            }
                        }
                        // For no, the business section is cleared as in OnButtonClicked. FromDate,
                        // ToDate and the machinery type id keep the values set above from the
                        // record.
                        if(isBusiness==0)
                        {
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

                        // A yes answer hides the reason and shows the order number and date as the
                        // server gave them, the date in its slash form.
                        if (isHastantaran == 1)
                        {
                            rdbtn_qtwoyes.setChecked(true);
                            rdbtn_qtwono.setChecked(false);

                            lyt_qtworeason.setVisibility(View.GONE);
                            edttxt_qtworeason.setText("");
                            lyt_hastantaran.setVisibility(View.VISIBLE);
                            edttxt_hastantaranno.setText(HastantaranNo);
                            edttxt_hastantarandate.setText(HastantaranDate);
                        }

                        // A no answer shows the reason and clears the order fields and the order
                        // file name.
                        if(isHastantaran==0)
                        {
                            rdbtn_qtwoyes.setChecked(false);
                            rdbtn_qtwono.setChecked(true);

                            lyt_qtworeason.setVisibility(View.VISIBLE);
                            edttxt_qtworeason.setText(NotTransferReason);
                            lyt_hastantaran.setVisibility(View.GONE);
                            edttxt_hastantaranno.setText("");
                            edttxt_hastantarandate.setText("");
                            txtview_hastantaranname.setText("");

                        }

                        // These flags tell Validation and the upload chain which files this record
                        // already has on the server. A 1 makes a new pick optional for that slot.
                        IsTransferredUploadFlag=response.body().getIsTransferredUploadFlag();
                        IsSatbaraUploadFlag=response.body().getIsSatbaraUploadFlag();
                        IsPhoto1UploadFlag=response.body().getIsPhoto1UploadFlag();
                        IsPhoto2UploadFlag=response.body().getIsPhoto2UploadFlag();

                        //check isTransfered
                        if(rdbtn_qtwoyes.isChecked())
                        {
                            if (IsTransferredUploadFlag==1)
                            {
                                //show file is uploaded or not
                                txtview_hastantaranpaha.setVisibility(View.VISIBLE);

                                //link on file show
                                txtview_hastantaranpaha.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // The link joins the defaultpath string resource with the
                                        // stored path. The path is read from this response when
                                        // tapped, so each link stays tied to the record that set
                                        // it.
                                        String DefaultPath=getResources().getString(R.string.defaultpath);

                                        String HastantaranPath=response.body().getTransferredUploadPath();

                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(DefaultPath+HastantaranPath));
                                        startActivity(i);
                                    }
                                });
                            }
                            else
                            {
                                // With no transfer file on the server, the link is hidden, so it
                                // cannot point at a file from a record loaded earlier.
                                txtview_hastantaranpaha.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            txtview_hastantaranpaha.setVisibility(View.GONE);
                        }

                        //check Satbara is uploaded or not
                        if(IsSatbaraUploadFlag==1)
                        {
                            //show file is uploaded or not
                            txtview_satbarapaha.setVisibility(View.VISIBLE);

                            //link on file show
                            txtview_satbarapaha.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    String DefaultPath=getResources().getString(R.string.defaultpath);

                                    String SatbaraPath=response.body().getSatbaraUploadPath();

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(DefaultPath+SatbaraPath));
                                    startActivity(i);
                                }
                            });
                        }
                        else
                        {
                            // Hiding the link here keeps a record without a satbara file from
                            // showing the previous record's link.
                            txtview_satbarapaha.setVisibility(View.GONE);
                        }

                        //check Photo One is uploaded or not
                        if(IsPhoto1UploadFlag==1)
                        {
                            //show file is uploaded or not
                            txtview_photoonepaha.setVisibility(View.VISIBLE);

                            //link on file show
                            txtview_photoonepaha.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    String DefaultPath=getResources().getString(R.string.defaultpath);

                                    String PhotoPath=response.body().getPhoto1UploadPath();

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(DefaultPath+PhotoPath));
                                    startActivity(i);
                                }
                            });
                        }
                        else
                        {
                            // Photo one's link is hidden when the record has no stored photo one.
                            txtview_photoonepaha.setVisibility(View.GONE);
                        }

                        //check Photo Two is uploaded or not
                        if(IsPhoto2UploadFlag==1)
                        {
                            //show file is uploaded or not
                            txtview_phototwopaha.setVisibility(View.VISIBLE);

                            //link on file show
                            txtview_phototwopaha.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    String DefaultPath=getResources().getString(R.string.defaultpath);

                                    String PhotoPath=response.body().getPhoto2UploadPath();

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(DefaultPath+PhotoPath));
                                    startActivity(i);
                                }
                            });
                        }
                        else
                        {
                            // Photo two's link is hidden when the record has no stored photo two.
                            txtview_phototwopaha.setVisibility(View.GONE);
                        }
                    }
                }
                @Override
                public void onFailure(Call<Pojo_JalashayPerticular> call, Throwable t)
                {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the whole form for an existing record, then runs the same upload chain as insert. The
     * JP_Id parameter shadows the field, so the request and the chain use the id passed in by the
     * submit handler.
     */
    public void updateJalashaySarvekshanPerticular(int JP_Id)
    {
        //check internet connection
        if(!DetectConnection.checkInternetConnection(Activity_JJUpdateJalashaySarvekshanStepTwo.this))
        {
            progressDialog.dismiss();
            //call method
            showCustomDialog();
        }
        else
        {
             if (!Validation())
            {
            }
            else
            {
                try
                {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    // The argument order is the same as insert's, with the record id first. The
                    // rules for dates, types and empty text are the same.
                    Call call = userServices.Update_JalashayParticularInfo
                            (JP_Id,Integer.parseInt(S_Id), edttxt_jalashayvgavachenav.getText().toString().trim(), VillageId, VastiId,
                                    edttxt_gmptsarveno.getText().toString().trim(),
                                    Double.parseDouble(edttxt_irrigationcapacity.getText().toString().trim()), Integer.parseInt(JalsathaTypeId),
                                    Integer.parseInt(ManagementTypeId), (edttxt_otherniyojan.getText().toString().trim().isEmpty())?"":edttxt_otherniyojan.getText().toString().trim(),
                                    isBusiness, (edttxt_businesstype.getText().toString().trim().isEmpty())?"":edttxt_businesstype.getText().toString().trim(),
                                    FromDate, ToDate, Integer.parseInt(VyavsayYantranaTypeId), (edttxt_other.getText().toString().trim().isEmpty())?"":edttxt_other.getText().toString().trim(),
                                    isHastantaran, (edttxt_qtworeason.getText().toString().trim().isEmpty())?"":edttxt_qtworeason.getText().toString().trim(),
                                    (edttxt_hastantaranno.getText().toString().trim().isEmpty())?"":edttxt_hastantaranno.getText().toString().trim(), H_Date, Integer.parseInt(User_Id));

                    call.enqueue(new Callback()
                    {
                        @Override
                        public void onResponse(Call call, Response response)
                        {
                            // On 200, the same record id goes to every upload step as its text
                            // part.
                            if(response.code()==200)
                            {
                                // The button stays in update mode until the uploads are done, so
                                // a submit after a failed upload updates this record again.
                                prepareToUploadHastantaran(hastantaran_path,String.valueOf(JP_Id));
                            }
                            else
                            {
                                // A status other than 200 ends the submit, with the code shown in
                                // a toast. The form and the caption stay as they are, so the user
                                // can try again.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFailure(Call call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                catch (Exception e)
                {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    /**
     * Sends the id of the deleted row, passed in as JPId, together with the user id. On success
     * nothing else changes, because the row was already removed locally.
     */
    public void deleteJalashayPerticular(int JPId)
    {
        //check internet connection
        if(!DetectConnection.checkInternetConnection(Activity_JJUpdateJalashaySarvekshanStepTwo.this))
        {
            // Offline, nothing is sent. The row that was already removed stays removed until the
            // list is fetched again.
            progressDialog.dismiss();
            //call method
            showCustomDialog();
        }
        else
        {
        try
        {
            UserServices userServices = APIClient.getClient().create(UserServices.class);

            // The delete request carries only the record id and the user id. User_Id is parsed
            // here.
            Call call = userServices.Delete_JalashayParticularInfo(JPId,Integer.parseInt(User_Id));

            call.enqueue(new Callback()
            {
                @Override
                public void onResponse(Call call, Response response)
                {
                    if(response.code()==200)
                    {
                        // The progress dialog is dismissed even though deletes do not show it.
                        // Dismissing a dialog that is not showing has no effect.
                        progressDialog.dismiss();

                    }
                    else
                    {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t)
                {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        }

    }

    //Capture Media Dilaog Box Code
    public void SelectMedia_Dialog()
    {
        // Builds a new chooser dialog on each call. Camera starts a capture into a new file.
        // Gallery opens the picker for the current MediaFlag: a document picker for slots 1 and 2,
        // an image pick for slots 3 and 4.
        final Dialog dialog=new Dialog(Activity_JJUpdateJalashaySarvekshanStepTwo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);
        layout_camera= dialog.findViewById(R.id.layout_camera);
        layout_gallery= dialog.findViewById(R.id.layout_gallery);

        layout_camera.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each slot uses its own request code, 10, 14, 15 or 16, so onActivityResult knows
                // which path to set. All four read the one shared camera_path.
                if(MediaFlag==1)
                {
                    CaptureImage();
                }

                if(MediaFlag==2)
                {
                    CaptureImageTwo();
                }

                if(MediaFlag==3)
                {
                    CaptureImageThree();
                }
                if(MediaFlag==4)
                {
                    CaptureImageFour();
                }

                // The chooser is cancelled after the capture or pick has been launched. The result
                // arrives later in onActivityResult.
                dialog.cancel();
            }
        });

        layout_gallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The gallery codes are 11, 20, 21 and 22, in slot order.
                if(MediaFlag==1)
                {
                    SelectFromGrallery();
                }

                if(MediaFlag==2)
                {
                    SelectFromGralleryTwo();
                }

                if(MediaFlag==3)
                {
                    SelectFromGralleryThree();
                }

                if(MediaFlag==4)
                {
                    SelectFromGralleryFour();
                }

                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Starts a camera capture for the transfer order, slot 1, under request code 10. The full-size
     * image is written into the file that getCameraUri creates.
     */
    public void CaptureImage()
    {
        try
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // getCameraUri makes a new file and points camera_path at it. If it throws, the catch
            // shows the message and no camera opens.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());

            startActivityForResult(intent, 10);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Camera capture for the satbara, slot 2, under request code 14.
     */
    public void CaptureImageTwo()
    {
        try
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());

            startActivityForResult(intent, 14);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Camera capture for photo one, slot 3, under request code 15.
     */
    public void CaptureImageThree()
    {
        try
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());

            startActivityForResult(intent, 15);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Camera capture for photo two, slot 4, under request code 16.
     */
    public void CaptureImageFour()
    {
        try
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());

            startActivityForResult(intent, 16);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the document picker for the transfer order, slot 1, under request code 11. The picked
     * document is copied into the cache in onActivityResult, and that copy is uploaded.
     */
    public void SelectFromGrallery()
    {
        try
        {
            //onActivityResult
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            String[] mimeTypes = {"application/pdf", "image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Request read permission
            startActivityForResult(intent, 11);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Document picker for the satbara, slot 2, under request code 20. The result is handled like
     * code 11.
     */
    public void SelectFromGralleryTwo()
    {
        try
        {
            //onActivityResult
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            String[] mimeTypes = {"application/pdf", "image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Request read permission
            startActivityForResult(intent, 20);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Image pick for photo one, slot 3, wrapped in a chooser, under request code 21. Its result
     * path comes from getRealPathFromURI3.
     */
    public void SelectFromGralleryThree()
    {
        try
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent chooser = Intent.createChooser(intent,getText(R.string.choose_file));
            //onActivityResult
            startActivityForResult(chooser, 21);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Image pick for photo two, slot 4, under request code 22. Its result path comes from
     * getRealPathFromURI4.
     */
    public void SelectFromGralleryFour()
    {
        try
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent chooser =  Intent.createChooser(intent,getText(R.string.choose_file));

            //onActivityResult
            startActivityForResult(chooser, 22);
        }
        catch (Exception e)
        {
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the file path for the slot that matches the request code and shows its name. A result
     * other than RESULT_OK leaves both the path and the name unchanged. Any exception, such as a
     * failed copy, ends in a toast, and the slot keeps its earlier pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            if (requestCode == 10 && resultCode == RESULT_OK)
            {
                // The camera has written the full-size photo into camera_path, the file its output
                // URI points at, and that file is uploaded.
                hastantaran_path=camera_path;
                // The File object is used only to take the last path segment for display.
                File ImageName=new File(hastantaran_path);

                //Image name
                txtview_hastantaranname =findViewById(R.id.txtview_hastantaranname);
                txtview_hastantaranname.setText(ImageName.getName());

            }

            if (requestCode == 14 && resultCode == RESULT_OK)
            {
                // The satbara takes the same camera_path. Only the latest capture's file is
                // recorded, whichever slot it was for.
                satbara_path=camera_path;
                File ImageName=new File(satbara_path);

                //Image name
                txtview_satbaraname =findViewById(R.id.txtview_satbaraname);
                txtview_satbaraname.setText(ImageName.getName());

            }

            if (requestCode == 15 && resultCode == RESULT_OK)
            {
                jalashayphotoone_path=camera_path;
                File ImageName=new File(jalashayphotoone_path);

                //Image name
                txtview_photoonename =findViewById(R.id.txtview_photoonename);
                txtview_photoonename.setText(ImageName.getName());

            }

            if (requestCode == 16 && resultCode == RESULT_OK)
            {
                jalashayphototwo_path=camera_path;
                File ImageName=new File(jalashayphototwo_path);

                //Image name
                txtview_phototwoname =findViewById(R.id.txtview_phototwoname);
                txtview_phototwoname.setText(ImageName.getName());

            }

            // Document results are copied into the cache directory, and the copy's absolute path
            // is what gets uploaded.
            if (requestCode==11)
            {
                if(resultCode == RESULT_OK)
                {
                    // With RESULT_OK the picker returns the document URI in data. A null data here
                    // throws into the catch.
                    Uri uri = data.getData();
                    File file = createTempFileFromUri(uri);
                    hastantaran_path = file.getAbsolutePath();

                    //Image name
                    txtview_hastantaranname =findViewById(R.id.txtview_hastantaranname);
                    txtview_hastantaranname.setText(file.getName());
                }

            }
            else if (requestCode == 20)
            {
                if(resultCode == RESULT_OK)
                {
                    Uri uri = data.getData();
                    File file = createTempFileFromUri(uri);
                    satbara_path = file.getAbsolutePath();

                    //Image name
                    txtview_satbaraname =findViewById(R.id.txtview_satbaraname);
                    txtview_satbaraname.setText(file.getName());
                }
            }
            else if (requestCode == 21)
            {

                if(resultCode == RESULT_OK)
                {
                    Uri uri = data.getData();
                    // For an image pick, the path is the media store's DATA column when the
                    // provider has one, and otherwise a copy in the cache.
                    jalashayphotoone_path=getRealPathFromURI3(uri);
                    File ImageName = new File(jalashayphotoone_path);

                    //Image name
                    txtview_photoonename =findViewById(R.id.txtview_photoonename);
                    txtview_photoonename.setText(ImageName.getName());
                }
            }
            else if (requestCode == 22)
            {

                if(resultCode == RESULT_OK)
                {
                    Uri uri = data.getData();
                    jalashayphototwo_path = getRealPathFromURI4(uri);
                    File ImageName = new File(jalashayphototwo_path);

                    //Image name
                    txtview_phototwoname =findViewById(R.id.txtview_phototwoname);
                    txtview_phototwoname.setText(ImageName.getName());
                }
            }
        }
        catch (Exception e)
        {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    //for camera: a new file from CameraFiles, its path kept in camera_path
    public Uri getCameraUri() throws IOException
    {
        // Each call creates a new file and overwrites camera_path. A capture that is started and
        // then abandoned still moves camera_path to its file.
        File file = CameraFiles.newFile(this);
        camera_path = file.getAbsolutePath();
        // The URI for the camera to write into comes from CameraFiles for the file just created.
        return CameraFiles.uriFor(this, file);
    }

    //for a preview bitmap (the camera no longer returns one, as it writes into camera_path)
    public Uri getImageUri(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Inserts the bitmap into the shared media store images with the title "Title", and
        // returns the URI string the store gives back, parsed as a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Same steps as getImageUri: the bitmap is inserted into the media store and its URI returned.
     */
    public Uri getImageUri2(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Same steps as getImageUri.
     */
    public Uri getImageUri3(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Same steps as getImageUri.
     */
    public Uri getImageUri4(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the URI with every column, moves to the first row and returns its DATA column. The
     * result is the empty string when there is no content resolver or the query gives no cursor.
     */
    public String getRealPathFromURIForImage(Uri uri)
    {
        String path = "";
        if (getContentResolver() != null)
        {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Same lookup as getRealPathFromURIForImage.
     */
    public String getRealPathFromURIForImageTwo(Uri uri)
    {
        String path = "";
        if (getContentResolver() != null)
        {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Same lookup as getRealPathFromURIForImage.
     */
    public String getRealPathFromURIForImageThree(Uri uri)
    {
        String path = "";
        if (getContentResolver() != null)
        {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Same lookup as getRealPathFromURIForImage.
     */
    public String getRealPathFromURIForImageFour(Uri uri)
    {
        String path = "";
        if (getContentResolver() != null)
        {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    //for gallery
    private String getRealPathFromURI1(Uri contentUri)
    {
        // The query asks only for the DATA column, which holds a file path for media store items.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        // Calling loadInBackground directly runs the query on the current thread, which here is
        // the one that called the method.
        Cursor cursor = loader.loadInBackground();
        try
        {
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column. The finally block still closes the cursor.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        finally
        {
            cursor.close();
        }
    }

    /**
     * Same lookup as getRealPathFromURI1.
     */
    private String getRealPathFromURI2(Uri contentUri)
    {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try
        {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        finally
        {
            cursor.close();
        }
    }

    /**
     * Like getRealPathFromURI1, but a provider without a DATA column gets a cache copy from
     * createTempFileFromUri, so the caller always has a readable file path.
     */
    private String getRealPathFromURI3(Uri contentUri) throws IOException
    {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try
        {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // getColumnIndex returns -1 for a missing column, and that selects the copy. The
            // cursor is closed by the finally block even on this early return.
            if (column_index < 0) return createTempFileFromUri(contentUri).getAbsolutePath();
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        finally
        {
            cursor.close();
        }
    }

    /**
     * Same lookup and cache fallback as getRealPathFromURI3, used for photo two.
     */
    private String getRealPathFromURI4(Uri contentUri) throws IOException
    {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try
        {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0) return createTempFileFromUri(contentUri).getAbsolutePath();
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        finally
        {
            cursor.close();
        }
    }

    //Copy the picked document into the cache directory
    private File createTempFileFromUri(Uri uri) throws IOException
    {
        // The copy takes the name getFileName returns, so picking two documents with the same name
        // overwrites the earlier copy in the cache.
        ContentResolver contentResolver = getContentResolver();
        String fileName = getFileName(uri);
        File cacheDir = getCacheDir();
        File tempFile = new File(cacheDir, fileName);
        // The canonical path must lie inside the cache directory. A name that resolves anywhere
        // else throws IOException, and onActivityResult shows that message as a toast.
        if (!tempFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator))
        {
            throw new IOException("Invalid file name");
        }

        // openInputStream reads the picked content through the content resolver, using the read
        // permission that came with the picker result.
        InputStream inputStream = contentResolver.openInputStream(uri);
        FileOutputStream outputStream = new FileOutputStream(tempFile);

        // The content is copied in 8192-byte chunks until read returns -1 at the end of the
        // stream.
        byte[] buffer = new byte[8192];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1)
        {
            outputStream.write(buffer, 0, bytesRead);
        }

        inputStream.close();
        outputStream.close();

        return tempFile;
    }
    /**
     * Takes the provider's display name when the query has that column and a first row. Only the
     * last path segment is kept, so a display name of docs/b.pdf becomes b.pdf. An empty name,
     * ".", ".." or no name at all falls back to temp_file followed by the current time in
     * milliseconds.
     */
    private String getFileName(Uri uri)
    {
        String displayName = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null)
        {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst() && nameIndex != -1)
            {
                displayName = cursor.getString(nameIndex);
            }
            cursor.close();
        }
        if (displayName != null)
        {
            displayName = new File(displayName).getName();
            if (displayName.isEmpty() || displayName.equals(".") || displayName.equals(".."))
            {
                displayName = null;
            }
        }
        if (displayName == null)
        {
            displayName = "temp_file" + System.currentTimeMillis();
        }
        return displayName;
    }

    //upload images
    private void prepareToUploadHastantaran(String filePath,String JPID)
    {
        // First step of the upload chain. Whatever the path, it either uploads the transfer order
        // or goes straight to the satbara step. It does nothing further only when neither transfer
        // button is checked, which Validation rules out.
        try
        {
            // With no picked file, the chain goes on to the satbara step whenever one of the two
            // buttons is checked, whatever the flag's value.
            if (filePath==null)
            {
                if(IsTransferredUploadFlag==0)
                {
                    if(rdbtn_qtwoyes.isChecked())
                    {
                        prepareToUploadSatbara(satbara_path,JPID);
                    }

                    if(rdbtn_qtwono.isChecked())
                    {
                        prepareToUploadSatbara(satbara_path,JPID);
                    }

                }
                else
                {
                    prepareToUploadSatbara(satbara_path,JPID);
                }
            }
            else
            {
                // With a picked file, the order is uploaded only while yes is checked. A no answer
                // skips the upload and goes on to the satbara step.
                if(IsTransferredUploadFlag==0)
                {
                    if(rdbtn_qtwoyes.isChecked())
                    {
                        //Photo Path
                        File file = new File(filePath);

                        //Requesr Body
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The file is sent as a multipart part named photo under its own file
                        // name. The record id goes in a text/plain part, so the server knows which
                        // record it belongs to.
                        MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                        UserServices userServices = APIClient.getClient().create(UserServices.class);

                        // The next step starts only inside the success callback, so the uploads
                        // run one after another and never at the same time.
                        userServices.uploadHastantaran(ImagePart, description).enqueue(new Callback<ResponseBody>() {

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                            {
                                if (response.code() == 200)
                                {
                                    // A 200 passes the same record id on. Any other code stops the
                                    // chain with the progress dialog dismissed.
                                    prepareToUploadSatbara(satbara_path,JPID);
                                }
                                else
                                {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t)
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    if(rdbtn_qtwono.isChecked())
                    {
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                }
                else
                {
                    // With the flag at 1, the branch acts the same way. A newly picked order file
                    // is still sent when yes is checked.
                    if(rdbtn_qtwoyes.isChecked())
                    {
                        //Photo Path
                        File file = new File(filePath);

                        //Requesr Body
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                        UserServices userServices = APIClient.getClient().create(UserServices.class);

                        userServices.uploadHastantaran(ImagePart, description).enqueue(new Callback<ResponseBody>()
                        {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                            {
                                if (response.code() == 200)
                                {
                                    prepareToUploadSatbara(satbara_path,JPID);
                                }
                                else
                                {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t)
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    if(rdbtn_qtwono.isChecked())
                    {
                        prepareToUploadSatbara(satbara_path,JPID);
                    }
                }

            }

        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void prepareToUploadSatbara(String filePath,String JPID)
    {
        // Second step. A missing file stops the chain only when the server has no satbara for this
        // record. Otherwise it skips or uploads, then moves on to photo one.
        try
        {
            if (filePath==null)
            {
                // When the chain stops here, the record itself has already been saved by insert or
                // update. A later submit in update mode resumes from the transfer step.
                if(IsSatbaraUploadFlag==0)
                {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया 7/12 अपलोड करा", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                }
            }
            else
            {
                // A picked file is sent whether or not the server already has a satbara for this
                // record. The flag only decides what happens when nothing is picked.
                if(IsSatbaraUploadFlag==0)
                {
                    //Photo Path
                    File file = new File(filePath);

                    //Requesr Body
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    userServices.uploadSatbara(ImagePart, description).enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            if (response.code() == 200)
                            {
                                prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else
                {
                    //Photo Path
                    File file = new File(filePath);

                    //Requesr Body
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The flag-1 branch builds the same multipart request and moves on to photo
                    // one after a 200.
                    MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    userServices.uploadSatbara(ImagePart, description).enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            if (response.code() == 200)
                            {
                                prepareToUploadJalshayPhotoOne(jalashayphotoone_path,JPID);
                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void prepareToUploadJalshayPhotoOne(String filePath,String JPID)
    {
        // Third step, with the same rules as the satbara step, for photo one and
        // IsPhoto1UploadFlag. It moves on to photo two.
        try
        {
            if (filePath==null)
            {
                if(IsPhoto1UploadFlag==0)
                {
                    // A missing photo one on a record without a stored one ends the chain here
                    // with a toast.
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया जलाशय फोटो १ अपलोड करा", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                }
            }
            else
            {
                if(IsPhoto1UploadFlag==0)
                {
                    //Photo Path
                    File file = new File(filePath);

                    //Requesr Body
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The part is named photo with the file's own name, as in the other steps. The
                    // server endpoint tells the slots apart.
                    MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    userServices.uploadJalashayPhotoOne(ImagePart, description).enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            if (response.code() == 200)
                            {
                                prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else
                {
                    //Photo Path
                    File file = new File(filePath);

                    //Requesr Body
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    // The same request is sent when the server already has a photo one, and
                    // success likewise moves on to photo two.
                    userServices.uploadJalashayPhotoOne(ImagePart, description).enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            if (response.code() == 200)
                            {
                                prepareToUploadJalashayPhotoTwo(jalashayphototwo_path,JPID);
                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void prepareToUploadJalashayPhotoTwo(String filePath,String JPID)
    {
        // Last step. Whether photo two is uploaded or skipped because the server already has one,
        // completing here dismisses the progress dialog, shows the success toast, clears the form
        // and fetches the list again.
        try
        {
            if (filePath==null)
            {
                if(IsPhoto2UploadFlag==0)
                {
                    progressDialog.dismiss();
                    Toast.makeText(this, "कृपया जलाशय फोटो २ अपलोड करा", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // No new photo two, but the server already has one, so the save is complete
                    // without another upload.
                    progressDialog.dismiss();
                    Toast.makeText(this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                    clearFeilds();
                    getJalashayPerticular();
                }
            }
            else
            {
                if(IsPhoto2UploadFlag==0)
                {
                    //Photo Path
                    File file = new File(filePath);

                    //Requesr Body
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    userServices.uploadJalashayPhotoTwo(ImagePart, description).enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            if (response.code() == 200)
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();

                                // clearFeilds runs before the list is fetched again. It puts the
                                // caption back in insert mode and zeroes the flags, so the next
                                // record starts from an empty form.
                                clearFeilds();
                                getJalashayPerticular();

                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else
                {
                    //Photo Path
                    File file = new File(filePath);

                    //Requesr Body
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part ImagePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);

                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    userServices.uploadJalashayPhotoTwo(ImagePart, description).enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            if (response.code() == 200)
                            {
                                // The flag-1 branch ends the same way after its upload succeeds.
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();

                                clearFeilds();
                                getJalashayPerticular();

                            }
                            else
                            {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_JJUpdateJalashaySarvekshanStepTwo.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Clear All Feilds
    public void clearFeilds()
    {
        // Resets every input and nulls the four picked paths, so the next upload chain sends only
        // new picks, and puts the submit button back in insert mode.
        btn_submit.setText("समाविष्ट करा");
        // Emptying the picker labels makes Validation require new picks for the next record. The
        // ids behind the labels keep their values until a picker or a loaded record sets them.
        txtview_selectvillage.setText("");
        txtview_selectvasti.setText("");
        edttxt_jalashayvgavachenav.setText("");
        edttxt_gmptsarveno.setText("");
        edttxt_irrigationcapacity.setText("");
        txtview_jalsatha.setText("");
        txtview_niyojan.setText("");
        lyt_otherniyojan.setVisibility(View.GONE);
        edttxt_otherniyojan.setText("");
        // clearCheck unchecks both business buttons, so Validation asks again. The business
        // section is hidden here directly.
        rdgrp_businessuse.clearCheck();
        lyt_isbussiness.setVisibility(View.GONE);
        edttxt_businesstype.setText("");
        edttxt_contractduration.setText("");
        edttxt_datefrom.setText("");
        edttxt_dateto.setText("");
        txtview_vyavsay.setText("");
        lyt_other.setVisibility(View.GONE);
        edttxt_other.setText("");
        // The transfer answer is cleared the same way, and both of its sections are hidden below.
        rdgrp_quetwo.clearCheck();
        lyt_qtworeason.setVisibility(View.GONE);
        edttxt_qtworeason.setText("");
        lyt_hastantaran.setVisibility(View.GONE);
        edttxt_hastantaranno.setText("");
        edttxt_hastantarandate.setText("");
        txtview_hastantaranname.setText("");
        hastantaran_path=null;
        txtview_satbaraname.setText("");
        satbara_path=null;
        txtview_photoonename.setText("");
        jalashayphotoone_path=null;
        txtview_phototwoname.setText("");
        jalashayphototwo_path=null;
        // With every flag at 0, Validation requires all three mandatory files again, and a missing
        // satbara or photo stops the upload chain.
        IsTransferredUploadFlag = IsSatbaraUploadFlag = IsPhoto1UploadFlag = IsPhoto2UploadFlag = 0;

    }

    //Warning Dialog
    private void showCustomDialog()
    {
        // Shows the no-connection warning in a dialog without a title. Its close button only
        // dismisses it, and any retry is left to the user.
        final Dialog dialog = new Dialog(Activity_JJUpdateJalashaySarvekshanStepTwo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp=new WindowManager.LayoutParams();

        // The window's current attributes are copied first, so only the width and height change
        // when they are applied.
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width=WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The wrap-content size is applied after show(), replacing the size the window had when it
        // was shown.
        dialog.getWindow().setAttributes(lp);

    }

    //Formatting Date
    public static class FormattingDate
    {
        /**
         * Parses text in the dd-MM-yyyy pattern with the default locale. The label methods pass in
         * the text they have just formatted from the calendar, with spaces removed.
         */
        public static Date StringToDate(String dateText) throws ParseException
        {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            return formatter.parse(dateText);
        }
    }

    //Check Internet Connection Class
    public static class DetectConnection
    {
        /**
         * Reports a connection only when the wifi or mobile network is connected. Any other kind
         * of network counts as none, and a null NetworkInfo for either type counts as not
         * connected.
         */
        public static boolean checkInternetConnection(Context context)
        {
            ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either network being connected is enough, and the order of the checks does not
            // change the result.
            return (wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected());

        }

    }

}
