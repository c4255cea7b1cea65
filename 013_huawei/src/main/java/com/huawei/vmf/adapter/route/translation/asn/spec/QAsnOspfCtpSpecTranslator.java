/*
 * Translates OSPF interface settings between the QAsnOspfCtp message and the AreaInterface model,
 * in both directions. Key decoding reads the interface name from l3vpnCtpKey and maps the numeric
 * network type. Key encoding rebuilds that key from the device, VR and interface name, then maps
 * the type back through encodeNetworkType. Silent-interface decoding builds an OspfSilentInterface
 * under the OspfSite held in the translation context. Depending on poOperMask and the silent flag,
 * it records a create or a delete in the transaction context and updates the site's
 * silent-interface list.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSilentInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfCtpTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * Ospf指定翻译器
 * 
 * 
 */
public class QAsnOspfCtpSpecTranslator extends AbstractAsnSpecTranslator<QAsnOspfCtpTranslator>
{

    /**
     * Reads the interface name out of l3vpnCtpKey through InterfaceFdnParser, then turns the wire
     * network type into the model constant.
     */
    public void decodeKeyProperties(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) throws VMFException
    {
        InterfaceFdnParser parser = new InterfaceFdnParser();
        Interface ifMo = parser.getIndexMo(asn.l3vpnCtpKey);
        mo.setIfName(ifMo.getIfName());

        // Stays null for code 0 and for any code outside 1 to 4; for example networkType 4 gives
        // P2P and 2 gives NBMA.
        Integer type = null;
        switch (asn.networkType)
        {
            case 0:
                break;
            case 1:
                type = AreaInterface.NETWORK_TYPE_ENUM.BROADCAST;
                break;
            case 4:
                type = AreaInterface.NETWORK_TYPE_ENUM.P2P;
                break;
            case 3:
                type = AreaInterface.NETWORK_TYPE_ENUM.P2MP;
                break;
            case 2:
                type = AreaInterface.NETWORK_TYPE_ENUM.NBMA;
                break;
            default:
                break;
        }
        // The possibly null type goes through AsnTranslatorUtil.integerValue under the property
        // name networkType before it reaches mo.
        mo.setNetworkType(AsnTranslatorUtil.integerValue(type, "networkType", (Object[][]) null, mo, context));
    }

    public void decodeOspfNbrList(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) throws VMFException
    {
        // TODO 暂时不做
    }

    public void decodeQAsnOspfCtpSpecKeys(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) throws VMFException
    {
    }

    /**
     * A throwaway Interface carries only the device, VR and interface name, which
     * TranslatorUtil.getIfUniResID uses to build the key that decodeKeyProperties parses back.
     */
    public void encodeKeyProperties(AreaInterface mo, QAsnOspfCtp asn, IAsnTranslationContext context) throws VMFException
    {
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());
        asn.l3vpnCtpKey = TranslatorUtil.getIfUniResID(ifMo, context);

        // Reset to 0 first so that a model with no network type, or one encodeNetworkType does not
        // recognise, still encodes as 0, which decoding turns back into a null type.
        asn.networkType = 0;
        this.encodeNetworkType(mo, asn, context);
    }

    public void encodeOspfNbrList(AreaInterface mo, QAsnOspfCtp asn, IAsnTranslationContext context) throws VMFException
    {
        // TODO 暂时不做
    }

    /**
     * Inverse of the decode switch: P2P becomes 4, P2MP 3, BROADCAST 1 and NBMA 2; a null or other
     * type leaves asn.networkType untouched.
     */
    public void encodeNetworkType(AreaInterface mo, QAsnOspfCtp asn, IAsnTranslationContext context) throws VMFException
    {

        if (null != mo.getNetworkType())
        {
            if (mo.getNetworkType().equals(AreaInterface.NETWORK_TYPE_ENUM.P2P))
            {
                asn.networkType = 4;
            }
            else if (mo.getNetworkType().equals(AreaInterface.NETWORK_TYPE_ENUM.P2MP))
            {
                asn.networkType = 3;
            }
            else if (mo.getNetworkType().equals(AreaInterface.NETWORK_TYPE_ENUM.BROADCAST))
            {
                asn.networkType = 1;
            }
            else if (mo.getNetworkType().equals(AreaInterface.NETWORK_TYPE_ENUM.NBMA))
            {
                asn.networkType = 2;
            }
        }

    }

    /**
     * Needs an OspfSite stored in the context under the class name of OspfSite, whose device, VR
     * and process ID complete the silent interface's key; without it the getDevID call throws a
     * NullPointerException.
     */
    public void decodeOspfSilentInterface(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) throws VMFException
    {
        InterfaceFdnParser parser = new InterfaceFdnParser();
        Interface ifMo = parser.getIndexMo(asn.l3vpnCtpKey);

        OspfSilentInterface ospfSilentInterface = new OspfSilentInterface();
        ospfSilentInterface.setIfName(ifMo.getIfName());
        OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());
        ospfSilentInterface.setDevID(ospfSite.getDevID());
        ospfSilentInterface.setVrID(ospfSite.getVrID());
        ospfSilentInterface.setProcessId(ospfSite.getProcessId());
        if (asn.silent == 1)
        {
        	ospfSite.addOspfSilentInterfaces(Arrays.asList(ospfSilentInterface));
        }
        TranslatorUtil.setChild2Parent(ospfSilentInterface, ospfSite, context);
        // The branches are exclusive and checked in order: flag 1 with silent set to 1 creates,
        // otherwise flag 2 deletes an existing record, otherwise the silent-change flag decides;
        // so flag 1 with silent 0 falls through to the flag 2 test.
        if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 1)
                && asn.silent == 1 )
        {
            context.getTransactionContext().addChangeRecord(OspfSilentInterface.class).addCreate(ospfSilentInterface);
        }
        else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 2)){
            // 先查询是否存在
            Collection<OspfSilentInterface> ret=DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(OspfSilentInterface.class, Arrays.asList(ospfSilentInterface), false);
            // A delete is recorded only when the DAO finds a stored record with this key, and the
            // interface is added to the site only if the site's list is null or lacks an equal
            // entry.
            if(!CollectionUtils.isEmpty(ret)){
                context.getTransactionContext().addChangeRecord(OspfSilentInterface.class).addDelete(ospfSilentInterface);
                // 确保站点中仍保留该静默接口
                if(ospfSite.getOspfSilentInterfaces()==null || !ospfSite.getOspfSilentInterfaces().contains(ospfSilentInterface))
                ospfSite.addOspfSilentInterfaces(Arrays.asList(ospfSilentInterface));
            }
        }
        else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, QAsnOspfCtpTranslator.getOspfCtpSilentChg()))
        {
            if (asn.silent == 1)
            {
                context.getTransactionContext().addChangeRecord(OspfSilentInterface.class).addCreate(ospfSilentInterface);
            }
            else if (asn.silent == 0)
            {
                // Unlike the flag 2 branch, this adds the interface to the site without checking
                // whether the list already holds it.
                context.getTransactionContext().addChangeRecord(OspfSilentInterface.class).addDelete(ospfSilentInterface);
                
                // 确保站点中仍保留该静默接口
                ospfSite.addOspfSilentInterfaces(Arrays.asList(ospfSilentInterface));
            }
        }
        
        // Runs on every path, including when none of the branches above recorded a change.
        TranslatorUtil.setChangeRcdForParentsByChind(ospfSilentInterface, context);
    }
}
