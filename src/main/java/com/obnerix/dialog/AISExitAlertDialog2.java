/*
 * Shows a yes/no dialog over the given activity: the positive button finishes that activity, and
 * the negative button has no listener, so it only dismisses the dialog.
 */
package com.obnerix.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AISExitAlertDialog2 {
	private Activity activity;

	public AISExitAlertDialog2(Activity activity) {
		this.activity = activity;
	}

	public void showDialog(String title, String message, String ok,
			String cancel) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton(cancel, null).show();
	}
}
