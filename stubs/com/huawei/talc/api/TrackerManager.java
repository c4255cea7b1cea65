// Stand-in for the platform's tracker manager (outside code): tracking follows the
// "talc_enable" setting of TalcConfigure.
package com.huawei.talc.api;

import com.huawei.talc.config.TalcConfigure;

public class TrackerManager {
    TrackerManager() {
    }

    public boolean enableTracker() {
        return TalcConfigure.getInstance().isTalcEnable();
    }

    public Tracker createTracker(boolean client) {
        return new Tracker(client);
    }
}
