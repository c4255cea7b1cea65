/*
 * Checks batches of Interface MOs before create, deploy, delete and undeploy, and writes a result
 * code per MO into an OperResult, which it often copies into the transaction Context too.
 * Properties in the shared Context steer each path: the extend flag can skip create checks or pick
 * the VPN SAP delete path, and other flags turn on extra delete checks, early return and L3VPN
 * handling. The pre-deploy check queries the existing interfaces, then runs the IPv4 conflict,
 * existence, key-ref, CPOS/E1 and sub-interface checks in that order. On delete, interfaces of
 * chosen types get result 0; in PTN mode their deletion is cancelled and only their IPv4 addresses
 * are deleted. The deploy status of an interface is passed to the first key-referenced MO of each
 * class.
 */
package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.IpAddressBusiness;
import com.huawei.vmf.adapter.ifm.business.sap.KeyRefMoConflictCheckProxy;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Interface management MO conflict checker, implementing the conflict check before MO delivery and validate the complex
 * operation attached to one MO. <br/>
 * 
 * 
 */
public class InterfaceConflictChecker extends DefaultMOConflictChecker<Interface> {

    /**
     * Global context attribute. to choose whether deploy the vpn sapes.
     */
    public static final String OPERTYPE_EXTEND_FLAG = "opertype_extend_flag";

    /**
     * Global context attribute. the task to which the sap belongs.
     */
    public static final String NMLIP_L3VPN_TASK = "nmlip_l3vpn_task";

    /**
     * opertype flag indicates that the logic of deploy vpn SAP.
     */
    public static final String OPERTYPE_EXTEND_DEPLOYVPNSAP = "opertype_extend_deployvpnsap";

    /**
     * opertype flag indicates that the logic of undeploy vpn SAP.
     */
    public static final String OPERTYPE_EXTEND_UNDEPLOYVPNSAP = "opertype_extend_undeployvpnsap";

    /**
     * error code for interface conflict.
     */
    public static final int ERROR_INTERFACE_CONFLICT = 603980436;

    /** Signature of L3VPN. */
    private static final String FLAG_L3VPN = "L3VPN";

    /**
     * Constructor
     */
    public InterfaceConflictChecker() {
        // Binds the generic base checker to the Interface MO class, so the inherited checks work
        // on interfaces.
        super(Interface.class);
    }

    /**
     * Checks the creation of interfaces. If the global context flag OPERTYPE_EXTEND_FLAG equals
     * OPERTYPE_EXTEND_DEPLOYVPNSAP nothing is checked and an empty result is returned, otherwise the logic is executed
     * as a normal interface creation.
     * 
     * @param entries context parameter.
     * @param gContext global context.
     * @return OperResult operation results.
     */
    public OperResult checkCreate(Collection<Interface> entries, Context gContext) {
        // The flag comes from the shared transaction context, so a caller must set it before this
        // check runs.
        Object opertype = gContext.getProperty(OPERTYPE_EXTEND_FLAG);

        if (OPERTYPE_EXTEND_DEPLOYVPNSAP.equals(opertype)) {
            // No interface gets a result code here, so VPN SAP deployment skips every pre-deploy
            // conflict check.
            return new OperResult();
        }
        // Any other flag value, including null, runs the full pre-deploy check.
        return checkPredeploy(entries, gContext);
    }

    /** {@inheritDoc} */
    @Override
    public OperResult checkDelete(Collection<Interface> entries, Context gContext) {
        Object opertype = gContext.getProperty(OPERTYPE_EXTEND_FLAG);

        if (OPERTYPE_EXTEND_UNDEPLOYVPNSAP.equals(opertype)) {
            // The VPN SAP undeploy path adds only the type-based results; it skips the PTN IPv4
            // handling and the reset of key-ref deploy status done in the normal path.
            OperResult ret = super.checkDelete(entries, gContext);
            addPhysicalAndSerialMoOperResult(entries, ret, gContext);
            return ret;
        }

        // The base delete check runs first, so the type-based results below go into the same
        // OperResult.
        OperResult ret = super.checkDelete(entries, gContext);
        // ptn 处理。接口删除按照接口类型结果复制删除结果。
        addPhysicalAndSerialMoOperResultForPTN(entries, ret, gContext);

        for (Interface eth : entries) {
            // After all delete results are in, the key-referenced MOs of every interface get
            // deploy status 0.
            setKeyRefMoStatus(eth, 0);
        }

        return ret;
    }

    /**
     * 部署前的冲突检查。
     *
     * @param entries 需要部署的MO集合
     * @param gContext 全局上下文
     * @return 操作结果集
     */
    public OperResult checkPredeploy(Collection<Interface> entries, Context gContext) {
        // 初始化返回结果对象
        OperResult operResult = new OperResult();

        // 如果此数集合为空，直接返回结果
        if (CollectionUtils.isEmpty(entries)) {
            // An empty or null batch returns an OperResult with no entries.
            return operResult;
        }

        // 查询数据库对应的所有接口对象
        Collection<Interface> existMos = queryExists(entries, operResult);
        // 如果数据库查询失败，直接返回失败码，不进行下面操作
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(entries))) {
            // The remaining steps depend on existMos, so any aggregate result other than SUCCESS
            // from the query stops here.
            return operResult;
        }
        // The extension point is looked up only to choose a log message in the non-PTN branches.
        Object itaskSpecialAction =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(ITaskSpecialAction.class);
        // COV_STR_CMP_IS reason:COV_FALSE_POSITIVE 增加扩展点处理
        if (Utils.isPtn()) {
            // In PTN mode, interfaces whose IPv4 addresses already exist get the IP conflict code
            // and the method returns at once. It then skips the existence, key-ref, CPOS/E1 and
            // new_checker steps for the whole batch.
            Collection<Interface> ipExistInterfaces = checkIPv4Exist(entries, gContext);
            if (!CollectionUtils.isEmpty(ipExistInterfaces)) {
                operResult.addMoOperResults(ipExistInterfaces, ErrorCode.VMF_ADP_IFM_IP_ADDRESS_CONFLICT.intValue());
                return operResult;
            }
        } else if (null != itaskSpecialAction) {
            // Neither non-PTN branch changes the result; both only log.
            getLogger().info("InterfaceConflictChecker checkPredeploy don't effect for RTN");
        } else {
            getLogger().info("Default process log.");
        }


        // 获取所有不存在的接口对象集合
        Collection<Interface> notExistMos = new ArrayList<Interface>(entries);
        // Holds the non-existent interfaces that are not physical main type; the removeAll below
        // finds these with Interface.equals.
        Collection<Interface> unHandleMos = new ArrayList<Interface>();

        // 根据数据库结果，得到所有不存在的接口集合
        notExistMos.removeAll(existMos);

        // 根据创建的逻辑，遍历判断不存在集合中的对象是否是主类型的物理接口，如果不是，放入其他待处理的集合中
        for (Interface notExistMo : notExistMos) {
            // 不存在的主类型物理接口直接返回错误码
            if (InterfaceUtil.isPhysicalMainType(notExistMo)) {
                // The continue keeps this interface out of unHandleMos, so no key-ref check runs
                // for it.
                operResult.addMoOperResult(notExistMo, 1107499885);
                continue;
            }
            unHandleMos.add(notExistMo);
        }

        // 遍历所有其他待处理的集合，检查所有关联的对象
        for (Interface mo : unHandleMos) {
            // Each remaining interface has its key-referenced MOs checked by per-class proxies, as
            // described in checkKeyRefMo.
            checkKeyRefMo(mo, operResult);
        }

        // The CPOS/E1 results cover every entry, whether or not it already exists in the database.
        checkCposOrE1Port(entries, operResult, gContext);

        // 如果上下文中带有new_checker标记，已存在的子接口返回冲突错误码
        if (gContext.getProperty("new_checker") != null) {
            // Any non-null new_checker value turns this on; only interfaces already in the
            // database are tested.
            for (Interface mo : existMos) {
                // A dot marks a sub-interface: a name like "GE0/0/1.100" gets the conflict code,
                // while "GE0/0/1" does not.
                if (mo.getIfName().contains(".")) {
                    operResult.addMoOperResult(mo, ERROR_INTERFACE_CONFLICT);
                }
            }
        }

        // 返回结果
        return operResult;
    }

    /** {@inheritDoc} */
    @Override
    public OperResult checkUndeploy(Collection<Interface> entries, Context gContext) {
        // The base undeploy result is kept, and type-based results are added to it for each
        // interface.
        OperResult ret = super.checkUndeploy(entries, gContext);

        // 去使能这里需要将逻辑端口对应的物理端口或者串口接口的结果返回，每个接口单独处理
        addPhysicalAndSerialMoOperResult(entries, ret, gContext);

        return ret;
    }

    /**
     * 根据查询结果设置接口及其keyRefMo的部署状态.
     *
     * @param entries 原始接口集合
     * @param result 查询到的接口集合
     */
    public void setDeployStatus(Collection<Interface> entries, Collection<Interface> result) {
        // 先处理本对象。
        if (CollectionUtils.isEmpty(result)) {
            return;
        }

        // Only the first element is tested, which guards against a query result such as [null].
        if (result.iterator().next() == null) {
            return;
        }
        // Matches queried MOs to entries with equals, in O(n*m). When the statuses already match,
        // it breaks the inner loop. When they differ, it copies the status to every equal entry
        // and to that entry's key-ref MOs.
        for (Interface mo : result) {
            for (Interface entry : entries) {
                if (entry.equals(mo)) {
                    if (mo.getDeployStatus().equals(entry.getDeployStatus())) {
                        break;
                    }
                    Integer iDeployStatus = mo.getDeployStatus();
                    ((DeployableMO)entry).setDeployStatus(iDeployStatus);
                    setKeyRefMoStatus(entry, iDeployStatus);

                }
            }
        }
    }

    /**
     * add the physical and serial MO operation results.
     *
     * @param entries MO that client will add
     * @param result operation result
     * @param gContext the context of the current transaction
     */
    private void addPhysicalAndSerialMoOperResult(Collection<Interface> entries, OperResult result, Context gContext) {
        if (CollectionUtils.isEmpty(entries)) {
            return;
        }
        // Only Boolean.TRUE turns this on; a string "true" or null leaves the extra delete check
        // off.
        boolean needCheck = Boolean.TRUE.equals(gContext.getProperty("checkDeleteInterface"));

        // When no IApplyDifference extension is registered, appDiff is null and sub-interfaces are
        // skipped below.
        IApplyDifference appDiff =
                (IApplyDifference)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IApplyDifference.class);

        for (Interface mo : entries) {
            // An index greater than 0 means a dot follows the first character; for example,
            // "Eth0/0/1.10" gives 8, so it is skipped when appDiff is null.
            int index = mo.getIfName().indexOf(".");
            // 项目应该在支持子接口和不支持子接口时扩展实现 IApplyDifference
            // 接口，如果支持子接口应该注释下面的if判断,如果不支持子接口，应该按照参数逻辑接口子接口不用检查也不会影响其接口
            // 主要是为了性能考虑，不支持子接口的產品把子接口不用加到to-be集合中逐个校验
            if (appDiff == null && index > 0) {
                continue;
            }
            // The numeric type is taken from the interface name; the codes below are compared as
            // they stand.
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());

            // 主类型物理接口删除时，无论删除主类型物理接口还是删除子接口，都应返回其子接口的删除结果
            if (InterfaceUtil.isPhysicalMainType(mo)
                    || (65543 == ifType)
                    || (2051 == ifType)
                    || (65562 == ifType)
                    || (65539 == ifType)
                    || ((65559 == ifType
                            || 65636 == ifType)
                            && (null != appDiff && !appDiff.isEthSubIfSupportDelete()))) {
                // The 0 result is written both to this OperResult and to the transaction context.
                result.addMoOperResult(mo, 0);
                gContext.addMoOperResult(mo, 0);
            }
            if (needCheck) {
                // This can add a second 0 result for an MO that was already marked above.
                checkDeleteInterface(mo, result, gContext);
            }
        }

    }

    /**
     * 接口等以太网类型不作删除操作，直接复制返回成功。
     * 
     * @param entries MO that client will add.
     * @param result operation result
     * @param gContext the context of the current transaction
     */
    private void addPhysicalAndSerialMoOperResultForPTN(Collection<Interface> entries, OperResult result,
            Context gContext) {
        if (CollectionUtils.isEmpty(entries)) {
            return;
        }

        IApplyDifference appDiff =
                (IApplyDifference)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IApplyDifference.class);

        // Keys on devID_vrID_ifName, such as "1_0_GE0/0/1", so a later entry with the same key
        // replaces an earlier one. HashMap iteration then visits the interfaces in no set order.
        Map<String, Interface> moMap = new HashMap<String, Interface>();
        for (Interface mo : entries) {
            moMap.put(mo.getDevID() + "_" + mo.getVrID() + "_" + mo.getIfName(), mo);
        }

        boolean checkDelInterface = Boolean.TRUE.equals(gContext.getProperty("checkDeleteInterface"));
        // isNeedDirectReturn matters only on the non-PTN branch below; Utils.isPtn() is read again
        // for each interface.
        boolean isDirectReturn = Boolean.TRUE.equals(gContext.getProperty("isNeedDirectReturn"));

        for (Map.Entry<String, Interface> entry : moMap.entrySet()) {
            Interface mo = entry.getValue();
            int index = mo.getIfName().indexOf(".");
            if (appDiff == null && index > 0) {
                continue;
            }
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            // checkIfType accepts more type codes than the list in
            // addPhysicalAndSerialMoOperResult, and its appDiff condition covers only 65559.
            if (checkIfType(ifType, mo, appDiff)) {
                if (Utils.isPtn()) {
                    // In PTN mode no plain 0 is written here; deleteIPv4 decides between a 0
                    // result and cancelling the delete.
                    deleteIPv4(mo, result, gContext);
                } else {
                    if (isDirectReturn) {
                        // This return ends the whole method at the first matching interface. No
                        // later interface then gets a result or the checkDeleteInterface call.
                        return;
                    }
                    result.addMoOperResult(mo, 0);
                    gContext.addMoOperResult(mo, 0);
                }
            }
            if (checkDelInterface) {
                checkDeleteInterface(mo, result, gContext);
            }
        }

    }

    /**
     * 判断接口是否属于删除时直接返回结果的类型.
     *
     * @param ifType 接口类型
     * @param mo 接口对象
     * @param appDiff 差异化扩展点
     * @return 是否属于该类型
     */
    private boolean checkIfType(int ifType, Interface mo, IApplyDifference appDiff) {
        // 65559 counts only when an extension is registered and reports that Ethernet
        // sub-interface delete is not supported; with a null appDiff that clause is false.
        return InterfaceUtil.isPhysicalMainType(mo)
                || (65539 == ifType)
                || (65544 == ifType)
                || (65634 == ifType)
                || (65640 == ifType)
                || (65549 == ifType)
                || (65543 == ifType)
                || (2051 == ifType)
                || (65562 == ifType)
                || (65559 == ifType && appDiff != null && !appDiff.isEthSubIfSupportDelete());
    }

    /**
     * 逻辑端口，需要检查是否为子端口.
     *
     * @param mo mo object
     * @param result operation result
     * @param gContext the context of the current transction
     */
    private void checkDeleteInterface(Interface mo, OperResult result, Context gContext) {
        int index = mo.getIfName().indexOf(".");
        // Only names with no dot, or a dot at the very start, are checked; sub-interface names
        // fall through with no result.
        if (index <= 0) {
            if (!(mo.getIfName().startsWith("Tunnel")
                    || mo.getIfName().startsWith("VlanIf")
                    || mo.getIfName().startsWith("Virtual-Ethernet")
                    || mo.getIfName().startsWith("Atm-Bundle"))) {
                // Example: "Eth-Trunk1" has no dot and none of the four prefixes, so it is logged
                // and gets 0; "VlanIf10" only logs at info level.
                getLogger().error("This interface can't be deleted.Interface is:{}", mo);
                result.addMoOperResult(mo, 0);
                gContext.addMoOperResult(mo, 0);
                return;
            }
            getLogger().info("checkDeleteInterfacce nothing.");
        }

    }

    /**
     * 检查逻辑cpos或者e1端口的MO，添加相应的结果到操作结果集。
     * 
     * @param entries 需要部署的MO集合
     * @param operResult 操作结果集
     * @param gContext 全局上下文
     */
    private void checkCposOrE1Port(Collection<Interface> entries, OperResult operResult, Context gContext) {
        for (Interface mo : entries) {
            // Looks up the key-ref MOs of the class chosen by InterfaceUtil.getCesClass for this
            // interface; every MO found gets 0 in both the result and the context.
            List<? extends VmfMO> cposOrE1Ports = mo.getKeyRefMos(InterfaceUtil.getCesClass(mo));

            // 如果存在cpos或者e1端口，添加结果到结果集
            if (!CollectionUtils.isEmpty(cposOrE1Ports)) {
                operResult.addMoOperResults(cposOrE1Ports, 0);
                gContext.addMoOperResults(cposOrE1Ports, 0);
            }
        }
    }

    /**
     * 检查ipv4 存在情况,进行冲突告警
     *
     * @param entities 接口对象
     * @param gContext 上下文
     * @return 冲突接口集合
     */
    private Collection<Interface> checkIPv4Exist(Collection<Interface> entities, Context gContext) {
        if (CollectionUtils.isEmpty(entities)) {
            // An empty input gives an immutable empty list; otherwise a new mutable list is
            // returned.
            return Collections.emptyList();
        }
        Collection<Interface> ipExistInterfaces = new ArrayList<Interface>();
        // A single query fetches the addresses for all interfaces. Each address maps back to at
        // most one interface, so one interface with several matching addresses is added more than
        // once.
        Collection<Ipv4Address> ipv4Addresses = IpAddressBusiness.queryIpv4AddressesByInterfaces(entities);
        for (Ipv4Address ipv4Address : ipv4Addresses) {
            InterfaceBusiness.filterInterfaceByIpv4(ipv4Address, entities).ifPresent(ipExistInterfaces::add);
        }
        return ipExistInterfaces;
    }

    /**
     * 检查接口关联的对象.
     *
     * @param mo 接口对象
     * @param operResult 操作结果集
     */
    private void checkKeyRefMo(Interface mo, OperResult operResult) {
        Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMoMap = mo.getKeyRefMos();
        // For each key-ref class, only the first MO in its list is checked, and classes with empty
        // lists are skipped.
        for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : keyRefMoMap.entrySet()) {
            Class<? extends VmfMO> clazz = entry.getKey();
            List<? extends VmfMO> listMos = entry.getValue();

            if (CollectionUtils.isEmpty(listMos)) {
                continue;
            }
            VmfMO keyRefMo = listMos.iterator().next();
            // A new proxy is built per class, and it picks the check for that key-ref type.
            KeyRefMoConflictCheckProxy refChecker = new KeyRefMoConflictCheckProxy(clazz);

            // 把检查写成多态的。
            refChecker.checkPreDeploy(mo, keyRefMo, operResult);
        }
    }

    /**
     * 删除接口时取消接口删除并删除其ipv4地址，不满足条件时直接返回结果.
     *
     * @param mo 接口对象
     * @param operResult 操作结果集
     * @param gContext 全局上下文
     */
    private void deleteIPv4(Interface mo, OperResult operResult, Context gContext) {
        Object vpnObj = gContext.getProperty(FLAG_L3VPN);
        // The interface keeps the plain 0 result when it has no IPv4 addresses. It does the same
        // when it has both a name and an iQIfType and the context lacks the L3VPN flag.
        if (null == mo || CollectionUtils.isEmpty(mo.getIpv4Addresss())
                || (null != mo.getIfName() && null != mo.getiQIfType() && null == vpnObj)) {
            operResult.addMoOperResult(mo, 0);
            gContext.addMoOperResult(mo, 0);
            return;
        }
        IMOChangeRecord<Interface> ifDBRecorder = gContext.addDBChangeRecord(Interface.class);
        // Otherwise the database delete of the interface is cancelled, and its IPv4 addresses are
        // deleted in its place.
        ifDBRecorder.cancelDelete(mo);
        Object opertion = gContext.getProperty(EOperationType.class.getName());
        // This block and the next are mutually exclusive. This one runs unless the operation is
        // MODIFY with the NMLIP_L3VPN_TASK flag, and the next runs only in that case. Both delete
        // the addresses and mark ipv4Addresss modified.
        if (!EOperationType.MODIFY.equals(opertion) || gContext.getTaskFlag() == null
                || !NMLIP_L3VPN_TASK.equals(gContext.getTaskFlag())) {
            IMOChangeRecord<Ipv4Address> dbRecode = gContext.addDBChangeRecord(Ipv4Address.class);
            dbRecode.addDelete(mo.getIpv4Addresss());
            ifDBRecorder.addModify(mo, new PropertyChangeItem("ipv4Addresss"));

            IMOChangeRecord<Ipv4Address> devRecode = gContext.getChangeRecord(Ipv4Address.class);
            // Reached with the L3VPN task flag only for an operation other than MODIFY. In that
            // case the pending device-side IPv4 creates of this transaction are also added to the
            // database creates.
            if (NMLIP_L3VPN_TASK.equals(gContext.getTaskFlag()) && devRecode != null
                    && devRecode.getCreates() != null) {
                dbRecode.addCreate(devRecode.getCreates());
            }
        }

        if (EOperationType.MODIFY.equals(opertion) && gContext.getTaskFlag() != null
                && NMLIP_L3VPN_TASK.equals(gContext.getTaskFlag())) {
            IMOChangeRecord<Ipv4Address> dbRecode = gContext.addDBChangeRecord(Ipv4Address.class);
            dbRecode.addDelete(mo.getIpv4Addresss());
            ifDBRecorder.addModify(mo, new PropertyChangeItem("ipv4Addresss"));
        }
        IMOChangeRecord<Interface> ifRecorder = gContext.addChangeRecord(Interface.class);
        // The interface delete is also cancelled in the device-side change record, not just in the
        // database record.
        ifRecorder.cancelDelete(mo);
    }

    /**
     * 设置逻辑端口的keyRefMo的部署状态.
     *
     * @param originalMo 逻辑端口
     * @param iDeployStatus 部署状态
     */
    private void setKeyRefMoStatus(Interface originalMo, Integer iDeployStatus) {
        Map<Class<? extends VmfMO>, List<? extends VmfMO>> allKeyRefMos = originalMo.getKeyRefMos();
        for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMosEntry : allKeyRefMos.entrySet()) {
            List<? extends VmfMO> keyRefMos = keyRefMosEntry.getValue();
            // Empty lists and lists whose first MO is not a DeployableMO are skipped. Only that
            // first MO gets the status; any others in the list keep theirs.
            if (CollectionUtils.isEmpty(keyRefMos) || !(keyRefMos.iterator().next() instanceof DeployableMO)) {
                continue;
            }
            ((DeployableMO)keyRefMos.iterator().next()).setDeployStatus(iDeployStatus);
        }

    }

}
