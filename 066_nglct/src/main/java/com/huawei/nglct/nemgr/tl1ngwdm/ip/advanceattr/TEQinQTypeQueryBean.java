/*
 * Queries the QinQ type of one board. On the way out, the AID part is set to SLOT- plus the NE
 * shelf-slot form of the NM slotid. On the way back, the reply parts slotID and SVTPID are turned
 * into the front-end params slotid, shelfName, boardname and QINQTYPE. QINQTYPE undoes the
 * encoding used by the modify bean, so the front end always sees bare hex digits.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.advanceattr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * QinQ类型查询Bean
 * 
 */
public class TEQinQTypeQueryBean extends TETL1NEExplorerBean {
    
    /**
     * 重载处理部件转换的部分
     * 
     * @param part TL1命令中的部件
     * @param rowparams 参数。
     * @return boolean 转换成功返回true 否则返回false。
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
        return flag;
    }
    
    /**
     * 重载返回的部分转换，将返回的结果转换为前端参数
     * 
     * @param oldParam 将要转换的元素
     * @param partmap 部件的参数Map
     * @return 转换后的参数
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        // slotid, shelfName and boardname each start from the reply part keyed slotID, turned back
        // into the NM slot number; each branch repeats that conversion.
        if (oldParam.getName().equals("slotid")) {
            Part aidPart = (Part)partmap.get("slotID");
            int renslotid =TETL1CommonUtil.getNMSlotStr(aidPart.getValue(), neid);
            oldParam.setValue(renslotid +"");
            return oldParam;
        } else  if (oldParam.getName().equals("shelfName")) {
            Part aidPart = (Part)partmap.get("slotID");
            int renslotid =TETL1CommonUtil.getNMSlotStr(aidPart.getValue(), neid);
            oldParam.setValue(TETL1CommonUtil.getShelfSlotName(neid, renslotid) + "");
            return oldParam;
        } else if (oldParam.getName().equals("boardname")) {
            Part aidPart = (Part)partmap.get("slotID");
            int renslotid =TETL1CommonUtil.getNMSlotStr(aidPart.getValue(), neid);
            String boardname =getBoardName(neid,  renslotid);
            oldParam.setValue(boardname);
            return oldParam;
        } else if (oldParam.getName().equals("QINQTYPE")) {
            Part aidPart = (Part)partmap.get("SVTPID");
            String value = aidPart.getValue();
            String renvalue = "";
            // For neType 66 the reply is decimal, so "34984" becomes "88a8" (lower case from
            // toHexString). Otherwise the first two characters are dropped, so "0X88A8" gives
            // "88A8".
            if (neType == 66) {
                renvalue = Integer.toHexString(Integer.parseInt(value));
            } else {
                renvalue = value.substring(2, value.length());
            }
            oldParam.setValue(renvalue);
            return oldParam;
            
        }
       
        // Params with any other name, such as those the base class handles, are returned
        // unchanged.
        return oldParam;
    }
    
    /**
     * Two lookups in the configuration data: the board type held in the slot, then that type's
     * display name for this NE.
     */
    private String getBoardName(int neid,int slotID) {
        int boradType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boradType);
        
    }
}
