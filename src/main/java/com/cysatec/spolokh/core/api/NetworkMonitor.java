package com.cysatec.spolokh.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import unnamed.ActionCallback;
import unnamed.MutableState;
import unnamed.StateFactory;

/**
 * Tracks whether the default network has internet capability and runs onReconnect on each
 * offline-to-online change.
 */
public final class NetworkMonitor {
   public static final int $stable = 0;
   private final ConnectivityManager cm;
   private ActionCallback onReconnect;
   private final MutableState onlineState;
   final Handler mainHandler;

   public NetworkMonitor(Context context) {
      context.getClass();
      // Starts as true; the capability check below overwrites it before the constructor returns.
      this.onlineState = StateFactory.mutableStateOf((Object)true);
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
      // Registered after the initial read, so later changes come only from the callback.
      this.cm.registerDefaultNetworkCallback(new NetworkMonitor$1(this));
   }

   public final ActionCallback getOnReconnect() {
      return this.onReconnect;
   }

   public final boolean isOnline() {
      return (Boolean)this.onlineState.getValue();
   }

   public final void setOnReconnect(ActionCallback onReconnect) {
      this.onReconnect = onReconnect;
   }

   /**
    * Package-private so the network callback can update the state.
    */
   final void setOnline(boolean online) {
      this.onlineState.setValue(online);
   }
}
