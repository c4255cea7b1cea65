// Stand-in for the message-bus client's copy of the trace-collection (TALC) settings (outside code):
// the same settings as com.huawei.talc.config.TalcConfigure.
package com.huawei.communicate.util.mrbtalc.config;

public class TalcConfigure extends com.huawei.talc.config.TalcConfigure {
    private static final TalcConfigure INSTANCE = new TalcConfigure();

    protected TalcConfigure() {
    }

    public static TalcConfigure getInstance() {
        return INSTANCE;
    }
}
