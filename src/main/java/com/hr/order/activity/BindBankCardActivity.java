/*
 * Saves bank details for the logged-in user by posting them to the server's setUserBank endpoint.
 * View setup attaches a text watcher to the code field and separate listener objects to the cancel
 * and submit views. submitBankCard sends the account, bank name and contact strings as they stand
 * when it is called; nothing in this class assigns them, and they are package-visible. Results
 * travel in a Message whose what code starts at 1 and is set to 0 when the device is offline.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.hr.base.BaseActivity;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

public class BindBankCardActivity extends BaseActivity {

    private Button submitButton;
    EditText nameEditText;
    EditText numberEditText;
    EditText codeEditText;
    String bankContacts;
    String bankName;
    String bankAccount;
    ProgressDialog progressDialog;

    /**
     * Offline results are sent straight to this handler; online, the same Message is handed to the
     * response handler.
     */
    Handler handler = new BindBankCardHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindbankcard);
        bindViews();
        bindListeners();
    }


    private void bindViews() {
        codeEditText = (EditText) findViewById(R.id.et_bandcord_code);
        submitButton = (Button) findViewById(R.id.btn_bandcord_affirm);
        nameEditText = (EditText) findViewById(R.id.et_bandcord_name);
        numberEditText = (EditText) findViewById(R.id.et_bandcord_number);
        codeEditText.addTextChangedListener(new BankCardTextWatcher(this));
    }

    private void bindListeners() {
        findViewById(R.id.bank_cancel).setOnClickListener(
                new BindBankCardCloseListener(this));
        submitButton
                .setOnClickListener(new BindBankCardSubmitListener(this));
    }




    public void submitBankCard() {
        // Device info is refreshed on every submit attempt, before the network check, so it runs
        // whether or not a request follows.
        AppUtils.initDeviceInfo();
        Message msg = new Message();
        msg.what = 1;

        // With no network, what becomes 0 and is delivered at once with no request made; otherwise
        // the userid falls back to "0" when none is stored.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            RequestParams params = new RequestParams();
            params.put("userid",
                    PrefsUtil.getString("userid", "0"));
            params.put("bankaccount", bankAccount);
            params.put("bankname", bankName);
            params.put("bankcontacts", bankContacts);
            RestClient.post("setUserBank", params,
                    new BindBankCardResponseHandler(this, msg));
        }

    }
}
