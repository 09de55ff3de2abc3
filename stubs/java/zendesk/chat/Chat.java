// Stand-in for the Zendesk chat SDK: initialised with an account key, opens a chat screen.
package zendesk.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Chat {
    static String accountKey;

    public static void init(Context context, String accountKey) {
        Chat.accountKey = accountKey;
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
