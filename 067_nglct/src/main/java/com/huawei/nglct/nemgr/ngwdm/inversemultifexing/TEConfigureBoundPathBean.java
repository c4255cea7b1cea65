/*
 * Builds the operation-log text for a bound-path configuration request. writeLog hands the common
 * log writer an anonymous subclass whose description hook calls back into getDescribtion. That
 * method reads the first business row of the input, resolves board and port names through the
 * configuration data manager, and joins localised labels from a per-language resource file into
 * one comma-separated line.
 */
package com.huawei.nglct.nemgr.ngwdm.inversemultifexing;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 功能描述: 逆复用配置绑定路径配置Bean
 * 
 */
public class TEConfigureBoundPathBean extends TENEExplorerBean
{
    private final static String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /**
     * The language suffix is read once when the class loads, because the field is static final, so
     * every description uses the label file of that language.
     */
    private final static String INVERSE_MULTIFEXING_RES = "ngwdm" + File.separator +
            "res" + File.separator + "inversemultifexing" + File.separator  
            + "inversemultifexingres_" + LANGUAGE + ".ini";
    @Override
    public void writeLog(final int neid, SubFunc subfunc,
            final Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // The anonymous subclass overrides only the description; the rest of the logging is done
        // by the inherited writeLog, which receives the same arguments.
        new TEWriteLogCommonImpl() {

            public String getOperationDescribtion() {
                return TEConfigureBoundPathBean.this.getDescribtion(inputData);
            }

        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getDescribtion(Datainterface inputData) {
        TEConfigurationDataMgr mgr 
            = TEConfigurationDataMgr.getInstance();
        TEResourceUtil res = TEGetFilePath.getResource(neid,INVERSE_MULTIFEXING_RES);
        // Only row 0 is read. The slotid, port, direction and boundpathnum values must parse as
        // integers, otherwise parseInt throws NumberFormatException.
        RowParams rowParamsBoundPath = 
                inputData.getBussinessParams().getRowParams(0);
        int slotId 
            = Integer.parseInt(rowParamsBoundPath.getParam("slotid").getValue());
        int portId 
            = Integer.parseInt(rowParamsBoundPath.getParam("port").getValue());
        int direction 
            = Integer.parseInt(rowParamsBoundPath.getParam("direction").getValue());
        int boundPathNum = Integer.parseInt(rowParamsBoundPath.getParam("boundpathnum").getValue());
        String boundPath = rowParamsBoundPath.getParam("pathstr").getValue();
        int boardType = mgr.getBoardType(neid, slotId);
        String boardName = mgr.getBoardTypeName(neid,boardType);
        String portName = mgr.getPortName(neid, slotId, boardType, portId);
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        // Falls back to the numeric NE id when the NE is not found in the list, so the text still
        // names the target.
        String operObj = null != neObj?neObj.getNEName():String.valueOf(neid);
        
        StringBuffer descBoundPath = new StringBuffer();
        // Example: NE name "NE1", slot 3, board "B" and port "P" give the port label followed by
        // "NE1-3-B-P,".
        descBoundPath.append(res.getString("port")).append(operObj).append("-")
            .append(slotId).append("-").append(boardName)
            .append("-").append(portName).append(",");
        
        String rec = res.getString("up");
        // Any direction other than DOWN_DIRECTION, including an unknown value, is logged with the
        // "up" label.
        if(TEInverseMultifexingConstants.DOWN_DIRECTION == direction){
            rec = res.getString("down");
        }
        descBoundPath.append(res.getString("direction")).append(rec).append(",");
        
        descBoundPath.append(res.getString("bound_path")).append(boundPath).append(",");
        
        // The path count comes last and has no trailing comma, which closes the line.
        descBoundPath.append(res.getString("bound_path_num")).append(boundPathNum);
        
        return descBoundPath.toString();
    }
    
}
