/*
 * Base for tasks that serve an ASN request and response about port IP addresses. doExecute builds
 * a best-effort translation context with the subclass's operation type, runs the preDecode hook,
 * then calls executeTask. Helpers resolve a request's resource ID to a stored Interface and build
 * Ipv4Address objects from ASN addresses with a default mask. They also turn Ipv4Address
 * collections into QAsnPortIpInfo entries while recording an FDN-to-interface map on the
 * transaction context, and send synchronous messages with the request and response logged.
 * Interface and resource-ID pairs collected by subclasses are kept in a per-instance list that can
 * be searched by interface.
 */
package com.huawei.trans.ptn.lldp.nmtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

/**
 * Subclasses supply getOperType, whose value is stamped on each translation context that
 * getContextByReq builds.
 */
public abstract class AbstractNMIPAllocTask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
    extends AbstractQTask<ReqAsnType, RspAsnType>
{

    /** DEFAULT_TIMEOUT */
    protected static final int DEFAULT_TIMEOUT = 60;

    /** PO_IP_TYPE_ENUM_PORT */
    protected static final int PO_IP_TYPE_ENUM_PORT = 1;

    /** UNITEDMGR_RELEASE_PORT_IP_REQ */
    protected static final int UNITEDMGR_RELEASE_PORT_IP_REQ = 11536371;

    /** RI_INTERFACE_INFO_IPADDRESS_CHG */
    protected static final int RI_INTERFACE_INFO_IPADDRESS_CHG = 0xf;

    /** QEVENT_PortIP_CHG */
    protected static final int QEVENT_PortIP_CHG = 69818;

    /** NORMAL_TASKMGRID */
    protected static final byte NORMAL_TASKMGRID = 0;

    /** UNITED_DM_PROC_ID */
    protected static final char UNITED_DM_PROC_ID = 3022;

    /** IP_IN_USE */
    protected static final int IP_IN_USE = 1;

    /** IP_NOT_IN_USE */
    protected static final int IP_NOT_IN_USE = 0;

    /** IP_IS_SUPPORT */
    protected static final int IP_IS_SUPPORT = 1;

    /** IP_IS_UNSUPPORT */
    protected static final int IP_IS_UNSUPPORT = 0;

    /**
     * Used by buildIpv4Address whenever the request's mask is null or decodes to an empty string.
     */
    private static final String DEFAULT_SUBNETMASK =
        StringUtil.concatStringWithDot("255", "255", "255", "252");

    private DefaultCompositeService<Interface> ifmCompositeService =
        new DefaultCompositeService<Interface>(Interface.class);

    /**
     * Replaced on every doExecute call and null until the first, so getAsnTranslatorContext
     * returns null before execution.
     */
    private IAsnTranslationContext asnTranslatorContext;

    /** FDN_2_INTERFACE_KEY */
    protected static final String FDN_2_INTERFACE_KEY = "fdn2InterfaceKey";

    /** <接口fdn解析器> */
    protected InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    /** ROLLBACK_PRE_LOCK */
    private final static BigInteger ROLLBACK_PRE_LOCK = BigInteger.ZERO;

    /**
     * Grows with each addToIfmContext call; nothing here removes entries, so a task instance used
     * for several requests keeps the pairs from earlier ones.
     */
    private List<IfmQueryContext> ifmQueryCtxs =
        new ArrayList<AbstractNMIPAllocTask<ReqAsnType, RspAsnType>.IfmQueryContext>();

    /**
     * 初始化翻译上下文，预处理后执行任务
     * 
     */
    public void doExecute(ReqAsnType req, RspAsnType rsp, Task task)
    {
        // The context is set before preDecode so that the hook, and then executeTask, can read it
        // through getAsnTranslatorContext.
        this.asnTranslatorContext = getContextByReq(req);
        preDecode();
        executeTask(req, rsp, task);
    }

    /**
     * 预处理
     */
    
    protected void preDecode(){
    };

    /** 构建错误返回信息 */
    protected QAsnErrInfoReturn buildQAsnErrInfoReturn(int ret, int errCode){
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = errCode;
        // Covers the case where the new return object has no error list yet, so the add below has
        // a list to append to.
        if(errReturn.errList == null) {
            errReturn.errList = new QAsnErrInfoList();
        }
        errReturn.result = ret;
        errReturn.errList.add(err);
        return errReturn;
    }

    /**
     * @param qasnUniResID 资源标识
     * @return 接口
     */
    protected Interface getIfmByFdn(QAsnUniResID qasnUniResID)
    {
        String strFDN = com.huawei.vmf.adapter.common.utilty.StringUtil.globalString(qasnUniResID.strFDN);
        // indexOf greater than 0 needs the marker after the first character: with two characters
        // before it the match is at index 2 and the direct FDN lookup is used, while an FDN
        // beginning with the marker gets index 0 and takes the port path.
        if (strFDN != null && strFDN.indexOf("LP=16|65571|") > 0)
        {
            return getIfmByStrFdn(qasnUniResID);
        }
        // If no port matches, this Interface is returned with no fields set rather than null.
        Interface index = new Interface();

        Port port = getPortByFDN(qasnUniResID);
        if (null != port)
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            index.setDevID(port.getDevID());
            index.setIfName(port.getName());
            Collection<Interface> interfaces;
            try
            {
                interfaces =
                    dao.queryByFields(Interface.class,
                        new String[] {"devID", "ifName"},
                            Collections.singleton(index), false);
                if (!CollectionUtils.isEmpty(interfaces))
                {
                    // When several interfaces match, only the first one the collection yields is
                    // used.
                    index = interfaces.iterator().next();
                }
            }
            catch (VMFException e)
            {
                // On a query failure the returned Interface still carries the port's device ID and
                // name but nothing else.
                getLogger().error("get interface by fields failed. interface ={} ", index);
            }
        }
        return index;
    }

    /**
     * @param qasnUniResID 资源标识
     * @return 接口
     */
    protected Interface getIfmByStrFdn(QAsnUniResID qasnUniResID)
    {
        Interface index = new Interface();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // The device ID comes from the resource ID's neID field, not from the FDN text.
        index.setDevID(qasnUniResID.neID);
        index.setFdn(com.huawei.vmf.adapter.common.utilty.StringUtil.globalString(qasnUniResID.strFDN));
        Collection<Interface> interfaces;
        try
        {
            interfaces =
                dao.queryByFields(Interface.class,
                    new String[] {"devID", "fdn"},
                        Collections.singleton(index), false);
            if (!CollectionUtils.isEmpty(interfaces))
            {
                index = interfaces.iterator().next();
            }
        }
        catch (VMFException e)
        {
            // On failure the result carries only the device ID and FDN used for the query.
            getLogger().error("get interface by fields failed. interface ={} ", index);
        }
        return index;
    }

    /**
     * @param qasnUniResID 资源标识
     * @return 端口
     */
    private Port getPortByFDN(QAsnUniResID qasnUniResID)
    {
        PortUniResIDParser portParser = new PortUniResIDParser();
        portParser.deserialize(com.huawei.vmf.adapter.common.utilty.StringUtil.globalString(qasnUniResID.strFDN));
        Port port = new Port();
        port.setDevID(portParser.getDevID());
        port.setSlotID(portParser.getSlotID());
        // Only the low 16 bits of the parsed port ID are matched: a port ID of 0x00020005 gives
        // parentRelPosition 5.
        port.setParentRelPosition(portParser.getPortID() & 0xFFFF);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> ports;
        try
        {
            ports = dao.queryByFields(Port.class,
                new String[] {"devID", "slotID",
                    "parentRelPosition"}, Collections.singleton(port), true);
            if (!CollectionUtils.isEmpty(ports))
            {
                port = ports.iterator().next();                
            }
            else
            {
                getLogger().error("cannot find port by fdn:{}", qasnUniResID);
                // Null here makes getIfmByFdn skip the interface query and return an empty
                // Interface.
                return null;
            }
        }
        catch (VMFException e)
        {
            // After a DAO exception the query template is returned instead of null, so getIfmByFdn
            // goes on to query interfaces with this template's device ID and whatever name a new
            // Port holds.
            getLogger().error("get PP port by fields failed. port = {}", port);
        }
        return port;
    }

    /**
     * Non-static inner class pairing an Interface with the resource ID it was resolved from; each
     * instance keeps a reference to its enclosing task.
     */
    public class IfmQueryContext
    {
        private Interface ifm;

        private QAsnUniResID qAsnUniResID;

        public QAsnUniResID getqAsnUniResID()
        {
            return qAsnUniResID;
        }

        public void setqAsnUniResID(QAsnUniResID qAsnUniResID)
        {
            this.qAsnUniResID = qAsnUniResID;
        }

        public Interface getIfm()
        {
            return ifm;
        }

        public void setIfm(Interface ifm)
        {
            this.ifm = ifm;
        }

    }

    public void addToIfmContext(Interface ifm, QAsnUniResID qAsnUniResID)
    {
        IfmQueryContext ifmQueryCtx = new IfmQueryContext();
        ifmQueryCtx.setIfm(ifm);
        ifmQueryCtx.setqAsnUniResID(qAsnUniResID);
        // Appended without a duplicate check, so the same interface can appear more than once.
        this.ifmQueryCtxs.add(ifmQueryCtx);
    }

    public IfmQueryContext getIfmQueryCtxByIfm(Interface ifm)
    {
        for (IfmQueryContext ifmQueryContext : this.ifmQueryCtxs)
        {
            // Linear scan using Interface.equals in which the first pair added wins; an entry
            // stored with a null interface makes this throw NullPointerException when the scan
            // reaches it.
            if (ifmQueryContext.getIfm().equals(ifm))
            {
                return ifmQueryContext;
            }
        }

        // Null means no pair was recorded for an equal interface.
        return null;
    }

    /**
     * @return the ifmQueryCtxs
     */
    public List<IfmQueryContext> getAllIfmCtx()
    {
        // Returns the live list, so changes made by a caller change the task's own state.
        return this.ifmQueryCtxs;
    }

    /**
     * 获取ASN的翻译上下文
     * 
     * @param req 请求
     * @return 上下文
     */
    protected IAsnTranslationContext getContextByReq(ReqAsnType req)
    {

        // A fresh translation context and transaction context are created on each call, with best
        // effort enabled and an empty task flag.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(getOperType());

        Context context = new Context();

        asnTranslationContext.setTransactionContext(context);

        context.setBestEffort(true);

        // 任务标识
        context.setTaskFlag("");
        return asnTranslationContext;
    }
    
    /**
     * 同步发送消息
     * 
     * @param procID
     * @param taskMgrID
     * @param cmdCode
     * @param req
     * @param rsp
     * @param timeout
     * @return int
     */
    protected int sendSyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req,
                               FStruct rsp, int timeout)
    {
        // Spring's Assert throws IllegalArgumentException with the given message before anything
        // is logged or sent.
        Assert.notNull(req, "req is null.");
        Assert.notNull(rsp, "rsp is null.");

        getLogger().info("send req:{}={}", req.getClass().getName(),
            AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        // A new session is created for every message.
        MdpSessionImpl sessionImpl = new MdpSessionImpl();
        // The session's return code is passed back unchanged, and the response is logged whether
        // or not the call succeeded.
        int rt = sessionImpl.sendSyncMessage(procID, taskMgrID, cmdCode, req, rsp, timeout);
        getLogger().info("receive rsp:{}={}", rsp.getClass().getName(),
            AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        return rt;
    }

    /**
     * 将释放Ipv4Address对象列表转换为QAsnPortIpInfo结构
     * 
     * @param mos 待转换对象
     * @param context 上下文
     * @return 转后的结果
     * @throws VMFException
     */
    protected Collection<QAsnPortIpInfo> convertToQAsnReleasePortIPInfo(
        Collection<Ipv4Address> mos, Context context) throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            // Null or empty input yields an immutable empty list, so callers must not add to the
            // result.
            return Collections.emptyList();
        }

        Collection<QAsnPortIpInfo> asns = new ArrayList<QAsnPortIpInfo>(mos.size());

        for (Ipv4Address ipv4Address : mos)
        {
            if (null == ipv4Address)
            {
                // Null entries are skipped without any operation result being recorded.
                continue;
            }
            try
            {

                QAsnPortIpInfo asnPortIpInfo = new QAsnPortIpInfo();
                // Every entry built here has isadd set to one.
                asnPortIpInfo.isadd = BigInteger.ONE;
                convertIpv4ToQAsnPortIPInfo(ipv4Address, asnPortIpInfo, context);
                asns.add(asnPortIpInfo);

            }
            catch (Exception e)
            {
                getLogger().error("encode QAsnPortIpInfo error. ipv4Address=" + ipv4Address, e);
                // A failing address is logged and given the error code 1107498880 as its operation
                // result on the context, and the loop continues, so the returned collection can be
                // shorter than the input.
                context.addMoOperResult(ipv4Address, 1107498880);
            }
        }

        return asns;
    }

    /**
     * 将Ipv4Address转换为QAsnPortIpInfo
     * 
     * @param mo 待转换对象
     * @param asn 转后的对象
     * @param context 上下文
     * @throws VMFException
     */
    protected void convertIpv4ToQAsnPortIPInfo(Ipv4Address mo, QAsnPortIpInfo asn, Context context)
        throws VMFException
    {
        Assert.notNull(mo, "Ipv4Address is null.");
        Assert.notNull(asn, "QAsnPortIpInfo is null.");
        Assert.notNull(context, "IAsnTranslationContext is null.");

        // The FDN-to-interface map lives on the transaction context under FDN_2_INTERFACE_KEY, is
        // created on first use and is shared by every conversion using that context; a later
        // address on the same interface FDN overwrites the earlier entry.
        @SuppressWarnings("unchecked")
        Map<String, Interface> fdn2Inf = (Map<String, Interface>) context.getProperty(FDN_2_INTERFACE_KEY);

        if (null == fdn2Inf)
        {
            fdn2Inf = new HashMap<String, Interface>();
            context.addProperty(FDN_2_INTERFACE_KEY, fdn2Inf);
        }

        // The error code is reset so the entry starts out with no allocation error.
        asn.allocErrCode = 0;
        Interface tmpInf = new Interface();
        tmpInf.setDevID(mo.getDevID());
        tmpInf.setVrID(mo.getVrID());
        tmpInf.setIfName(mo.getIfName());
        // The port index is derived from device ID, VR ID and interface name only; the IP fields
        // of the address play no part in it.
        asn.portIndex = fdnParser.getUniResID(tmpInf);
        fdn2Inf.put(com.huawei.vmf.adapter.common.utilty.StringUtil.globalString(asn.portIndex.strFDN), tmpInf);
        // Address and mask strings are turned into numeric values by TECommonUtils before being
        // wrapped in BigInteger.
        asn.portIp = BigInteger.valueOf(TECommonUtils.convertIPStrToLong(mo.getIpAddr()));
        asn.ipMask = BigInteger.valueOf(TECommonUtils.convertIPStrToLong(mo.getSubnetMask()));

    }

    /**
     * @param isSuccess
     * @param retCode
     * @param reason
     * @return 单个返回结果
     */
    public static QAsnSingleReturn buildAsnSingleReturn(boolean isSuccess, int retCode,
        byte[] reason)
    {
        QAsnSingleReturn asnSingleReturn = new QAsnSingleReturn();
        asnSingleReturn.isSuccess = isSuccess;
        // The reason array is stored as given, not copied.
        asnSingleReturn.reason = reason;
        asnSingleReturn.retCode = retCode;
        return asnSingleReturn;
    }

    /**
     * 构建Ipv4Address
     * 
     * @param asnIPAddr IP地址
     * @param ifm 接口
     * @param isReleaseIp 是否是释放IP
     * @return Ipv4Address
     */
    protected Ipv4Address buildIpv4Address(QAsnIPAddress asnIPAddr, Interface ifm,
        boolean isReleaseIp)
    {
        Ipv4Address ipV4Address = new Ipv4Address();
        String ifName = ifm.getIfName();
        int neId = ifm.getDevID();
        ipV4Address.setDevID(neId);
        // VR ID is forced to 0 for both the address and its FDN, whatever VR the given interface
        // has.
        ipV4Address.setVrID(BigInteger.ZERO.intValue());
        ipV4Address.setIfName(ifName);
        ipV4Address.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
        ipV4Address.setFdn(TECommonUtils.getIfFdn(neId, BigInteger.ZERO.intValue(), ifName));
        // The address bytes are decoded with the platform default charset.
        ipV4Address.setIpAddr(new String(asnIPAddr.address));
        /* 未传掩码时使用默认掩码255.255.255.252 */
        if (null == asnIPAddr.mask || StringUtils.isEmpty(new String(asnIPAddr.mask)))
        {
            ipV4Address.setSubnetMask(DEFAULT_SUBNETMASK);
        }
        else
        {
            ipV4Address.setSubnetMask(new String(asnIPAddr.mask));
        }

        // Only release requests are checked against stored addresses; a missing one makes this
        // return null, so callers must handle a null result.
        if (isReleaseIp && !isExistsIPV4Address(ipV4Address))
        {
            getLogger().error("release ipaddress failed! {} not exist!", ipV4Address);
            return null;
        }

        return ipV4Address;
    }

    /**
     * 校验ipaddress
     * 
     * @param ipV4Address 输入
     * @return 是否存在
     */
    protected boolean isExistsIPV4Address(Ipv4Address ipV4Address)
    {
        getLogger().info("Enter check ipV4Address!");
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Ipv4Address> results;
        try
        {
            // Matches on device, interface name, address and VR ID; the subnet mask is not
            // compared.
            results = dao.queryByFields(Ipv4Address.class,
                    new String[]
                        {"devID", "ifName",
                            "ipAddr", "vrID"}, Collections
                        .singleton(ipV4Address), true);
            if (!CollectionUtils.isEmpty(results))
            {
                return true;
            }
            else
            {
                getLogger().error("cannot find ipv4address by ifName:{}", ipV4Address);
                return false;
            }
        }
        catch (VMFException e)
        {
            // A DAO failure is logged and treated the same as not found, so a release request
            // fails in that case too.
            getLogger().error("check ipv4address failed. ipv4address = {}", ipV4Address);
        }
        return false;
    }

    /**
     * 获取操作类型
     * 
     * @return 操作类型
     */
    protected abstract EOperationType getOperType();

    /**
     * @return the asnTranslatorContext
     */
    public IAsnTranslationContext getAsnTranslatorContext()
    {
        return asnTranslatorContext;
    }

    /**
     * @return the ifmCompositeService
     */
    public DefaultCompositeService<Interface> getIfmCompositeService()
    {
        // The same composite service instance is returned on every call for this task.
        return ifmCompositeService;
    }
}
