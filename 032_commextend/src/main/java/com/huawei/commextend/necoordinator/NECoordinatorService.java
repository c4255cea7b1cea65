package com.huawei.commextend.necoordinator;

import com.huawei.communicate.asn1.AsnDevIDListOfNEMgr;
import com.huawei.communicate.asn1.AsnFrameProcID;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NEcoodinator.
 */
public final class NECoordinatorService {

    private ProcessInfo procInfo = null;

    /**
     * Holds one service per ProcessInfo key, so lookup relies on ProcessInfo equals and hashCode.
     * Entries are never removed.
     */
    private static Map<ProcessInfo, NECoordinatorService> serviceCache = new HashMap<>();

    /**
     * Constructor.
     */
    private NECoordinatorService(ProcessInfo info) {
        this.procInfo = info;
    }

    /**
     * get instance.
     * 
     * @param procInfo service's process info
     * @return service instance
     */
    public static synchronized NECoordinatorService getInstance(ProcessInfo procInfo) {
        NECoordinatorService service = serviceCache.get(procInfo);
        if (null != service) {
            return service;
        }

        service = new NECoordinatorService(procInfo);
        serviceCache.put(procInfo, service);
        return service;
    }

    /**
     * build MSG Header.
     * 
     * @param cmdCode command code
     * @return MSG Header
     */
    static MSGHead buildMSGHead(int cmdCode) {
        return buildMSGHead(cmdCode, NECoordinatorConstants.ProcessDefine.RECEIVERMODULEID);
    }

    /**
     * build MSG Header.
     * 
     * @param cmdCode command code
     * @param moduleID module ID
     * @return MSG Header
     */
    static MSGHead buildMSGHead(int cmdCode, byte moduleID) {
        MSGHead head = MSGHeadBuilder.createMSGHead(cmdCode);
        // Every head is addressed to the same fixed receiver process; only the module can vary.
        head.receiverProcID = NECoordinatorConstants.ProcessDefine.U2KRECPROCID;
        head.receiverModule = moduleID;
        return head;
    }

    /**
     * notify ne tranfer.
     * 
     * @param devIDList
     *            the devlist which need to be sent.
     * @return the value indicate if the sent operation is sucessful.
     */
    private int notifyNEListTransfer(List<BigInteger> devIDList, ProcessInfo tmpProcInfo) {
        // An empty or null list sends nothing and reports success.
        if (null == devIDList || devIDList.isEmpty()) {
            return NECoordinatorConstants.ErrorCode.SUCCEED;
        }
        // Sent through the proxy of tmpProcInfo, with this service's process as the source and
        // tmpProcInfo as the sink.
        return MsgProxy.getProxyService(tmpProcInfo).sendAsyncMessage(
            buildMSGHead(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_TRANS_NE),
            getAsnDevIDList(devIDList, this.procInfo, tmpProcInfo), null);
    }

    /**
     * notify ne tranfer.
     * 
     * @param devID
     *            the devID which need to send*
     * @return the value indicate if the sent operation is sucessful.
     */
    public int notifyNETransfer(int devID, ProcessInfo tpProcInfo) {
        List<BigInteger> devIDList = new ArrayList<BigInteger>();
        devIDList.add(BigInteger.valueOf(devID));
        return notifyNEListTransfer(devIDList, tpProcInfo);
    }

    /**
     * notify ne transfer.
     * 
     * @param devID ne id
     * @param srcProcInfo source process information
     * @param snkProcInfo sink process information
     * @return error code
     */
    public int notifyNETransfer(int devID, ProcessInfo srcProcInfo, ProcessInfo snkProcInfo) {
        List<BigInteger> devIDList = new ArrayList<BigInteger>();
        devIDList.add(BigInteger.valueOf(devID));
        return notifyNETransfer(devIDList, srcProcInfo, snkProcInfo);
    }

    /**
     * notify ne transfer.
     * 
     * @param devIDList ne id list
     * @param srcProcInfo source process information
     * @param snkProcInfo sink process information
     * @return error code
     */
    public int notifyNETransfer(List<BigInteger> devIDList, ProcessInfo srcProcInfo, ProcessInfo snkProcInfo) {
        if (null == devIDList || devIDList.isEmpty()) {
            return NECoordinatorConstants.ErrorCode.SUCCEED;
        }

        // Unlike the private variant, this always sends through this service's own proxy; src and
        // snk only fill the message body.
        return MsgProxy.getProxyService(this.procInfo).sendAsyncMessage(
            buildMSGHead(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_TRANS_NE),
            getAsnDevIDList(devIDList, srcProcInfo, snkProcInfo), null);
    }

    /**
     * notify ne delete.
     * 
     * @return the value indicate if the sent operation is sucessful
     */
    public int notifyNEDelete(int devID) {
        List<BigInteger> devIDList = new ArrayList<BigInteger>();
        devIDList.add(BigInteger.valueOf(devID));
        return MsgProxy.getProxyService(this.procInfo).sendAsyncMessage(
            buildMSGHead(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_DEL_NE),
            getAsnDevIDList(devIDList, this.procInfo, this.procInfo), null);
    }

    /**
     * notify ne create.
     * 
     * @param devID ne id
     * @return the value indicate if the sent operation is sucessful.
     */
    public int notifyNECreate(int devID) {
        return notifyNECreate(devID, this.procInfo);
    }

    /**
     * notify ne created.
     * 
     * @param devID ne id
     * @param ownerEMProcID ne em process id
     * @return the value indicate if the sent operation is sucessful.
     */
    public int notifyNECreate(int devID, ProcessInfo ownerEMProcID) {
        List<BigInteger> devIDList = new ArrayList<BigInteger>();
        devIDList.add(BigInteger.valueOf(devID));
        return notifyNECreate(devIDList, ownerEMProcID);
    }

    /**
     * notify ne created.
     * 
     * @param devIDList ne id list
     * @param ownerEMProcID ne em process id
     * @return the value indicate if the sent operation is sucessful
     */
    public int notifyNECreate(List<BigInteger> devIDList, ProcessInfo ownerEMProcID) {
        if (null == devIDList || devIDList.isEmpty()) {
            return NECoordinatorConstants.ErrorCode.SUCCEED;
        }

        // The owner process is both source and sink in the body, while the message goes out
        // through this service's proxy.
        return MsgProxy.getProxyService(this.procInfo).sendAsyncMessage(
            buildMSGHead(NECoordinatorConstants.CmdCode.NOTIFY_NEMGR_ADD_NE),
            getAsnDevIDList(devIDList, ownerEMProcID, ownerEMProcID), null);
    }

    /**
     * generate the object asnDevIDListNemrg according to the DevIdlist.
     * 
     * @param devIDList id list
     * @param srcProcessInfo source process information
     * @param snkProcessInfo sink process information
     * @return data model
     */
    private AsnDevIDListOfNEMgr getAsnDevIDList(List<BigInteger> devIDList, ProcessInfo srcProcessInfo,
        ProcessInfo snkProcessInfo) {
        AsnDevIDListOfNEMgr asnDevIdList = new AsnDevIDListOfNEMgr();
        // Process id and handle are narrowed to char, so only the low 16 bits reach the message.
        asnDevIdList.srcProcID.procType = srcProcessInfo.getProcID().charValue();
        asnDevIdList.srcProcID.procHandle = srcProcessInfo.getProcHandle().charValue();
        // A new sink object is created here, while the source object already existing on a new
        // list is used as is.
        asnDevIdList.snkProcID = new AsnFrameProcID();
        asnDevIdList.snkProcID.procType = snkProcessInfo.getProcID().charValue();
        asnDevIdList.snkProcID.procHandle = snkProcessInfo.getProcHandle().charValue();
        asnDevIdList.devIDList.addAll(devIDList);
        return asnDevIdList;
    }
}
