/*
 * Lets a screen handle the back key; the returned boolean reports it.
 */
package com.jalmelix.radio.base;

public interface IOnBackPressed {
    boolean onBackPressed();
}
