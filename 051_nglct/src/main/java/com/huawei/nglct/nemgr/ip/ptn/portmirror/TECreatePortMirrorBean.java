/*
 * Handles the port-mirror setting request. It reads the slot, mirror port and upstream/downstream
 * port numbers from the first input row into fields and then hands the request to the inherited
 * processing. getDetailStr builds a localized description from those fields, so it only shows real
 * values after performBussinessProcess has run on the same instance; otherwise the ports are still
 * -1.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * PTN端口镜像业务设置类
 */
public class TECreatePortMirrorBean extends TENEExplorerBean {
    
    /**
     * All four port fields start at -1. For upPort and downPort, -1 is shown as "/" and "-"
     * respectively.
     */
    protected int slotID = -1;
    
    protected int mirrorPort = -1;
    
    protected int upPort = -1;
    
    protected int downPort = -1;
    
    protected String operObj = "";
    
    /**
     * <端口镜像的设置>
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        int len = paramArr.length;
        // The loop starts at 1, so the first parameter of the row is never read. Names match
        // case-insensitively, and a repeated name overwrites the earlier value.
        for (int i = 1; i < len; i++) {
            String ptnname = paramArr[i].getName();
            String ptnvalue = paramArr[i].getValue();
            if (ptnname.equalsIgnoreCase("slotID")) {
                slotID = Integer.parseInt(ptnvalue);
            }
            if (ptnname.equalsIgnoreCase("mirrorport")) {
                mirrorPort = Integer.parseInt(ptnvalue);
            }
            if (ptnname.equalsIgnoreCase("upportid")) {
                upPort = Integer.parseInt(ptnvalue);
            }
            if (ptnname.equalsIgnoreCase("downportid")) {
                downPort = Integer.parseInt(ptnvalue);
            }
        }
        return super.performBussinessProcess(neid, subFunc,
                inputData, memeryData, user, ipAddress);
    }
    
    /**
     * <端口镜像的设置详细>
     * 
     * @param rowparams
     * @return
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operPtnDesc = new StringBuffer();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int boardType = mgr.getBoard(neid, slotID).getBoardType();
        String boardName = mgr.getBoardTypeName(neid, boardType);
        String mirrorPortName = "";
        // Numbers below 32768 are shown as PORTn; others are shown as VCTRUNK with 32768
        // subtracted, so 32770 becomes VCTRUNK2.
        if (32768 > mirrorPort) {
            mirrorPortName = "PORT" + mirrorPort;
        } else {
            mirrorPortName = "VCTRUNK"
                    + (mirrorPort - 32768);
        }
        
        String upPtnPortName = "";
        if (upPort == -1) {
            upPtnPortName = "/";
        } else if(32768 > upPort)
        {
            upPtnPortName = "PORT" + upPort;
        } else {
            upPtnPortName = "VCTRUNK" + (upPort - 32768);
        }
        
        String downPtnPortName = "";
        if (downPort == -1) {
            downPtnPortName = "-";
        } else if(32768 > downPort)
        {
            downPtnPortName = "PORT" + downPort;
        } else {
            downPtnPortName = "VCTRUNK" + (downPort - 32768);
        }
        // The labels come from a per-language ini file at ip/ptn/<resource profile
        // path>portmirror/portmirrorres_<language>.ini.
        StringBuffer filePath = new StringBuffer(35);
        filePath.append("ip").append(File.separator)
                .append("ptn")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portmirror")
                .append(File.separator)
                .append("portmirrorres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // Produces text shaped like operObj-slot-board:label:mirror,label:up,label:down, with
        // operObj as the leading part.
        operPtnDesc.append(operObj).append('-').append(slotID).append('-')
                .append(boardName).append(':').append(res.getString("mirroredport"))
                .append(':').append(mirrorPortName).append(',').append(res.getString("upmirrorport")).
                append(':').append(upPtnPortName).append(',').append(res.getString("downmirrorport")).
                append(':').append(downPtnPortName);
        return operPtnDesc.toString();
    }
}
