/*
 * Shows the names from the ContactEntry list passed as the extra contactlist in a multiple-choice
 * list. Each tap copies the row's checked state into that entry's selected flag, and the confirm
 * button hands the activity to ContactListConfirmListener.
 */
package com.mellalor.synccontact;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.sync.ContactEntry;
import app.sync.ContactListConfirmListener;

import java.util.ArrayList;

/** Lists the contacts handed in, a check box each; the confirm button returns them with their choice. */
public class ShowContactListActivity extends Activity {
    public ArrayList<ContactEntry> contactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_contact_list);
        // names is built in the same order, so list positions match indices in contactList; the
        // loop below throws if the extra is missing.
        contactList = (ArrayList<ContactEntry>) getIntent().getSerializableExtra("contactlist");
        ArrayList<String> names = new ArrayList<>();
        for (ContactEntry contact : contactList) {
            names.add(contact.name);
        }
        final ListView listView = findViewById(R.id.contactlistview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // By the time the listener runs, the ListView has already toggled the row, so
                // isItemChecked gives the new state.
                contactList.get(position).selected = listView.isItemChecked(position);
            }
        });
        findViewById(R.id.confirmbutton).setOnClickListener(new ContactListConfirmListener(this));
    }
}
