/*
 * Handles a request that adds and removes ports on a port QoS policy of one device, as a
 * modify-type config task. decode looks up the policy by device and policy name and records a
 * modify on its apply-port list. It then records a create for each added port and a delete for
 * each matching removed port, resolving each port from its index in the request to an interface
 * name. encode later walks the recorded policy changes and then the apply-port changes, and the
 * first failure it finds becomes the response result. The devId field is set in decode and read by
 * the port helpers, so decode must run before them.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyPortPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyPortPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPortPolicyApplyObj;
import com.huawei.trans.common.util.TECommonUtils;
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
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcyApplyPort;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class ModifyPortPlcyApplyPortTask extends
        AbstractConfigQTask<AsnPTNModifyPortPolicyApplyObjReq, AsnPTNModifyPortPolicyApplyObjRsp>
{
    /**
     * Set by decode from the request's neID and read by decodeApplyPort and getIfNameByID when
     * they build probes; each task instance holds the device of one request.
     */
    private int devId;
    private QosDao qosDao = (QosDao) DaoFactory.getInstance().getExtendDao(
            DaoFactory.VMF_DB, null, QosDao.class);

    /**
     * Runs as a MODIFY operation and registers a DefaultCompositeService for QosPortPlcy, the type
     * that decode records a modify against.
     */
    public ModifyPortPlcyApplyPortTask()
    {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(QosPortPlcy.class,
                new DefaultCompositeService(QosPortPlcy.class));
    }

    @Override
    protected void decode(AsnPTNModifyPortPolicyApplyObjReq asnPTNModifyPortPolicyApplyObjReq,
            Task task, IAsnTranslationContext context)
    {
        String plcyDescr = AsnUtil.strValue(asnPTNModifyPortPolicyApplyObjReq.oPlcyBase.strPolicyName);
        devId = asnPTNModifyPortPolicyApplyObjReq.neID.intValue();
        // 获取事务上下文
        Context ctx = context.getTransactionContext();
        // 创建增加端口功能点
        IMOChangeRecord<QosPortPlcyApplyPort> qosPortPlcyApplyChangeRecord = ctx.addChangeRecord(QosPortPlcyApplyPort.class);
        // 修改功能点
        IMOChangeRecord<QosPortPlcy> qosPortPlcyChangeRecord = ctx.addChangeRecord(QosPortPlcy.class);
        // 通过策略名称获取QosPortPlcy
        QosPortPlcy plcy = getQosPortPlcy(devId, plcyDescr);
        // 如果QosPortPlcy为空，就直接返回
        if (null == plcy)
        {
            // When no policy is found, or the lookup threw (getQosPortPlcy logs the exception and
            // gives null), decode returns after creating both change records, and nothing is
            // recorded in them.
            getLogger().error("qosPortPlcy is null; strPolicyName = " + plcyDescr);
            return;
        }
        // 如果对象中的ApplyPorts没有，就创建一个
        if (CollectionUtils.isEmpty(plcy.getQosPortPlcyApplyPorts()))
        {
            // A missing or empty list is replaced by a new ArrayList, so the ports added below
            // have a list to join.
            plcy.setQosPortPlcyApplyPorts(new ArrayList<QosPortPlcyApplyPort>());
        }
        // The policy modify is recorded before the loops and names qosPortPlcyApplyPorts as the
        // changed property; it is recorded even if no port in the request resolves.
        qosPortPlcyChangeRecord.addModify(plcy, new PropertyChangeItem("qosPortPlcyApplyPorts"));
        // 增加端口
        for (Object obj : asnPTNModifyPortPolicyApplyObjReq.oAddApplyObjList)
        {
            AsnPTNQosPortPolicyApplyObj asnAdd = (AsnPTNQosPortPolicyApplyObj)obj;
            QosPortPlcyApplyPort moAdd = decodeApplyPort(plcy.getPolicyName(), asnAdd);
            // A port whose interface name cannot be resolved is skipped, so it is neither added to
            // the list nor recorded as a create.
            if (null == moAdd)
            {
                continue;
            }
            plcy.getQosPortPlcyApplyPorts().add(moAdd);
            qosPortPlcyApplyChangeRecord.addCreate(moAdd);
        }
        // 移除端口
        for (Object obj : asnPTNModifyPortPolicyApplyObjReq.oDelApplyObjList)
        {
            AsnPTNQosPortPolicyApplyObj asnDelete = (AsnPTNQosPortPolicyApplyObj)obj;
            // The delete probe is built the same way as an added port; if its interface name
            // cannot be found, the probe is null and is passed on as null.
            QosPortPlcyApplyPort moDel = decodeApplyPort(plcy.getPolicyName(), asnDelete);
            delPortApplyLst(plcy.getQosPortPlcyApplyPorts(), moDel, qosPortPlcyApplyChangeRecord);
        }
    }

    /**
     * Scans the policy's whole list and records a delete for every entry equal to the probe, so
     * each duplicate gets its own delete. The list itself is left unchanged here, and a probe with
     * no match records nothing.
     */
    private void delPortApplyLst(Collection<QosPortPlcyApplyPort> qosportPlcyApplyPortLst,
            QosPortPlcyApplyPort qosPortPlcyApplyPort,
            IMOChangeRecord<QosPortPlcyApplyPort> qosPortPlcyApplyPortRecord)
    {
        // 如果端口在XML中不存在，就不用移除
        Iterator<QosPortPlcyApplyPort> iterator = qosportPlcyApplyPortLst.iterator();
        QosPortPlcyApplyPort applyObjInPlcy = null;
        while (iterator.hasNext())
        {
            applyObjInPlcy = iterator.next();
            if (applyObjInPlcy.equals(qosPortPlcyApplyPort))
            {
                qosPortPlcyApplyPortRecord.addDelete(applyObjInPlcy);
            }
        }
    }

    /**
     * Returns null both when the DAO finds no policy and when it throws; the exception is only
     * logged.
     */
    private QosPortPlcy getQosPortPlcy(int devId, String plcyDescr)
    {
        QosPortPlcy qosPortPlcy = null;
        try
        {
            qosPortPlcy = qosDao.queryPortPlcyByName(devId, plcyDescr);
        }
        catch (VMFException e)
        {
            getLogger().error("[ModifyPortPlcyApplyPortTask_getQosPortPlcy]getPortPlcy failed!plcyDescr is:"
                    + plcyDescr, e);
        }
        return qosPortPlcy;
    }

    /**
     * Builds an apply-port keyed by devId, policy name and interface name; it returns null when
     * the port index maps to no interface name.
     */
    private QosPortPlcyApplyPort decodeApplyPort(String plcyName,
            AsnPTNQosPortPolicyApplyObj asnPTNQosPortPolicyApplyObj)
    {
        QosPortPlcyApplyPort qosPortPlcyApplyPort = new QosPortPlcyApplyPort();
        qosPortPlcyApplyPort.setDevID(devId);
        qosPortPlcyApplyPort.setPolicyName(plcyName);
        String ifName = getIfNameByID(asnPTNQosPortPolicyApplyObj);
        if (StringUtils.isEmpty(ifName))
        {
            getLogger().error(
                    "[ModifyPortPlcyApplyPortTask]decodeApplyPort failed!plcyName is:{}", plcyName);
            return null;
        }
        qosPortPlcyApplyPort.setIfName(ifName);
        return qosPortPlcyApplyPort;
    }

    /**
     * 通过网元ID和端口索引查找ifName
     * 
     * @param asnPTNQosPortPolicyApplyObj
     * @return
     */
    private String getIfNameByID(AsnPTNQosPortPolicyApplyObj asnPTNQosPortPolicyApplyObj)
    {
        Collection<Interface> iMos = null;
        try
        {
        	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        	Interface mo = new Interface();
        	mo.setDevID(devId);
        	mo.setIfIndex(AsnUtil.longValue(asnPTNQosPortPolicyApplyObj.iPortID));
            // Queries Interface rows whose devID and ifIndex both match the probe. When several
            // rows match, the first one the iterator returns supplies the name; a query error or
            // an empty result gives null.
            iMos = dao.queryByFields(Interface.class, new String[]{"devID", "ifIndex"}, Arrays.asList(mo), false);
        }
        catch (VMFException e)
        {
            getLogger().error("getIfNameByID query failed!", e);
            return null;
        }
        if (CollectionUtils.isEmpty(iMos))
        {
            getLogger().error("getIfNameByID::portMos is empty!");
            return null;
        }
        return iMos.iterator().next().getIfName();
    }

    @Override
    protected byte[] getAsnTaskFlag(
            AsnPTNModifyPortPolicyApplyObjReq asnPTNModifyPortPolicyApplyObjReq)
    {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort(
            AsnPTNModifyPortPolicyApplyObjReq asnPTNModifyPortPolicyApplyObjReq)
    {
        // Answers 1 for every request, whatever the request contains.
        return 1;
    }

    @Override
    protected void encode(AsnPTNModifyPortPolicyApplyObjRsp asnPTNModifyPortPolicyApplyObjRsp,
            IAsnTranslationContext context)
    {
        // 获取事务上下文
        Context ctx = context.getTransactionContext();
        // 正确返回
        asnPTNModifyPortPolicyApplyObjRsp.result = TECommonUtils.buildAsnSingleReturn(true, 0,
                AsnUtil.getBytes(""));
        // 策略级别是否成功
        IMOChangeRecord<QosPortPlcy> plcyRecord = ctx.addChangeRecord(QosPortPlcy.class);
        // The result starts as success, and policy-level changes are checked first. The first
        // failing policy change becomes the result and ends encoding, so no port entries are
        // listed in that case.
        for (QosPortPlcy plcyChange : plcyRecord.getAllChanges())
        {
            AsnSingleReturn asnSingleReturn = QosUtil.getMoAsnSingleReturn(plcyChange, context);
            if (!asnSingleReturn.isSuccess)
            {
                asnPTNModifyPortPolicyApplyObjRsp.result = asnSingleReturn;
                return;
            }
        }
        // 端口级别
        IMOChangeRecord<QosPortPlcyApplyPort> applyRecord = ctx.addChangeRecord(QosPortPlcyApplyPort.class);
        // Each apply-port change adds one entry to oApplyObjList, including a failing one. At the
        // first failure its error code becomes the result, and later changes are not encoded.
        for (QosPortPlcyApplyPort qosPortPlcyApplyPort : applyRecord.getAllChanges())
        {
            AsnPTNQosPortPolicyApplyObj asn = ModifyPortPlcyApplyPortTask.this.encodeApplyPort(
                    qosPortPlcyApplyPort, context);
            asnPTNModifyPortPolicyApplyObjRsp.oApplyObjList.add(asn);
            if (!asn.errCode.isSuccess)
            {
                asnPTNModifyPortPolicyApplyObjRsp.result = asn.errCode;
                break;
            }
        }
    }

    /**
     * Reports a port change by its error code only; slot, port and sub-slot are set to zero rather
     * than taken from the port.
     */
    protected AsnPTNQosPortPolicyApplyObj encodeApplyPort(QosPortPlcyApplyPort qosPortPlcyApplyPort, IAsnTranslationContext context)
    {
        AsnPTNQosPortPolicyApplyObj asnPTNQosPortPolicyApplyObj = new AsnPTNQosPortPolicyApplyObj();
        asnPTNQosPortPolicyApplyObj.iSlotID = BigInteger.ZERO;
        asnPTNQosPortPolicyApplyObj.iPortID = BigInteger.ZERO;
        asnPTNQosPortPolicyApplyObj.iSubSlotID = BigInteger.ZERO;
        asnPTNQosPortPolicyApplyObj.errCode = QosUtil.getMoAsnSingleReturn(qosPortPlcyApplyPort, context);
        return asnPTNQosPortPolicyApplyObj;
    }
    
    
    /**
     * Variant without a context; it gives a success code and sets no other fields.
     */
    protected AsnPTNQosPortPolicyApplyObj encodeApplyPort(QosPortPlcyApplyPort mo)
    {
        AsnPTNQosPortPolicyApplyObj asnPTNQosPortPolicyApplyObj = new AsnPTNQosPortPolicyApplyObj();
        asnPTNQosPortPolicyApplyObj.errCode = QosUtil.getRetCode(0);

        return asnPTNQosPortPolicyApplyObj;
    }
}
