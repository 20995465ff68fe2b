// Stand-in for the ad service's banner AdView: the real service is not served here and reaches an
// ad network. It is an empty View that layouts can hold, and it never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
