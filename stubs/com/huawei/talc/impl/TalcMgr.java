// Stand-in for the platform's trace manager (outside code): holds the current thread's trace
// context, which a tracker sets when it begins and clears when it ends (an empty context, all ids 0,
// otherwise).
package com.huawei.talc.impl;

public final class TalcMgr {
    private static final TalcMgr INSTANCE = new TalcMgr();

    private final ThreadLocal<TalcThreadCtxExchange> threadLocal =
        ThreadLocal.withInitial(() -> new TalcThreadCtxExchange(0L, 0L, 0L));

    private TalcMgr() {
    }

    public static TalcMgr getInstance() {
        return INSTANCE;
    }

    public ThreadLocal<TalcThreadCtxExchange> getThreadLocal() {
        return threadLocal;
    }
}
