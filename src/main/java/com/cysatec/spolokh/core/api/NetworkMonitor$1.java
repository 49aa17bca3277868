package com.cysatec.spolokh.core.api;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback methods post their work to the main looper instead of changing state on the callback
 * thread.
 */
public final class NetworkMonitor$1 extends ConnectivityManager.NetworkCallback {
   final NetworkMonitor networkMonitor;

   public NetworkMonitor$1(NetworkMonitor monitor) {
      this.networkMonitor = monitor;
   }

   /**
    * Static entry points that delegate to the private bodies below.
    */
   public static void runOnLost(NetworkMonitor monitor) {
      onLost$lambda$1(monitor);
   }

   public static void runOnAvailable(NetworkMonitor monitor) {
      onAvailable$lambda$0(monitor);
   }

   @Override
   public void onAvailable(Network network) {
      network.getClass();
      this.networkMonitor.mainHandler.post(() -> runOnAvailable(this.networkMonitor));
   }

   @Override
   public void onLost(Network network) {
      network.getClass();
      this.networkMonitor.mainHandler.post(() -> runOnLost(this.networkMonitor));
   }

   // Runs the reconnect callback only when the monitor was offline before.
   private static final void onAvailable$lambda$0(NetworkMonitor monitor) {
      // Read before setOnline, otherwise it would always be true and the callback would never run.
      boolean was = monitor.isOnline();
      monitor.setOnline(true);
      if (!was) {
         Function0<Unit> callback = monitor.getOnReconnect();
         if (callback != null) {
            callback.invoke();
         }
      }
   }

   /**
    * Losing the network only clears the flag and runs no callback.
    */
   private static final void onLost$lambda$1(NetworkMonitor monitor) {
      monitor.setOnline(false);
   }
}
