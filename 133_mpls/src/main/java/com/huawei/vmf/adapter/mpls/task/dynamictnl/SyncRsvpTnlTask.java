/*
 * Answers an RSVP tunnel query by first forcing an MPLS resynchronization of each requested device
 * and then running the inherited device query. syncData adds each device to freshDevIDs, starts a
 * sync with the shared listener, and waits on lock. The listener removes a device when its
 * progress reaches 100 and wakes the waiter once the list is empty. Completion errors gathered by
 * the listener in errInfoLst are later merged by encodeRspQueryDatas into the response, next to
 * each translated tunnel.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeIDResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeIDResultList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRSVPTnlFromNERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SyncRsvpTnlTask extends
        DefaultQueryByDevIDAndAttributesTask<QAsnQueryTunnelReq, QAsnQueryRSVPTnlFromNERsp, RsvpTeTunnel> {
    
    /**
     * Holds one completion record per report with progress 100, read later by encodeRspQueryDatas.
     */
    private List<QAsnErrInfo> errInfoLst = new ArrayList<QAsnErrInfo> ();
    /**
     * Devices whose sync has been started but not yet reported finished; guarded by lock, and its
     * emptiness is the wake-up condition for syncData.
     */
    private List<Integer> freshDevIDs = new ArrayList<Integer>();
    /**
     * Response built by the listener from completion reports; the listener fills this field, not
     * the rsp argument passed to doQuery or encodeRspQueryDatas.
     */
    private QAsnQueryRSVPTnlFromNERsp rsp = null;
    
    /**
     * The same listener is passed to every sync started in syncData, so completions for all
     * devices funnel into the same fields.
     */
    private final ISynchronizeJobProgressListener listener = new ISynchronizeJobProgressListener() {
        
        // Synchronized on the listener, so concurrent reports append to errInfoLst and rsp one at
        // a time; the lock object guards only freshDevIDs.
        public synchronized void handleProgress(int devID, int progress, int errCode, String reason) {
            // Only a progress of 100 counts as completion; the reported errCode and reason become
            // that device's error record.
            if (100 == progress) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objName = AsnUtil.getBytes(devID);
                errInfo.errCode = errCode;
                errInfo.strOperDesc = AsnUtil.getBytes(reason);
                errInfoLst.add(errInfo);
                
                // Each level of the response is created on first use, so the first completion
                // builds the structure and later ones only append.
                if (null == rsp) {
                    rsp = new QAsnQueryRSVPTnlFromNERsp();
                }
                if (null == rsp.oResult) {
                    rsp.oResult = new QAsnErrInfoReturn();
                }
                if (null == rsp.oResult.errList) {
                    rsp.oResult.errList = new QAsnErrInfoList();
                }
                rsp.oResult.errList.add(errInfo);
                // Overwritten on each completion, so the last device to finish sets the overall
                // result code.
                rsp.oResult.result = errCode;

                if (null == rsp.lstNE) {
                    rsp.lstNE = new QAsnNeIDResultList();
                }
                QAsnNeIDResult neResult = new QAsnNeIDResult();
                neResult.oNeID = devID;
                neResult.oResult = errInfo;
                rsp.lstNE.add(neResult);
                
                if (null == rsp.lstRsvpTunnelInfo) {
                    rsp.lstRsvpTunnelInfo = new QAsnRSVPTunnelInfoList();
                }
                
                getLogger().info("finish sync the devm data and remove the fresh device. devID : " + devID);
                
                synchronized (lock) {
                    // The cast makes List.remove(Object) remove the device ID value; remove(int)
                    // would treat it as an index, so devID 5 would drop the sixth element.
                    freshDevIDs.remove((Integer) devID);
                }
            }
            
            // Runs on every report, not only on completions, so any report that arrives while no
            // device is pending also wakes the waiter.
            synchronized (lock) {
                if (freshDevIDs.isEmpty()) {
                    lock.notifyAll();
                }
            }
        }
    };
    
    /**
     * Monitor that guards freshDevIDs and carries the wait/notify handshake between syncData and
     * the listener.
     */
    private final Object lock = new Object();
    
    /**
     * Limits the attributes read from the device to tunnelName; the remaining superclass arguments
     * are passed through as given.
     */
    public SyncRsvpTnlTask(Collection<Integer> devIDs) {
        super(devIDs, RsvpTeTunnel.class, null, null, null, true, true);
        List<String> queryAttributeNamesFromDev = Arrays.asList(new String[] { "tunnelName" });
        setQueryAttributeNamesFromDev(queryAttributeNamesFromDev);
    }
    
    /**
     * Blocks in syncData until the listener reports every requested device finished, or the wait
     * times out, and only then runs the inherited query.
     */
    @Override
    protected QueryResult doQuery(QAsnQueryTunnelReq req, QAsnQueryRSVPTnlFromNERsp rsp) {
        syncData(req, rsp);
        return super.doQuery(req, rsp);
    }
    
    /**
     * Each device is added to freshDevIDs before its sync starts, so a completion reported right
     * away still finds it to remove.
     */
    private void syncData(QAsnQueryTunnelReq req, QAsnQueryRSVPTnlFromNERsp rsp) {
        ISyncService service = Activator.getService(ISyncService.class);
        int devID = 0;
        for (Object neVrIDIndo : req.lstNeIDAndVrID) {
            QAsnNeIDAndVrID neVrID = (QAsnNeIDAndVrID) neVrIDIndo;
            devID = neVrID.iNeID;
            synchronized (lock) {
                freshDevIDs.add(devID);
            }
            try {
                service.singleFeatureSync(devID, FeatureName.MPLS, true, new ISynchronizeJobProgressListener[]{listener});
            } catch (VMFException e) {
                // A device whose sync cannot start is removed at once, so the wait below does not
                // count on it. Its error code goes into the rsp argument, whose oResult.errList
                // must already be non-null here.
                getLogger().error("manunalSyncDevuceAndWait fail. " + e);
                synchronized (lock) {
                    freshDevIDs.remove((Integer) devID);
                }
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objName = AsnUtil.getBytes(devID);
                errInfo.errCode = e.getErrorCode();
                rsp.oResult.errList.add(errInfo);
            }
        }
        
        // Waits only if some device is still pending. The check is made while holding lock, and
        // the listener needs lock to notify, so a notifyAll sent after the check cannot be missed.
        synchronized (lock) {
            if (!freshDevIDs.isEmpty()) {
                try {
                    // The timeout is 30000000 ms, which is 30000 seconds or 500 minutes. An
                    // interrupt is logged, and the method returns without waiting further.
                    lock.wait(30000000);
                } catch (InterruptedException e) {
                    getLogger().error("lock.wait fail. " + e);
                }
            }
        }
    }

    /**
     * Pairs each tunnel MO with every stored completion record. Each record is appended to the
     * error list, and an NE result with the MO's device and VR IDs is added. The MO is then
     * encoded into the tunnel list, so the same tunnel info object is added once per record.
     */
    @Override
    protected void encodeRspQueryDatas(QAsnQueryTunnelReq req, QAsnQueryRSVPTnlFromNERsp rsp, Collection<RsvpTeTunnel> mos)
            throws VMFException {
        QAsnRSVPTunnelInfo rsvpTunelInfo = null;
        QAsnNeIDResult neResult = null;
        for (VmfMO vmfmo : mos) {
            
            rsvpTunelInfo = new QAsnRSVPTunnelInfo();
            // Defaults are set on the QoS attributes and the tunnel base before translation fills
            // in the MO's values.
            AsnUtil.setDefaultAsnValue(rsvpTunelInfo.oMplsTeAttr.oQosAttr);
            AsnUtil.setDefaultAsnValue(rsvpTunelInfo.oTunnelBase);
            for (QAsnErrInfo asnErrInfo : errInfoLst) {
                // A null response or a null record ends the whole method, so any remaining MOs are
                // skipped.
                if (null == rsp || null == asnErrInfo) {
                    return;
                }
                if (null == rsp.oResult) {
                    rsp.oResult = new QAsnErrInfoReturn();
                }
                if (null == rsp.oResult.errList) {
                    rsp.oResult.errList = new QAsnErrInfoList();
                }
                rsp.oResult.errList.add(asnErrInfo);
                
                if (null == rsp.lstNE) {
                    rsp.lstNE = new QAsnNeIDResultList();
                }
                neResult = new QAsnNeIDResult();
                neResult.oNeID = vmfmo.getDevID();
                neResult.oResult = asnErrInfo;
                neResult.poVrID = vmfmo.getVrID();
                rsp.lstNE.add(neResult);
                
                if (null == rsp.lstRsvpTunnelInfo) {
                    rsp.lstRsvpTunnelInfo = new QAsnRSVPTunnelInfoList();
                }
                @SuppressWarnings("rawtypes")
                QAsnRSVPTunnelInfoTranslator translator = new QAsnRSVPTunnelInfoTranslator();
                translator.encode((RsvpTeTunnel) vmfmo, rsvpTunelInfo, null);
                rsp.lstRsvpTunnelInfo.add(rsvpTunelInfo);
            }
        }
    }
}
