package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Runs call() synchronously from the UI thread. While it runs, key-press and
 * mouse events are discarded. Subclasses implement the call method.
 */
public abstract class SyncCommand {
    /**
     * Global switch shared by all instances; when false, mouse and key events are dispatched even
     * while a locked call runs.
     */
    static boolean beHookEvent = true;
    /**
     * Whether to hook the user event.
     *
     * @param h
     *            true is to shield the user event. false is not to shield the
     *            user event.
     */
    public static void setHookEvent(boolean h) {
        beHookEvent = h;
        TELogFactory.getNEAdapterLogger().info("****************************************8 " + h);
    }

    /**
     * Implement the Runnable interface.
     */
    private class ProcessRunable implements Runnable {
        /**
         * Stored only; run() never reads it.
         */
        private int _threadID;

        /**
         * Perform the call() function.
         */
        public void run() {
            // Cleared before call() so that a failure left from an earlier run is not reported
            // again.
            exception = null;

            try {
                result = call();
            } catch (Exception e) {
                exception = e;
            }

            // terminal process
            endCall();
        }

        /**
         * Construct the method.
         */
        public ProcessRunable(int threadID) {
            _threadID = threadID;
        }
    }

    // It identifies the current status.true indicates that the process is
    // performed. false indicates that the process is not performed.
    private boolean running = false;

    // If the GUI is locked after the call is initiated, this button is set
    // to true.
    private boolean _lockGUI = true;
    // When the call is initiated, the window of the component is set to the
    // Busy mode. If this parameter is null, setBusy is not called.
    private Component _lockComponent = null;

    // It identifies the result of the execution of the call() method.
    // The value is the return value of the call() method.
    private Object result = null;

    // If an exception occurs when the call() method is executed, the
    // exception information is recorded. When the call() method is
    // executed normally, exception is null.
    private Exception exception = null;

    /**
     * Obtain the exception that occurs during the call() method call.
     *
     * @return the exception that occurs during the call() method call.
     *         Return null when the call() method is executed normally.
     */
    public Exception getException() {
        return exception;
    }

    // Used for the thread function of swing
    private Thread _thread = null;

    public abstract Object call() throws Exception;

    /**
     * Start the synchronization call. This method switches to complete the
     * operation.
     *
     * @return true if the call() method is executed; return false if an
     *         exception occurs.
     */
    public boolean startCall() {
        return startCall(null, true);
    }

    static int callcount = 0;

    /**
     * Start the synchronization call. This method switches to complete the
     * operation.
     *
     * @param lockComponent
     *            If the component that is locked when the call is initiated and
     *            if the component is a window component, isBusy is automatically
     *            enabled. If this parameter is null, isBusy is not set.
     * @param lockGUI
     *            If the GUI is locked during calls, enter true. If the GUI is
     *            not locked, enter false.
     * @return true if the call() method is executed; return false if an
     *         exception occurs.
     */
    public boolean startCall(Component lockComponent, boolean lockGUI) {
        _lockComponent = lockComponent;
        _lockGUI = lockGUI;
        running = true;
        result = null;

        // On the event dispatch thread, call() runs on a worker thread while this thread pumps the
        // event queue itself, so the caller blocks until endCall() yet repaints and other events
        // keep flowing.
        if (SwingUtilities.isEventDispatchThread()) {
            // A Thread cannot be started twice, so a new worker thread is created whenever the
            // previous one has already been started.
            if (_thread == null || _thread.getState() != Thread.State.NEW) {
                // The thread ID is taken before the increment and the name after it, so the first
                // call gets ID 0 and the name suffix 1.
                _thread = new Thread(new ProcessRunable(callcount++), "sysnCommand thread " + callcount);
            }
            _thread.start();
            // This returns only once running turns false, so exception already holds the worker's
            // outcome when it is tested below.
            hookUserEvent();
            if (exception == null) {
                return true;
            } else {
                return false;
            }
        } else {
            // If it is invoked non-UI synchronous call (perhaps called by other
            // thread), the method is executed directly.
            try {
                exception = null;
                result = call();
                return true;
            } catch (Exception e) {
                exception = e;
                return false;
            }
        }
    }

    /**
     * Return the result of the call() function.
     */
    public Object getResult() {
        return result;
    }

    /**
     * Terminate the interface and switch to the Busy status. At the same time
     * set the locked event to the running status to false. It is assumed that
     * other threads switch to complete the operation and about to enter the
     * event deletion. Therefore, events must be added for these threads to
     * ensure that the Busy status is removed.
     */
    private void endCall() {
        // Cleared before posting so that the pump loop sees false once it wakes on the event
        // posted below.
        running = false;

        java.awt.Frame frame = JOptionPane.getRootFrame();
        EventQueue theQueue = frame.getToolkit().getSystemEventQueue();
        // A dummy mouse event unblocks getNextEvent() in hookUserEvent(); without it the loop
        // could wait until the user next touched the GUI. When the GUI is locked, the loop
        // discards this event.
        theQueue.postEvent(new MouseEvent(frame, 0, 0, 0, 0, 0, 1, false));
    }

    /**
     * Simulate the event-driven function. The method is invoked in fetch and
     * event dispatching. If operations are performed at the interface, it is
     * required to invoke the method to maintain the timeliness of the
     * interface.
     */
    private void hookUserEvent() {
        // Pumping the system queue from any other thread would steal events from the real dispatch
        // thread.
        if (!SwingUtilities.isEventDispatchThread()) { return; }

        // if _lockGUI is true, set to busy mode
        if (running && _lockGUI) { setBusy(true); }

        java.awt.Frame frame = JOptionPane.getRootFrame();
        EventQueue theQueue = frame.getToolkit().getSystemEventQueue();

        // Reads running, which the worker thread writes; the loop relies on the posted event to
        // wake up and re-check it.
        while (running) {
            try {
                // fetch event
                AWTEvent event = theQueue.getNextEvent();

                // incase mouse and keyboard events，discard these events if GUI is locked and after call is invoked
                if (beHookEvent && _lockGUI & (event instanceof MouseEvent || event instanceof KeyEvent)) { continue; }

                // Events are dispatched the same way the dispatch thread would, so timers,
                // invokeLater runnables and repaints still run while call() is busy.
                Object src = event.getSource();

                // ActiveEvent handled specially below.
                if (event instanceof ActiveEvent) {
                    ((ActiveEvent) event).dispatch();
                } else if (src instanceof Component) {
                    ((Component) src).dispatchEvent(event);
                } else if (src instanceof MenuComponent) {
                    ((MenuComponent) src).dispatchEvent(event);
                }
            } catch (InterruptedException intex) {
                // Errors are logged and the loop goes on, so one failing event cannot leave the
                // caller blocked forever.
                TEAppletLogMgr.error("SyncCommand.hookUserEvent() InterruptedException!", intex);
            } catch (Exception ex) {
                TEAppletLogMgr.error("SyncCommand.hookUserEvent() Exception!", ex);
            }
        }

        // The component is removed from the busy mode at the end of the method
        // and is set back to the original status.
        if (!running && _lockGUI) { setBusy(false); }
    }

    /**
     * Only a window that is a RootPaneContainer gets the busy cursor; with a null lock component,
     * or a component outside such a window, nothing happens.
     */
    private void setBusy(boolean busymode) {
        if (_lockComponent != null) {
            Window win = null;
            if (_lockComponent instanceof Window) {
                win = (Window) _lockComponent;
            } else {
                win = SwingUtilities.getWindowAncestor(_lockComponent);
            }
            if (win instanceof RootPaneContainer) {
                InmScreenToolKit.setComponentCursorBusy((RootPaneContainer) win, busymode);
            }
        }
    }
}
