/*
 * Keeps one shared list of Cleaner instances and, when run is called, calls each one's clean in
 * registration order. A FrameworkDSException from one cleaner is logged and the loop moves on to
 * the next.
 */
package com.beldatra.base.framework.monitor;

import com.beldatra.base.framework.exception.FrameworkDSException;
import com.beldatra.base.framework.log.DSLogger;

import java.util.Vector;

public class CleanManagement {

    private static DSLogger log = DSLogger.getLog(CleanManagement.class);
    private Vector<Cleaner> cleaners = new Vector<Cleaner>();
    private static CleanManagement instance = new CleanManagement();

    private CleanManagement() {
    }
    
    /**
     * Swaps in a new empty list rather than emptying the old one, so a run already looping over
     * the old list is not affected.
     */
    void clear(){
    	cleaners = new Vector<Cleaner>();
    }

    public static CleanManagement getInstance() {
        return instance;
    }

    public void registerCleaner(Cleaner cleaner) {
        cleaners.add(cleaner);
    }

    public void unregisterCleaner(Cleaner cleaner) {
        cleaners.remove(cleaner);
    }

    public void run() {
        // Only FrameworkDSException is caught, so a runtime exception ends the loop and skips
        // later cleaners; cleaners must not register or unregister during run, since the Vector
        // iterator is fail-fast.
        for (Cleaner clean : cleaners) {
            try {
                clean.clean();
            } catch (FrameworkDSException e) {
                log.error("exception catched when Run cleaner" + clean.getClass(), e);
            }
        }
    }

}
