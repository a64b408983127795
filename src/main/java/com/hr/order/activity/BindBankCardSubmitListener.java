/*
 * Validates the bank-card form of BindBankCardActivity when the submit control is clicked and, if
 * every check passes, shows a confirmation dialog with the card number. The three trimmed inputs
 * are first copied into the activity's bankAccount, bankName and bankContacts fields, so later
 * steps and the dialog's listeners read them from there. Checks run in a fixed order (card number,
 * then name, then contacts), and the first failure shows a toast and stops.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.FormValidator;
import com.hr.util.StringUtils;

class BindBankCardSubmitListener implements View.OnClickListener {
    final BindBankCardActivity activity;

    BindBankCardSubmitListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Spaces are removed everywhere in the number, not only at the ends, so grouped input such
        // as "6222 1234 ..." is checked as one run of characters.
        activity.bankAccount = activity.codeEditText.getText().toString().replace(" ", "").trim();
        activity.bankName = activity.nameEditText.getText().toString().trim();
        activity.bankContacts = activity.numberEditText.getText().toString().trim();
        // Card rule after space removal: it must start with "62" and be 18 or 19 characters long.
        // For example, a 16-character number starting "62" skips the middle branch and reaches the
        // final toast.
        if (StringUtils.isEmpty(activity.bankAccount)) {
            AppUtils.showToast(activity, "银行卡号不能为空!");
        } else if (!StringUtils.isEmpty(activity.bankAccount)
                && activity.bankAccount.startsWith("62")
                && (activity.bankAccount.length() == 18 || activity.bankAccount
                        .length() == 19)) {
            // The validators return a message to show on failure; an empty result means the field
            // passed and the next check runs.
            String validateName=FormValidator.validateName(activity.bankName);
            if(StringUtils.isNotEmpty(validateName)){
            	AppUtils.showToast(activity, validateName);
            }else{
            	String validate = FormValidator.validateContacts(activity.bankContacts);
                if(StringUtils.isNotEmpty(validate)){
                	AppUtils.showToast(activity, validate);
                }else{
                	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            		builder.setTitle("您确认信息无误");
            		builder.setMessage("卡号:" + activity.bankAccount);
            		// The dialog listeners get this listener rather than the activity, so they
            		// reach the entered values through its activity field.
            		builder.setPositiveButton("返回", new EmptyDialogClickListener(this));
            		builder.setNegativeButton("提交", new ProgressDialogClickListener(this)); 
            		builder.show();
            	}
            }
        } else {
            AppUtils.showToast(activity, "银行卡号只能是62开头的18位或者19位数字。。");
        }
    }
}
