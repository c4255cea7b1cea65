/*
 * Task that asks the configuration data manager to handle port names for one board slot of one NE.
 * Value equality over all three fields lets duplicate tasks for the same board be recognised.
 */
package com.huawei.nglct.util.login;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class QueryPortNameRunnable implements Runnable {

    protected int neID;
    
    protected int slotID;
    
    protected int boardType;
    
    public QueryPortNameRunnable(int neid, int slotid, int boardType) {
        super();
        this.neID = neid;
        this.slotID = slotid;
        this.boardType = boardType;
    }

    @Override
    public void run() {
        // run only logs and delegates; any exception from the manager reaches whatever thread runs
        // the task.
        TELogFactory.getNormalLogger().debug(neID+"  QueryPortNameRunnable ");
        TEConfigurationDataMgr.getInstance().getModifyPortThread(neID,slotID, boardType);
    }

    // 重写hashcode和equals方法的时候。必须把所有的成员属性包含进去。否则在对象进行判断是否重复的时候。会产生问题。
    @Override
    public int hashCode() {
        // Worked example: boardType 2, neID 3, slotID 4 gives 31+2=33, then 33*31+3=1026, then
        // 1026*31+4=31810. Moving values between fields changes the result.
        final int prime = 31;
        int result = 1;
        result = prime * result + boardType;
        result = prime * result + neID;
        result = prime * result + slotID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        QueryPortNameRunnable other = (QueryPortNameRunnable) obj;
        if (boardType != other.boardType)
            return false;
        if (neID != other.neID)
            return false;
        if (slotID != other.slotID)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "QueryPortNameRunnable [neid:"+neID+" boardType:"+boardType+" slotID:"+slotID+"]";
    }

   

}
