// Stand-in for com.optimus:EditTextField (not served here): an EditText with a clear button; here a plain EditText.
package com.optimus.edittextfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextField extends EditText {

    public EditTextField(Context context) {
        super(context);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
