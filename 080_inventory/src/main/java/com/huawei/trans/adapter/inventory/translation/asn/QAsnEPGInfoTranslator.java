/*
 * Encodes an inventory protection group into the ASN protection-group record for main/standby
 * protection; decoding does nothing. encode fills identity and mode from the group and adds one
 * fixed name/value parameter. It then turns the primary and slave board position strings into
 * one-entry working and protection board lists. Position strings are split on "/" and only
 * digit-only segments are used, the first as the slot and the second as the sub-board. The fields
 * act as constants and hold no per-call state.
 */
package com.huawei.trans.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

import java.util.ArrayList;

/**
 * 获取保护组信息
 */
public class QAsnEPGInfoTranslator extends AbstractAsnTranslator<QAsnEPGInfo, ProtectGroup>
{
    /**
     * 板卡名关联的端口ID
     */
    private int CPINFO_PORTID = 0;
    
    /**
     * 设置保护类型 主备，ASN中定义
     */
    private int MAINSLAVE_PROTECT = 2;
    
    /**
     * 设置保护类型参数名称
     */
    private String MAINSLAVE_PROTECT_NAME = "1P1TYPE";
    
    /**
     * 设置保护类型参数取值
     */
    private String MAINSLAVE_PROTECT_VALUE = "0";
    
    /**
     * 位置段的数字匹配规则
     */
    private String REX_NUM = "^[0-9]+$";
    
    @Override
    public void decode(QAsnEPGInfo asn, ProtectGroup mo, IAsnTranslationContext context)
        throws VMFException
    {
        // 主备保护组不做解码
    }
    
    @Override
    public void encode(ProtectGroup protectIndex, QAsnEPGInfo mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Defaults are applied first, so fields not set below carry the framework's default
        // values.
        setDefaultAsnValue(mo);
        mo.neID = protectIndex.getDevID();
        // Group number and protection mode both go through intValue with -1 as the fallback value.
        mo.pgID = intValue(protectIndex.getGroupNo(), -1);
        // pgType is always 2 here, whatever the group's own type, and the parameter list always
        // holds exactly one pair, 1P1TYPE=0.
        mo.pgType = MAINSLAVE_PROTECT;
        
        mo.pgPara = new QAsnNVSList();
        QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
        nameValue.name = getBytes(MAINSLAVE_PROTECT_NAME);
        nameValue.value = getBytes(MAINSLAVE_PROTECT_VALUE);
        mo.pgPara.add(nameValue);
        
        mo.proMode = intValue(protectIndex.getProtectGType(), -1);
        
        // Each list is created before its encoder runs because the encoders append to it; with no
        // board position the list stays empty rather than null.
        mo.wbrdNameList = new QAsnCPMapInfoList();
        encodeWbrdName(protectIndex, mo, context);
        
        mo.pbrdNameList = new QAsnCPMapInfoList();
        encodePbrdName(protectIndex, mo, context);
        mo.pgUserLabel = getBytes(protectIndex.getUserLabel());
    }
    
    @Override
    public Class<QAsnEPGInfo> getAsnClass()
    {
        return QAsnEPGInfo.class;
    }
    
    @Override
    @Deprecated
    public Class<ProtectGroup> getMoClass()
    {
        return ProtectGroup.class;
    }
    
    /**
     * 填充保护板卡位置
     * 
     * @param mo ProtectGroup
     * @param asn QAsnEPGInfo
     * @param context IAsnTranslationContext
     */
    private void encodePbrdName(ProtectGroup mo, QAsnEPGInfo asn, IAsnTranslationContext context)
    {
        // The protection entry is built from the slave board position.
        if(mo.getSlaveBoard() == null || mo.getSlaveBoard().isEmpty())
        {
            return;
        }
        QAsnCPMapInfo cpInfo = new QAsnCPMapInfo();
        setDefaultAsnValue(cpInfo);
        Integer[] position = getPostionString(mo.getSlaveBoard());
        // A position with no digit segment gives null; the entry is still added, keeping its
        // default slot and sub-board values, with portID 0.
        if (null != position)
        {
            cpInfo.slotID = position[0];
            // For "4/1/7" the slot is 4, subCPID is 1 and the third value is ignored; for "4" only
            // the slot is set.
            if (2 <= position.length)
            {
                cpInfo.subCPID = position[1];
            }
            
        }
        // portID is always CPINFO_PORTID, which is 0.
        cpInfo.portID = CPINFO_PORTID;
        asn.pbrdNameList.add(cpInfo);
    }

    /**
     * 填充工作板卡位置
     * 
     * @param mo ProtectGroup
     * @param asn QAsnEPGInfo
     * @param context IAsnTranslationContext
     */
    private void encodeWbrdName(ProtectGroup mo, QAsnEPGInfo asn, IAsnTranslationContext context)
    {
        if(mo.getPrimaryBoard() == null || mo.getPrimaryBoard().isEmpty())
        {
            return;
        }
        QAsnCPMapInfo cpInfo = new QAsnCPMapInfo();
        setDefaultAsnValue(cpInfo);
        // Same layout as the protection entry, but read from the primary board into the working
        // list.
        Integer[] position = getPostionString(mo.getPrimaryBoard());
        if (null != position)
        {
            cpInfo.slotID = position[0];
            if (2 <= position.length)
            {
                cpInfo.subCPID = position[1];
            }
        }
        cpInfo.portID = CPINFO_PORTID;
        asn.wbrdNameList.add(cpInfo);
    }
    
    /**
     * 将"/"分隔的位置串解析为数字数组
     * 
     * @param position String
     * @return Integer[]
     */
    private Integer[] getPostionString(String position)
    {
        // Returns null rather than an empty array when nothing numeric is found, so callers check
        // for null.
        Integer[] intPosition = null;
        ArrayList<Integer> posList = new ArrayList<Integer>();
        if (null != position && !position.isEmpty())
        {
            // Only all-digit segments are kept, so "1/2" gives {1, 2} and
            // non-numeric parts such as "a/3" give {3}.
            String[] positions = position.split("/");
            if(null != positions)
            {
                int len = positions.length;
                for (int index = 0; index < len; index++)
                {
                    // A digit run beyond int range still matches the pattern, and Integer.parseInt
                    // then throws NumberFormatException, which escapes encode.
                    if (positions[index].matches(REX_NUM))
                    {
                        // A segment that passes the pattern is made only of digits.
                        posList.add(Integer.parseInt(positions[index]));
                    }
                }
            }
            
        }
        if (!posList.isEmpty())
        {
            intPosition = new Integer[posList.size()];
            int size = posList.size();
            for (int index = 0; index < size; index++)
            {
                intPosition[index] = posList.get(index);
            }
        }
        return intPosition;
    }
}
