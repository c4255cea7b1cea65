/*
 * Runs a history-query control request through the inherited send and receive flow and reshapes
 * the converted reply. performBussinessProcess records the element ID and delegates to the parent.
 * handleMessage converts the returned operations into outputData, changes each row's date from UTC
 * to local time and appends the element name to every non-empty row. getSinleDetailInfo supplies
 * the text for the operation log.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TERMONPfmObjSelect;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 性能历史查询控制Bean
 */
public class TEQueryHistoryControlBean extends TECommonWriteLogBean {
    
    private int boardType;
    
    private int slotID;
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFuc, final Datainterface inputData,
            final Datainterface MemoryData, String user, String ipAddress) {
        // The element ID is stored in the inherited field before delegating, because
        // getSinleDetailInfo reads it.
        this.neid = neid;
        return super.performBussinessProcess(neid, subFuc, inputData, MemoryData, user, ipAddress);
    }
    
    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc) {
        // If the conversion returns null or yields no rows, outputData stays as converted and
        // nothing is added.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (null == outputData) {
            return;
        }
        if (null != outputData.getBussinessParams()) {
            if (outputData.getBussinessParams().getRowParamsCount() == 0) {
                return;
            }
            RowParams rowparams = null;
            Param param = null;
            String neName = null;
            // Walks the rows from last to first; rows without params are left untouched.
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                rowparams = outputData.getBussinessParams().getRowParams(i);
                if (0 == rowparams.getParam().length) {
                    continue;
                }
                // 将UTC时间转换为本地时间
                if (null != rowparams.getParam("date") && null != rowparams.getParam("date").getValue()
                        && !"-1".equals(rowparams.getParam("date").getValue())) {
                    rowparams.getParam("date").setValue(
                            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).UTCToTime(
                                    rowparams.getParam("date").getValue()));
                }
                neName = TENEListMgr.getInstance().getNE(neid).getNEName();
                param = new Param("neName", neName);
                rowparams.addParam(param);
            }
        }
    }
    
    protected boolean isSingletonLog() {
        return true;
    }
    
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        // With slotID 0 the log text is only the sub-function description.
        if (slotID == 0) {
            return this.subfunc.getSubFuncDes(neid);
        }
        List<TERMONPfmObjSelect> list = TERmonConstant.getInstance().getObjSelectData(neid, boardType);
        StringBuffer logBuffer = new StringBuffer();
        
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, this.boardType);
        String portName = null;
        // Each object-select entry of this board type adds slot-boardName-portName-pathId and a
        // comma; the trailing comma is then trimmed, and no matching entry gives an empty string.
        for (int i = 0, size = list.size(); i < size; i++) {
            TERMONPfmObjSelect temptERMONPfmObjSelect = list.get(i);
            if (temptERMONPfmObjSelect.getBrdType() == boardType) {
                int portID = temptERMONPfmObjSelect.getPortIdTE();
                portName = tEConfigurationDataMgr.getPortName(neid, this.slotID, this.boardType, portID);
                logBuffer.append(this.slotID).append("-").append(boardTypeName).append("-").append(portName)
                        .append("-").append(temptERMONPfmObjSelect.getPathId()).append(",");
            }
        }
        String result = "";
        if (logBuffer.length() > 0) {
            result = logBuffer.substring(0, logBuffer.length() - 1);
        }
        else {
            result = logBuffer.toString();
        }
        return result;
    }
    
    
}
