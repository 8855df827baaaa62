package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user something in a toast.
 */
public class MessageUtils {
    public static void showMessage(Context context, int messageId) {
        // messageId is a string resource, shown as a long toast.
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
    }
}
