// Stand-in for the platform's tracker manager (outside code): tracking follows the "talc_enable" setting
// of TalcConfigure; it makes the trackers that begin traced calls.
package com.huawei.talc.api;

import com.huawei.talc.config.TalcConfigure;

public class TrackerManager {
    TrackerManager() {
    }

    public boolean enableTracker() {
        return TalcConfigure.getInstance().isTalcEnable();
    }

    /**
     * @param client true for the calling side of a call (ClientStart), false for the serving side (ServerStart)
     */
    public Tracker createTracker(boolean client) {
        return new Tracker(client);
    }
}
