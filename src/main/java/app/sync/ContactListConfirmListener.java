/*
 * When clicked, puts the activity's picked contact list into a result intent as an extra, sets the
 * result to OK and finishes the activity.
 */
package app.sync;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellalor.synccontact.ShowContactListActivity;

public final class ContactListConfirmListener implements View.OnClickListener {

    public final ShowContactListActivity activity;

    public ContactListConfirmListener(ShowContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("pickedcontactlist", activity.contactList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
