/*
 * Bounded blocking FIFO between producers and the dispatch thread: put waits while 1000 events are
 * pending, and take waits while none are.
 */
package com.huawei.nglct.core.event;

import java.util.LinkedList;

public class EventQueue
{
    private final LinkedList eventbuffer = new LinkedList();

    private final int MaxEventBufferSize = 1000;

    public synchronized void put(Event evt) throws InterruptedException
    {
        while (eventbuffer.size() >= MaxEventBufferSize)
        {
            wait();
        }

        eventbuffer.add(evt);
        // Wakes waiting takers and waiting putters alike, since both wait on this one monitor.
        notifyAll();
    }

    public synchronized Event take() throws InterruptedException
    {
        Event evt = null;

        while (eventbuffer.size() <= 0)
        {
            wait();
        }

        evt = (Event)eventbuffer.removeFirst();
        notifyAll();

        return evt;
    }
}
