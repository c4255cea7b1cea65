/*
 * Base for per-NE frame consumers: dePositFrame appends to a lock-free concurrent queue that
 * subclasses drain.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class FrameSubscribor {
    protected ConcurrentLinkedQueue<SBSFrame> queue = new ConcurrentLinkedQueue<SBSFrame>();

    public void dePositFrame(SBSFrame frame) {
        queue.add(frame);
    }

}
