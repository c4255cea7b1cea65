/*
 * Before an interface SAP operation, records change entries in the transaction context for each
 * interface and for two levels of objects it references by key. The operation type decides whether
 * each object gets a device create, modify or delete, or a database status change. Objects reached
 * through key references are flagged isKeyRef, which changes how undeploy and delete treat
 * non-interface objects. The deploy path also rewrites interface models in place: it clears
 * unnumbered addresses, resets the router type from ATM flags stored as context properties, and
 * nulls several physical attributes before queuing the create. The same collection is returned,
 * and the context's change counts are logged before and after processing.
 */
package com.huawei.trans.nglct.impl.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.extendpoint.ifm.sap.IInterfaceRtnSAPProcessExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceRtnSAPProcessExtPoint implements IInterfaceRtnSAPProcessExtPoint
{
    private static final Logger logger = LoggerFactory.getLogger(InterfaceRtnSAPProcessExtPoint.class);
    
    /**
     * context must be an IAsnTranslationContext, or the cast throws; a null context returns the
     * keys without recording anything. The walk covers each interface, the objects in its key-ref
     * map, and the objects in their key-ref maps; anything deeper is not recorded. An object
     * reached along several paths is passed to addMo2Context once per path.
     */
    @SuppressWarnings("unchecked")
    public Collection<Interface> processSAP(Collection<Interface> interfaceKeys, Object context) throws VMFException
    {
        logger.info("start rtn processSAP");
        
        Collection<Interface> ifs = interfaceKeys;
        
        // 根据业务流程 进行特殊处理
        IAsnTranslationContext asnTranslationContext = (IAsnTranslationContext)context;
        if (asnTranslationContext == null)
        {
            logger.warn("asnTranslationContext is null.");
            
            return ifs;
        }
        logger.info("addMo2Context recorders before. OperType= {}", asnTranslationContext.getOperType());
        printContextContent(asnTranslationContext.getTransactionContext());
        
        for (Interface ifinfo : ifs)
        {
            logger.info("1 addMo2Context, isKeyRef = false, mo={}", ifinfo);
            addMo2Context(asnTranslationContext.getTransactionContext(),
                asnTranslationContext.getOperType(),
                ifinfo,
                false);
            
            // getKeyRefMos() is dereferenced directly, so it must return a map, possibly empty,
            // for every interface and every first-level referenced object.
            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : ifinfo.getKeyRefMos()
                .entrySet())
            {
                logger.debug("2 addMo2Context, isKeyRef = true, type={}, mo={}",
                    entry.getKey(),
                    entry.getValue());
                
                for (VmfMO keyRefMO : entry.getValue())
                {
                    logger.debug("3 addMo2Context, isKeyRef = true, mo={}", keyRefMO);
                    
                    addMo2Context(asnTranslationContext.getTransactionContext(),
                        asnTranslationContext.getOperType(),
                        keyRefMO,
                        true);
                    
                    for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry2 : keyRefMO.getKeyRefMos()
                        .entrySet())
                    {   
                        logger.debug("4 addMo2Context, isKeyRef = true, type={}, mo={}",
                            entry2.getKey(),
                            entry2.getValue());
                        
                        for (VmfMO keyRefMO2 : entry2.getValue())
                        {
                            logger.debug("5 addMo2Context, isKeyRef = true, mo={}",
                                keyRefMO2);
                            
                            addMo2Context(asnTranslationContext.getTransactionContext(),
                                asnTranslationContext.getOperType(),
                                keyRefMO2,
                                true);
                        }
                    }
                }
            }
        }
        
        logger.info("addMo2Context recorders after.");
        printContextContent(asnTranslationContext.getTransactionContext());
        logger.info("end rtn processSAP");
        
        return ifs;
    }
    
    /**
     * For in-memory changes and then database changes, logs one line per model class whose change
     * record is non-empty, with its count. It only reads the context.
     */
    private void printContextContent(Context context)
    {
        if (null == context)
        {
            logger.info("context == null");
            return;
        }
        
        Map<Class<?>, IMOChangeRecord<?>> changeRecordMap = context.getAllChanges();
        
        if (changeRecordMap != null)
        {
            changeRecordMap.forEach((key, value) -> {
                if (!CollectionUtils.isEmpty(value.getAllChanges()))
                {
                    logger.info("dev class type: {}, data size is : {}",
                        key.getName(),
                        value.getAllChanges().size());
                }
            });
        }
        
        changeRecordMap = context.getAllDBChanges();
        
        if (changeRecordMap != null)
        {
            changeRecordMap.forEach((key, value) -> {
                if (!CollectionUtils.isEmpty(value.getAllChanges()))
                {
                    logger.info("dev class type: {}, data size is : {}",
                        key.getName(),
                        value.getAllChanges().size());
                }
            });
        }
    }
    /**
     * Dispatches one object by operation type and records it under the object's runtime class.
     * CREATE and PREDEPLOY only queue a create, while GET and any unlisted type record nothing. A
     * null mo is logged and ignored. isKeyRef matters only for UNDEPLOY and DELETE.
     */
    private void addMo2Context(Context cxt, EOperationType operType, VmfMO mo, boolean isKeyRef)
    {
        if (null == mo)
        {
            logger.error("VmfMO mo is null.");
            return;
        }
        
        @SuppressWarnings("rawtypes")
        Class clazz = mo.getClass();
        if (null != clazz)
        {
            switch (operType)
            {
                case CREATE:
                case PREDEPLOY:
                    logger.info("do addChangeRecord for CREATE and PREDEPLOY. {}, {}", clazz, mo);
                    cxt.addChangeRecord(clazz).addCreate(mo);
                    break;
                case DEPLOY:
                    
                    deployProc(cxt, mo, clazz);
                    
                    break;
                case UNDEPLOY:
                    /*
                     * for undeploy 1.mo keyrefs 不解绑 2.undeploy未下发的mo不下发。
                     */
                    unDeployProc(cxt, mo, isKeyRef, clazz);
                    
                    break;
                case DELETE:
                    deleteProc(cxt, mo, isKeyRef, clazz);
                    break;
                case GET:
                    break;
                case MODIFY:
                    modifyProc(cxt, mo, clazz);
                    break;
                default:
                    return;
            }
        }
    }
    
    /**
     * Order matters here. The description modify, the unnumbered cleanup and the EthSubIf modify
     * run first; then an object already at status 1 returns early and never reaches router-type
     * decoding, attribute clearing or the create. Example: an interface with type code 1025,
     * description "x" and status 0 gets an ifDescr modify, a DB modify item for deployStatus
     * carrying 1 and 0, and then a create. Objects that are not DeployableMO skip the status block
     * and always get the create.
     */
    private void deployProc(Context cxt, VmfMO mo, Class clazz)
    {
        logger.info("RTN do something for DEPLOY. {}, {}", clazz, mo);
        logger.info("TaskFlag = {}", cxt.getTaskFlag());
        
        if (mo instanceof Interface)
        {
            // 处理unnumberifname
            processUnnumberedIf(mo, cxt);
            // 特定类型接口的描述需要下发
            Integer ifType =
                U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(((Interface)mo).getIfName());
            // The description is sent only for these three interface type codes, and only when it
            // is non-empty; a null or empty ifDescr records nothing.
            if (1025 == ifType || 65539 == ifType || 65544 == ifType)
            {
                if (!(null == ((Interface)mo).getIfDescr() || "".equals(((Interface)mo).getIfDescr())))
                {
                    cxt.addChangeRecord(clazz)
                        .addModify(mo, new PropertyChangeItem("ifDescr"));
                }
            }
        }
        
        // An EthSubIf that is already deployed still gets flowType and vlanTypeVid modifies, but
        // only for one specific task flag value. This runs before the early return below, which
        // then skips the create.
        if (mo instanceof EthSubIf && Integer.valueOf(1).equals(((DeployableMO)mo).getDeployStatus()))
        {
            if ("U2020".equals(cxt.getTaskFlag()))
            {
                logger.info("EthSubIf, addModify FLOW_TYPE and VLAN_TYPE_VID");
                cxt.addChangeRecord(clazz)
                    .addModify(mo, Arrays.asList("flowType", "vlanTypeVid"));
            }
        }

        if (mo instanceof DeployableMO)
        {
            logger.info("DeployableMO, DeployStatus={}", ((DeployableMO)mo).getDeployStatus());
            // Status 1 means already deployed, so nothing more is recorded and a repeated deploy
            // does not re-create the object. Any other status, including null, is set to 1 and
            // stored through the DB change record.
            if (Integer.valueOf(1).equals(((DeployableMO)mo).getDeployStatus()))
            {
                return;
            }

            ((DeployableMO)mo).setDeployStatus(1);
            cxt.addDBChangeRecord(clazz)
                .addModify(mo, new PropertyChangeItem("deployStatus", 1, 0));
        }

        // 解析接口路由类型(PTO_P)
        decodeRouterType(mo, cxt);

        // 生成设备下发模型
        processDeployMo(mo);
        
        // Queued last, so the create carries the router type and the cleared attributes set above.
        cxt.addChangeRecord(clazz).addCreate(mo);
    }
    
    /**
     * A bundle first has its members queued for deletion, whatever the bundle's own status. A
     * deployable object not at status 1 then stops, so undeploying something never deployed sends
     * nothing. Deployed objects are reset to 0, except interfaces whose names start with Vlanif or
     * VlanIf, which keep status 1 but still get their delete queued. Key-referenced non-interface
     * objects get only the status change and no device delete.
     */
    private void unDeployProc(Context cxt, VmfMO mo, boolean isKeyRef, Class clazz)
    {
        if (mo instanceof BundleIf)
        {
            unDeployIfBundle(mo, cxt);
        }
        
        if (mo instanceof DeployableMO)
        {
            if (!((DeployableMO)mo).getDeployStatus().equals(1))
            {
                return;
            }
            
            // Vlanif接口不修改部署状态
            boolean flag = true;
            if (mo instanceof Interface)
            {
                Interface ifm = (Interface)mo;
                // startsWith is case-sensitive, so each prefix spelling is checked separately.
                if (null != ifm && (ifm.getIfName()
                    .startsWith("Vlanif") || ifm.getIfName().startsWith("VlanIf")))
                {
                    flag = false;
                }
            }
            
            if (flag)
            {
                ((DeployableMO)mo).setDeployStatus(0);
                cxt.addDBChangeRecord(clazz)
                    .addModify(mo, new PropertyChangeItem("deployStatus", 0, 1));
            }
        }
        if (isKeyRef)
        {
            if (!(mo instanceof Interface))
            {
                return;
            }
        }
        cxt.addChangeRecord(clazz).addDelete(mo);
    }
    
    /**
     * Nothing happens when there are no members. Otherwise the bundle gets a bundleMembers modify
     * and every member a delete, and only members at status 1 are also reset to 0 in the DB
     * record. Each member is cast to DeployableMO.
     */
    private void unDeployIfBundle(VmfMO mo, Context context)
    {
        BundleIf bundleIf = (BundleIf)mo;
        if (CollectionUtils.isEmpty(bundleIf.getBundleMembers()))
        {
            return;
        }
        
        context.addChangeRecord(BundleIf.class).addModify(bundleIf,
            Arrays.asList("bundleMembers"));
        
        IMOChangeRecord<BundleMember> memberChangeRecord =
            context.addChangeRecord(BundleMember.class);
        
        for (BundleMember member : bundleIf.getBundleMembers())
        {
            memberChangeRecord.addDelete(member);
            
            // 模型一致性修改
            if (!((DeployableMO)member).getDeployStatus().equals(1))
            {
                continue;
            }
            
            ((DeployableMO)member).setDeployStatus(0);
            context.addDBChangeRecord(BundleMember.class)
                .addModify(member, new PropertyChangeItem("deployStatus", 0, 1));
        }
    }
    
    /**
     * Key-referenced non-interface objects are removed through the DB change record only, with no
     * device delete. All other objects get a device delete, except an interface whose name starts
     * with exactly "Vlanif", which records nothing at all.
     */
    private void deleteProc(Context cxt, VmfMO mo, boolean isKeyRef, Class clazz)
    {
        if (isKeyRef && !(mo instanceof Interface))
        {
            cxt.addDBChangeRecord(clazz).addDelete(mo);
        }
        else
        {
            if (mo instanceof Interface)
            {
                Interface ifm = (Interface)mo;
                if (null != ifm && ifm.getIfName().startsWith("Vlanif"))
                {
                    logger.info("deleteProc The interface cannot be deleted");
                    return;
                }
            }
            cxt.addChangeRecord(clazz).addDelete(mo);
        }
    }

    /**
     * Queues no modify record itself. An EthSubIf that the database does not hold is turned into a
     * create; a failed query is logged, leaves ethSubIfs null and counts as absent. Interfaces
     * also get their unnumbered settings cleared.
     */
    private void modifyProc(Context cxt, VmfMO mo, Class clazz)
    {
        if (mo instanceof EthSubIf)
        {
            Collection<EthSubIf> ethSubIfs = null;
            try
            {
                ethSubIfs = DaoFactory.getInstance()
                    .getDefaultVmfDao(null)
                    .queryByKey(EthSubIf.class, Arrays.asList((EthSubIf)mo), false);
            }
            catch (VMFException e)
            {
                logger.error("addMo2Context failed, InstantiationException error. ", e);
            }
            // 如果子接口在数据库中不存在则需要走创建分支
            if (CollectionUtils.isEmpty(ethSubIfs) )
            {
                cxt.addChangeRecord(clazz).addCreate(mo);

            }
        }
        
        if (mo instanceof Interface)
        {
            // 处理unnumberifname
            processUnnumberedIf(mo, cxt);
        }
    }
    
    /**
     * If an unnumbered-interface name is set, the interface's IPv4 addresses and that name are
     * both cleared in place; otherwise the model is left as it is. Callers must pass an Interface
     * because the cast is unchecked.
     */
    private void processUnnumberedIf(VmfMO mo, Context context)
    {
        Interface ifm = (Interface)mo;
        logger.info("Interface, processUnnumberedIf, UnNumIfName={}", ifm.getUnNumIfName());
        if (null == ifm.getUnNumIfName())
        {
            return;
        }
        
        logger.warn("Interface, processUnnumberedIf, set Ipv4Addresss null");
        ifm.setIpv4Addresss(null);
        ifm.setUnNumIfName(null);
    }
    
    /**
     * The router type is always cleared first. It becomes PTO_P only if either the vcc or the vpc
     * context map flags this interface true, and only then is a DB modify of ifRouterType
     * recorded.
     */
    private void decodeRouterType(VmfMO mo, Context cxt)
    {
        if (mo instanceof Interface)
        {
            Interface ifMo = (Interface)mo;
            
            ifMo.setIfRouterType(null);
            
            boolean isAtm1to1Vcc = isAtm1to1(mo, cxt, "atm1to1vcc");
            boolean isAtm1to1Vpc = isAtm1to1(mo, cxt, "atm1to1vpc");
            
            logger.info("decodeRouterType, isAtm1to1Vcc={}, isAtm1to1Vpc={}",
                isAtm1to1Vcc,
                isAtm1to1Vpc);
            
            if (isAtm1to1Vcc || isAtm1to1Vpc)
            {
                ifMo.setIfRouterType(Interface.IF_ROUTER_TYPE_ENUM.PTO_P);
                
                // 状态已变更，数据库发生变化
                cxt.addDBChangeRecord(Interface.class)
                    .addModify(ifMo,
                        new PropertyChangeItem("ifRouterType",
                            ifMo.getIfRouterType(),
                            null));
            }
        }
    }
    
    /**
     * Nulls link protocol, physical type, link-local, IPv6, MTU and MAC settings on an interface
     * in place before its create is queued; other object types pass through unchanged.
     */
    private void processDeployMo(VmfMO mo)
    {
        if (mo instanceof Interface)
        {
            logger.info("processDeployMo, interface mo, do some adaper logic with Router.");
            // Router特有处理
            Interface ifMo = (Interface)mo;
            ifMo.setIfLinkProtocol(null);
            ifMo.setIfPhyType(null);
            ifMo.setAutoLinkLocal(null);
            ifMo.setIpv6Enable(null);
            ifMo.setIpv6Mtu(null);
            ifMo.setIfMtu(null);
            ifMo.setIfMac(null);
        }
    }
    
    /**
     * Reads the context property named atmSrvType as a map from interface to Boolean and uses
     * Interface equals/hashCode for the lookup. The result is true only if the map exists, is
     * non-empty and maps this interface to TRUE. A missing property, a missing key or FALSE gives
     * false; a non-Map property or a non-Boolean value throws ClassCastException.
     */
    private Boolean isAtm1to1(VmfMO mo, Context cxt, String atmSrvType)
    {
        if (null == mo || !(mo instanceof Interface))
        {
            return false;
        }
        
        Interface ifMo = (Interface)mo;
        
        Object isAtm1To1 = cxt.getProperty(atmSrvType);
        if (null != isAtm1To1)
        {
            Map ifm2EncapType = (Map)isAtm1To1;
            if (CollectionUtils.isEmpty(ifm2EncapType))
            {
                return false;
            }
            
            if (null != ifm2EncapType.get(ifMo) && (Boolean)ifm2EncapType.get(ifMo))
            {
                return true;
            }
        }
        
        return false;
    }
}
