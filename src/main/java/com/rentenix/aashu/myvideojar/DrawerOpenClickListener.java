/*
 * Opens the navigation drawer from its start edge when the bound view is clicked, ignoring any
 * exception the drawer throws.
 */
package com.rentenix.aashu.myvideojar;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final FullscreenActivity activity;
    final DrawerLayout drawer;

    DrawerOpenClickListener(FullscreenActivity activity,DrawerLayout drawer) {
        this.activity = activity;
        this.drawer=drawer;
    }

    @Override
    public void onClick(View v) {
        try {
            drawer.openDrawer(GravityCompat.START);
        }catch (Exception e){}
    }
}
