/*
 * Singleton hub where handlers register per integer event ID in a map of lists. sendEvent queues
 * an event and blocks until the single dispatch thread has run its handlers, postEvent queues
 * without waiting, and directEvent runs handlers on the caller's thread. Thread_Mutex guards every
 * map change and every dispatch, so handlers invoked here never run concurrently with each other
 * or with registration.
 */
package com.huawei.nglct.core.event;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventManager
{

    /**
     * Maps an Integer event ID to a List of handlers. A handler registered twice for one ID is
     * stored and called twice.
     */
    private final HashMap eventHandlerTrack = new HashMap();

    /**
     * Holds at most 1000 pending events; put blocks while it is full.
     */
    private EventQueue evtQueue = new EventQueue();

    private static EventManager eventManager = null;

    private Object Thread_Mutex = new Object();

    /**
     * Creates the instance lazily under the class lock. The constructor starts the dispatch
     * thread, so the first call also starts dispatching.
     */
    public synchronized static EventManager getInstance()
    {
        if (eventManager == null)
        {
            eventManager = new EventManager();
        }
        return eventManager;
    }

    /**
     * Field initializers run before this body, so dispatchEventThread already exists when it is
     * started here.
     */
    private EventManager()
    {
        dispatchEventThread.start();
    }

    /**
     * Loops without end: it blocks in take until an event arrives, runs that ID's handlers under
     * Thread_Mutex, then signals the event's notifier.
     */
    private Thread dispatchEventThread = new Thread(new Runnable()
    {
        public void run()
        {
            while (true)
            {
                try
                {
                    Event evt = evtQueue.take();

                    synchronized (Thread_Mutex)
                    {
                        List eventHandlers = (List)eventHandlerTrack.get(evt.getEventID());
                        if (eventHandlers == null)
                        {
                            // An event whose ID has no handler list is dropped here without
                            // signalling its notifier.
                            continue;
                        }

                        // Iterates over a copy, because a handler on this thread can re-enter
                        // Thread_Mutex and add or remove handlers for the same ID, which would
                        // otherwise disturb the indexed loop.
                        eventHandlers = new ArrayList(eventHandlers);
                        int len = eventHandlers.size();
                        for (int i = 0; i < len; i++)
                        {
                            EventHandler handler = (EventHandler)eventHandlers.get(i);
                            try
                            {
                                handler.handleEvent(evt);
                            }
                            catch (Exception e)
                            {
                                // A failing handler is logged, and the remaining handlers still
                                // run.
                                TELogFactory.getAsn1Logger().error("handleEvent event error.", e);
                            }
                        }
                        // 通知事件发送者
                        Object notifier = evt.getNotifier();
                        if (notifier != null)
                        {
                            // notifyAll needs the notifier's monitor. The sender holds that
                            // monitor from put until wait releases it, so this signal cannot
                            // arrive before the sender is waiting.
                            synchronized (notifier)
                            {
                                notifier.notifyAll();
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Catches the interrupt from take and any other exception, so the loop keeps
                    // running.
                    TELogFactory.getAsn1Logger().error("dispatch event interrupt.", e);
                }
            }
        }
    });

    /**
     * Returns -1 when the ID has no handler list. Otherwise it returns 0 after the handlers have
     * run or after an interrupt.
     */
    public int sendEvent(Event event)
    {
        try
        {
            List eventHandlers = (List)eventHandlerTrack.get(event.getEventID());
            if (eventHandlers == null)
            {
                return -1;
            }

            // A handler on the dispatch thread that queued and waited would block the only thread
            // that could wake it, so the handlers run inline instead.
            if (Thread.currentThread() == dispatchEventThread)
            {
                directEvent(event);
                return 0;
            }

            // 投递事件并等待分发线程处理完成
            Object notifyer = new Object();
            event.setNotifier(notifyer);
            // The monitor is taken before put so the dispatch thread cannot signal before wait
            // starts.
            synchronized (notifyer)
            {
                evtQueue.put(event);
                notifyer.wait();
            }
        }
        catch (InterruptedException e)
        {
            // On interrupt this logs and returns 0; an event already queued is still dispatched
            // later.
            TELogFactory.getAsn1Logger().error("send event interrupt.", e);
        }
        return 0;
    }

    /**
     * Queues the event and returns at once, blocking only while 1000 events are pending. There is
     * no handler check; an ID without handlers is dropped by the dispatch thread.
     */
    public void postEvent(Event event)
    {
        try
        {
            evtQueue.put(event);
        }
        catch (InterruptedException e)
        {
            TELogFactory.getAsn1Logger().error("post event interrupt.", e);
        }
    }

    /**
     * Runs the handlers on the calling thread under Thread_Mutex with the same copy-and-log loop.
     * The event's notifier is not signalled.
     */
    public void directEvent(Event evt)
    {
        synchronized (Thread_Mutex)
        {
            List eventHandlers = (List)eventHandlerTrack.get(evt.getEventID());
            if (eventHandlers == null)
            {
                return;
            }

            eventHandlers = new ArrayList(eventHandlers);
            int len = eventHandlers.size();
            for (int i = 0; i < len; i++)
            {
                EventHandler handler = (EventHandler)eventHandlers.get(i);
                try
                {
                    handler.handleEvent(evt);
                }
                catch (Exception e)
                {
                    TELogFactory.getAsn1Logger().error("handleEvent event error.", e);
                }
            }
        }
    }

    /**
     * A null array or handler does nothing. A repeated ID in cmdSet registers the handler once per
     * occurrence.
     */
    public void registerEventHandler(int[] cmdSet, EventHandler handler)
    {
        if ((cmdSet == null) || (handler == null))
        {
            return;
        }

        for (int i = 0; i < cmdSet.length; i++)
        {
            registerEventHandler(cmdSet[i], handler);
        }
    }

    /**
     * Removes one occurrence of the handler for each entry in cmdSet; a null array or handler does
     * nothing.
     */
    public void removeEventHandler(int[] cmdSet, EventHandler handler)
    {
        if ((cmdSet == null) || (handler == null))
        {
            return;
        }

        for (int i = 0; i < cmdSet.length; i++)
        {
            removeEventHandler(cmdSet[i], handler);
        }
    }

    /**
     * Creates the list on first registration for an ID. Lists are never taken out of the map, even
     * when emptied, and the method always returns true.
     */
    public boolean registerEventHandler(int cmdCode, EventHandler handler)
    {
        Integer key = new Integer(cmdCode);
        synchronized (Thread_Mutex)
        {
            List eventHandlers = (List)eventHandlerTrack.get(key);
            if (eventHandlers == null)
            {
                eventHandlers = new ArrayList();
                eventHandlerTrack.put(key, eventHandlers);
            }
            eventHandlers.add(handler);
        }
        return true;
    }

    /**
     * Removes one occurrence matched by equals and reports whether one was removed. It returns
     * false when the ID was never registered or its list is empty.
     */
    public boolean removeEventHandler(int cmdCode, EventHandler handler)
    {
        Integer key = new Integer(cmdCode);
        synchronized (Thread_Mutex)
        {
            List eventHandlers = (List)eventHandlerTrack.get(key);
            if (eventHandlers == null)
            {
                return false;
            }

            if (eventHandlers.size() == 0)
            {
                return false;
            }

            return eventHandlers.remove(handler);
        }
    }

}
