/*
 * Supplies two hooks of TEAddNEBean: recording warning and echo data for an NE, where the echo
 * text is the NE name looked up again by ID through the TENEListMgr singleton, and registering
 * communication arguments that bind a logical NE ID to an IP address.
 */
package com.huawei.nglct.nelist.vrp8;

import com.huawei.nglct.nelist.TEAddNEBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.TEWarningScreenData;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解析加载存入数据库
 */
public class TEV8AddNeBeanForDB extends TEAddNEBean
{
    private final Logger logger = LoggerFactory.getLogger(TEV8AddNeBeanForDB.class);
    
    /**
     * <p>
     * 查询告警信息和设备回显信息
     * </p>
     * 
     * @param ne
     *            网元对象
     */
    @Override
    protected void queryWarningScreenInfo(TENE ne)
    {
        
        TEWarningScreenData waringInfoData = new TEWarningScreenData(ne.getNEName(), getWarningScreenInfo(ne.getNEID()));
        // Entries are keyed by the decimal string of the NE ID, so NE 17 is stored under "17".
        warningScreenMap.put(String.valueOf(ne.getNEID()), waringInfoData);
    }
    
    /**
     * 获取回显信息（网元名称）
     * @param neID int
     * @return String 网元名称，失败时为空串
     */
    public String getWarningScreenInfo(int neID)
    {
        try
        {
            TENEListMgrIF neMgr = TENEListMgr.getInstance();
            TENE ne = neMgr.getNE(neID);
            
            return ne.getNEName();
        }
        catch (Exception e)
        {
            // Any exception from the lookup, including a NullPointerException when no NE comes
            // back, gives the empty string.
            return "";
        }
        
    }

    @Override
    protected void addCommuArg(int logicNEID , String ipAddress)
    {
        try
        {
            CommunicateArg commuArg = new CommunicateArg(String.valueOf(logicNEID),null,null,0);
            commuArg.setIp(ipAddress);
            // The logical NE ID serves as both the argument's identifier string and its port
            // value.
            commuArg.setPort(logicNEID);
            CommunicationArgumentMgr.addCommunicateArg(commuArg);
        }
        catch (NetconfException e)
        {
            // Only NetconfException is caught; other runtime exceptions reach the caller.
            logger.error("CommunicationArgumentMgr.addCommunicateArg:", e);
        }
    }
}
