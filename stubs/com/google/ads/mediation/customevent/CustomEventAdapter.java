package com.google.ads.mediation.customevent;

/**
 * Stand-in for the ad SDK's custom-event adapter, a type that AppUtils' constructor takes; nothing
 * is called on it.
 */
public class CustomEventAdapter {
}
