/*
 * Translates the interface address node of a QASN message to and from an Interface model and its
 * Ipv4Address children, and records which address properties changed in the current transaction.
 * decode builds numbered addresses from addrList and an unnumbered address from poUnnumbered,
 * stores the interface's address collection in a transaction-wide map, and derives change flags
 * from the port operBit, the node's poOperMask or a SAP mask held in the context. It then moves
 * address deletes of this interface into DB change records. encode does the reverse, writing
 * either the numbered address list or the unnumbered reference, and sets poOperMask from the
 * transaction's create and delete records. Device-specific handling for PTN, RTN (when an
 * ITaskSpecialAction extension is registered) and routers decides when addresses are marked
 * changed.
 */
package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddressList;
import com.huawei.network.qasn.m_q_common.QAsnIPUnnumbered;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIPAddressTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIPUnnumberedTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.ItemChangedUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 *  QASN采集端口地址节点转换器。
 */
public class QAsnAddressTranslator extends AbstractAsnTranslator<QAsnAddress, Interface>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnAddressTranslator.class);
    
    /** Ip地址比较属性 */
    private static final Object[][] IPV4ADDRESSMASKS =
    {
        /** 非编号参考接口比较 */
        { "unNumIfName", 2 },
        
        /** Ip地址比较 */
        { "ipv4Addresss", 1 }
    };
    
    /**
     * Flag table used when a port node is present and poOperMask is unset: only ipv4Addresss is
     * tied to the port operBit, at bit 32768, which is 0x8000, the same bit dealForRouter tests.
     */
    private static final Object[][] PORT_IPV4ADDRESSMASKS = new Object[][] { { "ipv4Addresss", 32768} };
    
    /** 定义一些翻译器对象，避免每次构造 */
    private static final IAsnTranslator<QAsnIPAddress, Ipv4Address> QASN_IPADDRESS_TRANSLATOR =
        new QAsnIPAddressTranslator();
    
    private static final IAsnTranslator<QAsnIPUnnumbered, Ipv4Address> QASN_IPUNNUMBERED_TRANSLATOR =
        new QAsnIPUnnumberedTranslator();
    
    /** opermask中表示地址添加位的值 */
    private static final int OPERMASK_CREAT = 1;
    
    /** opermask中表述地址删除位的值 */
    private static final int OPERMASK_DELETE = 2;
    
    /**
     * Context key for the SAP operation mask; its value is read through toString and
     * Integer.parseInt, so it must hold a decimal integer text.
     */
    private static final String DESC_QASNSAP_OPERMASK = "QAsnSAP_poOperMask";
    
    /**
     * Context key holding the sending process ID as a Character; dealForNbi unboxes it directly.
     */
    private static final String SEND_PROC_ID = "SEND_PROC_ID";
    
    /**
     * Process IDs whose requests get the full-replacement address handling in dealForNbi.
     */
    private static final Set<Character> NBI_PROC_LIST = new HashSet<Character>(Arrays.asList('\u0400', '\u03C0'));
    
    /**
     * Address left out of the encoded list when the appName system property matches the value
     * tested in encodeAddrList.
     */
    private static final String INVALID_IP_ADDRESS = "0.0.0.0";
    
    /**
     * Decodes addresses into mo, then chooses the change-flag source in order: port node operBit
     * or poOperMask when "asnPort" is in the context, otherwise the SAP mask and poOperMask.
     * Returns at once for a null node, a null model or a model without ifName.
     */
    @Override
    public void decode(final QAsnAddress asn, final Interface mo, final IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo || null == mo.getIfName())
        {
            return;
        }
        // Numbered addresses are decoded before the unnumbered one, so decodePoUnnumbered sees and
        // extends the collection filled here.
        decodeAddrList(asn, mo, context);
        decodePoUnnumbered(asn, mo, context);
        // The "Interface_Ipv4" map is shared by every translation in the transaction: the first
        // decode creates it, later ones add their interface, keyed by the Interface, to the same
        // map.
        Map<Interface, Collection<Ipv4Address>> interfaceIpv4 =
            (Map<Interface, Collection<Ipv4Address>>)context.getTransactionContext().getProperty("Interface_Ipv4");        
        if (null == interfaceIpv4)
        {
            Map<Interface, Collection<Ipv4Address>> ipv4Map  = new HashMap<Interface, Collection<Ipv4Address>>();
            ipv4Map.put(mo, mo.getIpv4Addresss());
            context.getTransactionContext().addProperty("Interface_Ipv4", ipv4Map);
        } else
        {
            interfaceIpv4.put(mo, mo.getIpv4Addresss());
        }
        QAsnPortDetailInfo asnPort = (QAsnPortDetailInfo)context.getProperty("asnPort");
        if (null != asnPort)
        {
            // opermask在外面被修改为不含MO的翻译操作，用位操作做了兼容预下发子任务先下发ip属性的修改
            if ((null != asn.poOperMask) && (0 < asn.poOperMask))
            {
                setChanged(mo, IPV4ADDRESSMASKS, asn.poOperMask, context);
            }
            else
            {               
                setChanged(mo, PORT_IPV4ADDRESSMASKS, asnPort.operBit, context);
            }
        }
        else
        {
            // DESC_QASNSAP_OPERMASK表示SAP更新需要设置一下IP的状态特征量
            int intSapPoOperMask = -1;
            // The SAP mask stays -1 when absent, which keeps the later poOperMask check open.
            Object sapPoOperMask = context.getProperty(DESC_QASNSAP_OPERMASK);
            if (null != sapPoOperMask)
            {
                // Only the create bit is kept: "3" becomes 1 and "2" becomes 0.
                intSapPoOperMask = Integer.parseInt(sapPoOperMask.toString());
                
                /** 只关注地址添加的标识 **/
                intSapPoOperMask = intSapPoOperMask & OPERMASK_CREAT;
                // A value of 0 after masking is not handled here, yet it still blocks poOperMask
                // below.
                if (intSapPoOperMask == OPERMASK_CREAT && !CollectionUtils.isEmpty(asn.addrList))
                {
                    /** IP修改不做上下文的MO比较，需加判断IP地址配置成功后修改接口上的字段才能成功**/
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                    // Both queries must return rows; if the interface and its addresses are
                    // already stored, the mask is reset to 0.
                    Collection<Interface> ifms = dao.queryByKey(Interface.class, CommonUtil.genList(mo), false);
                    Collection<Ipv4Address> ipv4s = dao.queryByKey(Ipv4Address.class, mo.getIpv4Addresss(), false);
                    if (!CollectionUtils.isEmpty(ifms) && !CollectionUtils.isEmpty(ipv4s))
                    {
                        /** 为spring增加标志位，使spring不做上下文比较*/
                        intSapPoOperMask = 0;
                    }
                    
                    //此时仅修改接口的错误状态位，用来表示接口未创建成功或未创建
                    setChanged(mo, IPV4ADDRESSMASKS, intSapPoOperMask, context);
                }
            }
            
            //TM sapPoperMask的优先级大于SR的poOperMask
            if ((null != asn.poOperMask && asn.poOperMask > 0) && (intSapPoOperMask != 0))
            {
                setChanged(mo, IPV4ADDRESSMASKS, asn.poOperMask, context);
               
            }
        }
         // Runs last so the delete records it reads include those made by the translators above.
         processUnNumIf(mo, context);
    }
    
    /**
     * 以太网子接口业务正常
     * 预下发后数据编辑，ip地址主备密级，由于在预下发后的数据编辑漏handle，ip所属接口的unnumberlif未置空。
     * 或者子接口未配置ip地址，主接口创建时因为生成创建ip地址子任务漏handle，也未置空子接口的unnumberlif
     * 删除子接口主备ip地址，同时删除了易主的ip地址，未置空ip地址所属子接口的unnumberlif，也未新行主备ip地址的创建子任务
     * 对不上正确的主备ip地址，主备信息出错
     * @param mo
     * @param context
     */
    private void processUnNumIf(Interface mo, IAsnTranslationContext context)
    {
        /** 触发来源：批量删除接口，未实动的流程**/        
        /** 先查非编号参考接口属性是否为null，只有同时满足ip更新&&接口级联删除以及地址归属和当前更新接口一致的情况**/
        IMOChangeRecord<Ipv4Address> ipv4Rec = context.getTransactionContext().getChangeRecord(Ipv4Address.class);
        // Only address deletes already recorded in this transaction are examined; without any,
        // nothing changes.
        Set<Ipv4Address> ip2Delete = ipv4Rec.getDeletes();
        if (CollectionUtils.isEmpty(ip2Delete))
        {
            return;
        }
        // Works on a copy so filtering does not alter the change record's own delete set.
        Set<Ipv4Address> copyAddrs = new HashSet<Ipv4Address>(ip2Delete);
        // Keeps only deletes whose devID and ifName both match this interface.
        copyAddrs.removeIf(ipv4Address ->!((ipv4Address.getDevID().equals(mo.getDevID())) 
                                            && (ipv4Address.getIfName().equals(mo.getIfName()))));        
        if (CollectionUtils.isEmpty(copyAddrs))
        {
            return;
        }
        // The transaction change record gets the unNumIfName reset for unnumbered addresses, while
        // the main-address case below goes to the DB change record.
        IMOChangeRecord<Interface> ifmRec = context.getTransactionContext().addChangeRecord(Interface.class);
        IMOChangeRecord<Interface> ifmDBRec = null;
        IMOChangeRecord<Ipv4Address> ipv4DBRec = null;
        Iterator<Ipv4Address> iter = copyAddrs.iterator();
        Ipv4Address delDevIpv4 = null;
        Collection<Ipv4Address> lstAsnReqIpv4 = null;
        while (iter.hasNext())
        {
            delDevIpv4 = iter.next();         
            if (!mo.getDevID().equals(delDevIpv4.getDevID()))
            {
                continue;                
            }
            lstAsnReqIpv4 = mo.getIpv4Addresss();
            boolean bUnnumberChg = false;
            // An unnumbered delete clears the interface's unNumIfName through the transaction
            // record.
            if (delDevIpv4.getAddrType().intValue() == Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER.intValue())
            {/** 删除非编号地址对应的接口**/
                bUnnumberChg = true;
                ifmRec.addModify(mo, new PropertyChangeItem("unNumIfName", null, null));                    
            }
            else if ((delDevIpv4.getAddrType().intValue() == Ipv4Address.ADDR_TYPE_ENUM.MAIN.intValue()) && null != mo.getUnNumIfName() 
                && mo.getIfName().equals(delDevIpv4.getIfName()))
            {
                /** 触发流程，一必须下发该接口对应的非编号地址，二该非编号地址为主地址**/                    
                ifmDBRec = context.getTransactionContext().addDBChangeRecord(Interface.class);
                bUnnumberChg = true;
                ifmDBRec.addModify(mo, new PropertyChangeItem("unNumIfName", null, null));
                
            } 
            // When either case matches, the delete is moved from the transaction record to the DB
            // record, and every requested address of mo other than the deleted one is recreated in
            // the DB record.
            if (bUnnumberChg)
            {
                ipv4DBRec = context.getTransactionContext().addDBChangeRecord(Ipv4Address.class); 
                /** 删除已在当前业务被易主地址信息，且新增下发后还存在的IP地址**/
                ipv4Rec.cancelDelete(delDevIpv4);
                ipv4DBRec.addDelete(delDevIpv4);
                if (!CollectionUtils.isEmpty(lstAsnReqIpv4))
                {
                    for (Ipv4Address ip : lstAsnReqIpv4)
                    {
                        if (!ip.equals(delDevIpv4))
                        {
                            ipv4DBRec.addCreate(ip);
                        }
                    }
                }
            }
        }        
    }

    /**
     * The Interface is stored in the context under its class name before encoding, so the child
     * translators can read it.
     */
    @Override
    public void encode(final Interface mo, final QAsnAddress asn, final IAsnTranslationContext context)
        throws VMFException
    {
        context.addProperty(Interface.class.getName(), mo);
        encodeIpv4Address(mo, asn, context);
    }
    
    /**
     * Encodes addresses and sets poOperMask: bit 1 when every address of mo is in the create
     * record, bit 2 when every one is in the delete record, so an address set both created and
     * deleted gives 3.
     */
    public void encodeIpv4Address(final Interface mo, final QAsnAddress asn, final IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;
        Collection<Ipv4Address> addrs = mo.getIpv4Addresss();
        if (null != addrs)
        {
            encodeAddrList(addrs, asn, context);
            encodePoUnnumbered(addrs, asn, context);
            // Without a transaction context the mask stays 0 after the addresses are written.
            if (null == context || null == context.getTransactionContext())
            {
                asn.poOperMask = mask;
                return;
            }
            Context transactionContext = context.getTransactionContext();
            if (null == transactionContext)
            {
                asn.poOperMask = mask;
                return;
            }
            IMOChangeRecord<Ipv4Address> record = transactionContext.getChangeRecord(Ipv4Address.class);
            Collection<Ipv4Address> createIPs = record.getCreates();
            // containsAll means one address outside the create set leaves the create bit clear.
            if (!CollectionUtils.isEmpty(createIPs) && createIPs.containsAll(addrs))
            {
                mask = mask | OPERMASK_CREAT;
            }
            Collection<Ipv4Address> dekIPs = record.getDeletes();
            if (!CollectionUtils.isEmpty(dekIPs) && dekIPs.containsAll(addrs))
            {
                mask = mask | OPERMASK_DELETE;
            }
            asn.poOperMask = mask;
            return;
        }
        
        // With no addresses on mo, any recorded address delete sets bit 2, giving mask 2;
        // otherwise it stays 0.
        Context transactionContext = context.getTransactionContext();
        if (null != transactionContext)
        {
            IMOChangeRecord<Ipv4Address> record = transactionContext.getChangeRecord(Ipv4Address.class);
            Collection<Ipv4Address> dekIPs = record.getDeletes();
            if (!CollectionUtils.isEmpty(dekIPs))
            {
                mask = mask | OPERMASK_DELETE;
            }
        }
        asn.poOperMask = mask;
        
    }
    /**
     * Type keys that pair this translator with QAsnAddress and Interface.
     */
    @Override
    public Class<QAsnAddress> getAsnClass()
    {
        return QAsnAddress.class;
    }
    
    @Override
    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }
    
    /**
     *  对NBI模块(400模块)下发的接口进行IP处理
     *  
     *  IP地址为全量处理
     *
     *  @param asn
     *  @param mo
     *  @param context
     */
    private void dealForNbi(QAsnAddress asn, Interface mo, IAsnTranslationContext context)
    {
        if (!CollectionUtils.isEmpty(asn.addrList))
        {
            return;
        }
        
        // The value is unboxed to char, so the context must hold a Character under SEND_PROC_ID.
        char procID = (Character)context.getProperty(SEND_PROC_ID);
        if (!NBI_PROC_LIST.contains(procID))
        {
            return;
        }
        
        Collection<Interface> interfaces = null;
        try
        {
            // A query failure is logged and treated like a missing interface, so decoding
            // continues without DB addresses.
            interfaces = DaoFactory.getInstance()
                .getDefaultVmfDao(null)
                .queryByKey(Interface.class, Collections.singletonList(mo), true);
        }
        catch (VMFException e)
        {
            LOGGER.error("query interfaces for nbi processing failed, ", e);
        }
        
        if (CollectionUtils.isEmpty(interfaces))
        {
            return;
        }
        
        // The TreeSet with ComparatorToIpv4Addr drops stored addresses that the comparator ranks
        // equal.
        Collection<Ipv4Address> ipv4s = new TreeSet<Ipv4Address>(new Ipv4Address.ComparatorToIpv4Addr());
        // Only the first returned interface is used.
        interfaces.stream().findFirst().ifPresent(ifm -> {
            Optional.ofNullable(ifm.getIpv4Addresss()).ifPresent(ipv4s::addAll);
            mo.addIpv6Addresss(ifm.getIpv6Addresss());
        });
        
        mo.addIpv4Addresss(ipv4s);
    }
    
    
    /**
     * Decodes addrList into Ipv4Address objects bound to the interface's devID, vrID and ifName,
     * then lets the device branch flag them as changed. A null addrList does nothing; an empty one
     * can still pull stored addresses in through dealForNbi.
     */
    private void decodeAddrList(final QAsnAddress asn, final Interface mo, final IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.addrList)
        {
            return;
        }
        
        // Must run before mo.getIpv4Addresss is read so the stored addresses it adds become the
        // base collection.
        dealForNbi(asn, mo, context);

        Collection<Ipv4Address> ipv4s = mo.getIpv4Addresss();
        if (null == ipv4s)
        {
            // A new set uses the address comparator, so duplicates in the request collapse before
            // they are flagged.
            ipv4s = new TreeSet<Ipv4Address>(new Ipv4Address.ComparatorToIpv4Addr());
        }
        
        boolean isNbiFlag = false;
        for (QAsnIPAddress addr : asn.addrList)
        {
            Ipv4Address ipv4 = new Ipv4Address();
            ipv4.setDevID(mo.getDevID());
            ipv4.setVrID(mo.getVrID());
            ipv4.setIfName(mo.getIfName());
            QASN_IPADDRESS_TRANSLATOR.decode(addr, ipv4, context);
            ipv4s.add(ipv4);
            
            // A poOperType of 1 or 2 on any entry marks the request as per-address, which stops
            // dealForRouter from flagging the whole list from the node or SAP masks.
            if (null != addr.poOperType && (OPERMASK_CREAT == addr.poOperType || OPERMASK_DELETE == addr.poOperType))
            {
                isNbiFlag = true;
            }
        }
        // The set is copied into a list before the device branches receive it.
        ipv4s = new ArrayList<Ipv4Address>(ipv4s);
        
        Object itaskSpecialAction =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(ITaskSpecialAction.class);
        
        // PTN is checked first; a registered ITaskSpecialAction service selects the RTN path;
        // every other device uses the router path.
        if (Utils.isPtn())
        {
            dealForPtn(asn, mo, context, ipv4s);
        }
        else if (null != itaskSpecialAction)
        {
            dealForRtn(asn, mo, context, ipv4s);
        }
        else
        {
            dealForRouter(asn, mo, context, ipv4s, isNbiFlag);
        }
        
        mo.addIpv4Addresss(ipv4s);
    }
    
    /**
     *  dealForRouter:路由器的IP地址处理
     *
     *  @param asn
     *  @param mo
     *  @param context
     *  @param ipv4s
     *  @param isNbiFlag
     */
    private void dealForRouter(QAsnAddress asn, Interface mo, IAsnTranslationContext context,
        Collection<Ipv4Address> ipv4s, boolean isNbiFlag)
    {
        QAsnPortDetailInfo asnPort = (QAsnPortDetailInfo)context.getProperty("asnPort");
        //对于支持同接口采集的设备，在上下文中会有asnPort这个值
        if (null != asnPort)
        {
            if ((asnPort.operBit & 0x8000) > 0)
            {
                ItemChangedUtil.setItemChangedInList(ipv4s, Ipv4Address.class, Interface.class, mo, context);
            }
        }
        else
        {
            // For example poOperMask 3 has create bit 1 set and flags the list, while 2 does not.
            if (null != asn.poOperMask && (asn.poOperMask & OPERMASK_CREAT) > 0 && !isNbiFlag)
            {
                ItemChangedUtil.setItemChangedInList(ipv4s, Ipv4Address.class, Interface.class, mo, context);
            }
            
            Object sapPoOperMask = context.getProperty(DESC_QASNSAP_OPERMASK);
            int intSapPoOperMask = -1;
            if (null != sapPoOperMask)
            {
                intSapPoOperMask = Integer.parseInt(sapPoOperMask.toString());
                intSapPoOperMask = intSapPoOperMask & OPERMASK_CREAT;
            }
           
            if (intSapPoOperMask == OPERMASK_CREAT && !isNbiFlag)
            {
                ItemChangedUtil.setItemChangedInList(ipv4s, Ipv4Address.class, Interface.class, mo, context);
            }
        }
    }
    
    /**
     *  dealForRtn:集群的IP地址处理
     *
     *  @param asn
     *  @param mo
     *  @param context
     *  @param ipv4s
     */
    private void dealForRtn(QAsnAddress asn, Interface mo, IAsnTranslationContext context,
        Collection<Ipv4Address> ipv4s)
    {
        if (null != asn.poOperMask && (asn.poOperMask & OPERMASK_CREAT) > 0)
        {
            ItemChangedUtil.setItemChangedInList(ipv4s, Ipv4Address.class, Interface.class, mo, context);
        }
        else
        {
            Object sapPoOperMask = context.getProperty(DESC_QASNSAP_OPERMASK);
            int intSapPoOperMask = -1;
            if (null != sapPoOperMask)
            {
                intSapPoOperMask = Integer.parseInt(sapPoOperMask.toString());
                intSapPoOperMask = intSapPoOperMask & OPERMASK_CREAT;
            }
            
            // 预下发与创建场景需要采集ip地址，设置intSapPoOperMask值为1
            if (context.getOperType().equals(EOperationType.PREDEPLOY) 
                || context.getOperType().equals(EOperationType.CREATE))
            {
                intSapPoOperMask = OPERMASK_CREAT;
            }
                              
            if (null != mo.getIfName() && null != asn.poOperMask
                && (((asn.poOperMask & OPERMASK_CREAT) > 0) 
                    || (intSapPoOperMask == OPERMASK_CREAT
                    || intSapPoOperMask == OPERMASK_DELETE)))
            {
                ItemChangedUtil.setItemChangedInList(ipv4s, Ipv4Address.class, Interface.class, mo, context);
                //校验到该条逻辑后进行foreignkey维护
                IMOChangeRecord<Ipv4Address> dbRecode = context.getTransactionContext().getChangeRecord(Ipv4Address.class);
                // An Interface modify of ipv4Addresss is added only when the address record
                // actually holds changes, so the interface's address link is kept in step with
                // them.
                if (null != dbRecode && !CollectionUtils.isEmpty(dbRecode.getAllChanges()))
                {
                    IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
                    recorder.addModify(mo, new PropertyChangeItem("ipv4Addresss"));
                }
            }
        }
    }
    
    /**
     *  对于PTN设备的IP地址处理
     *
     *  @param asn
     *  @param mo
     *  @param context
     *  @param ipv4s
     *  @throws VMFException
     */
    private void dealForPtn(QAsnAddress asn, Interface mo, IAsnTranslationContext context,
        Collection<Ipv4Address> ipv4s)
        throws VMFException
    {
        Object sapPoOperMask = context.getProperty(DESC_QASNSAP_OPERMASK);
        int intSapPoOperMask = -1;
        if (null != sapPoOperMask)
        {
            intSapPoOperMask = Integer.parseInt(sapPoOperMask.toString());
            intSapPoOperMask = intSapPoOperMask & OPERMASK_CREAT;
        }
        // 数据库中还没有该接口的IP地址时，按地址添加处理
        if (0 == intSapPoOperMask)
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // The decoded addresses serve as the query templates, matched on the three listed
            // fields.
            Collection<Ipv4Address> dbIpv4s = dao.queryByFields(Ipv4Address.class,
                new String[] {"devID", "vrID", "ifName"}, ipv4s, false);
            if (CollectionUtils.isEmpty(dbIpv4s))
            {
                intSapPoOperMask = OPERMASK_CREAT;
            }
        }
       
        if (checkPtnExtensionProcess(asn, mo, intSapPoOperMask, context))
        {
            ItemChangedUtil.setItemChangedInList(ipv4s, Ipv4Address.class, Interface.class, mo, context);
            // 校验到该条逻辑后进行foreignkey维护
            IMOChangeRecord<Ipv4Address> dbRecode =
                context.getTransactionContext().getChangeRecord(Ipv4Address.class);
            if (null != dbRecode && !CollectionUtils.isEmpty(dbRecode.getAllChanges()))
            {
                IMOChangeRecord<Interface> recorder =
                    context.getTransactionContext().addChangeRecord(Interface.class);
                recorder.addModify(mo, new PropertyChangeItem("ipv4Addresss"));
            }
        }
    }
    
    /**
     * @param asn
     * @param mo
     * @param intSapPoOperMask
     * @param context
     * @return
     */
    private boolean checkPtnExtensionProcess(QAsnAddress asn, Interface mo, int intSapPoOperMask,
        IAsnTranslationContext context)
    {
        Object setPortDetailOperBit = context.getProperty("QAsnSetPortDetailInfoTask");
        boolean checkIfName = (mo.getIfName() != null);
        boolean checkAsnMask = asn.poOperMask != null && (asn.poOperMask & OPERMASK_CREAT) > 0;
        boolean checkMask = checkAsnMask || intSapPoOperMask == OPERMASK_CREAT || intSapPoOperMask == OPERMASK_DELETE;
        return (checkIfName && (null != setPortDetailOperBit || checkMask)); 
    }
    
    /**
     * Adds one unnumbered Ipv4Address when poUnnumbered names a referenced interface by strFDN; it
     * is ignored if the translator leaves its addrType null.
     */
    private void decodePoUnnumbered(final QAsnAddress asn, final Interface mo, final IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.poUnnumbered || null == asn.poUnnumbered.unnumberedIf
            || null == asn.poUnnumbered.unnumberedIf.strFDN)
        {// 不下发取空
            return;
        }
        Ipv4Address ipv4 = new Ipv4Address();
        ipv4.setDevID(mo.getDevID());
        ipv4.setVrID(mo.getVrID());
        ipv4.setIfName(mo.getIfName());
        QASN_IPUNNUMBERED_TRANSLATOR.decode(asn.poUnnumbered, ipv4, context);
        
        LOGGER.info("decodePoUnnumbered, {}, {}", asn.poUnnumbered, ipv4);
        
        if (null == ipv4.getAddrType())
        {
            return;
        }
        
        Collection<Ipv4Address> ipv4s = mo.getIpv4Addresss();
        if (CollectionUtils.isEmpty(ipv4s))
        {
            // An empty or null collection is replaced by a new HashSet, which is then written to
            // mo only outside DEPLOY and CREATE.
            ipv4s = new HashSet<Ipv4Address>();
        }
        ipv4s.add(ipv4);
        // In DEPLOY and CREATE the method returns before setIpv4Addresss, so mo gets no newly
        // created set.
        if (EOperationType.DEPLOY == context.getOperType() || EOperationType.CREATE == context.getOperType())
        {
            return;
        }
        mo.setIpv4Addresss(ipv4s);
    }
    
    /**
     * Writes numbered addresses into addrList, creating the list when needed; the first address's
     * type decides, so an unnumbered first entry skips the whole collection.
     */
    private void encodeAddrList(final Collection<Ipv4Address> addrs, final QAsnAddress asn,
        final IAsnTranslationContext context)
        throws VMFException
    {
        if (addrs.isEmpty())
        {
            return;
        }
        
        Integer ipType = addrs.iterator().next().getAddrType();
        if (null != ipType && Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER.equals(ipType))
        {
            // 非编号地址由encodePoUnnumbered处理
            return;
        }
        
        if (null == asn.addrList)
        {
            asn.addrList = new QAsnIPAddressList();
        }
        
        // 对重复IP不下发
        Collection<Ipv4Address> checkList = new HashSet<Ipv4Address>();
        for (Ipv4Address ipv4 : addrs)
        {
            QAsnIPAddress qasnip = new QAsnIPAddress();
            // && binds tighter than ||, so an entry is skipped when it repeats an earlier one, or
            // when appName matches and the address is 0.0.0.0.
            if (checkList.contains(ipv4)
                || "nemgr_v8trans".equalsIgnoreCase(System.getProperty("appName"))
                && ipv4.getIpAddr().equals(INVALID_IP_ADDRESS))
            {
                continue;
            }
            
            QASN_IPADDRESS_TRANSLATOR.encode(ipv4, qasnip, context);
            asn.addrList.add(qasnip);
            // Duplicates are judged by Ipv4Address equality through the HashSet.
            checkList.add(ipv4);
        }
    }
    
    /**
     * Writes the unnumbered reference only when the first address is unnumbered, and only that
     * first address is encoded.
     */
    private void encodePoUnnumbered(final Collection<Ipv4Address> addrs, final QAsnAddress asn,
        final IAsnTranslationContext context)
        throws VMFException
    {
        if (addrs.isEmpty())
        {
            return;
        }
        
        if (!Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER.equals(addrs.iterator().next().getAddrType()))
        {
            return;
        }
        
        if (null == asn.poUnnumbered)
        {
            asn.poUnnumbered = new QAsnIPUnnumbered();
        }
        // Defaults are set on poUnnumbered before the translator fills the fields it knows.
        AsnUtil.setDefaultAsnValue(asn.poUnnumbered);
        QASN_IPUNNUMBERED_TRANSLATOR.encode(addrs.iterator().next(), asn.poUnnumbered, context);
    }



}
