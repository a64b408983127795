/*
 * Toggles the participant limit on the post form: the yes button shows and enables the
 * person-number field, the no button hides (GONE) and disables it.
 */
package com.hr.activity.local;

import android.widget.RadioGroup;

class ModeCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final PostEventsActivity activity;

    ModeCheckedListener(PostEventsActivity posteventsactivity) {
        activity = posteventsactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        if (activity.confineYesButton.getId() == i) {
            activity.personNumberLayout.setVisibility(0);
            activity.personNumberEdit.setEnabled(true);
            // SubmitClickListener demands a person number only while confineState is 1.
            activity.confineState = 1;
        } else if (activity.confineNoButton.getId() == i) {
            activity.confineState = 0;
            activity.personNumberLayout.setVisibility(8);
            activity.personNumberEdit.setEnabled(false);
        }
    }
}
