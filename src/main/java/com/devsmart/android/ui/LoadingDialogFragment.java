package com.devsmart.android.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class LoadingDialogFragment extends DialogFragment {

	/**
	 * The framework re-creates the fragment through this constructor on restore; the message
	 * comes back from the arguments.
	 */
	public LoadingDialogFragment() {
	}

	/**
	 * The message is kept in the arguments and shown by the progress dialog created in
	 * onCreateDialog.
	 */
	public LoadingDialogFragment(String message) {
		Bundle args = new Bundle();
		args.putString("message", message);
		setArguments(args);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog progress = new ProgressDialog(getActivity());
		progress.setMessage(getArguments().getString("message"));
		progress.setIndeterminate(true);
		// Back presses and outside touches do not close this dialog; the fragment's own flag is
		// what the dialog is given once it is created.
		progress.setCancelable(false);
		setCancelable(false);
		return progress;
	}
	
	/**
	 * Calling dismissLoading first, with the same "loading" tag, keeps repeated calls from
	 * stacking dialogs.
	 */
	public static void show(FragmentManager fm) {
		dismissLoading(fm);
		new LoadingDialogFragment("Loading...").show(fm, "loading");
	}
	
	public static void dismissLoading(FragmentManager fm) {
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("loading");
		if(prev != null) {
			ft.remove(prev);
		}
		ft.commitAllowingStateLoss();
	}

}
