/*
 * Translates in both directions between a SAP assertion (QAsnSAP) and the Interface model object.
 * decode first fills the Interface from the assertion's key, status, MTU, MAC and address fields
 * and reconciles it with the stored interface. It then lets registered extension points add their
 * parts and marks changed properties from the assertion's operation mask. encode runs the reverse
 * path: it writes the interface fields and IPv4 address into the assertion. Unless the context
 * asks only for a SAP list query, it also fills IPv6, slice and extension data and computes the
 * assertion's operation mask and result. Both directions share bit tables that map property names
 * to mask bits, and either direction can clear a mutable extension set held in a field.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnIPV6Config;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IRouterIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.vpls.translation.asn.IQAsnSAPL2MultiCastLimitTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnSAPSpecTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnAddressTranslator;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Binds QAsnSAP to Interface; the per-field work is delegated to the helper translators in the
 * fields, and this class decides order, masks and extension calls.
 */
public class QAsnSapTranslator extends AbstractAsnTranslator<QAsnSAP, Interface>
{
    /**
     * QAsnSAP Z_QASN_SAP_MASKS定义(单sap口修改操作属性)
     */
    private static final Object[][] Z_QASN_SAP_MASKS = {
        {"add", 1}, {"delete", 2}, {"poLinkProtocol", 4},
        {"address", 8}, {"description", 16},
        {"poQos", 32}, {"deployStatus", 128}, {"enableStatus", 256},
        {"runningStatus", 512}, {"mtu", 1024}, {"poUserLabel", 2048}, // 2048 = 000000000000 000000000000 0000 1000 0000 0000
        {"autopickSapID", 4096}, //4096 = 000000000000 000000000000 0001 0000 0000 0000
        {"poPerformanceStatistic", 1048576}, {"subPortName", 8192},
        {"poMac",4194304}  // 4M
    };
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnSapTranslator.class);
    /**
     * Maps interface MO properties to the same bit positions as the SAP table. decode applies the
     * assertion's poOperMask through it and encode builds mask bits from it. ipv6Addresss 64 and
     * ifOperSpeed 134217728 have no entry in the SAP table.
     */
    private static final Object[][] Z_I_INTERFACE_MASKS = {
        {"ipv4Addresss", 8}, 
        {"ipv6Addresss", 64},
        {"ifDescr", 16}, 
        {"deployStatus", 128},
        {"ifAdminStatus", 256},
        {"ifOperStatus", 512},
        {"ifMtu", 1024}, 
        {"ifStatiEnable", 1048576},
        {"poMac",4194304}, //4M
        {"ifOperSpeed", 134217728}
    };
    
    /**
     * Separate bit space for the nested poMac mask: bit 8 here means ifMac and is unrelated to the
     * address bit 8 of the SAP mask.
     */
    private static final Object[][] Z_IF_MAC_MASK = {
        {"ifMac", 8}
    };
    // 断言翻译器
    private IAsnTranslator<QAsnAddress, Interface> qasnAddressTranslator = new QAsnAddressTranslator();
    /**
     * Handles the nested poIpv6 config; it is reached only through decodePoIpv6 and encodePoIpv6,
     * which decide when it runs.
     */
    private IAsnTranslator<QAsnIPV6Config, Interface> qasnIPV6ConfigTranslator = new QAsnIPV6ConfigTranslator();
    /**
     * Per-field helper that performs the individual key, status, MTU, MAC, speed and similar
     * conversions for both directions.
     */
    private QAsnSAPSpecTranslator qasnSAPSpecTranslator = new QAsnSAPSpecTranslator();
    
    /**
     * Generic extension functions called after decodeInterface and during encode. The field is not
     * final because decode and processExtendPoint set it to null, and once null it stays null for
     * every later call on this instance.
     */
    private Collection<Object> funSet = ExtendPointServiceMgr.getInstance()
            .getExtendIfmFunction(IIfmAssociateFunctionExtPoint.class);

    /**
     * May be null; when present and it reports that Ethernet sub-interface deletion is
     * unsupported, the funSet extensions are switched off.
     */
    private IApplyDifference appDiff = (IApplyDifference) FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IApplyDifference.class);
    /**
     * Only its presence is checked: when non-null, funSet is disabled and deleted interfaces are
     * still registered in the context.
     */
    private Object getPortDetailInfoTaskForVRP = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
    
    /**
     * Router extensions; in decode they run only when the assertion carries a poOperMask, in
     * encode they always run.
     */
    private final Collection<Object> routerFunSet = ExtendPointServiceMgr.getInstance()
            .getExtendIfmFunction(IRouterIfmAssociateFunctionExtPoint.class);

    /**
     * Optional extension for the L2 multicast limit list; every use is guarded by a null check.
     */
    private final IQAsnSAPL2MultiCastLimitTranslatorExtPoint l2McVsiLimit = (IQAsnSAPL2MultiCastLimitTranslatorExtPoint) ExtendPointServiceMgr
            .getInstance().getExtendPoitService(IQAsnSAPL2MultiCastLimitTranslatorExtPoint.class);
    
    /**
     * decodeInterface runs first and returns normally even for deletes, so extension decoding and
     * change marking still follow a delete.
     */
    @Override
    public void decode(QAsnSAP asn, Interface mo, IAsnTranslationContext context) throws VMFException
    {
        decodeInterface(asn, mo, context);
        
        // Either condition below nulls funSet before the loop, which then sees an empty set and
        // skips every generic extension decode.
        if (null != appDiff && !appDiff.isEthSubIfSupportDelete())
        {
            funSet = null;// 产品不支持以太子接口删除时，扩展解析器不执行
        }
        if (getPortDetailInfoTaskForVRP != null)
        {
            funSet = null; // 扩展解析器的decode不执行
        }
        
        // 扩展点解析
        if (! CollectionUtils.isEmpty(funSet))
        {
            // Only entries that implement the extension interface are called; other objects in the
            // set are skipped silently.
            for (Object obj : funSet)
            {
                if (obj instanceof IIfmAssociateFunctionExtPoint)
                {
                    // 由扩展点执行decode
                    ((IIfmAssociateFunctionExtPoint) obj).decode(asn, mo, context);
                }
            }
        }
        
        // Without a mask there is nothing to mark as changed, so router extensions, the
        // multicast-limit extension and setChanged are all skipped, while the generic extensions
        // above have already run.
        if (null == asn.poOperMask)
        {
            return;
        }
        if (!CollectionUtils.isEmpty(routerFunSet))
        {
            for (Object obj : routerFunSet)
            {
                if (obj instanceof IRouterIfmAssociateFunctionExtPoint)
                {
                    // 由扩展点执行decode
                    ((IRouterIfmAssociateFunctionExtPoint) obj).decode(asn, mo, context);
                }
            }
        }
        
        // 扩展点：解析l2McVsiLimit
        if (null != l2McVsiLimit)
        {
            l2McVsiLimit.decodePoL2MutiCastLimitList(asn, mo, context);
        }
        
        // Example: a pre-deploy add with poOperMask 1 on an interface that is not yet deployed
        // becomes 17, and bit 16 is the ifDescr entry of the interface table. The test uses the
        // context's operation type, not the one returned by setAddOrDeleted.
        if (context.getOperType() == EOperationType.PREDEPLOY && !mo.isDeployed())
        {
            // 预配置且接口未开局时，标记描述变更
            asn.poOperMask = asn.poOperMask | 16; // 16 = 000000000000 000000000000 0000 0000 0001 0000
        }
        // The mask is read against Z_I_INTERFACE_MASKS, so a mask of 1032 carries the ipv4Addresss
        // bit 8 and the ifMtu bit 1024.
        setChanged(mo, Z_I_INTERFACE_MASKS, asn.poOperMask, context);
        // The MAC sub-mask is applied separately against its own table, and only when both poMac
        // and its mask are present.
        if(null != asn.poMac && null != asn.poMac.poOperMask)
        {
            setChanged(mo, Z_IF_MAC_MASK, asn.poMac.poOperMask, context);
        }
    }
    
    /**
     * 解析单SAP口接口属性
     * 
     * @param asn
     *            待处理的断言
     * @param mo
     *            待处理的模型对象
     * @param context
     *            断言转换上下文
     * @throws VMFException 框架异常
     */
    public void decodeInterface(QAsnSAP asn, Interface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 判断入参有效性
        if (null == asn || null == mo)
        {
            // Returns without touching the context; the calling decode still proceeds afterwards.
            LOGGER.error("can't decode! asn or mo is null!");
            return;
        }
        
        // Keys are decoded first because the database lookup in getDbInterfaceAndDoStatus queries
        // by the MO's key.
        qasnSAPSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        // Bits 1 and 2 are the add and delete entries of Z_QASN_SAP_MASKS; the returned operation
        // type drives the delete short-cut and the create-only reuse below.
        EOperationType operType = setAddOrDeleted(mo, 1,
                2, asn.poOperMask, context);
     
        // 处理删除接口的IPv4地址
        if (doDelIfm(asn, mo, context, operType)) return;
        
        // Must run before the field decoders below: it copies stored values into mo, and the
        // decoders that follow, such as decodeMtu, are applied after those copies.
        Interface dbInterface = getDbInterfaceAndDoStatus(asn, mo, context, operType);
        qasnSAPSpecTranslator.decodeDescription(asn, mo, context, operType);
        qasnSAPSpecTranslator.decodeMtu(asn, mo, context);
        qasnSAPSpecTranslator.decodeSubIFNo(asn, mo, context);
        qasnSAPSpecTranslator.decodePoSpeed(asn, mo, context); // 解析子接口带宽
        qasnSAPSpecTranslator.decodeDeployStatus(asn, mo, context);
        qasnSAPSpecTranslator.decodeStatiEnable(asn,mo,context);
        qasnSAPSpecTranslator.decodeIpStatiEnable(asn, mo, context);
        qasnSAPSpecTranslator.decodeIfMac(asn, mo, context); // 解析ifMac
        // 已开局的已有接口再次创建时，沿用数据库中的接口属性
        if(null != dbInterface && operType.equals(EOperationType.CREATE) && dbInterface.isDeployed())
        {
            setEthMtus(mo,context,dbInterface);
        }
        qasnSAPSpecTranslator.decodeAutopickSapID(asn,mo,context);
        // 将MO添加到上下文中
        context.addProperty(Interface.class.getName(), mo);
        decodeIpv4Address(asn, mo, context);
        decodePoIpv6(asn, mo, context);
    }
    
    /**
     * Returns true only for DELETE, telling decodeInterface to stop; false lets the caller
     * continue the normal path.
     */
    private boolean doDelIfm(QAsnSAP asn, Interface mo, IAsnTranslationContext context, EOperationType operType)
            throws VMFException
    {
        if (!operType.equals(EOperationType.DELETE))
        {
            return false;
        }
        decodeIPv4ForDeleteIFM(asn, mo, context);
        // With the VRP detail task present, the deleted MO is still registered in the context, as
        // decodeInterface does on the non-delete path.
        if (getPortDetailInfoTaskForVRP != null)
        {
            context.addProperty(Interface.class.getName(),mo);
        }
        // Vlanif接口删除时不生成删除记录
        if (mo.getIfName() != null && mo.getIfName().startsWith("Vlanif"))
        {
            IMOChangeRecord<Interface> ifRecord = context.getTransactionContext().getChangeRecord(Interface.class);
            ifRecord.cancelDelete(mo);
        }
        return true;
    }
    
    /**
     * Looks up the stored interface by the MO's key and returns it, or null when it is absent or
     * the query throws IllegalArgumentException. The lookup also decides whether runningStatus
     * comes from the assertion.
     */
    private Interface getDbInterfaceAndDoStatus(QAsnSAP asn, Interface mo, IAsnTranslationContext context,
            EOperationType operType) throws VMFException
    {
        boolean isExistDB = false; // 数据库中是否存在该接口
        Interface dbInterface = null;
        try
        {
            Collection<Interface> dbInterfaces = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByKey(Interface.class, Collections.singletonList(mo),false);
            // An existing interface turns the pending create into an update: the create record is
            // cancelled and stored values fill the MO.
            if (!CollectionUtils.isEmpty(dbInterfaces))
            {/*接口已存在，取消创建记录*/
                context.getTransactionContext().getChangeRecord(Interface.class).cancelCreate(mo);
                dbInterface = dbInterfaces.iterator().next();
                isExistDB = true;
                // The description is kept from the assertion unless it is empty or null; status,
                // MTU, IPv6 MTU and autoLinkLocal are always taken from the stored row.
                mo.setIfDescr(StringUtils.isEmpty(mo.getIfDescr())?dbInterface.getIfDescr():mo.getIfDescr());
                mo.setIfOperStatus(dbInterface.getIfOperStatus());
                mo.setIfAdminStatus(dbInterface.getIfAdminStatus());
                mo.setIfMtu(dbInterface.getIfMtu());
                mo.setIpv6Mtu(dbInterface.getIpv6Mtu());
                mo.setAutoLinkLocal(dbInterface.getAutoLinkLocal());
            }
        }
        catch (IllegalArgumentException e)
        {
            // A failed query is only logged, so the method continues as if the interface were not
            // stored.
            getLogger().error("queryMoInfos is fail.", e);
        }
        LOGGER.info("set opertype of {}, isExistDB={}", operType, isExistDB);
        if (!isExistDB)
        {
            // Stored interfaces keep the running status copied from the database above; only new
            // ones take the asserted value.
            qasnSAPSpecTranslator.decodeRunningStatus(asn, mo, context);//数据库中不存在时，runningstatus取传入值
        }
        // Enable status is decoded when the mask carries enableStatus (256) or add (1); a null
        // mask decodes neither.
        if (null != asn.poOperMask && (asn.poOperMask & 256) != 0)//ENABLESTATUS 管理状态
        {
            qasnSAPSpecTranslator.decodeEnableStatus(asn, mo, context);
        }
        if (null != asn.poOperMask && (asn.poOperMask & 1) != 0)//新增时解析管理状态
        {
            qasnSAPSpecTranslator.decodeEnableStatus(asn, mo, context);
        }
        return dbInterface;
    }
    
    /**
     * Only ifNumber is changed: it is copied from the stored interface for type codes 1025 and
     * 65539 when the context carries an isSupportEvcInterface property and the context operation
     * is CREATE.
     */
    private void setEthMtus(Interface mo, IAsnTranslationContext context, Interface dbInterface)
    {
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        
        // 支持EVC接口的创建场景沿用数据库中的ifNumber
        if (1025 == ifType || 65539 == ifType)
        {
            // Only the presence of the property counts; its value is not inspected.
            boolean isSupportEvcInterface = context.getProperty("isSupportEvcInterface") != null
                    && EOperationType.CREATE.equals(context.getOperType());
            if (isSupportEvcInterface)
            {
                mo.setIfNumber(dbInterface.getIfNumber());
            }
        }
    }
    
    // 删除ifm对应的地址处理
    private void decodeIPv4ForDeleteIFM(QAsnSAP asn, Interface ifMo, IAsnTranslationContext context)
            throws VMFException
    {
        // Nothing is added when the assertion has no address list; an empty list reaches the loop
        // and adds nothing.
        if (null == asn.address || null == asn.address.addrList)
        {
            return;
        }
        // New entries go into the MO's existing IPv4 collection when it has one, else into a fresh
        // set.
        Collection<Ipv4Address> ipAddresssSet = ifMo.getIpv4Addresss();
        if (null == ipAddresssSet)
        {
            ipAddresssSet = new HashSet<Ipv4Address>();
        }
        IAsnTranslator<QAsnIPAddress, Ipv4Address> ipAddressTranslator = new QAsnIPAddressTranslator();
        for (QAsnIPAddress addr : asn.address.addrList)
        {
            // Each address gets the interface's devID, vrID and ifName before decoding, so it is
            // keyed to this interface.
            Ipv4Address ipv4MO = new Ipv4Address();
            ipv4MO.setDevID(ifMo.getDevID());
            ipv4MO.setVrID(ifMo.getVrID());
            ipv4MO.setIfName(ifMo.getIfName());
            // 解析单个IPv4
            try
            {
                ipAddressTranslator.decode(addr, ipv4MO, context);
                ipAddresssSet.add(ipv4MO);
            }
            catch (VMFException e)
            {
                // A failing address aborts the whole delete decoding and is rethrown wrapped with
                // error code 1107498880.
                getLogger().error("decodeIPv4ForDeleteIFM is fail! " + e);
                throw new VMFException(1107498880, e);
            }
        }
        // With no existing and no decoded addresses, the MO is left unchanged.
        if (CollectionUtils.isEmpty(ipAddresssSet))
        {
            return;
        }
        ifMo.addIpv4Addresss(ipAddresssSet);
    }
    
    /**
     * 解析单SAP口ipv4地址
     * 
     * @param asn   待处理的断言
     * @param mo     待处理的模型对象
     * @param context   断言转换上下文
     * @throws VMFException 框架异常
     */
    public void decodeIpv4Address(QAsnSAP asn, Interface mo,IAsnTranslationContext context) throws VMFException
    {
        LOGGER.info("decodeIpv4Address, devID={}, ifName={}, address={}, poOperMask={}", mo.getDevID(), mo.getIfName(),
                asn.address, asn.poOperMask);
        // 判断IPV4
        if (null == asn.address)
        {
            return;
        }
        // 设置地址的操作属性
        context.addProperty("QAsnSAP_poOperMask", asn.poOperMask);
        qasnAddressTranslator.decode(asn.address, mo, context);
    }
    
    /**
     * The FDN map and key properties come first, then the interface fields and IPv4. The
     * OnlyQuerySapList flag stops encoding there, so everything after it, including the operation
     * mask and poOperResult, is written only for a full encode.
     */
    @Override
    public void encode(Interface mo, QAsnSAP asn, IAsnTranslationContext context) throws VMFException
    {
        LOGGER.debug("interface translator start.");
        // 判断入参有效性
        if (null == asn || null == mo || null == context)
        {
            // Null input is logged and the assertion is left untouched.
            LOGGER.error("can't encode! asn or mo is null!");
            return;
        }
        
        processForPtn(mo, context);
        
        qasnSAPSpecTranslator.encodeKeyProperties(asn, mo, context);
        
        // The sub-port-name bit is computed before the other mask bits and carried into
        // processPart2.
        int mask = 0;
        // 接口名称未变更而描述变更时，设置子接口名称的变更标识
        mask = processEthSubIf(mo, context, mask);
        
        // 翻译接口
        encodeInterface(mo, asn, context);
        
        // 翻译ipv4地址
        encodeIpv4Address(mo, asn, context);
        
        // When set, the property must be a Boolean or the cast throws ClassCastException. A true
        // value skips the second main port FDN, IPv6, slice, extension and operation-mask
        // encoding.
        Object onlyQuerySapLsit = context.getProperty("OnlyQuerySapList");
        if(onlyQuerySapLsit != null && (boolean)onlyQuerySapLsit)
        {
            return;
        }
        
        // encodeInterface already called encodeMainPortFdn, so a full encode calls it twice.
        qasnSAPSpecTranslator.encodeMainPortFdn(asn, mo, context);
        
        encodePoIpv6(mo, asn, context);
        
        // 切片
        encodeIntefaceSliceInstanceIds(mo, asn, context);
        
        processExtendPoint(mo, asn, context);
        
        // 处理操作标识
        processPart2(mask, mo, asn, context);
        
        LOGGER.debug("interface translator end.");
    }
    
    /**
     * Returns the given mask with setChangeMask's bit for the subPortName entry (listed as 8192)
     * ORed in. That happens only when the application name contains either listed substring,
     * ifName has not changed, ifDescr has, and the interface type code from ifName is 65559;
     * otherwise the mask comes back as given.
     */
    private int processEthSubIf(Interface mo, IAsnTranslationContext context, int mask)
    {
        int tempMask = mask;
        if ((DefaultConstants.getAppName().contains("v8trans") || DefaultConstants.getAppName().contains("v8ptn")))
        {
            // 接口名称未变更且描述变更
            if (InterfaceUtil.isPropertyChanged(mo, Collections.singletonList("ifName"), context) <= 0
                 && InterfaceUtil.isPropertyChanged(mo, Collections.singletonList("ifDescr"), context) > 0) {
                int portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
                if (portType == 65559) {
                    tempMask |= setChangeMask(1, Z_QASN_SAP_MASKS, "subPortName");
                }
            }
        }
        return tempMask;
    }
    
    /**
     * PTN环境下在事务上下文中记录fdn到接口的映射
     * @param mo
     * @param context
     */
    @SuppressWarnings("unchecked")
    private void processForPtn(Interface mo, IAsnTranslationContext context)
    {
        // When Utils.isPtn() holds, each encoded MO is recorded by FDN in a map shared across the
        // whole transaction. The first MO creates the map, and a later MO with the same FDN
        // replaces the earlier one.
        if (Utils.isPtn())
        {
            Object property = context.getTransactionContext().getProperty("packInterfaceNameForPTN");
            Map<String, Interface> fdn2Interface = null;
            if (null == property)
            {
                fdn2Interface = new HashMap<String, Interface>();
                context.getTransactionContext().addProperty("packInterfaceNameForPTN", fdn2Interface);
            }
            else
            {
                fdn2Interface = (Map<String, Interface>) property;
            }
            fdn2Interface.put(mo.getFdn(), mo);
        }
    }
    
    /**
     * Builds the final operation mask from the sub-port bit passed in, the bits for changed
     * interface properties, the address and IPv6 sub-masks, and then the MAC bits. The result
     * replaces asn.poOperMask rather than being merged with its old value.
     */
    private void processPart2(int mask, Interface mo,QAsnSAP asn, IAsnTranslationContext context)
    {
        int tempMask = mask;
        tempMask |= setChangeMask(mo, context, Z_I_INTERFACE_MASKS);
        
        
        // asn.address is non-null here because encodeIpv4Address creates it before the
        // early-return point.
        tempMask |= setChangeMask(asn.address.poOperMask, Z_QASN_SAP_MASKS,
                "address");
        
        if (null != asn.poIpv6)
        {
            tempMask |= setChangeMask(asn.poIpv6.poOperMask, Z_QASN_SAP_MASKS, "poIpv6");
        }
        // encodeMac returns the mask with any MAC bit added, and this assignment writes the
        // combined value.
        asn.poOperMask = encodeMac(tempMask, mo, asn, context);
        
        // 设置返回信息
        asn.poOperResult = getQAsnSingleReturn(mo, context);
        
        processAsn(mo, asn, context);
    }
    
    /**
     * When the interface itself succeeded, scans its referenced MOs and replaces the result with
     * that of the first referenced MO in a list that has an error in the transaction result. The
     * break leaves only the current list, so a failing reference in a later class list can replace
     * the result again.
     */
    private void processAsn(Interface mo, QAsnSAP asn, IAsnTranslationContext context)
    {
        // 引用对象转换失败时，回写引用对象的错误信息
        if(asn.poOperResult != null && asn.poOperResult.isSuccess)
        {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> mapRefMo = mo.getKeyRefMos();
            for(Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> enty : mapRefMo.entrySet())
            {
                List<? extends VmfMO> refMos = enty.getValue();
                for(VmfMO refMo : refMos)
                {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(refMo, context.getTransactionContext().getOperResult());
                    if(null != errorInfo)
                    {
                        asn.poOperResult = getQAsnSingleReturn(refMo, context);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Router extensions always run; generic extensions run only when neither the deletion-support
     * flag nor the VRP task disables them, the same test decode uses.
     */
    private void processExtendPoint(Interface mo, QAsnSAP asn, IAsnTranslationContext context)
    {
        if (!CollectionUtils.isEmpty(routerFunSet))
        {
            for (Object obj : routerFunSet)
            {
                if (obj instanceof IRouterIfmAssociateFunctionExtPoint)
                {
                    ((IRouterIfmAssociateFunctionExtPoint) obj).encode(mo,asn,context);
                }
            }
        }
        // && binds tighter than ||, so this reads as (appDiff present and deletion unsupported) or
        // VRP task present.
        if (null != appDiff && !appDiff.isEthSubIfSupportDelete() || getPortDetailInfoTaskForVRP != null)
        {
            funSet = null;
        }
        
        if (!CollectionUtils.isEmpty(funSet))
        {
            for (Object obj : funSet)
            {
                if (obj instanceof IIfmAssociateFunctionExtPoint)
                {
                    ((IIfmAssociateFunctionExtPoint) obj).encode(mo,asn,context);
                }
            }
        }
        
        // 扩展点：翻译l2McVsiLimit
        if (null != l2McVsiLimit)
        {
            l2McVsiLimit.encodePoL2MutiCastLimitList(mo, asn, context);
        }
    }
    
    private int encodeMac(int mask, Interface mo,QAsnSAP asn, IAsnTranslationContext context)
    {
        int tempMask = mask;
        // 设置操作属性
        if(null != asn.poMac)
        {
            // A missing MAC sub-mask counts as 0 before the interface's ifMac change bit is added.
            int macMask = AsnUtil.intValue(asn.poMac.poOperMask, 0);
            asn.poMac.poOperMask = macMask | setChangeMask(mo, context, Z_IF_MAC_MASK);

            // The SAP-level bit is derived from the updated sub-mask through the poMac entry,
            // listed as 4194304.
            tempMask |= setChangeMask(asn.poMac.poOperMask, Z_QASN_SAP_MASKS, "poMac");
        }
        return tempMask;
    }

    /**
     * 翻译单SAP口接口属性
     * 
     * @param mo
     *            待处理的模型对象
     * @param asn
     *            待处理的断言
     * @param context
     *            断言转换上下文
     * @throws VMFException 框架异常
     */
    public void encodeInterface(Interface mo, QAsnSAP asn,IAsnTranslationContext context) throws VMFException
    {
        qasnSAPSpecTranslator.encodeDescription(asn, mo, context);
        qasnSAPSpecTranslator.encodeEnableStatus(asn,mo,context);
        qasnSAPSpecTranslator.encodeRunningStatus(asn, mo, context); //接口状态
        qasnSAPSpecTranslator.encodeMtu(asn, mo, context);
        qasnSAPSpecTranslator.encodeSubIFNo(asn, mo, context);
        qasnSAPSpecTranslator.encodeSubPortName(asn, mo, context);
        qasnSAPSpecTranslator.encodePoSpeed(asn, mo, context); // 翻译子接口带宽
        qasnSAPSpecTranslator.encodeDeployStatus(asn, mo, context);
        qasnSAPSpecTranslator.encodeAutopickSapID(asn,mo,context);
        // The main port FDN is encoded here on every encode, including list-only queries.
        qasnSAPSpecTranslator.encodeMainPortFdn(asn, mo, context);
        qasnSAPSpecTranslator.encodeStatiEnable(asn,mo,context);
        qasnSAPSpecTranslator.encodeIpStatiEnable(asn, mo, context);
        qasnSAPSpecTranslator.encodeVrID(asn, mo, context);
        qasnSAPSpecTranslator.encodeIfMac(asn, mo, context);
    }
    
    /**
     * 翻译单SAP口 ipv4 地址
     * 
     * @param mo
     *            待处理的模型对象
     * @param asn
     *            待处理的断言
     * @param context
     *            断言转换上下文
     * @throws VMFException 框架异常
     */
    public void encodeIpv4Address(Interface mo,QAsnSAP asn, IAsnTranslationContext context) throws VMFException
    {
        // 处理IPV4地址
        if (null == asn.address)
        {
            // An empty default address is created so the address translator has a target and
            // processPart2 can read its poOperMask.
            asn.address = new QAsnAddress();
            AsnUtil.setDefaultAsnValue(asn.address);
        }
        qasnAddressTranslator.encode(mo, asn.address, context);
    }
    
    /**
     * Takes the slice ID from the first referenced EthSubIf only. A positive ID fills poSliceID
     * only when it is still unset. A null or non-positive ID is written only when sliceInstanceId
     * changed in this transaction, so a change from 5 to 0 writes 0 over any existing value.
     */
    public void encodeIntefaceSliceInstanceIds(Interface mo,QAsnSAP asn, IAsnTranslationContext context)
    {
        Collection<EthSubIf> subIfList = mo.getKeyRefMos(EthSubIf.class);
        if(CollectionUtils.isEmpty(subIfList))
        {
            return;
        }
        //如果有对应EthSubIf，取它的SliceID
        EthSubIf subIf = subIfList.iterator().next();
        if(subIf.getSliceInstanceId() != null && subIf.getSliceInstanceId() > 0)
        {
            //仅在断言未设置切片标识时填入
            if(null ==asn.poSliceID)
            {
                asn.poSliceID = subIf.getSliceInstanceId();
            }
            return;
        }
        
        // 切片标识发生变更时，下发EthSubIf上的切片标识
        if(isSliceIdChg(context, subIf))
        {
            asn.poSliceID = subIf.getSliceInstanceId();
        }
    }
    
    /**
     * True when the transaction's EthSubIf change record lists sliceInstanceId as changed for this
     * sub-interface.
     */
    private boolean isSliceIdChg(IAsnTranslationContext context,EthSubIf subIf)
    {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<EthSubIf> subIfRecord = ctx.getChangeRecord(EthSubIf.class);
        return subIfRecord.containsPropertyChanged(subIf,Arrays.asList("sliceInstanceId"));
    }
    
    /**
     * Together with getMoClass, declares the assertion and MO types this translator is bound to.
     */
    @Override
    public Class<QAsnSAP> getAsnClass()
    {
        return QAsnSAP.class;
    }
    
    @Override
    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }
    
    /**
     * 解析ipv6
     * 
     * @param asn   待处理的断言
     * @param mo    待处理的模型对象
     * @param context   断言转换上下文
     * @throws VMFException 框架异常
     */
    private void decodePoIpv6(QAsnSAP asn, Interface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // IPv6 decoding runs only when poIpv6 has addresses, an ipv6Enable other than -1, or an
        // IPv6 MTU.
        if (null != asn.poIpv6
                && (!CollectionUtils.isEmpty(asn.poIpv6.ipv6AddrestList)
                || asn.poIpv6.ipv6Enable != -1 || null != asn.poIpv6.poIPv6Mtu))
        {
            // 设置地址的操作属性
            context.addProperty("QAsnSAP_IPV6_poOperMask", asn.poOperMask);
            qasnIPV6ConfigTranslator.decode(asn.poIpv6, mo, context);
        }
    }
    
    /**
     * 翻译ipv6配置
     * 
     * @param mo
     *            待处理的模型对象
     * @param asn
     *            待处理的断言
     * @param context
     *            断言转换上下文
     * @throws VMFException 框架异常
     */
    private void encodePoIpv6(Interface mo, QAsnSAP asn, IAsnTranslationContext context) throws VMFException
    {
        // Only the IPv6 address list is checked, so an interface without IPv6 addresses leaves
        // poIpv6 untouched.
        if(CollectionUtils.isEmpty(mo.getIpv6Addresss()))
        {
            return;
        }
        if (null == asn.poIpv6)
        {
            // A default config is created only when missing; an existing poIpv6 is encoded into in
            // place.
            asn.poIpv6 = new QAsnIPV6Config();
            AsnUtil.setDefaultAsnValue(asn.poIpv6);
        }
        qasnIPV6ConfigTranslator.encode(mo, asn.poIpv6, context);
    }
}
