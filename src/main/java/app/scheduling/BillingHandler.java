/*
 * One class serves three unrelated callbacks, and each method casts the shared owner to a
 * different type, so the owner must match the method being called or the cast fails. As a
 * TaskRunner task it loads active entries from an EventStore. As a billing listener it stores
 * whether any purchase exists, and as a DatabaseWriter operation it records each cursor row as
 * dropped after reaching max retries. processPurchases fills a Buy_premium fragment from the
 * monthly and yearly products.
 */
package app.scheduling;

import android.content.SharedPreferences;
import android.database.Cursor;

import com.security.aviro.UI.Buy_premium;

import applock.DeferredAction;
import app.ui.handlers.AppFlags;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.RetryPurchaseClickListener;
import billing.ResponseListener;
import metrics.DroppedEvent;
import billing.BillingSetupListener;
import storage.DatabaseWriter;
import storage.EventStore;
import sync.TaskRunner;
import transport.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingHandler implements TaskRunner.Task, DatabaseWriter.Operation, ResponseListener {
   public final Object owner;

   public BillingHandler(Object owner) {
      this.owner = owner;
   }

   @Override
   public Object execute() {
      return ((EventStore)this.owner).loadActive();
   }

   @Override
   public void onResponse(com.android.billingclient.api.c_2 result, List purchases) {
      BillingSetupListener checker = (BillingSetupListener)this.owner;
      // Only a result whose field a is 0 updates the flag; any other result leaves the preferences
      // untouched.
      if (result.a == 0) {
         int size = purchases.size();
         SharedPreferences.Editor editor = checker.host.preferences.edit();
         boolean isPremium;
         // Premium is true whenever at least one purchase came back: one purchase gives true, an
         // empty list gives false.
         if (size > 0) {
            isPremium = true;
         } else {
            isPremium = false;
         }

         editor.putBoolean("is_premium_user", isPremium).apply();
         // The same value is mirrored into AppFlags.ratingShown so it can be read without going
         // through preferences.
         AppFlags.ratingShown = isPremium;
      }
   }

   public void processPurchases(ArrayList list) {
      Buy_premium fragment = (Buy_premium)this.owner;
      int requestNone = Buy_premium.REQUEST_NONE;
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         com.android.billingclient.api.d_2 details = (com.android.billingclient.api.d_2)iterator.next();
         // Products other than monthly_subs and yearly_subs are skipped.
         if (details.c.equals("monthly_subs")) {
            List offers = details.h;
            // Element 0 of the offers list and of its nested list is taken, so an empty list here
            // throws IndexOutOfBoundsException.
            fragment.selectedSku = ((com.android.billingclient.api.d_2.b_2)((com.android.billingclient.api.d_2.d_3)offers.get(0)).b.a.get(0)).a;
            // requireActivity throws if the fragment is no longer attached to an activity.
            fragment.requireActivity().runOnUiThread(new DeferredAction(2, fragment));
            fragment.viewModelStore = new PurchaseClickListener(fragment, details);
         } else if (details.c.equals("yearly_subs")) {
            List offers = details.h;
            fragment.selectedOfferToken = ((com.android.billingclient.api.d_2.b_2)((com.android.billingclient.api.d_2.d_3)offers.get(0)).b.a.get(0)).a;
            fragment.purchaseState = new RetryPurchaseClickListener(fragment, details);
         }
      }

   }

   @Override
   public Object apply(Object object) {
      DatabaseWriter writer = (DatabaseWriter)this.owner;
      Cursor cursor = (Cursor)object;
      Logger logger = DatabaseWriter.LOGGER;

      // Each row gives a count in column 0 and a label in column 1; an empty cursor records
      // nothing.
      while(cursor.moveToNext()) {
         int count = cursor.getInt(0);
         String label = cursor.getString(1);
         writer.recordFailure(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, label);
      }

      return null;
   }
}
