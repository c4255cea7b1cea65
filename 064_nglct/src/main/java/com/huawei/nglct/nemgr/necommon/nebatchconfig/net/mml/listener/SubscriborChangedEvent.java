/*
 * Immutable-by-usage event carrying a subscriber count, an operation type code and a cid. All
 * three are set once in the constructor and read only through getters.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.listener;

public class SubscriborChangedEvent {

    /**
     * subscriborSize
     */
    private  int subscriborSize;

    /**
     * operatorType
     */
    private int operatorType;

    /**
     * cid
     */
    private String cid;

    /**
     * SubscriborChangedEvent
     * @param size
     * @param opType
     * @param incid
     */
    public SubscriborChangedEvent(int size, int opType, String incid) {
        // Values are stored as given, with no range or null checks, so incid may be null.
        this.subscriborSize = size;
        this.operatorType = opType;
        this.cid = incid;
    }

    public int getSubscriborSize() {
        return subscriborSize;
    }


    public int getOperatorType() {
        return operatorType;
    }

    public String getCid() {
        return cid;
    }

}
