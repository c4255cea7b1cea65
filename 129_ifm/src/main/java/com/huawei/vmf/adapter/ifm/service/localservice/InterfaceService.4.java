package com.huawei.vmf.adapter.ifm.service.localservice;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.common.DefaultConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceService implements IInterfaceService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    /**
     * Marks a DeployableMO as deployed; returns true if it already was.
     */
    private <T extends VmfMO> boolean setDeployStatus(Context cxt, T mo, Class<T> clazz)
    {
        if (mo instanceof DeployableMO)
        {
            DeployableMO deployableMO = (DeployableMO) mo;
            LOGGER.info("DeployableMO, DeployStatus={}", deployableMO.getDeployStatus());

            // Integer.valueOf(1).equals tolerates a null status, which is then treated as not
            // deployed.
            if (Integer.valueOf(1).equals(deployableMO.getDeployStatus()))
            {
                return true;
            }

            deployableMO.setDeployStatus(1);

            // The DB record carries new value 1 and old value 0, assuming the only other state is
            // 0.
            cxt.addDBChangeRecord(clazz).addModify(mo,
                    new PropertyChangeItem("deployStatus", 1, 0));
        }
        return false;
    }

    /** 
     * Adds the change records needed to deploy an interface.
     * @param clazz
     * @param mo
     * @param cxt
     */
    private <T extends VmfMO> void deployInterface(Class<T> clazz, T mo, Context cxt)
    {
        if (!(mo instanceof Interface))
        {
            return;
        }

        // Must run first so the IPv4 addresses are already cleared on the MO that the change
        // records below refer to.
        processUnnumberedIf((Interface) mo);

        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(((Interface) mo).getIfName());

        LOGGER.info("Interface, InterfaceType = {}, IfDescr={}, DeployStatus={}", ifType,
                ((Interface) mo).getIfDescr(), (((DeployableMO) mo).getDeployStatus()));

        // A description is only sent when non-empty and the type is one of the five listed in
        // isSupportModifyDescr and isSupportModifyDescrOther.
        if (isSupportModifyDescr(ifType)
                && null != ((Interface) mo).getIfDescr() && !"".equals(((Interface) mo).getIfDescr()))
        {
            cxt.addChangeRecord(clazz).addModify(mo, new PropertyChangeItem("ifDescr"));
        }

        // send mtu and admin status along with a deployed interface
        if (Integer.valueOf(1).equals(((DeployableMO) mo).getDeployStatus())
                && InterfaceUtil.isV8Router())
        {
            // A task flagged "U2020" sends MTU and admin status for any interface type; other
            // tasks only for the types in isSupportModify.
            if ("U2020".equals(cxt.getTaskFlag()) || isSupportModify(ifType))
            {
                cxt.addChangeRecord(clazz).addModify(mo, Arrays.asList("ifMtu", "ifAdminStatus"));

                if (null != ((Interface) mo).getIfIpStatiEnable())
                {
                    cxt.addChangeRecord(clazz).addModify(mo, new PropertyChangeItem("ifIpStatiEnable"));
                }
            }
        }
    }

    private boolean isSupportModifyDescr(int ifType)
    {
        return (1025 == ifType
                || 65539 == ifType
                || isSupportModifyDescrOther(ifType));
    }

    /**
     * further interface types whose description can be modified
     * 
     * @param ifType
     * @return
     */
    private boolean isSupportModifyDescrOther(int ifType)
    {
        return (65544 == ifType
                || 65634 == ifType
                || 65640 == ifType);
    }

    private boolean isSupportModify(Integer ifType)
    {
        // The unboxed comparison throws on a null ifType; the only caller passes an int.
        if (!(1025 == ifType
                || 65539 == ifType
                || 65544 == ifType
                || 65559 == ifType
                || 65547 == ifType
                || 65549 == ifType || 17 == ifType))
        {
            LOGGER.info("isSupportModify some config doesnot support.");
            return false;
        }
        return true;
    }

    /**  
     * <processUnnumberedIf>
     * Clears the IPv4 addresses and the unnumbered interface name of an unnumbered interface.
     * @param ifm       void
     */
    private void processUnnumberedIf(Interface ifm)
    {
        LOGGER.info("Interface, processUnnumberedIf, UnNumIfName={}", ifm.getUnNumIfName());
        if (ifm.getUnNumIfName() == null)
        {
            return;
        }
        LOGGER.warn("Interface, processUnnumberedIf, set Ipv4Addresss null");
        ifm.setIpv4Addresss(null);
        ifm.setUnNumIfName(null);
    }

    /**
     * bundleIf have bundleMembers so we need to deal with them
     */
    private void deployIfBundle(BundleIf bundleIf, Context context)
    {
        if (CollectionUtils.isEmpty(bundleIf.getBundleMembers()))
        {
            LOGGER.info("bundleIf, BundleMembers == null");
            return;
        }

        LOGGER.info("bundleIf, DeployStatus={}", bundleIf.getDeployStatus());
        // An already deployed bundle is left untouched, so its members are not created again.
        if (Integer.valueOf(1).equals(bundleIf.getDeployStatus()))
        {
            return;
        }

        bundleIf.setDeployStatus(1);
        context.addDBChangeRecord(BundleIf.class).addModify(bundleIf,
                new PropertyChangeItem("deployStatus", 1, 0));

        // RelateField change record for the bundleMembers
        context.addChangeRecord(BundleIf.class).addModify(bundleIf,
                Collections.singletonList("bundleMembers"));

        IMOChangeRecord<BundleMember> memberChangeRecord = context.addChangeRecord(BundleMember.class);

        // create each bundleMember
        for (BundleMember member : bundleIf.getBundleMembers())
        {
            // Every member is queued for creation, even ones already marked deployed; the status
            // check below only controls the DB record.
            memberChangeRecord.addCreate(member);

            LOGGER.info("bundleIf.BundleMember, DeployStatus={}, {}", member.getDeployStatus(),
                    member);
            if (Integer.valueOf(1).equals(member.getDeployStatus()))
            {
                continue;
            }

            member.setDeployStatus(1);
            context.addDBChangeRecord(BundleMember.class).addModify(member,
                    new PropertyChangeItem("deployStatus", 1, 0));
        }
    }

    /**
     * deploy the ATM cell
     * 
     * @param atmIf an atm interface
     * @param context the context  
     */
    private void deployAtmCellTrans(AtmInterface atmIf, Context context)
    {
        // A dot after the first character marks a sub-interface, which does not carry cell
        // transport; its value is cleared.
        if (atmIf.getIfName().indexOf('.') > 0)
        {
            LOGGER.info("AtmInterface, sub ifm no support.");
            atmIf.setAtmCellTrans(null);
            return;
        }

        // AtmCellTrans
        Object oAtmCellInfos = context.getProperty("atmCellTrans");
        if (null == oAtmCellInfos)
        {
            LOGGER.error("deployAtmCellTrans get AtmCellTrans is null.");
            return;
        }

        if (!(oAtmCellInfos instanceof Collection<?>))
        {
            LOGGER.error("deployAtmCellTrans get AtmCellTrans obj is not Collection.");
            return;
        }

        // Captured before the loop overwrites it, so the change record can carry the old value.
        Integer oldAtmCellTrans = atmIf.getAtmCellTrans();

        for (Object obj : (Collection<?>) oAtmCellInfos)
        {
            if (!(obj instanceof AtmInterface))
            {
                LOGGER.error("deployAtmCellTrans get AtmCellTran obj is not AtmInterface.");
                continue;
            }

            AtmInterface oAtmCellInfo = (AtmInterface) obj;
            if (null == oAtmCellInfo.getDevID()
                    || null == oAtmCellInfo.getIfName())
            {
                continue;
            }

            // Throws if atmIf has no devID; the null checks above only cover the candidate entry.
            if (atmIf.getDevID().intValue() == oAtmCellInfo.getDevID().intValue()
                    && atmIf.getIfName().equals(oAtmCellInfo.getIfName()))
            {
                LOGGER.info("AtmInterface, same, {}, {}", atmIf, oAtmCellInfo);
                atmIf.setAtmCellTrans(oAtmCellInfo.getAtmCellTrans());

                LOGGER.info("AtmInterface, DeployStatus={}", atmIf.getDeployStatus());
                // Unboxing throws if the deploy status is null.
                if (1 == atmIf.getDeployStatus())
                {
                    // For a deployed interface a device change is sent only when an old value
                    // exists and differs; otherwise only an error is logged.
                    if (null != oldAtmCellTrans
                            && !oldAtmCellTrans.equals(atmIf.getAtmCellTrans()))
                    {
                        context.addChangeRecord(AtmInterface.class).addModify(
                                atmIf,
                                new PropertyChangeItem("atmCellTrans", atmIf.getAtmCellTrans(),
                                        oldAtmCellTrans));
                    }
                    else
                    {
                        LOGGER.error("deployAtmCellTrans AtmCellTran is same.");
                    }
                }
                else
                {
                    // An interface that is not deployed only gets its DB row updated, with no
                    // device change.
                    context.addDBChangeRecord(AtmInterface.class).addModify(
                            atmIf,
                            new PropertyChangeItem("atmCellTrans", atmIf.getAtmCellTrans(),
                                    oldAtmCellTrans));
                }
                // Only the first entry matching device and name is applied.
                break;
            }
        }
    }

    /**
     * bundleIf have bundleMembers.We need to delete them to disconnect the association
     * between bundleIf and the bundleMembers.
     * 
     * @param mo interface or other related mo
     * @param context the context  
     */
    private void unDeployIfBundle(VmfMO mo, Context context)
    {
        // The caller must pass a BundleIf; any other MO fails this cast.
        BundleIf bundleIf = (BundleIf) mo;

        if (CollectionUtils.isEmpty(bundleIf.getBundleMembers()))
        {
            return;
        }

        // relateField change record
        context.addChangeRecord(BundleIf.class).addModify(bundleIf,
                Arrays.asList("bundleMembers"));

        IMOChangeRecord<BundleMember> memberChangeRecord = context.addChangeRecord(BundleMember.class);

        for (BundleMember member : bundleIf.getBundleMembers())
        {
            // delete the bundleMember
            memberChangeRecord.addDelete(member);

            // Throws if a member's deploy status is null; members not deployed are still queued
            // for deletion above.
            if (!member.getDeployStatus().equals(1))
            {
                continue;
            }

            member.setDeployStatus(0);
            context.addDBChangeRecord(BundleMember.class).addModify(member,
                    new PropertyChangeItem("deployStatus", 0, 1));
        }

    }

    /**  
     * Runs the composite service operation that matches the operation type.
     * @param context
     * @param compositeService
     * @param asnTranslationContext
     */
    private void executeService(Context context, ICompositeService compositeService,
            IAsnTranslationContext asnTranslationContext)
    {
        // The operation type is stored in the context before dispatch, so the composite service
        // can read it.
        context.addProperty(EOperationType.class.getName(),
                asnTranslationContext.getOperType());
        switch (asnTranslationContext.getOperType())
        {
            case CREATE:
                compositeService.create(context);
                break;
            case PREDEPLOY:
                compositeService.predeploy(context);
                break;
            case DEPLOY:
                compositeService.deploy(context);
                break;
            case UNDEPLOY:
                compositeService.undeploy(context);
                break;
            case DELETE:
                compositeService.delete(context);
                break;
            case MODIFY:
                compositeService.modify(context);
                break;
            // Unknown operation types are only logged; no service call is made.
            default:
                LOGGER.info("InterfaceService setIpAddressByIfmMo fail :OperType is invalidate. operType={}",
                        asnTranslationContext.getOperType());
        }
    }

    /**
     * get ports by nedID and positionList
     * 
     * @param devID
     * @param positionList
     * @return Port ports
     */
    private Collection<Port> getPortInfosByNeIDAndPositionList(int devID,
            Collection<String> positionList)
    {
        // An empty or null list returns an empty set with no DB query.
        if (CollectionUtils.isEmpty(positionList))
        {
            return Collections.emptySet();
        }

        Collection<Port> indexs = new ArrayList<Port>(positionList.size());
        for (String position : positionList)
        {
            Port port = new Port();
            port.setDevID(devID);
            port.setEntPosition(position);

            indexs.add(port);
        }

        try
        {
            InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, InterfaceDao.class);
            return dao.queryByFields(Port.class, new String[] {
                    "devID", "entPosition" }, indexs, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query getPortInfosByNeIDAndPositionList is failed!", e);
            return Collections.emptySet();
        }
    }

    /**
     * get serialMo
     * 
     * @param mo
     * @return Compare the interface type and get the serial interface
     */
    private Interface getSerialMo(Interface mo)
    {
        // Returns the interface only for type 65543; any other type, or null, gives null.
        if (null == mo)
        {
            return null;
        }

        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        if (65543 == ifType)
        {
            return mo;
        }

        return null;
    }

    private void decodeRouterType(VmfMO mo, Context cxt)
    {
        if (mo instanceof Interface)
        {
            Interface ifMo = (Interface) mo;
            // The router type is reset first, so it stays null unless the interface is in one of
            // the ATM 1-to-1 maps.
            ifMo.setIfRouterType(null);

            boolean isAtm1to1Vcc = isAtm1to1(mo, cxt, "atm1to1vcc");
            boolean isAtm1to1Vpc = isAtm1to1(mo, cxt, "atm1to1vpc");

            if (isAtm1to1Vcc || isAtm1to1Vpc)
            {
                ifMo.setIfRouterType(Interface.IF_ROUTER_TYPE_ENUM.PTO_P);

                // The DB record uses null as the old value because the field was cleared just
                // above.
                cxt.addDBChangeRecord(Interface.class).addModify(
                        ifMo,
                        new PropertyChangeItem("ifRouterType", ifMo.getIfRouterType(), null));
            }
        }
    }

    private Boolean isAtm1to1(VmfMO mo, Context cxt, String atmSrvType)
    {
        if (mo instanceof Interface)
        {
            Interface ifMo = (Interface) mo;

            Object isAtm1To1 = cxt.getProperty(atmSrvType);
            if (null != isAtm1To1)
            {
                @SuppressWarnings("unchecked")
                Map<Object, Object> ifm2EncapType = (Map<Object, Object>) isAtm1To1;

                // The map is keyed by the interface MO itself, so a lookup depends on that MO's
                // equals and hashCode.
                return !CollectionUtils.isEmpty(ifm2EncapType)
                        && null != ifm2EncapType.get(ifMo) && (Boolean) ifm2EncapType.get(ifMo);
            }
        }
        return false;
    }

    private void processDeployMo(VmfMO mo)
    {
        if (mo instanceof Interface)
        {
            LOGGER.info("processDeployMo, interface mo, do some adaper logic with Router.");
            Interface ifMo = (Interface) mo;

            ifMo.setIfLinkProtocol(null);
            ifMo.setIfPhyType(null);
            // IPv6 is enabled when either flagged or addresses exist; otherwise the flag becomes
            // null rather than false.
            if ((null != ifMo.getIpv6Enable()
                    && ifMo.getIpv6Enable()) || !CollectionUtils.isEmpty(ifMo.getIpv6Addresss()))
            {
                ifMo.setIpv6Enable(true);
            }
            else
            {
                ifMo.setIpv6Enable(null);
            }

            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifMo.getIfName());
            // For type 65543 only sub-interfaces (name containing a dot) drop the MTU;
            // isPTNV8SubIfm adds 65559 only under the "nemgr_v8ptn" application.
            if (65617 == type
                    || 65537 == type
                    || (65543 == type && ifMo.getIfName().contains(".")
                    || isPTNV8SubIfm(type)))
            {
                ifMo.setIfMtu(null);
            }

            if (65634 != type)
            {
                // only this interface type sends its MAC address
                ifMo.setIfMac(null);
            }
        }

        if (mo instanceof AtmInterface)
        {
            AtmInterface ifMo = (AtmInterface) mo;

            // Both PVC and PVP lists may be null and are skipped; their state fields are cleared
            // on each element.
            if (null != ifMo.getAtmPvcs())
            {
                for (AtmPvc ifAtmPvc : ifMo.getAtmPvcs())
                {
                    ifAtmPvc.setIfState(null);
                    ifAtmPvc.setAtmPvcState(null);
                }
            }

            if (null != ifMo.getAtmPvps())
            {
                for (AtmPvp ifAtmPvp : ifMo.getAtmPvps())
                {
                    ifAtmPvp.setIfState(null);
                    ifAtmPvp.setAtmPvcState(null);
                }
            }
        }
    }

    private boolean isPTNV8SubIfm(int type)
    {
        return "nemgr_v8ptn".equals(DefaultConstants.getAppName())
                && 65559 == type;
    }

    /**
     * reload qinq or dot1q data
     * 
     * @param clazz
     * @param context    
     */
    private void reloadTerminationData(Class<? extends VmfMO> clazz, Context context)
    {
        Set<String> parentIndex = new HashSet<String>();
        Set<Integer> devIDs = new HashSet<Integer>();

        // Only records already queued in the caller's context for this class drive the reload; an
        // empty set means nothing is deleted, polled or recreated.
        Set<? extends VmfMO> changeMos = context.getChangeRecord(clazz).getAllChanges();
        if (!CollectionUtils.isEmpty(changeMos))
        {
            try
            {
                // A separate context holds the delete records, so merging them does not touch the
                // caller's change records.
                Context ctx = new Context();
                IMOChangeRecord<VmfMO> changeRecord = ctx.addChangeRecord(clazz);

                IMOService pollService = new DefaultMOService();
                for (VmfMO changemMo : changeMos)
                {
                    int devID = changemMo.getDevID();
                    int vrID = changemMo.getVrID();

                    // Only QinqTerminate and FlowDot1q are handled; any other class is cast to
                    // FlowDot1q here.
                    String ifName = clazz.equals(QinqTerminate.class) ? ((QinqTerminate) changemMo).getIfName() : ((FlowDot1q) changemMo).getIfName();
                    // devID + vrID is evaluated as an int sum before ifName is appended, so device
                    // 1/VR 2 and device 2/VR 1 give the same key prefix "3"; the lookup at the
                    // second pass builds its key the same way and so stays consistent with this
                    // one.
                    String key = devID + vrID + ifName;

                    if (parentIndex.contains(key))
                    {
                        continue;
                    }

                    // Requires a public no-argument constructor; otherwise the instantiation
                    // exceptions below end the whole reload after logging.
                    VmfMO condition = clazz.newInstance();
                    condition.setDevID(devID);
                    condition.setVrID(vrID);

                    if (clazz.equals(QinqTerminate.class))
                    {
                        ((QinqTerminate) condition).setIfName(ifName);
                    }
                    else
                    {
                        ((FlowDot1q) condition).setIfName(ifName);
                    }

                    // interface not deployed, ignore this
                    if (isUnDeploy(devID, vrID, ifName))
                    {
                        continue;
                    }

                    devIDs.add(devID);
                    changeRecord.addDelete(condition);

                    EthSubIf subIf = new EthSubIf();
                    subIf.setDevID(devID);
                    subIf.setVrID(vrID);
                    subIf.setIfName(ifName);

                    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
                    queryContext.addQueryAttributes(FeatureName.ETHERNET, subIf, null);

                    pollService.addQueryJob(queryContext);

                    parentIndex.add(key);
                }

                // Existing rows are deleted before polling so that entries no longer on the device
                // do not survive the reload.
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                dao.merge(clazz, false);

                // query the newest data
                pollService.poll();

                // A fresh context is needed so the recreate records are merged without replaying
                // the deletes.
                ctx = new Context();
                changeRecord = ctx.addChangeRecord(clazz);
                for (int devID : devIDs)
                {
                    // data queried from the device
                    Collection<? extends VmfMO> moFromDevs = pollService.getQueryContext(devID).getQueryResult(
                            clazz);

                    for (VmfMO moFromDev : moFromDevs)
                    {
                        String ifName = clazz.equals(QinqTerminate.class) ? ((QinqTerminate) moFromDev).getIfName() : ((FlowDot1q) moFromDev).getIfName();

                        // The key is rebuilt here exactly as it was built during collection, so
                        // only devices' records for interfaces whose rows were deleted above get
                        // recreated; rows for other interfaces returned by the same poll are
                        // skipped.
                        if (parentIndex.contains(moFromDev.getDevID() + moFromDev.getVrID() + ifName))
                        {
                            changeRecord.addCreate(moFromDev);
                        }
                    }
                }

                dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                dao.merge(clazz, false);
            }
            catch (InstantiationException e)
            {
                LOGGER.error("updateQinqOrDot1q failed, InstantiationException error. clazz : {}",
                        clazz, e);
            }
            catch (IllegalAccessException e)
            {
                LOGGER.error("updateQinqOrDot1q failed, IllegalAccessException error. clazz : {}",
                        clazz, e);
            }
            catch (VMFException e)
            {
                LOGGER.error("updateQinqOrDot1q failed, VMFException error. clazz : {}", clazz,
                        e);
            }

        }
    }

    /**
     * select interfaces in DB to find the interface which ifName is same as it. The interface
     * counts as not deployed if the name is empty or its DB record has deploy status 0.
     * 
     * @param devID
     * @param vrID
     * @param ifName
     * @return
     * @throws VMFException
     */
    private boolean isUnDeploy(int devID, int vrID, String ifName) throws VMFException
    {
        // An empty name counts as not deployed, so no DB query is made for it.
        if (StringUtil.isEmpty(ifName))
        {
            return true;
        }

        Collection<Interface> indexs = new ArrayList<Interface>();
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(vrID);
        ifm.setIfName(ifName);

        indexs.add(ifm);
        String[] fieldNames = {
                "devID", "vrID", "ifName" };

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> res = dao.queryByFields(Interface.class, fieldNames, indexs, false);

        if (!CollectionUtils.isEmpty(res))
        {
            // Only the first matching row is checked; with no row the interface counts as
            // deployed.
            return 0 == res.iterator().next().getDeployStatus();
        }

        return false;
    }
}
