/*
 * Builds the operation-log detail text for deleting a DCC rate setting. getDetailInfo loads the
 * language-specific dccmgr resource file for the bean's neid and names the target port through
 * getNESlotPortName. It turns the dccSpeedBytes code into text through getValueStr. Both helpers
 * read the resourceUtil field that getDetailInfo sets, so getDetailInfo must run first.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.List;

public class TEDeleteDCCRateBean extends TECommonWriteLogBean {

    private TEResourceUtil resourceUtil = null;
    
    /**
     * Read once when the class loads, so the resource file name keeps the language that was in use
     * at that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String STRING_SOURCE = "necommon" + File.separator + "res"
            + File.separator + File.separator + "necommunication" + File.separator
            + "dccmgr_" + LANGUAGE + ".ini";
    
    /**
     * 获得详细信息.
     * @param rowParamsArr ：一对行参数
     * @return String：详细信息
     */
    public String getDetailInfo(RowParams[] rowParamsArr) {
        // Reloaded on every call, for the neid this bean inherits from TECommonWriteLogBean.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String des = "";        
        String dccSpeedBytes = "";
        String operObj = "";
        int len = rowParamsArr.length;
        // The port name comes from element 0 only, so an empty array fails here.
        operObj = getNESlotPortName(rowParamsArr);
        // Each pass overwrites des, so the text returned reflects the last row's speed. For
        // example, dccSpeedBytes "2" is looked up as the key "porttype_2".
        for (int i = 0;  i < len; i++) {
            Param para = rowParamsArr[i].getParam("dccSpeedBytes");
            int dccSpeedValue = Integer.parseInt(para.getValue());                                          
            dccSpeedBytes = getValueStr("porttype", dccSpeedValue);            
            des = resourceUtil.getString("portname") + ":" + operObj + "," + resourceUtil.getString("porttype") + ":" + dccSpeedBytes; 
        }
        return des;
    }
    
    /**
     * 得到 网元 单板 端口 详细信息
     * @param rowParamsArr 行数组
     * @return String 网元 单板 端口 详细信息
     */
    private String getNESlotPortName(RowParams[] rowParamsArr){
        String operObj = "";
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        // Port and slot are parsed from the first row's params. Both must hold integer strings.
        int portid = Integer.parseInt(rowParamsArr[0].getParam("port").getValue());
        int slotid = Integer.parseInt(rowParamsArr[0].getParam("slotid").getValue());
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // With a subrack the name reads like "S-3-B-P" (subrack, shown slot, board name, port
        // name); without one it starts at the slot.
        if(!subrackname.isEmpty()){
            operObj = subrackname + "-";            
        }
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        String portName = TEDCCRateMgr.getDCCPortName(neid, slotid, boardtype, portid); 
        int showSlotID = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        operObj += showSlotID +"-" + boardName +"-" + portName;
        int outclock2 = TESpecialAttrMgr.getInstance().getNEAttrIntValue(neid, "TE_FUNC_COMMU_DCCEXCTRL", 
                "DCC_ATTR_SECONDOUTCLOCK_SLOT");
        List<Integer> slotlist = TESpecialAttrMgr.getInstance().getSupportSlotList(neid, "TE_FUNC_COMMU_DCCEXCTRL",
                "DCC_ATTR_SUPPORT_SHOWOUTCLOCK");        
        // Both out-clock rules replace the whole composed name. The first rule holds for the two
        // NE-type and slot pairs coded here, or the slot named by DCC_ATTR_SECONDOUTCLOCK_SLOT.
        // The second rule holds when the board name contains CSH or CST, or the slot is in the
        // DCC_ATTR_SUPPORT_SHOWOUTCLOCK list. Because it is checked later, outclockname1 wins when
        // both hold.
        if(neType == 0x4d && slotid == 0x8 ||neType == 0x53 && slotid == 0x14 || outclock2 == slotid){
            operObj = resourceUtil.getString("outclockname2");
        }
        if(boardName.indexOf("CSH") >= 0 || boardName.indexOf("CST") >= 0 || slotlist.contains(slotid)){
            operObj = resourceUtil.getString("outclockname1");
        } 
        return operObj;
    }
    
    /**
     * 转换带数字的String.
     * @param attri ：name
     * @param value ：parmater value
     * @return String detail info
     */
    private String getValueStr(String attri,int value){
        String str = "";
        // Resource keys take the form "<attribute>_<code>"; for example "porttype" with 1 becomes
        // "porttype_1".
        String attriStr = attri+ "_" + value;
        str = resourceUtil.getString(attriStr);            
        return str;        
    }
}
