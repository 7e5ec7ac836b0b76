package com.google.android.youtube.player.a;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;

/**
 * Stand-in for the YouTube player API, which no registry serves: the player delegate, a remote
 * interface of the player service, with the members that o calls.
 */
public interface f {
    void a(Configuration newConfig) throws RemoteException;

    void a(String videoId, int startTimeMillis) throws RemoteException;

    void a(boolean fullscreen) throws RemoteException;

    boolean a(int keyCode, KeyEvent event) throws RemoteException;

    boolean b(Bundle state) throws RemoteException;

    void b(boolean loop) throws RemoteException;

    boolean b(int keyCode, KeyEvent event) throws RemoteException;

    Bundle c() throws RemoteException;

    r d() throws RemoteException;

    void e() throws RemoteException;

    void f() throws RemoteException;

    void g() throws RemoteException;

    void h() throws RemoteException;

    void i() throws RemoteException;

    void j() throws RemoteException;
}
