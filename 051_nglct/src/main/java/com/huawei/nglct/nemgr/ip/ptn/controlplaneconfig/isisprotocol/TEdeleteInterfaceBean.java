/*
 * Builds the operation-log text for removing a port from an IS-IS instance. It writes the instance
 * ID and then formats the port by range. Ports in the MLPPP and virtual Ethernet ranges are shown
 * by their offset. Any other port is resolved to slot, board, optional sub-board and port name
 * through this network element's configuration data.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <br>
 * 类功能描述: 删除ISIS接口<br>
 */
public class TEdeleteInterfaceBean extends TENEExplorerBean {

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
     * 无效值
     */
    private static final int INVALID_VALUE = 255;
    /**
     * MLPPP
     */
    private static final int MLPPP = 0x1000;
    /**
     * 串口号
     */
    private static final int SERIALPORT = 0x1800;
    /**
     * 虚拟逻辑接口
     */
    private static final int VIRTUALPORT = 0x2800;
    /**
     * <br>
     * 功能简述: 取日志描述
     * <br>
     * @param rowparamsisis 多业务参数
     * @return 日志描述
     */
    @Override
    public String getDetailStr(RowParams rowparamsisis) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer operDescIsis = new StringBuffer();
        operDescIsis.append(resourceUtil.getString("isisID")).append(":")
            .append(rowparamsisis.getParam("isisID").getValue()).append(" ");
        
        // The hex bounds equal 4096, 6144 and 10240. For example, port 0x1005 (4101) is logged as
        // 5(MP-5). Ports from 6144 to 10239 get no serial label here and go through the
        // physical-port lookup.
        int portid = Integer.parseInt(rowparamsisis.getParam("port").getValue());
        if (portid >= MLPPP && portid < SERIALPORT) {
            operDescIsis.append(portid - MLPPP).append("(MP-").append(portid - MLPPP).append(")");
        } else if (portid >= VIRTUALPORT) {
            operDescIsis.append(portid - VIRTUALPORT).append("(VEther-").append(portid - VIRTUALPORT).append(")");
        } else { //物理接口
            // Physical ports need slotid and subslotid in the row; the sub-slot key here is the
            // lowercase subslotid.
            int slotid = Integer.parseInt(rowparamsisis.getParam("slotid").getValue());
            //取单板类型
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            //通过单板信息取单板名称
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            int subslotid = Integer.parseInt(rowparamsisis.getParam("subslotid").getValue());
            // A value of 255 marks no sub-board. Otherwise the port name is resolved against the
            // sub-board type instead of the main board type.
            if (INVALID_VALUE != subslotid) { //子板
                //取子板类型
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                //通过子板信息取子板名称
                String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                String port = rowparamsisis.getParam("port").getValue(); //物理端口
                //通过端口信息取端口名称
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, subboardType, Integer.parseInt(port));
                operDescIsis.append(slotid).append("-").append(boardName).append("-")
                             .append(subslotid).append("-").append(subboardName).append("-")
                             .append(portName).append(" ");
            } else { //主板
                String port = rowparamsisis.getParam("port").getValue(); //物理端口
                //通过端口信息取端口名称
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
                operDescIsis.append(slotid).append("-").append(boardName).append("-")
                                 .append(portName).append(" ");
            }
        }
        
        return  operDescIsis.toString();
    }

}
