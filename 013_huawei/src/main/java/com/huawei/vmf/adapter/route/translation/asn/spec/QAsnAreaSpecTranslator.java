/*
 * Translates OSPF area data between a QAsnArea message and an Area model object in both
 * directions, as the spec hooks used next to QAsnAreaTranslator. Decoding turns each network entry
 * into a Network child, accepting a mask as a prefix length or in dotted form and storing it as a
 * wildcard mask. It records create or delete changes from each entry's operation mask. It also
 * fills either the simple or the MD5 password field from the authentication type and adjusts which
 * properties count as changed. Route filters decode into an AreaMT that the caller must have
 * placed in the context. Encoding turns wildcard masks back into prefix lengths, copies the auth
 * type and key id, and encodes the filters of the first AreaMT; the MPLS TE and PoVink hooks do
 * nothing.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArea;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNetwork;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilterList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaMTFilter;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnAreaTranslator;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnAreaSpecTranslator extends AbstractAsnSpecTranslator<QAsnAreaTranslator>
{
    private final Logger logger = LoggerFactory.getLogger(getClass());
    
    /** translator for the area route filters */
    private IAsnTranslator<QAsnRouteFilter, AreaMTFilter> qAsnRouteFilterTranslator = new QAsnRouteFilterTranslator();
    
    /**
     * mpls te decode
     * @param asn asn object
     * @param mo mo object
     * @param context transaction context
     * @throws VMFException when exception occurs
     */
    public void decodeMplsTEFeature(QAsnArea asn, Area mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /*
     * transfer asn.networkList data to mo.networks
     */
    public void decodeNetworkList(QAsnArea asn, Area mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Entries are untyped, so each is cast; the new Network takes its keys from the area
        // before decodeNetwork fills and attaches it.
        for (Object tempAsn : asn.networkList)
        {
            QAsnNetwork networkAsn = (QAsnNetwork)tempAsn;
            Network network = new Network();
            TranslatorUtil.setChildMoKeyByParentMo(network, mo);
            decodeNetwork(networkAsn, mo, network, context);
        }
    }

    /**
     * password decode
     * @param asn asn obj
     * @param mo mo obj
     * @param context context info
     * @throws VMFException when exception occurs
     */
    public void decodePasswdType(QAsnArea asn, Area mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The mode is set first because every branch below is chosen from it.
        mo.setAuthenticationMode(AsnTranslatorUtil.integerValue(asn.authType,
            "authenticationMode",
            null,
            mo,
            context));
        // Both password fields are cleared so that only the one matching the mode is set below; a
        // null or NONE mode leaves both null.
        mo.setAuthTextSimple(null);
        mo.setAuthTextMd5(null);
        // This key id is read without the context; the MD5 branch reads it again with the
        // property-name form.
        mo.setKeyId(AsnTranslatorUtil.longValue(asn.keyID));
        // 认证类型为none，不设认证密码
        if ((mo.getAuthenticationMode() == null) || Area.AUTHENTICATION_MODE_ENUM.NONE.equals(mo.getAuthenticationMode()))
        {
            // NE期望取消设置配置管道需要标志为修改
            TranslatorUtil.cancelChangedProperty(context, mo, "authTextMd5");
            TranslatorUtil.cancelChangedProperty(context, mo, "authTextSimple");
            // The password is never read for a null or NONE mode.
            return;
        }
        // 认证类型为simple，设AuthTextSimple
        if (Area.AUTHENTICATION_MODE_ENUM.SIMPLE.equals(mo.getAuthenticationMode()))
        {
            mo.setAuthTextSimple(StringUtil.globalString(asn.passwd));
            
            // The fields are flagged as changed only when the operation mask marks a password or
            // password-type change; the MD5 flag is cancelled because simple mode sets no MD5
            // text.
            if (AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask,
                QAsnAreaTranslator.getOspfAreaPasswdChg())
                || AsnTranslatorUtil.isModifyProperty(context,
                    asn.poOperMask,
                    QAsnAreaTranslator.getOspfAreaPwdTypeChg()))
            {
                TranslatorUtil.addChangedProperty(context, mo, "authTextSimple");
                TranslatorUtil.addChangedProperty(context, mo, "authenticationMode");
                TranslatorUtil.addChangedProperty(context, mo, "keyId");
                TranslatorUtil.cancelChangedProperty(context, mo, "authTextMd5");
            }
            return;
        }
        // 其他认证类型（如Md5），认证密码填充AuthTextMd5
        mo.setAuthTextMd5(StringUtil.globalString(asn.passwd));
        // Replaces the key id set earlier with the context-aware conversion.
        mo.setKeyId(AsnTranslatorUtil.longValue(asn.keyID, "keyId", null, mo, context));
        // Unlike the simple branch, keyId is not flagged as changed here.
        if (AsnTranslatorUtil.isModifyProperty(context,
            asn.poOperMask,
            QAsnAreaTranslator.getOspfAreaPasswdChg())
            || AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask,
                QAsnAreaTranslator.getOspfAreaPwdTypeChg()))
        {
            TranslatorUtil.addChangedProperty(context, mo, "authTextMd5");
            TranslatorUtil.addChangedProperty(context, mo, "authenticationMode");
        }
        // NE期望取消设置配置管道需要标志为修改
        TranslatorUtil.cancelChangedProperty(context, mo, "authTextSimple");
        // 创建时如果认证密码为空，认证模式和keyId设置为Null
        if ((TranslatorUtil.isCreate(mo, context) || TranslatorUtil.isCreate(TranslatorUtil.getParentMo(context,
            OspfSite.class), context)) && StringUtil.isEmpty(mo.getAuthTextMd5()))
        {
            // When the area or its parent OspfSite is being created and the MD5 text is empty, the
            // mode and key are cleared; the change flags added above are left in place.
            mo.setAuthenticationMode(null);
            mo.setKeyId(null);
            getLogger().info("Area.getAuthTextMd5 == null, setAuthenticationMode(null)");
        }
    }
    
    /**
     * execute PoVink decode
     * 
     * @param asn msg from eagleeye
     * @param mo adapter Area object
     * @param context the context
     * @throws VMFException when transfer occur exception
     */
    public void decodePoVinkList(QAsnArea asn, Area mo, IAsnTranslationContext context)
        throws VMFException
    {
        //doing nothing
    }
    
    /**
     * mpls te encode
     * 
     * @param mo mo object
     * @param asn asn object
     * @param context transaction context
     * @throws VMFException
     */
    public void encodeMplsTEFeature(Area mo, QAsnArea asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /*
     * transfer mo.networks data to asn.networkList
     */
    public void encodeNetworkList(Area mo, QAsnArea asn, IAsnTranslationContext context)
        throws VMFException
    {
        // No networks means the ASN list is left untouched.
        if (mo.getNetworks() == null)
        {
            return;
        }
        for (Network network : mo.getNetworks())
        {
            QAsnNetwork asnNetwork = new QAsnNetwork();
            
            // The wildcard mask must be dotted with exactly four parts; any other count aborts the
            // whole encode with an exception.
            String[] parts = network.getWildcardMask().split("\\.");
            if (parts.length != 4)
            {
                getLogger().error("invalid ip-address" + network.getWildcardMask());
                throw new VMFException(1107498880);
            }
            
            long intMask = (Long.parseLong(parts[0]) << 24) + (Long.parseLong(parts[1]) << 16)
                + (Long.parseLong(parts[2]) << 8) + Long.parseLong(parts[3]);
            // Only the number of set bits matters, not where they are: 255 has 8 ones.
            intMask = Long.bitCount(intMask);
            
            // Prefix length is 32 minus the wildcard ones, e.g. 32 - 8 = 24.
            int netMask = (int)(32 - intMask);
            
            asnNetwork.netAddr = StringUtil.globalByte(network.getIpAddress());
            // The mask is sent as a decimal prefix-length string such as "24", the form
            // decodeNetwork accepts.
            asnNetwork.netMask = StringUtil.globalByte(netMask + "");
            // 手动设置network的变更掩码
            asnNetwork.poOperMask = AsnTranslatorUtil.getOperMask(asnNetwork.poOperMask, AsnTranslatorUtil.setChangeMask(network, context, null, 1, 2));
            asn.networkList.add(asnNetwork);
        }
    }
    
    /**
     * password encode
     * 
     * @param mo mo object
     * @param asn asn object
     * @param context transaction context
     * @throws VMFException when exception occurs
     */
    public void encodePasswdType(Area mo, QAsnArea asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Only mode and key id are encoded here; the password text is not set by this method.
        asn.authType = AsnTranslatorUtil.intValue(mo.getAuthenticationMode());
        asn.keyID = AsnTranslatorUtil.intValue(mo.getKeyId());
    }
    
    /**
     * execute PoVink encode
     * 
     * @param mo adapter Area object
     * @param asn msg from eagleeye
     * @param context the context
     * @throws VMFException when transfer occur exception
     */
    public void encodePoVinkList(Area mo, QAsnArea asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * transfer single network info to mo.Network
     * @param asn asn network object
     * @param area mo.area
     * @param mo mo.network
     * @param context the context
     * @throws VMFException when transfer occur exception
     */
    private void decodeNetwork(QAsnNetwork asn, Area area, Network mo, IAsnTranslationContext context)
        throws VMFException
    {
        String dotMask = StringUtil.globalString(asn.netMask);
        int intMask;
        // A one- or two-digit value is a prefix length, e.g. "24" becomes the dotted mask via
        // IpAddressUtil.
        if (dotMask.matches("[0-9]{1,2}"))
        {
            intMask = Integer.parseInt(StringUtil.globalString(asn.netMask));
            dotMask = IpAddressUtil.intMask2DotMask(intMask);
        }
        else if (dotMask.matches("([0-9]{1,3}\\.){3}([0-9]{1,3})"))
        {
            // A dotted mask is turned into its prefix length.
            intMask = IpAddressUtil.dotMask2Int(dotMask);
        }
        else
        {
            // Any other format is logged and the network is dropped: it is not attached and no
            // change is recorded.
            logger.error("invalid network mask " + dotMask);
            return;
        }
        // The stored address is derived by IpAddressUtil.getNetAddress from the raw address and
        // the dotted mask.
        mo.setIpAddress(IpAddressUtil.getNetAddress(StringUtil.globalString(asn.netAddr),
            dotMask));
        
        long wildMask = (1L << (32 - intMask)) - 1L;
        // Octets are peeled from lowest to highest, e.g. length 24 gives 255, then 0, 0, 0.
        int part4 = (int)(wildMask & 0xFF);
        wildMask = wildMask >> 8;
        int part3 = (int)(wildMask & 0xFF);
        wildMask = wildMask >> 8;
        int part2 = (int)(wildMask & 0xFF); 
        wildMask = wildMask >> 8;
        int part1 = (int)(wildMask & 0xFF);
        String strWildMask = String.format("%d.%d.%d.%d", part1, part2, part3, part4);
        mo.setWildcardMask(strWildMask);
        TranslatorUtil.setChild2Parent(mo, area, context);
        // 手动设置network的变更记录
        if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 1))
        {
            // Bit 1 records a create and bit 2 a delete; bit 1 is checked first, so it wins if
            // both are set.
            context.getTransactionContext().addChangeRecord(Network.class).addCreate(mo);
        }
        else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 2))
        {
            context.getTransactionContext().addChangeRecord(Network.class).addDelete(mo); 
        }
        // 设置父节点的变更记录
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
        
        // The network joins the area only after its own and its parents' change records are set.
        area.addNetworks(Arrays.asList(mo));
    }

    public void decodeRouteFilterList(QAsnArea asn, Area mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null or empty filter list leaves the AreaMT untouched.
        if (CollectionUtils.isEmpty(asn.poRouteFilterList))
        {
            return;
        }
        // The AreaMT must already be in the context under its class name; decoded filters go into
        // it, not into mo.
        AreaMT areaMT = (AreaMT)context.getProperty(AreaMT.class.getName());
        
        for (Object routeFilter : asn.poRouteFilterList) {
            QAsnRouteFilter filterAsn = (QAsnRouteFilter)routeFilter;
            // Each entry is cast and decoded by the shared filter translator.
            AreaMTFilter areaMTFilter = qAsnRouteFilterTranslator.decode(filterAsn, context);
            areaMT.addAreaMTFilters(Arrays.asList(areaMTFilter));
            
        }
    }

    public void encodeRouteFilterList(Area mo, QAsnArea asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Only the first AreaMT is encoded; every other one is ignored. A null or empty set
        // encodes nothing.
        if (CollectionUtils.isEmpty(mo.getAreaMTs())
            || ((AreaMT)mo.getAreaMTs().iterator().next()) == null 
            || ((AreaMT)mo.getAreaMTs().iterator().next()).getAreaMTFilters() == null)
        {
            return;
        }
        // A fresh list is built and replaces any list already on the message, rather than adding
        // to it.
        QAsnRouteFilterList qAsnRouteFilterList = new QAsnRouteFilterList();
        for (AreaMTFilter areaMTFilter : ((AreaMT)mo.getAreaMTs().iterator().next()).getAreaMTFilters())
        {
            QAsnRouteFilter asnRouteFilter = new QAsnRouteFilter();
            qAsnRouteFilterTranslator.encode(areaMTFilter, asnRouteFilter, context);
            
            // The operation mask uses the filter mask table with the same create bit 1 and delete
            // bit 2 as networks.
            asnRouteFilter.poOperMask = AsnTranslatorUtil.getOperMask(asnRouteFilter.poOperMask, AsnTranslatorUtil.setChangeMask(areaMTFilter, context, QAsnRouteFilterTranslator.Z_QASNROUTEFILTERMASKS, 1, 2));
            qAsnRouteFilterList.add(asnRouteFilter);
        }
        asn.poRouteFilterList = qAsnRouteFilterList;
    }
    
}
