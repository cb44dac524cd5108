// Stand-in for the GCM client (Google's push service can't be reached here): registration makes
// the id locally, and message types are read from the received intent.
package com.google.android.gms.b;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class a_2 {
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context.getApplicationContext());
    }

    /** Registers with a sender id and gives a new registration id. */
    public String a(String senderId) throws IOException {
        if (senderId == null || senderId.isEmpty()) throw new IOException("INVALID_SENDER");
        // Each call returns a different id, built from sender id, package name and UUID.
        return senderId + ":" + context.getPackageName() + ":" + UUID.randomUUID();
    }

    /** The message type of a received intent. */
    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }
}
