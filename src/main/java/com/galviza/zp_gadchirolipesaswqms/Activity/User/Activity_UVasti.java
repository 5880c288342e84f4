/*
 * Loads the vastis of one village and lets the user narrow and open them. onCreate reads the
 * extras and sets up the toolbar and views, then calls getVasti. The response callback builds the
 * adapter, switches between the list and the empty message, and wires both the item taps and the
 * search box. Taps open the screen given by workScreen(), so a subclass can send the same list to
 * a different works screen.
 */
package com.galviza.zp_gadchirolipesaswqms.Activity.User;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.zp_gadchirolipesaswqms.Adapter.Adapter_Vasti;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Vasti;
import com.galviza.zp_gadchirolipesaswqms.R;
import com.galviza.zp_gadchirolipesaswqms.Services.APIClient;
import com.galviza.zp_gadchirolipesaswqms.Services.UserServices;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the vastis of the village chosen on the previous screen (VillageId_Flag) and opens the
 * works of the tapped vasti. Every extra received (FormFlag_Id, UTitle_Flag and, for the district
 * manager, TalukaId_Flag and GPId_Flag) is passed on, with VastiId_Flag and VastiName_Flag added.
 */
public class Activity_UVasti extends AppCompatActivity {

    private RecyclerView rv_vasti;
    private Adapter_Vasti adapter_vasti;
    /**
     * Holds the last response body; it stays null if the body is null.
     */
    List<Pojo_Vasti> pojo_vastis = null;
    TextView toolbar_title, txtview_title, textview_Emptydata;
    EditText edttxt_searchvasti;
    LinearLayout lyt_data;
    ProgressDialog progressDialog;
    int Village_Id;
    String Title;

    /** The works screen that a tapped vasti opens. */
    protected Class<?> workScreen() {
        return Activity_UWork.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__u_vasti);
        try {
            Bundle b = getIntent().getExtras();
            // getInt gives 0 when the extra is absent.
            Village_Id = b.getInt("VillageId_Flag");
            Title = b.getString("UTitle_Flag");

            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText("वस्ती");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

            txtview_title = findViewById(R.id.txtview_title);
            txtview_title.setText(Title);
            edttxt_searchvasti = findViewById(R.id.edttxt_searchvasti);
            lyt_data = findViewById(R.id.lyt_data);
            textview_Emptydata = findViewById(R.id.textview_Emptydata);
            rv_vasti = findViewById(R.id.rv_vasti);
            rv_vasti.setLayoutManager(new LinearLayoutManager(this));

            // Called after the views are found, because the callback uses them.
            getVasti();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getVasti() {
        try {
            progressDialog.show();
            UserServices userService = APIClient.getClient().create(UserServices.class);
            userService.getVasti(Village_Id).enqueue(new Callback<List<Pojo_Vasti>>() {
                @Override
                public void onResponse(Call<List<Pojo_Vasti>> call, Response<List<Pojo_Vasti>> response) {
                    progressDialog.dismiss();
                    pojo_vastis = response.body();
                    adapter_vasti = new Adapter_Vasti(getApplicationContext(), pojo_vastis);
                    // A null body and an empty list are treated alike: the list area is hidden and
                    // the empty message is shown.
                    boolean empty = pojo_vastis == null || pojo_vastis.isEmpty();
                    lyt_data.setVisibility(empty ? View.GONE : View.VISIBLE);
                    textview_Emptydata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    rv_vasti.setAdapter(adapter_vasti);
                    adapter_vasti.setOnItemClickListener(new Adapter_Vasti.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Pojo_Vasti pojo_vasti, int position) {
                            Intent intent = new Intent(Activity_UVasti.this, workScreen());
                            // Copies the extras this screen received so they all pass on. Putting
                            // the same keys again replaces them, and UTitle_Flag grows by the
                            // vasti name, for example "title" becomes "title , वस्ती : name".
                            Bundle b = new Bundle(getIntent().getExtras());
                            b.putInt("VastiId_Flag", pojo_vasti.getVastiId());
                            b.putString("VastiName_Flag", pojo_vasti.getVastiName());
                            b.putString("UTitle_Flag", Title + " , वस्ती : " + pojo_vasti.getVastiName());
                            intent.putExtras(b);
                            startActivity(intent);
                        }
                    });
                    // The search box is wired only once the adapter exists, because filtering
                    // needs adapter_vasti. Text typed before the list loads filters nothing until
                    // the next change.
                    edttxt_searchvasti.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filters on every change with the box's whole current text.
                            adapter_vasti.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Pojo_Vasti>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UVasti.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Dismisses the dialog shown just above if creating or enqueuing the call throws.
            progressDialog.dismiss();
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
