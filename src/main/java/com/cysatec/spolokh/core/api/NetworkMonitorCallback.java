/*
 * Receives default-network events from ConnectivityManager and reposts each one to the monitor's
 * main-thread handler. There, availability marks the monitor online and may fire its reconnect
 * callback, while loss marks it offline.
 */
package com.cysatec.spolokh.core.api;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {
   final NetworkMonitor networkMonitor;

   public NetworkMonitorCallback(NetworkMonitor monitor) {
      this.networkMonitor = monitor;
   }

   public static void runOnLost(NetworkMonitor monitor) {
      applyLost(monitor);
   }

   public static void runOnAvailable(NetworkMonitor monitor) {
      applyAvailable(monitor);
   }

   @Override
   public void onAvailable(Network network) {
      network.getClass();
      // Posting instead of acting directly keeps every state write and the reconnect callback on
      // the main looper.
      this.networkMonitor.mainHandler.post(() -> runOnAvailable(this.networkMonitor));
   }

   @Override
   public void onLost(Network network) {
      network.getClass();
      this.networkMonitor.mainHandler.post(() -> runOnLost(this.networkMonitor));
   }

   // Runs the reconnect callback only when the monitor was offline before.
   private static final void applyAvailable(NetworkMonitor monitor) {
      // The old value is read before it is overwritten. For example, going from offline to
      // available gives was=false, so onReconnect fires. A repeated onAvailable while already
      // online does nothing beyond the write.
      boolean was = monitor.isOnline();
      monitor.setOnline(true);
      if (!was) {
         Function0<Unit> callback = monitor.getOnReconnect();
         if (callback != null) {
            callback.invoke();
         }
      }
   }

   private static final void applyLost(NetworkMonitor monitor) {
      monitor.setOnline(false);
   }
}
