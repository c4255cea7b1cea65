/*
 * Hands out LCTSession objects cached in a static table keyed by NE ID and shared by every
 * instance. GetSession resolves the key, creates and stores a session on a miss, and sets the E2E
 * flag on every call, cached or new. clearSession drops an entry so that the next GetSession
 * builds a fresh session. getConnectStatus returns 0 when the SBI connection handler succeeds for
 * the NE, and -1 otherwise.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.session.LCTSession;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.vmf.extendpoint.framework.ISessionFactory;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.session.ISession;

import java.util.Hashtable;

/**
 * ISessionFactory的实现，按网元缓存会话
 * 
 *
 */
public class TransSessionFactory implements ISessionFactory
{
    /**
     * devIP, shared and devID hold the values from the most recent GetSession call.
     */
    private String devIP;
    
    private boolean shared;
    
    private int devID = -1;

    private static Hashtable<Integer, ISession> sessionPool = new Hashtable<Integer, ISession>();
    
    
    /**
     * 带设备IP和共享标志的构造函数
     */
    public TransSessionFactory(final String devIP, final Boolean shared)
    {
        this.devIP = devIP;
        this.shared = shared;
    }

    /**
     * 默认不带参数的构造函数
     */
    public TransSessionFactory()
    {
      //nothing to do.
    }
    
    public ISession GetSession(final Integer devID, final String devIP, final Boolean isE2E)
    {
        this.devIP = devIP;
        this.shared = isE2E;
        this.devID = devID;
        ISession session;
        int tempNeID = -1;
        try
        {
            if (devID <= 0)
            {
               //如果neid无效，按IP会话处理一次
               tempNeID = LctIpProvider.getInstance().getNeIdByIdentityIp(this.devIP);
               
            }
            else
            {
                tempNeID = this.devID;
            }

            session = sessionPool.get(tempNeID);
            
            if (session == null)
            {

                // With an invalid device ID the session is built from the IP alone but stored
                // under the NE ID looked up from that IP.
                if (devID <= 0)
                {
                    session = new LCTSession(this.devIP);
                    
                }
                else
                {
                    session = new LCTSession(devID, devIP);
                    
                }
                sessionPool.put(tempNeID, session);
                TELogFactory.getNormalLogger().info("new session for ne " + tempNeID);
                
            }
            ((LCTSession)session).setE2EFlg(isE2E);
        }
        catch (NetconfException e)
        {
            TELogFactory.getNormalLogger().error("get session failed!",e);
            // A NetconfException leaves nothing new in the pool and returns null.
            session = null;
        }
        return session;
    }

    @Override
    public int getConnectStatus(final Integer devID)
    {
        Integer neid;
        // Null and -1 return -1 without contacting the NE; any other value, including 0, goes to
        // the connection handler.
        if (null == devID || devID == -1)
        {
            return -1;
        }
        else
        {
            neid = devID;
            if (TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid))
            {
                return 0;
            }
            return -1;
        }

    }
 
    /**
     * 
     * @param neID ne id
     */
    public static void clearSession(int neID)
    {
        
        // The next GetSession for this NE creates a new session.
        sessionPool.remove(neID);
        TELogFactory.getNormalLogger().info("remove session for ne " + neID);
        
    }
    
    
}
