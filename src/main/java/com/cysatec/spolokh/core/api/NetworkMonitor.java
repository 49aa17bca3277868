/*
 * Tracks whether the default network offers internet access and holds the answer in Compose state,
 * so composables that read isOnline recompose when it changes. The constructor sets the first
 * value from the active network's capabilities, then registers a NetworkMonitorCallback. The
 * callback updates that state on the main thread and calls onReconnect when connectivity returns
 * after a loss.
 */
package com.cysatec.spolokh.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkMonitor {
   public static final int $stable = 0;
   private final ConnectivityManager cm;
   private Function0<Unit> onReconnect;
   private final MutableState<Boolean> onlineState;
   /**
    * This is package-visible so NetworkMonitorCallback can post its updates to the main looper.
    */
   final Handler mainHandler;

   public NetworkMonitor(Context context) {
      context.getClass();
      // The state starts at true only until the capability check below replaces it during
      // construction.
      this.onlineState = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
      this.mainHandler = new Handler(Looper.getMainLooper());
      Object systemService = context.getSystemService("connectivity");
      systemService.getClass();
      this.cm = (ConnectivityManager)systemService;
      Network activeNetwork = this.cm.getActiveNetwork();
      NetworkCapabilities networkCapabilities;
      if (activeNetwork != null) {
         networkCapabilities = this.cm.getNetworkCapabilities(activeNetwork);
      } else {
         networkCapabilities = null;
      }

      // 12 = NET_CAPABILITY_INTERNET
      this.setOnline(networkCapabilities != null && networkCapabilities.hasCapability(12));
      // Registration comes last because the callback posts to mainHandler and writes onlineState,
      // and both must already exist.
      this.cm.registerDefaultNetworkCallback(new NetworkMonitorCallback(this));
   }

   public final Function0<Unit> getOnReconnect() {
      return this.onReconnect;
   }

   public final boolean isOnline() {
      return this.onlineState.getValue();
   }

   public final void setOnReconnect(Function0<Unit> onReconnect) {
      this.onReconnect = onReconnect;
   }

   final void setOnline(boolean online) {
      this.onlineState.setValue(online);
   }
}
