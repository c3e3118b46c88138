package com.valvatec.lock;

class SwitchClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final com.valvatec.lock.DesktopWidgetView$WidgetAdapter adapter;
	
	SwitchClickListener(com.valvatec.lock.DesktopWidgetView$WidgetAdapter adapter) {
		
		super();
		this.adapter = adapter;
	}
	
	/**
	 * Position 0 toggles protection; every other position selects a profile.
	 */
	public void onItemClick(android.widget.AdapterView parent, android.view.View view, final int position, long id) {
		
		com.valvatec.lock.view.WidgetSwitch$Data data = ((com.valvatec.lock.view.WidgetSwitch$Data) adapter.items.get(position));
		switch (position) {
			case 0: {
				try {
					if (data.checked) {
						// Pausing is not done here: ToggleActivity is started with action 3 and
						// the widget closes, so the switch keeps its checked state until the list
						// is rebuilt.
						adapter.context.startActivity(new android.content.Intent(adapter.context, com.valvatec.lock.ToggleActivity.class).putExtra("action", 3).setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP));
						adapter.container.callback.close();
					} else {
						// Resuming happens in place: start protection, then mark the switch and
						// clear the pause flag, and show the notification only when the "sn"
						// preference is set.
						adapter.worker.startProtect();
						data.checked = true;
						com.valvatec.lock.meta.Pref.setProtectPaused(false);
						if (com.valvatec.lock.App.getPrefs().getBoolean("sn", false)) {
							adapter.worker.showNotification(true);
						}
						adapter.notifyDataSetChanged();
						data.title = adapter.context.getString(com.applock.security.password.master.R.string.protecting);
						android.widget.Toast.makeText(adapter.context, com.applock.security.password.master.R.string.protecting, android.widget.Toast.LENGTH_SHORT).show();
					}
				} catch (android.os.RemoteException e) {
					e.printStackTrace();
				}
				break;
			}
			default: {
				// Tapping the profile that is already active does nothing; any other profile is
				// handled off the click thread by App.execute.
				if (!data.checked) {
					com.valvatec.lock.App.execute(new ProfileSwitchTask(this, data));
				}
				break;
			}
		}
	}
	
}
