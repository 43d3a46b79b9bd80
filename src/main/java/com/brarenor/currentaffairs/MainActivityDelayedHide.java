/*
 * An abstract TimerTask base that stores its MainActivity at construction; a subclass supplies run
 * and reaches the activity through owner.
 */
package com.brarenor.currentaffairs;

import java.util.TimerTask;

/**
 * A timer task of MainActivity's double back to exit, holding the activity it posts back to.
 */
public abstract class MainActivityDelayedHide extends TimerTask {
    public final MainActivity owner;

    public MainActivityDelayedHide(MainActivity owner) {
        this.owner = owner;
    }
}
