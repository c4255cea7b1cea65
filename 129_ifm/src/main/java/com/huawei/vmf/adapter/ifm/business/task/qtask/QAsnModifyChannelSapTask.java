/*
 * Handles a request to modify channel SAPs by turning each SAP whose interface name contains a dot
 * into a bandwidth change on an Ethernet sub-interface, then reports per-interface errors. decode
 * runs first. It parses each SAP key into an Interface, records an EthSubIf modify in the
 * transaction context, and remembers the Interface in mapMo2Sap. The framework then applies the
 * change records through the composite services registered in the constructor. encode reads the
 * operation result for each remembered Interface to build the response error list and overall
 * result code.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnChannelSap;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyChannelSapReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyChannelSapRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class QAsnModifyChannelSapTask extends AbstractConfigQTask<QAsnModifyChannelSapReq, QAsnModifyChannelSapRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnModifyChannelSapTask.class);
    /**
     * Turns each SAP key into the Interface MO that serves both as owner of the sub-interface
     * change and as the key encode looks results up by.
     */
    private final InterfaceFdnParser parser = new InterfaceFdnParser();
    /**
     * decode fills this map and encode reads it, so encode must run after decode on the same task
     * instance. It is never cleared here, and encode reads only its keys. An equal Interface key
     * seen twice keeps one entry, holding the later SAP.
     */
    private final Map<VmfMO, QAsnChannelSap> mapMo2Sap = new HashMap<VmfMO, QAsnChannelSap>();

    public QAsnModifyChannelSapTask() {
        super(EOperationType.MODIFY);

        // Registers, per MO class, the service the framework uses to apply change records of that
        // class; decode records only EthSubIf modifies.
        super.addMoCompositeService(EthSubIf.class, new EthSubIfDefaultCompositeService());
        super.addMoCompositeService(Interface.class, new InterfaceDefaultCompositeService());
    }

    @Override
    protected void decode(QAsnModifyChannelSapReq req, Task task, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // An empty list leaves mapMo2Sap as it is, so encode then reports result 0 with no new
        // errors.
        if (req.ctpList.isEmpty()) {
            LOGGER.info("(req.sliceCtpList is empty.");
            return;
        }

        for (Object object : req.ctpList) {
            QAsnChannelSap sap = (QAsnChannelSap) object;
            String fdn = StringUtil.globalString(sap.ctpKey.strFDN);

            // skip entries whose interface fdn is empty
            if (fdn.isEmpty()) {
                LOGGER.error("fdn is empty.");
                continue;
            }

            // A name containing a dot, such as "Eth1.100", is treated as a sub-interface. Any
            // other name is only logged, but the Interface is still added to mapMo2Sap below, so
            // encode still looks up a result for it.
            Interface mo = parser.getIndexMo(sap.ctpKey);
            if (mo.getIfName().contains(".")) {
                EthSubIf subIf = new EthSubIf();
                subIf.setDevID(mo.getDevID());
                subIf.setVrID(mo.getVrID());
                subIf.setIfName(mo.getIfName());

                // Bandwidth is divided by 1000 with integer division, so "2500" becomes 2 and
                // "999" becomes 0. A non-numeric value makes parseInt throw NumberFormatException,
                // which ends decode. An empty value leaves the sub-interface bandwidth unset.
                String bandWidth = StringUtil.globalString(sap.bandWidth);
                if (!StringUtils.isEmpty(bandWidth)) {
                    subIf.setBandwidth(Integer.parseInt(bandWidth) / 1000);
                }

                // Only the bandwidth property is marked as changed, so the modify applies to just
                // that field of the sub-interface.
                asnTranslatorContext.getTransactionContext().addChangeRecord(EthSubIf.class).addModify(subIf,
                        new PropertyChangeItem("bandwidth"));
                // Links the sub-interface to the Interface kept in mapMo2Sap, which is the MO that
                // encode queries with its referenced MOs.
                mo.addKeyRefMo(subIf);
            } else {
                LOGGER.error("interface is not subif. ifName={}", mo.getIfName());
            }

            LOGGER.info("devid={}, subif.ifName={}", mo.getDevID(), mo.getIfName());
            mapMo2Sap.put(mo, sap);
        }
    }

    @Override
    protected void encode(QAsnModifyChannelSapRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        // Starts as 0 and is overwritten below only if a collected error has a non-zero code.
        rsp.result.result = 0;
        QAsnErrInfoList errList = new QAsnErrInfoList();

        for (Map.Entry<VmfMO, QAsnChannelSap> entry : mapMo2Sap.entrySet()) {
            VmfMO mo = entry.getKey();

            // Keys are always Interface instances produced by the parser in decode, so the cast
            // holds. An MO with no recorded result adds no error entry and is only logged.
            ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            Interface inf =  (Interface) mo;
            if (null != errorInfo) {
                errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, inf.getDevID(), inf.getIfName()));
            } else {
                LOGGER.error("interface has not operate result. ifName={}", inf.getIfName());
            }
        }

        for (Object obj : errList) {
            QAsnErrInfo errInfo = (QAsnErrInfo)obj;

            // any failed entry marks the whole result as partially successful
            if (0 != errInfo.errCode) {
                rsp.result.result = 1107499878;
            }
        }

        // The response may carry a null errList. It is created when missing, and new entries are
        // appended after any existing ones.
        if (null == rsp.result.errList) {
            rsp.result.errList = new QAsnErrInfoList();
        }
        rsp.result.errList.addAll(errList);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyChannelSapReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyChannelSapReq req) {
        return new byte[0];
    }

    private static class EthSubIfDefaultCompositeService extends DefaultCompositeService<EthSubIf> {
        public EthSubIfDefaultCompositeService() {
            super(EthSubIf.class);
        }

        protected boolean isConflictWithFullSync() {
            return true;
        }
    }

    private static class InterfaceDefaultCompositeService extends DefaultCompositeService<Interface> {
        public InterfaceDefaultCompositeService() {
            super(Interface.class);
        }

        @Override
        public void modify(Context context) {
            // Copies the modify records into a list for the steps below. Order matters: state,
            // capability and conflict checks run before any configuration is sent, and only MOs
            // that succeeded on the device are synchronized and reported as configuration changes.
            List<Interface> mos = new ArrayList<Interface>(context.getChangeRecord(getMoClass()).getModifies());
            checkDeployMoState(mos, context);
            checkDevCapability(mos, context);

            checkModifyMoConflict(mos, context);

            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
            List<Interface> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);

            List<Interface> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
            syncDevMoInfos(devOperSuccessMos, context);
            reportMoConfigChanges(devOperSuccessMos, context);
        }

        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
}
