/*
 * Sets Ethernet access attributes through the common write-and-log bean, extending the command for
 * NEs that support USB compatibility. performBussinessProcess first lets processUsbCompOprat add
 * an extra QX mapping and output parameter to the given SubFunc. It then hands the whole send and
 * logging work to the base class. getDetailInfo builds the log detail text from the first input
 * row, using the inherited neid and subfunc fields.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetETHAttr extends TECommonWriteLogBean {
    
    /** Command code for setting USB access information */
    private static final int TECMDCODE_COMMU_SET_USBINFO = 2180481;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // USB compatible: QX Mapping operation
        processUsbCompOprat(neid, subFunc);
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    private void processUsbCompOprat(int neid, SubFunc subFunc){
        // The SubFunc changes only when the NE supports COMMU_ATTR_USBCOMPAT; otherwise the base
        // command is used as it is.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                                                       "TE_FUNC_COMMU_ETHERNETACCESSCTRL", "COMMU_ATTR_USBCOMPAT")) {
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_RTN_CFG_SET_USB_COMPAT");
            int cnt = subFunc.getQxMappingCount();
            // Serial numbers continue after the existing mappings, so with two existing mappings
            // this one gets serial number 3.
            qxMapping.setSerialno(cnt+1);
            subFunc.addQxMapping(qxMapping);
            
            // Output of packer layer parameter item
            Param param = new Param();
            param.setType("type");
            param.setName("usbcompatstatus");
            subFunc.getOutput().addParam(param);                    
        }
    }
    
    /**
     * Each part is added only when its parameter is present and non-empty, and each status value
     * picks a resource key. For example, enablestatus 1 reads enablestatus_1, and the USB state
     * uses the same enablestatus_ keys. Any other command code yields an empty string.
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").
                 append(File.separator).
                 append(TEPathManager.RESOURCE_PROFILE_PATH).
                 append("necommunication").
                 append(File.separator).
                 append("necomm_").
                 append(TESysManagerBean.getInstance().getlanguage()).
                 append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer sbLogs = new StringBuffer();
        com.huawei.nglct.common.datainterface.Param param = null;
        
        if (subfunc.getCode() == TECMDCODE_COMMU_SET_USBINFO) {
            // Board
            param = rParamsArr[0].getParam("slotid");
            if(param!=null && param.getValue()!=null && 
                    !param.getValue().equals("")){
                // The slot ID is turned into a shelf board name, which is then looked up as a
                // resource key.
                int slotID = Integer.parseInt(param.getValue());
                sbLogs.append(res.getString("Borad"))
                        .append(':')
                        .append(res.getString(TEBoardUtil.getShelfBoardName(neid, slotID)))
                        .append(", ");
            }
            // Port enabled state
            param = rParamsArr[0].getParam("enablestatus");
            if(param!=null && param.getValue()!=null && 
                    !param.getValue().equals("")){
                sbLogs.append(res.getString("accessenable"))
                        .append(':')
                        .append(res.getString("enablestatus_"+param.getValue()));
            }
            //USB compatible state
            param = rParamsArr[0].getParam("usbcompatstatus");
            if(param!=null && param.getValue()!=null && 
                    !param.getValue().equals("")){
                sbLogs.append(res.getString("usbcompatstatus"))
                        .append(':')
                        .append(res.getString("enablestatus_"+param.getValue()));
            }
        }
        
        return sbLogs.toString();
    }
}
