/*
 * Handles a deploy-VPN-SAP request. decode turns each requested SAP entry into an L3VPN instance
 * key that carries its interfaces. It checks those keys against the stored instances and
 * interfaces and records change entries for interfaces that are not yet deployed. encode builds
 * the response from the instances gathered during decode. The totalInstances field is state shared
 * across the two phases: decode and markChangeRecord fill it and encode reads it, so decode must
 * run before encode on the same task object.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VpnSap;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployVpnSapRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.task.impl.AbstractOperVrfVpnSapTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class DeployVpnSapTask extends
        AbstractOperVrfVpnSapTask
{
    private static final OssLog logger = OssLogFactory
            .getLogger(DeployVpnSapTask.class);

    /**
     * Every instance that gets a result in the response: instances with an unparsable interface,
     * instances missing or undeployed in the store, instances with no interfaces, and the target
     * copies built in markChangeRecord.
     */
    private final Collection<L3vpnInstance> totalInstances = new ArrayList<L3vpnInstance>();

    public DeployVpnSapTask()
    {
        // MODIFY is the task's base operation type; decode switches to DEPLOY only around the
        // key-reference step and then restores it.
        super(EOperationType.MODIFY);
    }

    @Override
    protected void decode(QAsnDeployVpnSapReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        // Records the extended operation flag as a property of the transaction context, alongside
        // the MODIFY operation type.
        asnTranslatorContext.getTransactionContext().addProperty(
                "opertype_extend_flag",
                "opertype_extend_deployvpnsap");

        Collection<L3vpnInstance> l3vpnInstKeys = new LinkedList<L3vpnInstance>();
        L3vpnInstanceFdnParser l3vpnFdnParser = new L3vpnInstanceFdnParser();
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        for (Object asn : req.sapList)
        {
            QAsnL3VpnSap l3VpnSap = (QAsnL3VpnSap) asn;
            // This parsed key object collects the interfaces below and is then passed to
            // markChangeRecord as a lookup key into the stored instances.
            L3vpnInstance l3vpnKey = (L3vpnInstance) l3vpnFdnParser.getIndexMo(l3VpnSap.l3vpnKey);
            
            // A routing instance holding the request's l3vpn key and SAP list is stored in the
            // translation context under a key composed from device ID and VRF name.
            QAsnRoutingInstance qAsnRoutingInstance = new QAsnRoutingInstance();
            qAsnRoutingInstance.l3vpnKey = l3VpnSap.l3vpnKey;
            qAsnRoutingInstance.sapList = new QAsnSAPList(l3VpnSap.vpnSapList);
            
            asnTranslatorContext.addProperty(CommonUtil.composeTmpKey(l3vpnKey.getDevID(),  l3vpnKey.getVrfName()), qAsnRoutingInstance);
            l3vpnInstKeys.add(l3vpnKey);
            
            // 填充VRF接口列表
            for(Object obj: l3VpnSap.vpnSapList){
                QAsnSAP asnSap = (QAsnSAP) obj;
                Interface ifm = interfaceFdnParser.getIndexMo(asnSap.ctpKey);
                // An interface FDN that fails to parse records error 1107499886 against the whole
                // instance and adds it to totalInstances. The remaining SAPs of that instance are
                // still processed, and the instance still goes on to markChangeRecord.
                if (ifm == null)
                {
                    totalInstances.add(l3vpnKey);
                    asnTranslatorContext.getTransactionContext().addMoOperResult(l3vpnKey,new ErrorInfo(1107499886, "parse interface fdn failed, return null"));
                    logger.error("decode SAP return null, fdn is {}", AsnUtil.toString(asnSap.ctpKey, AsnUtil.getAsnPrintTruncateSize()));
                    continue;
                }
                
                // Each parsed interface becomes an L3vpnIf with the instance's device and VR IDs,
                // its VRF name and the interface name; these objects serve as keys into the
                // stored-interface table in markVrfIfToContext.
                L3vpnIf vrfIf = new L3vpnIf();
                AsnTranslatorUtil.copyDevAndVrId(l3vpnKey, vrfIf);
                vrfIf.setVrfName(l3vpnKey.getVrfName());
                vrfIf.setIfName(ifm.getIfName());
                l3vpnKey.addL3vpnIfs(Collections.singletonList(vrfIf));
            }
        }

        // Only instances with at least one stored but undeployed interface come back; if there are
        // none, decode returns before the DEPLOY step, because every result is already recorded.
        Collection<L3vpnInstance> l3vpnInstancesNeedDeploy = markChangeRecord(l3vpnInstKeys, asnTranslatorContext);
        if (CollectionUtils.isEmpty(l3vpnInstancesNeedDeploy))
        {
            logger.error("l3vpnInstancesNeedDeploy is empty.");
            return;
        }

        // The finally block restores MODIFY even if addKeyRefMoOnDeployVrfSap throws, so DEPLOY is
        // in effect only for that one call.
        asnTranslatorContext.setOperType(EOperationType.DEPLOY);

        try{
            Utility.INSTANCE.addKeyRefMoOnDeployVrfSap(l3vpnInstancesNeedDeploy,
                    asnTranslatorContext, EOperationType.DEPLOY);
        } finally{
            asnTranslatorContext.setOperType(EOperationType.MODIFY);
        }
    }

    @Override
    protected void encode(QAsnDeployVpnSapRsp rsp,
            IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        // Preset to success; the last line overwrites it with getMosResultCode over totalInstances
        // and the context's operation results.
        rsp.result.result = 0;
        Context cxt = asnTranslatorContext.getTransactionContext();

        Map<Interface, Interface> ifmsFromDevMap = new HashMap<Interface, Interface>();
        Collection<Interface> ifmsFromL3vpnInsts = new ArrayList<Interface>();
        // Builds bare Interface objects (device and VR IDs plus name) from every interface of
        // every instance in totalInstances; for target instances these are the stored interfaces
        // chosen in markVrfIfToContext.
        for (L3vpnInstance l3vpnInst : totalInstances)
        {
            for (L3vpnIf l3vpnif : l3vpnInst.getL3vpnIfs())
            {
                Interface ifm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(l3vpnif, ifm);
                ifm.setIfName(l3vpnif.getIfName());
                ifmsFromL3vpnInsts.add(ifm);
            }
        }

        // ifmsFromDevMap is empty before this call and is then handed to encodeL3vpnInst for each
        // instance.
        patchL3vpnRunningStatus(ifmsFromL3vpnInsts, ifmsFromDevMap);
        
        for (L3vpnInstance l3vpnInst : totalInstances)
        {
            encodeL3vpnInst(rsp, asnTranslatorContext, cxt, ifmsFromDevMap,
                    l3vpnInst);            
        }

        rsp.result.result = AsnTranslatorUtil.getMosResultCode(totalInstances,
                cxt.getOperResult());
    }

    @Override
    protected String getOperDescriptionImpl()
    {
        return "DeployVpnSapTask";
    }
    
    /**
     * Compares the requested instances with the stored ones and sorts each into a result. Example:
     * A is not stored and gets 555799286; B is stored but undeployed and gets 1107499878; C is
     * deployed with one deployed and one undeployed interface, so its target copy is returned for
     * deployment.
     */
    private Collection<L3vpnInstance> markChangeRecord(
            Collection<L3vpnInstance> l3vpnsToDeploy, IAsnTranslationContext asnTranslatorContext) throws VMFException
    {

        Collection<L3vpnInstance> l3vpnInstancesNeedDeploy = new ArrayList<L3vpnInstance>();
        // An empty input returns an empty list without querying the store.
        if (CollectionUtils.isEmpty(l3vpnsToDeploy))
        {
            return l3vpnInstancesNeedDeploy;
        }

        Context cxt = asnTranslatorContext.getTransactionContext();
        Map<L3vpnInstance, L3vpnInstance> dbL3vpnInstsTable = new HashMap<L3vpnInstance, L3vpnInstance>();
        Map<L3vpnIf, L3vpnIf> dbL3vpnIfsTable = new HashMap<L3vpnIf, L3vpnIf>();
        // The query result is split into an instance table and an interface table, each keyed by
        // the objects themselves, so a requested key looks up its stored copy.
        putDBL3vpnInstanceToMap(queryL3vpnAndVrfIf(l3vpnsToDeploy),
                dbL3vpnInstsTable, dbL3vpnIfsTable);

        for (L3vpnInstance l3vpnToDeploy : l3vpnsToDeploy)
        {
            L3vpnInstance dbInstance = dbL3vpnInstsTable.get(l3vpnToDeploy);
            // 目录中不存在
            if (dbInstance == null)
            {
                logger.info("L3vpnInstance {} not exist", l3vpnToDeploy);
                totalInstances.add(l3vpnToDeploy);
                cxt.addMoOperResult(l3vpnToDeploy,
                        555799286);
                continue;
            }
            if (!dbInstance.isDeployed())
            {
                logger.info("L3vpnInstance {} is undeploy", l3vpnToDeploy);
                totalInstances.add(l3vpnToDeploy);
                cxt.addMoOperResult(l3vpnToDeploy,
                        1107499878);
                continue;// undeploy
            }
            // A deployed instance whose request carries no parsed interfaces counts as an
            // immediate success.
            if (CollectionUtils.isEmpty(l3vpnToDeploy.getL3vpnIfs()))
            {
                totalInstances.add(l3vpnToDeploy);
                cxt.addMoOperResult(l3vpnToDeploy, 0);// deploy success
                continue;
            }

            // A fresh target instance, rather than the request key, carries the request's IDs and
            // VRF name with the stored deploy status; it is the object used in totalInstances and
            // the change records.
            L3vpnInstance targetInstance = new L3vpnInstance();
            AsnTranslatorUtil.copyDevAndVrId(l3vpnToDeploy, targetInstance);
            targetInstance.setVrfName(l3vpnToDeploy.getVrfName());
            targetInstance.setDeployStatus(dbInstance.getDeployStatus());
            totalInstances.add(targetInstance);

            // When at least one interface needs deploying, a modify on l3vpnIfs is added to both
            // the DB and the notification change records, and the target is returned for the
            // DEPLOY step.
            if (markVrfIfToContext(cxt, dbL3vpnIfsTable, l3vpnToDeploy,
                    targetInstance))
            {
                cxt.addDBChangeRecord(L3vpnInstance.class).addModify(
                        targetInstance,
                        Collections.singletonList("l3vpnIfs"));
                cxt.addChangeRecord(L3vpnInstance.class).addModify(
                        targetInstance,
                        Collections.singletonList("l3vpnIfs"));
                l3vpnInstancesNeedDeploy.add(targetInstance);
            }
            else
            {
                cxt.addMoOperResult(targetInstance, 0);// deploy success
            }
        }
        return l3vpnInstancesNeedDeploy;
    }

    /**
     * Resets the target's interface list and fills it with the stored copies of the requested
     * interfaces; returns true only when at least one stored interface was undeployed.
     */
    private boolean markVrfIfToContext(Context cxt,
            Map<L3vpnIf, L3vpnIf> dbL3vpnIfsTable,
            L3vpnInstance l3vpnToDeploy, L3vpnInstance targetInstance)
    {
        boolean hasL3vpnIfToCreate = false;
        targetInstance.setL3vpnIfs(new ArrayList<L3vpnIf>());
        for (L3vpnIf l3vpnIf : l3vpnToDeploy.getL3vpnIfs())
        {
            // A requested interface missing from the stored table gives null here and is skipped.
            L3vpnIf dbL3vpnIf = dbL3vpnIfsTable.get(l3vpnIf);
            if (dbL3vpnIf == null)
            {
                logger.error("L3vpnIf {} not exist", l3vpnIf);
                continue;
            }
            targetInstance.getL3vpnIfs().add(dbL3vpnIf);
            // An interface that is already deployed gets success 0 against the requested object
            // and adds no change record.
            if (dbL3vpnIf.isDeployed())
            {
                logger.info("L3vpnIf {} is deploy", l3vpnIf);
                cxt.addMoOperResult(l3vpnIf, 0);
                continue;
            }
            // Both the stored copy, which the target instance now holds, and the request copy get
            // status 1. The request copy is then recorded as a create for notification and as a
            // deployStatus modify for the DB.
            dbL3vpnIf.setDeployStatus(1);
            l3vpnIf.setDeployStatus(1);// modify db
            cxt.addChangeRecord(L3vpnIf.class).addCreate(l3vpnIf);
            cxt.addDBChangeRecord(L3vpnIf.class).addModify(l3vpnIf,
                    Collections.singletonList("deployStatus"));
            hasL3vpnIfToCreate = true;
        }
        return hasL3vpnIfToCreate;
    }
}
