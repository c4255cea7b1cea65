/*
 * Reacts to forwarded fault reports by turning selected alarm IDs into BFD session state changes
 * and, optionally, into port status events. handle keeps only reports whose ID is in
 * stateFaultIDSet. handleStateAlarm then parses each report's FDN into a BfdCfgSession, sets it UP
 * or DOWN, and records the change in a Context shared across the batch. When the
 * ISENABLE_BFDSESSIONDOWN user setting is true, handlePortState also reads BindType, Reason and
 * IfName from the report's parameter text and adds one port entry to a single batch report.
 * Recorded session changes are then merged through the default DAO, and the port report is sent as
 * a reliable event unless an IExtServic extension is registered.
 */
package com.huawei.vmf.adapter.bfd.fault;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatus;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnPortStatusChgRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.tpoam.service.IExtServic;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class BfdFaultListener implements IFaultListener {

    /**
     * Alarm IDs that handleStateAlarm processes. The set is filled once in the static block and
     * only read afterwards; ID 1100488 is also treated as an UP alarm further down.
     */
    private static Set<Integer> stateFaultIDSet = new HashSet<Integer>();

    /**
     * The Logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BfdFaultListener.class);

    /**
     * Section name passed to CommonDBInfoUtil when reading the user setting.
     */
    public static final String VMF_TDT_NAME = "NEMGR_VMF";

    static {
        stateFaultIDSet.add(1100487);
        stateFaultIDSet.add(1100488); // BFD UP
        stateFaultIDSet.add(12927);
    }

    /**
     * When the fault come, this method will be called, The Class implements the IFaultLister interface should implements this
     * method.
     * 
     * @param faultRptList
     */
    @Override
    public void handle(List<AsnForwardFaultRptStrc> faultRptList) {
        LOGGER.info("start BfdFaultListener");

        // One Context collects every session modification in the batch, so all of them are merged
        // together after handleStateAlarm returns.
        Context context = new Context();
        List<AsnForwardFaultRptStrc> stateFaultRptList = new ArrayList<AsnForwardFaultRptStrc>();
        for (AsnForwardFaultRptStrc faultRpt : faultRptList) {
            // Reports without a fault ID are skipped. This keeps sFaultID non-null for the
            // intValue calls in handleStateAlarm and handlePortState.
            if (faultRpt.sFaultID == null) {
                continue;
            }
            int faultId = faultRpt.sFaultID.intValue();
            if (stateFaultIDSet.contains(faultId)) {
                stateFaultRptList.add(faultRpt);
                LOGGER.error("BfdFaultListener handle Alarm ID:" + faultId);
            } else {
                LOGGER.error("BfdFaultListener handle unknown Alarm ID:" + faultId);
            }
        }
        handleStateAlarm(stateFaultRptList, context);
        // The null check guards the hasModify call. The merge runs only when at least one session
        // change was recorded.
        if (null != context.getDBChangeRecord(BfdCfgSession.class) && context.getDBChangeRecord(BfdCfgSession.class).hasModify()) {
            try {
                DaoFactory.getInstance().getDefaultVmfDao(context).merge(BfdCfgSession.class, false);
            } catch (VMFException e) {
                LOGGER.error("BfdFaultListener merge BfdCfgSession failed!", e);
            }
        }
        LOGGER.info("end BfdFaultListener");
    }

    private void handleStateAlarm(List<AsnForwardFaultRptStrc> stateFaultList, Context context) {
        if (CollectionUtils.isEmpty(stateFaultList)) {
            return;
        }
        QAsnPortStatusChgRpt portStatusRpt = new QAsnPortStatusChgRpt();
        for (AsnForwardFaultRptStrc stateFault : stateFaultList) {
            // A report needs a non-empty FDN to locate its session, and non-null parameter text
            // because handlePortState parses it.
            if (null == stateFault.strFdn || 0 == stateFault.strFdn.length || null == stateFault.strPara) {
                LOGGER.error("BfdFaultListener.handleStateAlarm(), stateFault.strFdn or strPara is null...");
                continue;
            }
            BfdCfgSession bfdCfgSession = this.getbfdCfgSession(StringUtil.globalString(stateFault.strFdn));

            // Sessions whose parsed name is null or "--" are ignored, so they produce neither a
            // state change nor a port entry.
            if (null == bfdCfgSession.getSessName() || "--".equals(bfdCfgSession.getSessName())) {
                continue;
            }

            // Alarm 1100488 always means UP. Otherwise fault flag 2 means UP, and any other flag,
            // or a missing flag, means DOWN. For example, alarm 1100487 with flag 1 sets DOWN.
            if (stateFault.sFaultID.intValue() == 1100488) { // send UP alarm
                bfdCfgSession.setSessState(BfdCfgSession.SESS_STATE_ENUM.UP);
            } else if (null != stateFault.cFaultFlag && 2 == stateFault.cFaultFlag.intValue()) {
                bfdCfgSession.setSessState(BfdCfgSession.SESS_STATE_ENUM.UP);
            } else {
                bfdCfgSession.setSessState(BfdCfgSession.SESS_STATE_ENUM.DOWN);
            }

            // Records the session with sessState as its only changed property; the actual write
            // happens in the merge at the end of handle.
            context.addDBChangeRecord(BfdCfgSession.class).addModify(bfdCfgSession,
                    new PropertyChangeItem("sessState"));

            // The user setting is read again for each report rather than once per batch.
            if (isEnableBfdSessionDown()) {
                handlePortState(portStatusRpt, stateFault, bfdCfgSession);
            }
        }
        // 存在扩展服务时不发布端口状态消息
        Object extObject = ExtendPointServiceMgr.getInstance().getExtendPoitService(IExtServic.class);
        // This check runs after the loop, so session state changes stay recorded in the context
        // even when the port report is dropped.
        if (null != extObject) {
            return;
        }

        // The report is sent only when handlePortState added at least one entry. A send failure is
        // only logged, and the session merge in handle still runs.
        if (!CollectionUtils.isEmpty(portStatusRpt.portStatusList)) {
            IMessageSession session = MessageSessionFactory.getSession();
            try {
                session.sendReliableEvent(65669, portStatusRpt);
            } catch (VMFException e) {
                LOGGER.error("sendReliableEvent:" + portStatusRpt.getClass().getName()
                            + " EventID:" + 65669);
            }
        }
    }

    /**
     * Key of the user setting that switches port status reporting on.
     */
    private static final String ISENABLE_BFDSESSIONDOWN = "ISENABLE_BFDSESSIONDOWN";

    /**
     * Returns false when the setting is absent, is not "true" (case-insensitive), or reading it
     * throws.
     */
    private boolean isEnableBfdSessionDown() {
        boolean dbResult = false;
        try {
            final String flag = CommonDBInfoUtil.getUserCfgInfo(
                    VMF_TDT_NAME,
                    ISENABLE_BFDSESSIONDOWN);
            dbResult = Boolean.parseBoolean(flag);
        } catch (Exception e) {
            LOGGER.error("parse isEnableBfdSessionDown error.", e);
        }
        return dbResult;
    }

    private void handlePortState(QAsnPortStatusChgRpt portStatusRpt, AsnForwardFaultRptStrc stateFault, BfdCfgSession bfdCfgSession) {
        // No port entry is made for a missing fault flag, for flag 3, or for the UP alarm 1100488.
        if (null == stateFault.cFaultFlag || 3 == stateFault.cFaultFlag.intValue()
                || stateFault.sFaultID.intValue() == 1100488) {
            return;
        }

        // 	绑定类型=Trap_Fault+BFD
        String bindType = findAlarmValue(StringUtil.globalString(stateFault.strPara), "BindType=", "\u7ed1\u5b9a\u7c7b\u578b=");
        // An indexOf result of 0 means the binding type begins with "Trap_Fault+BFD"; such
        // reports, and reports with no binding type, add no entry.
        if ((null == bindType) || (bindType.indexOf("Trap_Fault+BFD") == 0)) {
            return;
        }

        // 	原因=Administratively
        String reason = findAlarmValue(StringUtil.globalString(stateFault.strPara), "Reason=", "\u539f\u56e0=");
        // A reason containing Administratively, Concatenated, No or Receive suppresses the port
        // entry. A missing reason does not suppress it.
        if ((null != reason) && (reason.contains("Administratively") || isReasonStopBfd(reason))) {
            return;
        }

        String ifName = findAlarmValue(StringUtil.globalString(stateFault.strPara), "IfName=", "\u63a5\u53e3\u540d\u79f0=");
        if (null == ifName) {
            return;
        }

        // reset ifName
        ifNameAdapter(bfdCfgSession, ifName);
      
        // Flag 2 reports the port with admin and operational status 1. Any other flag that reaches
        // this point leaves both at 0, and deployStatus is always 1.
        int iIfAdminStatus = 0;
        int iIfOperStatus = 0;
        if (2 == stateFault.cFaultFlag.intValue()) {
            iIfAdminStatus = 1;
            iIfOperStatus = 1;
        }

        QAsnPortOAMStatus portStatus = new QAsnPortOAMStatus();
        portStatus.adminStatus = iIfAdminStatus;
        portStatus.operateStatus = iIfOperStatus;
        portStatus.deployStatus = 1;

        // An Interface built from the session's device ID, VrID 0 and the trimmed interface name
        // lets InterfaceFdnParser derive the port index.
        Interface ifMo = new Interface();
        ifMo.setDevID(bfdCfgSession.getDevID());
        ifMo.setVrID(0); // physical VrID=0
        ifMo.setIfName(bfdCfgSession.getOutIfName());
        IFdnParser<Interface> interfaceFdnParser = (IFdnParser) new InterfaceFdnParser();
        portStatus.portIndex = interfaceFdnParser.getUniResID(ifMo);

        portStatusRpt.portStatusList.add(portStatus);
    }
    
    /**
     * Keeps only the text before the first space. For example, "GE1 Reason" becomes "GE1". The
     * result is stored as the session's outgoing interface name, which handlePortState reads right
     * after this call.
     */
    private void ifNameAdapter(BfdCfgSession bfdCfgSession, String ifName) {
        if (ifName.contains(" ")) {
            bfdCfgSession.setOutIfName(ifName.substring(0, ifName.indexOf(' ')));
        } else {
            bfdCfgSession.setOutIfName(ifName);
        }
    }

    /**
     * These are substring tests, so any reason text that contains one of these words matches.
     */
    private boolean isReasonStopBfd(String reason) {
        return reason.contains("Concatenated") || reason.contains("No")
                 || reason.contains("Receive");
    }

    /**
     * Builds a lookup key only: the session carries just the device ID and BFD name deserialized
     * from the FDN, and the caller sets its state.
     */
    private BfdCfgSession getbfdCfgSession(String strFdn) {
        BfdKeyParser parser = new BfdKeyParser();
        parser.deserialize(strFdn);
        final BfdCfgSession bfdCfgSession = new BfdCfgSession();
        bfdCfgSession.setDevID(parser.getDevID());
        bfdCfgSession.setSessName(parser.getBfdName());

        return bfdCfgSession;
    }

    /**
     * Looks for the English key first and falls back to the second key only when the English one
     * is absent. The value runs from just after the key up to the next "=" in the remaining text,
     * or to the end. For example, in "IfName=GE1 Reason=Down" the IfName value is "GE1 Reason",
     * because the cut is made at the next "=", not at a space; ifNameAdapter then trims it to
     * "GE1". Returns null when neither key occurs.
     */
    private String findAlarmValue(String strPara, String strEnKey, String strCnKey) {
        String strReturn;
        if (-1 == strPara.indexOf(strEnKey)) {
            if (-1 != strPara.indexOf(strCnKey)) {
                String strValue = strPara.substring(strPara.indexOf(strCnKey) + strCnKey.length());
                if (-1 != strValue.indexOf("=")) {
                    strReturn = strValue.substring(0, strValue.indexOf("="));
                } else {
                    strReturn = strValue;
                }
            } else {
                return null;
            }
        } else {
            String strValue = strPara.substring(strPara.indexOf(strEnKey) + strEnKey.length());
            if (-1 != strValue.indexOf("=")) {
                strReturn = strValue.substring(0, strValue.indexOf("="));
            } else {
                strReturn = strValue;
            }
        }
        return strReturn;
    }
}
