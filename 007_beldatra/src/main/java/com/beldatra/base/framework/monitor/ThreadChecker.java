/*
 * Pairs a boolean check with a thread name, and ThreadCheckManager holds these.
 */
package com.beldatra.base.framework.monitor;

public interface ThreadChecker {

    public boolean check();

    public String getThreadName();

}
