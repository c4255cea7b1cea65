package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsIfBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsIfBaseInfoSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsInterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsIfBaseInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * QAsnMplsIfBaseInfo类到Moduel类的属性转换类
 *
 */
public class QAsnMplsIfBaseInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnMplsIfBaseInfoTranslator> {

    private Object postEncodeExtPoint = null;

    /**
     * 初始化扩展点
     */
    public QAsnMplsIfBaseInfoSpecTranslator()
    {
        // The extension point is looked up once at construction and kept for the life of this
        // translator; if none is registered it stays null and postEncode uses its default.
        postEncodeExtPoint = ExtendPointServiceMgr.getInstance().
                getExtendPoitService(IQAsnMplsIfBaseInfoSpecTranslator.class);
    }
    /**
     * 
     * 接口管理状态
     * <p>
     * ...
     * </p>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeIAdminStatus(QAsnMplsIfBaseInfo asn, MplsInterface mo, IAsnTranslationContext context)
        throws VMFException {
    }

    /**
     * <pre>
     * 接口类型
     * ...
     * </pre>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */

    public void decodeIInterfaceType(QAsnMplsIfBaseInfo asn, MplsInterface mo, IAsnTranslationContext context)
        throws VMFException {
    }

    /**
     * <pre>
     * MPLS TE使能状态
     * ...
     * </pre>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeIMplsTeStatus(QAsnMplsIfBaseInfo asn, MplsInterface mo, IAsnTranslationContext context)
        throws VMFException {
    }

    /**
     * 
     * 运行状态：
     * <p>
     * ...
     * </p>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeIRunningStatus(QAsnMplsIfBaseInfo asn, MplsInterface mo, IAsnTranslationContext context)
        throws VMFException {
    }

    /**
     * <pre>
     * 接口ID(resID)
     * ...
     * </pre>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeKeyProperties(QAsnMplsIfBaseInfo asn, MplsInterface mo, IAsnTranslationContext context)
        throws VMFException {
        MplsInterfaceFdnParser fdnParser = new MplsInterfaceFdnParser();
        // The MO is rebuilt from the interface key in the ASN, so the key must resolve to an
        // MplsInterface; a null result would fail on the next line. The VR ID is taken from the
        // device ID of the parsed MO.
        MplsInterface temp  = (MplsInterface) fdnParser.getIndexMo(asn.oInterfaceKey);
        mo.setDevID(temp.getDevID());
        mo.setVrID (temp.getDevID());
        mo.setInterfaceName(temp.getInterfaceName());
        mo.setFdn(temp.getFdn());
    }

    /**
     * 
     * QAsnMplsIfBaseInfoSpec的主键属性转化
     * <p>
     * QAsnMplsIfBaseInfoSpec的主键属性转化
     * </p>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeQAsnMplsIfBaseInfoSpecKeys(QAsnMplsIfBaseInfo asn, MplsInterface mo,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * <pre>
     * 接口主IPv4地址
     * ...
     * </pre>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeStrAddress(QAsnMplsIfBaseInfo asn, MplsInterface mo, IAsnTranslationContext context)
        throws VMFException {
    }

    /**
     * 
     * 接口管理状态，无状态时为-1
     * <p>
     * ...
     * </p>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeIAdminStatus(MplsInterface mo, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context)
        throws VMFException {
        Interface ifm = getRefInterface(mo);
        if (ifm != null) {
            // A null admin status becomes -1, the "no status" value. Nothing is written when no
            // Interface is linked, so the ASN keeps its prior values, including the port name.
            asn.iAdminStatus = (null == ifm.getIfAdminStatus()) ? -1 : ifm.getIfAdminStatus();
            asn.strPortName = StringUtil.globalByte(ifm.getIfName());
        }
    }

    /**
     * <pre>
     * 接口类型
     * ...
     * </pre>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeIInterfaceType(MplsInterface mo, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // 流类型为ETH CTP时使用新接口类型，其他接口类型取Interface.iQIfType
        // CHANNELTYPE为9：ETH CTP  需求取值20
        if ((null != mo.getFlowType()) && ETHCTP_CHANNELTYPE.equals(mo.getFlowType())) {
            asn.iInterfaceType = ETHCTP_NEW_CHANNELTYPE;
            return;
        }
        Interface ifm = getRefInterface(mo);
        if (ifm != null) {
            asn.iInterfaceType = ifm.getiQIfType();
        }
    }

    /**
     * 流类型：ETH CTP
     */
    private static Integer ETHCTP_CHANNELTYPE = 9;
    
    /**
     * 接口类型：新增接口类型-ETH CTP，
     */
    private static Integer ETHCTP_NEW_CHANNELTYPE = 20;

    /**
     * <pre>
     * MPLS TE使能状态：0：未使能；1：已使能
     * ...
     * </pre>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeIMplsTeStatus(MplsInterface mo, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context)
        throws VMFException {
        asn.iMplsTeStatus = IMPLS_TE_STATUS_ENUM.DISABLE;
        if ((null != mo.getMplsTEEnable()) && (mo.getMplsTEEnable())) {
            asn.iMplsTeStatus = IMPLS_TE_STATUS_ENUM.ENABLE;
        }
    }

    /**
     * Mpls使能状态
     *
     */
    private static final class IMPLS_TE_STATUS_ENUM {
        /**
         * ：未启用Mpls
         */
        private static final int DISABLE = 0;
        /**
         * ：已启用Mpls；
         */
        private static final int ENABLE = 1;
    }

    /**
     * 
     * 运行状态，无状态时为-1
     * <p>
     * ...
     * </p>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeIRunningStatus(MplsInterface mo, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // A null ASN is ignored here but not in the other encode methods.
        if (null == asn ) {
            return;
        }
        Interface ifm = getRefInterface(mo);
        if (ifm != null) {
            // A null oper status becomes -1, matching the admin status rule.
            asn.iRunningStatus = ((ifm.getIfOperStatus() == null) ? -1 : ifm.getIfOperStatus());
        }
    }
    
    /**
     * 
     * 查询关联的Interface对象
     * <p>
     * ...
     * </p>
     * 
     * @param mo
     *            MO对象
     * @return 关联的Interface对象
     */
    private Interface getRefInterface(MplsInterface mo) {
        // With several linked Interface objects only the first in iteration order is used, so the
        // result depends on the order of that collection. An empty or null collection gives null,
        // and callers then skip their fields.
        Collection<Interface> ifms = mo.getKeyRefMos(Interface.class);
        if (CollectionUtils.isEmpty(ifms)) {
            return null;
        }
        
        return ifms.iterator().next();
    }

    /**
     * <pre>
     * 接口ID(resID)
     * ...
     * </pre>
     * mpls 状态：无关联的MplsInterface时为0，否则为1
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeKeyProperties(MplsInterface mo, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context)
        throws VMFException {
        MplsInterfaceFdnParser fdnParser = new MplsInterfaceFdnParser();
        // iMplsStatus is 0 when the MO has no linked MplsInterface objects and 1 otherwise. It
        // reuses the TE status constants for these values.
        asn.oInterfaceKey = fdnParser.getUniResID(mo);

        if (CollectionUtils.isEmpty(mo.getKeyRefMos(MplsInterface.class))) {
            asn.iMplsStatus = IMPLS_TE_STATUS_ENUM.DISABLE;
        }
        else {
            asn.iMplsStatus = IMPLS_TE_STATUS_ENUM.ENABLE;
        }

    }

    /**
     * <pre>
     * 接口主IPv4地址
     * ...
     * </pre>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeStrAddress(MplsInterface mo, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context)
        throws VMFException {
        
        Interface ifm = getRefInterface(mo);
        if (ifm == null) {
            return;
        }
        
        Collection<Ipv4Address> ipv4Addresses = ifm.getIpv4Addresss();
        if (CollectionUtils.isEmpty(ipv4Addresses)) {
            return;
        }
        // The first address that is MAIN and has a non-null IP wins and ends the loop. Addresses
        // of other types are skipped, so the field stays unset if no MAIN address exists.
        for (Ipv4Address ipv4Address : ipv4Addresses) {
            if (null != ipv4Address.getIpAddr()
                && Ipv4Address.ADDR_TYPE_ENUM.MAIN.equals(ipv4Address.getAddrType())) {
                asn.strAddress = StringUtil.globalByte(ipv4Address.getIpAddr());
                return;
            }
        }

    }

    /**
     * 编码后处理，优先交给扩展点
     */
    public void postEncode(MplsInterface mo, QAsnMplsIfBaseInfo asn, IAsnTranslationContext asncontext)
    {
        // A registered extension point takes over completely and returns early, so the default
        // tunnel status of -1 is set only when no extension is present.
        if (null != this.postEncodeExtPoint)
        {
            IQAsnMplsIfBaseInfoSpecTranslator trans = (IQAsnMplsIfBaseInfoSpecTranslator) this.postEncodeExtPoint;
            trans.postEncode(mo, asn, asncontext);
            return;
        }

        // 无扩展点时设置隧道状态默认值
        asn.iTunnelStatus = -1;

    }
    /**
     * 接口类型，使用已知的Interface对象
     */
    public void encodeIInterfaceType(MplsInterface mo, Interface ifm, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // 流类型为ETH CTP时使用新接口类型，其他接口类型取Interface.iQIfType
        // CHANNELTYPE为9：ETH CTP  需求取值20
        if ((null != mo.getFlowType()) && ETHCTP_CHANNELTYPE.equals(mo.getFlowType())) {
        	asn.iInterfaceType = ETHCTP_NEW_CHANNELTYPE;
        } else if (ifm != null) {
            asn.iInterfaceType = ifm.getiQIfType();
        }
    	
    }
    /**
     * 接口主IPv4地址，使用已知的Interface对象
     */
    public void encodeStrAddress(MplsInterface mo, Interface ifm, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context) throws VMFException
    {        
        // This overload uses the caller's Interface with the same first MAIN address rule as the
        // lookup version.
        if (ifm == null) {
            return;
        }
	      
        Collection<Ipv4Address> ipv4Addresses = ifm.getIpv4Addresss();
        if (CollectionUtils.isEmpty(ipv4Addresses)) {
	           return;
        }
        for (Ipv4Address ipv4Address : ipv4Addresses) {
           if (null != ipv4Address.getIpAddr()
                    && Ipv4Address.ADDR_TYPE_ENUM.MAIN.equals(ipv4Address.getAddrType())) {
                asn.strAddress = StringUtil.globalByte(ipv4Address.getIpAddr());
                return;
           }
        }
    }
    /**
     * 接口管理状态，使用已知的Interface对象
     */
    public void encodeIAdminStatus(MplsInterface mo, Interface ifm, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // Same mapping as the lookup version: a null admin status becomes -1, and nothing is
        // written when ifm is null.
        if (ifm != null) {
            asn.iAdminStatus = (null == ifm.getIfAdminStatus()) ? -1 : ifm.getIfAdminStatus();
            asn.strPortName = StringUtil.globalByte(ifm.getIfName());
        }  
    }
    /**
     * 运行状态，使用已知的Interface对象
     */
    public void encodeIRunningStatus(MplsInterface mo, Interface ifm, QAsnMplsIfBaseInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // Same as the lookup version: a null ASN is ignored and a null oper status becomes -1.
        if (null == asn ) {
            return;
        }
	    if (ifm != null) {
	        asn.iRunningStatus = ((ifm.getIfOperStatus() == null) ? -1 : ifm.getIfOperStatus());
	    }	   
    }
    
}
