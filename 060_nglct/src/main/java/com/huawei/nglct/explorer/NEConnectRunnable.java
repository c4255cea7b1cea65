/*
 * Reconnects one NE: it closes the connection described by the old port, gateway address and
 * gateway type, opens a new one with the NE's current values through the TL1 or the QX manager,
 * and then logs in with the NE's current user. The connect and login results are written back to
 * the NE as communication and login status. A successful login starts the device-package notice
 * handling for that NE.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

/**
 * The NE connect runnable
 */
public class NEConnectRunnable implements Runnable
{
    /**
     * ne object
     */
    private TENE neObj;
    
    /**
     * The old connection settings are captured at construction and used only to close the previous
     * connection in run.
     */
    private int oldPort;
    
    private int oldNEGWType;
    
    private String oldGwAddress;
    
    /**
     * constructor
     * @param neObj ne object
     * @param oldPort old port
     * @param oldGwAddress old gateway address
     * @param oldNEGWType old NE GateWay type
     */
    public NEConnectRunnable(TENE neObj, int oldPort, String oldGwAddress, int oldNEGWType)
    {
        this.neObj = neObj;
        this.oldGwAddress = oldGwAddress;
        this.oldPort = oldPort;
        this.oldNEGWType = oldNEGWType;
    }
    
    @Override
    public void run()
    {
        int neid = neObj.getNEID();
        int result = 0;
        int neConnectType = neObj.getIsTL1OrQX();
        // 1 means a TL1 connection, otherwise QX
        if (neConnectType == 1)
        {
            // The old connection is closed before the new one is created, and both use the same
            // neid.
            TETL1NECommMgr.getInstance().closeConnect(
                    neid, this.oldPort, this.oldGwAddress, this.oldNEGWType);

            TELogFactory.getNormalLogger().info("Begin to connect tl1ne,NE: "
                    + neObj.getNEName() + ", time:" + System.currentTimeMillis());
            // The port is held as a string and parsed here; a non-numeric port throws out of run
            // before any status is set.
            result = TETL1NECommMgr.getInstance()
                    .createConect(neid, Integer.parseInt(neObj.getPort()),
                            neObj.getNEGWAddress(), neObj.getNEGWType());
            TELogFactory.getNormalLogger().info("End to connect tl1ne,NE: "
                    + neObj.getNEName() + ", time:" + System.currentTimeMillis());
        }
        else
        {
            TENECommMgr.getInstance().closeConnect(
                    neid, this.oldPort, this.oldGwAddress, this.oldNEGWType);

            TELogFactory.getNormalLogger()
                    .info("Begin to connect ne,NE: " + neid + ", time:"
                            + System.currentTimeMillis());
            result = TENECommMgr.getInstance()
                    .createConect(neid, Integer.parseInt(neObj.getPort()),
                            neObj.getNEGWAddress(), neObj.getNEGWType());
            TELogFactory.getNormalLogger()
                    .info("End to connect ne,NE: " + neid + ", time:"
                            + System.currentTimeMillis());
        }
        
        // A non-zero result means failure, so both statuses are set to 0 and the NE shows as
        // neither connected nor logged in.
        if (result != 0)
        {
            TELogFactory.getNormalLogger().info("Connect Fault!");
            neObj.setComStatus(0);
            neObj.setLogStatus(0);
        }
        else
        {
            TELogFactory.getNormalLogger().info("Connect Success!");
            neObj.setComStatus(1);
            
            // Login runs only after a successful connect; a failed login clears the login status
            // but leaves the communication status at 1.
            result = neObj.login(neObj.getCurUser(),
                    neObj.getCurUserPassword(),0);
            if (result != 0)
            {
                TELogFactory.getNormalLogger().info("Login Fault!");
                neObj.setLogStatus(0);
            }
            else
            {
                TELogFactory.getNormalLogger().info("Login Success!");
                TENELdDevPkgNoticeReceiver receiver = new TENELdDevPkgNoticeReceiver();
                receiver.handleNotice(neid);
            }
        }
    }
}
