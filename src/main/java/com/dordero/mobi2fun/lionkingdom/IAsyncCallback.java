/*
 * Declares two no-argument void callbacks, workToDo and onComplete, for implementers to supply.
 */
package com.dordero.mobi2fun.lionkingdom;

public interface IAsyncCallback {
    public void workToDo();
    public void onComplete();
}
