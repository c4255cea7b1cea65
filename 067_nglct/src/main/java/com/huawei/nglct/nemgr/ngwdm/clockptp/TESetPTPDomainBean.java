/*
 * Writes operation-log details for PTP parameter settings such as the domain ID. It extends
 * TENEExplorerBean directly rather than the clock write-log bean, so it loads its own resource
 * bundle in performBussinessProcess before handing the call to the parent class. getDetailStr then
 * takes all its labels from that bundle.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * ptp参数设置日志
 */
public class TESetPTPDomainBean extends TENEExplorerBean {
    /**
     * 多语言资源文件
     */
    public TEResourceUtil resourceUtil = null;

    /**
     * 记录操作日志
     *
     * @param neID 网元id
     * @param subFunc 制定的子功能块
     * @param inputData 入参对象
     * @param memeryData 内存对象
     * @param userName operate user
     * @param ipAddress operate user ip
     * @return out param
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String userName, String ipAddress) {
        // The bundle is assigned before delegating, so that getDetailStr, which reads resourceUtil
        // for every label, finds it loaded during or after this processing.
        resourceUtil = TEGetFilePath.getResource(neid, TEPTPClockConstant.LOG_RES);
        return super.performBussinessProcess(neID, subFunc, inputData, memeryData, userName, ipAddress);
    }

    /**
     * 获取日志子项
     *
     * @param rowparams rowparams
     * @return 日志子项
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        Param slotidParam = rowparams.getParam("slotid");
        // A row without slotid is logged only as the subfunction's description.
        if (null == slotidParam) {
            return subfunc.getSubFuncDes(neid);
        }
        // 单板型号
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        // 子架名称
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The port label and subrack name are written only for a non-empty subrack name. The
        // slot-board-portName part follows only when a port is given and ends with ';'.
        if (!subrackName.equals("")) {
            operDesc.append(resourceUtil.getString("port")).append(":").append(subrackName).append("-");
        }
        if (null != rowparams.getParam("port")) {
            // 端口
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            // 端口名
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName).append("-")
                    .append(portName).append(";");
        }
        Param param = rowparams.getParam("domainID");
        if (null != param) {
            // domainID is parsed as an int before being appended, so 05 is logged as 5, and a
            // non-numeric value throws.
            int domainid = Integer.parseInt(param.getValue());
            // domainid
            operDesc.append(resourceUtil.getString("domainID")).append(":").append(domainid).append(";");
        }
        // Drops the last character, which is the ';' closing the final item when port or domainID
        // is present. For example, "<label>:5;" becomes "<label>:5".
        return operDesc.toString().substring(0, operDesc.toString().length() - 1);
    }
}
