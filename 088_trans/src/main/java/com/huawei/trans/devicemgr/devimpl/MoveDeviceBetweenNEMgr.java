/*
 * Rebinds one device to a new processing handle. It picks a trap receiver from the registered trap
 * servers and records that binding for the requesting user. If the device is in the cache, it then
 * stores the new handle through the DAO and announces the transfer for the device's IP with the
 * chosen receiver ID. The rsp and head parameters are never read.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.commextend.frameutil.asn.QAsnMoveNEReq;
import com.huawei.commextend.frameutil.asn.QAsnMoveNERsp;
import com.huawei.commextend.necoordinator.NETrapService;
import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.uflight.trapconnector.TrapCommManager;
import com.huawei.uflight.trapconnector.TrapReceiverBindInfo;
import com.huawei.uflight.trapconnector.TrapReceiverInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoveDeviceBetweenNEMgr
{
    private final Logger log = LoggerFactory.getLogger(MoveDeviceBetweenNEMgr.class);

    public void moveDevice ( QAsnMoveNEReq req, QAsnMoveNERsp rsp, MSGHead head ) throws VMFException
    {
        int iDevID = req.neID.intValue();
        int iDstProcHandle = req.dstProcHandle.intValue();

        List<TrapReceiverInfo> trapReceiverLst = new ArrayList<TrapReceiverInfo>();
        TrapCommManager.getTrapSvrInfos( trapReceiverLst );
        // 根据N1采集器个数判断：1个采集器时，将自己的告警接收器和设备绑定；多个采集器时，将Loadbanlance采集器和设备绑定
        int trapRecID = -1;
        // With exactly one receiver it is used whatever its flag. With several, the first whose
        // default flag is 0 wins; if none has flag 0, trapRecID stays -1.
        if ( 1 == trapReceiverLst.size() )
        {
            trapRecID = trapReceiverLst.get( 0 ).getIServerID();
        }
        else if ( trapReceiverLst.size() > 1 )
        {
            for ( TrapReceiverInfo trapRecInfo : trapReceiverLst )
            {
                if ( 0 == trapRecInfo.getIDefaultFlag() )
                {
                    trapRecID = trapRecInfo.getIServerID();
                    break;
                }
            }
        }
        else
        {
            // With no receivers trapRecID stays -1, and that -1 is still bound below and, for a
            // cached device, sent in the transfer notice.
            log.error( "bind trapReceiver failed: no trap Receiver!" );
        }
        List<TrapReceiverBindInfo> bindInfos = new ArrayList<TrapReceiverBindInfo>();
        bindInfos.add( new TrapReceiverBindInfo( iDevID, trapRecID ) );

        TrapCommManager.setTrapReceiverBindMap( req.userID.intValue(), bindInfos );

        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice( iDevID );
        if ( null != devInfo )
        {
            // The change item is built before setProcHandler, so it captures the new handle as its
            // first value and the old one as its second.
            PropertyChangeItem change = new PropertyChangeItem("procHandler", iDstProcHandle,
                    devInfo.getProcHandler());
            // The change record is registered on this context, the same one the DAO was obtained
            // from, and this must happen before merge runs.
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao( ctx );

            devInfo.setProcHandler( iDstProcHandle );
            ctx.addChangeRecord( DevSysInfo.class ).addModify(devInfo, change);
            dao.merge( DevSysInfo.class, false);

            NETrapService.notifyNETransfer( devInfo.getDevIP(), trapRecID );
        }
    }
}
