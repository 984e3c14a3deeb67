/*
 * Holds one string as LiveData; setText uses setValue, which must run on the main thread.
 */
package app.ui.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SharedTextViewModel extends ViewModel {
   public final MutableLiveData<String> text = new MutableLiveData<>();

   public final void setText(String text) {
      this.text.setValue(text);
   }
}
