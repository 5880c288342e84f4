/*
 * Collects one water-body row for the survey whose id arrives in the SurveyId_Flag extra, sends it
 * to the server as an insert or an update, and then uploads up to four image files for that row
 * one after another. Picker dialogs fill the village, vasti, storage-period, management and
 * business-agency fields. Each picker shows the chosen label in a view and keeps the chosen id in
 * a field that the insert and update calls read. Four media buttons set MediaFlag, which routes
 * the camera or gallery choice to a request code, and onActivityResult stores the resulting path
 * in one of four path fields. After a save the row id is passed down a chain of prepareToUpload
 * methods, each sending its file or skipping it, and the last one clears the form and reloads the
 * saved rows. Clicking a listed row loads it back into the form for editing.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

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
import java.io.IOException;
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

public class Activity_USarvekshanStepTwo extends AppCompatActivity {

    SessionManager sessionManager;
    /**
     * User_Id and GPId come from the session map and Survey_Id from the launch extra. All three
     * are kept as text and parsed with Integer.parseInt where a call needs them, so a missing or
     * non-numeric value surfaces as a NumberFormatException that the surrounding catch shows as a
     * toast.
     */
    String User_Id, GPId, Survey_Id;
    /**
     * The selection text views also serve as the form's values for Validation: a picker writes the
     * chosen label here and its id into a separate field, and Validation only checks that the
     * label is not empty.
     */
    TextView txtview_selectvillage, txtview_selectvasti, txtview_jalsatha, txtview_niyojan, txtview_vyavsay, txtview_hastantaranname, txtview_satbaraname,
            txtview_photoonename, txtview_phototwoname, txtview_searchtitle;
    EditText edttxt_jalashayvgavachenav, edttxt_gmptsarveno, edttxt_irrigationcapacity, edttxt_jalashaynav, edttxt_businesstype, edttxt_contractduration,
            edttxt_datefrom, edttxt_dateto, edttxt_other, edttxt_hastantaranno, edttxt_hastantarandate, edttxt_qtworeason, edttxt_otherniyojan;
    /**
     * These sections are shown and hidden by the radio handlers, the picker clicks and the row
     * loader. Hiding a section goes with clearing its inputs, so hidden fields do not carry old
     * text into the next insert or update.
     */
    LinearLayout lyt_isbussiness, lyt_other, lyt_qtworeason, lyt_hastantaran, lyt_otherniyojan, lyt_jalashayperticular;
    Button btn_submit, btn_save, btn_hastantaran, btn_satbara, btn_photoone, btn_phototwo;
    RadioGroup rdgrp_businessuse, rdgrp_quetwo;
    RadioButton rdbtn_businessuseyes, rdbtn_businessuseno, rdbtn_qtwoyes, rdbtn_qtwono;
    /**
     * Holds the checked state of the radio button clicked last; each case in OnButtonClicked acts
     * only when it is true.
     */
    boolean checked;
    /**
     * isBusiness and isHastantaran hold 1 or 0 and are sent as they are. VillageId and VastiId are
     * set by the pickers or the row loader and start at 0. MediaFlag runs from 1 to 4 and picks
     * which of the four files the media dialog fills. JP_Id is the server id of the row being
     * edited and stays 0 until a row is inserted or clicked.
     */
    int isBusiness, isHastantaran, VillageId, VastiId, MediaFlag, JP_Id;
    private Adapter_JSPerticular adapter_jsPerticular;
    /**
     * The saved rows of this survey. The list is replaced on each reload from the server and
     * shrunk in place when a row is deleted, and btn_save reads it to decide whether leaving the
     * screen is allowed.
     */
    List<Pojo_JalashayPerticular> pojo_jalashayPerticulars;
    private RecyclerView rv_jsperticular;
    /**
     * Copied from a loaded row. A non-zero flag means the server already has that file, so
     * Validation does not ask for it and the upload chain skips it. clearFeilds sets all four back
     * to 0.
     */
    int IsTransferredUploadFlag, IsSatbaraUploadFlag, IsPhoto1UploadFlag, IsPhoto2UploadFlag;
    /**
     * One calendar shared by the three date pickers. Each picker writes its chosen day into it, so
     * any picker opens on the last day chosen in any of them, or on today before the first choice.
     */
    final Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener from_date, to_date, hastantaran_date;
    /**
     * The picker dialog opened last. Each picker method replaces it, and the item click handlers
     * cancel whichever dialog it holds when they run.
     */
    AlertDialog alert;
    Adapter_VillageList adapter_villageList;
    Adapter_VastiList adapter_vastiList;
    Adapter_Jalsatha adapter_jalsatha;
    Adapter_Management adapter_management;
    Adapter_VyavsayYantrana adapter_vyavsayYantrana;
    /**
     * Like alert, these point at the views of the picker dialog opened last and are overwritten
     * each time a picker opens.
     */
    EditText edtxt_search;
    ListView listview;
    /**
     * The type ids are kept as text because the insert and update calls parse them with
     * Integer.parseInt, and "0" is what is sent when nothing was picked. The three dates hold
     * MM-dd-yyyy text for the server. 01-01-1900 is the value the No radio handlers reset them to,
     * and the value sent when no date was chosen.
     */
    String JalsathaTypeId = "0", ManagementTypeId = "0", VyavsayYantranaTypeId = "0", FromDate = "01-01-1900", ToDate = "01-01-1900", H_Date = "01-01-1900";
    LinearLayout layout_gallery, layout_camera;
    Bitmap bitmap;
    // The file of the app that the camera writes its full-size photo into, made as each capture
    // starts.
    String camera_path;
    /**
     * Local file paths of the four files picked in this session, set in onActivityResult. Null
     * means nothing was picked, and that is what Validation and the upload chain test. clearFeilds
     * sets them back to null.
     */
    String hastantaran_path, satbara_path, jalashayphotoone_path, jalashayphototwo_path;
    /**
     * Created once in onCreate and shown by the submit click. Every end of the save path dismisses
     * it: a failed check, a server error, and the end of the upload chain.
     */
    ProgressDialog progressDialog;

    /**
     * Reads the user and survey ids, binds every view and listener, and fills the three static
     * lookup lists. Nothing is loaded from the server here. The village and vasti lists load when
     * their pickers open, and the saved rows load after a save finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_sarvekshan_step_two);

        try {
            sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            User_Id = user.get("User_Id");
            GPId = user.get("GPId");
            // getExtras() is null when the activity is started without extras. The resulting
            // exception lands in the outer catch, which skips all the view wiring below.
            Survey_Id = getIntent().getExtras().getString("SurveyId_Flag");

            // One dialog instance is reused for every save, and its message is set only here.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            txtview_selectvillage = findViewById(R.id.txtview_selectvillage);
            txtview_selectvillage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVillage();
                }
            });
            txtview_selectvasti = findViewById(R.id.txtview_selectvasti);
            txtview_selectvasti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getVasti queries by VillageId, so it lists the vasti of the village chosen
                    // last, or of id 0 when none has been chosen.
                    getVasti();
                }
            });
            txtview_jalsatha = findViewById(R.id.txtview_jalsatha);
            txtview_jalsatha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getJalsathaType();
                }
            });
            lyt_otherniyojan = findViewById(R.id.lyt_otherniyojan);
            edttxt_otherniyojan = findViewById(R.id.edttxt_otherniyojan);
            txtview_niyojan = findViewById(R.id.txtview_niyojan);
            txtview_niyojan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getManagement();
                }
            });
            edttxt_jalashayvgavachenav = findViewById(R.id.edttxt_jalashayvgavachenav);
            edttxt_gmptsarveno = findViewById(R.id.edttxt_gmptsarveno);
            edttxt_irrigationcapacity = findViewById(R.id.edttxt_irrigationcapacity);
            lyt_isbussiness = findViewById(R.id.lyt_isbussiness);
            rdgrp_businessuse = findViewById(R.id.rdgrp_businessuse);
            rdbtn_businessuseyes = findViewById(R.id.rdbtn_businessuseyes);
            rdbtn_businessuseno = findViewById(R.id.rdbtn_businessuseno);
            lyt_other = findViewById(R.id.lyt_other);
            txtview_vyavsay = findViewById(R.id.txtview_vyavsay);
            txtview_vyavsay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVyavsayYantranaType();
                }
            });
            edttxt_jalashaynav = findViewById(R.id.edttxt_jalashaynav);
            edttxt_businesstype = findViewById(R.id.edttxt_businesstype);
            edttxt_datefrom = findViewById(R.id.edttxt_datefrom);
            edttxt_dateto = findViewById(R.id.edttxt_dateto);
            edttxt_contractduration = findViewById(R.id.edttxt_contractduration);

            // Each date listener stores the picked day in the shared calendar before formatting,
            // because the label methods read the date from myCalendar and not from their
            // arguments.
            from_date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    FromDateLabel();
                }
            };
            edttxt_datefrom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The dialog opens on the shared calendar's current day, which is the day last
                    // picked in any of the three pickers.
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_USarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1, from_date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpDialog.show();
                    // getButton returns the dialog's buttons only after show(), so the colours are
                    // set after it.
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }

            });

            to_date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    ToDateLabel();
                }
            };
            edttxt_dateto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Same as the start-date picker, but its listener fills the end date field and
                    // ToDate.
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_USarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1, to_date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpDialog.show();
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }

            });
            edttxt_other = findViewById(R.id.edttxt_other);
            edttxt_hastantaranno = findViewById(R.id.edttxt_hastantaranno);
            edttxt_hastantarandate = findViewById(R.id.edttxt_hastantarandate);

            // Same as from_date, but the label method fills the transfer order date field and
            // H_Date.
            hastantaran_date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    HastantaranDateLabel();
                }
            };
            edttxt_hastantarandate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Same as the other two pickers, opening on the shared calendar day.
                    DatePickerDialog dpDialog = new DatePickerDialog(Activity_USarvekshanStepTwo.this, R.style.AppCompatAlertDialogStyle1, hastantaran_date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpDialog.show();
                    dpDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#558d55"));
                    dpDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#558d55"));
                }

            });

            lyt_qtworeason = findViewById(R.id.lyt_qtworeason);
            lyt_hastantaran = findViewById(R.id.lyt_hastantaran);
            edttxt_qtworeason = findViewById(R.id.edttxt_qtworeason);
            rdgrp_quetwo = findViewById(R.id.rdgrp_quetwo);
            rdbtn_qtwoyes = findViewById(R.id.rdbtn_qtwoyes);
            rdbtn_qtwono = findViewById(R.id.rdbtn_qtwono);
            txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
            txtview_satbaraname = findViewById(R.id.txtview_satbaraname);
            txtview_photoonename = findViewById(R.id.txtview_photoonename);
            txtview_phototwoname = findViewById(R.id.txtview_phototwoname);

            btn_hastantaran = findViewById(R.id.btn_hastantaran);
            btn_satbara = findViewById(R.id.btn_satbara);
            btn_photoone = findViewById(R.id.btn_photoone);
            btn_phototwo = findViewById(R.id.btn_phototwo);

            btn_hastantaran.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MediaFlag is 1 for the hastantaran file, 2 for satbara, 3 for photo one and
                    // 4 for photo two. SelectMedia_Dialog reads it when the user taps camera or
                    // gallery, so it must be set before the dialog opens.
                    MediaFlag = 1;
                    SelectMedia_Dialog();
                }
            });

            btn_satbara.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaFlag = 2;
                    SelectMedia_Dialog();
                }
            });

            btn_photoone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaFlag = 3;
                    SelectMedia_Dialog();
                }
            });

            btn_phototwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaFlag = 4;
                    SelectMedia_Dialog();
                }
            });

            lyt_jalashayperticular = findViewById(R.id.lyt_jalashayperticular);

            try {
                // The three lookup lists are static and outlive this activity. The isEmpty checks
                // fill each list once, so reopening the screen does not add a second copy of the
                // titles.
                if (Data_Jalsatha.Pojo_Jalsathas.isEmpty()) {
                    Data_Jalsatha.Jalsatha_Titles();
                }
                if (Data_Management.Pojo_Managements.isEmpty()) {
                    Data_Management.Management_Titles();
                }
                if (Data_VyavsayYantrana.Pojo_VyavsayYantranas.isEmpty()) {
                    Data_VyavsayYantrana.VyavsayYantrana_Titles();
                }
            } catch (Exception e) {
                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // The label of this button is read on each submit to choose between insert and update,
            // so the row loader, the insert response and clearFeilds all change it.
            btn_submit = findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before Validation because Validation dismisses it on
                    // each failing check, so a failed check leaves the screen usable.
                    progressDialog.show();
                    if (Validation()) {
                        // The button's own label is the mode switch. When it reads the label the
                        // row click handlers and a stored insert set, the form is editing the row
                        // in JP_Id and is sent as an update. Any other label sends an insert.
                        // Renaming either label string without changing this comparison sends
                        // every submit down the insert path.
                        if (btn_submit.getText().toString().equals("माहिती अद्ययावत करा")) {
                            // JP_Id stays 0 until a listed row is clicked or a row is inserted,
                            // so the update label with no row id stops here. The dialog is closed
                            // so the screen is not left blocked.
                            if (JP_Id != 0) {
                                updateJalashaySarvekshanPerticular(JP_Id);
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "पुन्हा प्रयत्न करा", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With the insert label the row is new, and its id comes back in the
                            // insert response, which writes it to JP_Id.
                            insertJalashaySarvekshanPerticular();
                        }
                    }
                }

            });

            btn_save = findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving is allowed only when the list of saved rows is non-empty. That list
                    // is filled only by getJalashayPerticular, which runs after a save finishes,
                    // so before the first save on this screen the button does nothing.
                    if (pojo_jalashayPerticulars != null && !pojo_jalashayPerticulars.isEmpty()) {
                        Intent intent = new Intent(Activity_USarvekshanStepTwo.this, Activity_UJalashaySarvekshan.class);
                        // NEW_TASK together with CLEAR_TASK replaces the whole task with the next
                        // screen, so Back does not return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives clicks from the four radio buttons and tells them apart by view id. The cast throws
     * for any other view type, and the catch shows that as a toast.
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
                        // Choosing No clears every business input and resets the dates and the
                        // agency id, so a later insert or update sends no business data left over
                        // from before.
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
                    if (checked) {
                        // Yes hides and clears the reason and shows the transfer inputs. No does
                        // the reverse and resets the transfer date field and H_Date.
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
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the picked day as dd-MM-yyyy and stores it as MM-dd-yyyy in FromDate for the server.
     * For day 5 of month 3 the field shows 05-03 followed by the year, and FromDate gets 03-05
     * followed by the year.
     */
    private void FromDateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_datefrom.setText(sdf.format(myCalendar.getTime()));
        Date From_Date = null;
        try {
            // Round-trips the just-formatted text through FormattingDate. Spaces are stripped
            // first because StringToDate parses dd-MM-yyyy exactly. On a ParseException FromDate
            // keeps its previous value. Locale.US keeps the sent date in ASCII digits in every
            // language.
            From_Date = FormattingDate.StringToDate(edttxt_datefrom.getText().toString().replace((" "), ""));
            FromDate = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(From_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as FromDateLabel, for the end date field and ToDate.
     */
    private void ToDateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_dateto.setText(sdf.format(myCalendar.getTime()));
        Date To_Date = null;
        try {
            To_Date = FormattingDate.StringToDate(edttxt_dateto.getText().toString().replace((" "), ""));
            ToDate = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(To_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as FromDateLabel, for the transfer order date field and H_Date.
     */
    private void HastantaranDateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttxt_hastantarandate.setText(sdf.format(myCalendar.getTime()));
        Date Hastantaran_Date = null;
        try {
            Hastantaran_Date = FormattingDate.StringToDate(edttxt_hastantarandate.getText().toString().replace((" "), ""));
            H_Date = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(Hastantaran_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a searchable list dialog, then loads the villages for the user's GP id and binds them
     * when the response arrives. The dialog is shown first, so it sits empty until the call
     * returns, and it stays empty if the call fails.
     */
    public void getVillage() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        txtview_searchtitle.setText("--गावाचे नाव निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);

            // GPId comes from the session as text. A null or non-numeric value makes parseInt
            // throw, and the catch below shows a toast while the empty dialog stays open.
            Call<List<Pojo_Village>> call = userService.get_Village(Integer.parseInt(GPId));

            call.enqueue(new Callback<List<Pojo_Village>>() {
                @Override
                public void onResponse(Call<List<Pojo_Village>> call, Response<List<Pojo_Village>> response) {
                    List<Pojo_Village> spinnerModels = response.body();

                    adapter_villageList = new Adapter_VillageList(spinnerModels, getApplicationContext());

                    listview.setAdapter(adapter_villageList);

                    // The filter is wired only once the list arrives, so text typed before the
                    // response takes effect only after it changes again.
                    edtxt_search.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                            // The id is kept apart from the shown name. Validation checks the
                            // name, and the insert and update send the id.
                            VillageId = pojo_village.getVillageId();

                            alert.cancel();
                            // A vasti belongs to a village, so its text is cleared after a village
                            // change and Validation asks for a vasti again.
                            txtview_selectvasti.setText("");
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Village>> call, Throwable t) {
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern as getVillage, loading the vasti of VillageId. Picking one sets the vasti text
     * and VastiId.
     */
    public void getVasti() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        txtview_searchtitle.setText("--वस्तीचे नाव निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);

            // VillageId is 0 until a village is picked or a row is loaded, and that 0 is sent as
            // it is.
            Call<List<Pojo_Vasti>> call = userService.getVasti(VillageId);

            call.enqueue(new Callback<List<Pojo_Vasti>>() {
                @Override
                public void onResponse(Call<List<Pojo_Vasti>> call, Response<List<Pojo_Vasti>> response) {
                    List<Pojo_Vasti> spinnerModels = response.body();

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
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same dialog pattern, but the list is the static one filled in onCreate, so no network call
     * is made and the search watcher is wired at once.
     */
    public void getJalsathaType() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        alert.show();
        try {
            adapter_jalsatha = new Adapter_Jalsatha(Data_Jalsatha.Pojo_Jalsathas, Activity_USarvekshanStepTwo.this);
            listview.setAdapter(adapter_jalsatha);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    Pojo_Jalsatha pojo_jalsatha = (Pojo_Jalsatha) adapterView.getItemAtPosition(position);

                    txtview_jalsatha.setText(pojo_jalsatha.getJalsatha_Type());
                    // The id is kept as text because the send path parses it with
                    // Integer.parseInt.
                    JalsathaTypeId = pojo_jalsatha.getJalsatha_TypeId();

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
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as getJalsathaType, for management types, with one extra step: picking the other option
     * shows a free-text field.
     */
    public void getManagement() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        alert.show();
        try {
            adapter_management = new Adapter_Management(Data_Management.Pojo_Managements, Activity_USarvekshanStepTwo.this);
            listview.setAdapter(adapter_management);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    Pojo_Management pojo_management = (Pojo_Management) adapterView.getItemAtPosition(position);

                    txtview_niyojan.setText(pojo_management.getManagement_Type());
                    ManagementTypeId = pojo_management.getManagement_TypeId();

                    alert.cancel();
                    // The other option is recognised by its shown text. Validation and the row
                    // loader compare against the same text, so the three comparisons must change
                    // together.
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
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as getManagement, for the business agency list; its other option shows edttxt_other.
     */
    public void getVyavsayYantranaType() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_USarvekshanStepTwo.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);
        alert = alertDialog.create();
        alert.show();
        try {
            adapter_vyavsayYantrana = new Adapter_VyavsayYantrana(Data_VyavsayYantrana.Pojo_VyavsayYantranas, Activity_USarvekshanStepTwo.this);
            listview.setAdapter(adapter_vyavsayYantrana);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    Pojo_VyavsayYantrana pojo_vyavsayYantrana = (Pojo_VyavsayYantrana) adapterView.getItemAtPosition(position);

                    txtview_vyavsay.setText(pojo_vyavsayYantrana.getVyavsayYantrana_Type());
                    VyavsayYantranaTypeId = pojo_vyavsayYantrana.getVyavsayYantrana_TypeId();

                    alert.cancel();
                    // The row loader uses the same text to decide whether to show the free-text
                    // field, so both must change together.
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
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the form from top to bottom and stops at the first gap. At that gap it dismisses the
     * progress dialog, names the missing item in a toast and returns false. It checks only that
     * values are present, not their format, so a non-numeric capacity passes here and fails later
     * when it is parsed.
     */
    public boolean Validation() {
        if (txtview_selectvillage.getText().toString().trim().isEmpty() || txtview_selectvillage.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया गावाचे नाव निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtview_selectvasti.getText().toString().trim().isEmpty() || txtview_selectvasti.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया वस्तीचे नाव निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_jalashayvgavachenav.getText().toString().trim().isEmpty() || edttxt_jalashayvgavachenav.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया लघुजलाशयाचे नाव भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_gmptsarveno.getText().toString().trim().isEmpty() || edttxt_gmptsarveno.getText().toString().trim().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया गावाचा सर्वे/गट क्रमांक भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edttxt_irrigationcapacity.getText().toString().isEmpty() || edttxt_irrigationcapacity.getText().toString().equals("")) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया सिंचन क्षमता (हेक्टरमध्ये) भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtview_jalsatha.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया जलसाठा कालावधी निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtview_niyojan.getText().toString().trim().isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtview_niyojan.getText().toString().equals("इतर") && (edttxt_otherniyojan.getText().toString().trim().isEmpty() || edttxt_otherniyojan.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया नियोजन व व्यवस्थापन कोणामार्फत केले जाते का ते भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!rdbtn_businessuseyes.isChecked() && !rdbtn_businessuseno.isChecked()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया व्यावसायिक उपयोग केला जातो का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_businessuseyes.isChecked() && (edttxt_businesstype.getText().toString().trim().isEmpty() || edttxt_businesstype.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया व्यवसायाचा प्रकार भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_businessuseyes.isChecked() && (edttxt_datefrom.getText().toString().trim().isEmpty() || edttxt_datefrom.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया ठेक्याचा कालावधी भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_businessuseyes.isChecked() && (edttxt_dateto.getText().toString().trim().isEmpty() || edttxt_dateto.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया ठेक्याचा कालावधी भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_businessuseyes.isChecked() && (txtview_vyavsay.getText().toString().trim().isEmpty())) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया व्यवसाय करणारी यंत्रणा निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if ((rdbtn_businessuseyes.isChecked()) && (txtview_vyavsay.getText().equals("इतर (नमूद करावे)")) && (edttxt_other.getText().toString().trim().isEmpty() || edttxt_other.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "इतर नमूद करा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!rdbtn_qtwoyes.isChecked() && !rdbtn_qtwono.isChecked()) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया लघु जलाशयांचे नियोजन व व्यवस्थापन ग्रामपंचायतीकडे हस्तांतरण करण्यात आले आहे का ते निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_qtwoyes.isChecked() && (edttxt_hastantaranno.getText().toString().trim().isEmpty() || edttxt_hastantaranno.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश क्रमांक भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_qtwoyes.isChecked() && (edttxt_hastantarandate.getText().toString().trim().isEmpty() || edttxt_hastantarandate.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश दिनांक भरा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_qtwono.isChecked() && (edttxt_qtworeason.getText().toString().trim().isEmpty() || edttxt_qtworeason.getText().toString().trim().equals(""))) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कारणे नमूद करा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdbtn_qtwoyes.isChecked() && hastantaran_path == null && IsTransferredUploadFlag == 0) {
            // A required file that is neither picked nor on the server stops the save here,
            // before the row is sent, so a retry after picking it sends the row only once.
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश अपलोड करा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (satbara_path == null && IsSatbaraUploadFlag == 0) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया 7/12 अपलोड करा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (jalashayphotoone_path == null && IsPhoto1UploadFlag == 0) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया जलाशय फोटो १ अपलोड करा", Toast.LENGTH_SHORT).show();
            return false;
        } else if (jalashayphototwo_path == null && IsPhoto2UploadFlag == 0) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया जलाशय फोटो २ अपलोड करा", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Only when every check passes does the method return without touching the dialog,
            // which stays up for the network call.
            return true;
        }
    }

    /**
     * Sends the form as a new row. When offline it closes the progress dialog and shows the
     * warning. When online it validates again and, on a 200 carrying the new id, starts the upload
     * chain.
     */
    public void insertJalashaySarvekshanPerticular() {
        // Connectivity is checked before the call is built, so the user sees the warning dialog
        // instead of a network failure toast.
        if (!DetectConnection.checkInternetConnection(Activity_USarvekshanStepTwo.this)) {

            //If Internet Connection is OFF
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            // Validation runs again here, so a direct call to this method still refuses an
            // incomplete form.
            if (Validation()) {
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    // Every numeric argument is parsed here: the survey, type and user ids with
                    // parseInt and the capacity with parseDouble. A parse failure throws before
                    // the call is queued and is caught below, so nothing reaches the server. Empty
                    // text fields are sent as empty strings and the dates as MM-dd-yyyy text.
                    Call<Integer> call = userServices.Insert_JalashayParticularInfo(Integer.parseInt(Survey_Id), edttxt_jalashayvgavachenav.getText().toString().trim(), VillageId, VastiId,
                            edttxt_gmptsarveno.getText().toString().trim(), Double.parseDouble(edttxt_irrigationcapacity.getText().toString().trim()), Integer.parseInt(JalsathaTypeId), Integer.parseInt(ManagementTypeId),
                            edttxt_otherniyojan.getText().toString().trim().isEmpty() ? "" : edttxt_otherniyojan.getText().toString().trim(), isBusiness, edttxt_businesstype.getText().toString().trim().isEmpty() ? "" : edttxt_businesstype.getText().toString().trim(), FromDate,
                            ToDate, Integer.parseInt(VyavsayYantranaTypeId), edttxt_other.getText().toString().trim().isEmpty() ? "" : edttxt_other.getText().toString().trim(), isHastantaran,
                            edttxt_qtworeason.getText().toString().trim().isEmpty() ? "" : edttxt_qtworeason.getText().toString().trim(), edttxt_hastantaranno.getText().toString().trim().isEmpty() ? "" : edttxt_hastantaranno.getText().toString().trim(),
                            H_Date, Integer.parseInt(User_Id));

                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {

                            // A 200 response carries the new row's id in its body. The uploads
                            // need that id, so they start only from here. Until they end the form
                            // edits the new row, so a submit after a failed upload updates it
                            // instead of inserting it again.
                            if (response.code() == 200) {
                                String JP_Id = String.valueOf(response.body());
                                // The local JP_Id hides the field, so the field is set through the
                                // qualified name; the next submit reads it as the row to update.
                                Activity_USarvekshanStepTwo.this.JP_Id = Integer.parseInt(JP_Id);
                                btn_submit.setText("माहिती अद्ययावत करा");
                                // The chain begins with the hastantaran file. Its path may be
                                // null, and the next method decides from the radios and flags
                                // whether that is allowed.
                                prepareToUploadHastantaran(hastantaran_path, JP_Id);
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Loads the saved rows of this survey into the list under the form, hides the section when
     * there are none, and wires the row, edit and delete clicks.
     */
    public void getJalashayPerticular() {
        if (!DetectConnection.checkInternetConnection(Activity_USarvekshanStepTwo.this)) {

            //If Internet Connection is OFF
            showCustomDialog();
        } else {
            // The RecyclerView is looked up and given a new layout manager on every reload.
            rv_jsperticular = findViewById(R.id.rv_jsperticular);
            rv_jsperticular.setLayoutManager(new LinearLayoutManager(this));
            rv_jsperticular.setHasFixedSize(true);
            rv_jsperticular.setNestedScrollingEnabled(false);

            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);

                Call<List<Pojo_JalashayPerticular>> call = userServices.getJalashayPerticular(Integer.parseInt(Survey_Id));

                call.enqueue(new Callback<List<Pojo_JalashayPerticular>>() {
                    @Override
                    public void onResponse(Call<List<Pojo_JalashayPerticular>> call, Response<List<Pojo_JalashayPerticular>> response) {


                        pojo_jalashayPerticulars = response.body();

                        // A null body, as from an error response, is treated like an empty list
                        // and hides the section.
                        if (pojo_jalashayPerticulars == null || pojo_jalashayPerticulars.isEmpty()) {

                            lyt_jalashayperticular.setVisibility(View.GONE);

                        } else {

                            lyt_jalashayperticular.setVisibility(View.VISIBLE);

                            pojo_jalashayPerticulars = response.body();
                            adapter_jsPerticular = new Adapter_JSPerticular(getApplicationContext(), pojo_jalashayPerticulars);
                            rv_jsperticular.setAdapter(adapter_jsPerticular);

                            adapter_jsPerticular.setOnItemClickListener(new Adapter_JSPerticular.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {
                                    // A row click and its edit click both switch the button to the
                                    // update label, point JP_Id at the row and load the row into
                                    // the form. The label and JP_Id together make the next submit
                                    // an update.
                                    btn_submit.setText("माहिती अद्ययावत करा");
                                    JP_Id = pojo_jalashayPerticular.getJP_Id();
                                    getJalashayPerticualrById(JP_Id);
                                }

                                @Override
                                public void onDeleteItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {

                                    // A local id, so a row open for editing in JP_Id stays the
                                    // one the next update targets.
                                    int Delete_Id = pojo_jalashayPerticular.getJP_Id();

                                    // The row leaves the list before the server call. A failed
                                    // delete therefore shows only a toast, and the row stays
                                    // hidden until the next reload.
                                    pojo_jalashayPerticulars.remove(position);
                                    adapter_jsPerticular.notifyItemRemoved(position);
                                    // After the removal, the later rows are rebound so their
                                    // positions match the shorter list.
                                    adapter_jsPerticular.notifyItemRangeChanged(position, pojo_jalashayPerticulars.size());

                                    deleteJalashayPerticular(Delete_Id);
                                }

                                @Override
                                public void onUpdateItemClick(View view, Pojo_JalashayPerticular pojo_jalashayPerticular, int position) {
                                    btn_submit.setText("माहिती अद्ययावत करा");
                                    JP_Id = pojo_jalashayPerticular.getJP_Id();
                                    getJalashayPerticualrById(JP_Id);
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Call<List<Pojo_JalashayPerticular>> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Fetches one row by id and copies every value into the form: ids into the id fields, labels
     * into the views, dates into both the fields and the MM-dd-yyyy strings, and the four upload
     * flags last.
     */
    public void getJalashayPerticualrById(final int JPId) {
        try {
            UserServices service = APIClient.getClient().create(UserServices.class);

            Call<Pojo_JalashayPerticular> call = service.getJPByJPId(JPId);

            call.enqueue(new Callback<Pojo_JalashayPerticular>() {
                @Override
                public void onResponse(Call<Pojo_JalashayPerticular> call, Response<Pojo_JalashayPerticular> response) {
                    // With no body, only the progress dialog is closed and the form keeps what it
                    // had.
                    if (response.body() == null) {
                        progressDialog.dismiss();
                    } else {

                        progressDialog.dismiss();

                        VillageId = response.body().getVillageId();
                        String VillageName = response.body().getVillageName();

                        VastiId = response.body().getVastiId();
                        String VastiName = response.body().getVastiName();

                        String JalashayName = response.body().getJalashayName();

                        String SurveyNumber = response.body().getVillageSurveyNo();

                        double SinchanKshamata = response.body().getSinchanCapacity();

                        // Ids arrive as numbers and are stored as text, in the same form the
                        // pickers use for the send path.
                        JalsathaTypeId = String.valueOf(response.body().getJalsathaDuration());
                        String JalsathaType = response.body().getJalsathaDurationText();

                        ManagementTypeId = String.valueOf(response.body().getNiyojanLevel());
                        String ManagementType = response.body().getNiyojanLevelText();

                        String ManagementTypeOther = response.body().getNiyojanByOther();

                        isBusiness = response.body().getIsBusinessUse();
                        String BusinessType = response.body().getBusinessType();

                        String D_From = response.body().getValidFrom();
                        // The server date is split on slashes. Part 0 is taken as the day, part 1
                        // as the month and part 2 as the year, and they are rebuilt as MM-dd-yyyy.
                        // For 05/03 and a year the result is 03-05 and that year. An empty string
                        // leaves FromDate as it was.
                        if (!D_From.isEmpty()) {
                            String[] separated = D_From.split("/");
                            String YearofDate = separated[2].trim();
                            String MonthofDate = separated[1].trim();
                            String DayofDate = separated[0].trim();
                            FromDate = MonthofDate + "-" + DayofDate + "-" + YearofDate;
                        }
                        String D_To = response.body().getValidTo();
                        if (!D_To.isEmpty()) {
                            String[] separatedone = D_To.split("/");
                            String YearofDateone = separatedone[2].trim();
                            String MonthofDateone = separatedone[1].trim();
                            String DayofDateone = separatedone[0].trim();
                            ToDate = MonthofDateone + "-" + DayofDateone + "-" + YearofDateone;
                        }

                        VyavsayYantranaTypeId = String.valueOf(response.body().getBusinessYantrana());
                        String VyavasayYantranaType = response.body().getBusinessYantranaText();

                        String VyavsayYantranaTypeOther = response.body().getBusinessYantranaOther();

                        isHastantaran = response.body().getIsTransferred();

                        String NotTransferReason = response.body().getTransferReason();

                        String HastantaranNo = response.body().getTransferAdeshKramank();

                        String HastantaranDate = response.body().getTransferAdeshDate();
                        // Same split and rebuild as the validity dates, for H_Date.
                        if (!HastantaranDate.isEmpty()) {
                            String[] separatedtwo = HastantaranDate.split("/");
                            String YearofDatetwo = separatedtwo[2].trim();
                            String MonthofDatetwo = separatedtwo[1].trim();
                            String DayofDatetwo = separatedtwo[0].trim();
                            H_Date = MonthofDatetwo + "-" + DayofDatetwo + "-" + YearofDatetwo;
                        }

                        txtview_selectvillage.setText(VillageName);
                        txtview_selectvasti.setText(VastiName);
                        edttxt_jalashayvgavachenav.setText(JalashayName);
                        edttxt_gmptsarveno.setText(SurveyNumber);
                        // The capacity is shown with two decimals, for example 12.5 becomes
                        // "12.50", with a point in every language so the save can parse it back.
                        edttxt_irrigationcapacity.setText(String.format(Locale.US, "%.2f", SinchanKshamata));
                        txtview_jalsatha.setText(JalsathaType);
                        txtview_niyojan.setText(ManagementType);

                        // Same label comparison as in the management picker. The saved free text
                        // is shown only for the other option.
                        if (txtview_niyojan.getText().toString().equals("इतर")) {
                            lyt_otherniyojan.setVisibility(View.VISIBLE);
                            edttxt_otherniyojan.setText(ManagementTypeOther);
                        } else {
                            lyt_otherniyojan.setVisibility(View.GONE);
                            edttxt_otherniyojan.setText("");
                        }

                        // Values other than 0 and 1 leave both radios and their sections as they
                        // were.
                        if (isBusiness == 1) {
                            // setChecked does not run OnButtonClicked, so this block does its own
                            // showing, hiding and clearing.
                            rdbtn_businessuseyes.setChecked(true);
                            rdbtn_businessuseno.setChecked(false);
                            lyt_isbussiness.setVisibility(View.VISIBLE);
                            edttxt_businesstype.setText(BusinessType);
                            edttxt_contractduration.setText("");
                            // The fields show the server text as received, while FromDate and
                            // ToDate hold the rebuilt MM-dd-yyyy values that are sent. Picking a
                            // new date replaces both.
                            edttxt_datefrom.setText(D_From);
                            edttxt_dateto.setText(D_To);
                            txtview_vyavsay.setText(VyavasayYantranaType);
                            if (txtview_vyavsay.getText().toString().equals("इतर (नमूद करावे)")) {
                                lyt_other.setVisibility(View.VISIBLE);
                                edttxt_other.setText(VyavsayYantranaTypeOther);
                            } else {
                                lyt_other.setVisibility(View.GONE);
                                edttxt_other.setText("");
                            }
                        }
                        if (isBusiness == 0) {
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

                        if (isHastantaran == 1) {
                            rdbtn_qtwoyes.setChecked(true);
                            rdbtn_qtwono.setChecked(false);
                            lyt_qtworeason.setVisibility(View.GONE);
                            edttxt_qtworeason.setText("");
                            lyt_hastantaran.setVisibility(View.VISIBLE);
                            edttxt_hastantaranno.setText(HastantaranNo);
                            edttxt_hastantarandate.setText(HastantaranDate);
                        }
                        // No shows the saved reason and clears the transfer inputs and the shown
                        // file name.
                        if (isHastantaran == 0) {
                            rdbtn_qtwoyes.setChecked(false);
                            rdbtn_qtwono.setChecked(true);
                            lyt_qtworeason.setVisibility(View.VISIBLE);
                            edttxt_qtworeason.setText(NotTransferReason);
                            lyt_hastantaran.setVisibility(View.GONE);
                            edttxt_hastantaranno.setText("");
                            edttxt_hastantarandate.setText("");
                            txtview_hastantaranname.setText("");
                        }

                        // The flags are copied from the row, so Validation and the upload chain
                        // skip files the server already holds.
                        IsTransferredUploadFlag = response.body().getIsTransferredUploadFlag();
                        IsSatbaraUploadFlag = response.body().getIsSatbaraUploadFlag();
                        IsPhoto1UploadFlag = response.body().getIsPhoto1UploadFlag();
                        IsPhoto2UploadFlag = response.body().getIsPhoto2UploadFlag();

                    }
                }

                @Override
                public void onFailure(Call<Pojo_JalashayPerticular> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the insert, with the row id sent first. The parameter JP_Id hides the field, and the
     * field is not changed here.
     */
    public void updateJalashaySarvekshanPerticular(int JP_Id) {
        if (!DetectConnection.checkInternetConnection(Activity_USarvekshanStepTwo.this)) {

            //If Internet Connection is OFF
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            // As in the insert, Validation runs again before anything is sent.
            if (Validation()) {
                try {
                    UserServices userServices = APIClient.getClient().create(UserServices.class);

                    Call<Integer> call = userServices.Update_JalashayParticularInfo(JP_Id, Integer.parseInt(Survey_Id), edttxt_jalashayvgavachenav.getText().toString().trim(), VillageId,
                            VastiId, edttxt_gmptsarveno.getText().toString().trim(), Double.parseDouble(edttxt_irrigationcapacity.getText().toString().trim()), Integer.parseInt(JalsathaTypeId),
                            Integer.parseInt(ManagementTypeId), edttxt_otherniyojan.getText().toString().trim().isEmpty() ? "" : edttxt_otherniyojan.getText().toString().trim(), isBusiness, edttxt_businesstype.getText().toString().trim().isEmpty() ? "" : edttxt_businesstype.getText().toString().trim(), FromDate,
                            ToDate, Integer.parseInt(VyavsayYantranaTypeId), edttxt_other.getText().toString().trim().isEmpty() ? "" : edttxt_other.getText().toString().trim(), isHastantaran,
                            edttxt_qtworeason.getText().toString().trim().isEmpty() ? "" : edttxt_qtworeason.getText().toString().trim(), edttxt_hastantaranno.getText().toString().trim().isEmpty() ? "" : edttxt_hastantaranno.getText().toString().trim(),
                            H_Date, Integer.parseInt(User_Id));

                    call.enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {

                            if (response.code() == 200) {
                                // The dialog is closed before the uploads start, so those
                                // uploads run without the progress dialog.
                                progressDialog.dismiss();
                                // The label stays in update mode until the uploads end and
                                // clearFeilds resets it, so a submit after a failed upload
                                // updates this row again.
                                prepareToUploadHastantaran(hastantaran_path, String.valueOf(JP_Id));
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Deletes one row on the server by row id and user id. Success only closes the dialog, because
     * the row has already been taken out of the list. A failure shows the HTTP code or the error
     * message.
     */
    public void deleteJalashayPerticular(int JPId) {
        if (!DetectConnection.checkInternetConnection(Activity_USarvekshanStepTwo.this)) {

            //If Internet Connection is OFF
            progressDialog.dismiss();
            showCustomDialog();
        } else {
            try {
                UserServices userServices = APIClient.getClient().create(UserServices.class);

                Call<Void> call = userServices.Delete_JalashayParticularInfo(JPId, Integer.parseInt(User_Id));

                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {

                        if (response.code() == 200) {

                            progressDialog.dismiss();

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Offers camera or gallery for the file chosen by MediaFlag. Flags 1 to 4 use camera requests
     * 10, 14, 15 and 16 and gallery requests 11, 20, 21 and 22, and onActivityResult maps each
     * code back to its path field.
     */
    public void SelectMedia_Dialog() {
        final Dialog dialog = new Dialog(Activity_USarvekshanStepTwo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        layout_camera = dialog.findViewById(R.id.layout_camera);
        layout_gallery = dialog.findViewById(R.id.layout_gallery);

        layout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MediaFlag == 1) {
                    CaptureImage();
                }
                if (MediaFlag == 2) {
                    CaptureImageTwo();
                }
                if (MediaFlag == 3) {
                    CaptureImageThree();
                }
                if (MediaFlag == 4) {
                    CaptureImageFour();
                }
                // The dialog is cancelled after the intent is started, whichever option ran.
                dialog.cancel();
            }
        });
        layout_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MediaFlag == 1) {
                    SelectFromGrallery();
                }
                if (MediaFlag == 2) {
                    SelectFromGralleryTwo();
                }
                if (MediaFlag == 3) {
                    SelectFromGralleryThree();
                }
                if (MediaFlag == 4) {
                    SelectFromGralleryFour();
                }
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Starts the camera for the hastantaran file with request 10. getCameraUri makes the output
     * file and sets camera_path before launch. An IOException there is shown as a toast, and the
     * camera is not opened.
     */
    public void CaptureImage() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 10);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as CaptureImage, for the satbara with request 14.
     */
    public void CaptureImageTwo() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 14);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as CaptureImage, for photo one with request 15.
     */
    public void CaptureImageThree() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 15);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as CaptureImage, for photo two with request 16.
     */
    public void CaptureImageFour() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
            startActivityForResult(intent, 16);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for any image through a chooser for the hastantaran file, with request 11. The picked
     * content Uri comes back in onActivityResult.
     */
    public void SelectFromGrallery() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent result = Intent.createChooser(intent, getText(R.string.choose_file));
            startActivityForResult(result, 11);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as SelectFromGrallery, for the satbara with request 20.
     */
    public void SelectFromGralleryTwo() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent result = Intent.createChooser(intent, getText(R.string.choose_file));
            startActivityForResult(result, 20);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as SelectFromGrallery, for photo one with request 21.
     */
    public void SelectFromGralleryThree() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent result = Intent.createChooser(intent, getText(R.string.choose_file));
            startActivityForResult(result, 21);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as SelectFromGrallery, for photo two with request 22.
     */
    public void SelectFromGralleryFour() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            Intent result = Intent.createChooser(intent, getText(R.string.choose_file));
            startActivityForResult(result, 22);
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the file path for the slot that matches the request code and shows that file's name.
     * A result other than RESULT_OK leaves the slot's previous path as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera results carry no data. The path comes from camera_path, which holds the file
            // of the latest capture, and a second capture overwrites it.
            if (requestCode == 10) {
                if (resultCode == RESULT_OK) {
                    // The camera has written the full-size photo into camera_path, the file its
                    // output Uri points at, and that file is what the upload code opens.
                    hastantaran_path = camera_path;
                    // The File object is used only for its name, which the slot's text view shows
                    // once a file is picked.
                    final File ImageName = new File(hastantaran_path);
                    txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
                    txtview_hastantaranname.setText(ImageName.getName());
                }
            }
            if (requestCode == 14) {
                if (resultCode == RESULT_OK) {
                    satbara_path = camera_path;
                    final File ImageName = new File(satbara_path);
                    txtview_satbaraname = findViewById(R.id.txtview_satbaraname);
                    txtview_satbaraname.setText(ImageName.getName());
                }
            }
            if (requestCode == 15) {
                if (resultCode == RESULT_OK) {
                    jalashayphotoone_path = camera_path;
                    final File ImageName = new File(jalashayphotoone_path);
                    txtview_photoonename = findViewById(R.id.txtview_photoonename);
                    txtview_photoonename.setText(ImageName.getName());
                }
            }
            if (requestCode == 16) {
                if (resultCode == RESULT_OK) {
                    jalashayphototwo_path = camera_path;
                    final File ImageName = new File(jalashayphototwo_path);
                    txtview_phototwoname = findViewById(R.id.txtview_phototwoname);
                    txtview_phototwoname.setText(ImageName.getName());
                }
            }
            // Gallery results carry a content Uri in data. A null data, or a Uri whose row has no
            // file path, throws here, and the catch below shows it.
            if (requestCode == 11) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    hastantaran_path = getRealPathFromURI1(uri);
                    final File ImageName = new File(hastantaran_path);
                    txtview_hastantaranname = findViewById(R.id.txtview_hastantaranname);
                    txtview_hastantaranname.setText(ImageName.getName());
                }
            }
            if (requestCode == 20) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    satbara_path = getRealPathFromURI2(uri);
                    final File ImageName = new File(satbara_path);
                    txtview_satbaraname = findViewById(R.id.txtview_satbaraname);
                    txtview_satbaraname.setText(ImageName.getName());
                }
            }
            if (requestCode == 21) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    jalashayphotoone_path = getRealPathFromURI3(uri);
                    final File ImageName = new File(jalashayphotoone_path);
                    txtview_photoonename = findViewById(R.id.txtview_photoonename);
                    txtview_photoonename.setText(ImageName.getName());
                }
            }
            if (requestCode == 22) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    jalashayphototwo_path = getRealPathFromURI4(uri);
                    final File ImageName = new File(jalashayphototwo_path);
                    txtview_phototwoname = findViewById(R.id.txtview_phototwoname);
                    txtview_phototwoname.setText(ImageName.getName());
                }
            }
        } catch (Exception e) {
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** For the camera: a new file from CameraFiles, its path kept in camera_path. */
    public Uri getCameraUri() throws IOException {
        File file = CameraFiles.newFile(this);
        camera_path = file.getAbsolutePath();
        return CameraFiles.uriFor(this, file);
    }

    /**
     * For a preview bitmap (the camera no longer returns one, as it writes into camera_path).
     * Inserts the bitmap into the shared image store under the title "Title" and returns the new
     * entry's Uri. Every call therefore adds a picture to the device gallery.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Same steps as getImageUri.
     */
    public Uri getImageUri2(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Same steps as getImageUri.
     */
    public Uri getImageUri3(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Same steps as getImageUri.
     */
    public Uri getImageUri4(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the row the Uri points to. It returns "" only
     * when there is no resolver or no cursor. An empty cursor or a missing column throws.
     */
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

    /**
     * Same steps as getRealPathFromURIForImage.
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

    /**
     * Same steps as getRealPathFromURIForImage.
     */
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

    /**
     * Same steps as getRealPathFromURIForImage.
     */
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

    /**
     * loadInBackground is called directly, so the query runs on the calling thread, here the main
     * thread inside onActivityResult. getColumnIndexOrThrow raises when the provider has no DATA
     * column; the cursor is closed first, and the caller's catch turns that into a toast.
     */
    private String getRealPathFromURI1(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(Activity_USarvekshanStepTwo.this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The cursor is moved to its first row before reading. For an empty cursor, getString
            // throws, and the finally still closes the cursor.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same steps as getRealPathFromURI1, used for gallery request 20.
     */
    private String getRealPathFromURI2(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(Activity_USarvekshanStepTwo.this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same steps as getRealPathFromURI1, used for gallery request 21.
     */
    private String getRealPathFromURI3(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(Activity_USarvekshanStepTwo.this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same steps as getRealPathFromURI1, used for gallery request 22.
     */
    private String getRealPathFromURI4(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(Activity_USarvekshanStepTwo.this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }


    /**
     * First link of the upload chain. With no path, the chain stops with a toast when the server
     * lacks the file and Yes is checked; otherwise it moves on to the satbara. With a path, the
     * file is sent only when the server lacks it and Yes is checked. With No or a non-zero flag
     * the chain moves on without sending, so a new pick does not replace a file the server already
     * has.
     */
    private void prepareToUploadHastantaran(String filePath, String JPID) {
        try {
            if (filePath == null) {
                if (IsTransferredUploadFlag == 0) {
                    if (rdbtn_qtwoyes.isChecked()) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया हस्तांतरण आदेश अपलोड करा", Toast.LENGTH_SHORT).show();
                    }
                    if (rdbtn_qtwono.isChecked()) {
                        prepareToUploadSatbara(satbara_path, JPID);
                    }
                } else {
                    prepareToUploadSatbara(satbara_path, JPID);
                }
            } else {
                if (IsTransferredUploadFlag == 0) {
                    if (rdbtn_qtwoyes.isChecked()) {
                        File file = new File(filePath);
                        // The file is sent as the multipart part named photo, under its own file
                        // name, and the row id goes beside it as a plain text part.
                        RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                        UserServices userServices = APIClient.getClient().create(UserServices.class);
                        // The next link starts only after a 200 response, so the uploads run one
                        // at a time and the first failure stops the rest.
                        Call<ResponseBody> call = userServices.uploadHastantaran(photo, description);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.code() == 200) {
                                    prepareToUploadSatbara(satbara_path, JPID);
                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(Activity_USarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    if (rdbtn_qtwono.isChecked()) {
                        prepareToUploadSatbara(satbara_path, JPID);
                    }
                } else {
                    prepareToUploadSatbara(satbara_path, JPID);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Second link. A missing satbara stops the chain when the server has none. Otherwise the file
     * is sent only when the flag is 0, and the chain moves on to photo one.
     */
    private void prepareToUploadSatbara(String filePath, String JPID) {
        try {
            if (filePath == null) {
                if (IsSatbaraUploadFlag == 0) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया 7/12 अपलोड करा", Toast.LENGTH_SHORT).show();
                } else {
                    prepareToUploadJalshayPhotoOne(jalashayphotoone_path, JPID);
                }
            } else {
                if (IsSatbaraUploadFlag == 0) {
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadSatbara(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {
                                // The photo one path is read from the field when this response
                                // arrives, not when the chain began.
                                prepareToUploadJalshayPhotoOne(jalashayphotoone_path, JPID);
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    prepareToUploadJalshayPhotoOne(jalashayphotoone_path, JPID);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Third link, with the same rules as the satbara, for photo one; it then moves on to photo
     * two.
     */
    private void prepareToUploadJalshayPhotoOne(String filePath, String JPID) {
        try {
            if (filePath == null) {
                if (IsPhoto1UploadFlag == 0) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया जलाशय फोटो १ अपलोड करा", Toast.LENGTH_SHORT).show();
                } else {
                    prepareToUploadJalashayPhotoTwo(jalashayphototwo_path, JPID);
                }
            } else {
                if (IsPhoto1UploadFlag == 0) {
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadJalashayPhotoOne(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {
                                prepareToUploadJalashayPhotoTwo(jalashayphototwo_path, JPID);
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    prepareToUploadJalashayPhotoTwo(jalashayphototwo_path, JPID);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last link, with the same rules, for photo two. Each way of finishing without an error ends
     * the same way: dismiss the dialog, show the success toast, clear the form and reload the
     * saved rows.
     */
    private void prepareToUploadJalashayPhotoTwo(String filePath, String JPID) {
        try {
            if (filePath == null) {
                if (IsPhoto2UploadFlag == 0) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "कृपया जलाशय फोटो २ अपलोड करा", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                    // Clearing runs before the reload, so the form is empty and back in insert
                    // mode when the list returns.
                    clearFeilds();
                    getJalashayPerticular();
                }
            } else {
                if (IsPhoto2UploadFlag == 0) {
                    File file = new File(filePath);
                    RequestBody photoContent = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), photoContent);
                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JPID);

                    UserServices userServices = APIClient.getClient().create(UserServices.class);
                    Call<ResponseBody> call = userServices.uploadJalashayPhotoTwo(photo, description);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                                clearFeilds();
                                getJalashayPerticular();
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(Activity_USarvekshanStepTwo.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_USarvekshanStepTwo.this, "माहिती यशस्वीरीत्या जतन झाली", Toast.LENGTH_SHORT).show();
                    clearFeilds();
                    getJalashayPerticular();
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Activity_USarvekshanStepTwo.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the dd-MM-yyyy text that the date label methods format. A new formatter is made on
     * each call, so no formatter is shared between calls.
     */
    public static class FormattingDate {
        public static Date StringToDate(String dateText) throws ParseException {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing. The label methods feed it only text they formatted themselves.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            return formatter.parse(dateText);
        }
    }

    /**
     * Returns the form to its empty state after a successful save. The picked paths go back to
     * null ("no file picked") and the upload flags to 0, so the next row's files are asked for and
     * uploaded, and the submit label goes back to insert mode. The row id and the type ids are not
     * reset here.
     */
    public void clearFeilds() {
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
        hastantaran_path = null;
        txtview_satbaraname.setText("");
        satbara_path = null;
        txtview_photoonename.setText("");
        jalashayphotoone_path = null;
        txtview_phototwoname.setText("");
        jalashayphototwo_path = null;
        IsTransferredUploadFlag = IsSatbaraUploadFlag = IsPhoto1UploadFlag = IsPhoto2UploadFlag = 0;
    }

    /**
     * Shows the no-connection warning, which closes through its close button or, because it is
     * cancelable, the Back key.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(Activity_USarvekshanStepTwo.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The window attributes are copied, set to wrap content, and applied after show().
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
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

    /*
     * Checks whether Wi-Fi or mobile data is connected
     */
    public static class DetectConnection {
        /**
         * Returns true when the Wi-Fi or the mobile network info reports connected. No other
         * network type is checked, so a device connected only through another type counts as
         * offline here.
         */
        public static boolean checkInternetConnection(Context context) {

            ConnectivityManager con_manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo returns null for a network type the device does not have, so both
            // results are checked for null.
            NetworkInfo wifi = con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected());
        }
    }
}
