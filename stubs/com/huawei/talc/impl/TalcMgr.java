// Stand-in for the platform's trace manager (outside code): holds the current thread's trace
// context, which a tracker sets when it begins and clears when it ends (null otherwise).
package com.huawei.talc.impl;

public final class TalcMgr {
    private static final TalcMgr INSTANCE = new TalcMgr();

    private final ThreadLocal<TalcThreadCtxExchange> threadLocal = new ThreadLocal<>();

    private TalcMgr() {
    }

    public static TalcMgr getInstance() {
        return INSTANCE;
    }

    public ThreadLocal<TalcThreadCtxExchange> getThreadLocal() {
        return threadLocal;
    }
}
