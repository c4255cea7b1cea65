/*
 * Base for frame consumers: dePositFrame appends incoming frames to a concurrent queue that
 * subclasses drain, as OptixSBSChannel does by polling.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class FrameSubscribor {

    protected ConcurrentLinkedQueue<IFrame> queue = new ConcurrentLinkedQueue<IFrame>();

    /**
     * send frame to queue
     *
     * @param f frame
     */
    public void dePositFrame(IFrame f) {
        queue.add(f);
    }
}
