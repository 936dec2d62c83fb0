package com.selsavio.onyxattendance.Utilities.Dialogs.Server;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.BuildConfig;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.Consumer.WebServiceConsumer;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.BaseDialogHelper;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.SharedPreferenceHelper;

public class ServerUrlDialog extends BaseDialogHelper {
    public ServerUrlDialog(Context context, BaseViewModel viewModel, OnDialogActionResponse<String> onDialogActionResponse) {
        super(context, viewModel, onDialogActionResponse);
    }

    @Override
    public void SetFullWidth(){
        super.SetFullWidth();
        // Keeps the base sizing, then turns off cancelling, so the back key cannot close the
        // dialog and it closes only through Save or Cancel.
        setCancelable(false);
    }

    @Override
    protected void setupDialogView(BaseViewModel viewModel) {
        LinearLayout serverUrlLayout = findViewById(R.id.server_url_layout);
        LinearLayout yearLayout = findViewById(R.id.year_layout);

        EditText edServerUrl = findViewById(R.id.ed_server_url);
        EditText edUnit = findViewById(R.id.ed_unit);
        EditText edYear = findViewById(R.id.ed_year);
        MaterialButton btnSave = findViewById(R.id.btn_save);
        MaterialButton btnCancel = findViewById(R.id.btn_cancel);

        // Each key defaults to an empty string, so with nothing saved the fields start blank
        // unless the flavor presets one below.
        String serverUrl  = SharedPreferenceHelper.getSharedPreferenceString(context, WebServiceConsumer.Keys.SERVER_KEY.value, "");
        String year = SharedPreferenceHelper.getSharedPreferenceString(context,WebServiceConsumer.Keys.YEAR_KEY.value,"");
        String unit = SharedPreferenceHelper.getSharedPreferenceString(context,WebServiceConsumer.Keys.UNIT_KEY.value,"");

        // Which fields show depends on the build flavor: one flavor hides the URL field and
        // fixes its value, another hides the year field and fixes the year.
        if (BuildConfig.FLAVOR.equalsIgnoreCase(WebServiceConsumer.Keys.ULTIMATE_FLAVOR.value)) {
            serverUrlLayout.setVisibility(View.GONE);
            yearLayout.setVisibility(View.VISIBLE);
            // The hidden URL field is still filled with this fixed address because Save reads and
            // checks edServerUrl even when it is not shown; an empty hidden field would block
            // saving with an error the user cannot see.
            serverUrl = "attendance-host.example:8181";
        } else if (BuildConfig.FLAVOR.equalsIgnoreCase(WebServiceConsumer.Keys.ONYXIX_FLAVOR.value)) {
            serverUrlLayout.setVisibility(View.VISIBLE);
            yearLayout.setVisibility(View.GONE);
            // The same applies to the hidden year field: the fixed year keeps the year check on
            // Save from failing out of sight, and any saved year is ignored in this flavor.
            year = "2020";
        } else {
            serverUrlLayout.setVisibility(View.VISIBLE);
            yearLayout.setVisibility(View.VISIBLE);
        }

        // From here on the text fields are the only source Save reads from, so a preset must reach
        // them to take effect.
        edServerUrl.setText(serverUrl);
        edYear.setText(year);
        edUnit.setText(unit);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes nothing to the view model; the negative callback runs before the
                // dialog is dismissed.
                onDialogActionResponse.onNegativeButton();
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sURL = edServerUrl.getText().toString();
                // Checks run URL, then year, then unit, and stop at the first empty field, leaving
                // the dialog open with an error on that field; nothing is set on the view model
                // until all three pass.
                if(sURL.length() == 0){
                    edServerUrl.setError(context.getString(R.string.enter_url));
                    return;
                }

                if(!sURL.toLowerCase().contains("https://") && !sURL.toLowerCase().contains("http://"))
                    sURL = "http://" + sURL;

                String year = edYear.getText().toString();
                if(year.length() == 0){
                    edYear.setError(context.getString(R.string.write_year));
                    return;
                }

                String unit = edUnit.getText().toString();
                if(unit.length() == 0){
                    edUnit.setError(context.getString(R.string.write_unit));
                    return;
                }

                viewModel.setYear(year);
                viewModel.setUntNo(unit);

                // When year is 2017 and unit is 1, the typed address is replaced by
                // DEFAULT_SERVER_URL; every other pair uses sURL as normalized above.
                if(year.equalsIgnoreCase("2017") && unit.equalsIgnoreCase("1"))
                    viewModel.setServerUrl(WebServiceConsumer.Keys.DEFAULT_SERVER_URL.value);
                else
                    viewModel.setServerUrl(sURL);


                // The positive callback runs only after the view model has received the year, the
                // unit and the server address.
                onDialogActionResponse.onPositiveButton();
                dismiss();
            }
        });
    }

    @Override
    protected int getContentViewById() {
        // This layout must contain every id looked up in setupDialogView, or findViewById returns
        // null and the first use of that view fails.
        return R.layout.server_settings_layout;
    }
}
