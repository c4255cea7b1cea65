/*
 * Handles Qx communication-state notices only while the system is in integrated status.
 * setLoginStatus looks the NE up and sets its login status to 0 for any state other than 1. It is
 * package-level static so that the TL1 receiver can share it.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.NEStateNoticeHandle;

import org.slf4j.Logger;

/**
 * NE 通信状态改变通知处理
 */
public class NECommuStateReceiverQxOnI implements NEStateNoticeHandle 
{
    private static final Logger logger = TELogFactory.getInterfaceLogger();

    @Override
    public void handleNoticeNeStateChange(int neID, int neState) {
        // Outside integrated status, notices are dropped without logging.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        setLoginStatus(neID, neState);
    }

    /**
     * Set the NE to logged out when its communication state is not normal.
     * 
     * @param neID NEID
     * @param neState NE status
     */
    static void setLoginStatus(int neID, int neState) {
        // An unknown NE ID is logged and ignored.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            logger.info("NE:" + neID + " get ne login status failed for ne is null");
            return;
        }
        String neInfo = ne.toString();
        
        logger.info("NE:" + neInfo +
                " get ne login status in communiction status is:" + 
                convertNeState(neState));
        
        // State 1 changes nothing, and no re-login is tried here.
        if (1 != neState) 
        {        	
	        logger.info("Set NE(" + neInfo + ") commstatus abnormal");
	        //我们默认已经当前登录是成功的，因为此时网元是通信正常状态！所以如果收到通信中断事件，那么我们需要将网元当前状态设置为登出状态！
	        ne.setLogStatus(0);
        }
    }
    
    /**
     * Maps 0, 1 and any other value to log labels.
     */
    final static String convertNeState(int nestate) {
        String result = null;
        switch (nestate)
        {
            case 0:
                result = "interrrupt";
                break;
            case 1:
                result = "normal";
                break;
            default:
                result = "Invalid";
        }
        return result;
    }
}
