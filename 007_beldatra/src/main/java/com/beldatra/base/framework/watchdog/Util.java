/*
 * Formats ThreadInfo snapshots as readable text for logs. toString renders one thread in the
 * layout of ThreadInfo.toString, capped at 20 frames, and shows the lock the thread waits on, the
 * monitors held at each frame and the synchronizers it owns. logStacks joins that text for a list
 * of threads and adds each thread's blocked and waited times.
 */
package com.beldatra.base.framework.watchdog;

import java.lang.management.LockInfo;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.util.Iterator;
import java.util.List;

public class Util {
    public static String toString(ThreadInfo threadInfos) {
        StackTraceElement stackTrace[] = threadInfos.getStackTrace();
        MonitorInfo[] lockedMonitors = threadInfos.getLockedMonitors();
        // 20 is the frame cap, so a thread with 25 frames prints 20 of them and then an ellipsis
        // line.
        return toString(threadInfos, stackTrace, lockedMonitors, 20);
    }

    /**
     * Formats the thread like ThreadInfo.toString, printing at most MAX_FRAME stack frames.
     */
    private static String toString(final ThreadInfo threadInfos,
            final StackTraceElement[] stackTraces, MonitorInfo[] lockedMonitors,
            final int MAX_FRAME) {
        // The header holds the quoted thread name, its id and its state, followed by the lock, the
        // owner and the suspended and native flags when they apply.
        StringBuilder stringBuilder = new StringBuilder("\"" + threadInfos.getThreadName()
                + "\"" + " Id="
                + threadInfos.getThreadId() + " "
                + threadInfos.getThreadState());
        if (threadInfos.getLockName() != null) {
            stringBuilder.append(" on " + threadInfos.getLockName());
        }
        if (threadInfos.getLockOwnerName() != null) {
            stringBuilder.append(" owned by \"" + threadInfos.getLockOwnerName()
                    + "\"" + " Id="
                    + threadInfos.getLockOwnerId());
        }
        if (threadInfos.isSuspended()) {
            stringBuilder.append(" (suspended)");
        }
        if (threadInfos.isInNative()) {
            stringBuilder.append(" (in native)");
        }
        stringBuilder.append('\n');
        // index is declared outside the loop so that its final value shows, after the loop,
        // whether frames were cut off.
        int index = 0;
        for (; index < stackTraces.length && index < MAX_FRAME; index++) {
            StackTraceElement ste = stackTraces[index];
            stringBuilder.append("\tat " + ste.toString());
            stringBuilder.append('\n');
            // The blocked-on or waiting-on line goes only under the top frame, where the thread is
            // parked. Other states, such as RUNNABLE, add nothing.
            if (index == 0 && threadInfos.getLockInfo() != null) {
                Thread.State ts = threadInfos.getThreadState();
                switch (ts) {
                case BLOCKED:
                    stringBuilder.append("\t-  blocked on " + threadInfos.getLockInfo());
                    stringBuilder.append('\n');
                    break;
                case WAITING:
                case TIMED_WAITING:
                    stringBuilder.append("\t-  waiting on " + threadInfos.getLockInfo());
                    stringBuilder.append('\n');
                    break;
                default:
                }
            }

            // A monitor is printed under the frame whose index equals its locked stack depth, so
            // monitors held below the 20th frame are not shown.
            for (MonitorInfo mi : lockedMonitors) {
                if (mi.getLockedStackDepth() == index) {
                    stringBuilder.append("\t-  locked " + mi);
                    stringBuilder.append('\n');
                }
            }

        }
        // An index below the length means the cap stopped the loop, for example index 20 of 25.
        if (index < stackTraces.length) {
            stringBuilder.append("\t...");
            stringBuilder.append('\n');
        }

        // The array is empty unless the ThreadInfo was captured with synchronizers requested, in
        // which case this section is skipped.
        LockInfo[] lockInfos = threadInfos.getLockedSynchronizers();
        if (lockInfos.length > 0) {
            stringBuilder.append("\n\tNumber of locked synchronizers = " + lockInfos.length);
            stringBuilder.append('\n');
            for (LockInfo li : lockInfos) {
                stringBuilder.append("\t- " + li);
                stringBuilder.append('\n');
            }
        }
        stringBuilder.append('\n');
        return stringBuilder.toString();
    }
    
    public static String logStacks(List<ThreadInfo> threadLists) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<ThreadInfo> iter = threadLists.iterator();
        while (iter.hasNext()) {
            ThreadInfo threadInfo = iter.next();
            stringBuilder.append(toString(threadInfo));
            // getBlockedTime and getWaitedTime return -1 when thread contention monitoring is off.
            stringBuilder.append("blockTime: " + threadInfo.getBlockedTime());
            stringBuilder.append('\n');
            stringBuilder.append("waitTime: " + threadInfo.getWaitedTime());
            stringBuilder.append('\n');
        }
        
        return stringBuilder.toString();
    }
}
