package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import d2.e_2;

/**
 * Stand-in for the ad SDK's banner view: a plain view that keeps the last ad request it was given,
 * since no ad service is here to answer it.
 */
public class AdView extends View {
    public e_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 request) {
        this.request = request;
    }
}
