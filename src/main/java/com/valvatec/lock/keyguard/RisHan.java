package com.valvatec.lock.keyguard;

/**
 * Optional callback, told after a right PIN or pattern has unlocked the screen.
 */
public interface RisHan {
    void onUnlocked();
}
