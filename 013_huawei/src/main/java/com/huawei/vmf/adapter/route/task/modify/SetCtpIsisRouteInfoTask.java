/*
 * Applies IS-IS circuit settings for ports. Each port in the request is resolved to an interface,
 * and each IS-IS entry under it becomes an IsCircuit carrying that interface's name, device and
 * VR. Circuits are grouped under one IsSite per device, VR and instance, and the first circuit of
 * a site records the site as modified in the transaction. The operation mask of each entry then
 * marks the circuit as created, deleted or changed in chosen properties. Only IsSite has a
 * composite service, and encode reports per-site errors from the operation result.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCtpIsisRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 
 * 配置IS-IS实例
 */
public class SetCtpIsisRouteInfoTask extends AbstractConfigQTask<QAsnSetCtpIsisRouteInfoReq, QAsnSetCtpIsisRouteInfoRsp> {
    
    private static final Logger LOGGER = RunLogger.getLogger(SetCtpIsisRouteInfoTask.class);
    
    /**
     * ADD and DEL are the values setAddOrDeleted matches against the operation mask; ADD is also
     * the value that turns P2P on.
     */
    private static final int ADD = 1;
    
    private static final int DEL = 2;
    
    /**
     * The property bits begin at 1 << 2, above the add and delete values 1 and 2.
     */
    private static final int ISIS_LEVEL = 1 << 2;// 4
    
    private static final int ISIS_IFCOST_LEVEL1 = 1 << 3;// 8
    
    private static final int ISIS_IFCOST_LEVEL2 = 1 << 4;// 16
    
    private static final int ISIS_TYPE_P2P_ENABLE = 1 << 5;// 32
    
    //所有支持修改的属性的掩码
    private static final Object[][] Z_ISISROUTEINFO_MASKS = new Object[][] {
        {"circuitLevelType", ISIS_LEVEL},
        {"level1Cost", ISIS_IFCOST_LEVEL1},
        {"level2Cost", ISIS_IFCOST_LEVEL2},
        {"typeP2pEnable", ISIS_TYPE_P2P_ENABLE}};
    
    /**
     * A level of -1 in the request means the circuit level type is left unset.
     */
    private static final int INVALID_VALUE = -1;
    
    /**
     * <默认构造函数>
     */
    public SetCtpIsisRouteInfoTask() {
        super(EOperationType.MODIFY);
        // No service is registered for IsCircuit, so circuits are processed only through the
        // IsSite that holds them.
        addMoCompositeService(IsSite.class, new DefaultCompositeService<IsSite>(IsSite.class));
    }
    
    @Override
    protected void decode(QAsnSetCtpIsisRouteInfoReq req, Task task, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        
        // 1. 校验参数
        if (CollectionUtils.isEmpty(req.lstCtpIsisRouteInfo)) {
            // An empty list adds no change records, so nothing is processed and encode finds no
            // sites.
            getLogger().error("SetCtpIsisRouteInfoTask lstCtpIsisRouteInfo is empty.");
            return;
        }
        
        // 2. 解析设置icoss的接口下的多个协议，存在一个接口则取一个
        Map<IsSite, IsSite> sites = new HashMap<IsSite, IsSite>();
        for (Object obj : req.lstCtpIsisRouteInfo) {
            QAsnCtpIsisRouteInfo ctpIsisRouteInfo = (QAsnCtpIsisRouteInfo) obj;
            // 1. 先解析ifName
            InterfaceFdnParser parser = new InterfaceFdnParser();
            // A new parser is built for each port, and every circuit under the port takes its
            // interface name, devID and vrID from this lookup.
            Interface ifm = parser.getIndexMo(ctpIsisRouteInfo.portIndex);
            QAsnISISRouteInfoList lstIsIsRouteInfo = ctpIsisRouteInfo.lstIsIsRouteInfo;
            for (Object object : lstIsIsRouteInfo) {
                QAsnISISRouteInfo isisRouteInfo = (QAsnISISRouteInfo) object;
                IsCircuit mo = new IsCircuit();
                mo.setInstanceId(isisRouteInfo.iISISID.longValue());
                mo.setLevel1Cost(AsnTranslatorUtil.longValue(Long.valueOf(isisRouteInfo.iISISIfCostLevel1.longValue())));
                mo.setLevel2Cost(AsnTranslatorUtil.longValue(Long.valueOf(isisRouteInfo.iISISIfCostLevel2.longValue())));
                mo.setIfName(ifm.getIfName());
                // P2P is set only for named interfaces whose name lacks "LoopBack", and only to
                // true when poTypeP2pEnable equals ADD; otherwise the property keeps its default.
                if ((null != ifm.getIfName()) && !(ifm.getIfName().contains("LoopBack"))) {
                    mo.setTypeP2pEnable((null != isisRouteInfo.poTypeP2pEnable) && (ADD == isisRouteInfo.poTypeP2pEnable));
                }
                // A null or -1 level leaves circuitLevelType unset instead of writing an invalid
                // value.
                if (null != isisRouteInfo.iISISLevel && INVALID_VALUE != isisRouteInfo.iISISLevel.intValue()) {
                    mo.setCircuitLevelType(AsnTranslatorUtil.integerValue(isisRouteInfo.iISISLevel));
                }
                
                mo.setDevID(ifm.getDevID());
                mo.setVrID(ifm.getVrID());
                mo.setIpv4Enable(true);
                LOGGER.warn("mo is : {}", JsonUtil.toJson(mo));
                // The circuit joins its site before its own operation type is set, so the site
                // holds created, deleted and modified circuits alike.
                setTopObject(asnTranslatorContext, sites, mo);
                LOGGER.warn("sites is : {}", JsonUtil.toJson(sites));
                EOperationType operType =
                        AsnTranslatorUtil.setAddOrDeleted(mo, ADD, DEL, isisRouteInfo.poOperMask, asnTranslatorContext);
                // A create or delete needs no property marking, so the loop moves on; any other
                // result marks only the properties whose bits are set in poOperMask.
                if (EOperationType.CREATE.equals(operType) || EOperationType.DELETE.equals(operType)) {
                    LOGGER.warn("add or del asnTranslatorContext is : {}", JsonUtil.toJson(asnTranslatorContext));
                    continue;
                } else {
                    AsnTranslatorUtil.setChanged(mo, Z_ISISROUTEINFO_MASKS, isisRouteInfo.poOperMask, asnTranslatorContext);
                    LOGGER.warn("modify asnTranslatorContext is : {}", JsonUtil.toJson(asnTranslatorContext));
                }
            }
        }
    }
    
    @Override
    protected void encode(QAsnSetCtpIsisRouteInfoRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        // Any failure in the operation result gives the overall failure code; 0 only when nothing
        // failed.
        rsp.result.result = operResult.hasFailed() ? 0x42031B66 : 0;
        
        // 3. 组包
        IMOChangeRecord<IsSite> isisChangeRecord = asnTranslatorContext.getTransactionContext().getChangeRecord(IsSite.class);
        Set<IsSite> isSites = isisChangeRecord.getAllChanges();
        // With no recorded sites the errList stays unset and only the overall result is returned.
        if (CollectionUtils.isEmpty(isSites)) {
            LOGGER.error("SetCtpIsisRouteInfoTask isCircuits is empty");
            return;
        }
        
        Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
        mos.addAll(isSites);
        // Errors are gathered per IsSite, not per circuit, because sites are the MOs recorded in
        // the transaction.
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rsp.result.errList = oResult.errList;
    }
    
    private void setTopObject(IAsnTranslationContext asnTranslatorContext, Map<IsSite, IsSite> sites,
            IsCircuit mo) {
        IsSite site = new IsSite();
        site.setVrID(mo.getVrID());
        site.setDevID(mo.getDevID());
        site.setInstanceId(mo.getInstanceId());
        // A later circuit is appended to the list of the site already stored, which was recorded
        // as modified when it was first created here.
        IsSite existSite = sites.get(site);
        if (null != existSite) {
            existSite.getIsCircuits().add(mo);
        } else {
            List<IsCircuit> circuits = new LinkedList<IsCircuit>();
            circuits.add(mo);
            site.addIsCircuits(circuits);
            sites.put(site, site);
            IMOChangeRecord<IsSite> issiteRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(IsSite.class);
            // The change record is registered once per site, with isCircuits as the changed
            // property.
            issiteRecord.addModify(site, new PropertyChangeItem("isCircuits"));
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSetCtpIsisRouteInfoReq req) {
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetCtpIsisRouteInfoReq req) {
        // No task flag is read from the request; an empty array is returned.
        return new byte[] {};
    }
}
