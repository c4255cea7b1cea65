/*
 * Observable whose notifyObservers delivers each notification on its own new thread, so the caller
 * returns at once.
 */
package com.huawei.nglct.util.innerevent;

import java.util.Observable;

/**
 * 
 * </内部事件基类>
 * 
 */

public class TEInnerEvent extends Observable
{
    private final Object notifyLock = new Object();
    
    /**
     * 在新线程中异步发送通知
     * 
     * @param arg 值对象
     */
    @Override
    public void notifyObservers(final Object arg)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                // Serializes the threads so setChanged and delivery happen together; the order in
                // which the threads run is not guaranteed.
                synchronized (notifyLock)
                {
                    setChanged();
                    TEInnerEvent.super.notifyObservers(arg);
                }
            }
        }).start();
    }
}
