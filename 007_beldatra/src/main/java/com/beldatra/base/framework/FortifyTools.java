/*
 * Thin static wrappers for common operations: mapping booleans and null checks to the YES/NO short
 * codes, starting named threads, sleeping, interrupting and exiting the JVM, so call sites use
 * these instead of calling Thread or System directly.
 */
package com.beldatra.base.framework;

import com.beldatra.base.framework.log.DSLogger;

public class FortifyTools
{
    private static DSLogger log = DSLogger.getLog(FortifyTools.class);

    public static final short YES = 1;

    public static final short NO = 0;

    public static short isTrue(boolean bValue)
    {
        // Returns 1 for true and 0 for false, using the YES/NO constants.
        return (bValue) ? YES : NO;
    }

    public static short isNull(Object object)
    {
        return (object == null) ? YES : NO;
    }

    public static void doNothing(Object... any)
    {
        // do nothing
    }

    public static Thread createAndStartThread(Runnable target, String name) {
        Thread thread = new Thread(target, name);
        // The thread is started before it is returned, so the caller gets a thread that is already
        // running.
        thread.start();
        return thread;
    }

    public static final void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public static final void sleepTwoSeconds() {
        try {

        	// An interrupted sleep is only logged; the method returns early and the caller sees no
        	// exception.
        	Thread.sleep(2000);
        } catch (InterruptedException e) {
        	log.error("InterruptedException occured.", e);
        }
    }

    public static final void interrupt(Thread thread) {
        thread.interrupt();
    }
    
    public static final void exit(int status) {
        // Terminates the whole JVM with the given status.
        System.exit(status);
    }
}
