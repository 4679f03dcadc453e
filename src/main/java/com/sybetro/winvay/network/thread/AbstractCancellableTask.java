/*
 * An empty abstract base for tasks that compute a value of type T when run as a Callable.
 */
package com.sybetro.winvay.network.thread;

import java.util.concurrent.Callable;

public abstract class AbstractCancellableTask<T> implements Callable<T> {

}
