/*
 * Four priority levels declared from LOW up to Immediately, so their ordinals rise from 0 to 3.
 */
package com.sybetro.winvay.network.thread;

public enum Priority {
    LOW,
    DEFAULT,
    HIGH,
    Immediately;
}
