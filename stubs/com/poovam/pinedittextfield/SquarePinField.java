// Stand-in for com.poovam.pinedittextfield.SquarePinField (the PinEditTextField library, not served):
// a plain text field whose field background takes the colour it is given.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SquarePinField extends AppCompatEditText {
    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFieldBgColor(int color) {
        // Colours the whole view here, while the library fills each pin box instead.
        setBackgroundColor(color);
    }
}
