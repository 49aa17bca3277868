/*
 * Keeps string secrets in an EncryptedSharedPreferences file shared across the process, encrypting
 * keys with AES256_SIV and values with AES256_GCM under a MasterKey. init must run before load,
 * save or delete take effect. Until it succeeds, load returns null and save and delete do nothing.
 * If the encrypted file cannot be opened, init deletes it and tries once more before leaving the
 * store disabled.
 */
package com.cysatec.spolokh.core.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class KeychainStore {
   public static final int $stable = 8;
   public static final KeychainStore INSTANCE = new KeychainStore();
   private static final String FILE_NAME = "com.cysatec.guides.keychain";
   private static final String TAG = "KeychainStore";
   /**
    * The field is volatile so the unlocked reads in init, load, save and delete see the instance
    * published inside the synchronized block.
    */
   private static volatile SharedPreferences prefs;

   private KeychainStore() {
   }

   private static SharedPreferences open(Context context) throws IOException, GeneralSecurityException {
      MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
      masterKey.getClass();
      // The literal file name here matches FILE_NAME and the name deleted in init, so all three
      // must stay in sync.
      SharedPreferences preferences = EncryptedSharedPreferences.create(context, "com.cysatec.guides.keychain", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
      preferences.getClass();
      return preferences;
   }

   public static void delete(String key) {
      key.getClass();
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            editor = editor.remove(key);
            if (editor != null) {
               editor.apply();
            }
         }
      }

   }

   public static void init(Context context) {
      context.getClass();
      // This is double-checked locking. The unlocked check skips the lock once the store is open,
      // and the check inside the lock stops two racing threads from both opening it.
      if (prefs != null) {
         return;
      }

      synchronized (KeychainStore.class) {
         if (prefs == null) {
            // The application context is used so the store does not hold on to whatever
            // shorter-lived context the caller passed in.
            Context applicationContext = context.getApplicationContext();
            SharedPreferences preferences;
            try {
               applicationContext.getClass();
               preferences = open(applicationContext);
            } catch (Exception e) {
               // A corrupted or undecryptable store is wiped and created again.
               Log.w("KeychainStore", "Encrypted prefs failed, recreating", e);
               // Deleting the file means the retry starts empty, so every previously saved secret
               // is lost.
               applicationContext.deleteSharedPreferences("com.cysatec.guides.keychain");
               try {
                  preferences = open(applicationContext);
               } catch (Exception retryError) {
                  Log.e("KeychainStore", "Encrypted prefs unavailable, secrets will not be persisted", retryError);
                  // prefs stays null here, so a later init call will try to open the store again.
                  preferences = null;
               }
            }

            prefs = preferences;
         }
      }
   }

   public static String load(String key) {
      key.getClass();
      SharedPreferences preferences = prefs;
      // The result is null both when the key is absent and when the store is unavailable, and
      // callers cannot tell the two apart.
      return preferences != null ? preferences.getString(key, (String)null) : null;
   }

   public static void save(String value, String key) {
      value.getClass();
      key.getClass();
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if (editor != null) {
            editor = editor.putString(key, value);
            if (editor != null) {
               // apply updates the in-memory map at once and writes to disk in the background, so
               // a load straight after this sees the new value.
               editor.apply();
            }
         }
      }

   }
}
