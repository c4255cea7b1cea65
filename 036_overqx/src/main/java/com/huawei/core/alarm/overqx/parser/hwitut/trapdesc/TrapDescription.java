/*
 * Process-wide store of trap descriptions, built on the AbstractSDMgr holder with
 * TrapDescriptionImpl as its implementation.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

public class TrapDescription extends AbstractSDMgr<TrapDescriptionImpl> {

    private final static TrapDescription INSTANCE = new TrapDescription();

    private TrapDescription() {
    }

    public synchronized final static TrapDescription getInstance() {
        return INSTANCE;
    }

    @Override
    public AbstractSDMgrImpl createImpl() {
        return new TrapDescriptionImpl();
    }

    public void addAlarmDescription(TrapDescItem item) {
        // New items are written to the object returned by getTmp(), while lookups below read the
        // object returned by getImpl().
        getTmp().addAlarmDescription(item);
    }

    public TrapDescItem getAlarmDescription(int objectType, int alarmID) {
        return getImpl().getAlarmDescription(objectType, alarmID);
    }
}
