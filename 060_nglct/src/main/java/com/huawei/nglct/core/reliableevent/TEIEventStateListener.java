/*
 * Callback that may append a state to the caller's list and reports whether it did.
 */
package com.huawei.nglct.core.reliableevent;

import java.util.List;

public interface TEIEventStateListener
{
    boolean getEventState(int eventID, int neID, List<Integer> evtState);
}
