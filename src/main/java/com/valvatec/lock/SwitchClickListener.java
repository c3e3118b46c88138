/*
 * Handles taps on the desktop widget's switches. Position 0 is the protection switch: when it is
 * on, a tap opens the toggle activity with action 3 and closes the panel; when it is off,
 * protection resumes in place through the worker. Any other position is a profile, and tapping one
 * that is not yet active hands it to a ProfileSwitchTask run through App.execute.
 */
package com.valvatec.lock;

import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.applock.security.password.master.R;
import com.valvatec.lock.meta.Pref;
import com.valvatec.lock.view.WidgetSwitch$Data;

class SwitchClickListener implements AdapterView.OnItemClickListener {
	
	final DesktopWidgetView$WidgetAdapter adapter;
	
	SwitchClickListener(DesktopWidgetView$WidgetAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onItemClick(AdapterView parent, View view, final int position, long id) {
		
		WidgetSwitch$Data data = adapter.items.get(position);
		switch (position) {
			case 0: {
				try {
					if (data.checked) {
						// NEW_TASK allows starting from a context outside an activity task, and
						// CLEAR_TOP removes any activities above an existing ToggleActivity.
						adapter.context.startActivity(new Intent(adapter.context, ToggleActivity.class).putExtra("action", 3).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
						adapter.container.callback.close();
					} else {
						// Resuming happens in place: start protection, then mark the switch and
						// clear the pause flag, and show the notification only when the "sn"
						// preference is set.
						adapter.worker.startProtect();
						data.checked = true;
						Pref.setProtectPaused(false);
						if (App.getPrefs().getBoolean("sn", false)) {
							adapter.worker.showNotification(true);
						}
						adapter.notifyDataSetChanged();
						data.title = adapter.context.getString(R.string.protecting);
						Toast.makeText(adapter.context, R.string.protecting, Toast.LENGTH_SHORT).show();
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				break;
			}
			default: {
				// Tapping the profile that is already active does nothing.
				if (!data.checked) {
					App.execute(new ProfileSwitchTask(this, data));
				}
				break;
			}
		}
	}
	
}
