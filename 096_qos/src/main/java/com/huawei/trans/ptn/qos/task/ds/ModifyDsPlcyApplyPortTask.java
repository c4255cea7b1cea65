/*
 * Changes which ports a DS mapping policy applies to, and reports the outcome per port. decode
 * turns the request's policy name, treated as a description, into the stored DS name. It then
 * records a modify of the policy's apply-port set, plus a create or trust-type modify for each
 * requested port whose index resolves to an interface name. encode later reads the same change
 * records back from the transaction context and stops at the first failed change. The devID field
 * set in decode is what the port lookups read, so decode must run before them.
 */
package com.huawei.trans.ptn.qos.task.ds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDSMappingApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyDSMappingApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyDSMappingApplyObjRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsApplyPort;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Task of modify ds apply port
 */

public class ModifyDsPlcyApplyPortTask
        extends AbstractConfigQTask<AsnPTNModifyDSMappingApplyObjReq, AsnPTNModifyDSMappingApplyObjRsp> {

    /**
     * Set from the request's NE ID in decode and read by decodeApplyPort and getIfNameByID.
     */
    private int devID;

    private QosDao dao;

    /**
     * Registers the default composite service for QosDsPlcy so the recorded policy modify is
     * handled as a composite object together with its apply ports.
     */
    public ModifyDsPlcyApplyPortTask() {
        super(EOperationType.MODIFY);
        dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
        addMoCompositeService(QosDsPlcy.class, new DefaultCompositeService(QosDsPlcy.class));
    }

    /**
     * Returns null when the DAO throws, after logging; the caller treats null and empty alike.
     */
    private String getDsNameByDescr(int devID, String plcyDescr) {
        String daName = null;
        try {
            daName = dao.queryDsNameByDescr(devID, plcyDescr);
        } catch (VMFException e) {
            getLogger().error("[ModifyDsPlcyApplyPortTask]getDsNameByDescr failed!plcyDescr is:" + plcyDescr, e);
        }
        return daName;
    }

    @Override
    protected void decode(AsnPTNModifyDSMappingApplyObjReq req, Task task, IAsnTranslationContext context) {
        devID = req.neID.intValue();
        // The request's strName holds the policy description, not the key; the real DS name is
        // looked up from it next.
        String dsDescr = AsnUtil.strValue(req.oDSMappingBase.strName);

        // 从描述拿到DS的真实名字
        String dsName = getDsNameByDescr(devID, dsDescr);
        if (StringUtils.isEmpty(dsName)) {
            getLogger().error("ModifyDsPlcyApplyPortTask::decode dsName is empty");
            // Nothing is recorded in this case, so encode finds no changes and the success result
            // stands.
            return;
        }
        QosDsPlcy dsMo = new QosDsPlcy();
        dsMo.setDevID(devID);
        dsMo.setDsName(dsName);
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosDsPlcy> plcyRecord = ctx.addChangeRecord(QosDsPlcy.class);
        // The policy itself is recorded as modified in its qosDsApplys property; the ports added
        // to dsMo below travel with this record.
        plcyRecord.addModify(dsMo, new PropertyChangeItem("qosDsApplys"));

        // 要添加的applyPort在AddApplyObjList里
        IMOChangeRecord<QosDsApplyPort> applyRecord = ctx.addChangeRecord(QosDsApplyPort.class);
        // Only the add list is processed; each entry is cast to the apply-object type.
        for (Object obj : req.oAddApplyObjList) {
            AsnPTNDSMappingApplyObj asnAdd = (AsnPTNDSMappingApplyObj) obj;
            QosDsApplyPort moAdd = decodeApplyPort(dsName, asnAdd);
            // moAdd is null when the port ID matches no interface; such entries are skipped.
            if (moAdd == null) {
                continue;
            }
            dsMo.addQosDsApplyPort(moAdd);
            // 数据库不存在，则插入，存在则修改
            if (checkApplyPortExistInDs(moAdd)) {
                applyRecord.addModify(moAdd, new PropertyChangeItem("trustType"));
            } else {
                applyRecord.addCreate(moAdd);
            }
        }

    }

    /**
     * check apply port whether existed in board.
     *
     * @param mo QosDsApplyPort table object
     * @return result
     */
    Boolean checkApplyPortExistInDs(QosDsApplyPort mo) {
        Collection<QosDsApplyPort> portMos = null;
        try {
            // The query matches on devID, dsName and ifName, the fields decodeApplyPort fills in.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            portMos = dao.queryByFields(QosDsApplyPort.class, new String[]{"devID", "dsName", "ifName"},
                    Arrays.asList(mo), false);
        } catch (VMFException e) {
            getLogger().error("checkApplyPortExistInDs query failed!", e);
            // A failed query counts as "not present", so the caller records a create for that
            // port.
            return false;
        }
        if (CollectionUtils.isEmpty(portMos)) {
            // 数据库不存在
            return false;
        } else {
            return true;
        }
    }

    /**
     * Trust type is copied from the request's packet type, and the interface name comes from
     * resolving the port index. When no name is found the whole entry is dropped by returning
     * null.
     */
    private QosDsApplyPort decodeApplyPort(String dsName, AsnPTNDSMappingApplyObj asn) {
        QosDsApplyPort mo = new QosDsApplyPort();
        mo.setDevID(devID);
        mo.setDsName(dsName);
        mo.setTrustType(asn.iPacketType.value);
        String ifName = getIfNameByID(asn);
        if (ifName == null) {
            getLogger().error("decodeApplyPort::getIfNameByID ifName is null!");
            return null;
        }
        mo.setIfName(ifName);
        return mo;
    }

    private String getIfNameByID(AsnPTNDSMappingApplyObj asn) {
        Collection<Interface> ifmMos = null;
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Interface mo = new Interface();
            mo.setDevID(devID);
            // The ASN port ID is used as the interface index when matching Interface rows of this
            // device.
            mo.setIfIndex(AsnUtil.longValue(asn.iPortID));
            ifmMos = dao.queryByFields(Interface.class, new String[]{"devID", "ifIndex"},
                    Arrays.asList(mo), false);
        } catch (VMFException e) {
            getLogger().error("getIfNameByID query failed!", e);
            return null;
        }
        if (CollectionUtils.isEmpty(ifmMos)) {
            getLogger().error("getIfNameByID::portMos is empty!");
            return null;
        }
        // The first matching interface supplies the name; any further matches are ignored.
        return ifmMos.iterator().next().getIfName();
    }

    @Override
    protected void encode(AsnPTNModifyDSMappingApplyObjRsp rsp, IAsnTranslationContext context) {
        // addChangeRecord is called with the same classes as in decode, relying on the transaction
        // context to return the records filled there.
        Context ctx = context.getTransactionContext();
        rsp.result = QosUtil.getRetCode(0);
        IMOChangeRecord<QosDsPlcy> plcyRecord = ctx.addChangeRecord(QosDsPlcy.class);
        // 回复
        for (QosDsPlcy plcyChange : plcyRecord.getAllChanges()) {
            AsnSingleReturn asnRet = QosUtil.getMoAsnSingleReturn(plcyChange, context);
            if (!asnRet.isSuccess) {
                // 记录参数错误结果
                rsp.result = asnRet;
                // 设置失败不需要继续往下执行
                return;
            }
        }

        IMOChangeRecord<QosDsApplyPort> applyRecord = ctx.addChangeRecord(QosDsApplyPort.class);
        for (QosDsApplyPort applyChange : applyRecord.getAllChanges()) {
            AsnPTNDSMappingApplyObj asn = encodeApplyPort(applyChange, context);
            // The entry is added before its error check, so a failing port still appears as the
            // last item of oApplyObjList.
            rsp.oApplyObjList.add(asn);
            if (!asn.errCode.isSuccess) {
                // 记录参数错误结果
                rsp.result = asn.errCode;
                // 设置失败不需要继续往下执行
                return;
            }
        }

    }

    /**
     * encode QosDsApplyPort to asn object
     *
     * @param mo      QosDsApplyPort mo object.
     * @param context transaction context.
     * @return AsnPTNDSMappingApplyObj.
     */
    protected AsnPTNDSMappingApplyObj encodeApplyPort(QosDsApplyPort mo, IAsnTranslationContext context) {
        // Slot, port and enable state are always zero in the reply; only the trust type and the
        // per-change result carry data.
        AsnPTNDSMappingApplyObj asn = new AsnPTNDSMappingApplyObj();
        asn.iSlotID = BigInteger.ZERO;
        asn.iPortID = BigInteger.ZERO;
        asn.iEnableState = BigInteger.ZERO;
        asn.iPacketType.value = mo.getTrustType();
        // The per-port result is taken from the outcome of this change in the transaction context.
        asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
        return asn;
    }

    @Override
    protected Integer getAsnBestEffort(AsnPTNModifyDSMappingApplyObjReq req) {
        // Fixed value for every request; the request is not read.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnPTNModifyDSMappingApplyObjReq req) {
        return null;
    }

}
