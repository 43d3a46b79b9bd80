/*
 * An abstract TimerTask base that fixes its MainActivity at construction; subclasses implement run
 * and use owner to reach that activity.
 */
package com.brarenor.currentaffairs;

import java.util.TimerTask;

/**
 * A timer task of MainActivity's double back to exit, holding the activity it posts back to.
 */
public abstract class MainActivityDelayedShow extends TimerTask {
    public final MainActivity owner;

    public MainActivityDelayedShow(MainActivity owner) {
        this.owner = owner;
    }
}
