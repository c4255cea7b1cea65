/*
 * Encodes an inventory protection group into the ASN board switch report for main/standby
 * protection; decoding does nothing. encode marks the group as switched only when its switch
 * status equals "ready", and records the primary board as the original working unit. It takes the
 * working unit from the slave board when switched and from the primary board otherwise. The first
 * working unit also becomes the protection unit. Board positions are split on "/" and only digit
 * segments are used, the first giving the slot and the second the sub-board. The fields act as
 * constants and hold no per-call state.
 */
package com.huawei.trans.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGSwitchRpt;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfo;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 板卡切换转换
 */
public class QAsnEPGSwitchTranslator extends AbstractAsnTranslator<QAsnEPGSwitchRpt, ProtectGroup>
{
    /**
     * 板卡名关联的端口ID,
     */
    private int CPINFO_PORTID = 0;
    
    /**
     * 设置保护类型 主备，ASN中定义
     */
    private int MAINSLAVE_PROTECT = 2;
    
    /**
     * 位置段的数字匹配规则
     */
    private String REX_NUM = "^[0-9]+$";
    
    /**
     * 未倒换状态
     */
    private int NOSWITCH = 2;
    
    /**
     * 保护单元取工作单元列表中的下标
     */
    private int INDEX = 0;
    
    /**
     * 倒换状态
     */
    private int SWITCH = 1;
    
    /**
     * 表示已倒换的切换状态取值
     */
    private String SWITCH_VALUE = "ready";
    
    @Override
    public void decode(QAsnEPGSwitchRpt asn, ProtectGroup mo, IAsnTranslationContext context)
        throws VMFException
    {
    }
    
    @Override
    public void encode(ProtectGroup protectIndex, QAsnEPGSwitchRpt mo, IAsnTranslationContext context)
        throws VMFException
    {
        setDefaultAsnValue(mo);
        mo.neID = protectIndex.getDevID();
        mo.pgID = intValue(protectIndex.getGroupNo(), -1);
        mo.pgType = MAINSLAVE_PROTECT;
        // switchState starts at 2 and becomes 1 only for an exact, case-sensitive "ready"; null or
        // any other status keeps it at 2.
        mo.switchState = NOSWITCH;
        if (SWITCH_VALUE.equals(protectIndex.getSwitchStatus()))
        {
            mo.switchState = SWITCH;
        }
        
        // lockState is always -1 in this report.
        mo.lockState = -1;
        mo.orgWbrdUnitList = new QAsnCPMapInfoList();
        // The original working unit list is filled from the primary board position once a primary
        // board is present.
        encodePbrdName(protectIndex, mo, context);
        // The list must exist before encodeSlaveName or encodeWbrdName append to it.
        mo.workUnitList = new QAsnCPMapInfoList();
        // Example: primary "2/1", slave "5" and status "ready" give an original unit of slot 2 sub
        // 1 and a working unit of slot 5; with any other status the working unit is slot 2 sub 1
        // again.
        if (SWITCH == mo.switchState)
        {
            encodeSlaveName(protectIndex, mo, context);
        }
        else
        {
            encodeWbrdName(protectIndex, mo, context);
        }
        // With no usable board the working list is empty and protectUnit stays as
        // setDefaultAsnValue left it. Otherwise protectUnit is the same object as the list's first
        // entry, so a later change to one shows in the other.
        if (!CollectionUtils.isEmpty(mo.workUnitList))
        {
            mo.protectUnit = (QAsnCPMapInfo)mo.workUnitList.get(INDEX);
        }
    }
    
    @Override
    public Class<QAsnEPGSwitchRpt> getAsnClass()
    {
        return QAsnEPGSwitchRpt.class;
    }
    
    @Override
    @Deprecated
    public Class<ProtectGroup> getMoClass()
    {
        return ProtectGroup.class;
    }
    
    /**
     * 填充原工作板卡位置
     * 
     * @param mo ProtectGroup
     * @param asn QAsnEPGSwitchRpt
     * @param context IAsnTranslationContext
     */
    private void encodePbrdName(ProtectGroup mo, QAsnEPGSwitchRpt asn, IAsnTranslationContext context)
    {
        if(mo.getPrimaryBoard() == null || mo.getPrimaryBoard().isEmpty())
        {
            return;
        }
        QAsnCPMapInfo cpInfo = new QAsnCPMapInfo();
        setDefaultAsnValue(cpInfo);
        Integer[] position = getPostionString(mo.getPrimaryBoard());
        // A position with no digit segment gives null, yet the entry is still added with default
        // slot and sub-board values and portID 0.
        if (null != position)
        {
            cpInfo.slotID = position[0];
            if (2 <= position.length)
            {
                cpInfo.subCPID = position[1];
            }
            
        }
        // portID is always CPINFO_PORTID, which is 0.
        cpInfo.portID = CPINFO_PORTID;
        asn.orgWbrdUnitList.add(cpInfo);
    }
    
    /**
     * 以备板位置填充工作单元
     * 
     * @param mo ProtectGroup
     * @param asn QAsnEPGSwitchRpt
     * @param context IAsnTranslationContext
     */
    private void encodeSlaveName(ProtectGroup mo, QAsnEPGSwitchRpt asn, IAsnTranslationContext context)
    {
        // Runs only when switched: the slave board then fills the working list, and a missing
        // slave board leaves the list empty.
        if(mo.getSlaveBoard() == null || mo.getSlaveBoard().isEmpty())
        {
            return;
        }
        QAsnCPMapInfo cpInfo = new QAsnCPMapInfo();
        setDefaultAsnValue(cpInfo);
        Integer[] position = getPostionString(mo.getSlaveBoard());
        if (null != position)
        {
            cpInfo.slotID = position[0];
            if (2 <= position.length)
            {
                cpInfo.subCPID = position[1];
            }
        }
        cpInfo.portID = CPINFO_PORTID;
        asn.workUnitList.add(cpInfo);
    }
    
    /**
     * 以主板位置填充工作单元
     * 
     * @param mo ProtectGroup
     * @param asn QAsnEPGSwitchRpt
     * @param context IAsnTranslationContext
     */
    private void encodeWbrdName(ProtectGroup mo, QAsnEPGSwitchRpt asn, IAsnTranslationContext context)
    {
        // Runs when not switched, so the working entry repeats the primary board already placed in
        // orgWbrdUnitList, as a separate object.
        if(mo.getPrimaryBoard() == null || mo.getPrimaryBoard().isEmpty())
        {
            return;
        }
        QAsnCPMapInfo cpInfo = new QAsnCPMapInfo();
        setDefaultAsnValue(cpInfo);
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
        asn.workUnitList.add(cpInfo);
    }
    
     /**
      * 将"/"分隔的位置串解析为数字数组
      * 
      * @param position String
      * @return Integer[]
      */
    private Integer[] getPostionString(String position)
    {
        // Returns null rather than an empty array when no segment is numeric. "3/x/4" gives {3,
        // 4}, so a non-numeric middle segment moves 4 into the sub-board place.
        Integer[] intPosition = null;
        ArrayList<Integer> posList = new ArrayList<Integer>();
        if (null != position && !position.isEmpty())
        {
            String[] positions = position.split("/");
            if(null != positions)
            {
                int len = positions.length;
                for (int index = 0; index < len; index++)
                {
                    // A digit run beyond int range matches the pattern but makes parseInt throw
                    // NumberFormatException out of encode.
                    if (positions[index].matches(REX_NUM))
                    {
                        // Only segments made of digits match the pattern; others are skipped.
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
