package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.daltavel.camerapro.R;

/**
 * A dialog with a message and two buttons, yes and no, whose clicks the caller handles.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int messageId) {
        super(context);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog);
        ((TextView) findViewById(R.id.dialog_message)).setText(messageId);
    }

    /**
     * Neither button closes the dialog here, so each listener must dismiss it itself.
     */
    public void setButtons(View.OnClickListener yes, View.OnClickListener no) {
        findViewById(R.id.dialog_yes).setOnClickListener(yes);
        findViewById(R.id.dialog_no).setOnClickListener(no);
    }
}
