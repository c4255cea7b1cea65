/*
 * Builds the operation-log text for adding a port to an IS-IS instance. The text holds the port
 * name and instance ID. It adds the link level and the transmit timers only when the request
 * carries them.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <br>
 * 类功能描述: 创建ISIS接口Bean类<br>
 */
public class TEcreateInterfaceBean extends TENEExplorerBean {
    
    /**
     * 国际化
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 记录日志的国际化文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ip"
            + File.separator + "ptn" + File.separator + "res" + File.separator 
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    /**
     * 资源文件类的对象
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * 详细描述
     *
     * @param rowparams 类型:RowParams
     * @return 类型:返回值原生类型:String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        //用于保存日志字符串
        StringBuffer operDesc = new StringBuffer();
        
        // portName and isisID are required. The port name is logged exactly as the request gives
        // it, with no board lookup.
        operDesc.append(rowparams.getParam("portName").getValue()).append(" ");
        
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(rowparams.getParam("isisID").getValue()).append(" ");
        //有链路级别参数时记录链路级别
        Param param = rowparams.getParam("linkLevel");
        
        if (null != param) {
            // The link level is translated through the nodeLevel keys. For example, value 1 looks
            // up nodeLevel1.
            operDesc.append(resourceUtil.getString("linkLevel")).append(":").append(resourceUtil.getString("nodeLevel" + param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("retransmitTime");
        // When retransmitTime is present, minTransmitTime must be present too, because it is read
        // without a null check.
        if (null != param) { //有重传时间参数时记录重传时间和最小发送间隔
            operDesc.append(resourceUtil.getString("retransmitTime")).append(":").append(rowparams.getParam("retransmitTime").getValue()).append(" ")
                    .append(resourceUtil.getString("minTransmitTime")).append(":").append(rowparams.getParam("minTransmitTime").getValue());
        }
        
        return  operDesc.toString();
    }

}
