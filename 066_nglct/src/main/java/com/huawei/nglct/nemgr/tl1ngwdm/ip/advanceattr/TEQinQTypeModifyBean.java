/*
 * Sets the TL1 command parts for changing the QinQ type of a board. The AID part becomes SLOT-
 * followed by the NE shelf-slot form of the NM slotid. The SVTPID part is taken from the hex value
 * in the row and sent as a decimal string when neType is 66, or as a 0X-prefixed hex string
 * otherwise. All other parts keep the base class result.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.advanceattr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Qinq类型设置修改Bean
 * 
 */
public class TEQinQTypeModifyBean extends TETL1NEExplorerBean {
    
    /**
     * 重载设置Part的值的转换
     * 
     * @param part TL1中用到的元素
     * @param rowparams 传入的参数
     * @return boolean 转成功转换为true，否则返回false.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = super.convertPartValue(part, rowparams);
        
        if (part.getName().equalsIgnoreCase("AID")) {
            String slotid = rowparams.getParam("slotid").getValue();
            
            /** 插槽转换 */
            String sendaid =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotid));
            part.setValue("SLOT-" + sendaid);
            return true;
        }      
        if (part.getName().equalsIgnoreCase("SVTPID")) {
            String sctpid = rowparams.getParam("SVTPID").getValue();
            if (neType == 66) {
                // Parsed as base 16, so input 8100 is sent as "33024"; for other NE types it would
                // be sent as "0X8100".
                part.setValue(String.valueOf(Integer.parseInt(sctpid,16)));
            } else {
                part.setValue("0X" + sctpid);
            }
        }
        return flag;
    }
    
}
