/*
 * Translates between the QAsnOption82Conf record and the DhcpIntfOpt82Formate model, which
 * describes the Option 82 format on an interface. Device-side numeric codes 1–9 map to a pair of
 * option type and option format in the model, and back. Decoding skips the code-6 format entirely.
 * Encoding falls back to code 6 whenever the type and format pair has no mapping. Add, delete and
 * field-change state travels in poOperMask using the bit values of OperMask, shared by both
 * directions.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnOption82Conf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.translation.asn.spec.QAsnOption82ConfSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate.OPT_FORMAT_ENUM;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate.OPT_TYPE_ENUM;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.nio.charset.StandardCharsets;

public class QAsnOption82ConfTranslator extends AbstractAsnTranslator<QAsnOption82Conf, DhcpIntfOpt82Formate>
{

    /**
     * Single-bit flags for poOperMask: 1 add, 2 delete, 4 option type/code changed, 8 option value
     * changed; they can be combined, e.g. 9 means add plus value change.
     */
    static class OperMask
    {
        public static final int OPTION82_ADD = 1;

        public static final int OPTION82_DEL = 2;
        
        public static final int OPTION82_CODE_CHG = 4;
        
        public static final int OPTION82_VALUE_CHG = 8;
    }
    
    /**
     * Maps model fields to change bits: a changed optType yields 4 and a changed userDefineText
     * yields 8, used both to flag fields on decode and to build the mask on encode.
     */
    private static final Object[][] Z_DHCP_INT_OPT_82_FORMATE_MASKS = {
        {"optType",OperMask.OPTION82_CODE_CHG},
        {"userDefineText",OperMask.OPTION82_VALUE_CHG},
    };
    
    //拨号用户自定义格式_电路ID字段
    public static final int OPT_FORMAT_CIRCUIT_ID_SELF_DEFINE = 1;
    
    //拨号用户自定义格式_远端ID字段
    public static final int OPT_FORMAT_REMOTE_ID_SELF_DEFINE = 2;
    
    //国家组一格式
    public static final int OPT_FORMAT_CN_TYPE1 = 3;
    
    //SNMP格式(组二格式)
    public static final int OPT_FORMAT_CN_SNMP = 4;    
    
    //用户自定义未分类
    public static final int OPT_FORMAT_SELF_DEFINE = 5;
    
    //厂商私有格式(过滤,不存储)
    public static final int OPT_FORMAT_CN_HUAWEI = 6;

    //电信格式
    public static final int OPT_FORMAT_CN_TELECOM = 7;
    
    //拨号默认格式_电路ID字段
    public static final int OPT_FORMAT_CIRCUIT_ID_DEFAULT = 8; 
    
    //拨号默认格式_远端ID字段
    public static final int OPT_FORMAT_REMOTE_ID_DEFAULT = 9; 
    
    private final QAsnOption82ConfSpecTranslator qasnOption82ConfSpecTranslator;
    
    public QAsnOption82ConfTranslator()
    {
        qasnOption82ConfSpecTranslator = new QAsnOption82ConfSpecTranslator();
    }
    
    
    @Override
    public void decode(QAsnOption82Conf asn, DhcpIntfOpt82Formate mo, IAsnTranslationContext context)
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        Interface interfaceInstance = (Interface)context.getProperty(Interface.class.getName());
        mo.setDevID(interfaceInstance.getDevID());
        mo.setVrID(interfaceInstance.getVrID());
        mo.setIfName(interfaceInstance.getIfName());
        // VLAN id is always 0 here, and optFormat is preset to SELF_DEFINE so a code the switch
        // does not handle, or the skipped code 6, still leaves a format set.
        mo.setVlanId(0);
        mo.setOptFormat(OPT_FORMAT_ENUM.SELF_DEFINE);//给optFormat 赋一个默认值
        qasnOption82ConfSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeDhcpIntfOpt82Formate(asn, mo, context);

        //值变更时取自定义内容
        if ((null != asn.poOperMask) && ((OperMask.OPTION82_VALUE_CHG & asn.poOperMask) > 0))
        {
            // Only when bit 8 is set in poOperMask does the raw value become the user text,
            // decoded as UTF-8, overriding any text strValue gave in the switch. E.g. poOperMask
            // 9: 9 & 8 = 8 > 0, so the text is set.
            mo.setUserDefineText(new String(asn.value, StandardCharsets.UTF_8));
        }

        // The user text is read before this check, so a deleted record with bit 8 still carries
        // its text; only the deploy status is skipped.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        if (null != vpninstance)
        {
            mo.setDeployStatus(vpninstance.getDeployStatus());
        }
        
    }
    
    public void decodeDhcpIntfOpt82Formate(QAsnOption82Conf asn, DhcpIntfOpt82Formate mo, IAsnTranslationContext context)
    {
        // Code 6 returns before anything is registered or marked: the model is not put into the
        // context and no add, delete or change state is set.
        if (OPT_FORMAT_CN_HUAWEI == asn.code)
        {
            return;
        }
        // Only codes 1, 2 and 5 carry user-defined text; the other mapped codes set only type and
        // format.
        switch (asn.code)
        {
            
            case OPT_FORMAT_CIRCUIT_ID_SELF_DEFINE:
                mo.setOptType(OPT_TYPE_ENUM.CIRCUIT_ID);
                mo.setOptFormat(OPT_FORMAT_ENUM.SELF_DEFINE);
                mo.setUserDefineText(strValue(asn.value));//此处是string类型
                break;
                
            case OPT_FORMAT_REMOTE_ID_SELF_DEFINE:
                mo.setOptType(OPT_TYPE_ENUM.REMOTE_ID);
                mo.setOptFormat(OPT_FORMAT_ENUM.SELF_DEFINE);
                mo.setUserDefineText(strValue(asn.value));//此处是string类型
                break;
                
            case OPT_FORMAT_CN_TYPE1:
                mo.setOptType(OPT_TYPE_ENUM.CIRCUIT_REMOTE);
                mo.setOptFormat(OPT_FORMAT_ENUM.TYPE1);
                break;
                
            case OPT_FORMAT_CN_SNMP:
                mo.setOptType(OPT_TYPE_ENUM.CIRCUIT_REMOTE);
                mo.setOptFormat(OPT_FORMAT_ENUM.TYPE2);
                break;
                
            case OPT_FORMAT_SELF_DEFINE:
                mo.setOptType(OPT_TYPE_ENUM.CIRCUIT_REMOTE);
                mo.setOptFormat(OPT_FORMAT_ENUM.SELF_DEFINE);
                mo.setUserDefineText(strValue(asn.value));//此处是string类型
                break;
                
            case OPT_FORMAT_CN_TELECOM:
                mo.setOptType(OPT_TYPE_ENUM.CIRCUIT_REMOTE);
                mo.setOptFormat(OPT_FORMAT_ENUM.CN_TELECOM);              
                break;
                
            case OPT_FORMAT_CIRCUIT_ID_DEFAULT:
                mo.setOptType(OPT_TYPE_ENUM.CIRCUIT_ID);
                mo.setOptFormat(OPT_FORMAT_ENUM.DEFAULT);
                break;
                
            case OPT_FORMAT_REMOTE_ID_DEFAULT:
                mo.setOptType(OPT_TYPE_ENUM.REMOTE_ID);
                mo.setOptFormat(OPT_FORMAT_ENUM.DEFAULT);
                break;
                
            // An unknown code changes nothing, so the model keeps the SELF_DEFINE format preset in
            // decode and no option type.
            default:
                break;
        }
        
        // Registered in the context before the operation type is worked out, for every code except
        // 6.
        context.addProperty(DhcpIntfOpt82Formate.class.getName(), mo);
        
        // Unlike the relay translator, dedicated bits are passed here: 1 for add and 2 for delete.
        EOperationType operType = setAddOrDeleted(mo, OperMask.OPTION82_ADD, OperMask.OPTION82_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        setChanged(mo, Z_DHCP_INT_OPT_82_FORMATE_MASKS, asn.poOperMask, context);
    }
    
    @Override
    public void encode(DhcpIntfOpt82Formate mo, QAsnOption82Conf asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnOption82ConfSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeDhcpIntfOpt82Formate(mo, asn, context);
        // The operation result is filled after the key and field encoding, from the model and
        // context.
        asn.poOperResult = getQAsnSingleReturn(mo, context);
    }

    public void encodeDhcpIntfOpt82Formate(DhcpIntfOpt82Formate mo, QAsnOption82Conf asn, IAsnTranslationContext context)
    {
        int mask = 0;
      
        // Type and format are compared as integers against each enum's intValue, so the checks
        // below match numeric values.
        int optType = intValue(mo.getOptType());
        int optFormat = intValue(mo.getOptFormat());
        
        // Code 6 is the fallback for every pair with no branch below. E.g. CIRCUIT_REMOTE with
        // DEFAULT, or CIRCUIT_ID with TYPE1, encodes as 6, which decode then skips.
        asn.code = OPT_FORMAT_CN_HUAWEI;

        //根据option类型及format类型找到对应的code
        if (OPT_TYPE_ENUM.REMOTE_ID.intValue() == optType)
        {
            //用户自定义
            if (OPT_FORMAT_ENUM.SELF_DEFINE.intValue() == optFormat)
            {
                asn.code = OPT_FORMAT_REMOTE_ID_SELF_DEFINE;
            }
            else if (OPT_FORMAT_ENUM.DEFAULT.intValue() == optFormat)
            {
                //默认格式
                asn.code = OPT_FORMAT_REMOTE_ID_DEFAULT;
            }
        }
        else if (OPT_TYPE_ENUM.CIRCUIT_ID.intValue() == optType)
        {
            //用户自定义
            if (OPT_FORMAT_ENUM.SELF_DEFINE.intValue() == optFormat)
            {
                asn.code = OPT_FORMAT_CIRCUIT_ID_SELF_DEFINE;
            }
            else if (OPT_FORMAT_ENUM.DEFAULT.intValue() == optFormat)
            {
                //默认格式
                asn.code = OPT_FORMAT_CIRCUIT_ID_DEFAULT;
            }
        }
        else if (OPT_TYPE_ENUM.CIRCUIT_REMOTE.intValue() == optType)
        {
            if (OPT_FORMAT_ENUM.SELF_DEFINE.intValue() == optFormat)
            {
                //用户自定义
                asn.code = OPT_FORMAT_SELF_DEFINE;
            }
            else if (OPT_FORMAT_ENUM.CN_TELECOM.intValue() == optFormat)
            {
                //电信格式
                asn.code = OPT_FORMAT_CN_TELECOM;
                
            }
            else if (OPT_FORMAT_ENUM.TYPE2.intValue() == optFormat)
            {
                //snmp格式
                asn.code = OPT_FORMAT_CN_SNMP;                
            }
            else if (OPT_FORMAT_ENUM.TYPE1.intValue() == optFormat)
            {
                //国家标准格式
                asn.code = OPT_FORMAT_CN_TYPE1;
                
            }
        }
        
        // The user text is written for every format, not only the self-defined ones.
        asn.value = getBytes(mo.getUserDefineText());
        
        // Change bits come from the Option 82 table, so a change to only the text contributes bit
        // 8 and a change to only the type contributes bit 4.
        mask |= setChangeMask(mo, context, Z_DHCP_INT_OPT_82_FORMATE_MASKS, 0, 0);
        
        // Merges the new bits with the poOperMask the record already holds.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnOption82Conf> getAsnClass()
    {
        
        return QAsnOption82Conf.class;
    }
    
    public Class<DhcpIntfOpt82Formate> getMoClass()
    {
        return DhcpIntfOpt82Formate.class;
    }
    
}
