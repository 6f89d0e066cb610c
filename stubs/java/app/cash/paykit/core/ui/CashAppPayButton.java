/*
 * Stand-in for the Cash App Pay kit's CashAppPayButton, which the registry does not serve:
 * a plain AppCompatButton with the constructor that layout inflation calls, nothing more.
 */
package app.cash.paykit.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CashAppPayButton extends AppCompatButton {

    public CashAppPayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
