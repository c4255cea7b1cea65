/*
 * Holds the shared list of ThreadChecker instances. Callers register and unregister them and read
 * a snapshot array, and each change is logged at warn level with the checker's thread name.
 */
package com.beldatra.base.framework.monitor;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ThreadCheckManager {

    private static final Log LOG = LogFactory.getLog(ThreadCheckManager.class);

    private Vector<ThreadChecker> checkers = new Vector<ThreadChecker>();

    private ThreadCheckManager() {

    }

    private static ThreadCheckManager instance = new ThreadCheckManager();

    public static ThreadCheckManager getInstance() {
        return instance;
    }

    public void registerChecker(ThreadChecker checker) {
        checkers.add(checker);
        LOG.warn("register checker successfully:" + checker.getThreadName());
    }

    public void unregisterChecker(ThreadChecker checker) {
        // Vector.remove drops only the first equal entry, so a checker registered twice is still
        // listed once after one unregister.
        checkers.remove(checker);
        LOG.warn("unregister checker successfully:" + checker.getThreadName());
    }

    public ThreadChecker[] getAllCheckers() {
        // Returns a copy, so a caller can loop over it while others register or unregister.
        return checkers.toArray(new ThreadChecker[0]);
    }

}
