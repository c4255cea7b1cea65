/*
 * Pairs an neIP string with an int trapServerID. FrameMCDBDao.insertNe2trapServerBatch marshals
 * lists of these into JSON and POSTs them.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.pojo;

/**
 * 网元和网元上TrapServer的对应关系表实体类
 *
 */
public class Ne2trapServerPojo {

    private String neIP;

    private int trapServerID;

    public String getNeIP() {
        return neIP;
    }

    public int getTrapServerID() {
        return trapServerID;
    }

    public void setNeIP(String neIP) {
        this.neIP = neIP;
    }

    public void setTrapServerID(int trapServerID) {
        this.trapServerID = trapServerID;
    }
}
