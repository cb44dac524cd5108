// Stand-in for the StartApp banner: a plain placeholder, as no ad network can be reached here.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (320 * density));
        setMinHeight((int) (50 * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0, 105, 92));
        setTextColor(Color.WHITE);
        // Fixed label where the real StartApp banner shows loaded ads.
        setText("Publicidad");
    }
}
