/*
 * Post-processes a channel occupancy query for a network element so that each end's combined
 * status is split into an occupancy value and a reservation value. modifyInputParams asks
 * TEAsonGetWorkModeBean whether the element is in flex mode, keeps the answer in isFlexMode and,
 * in flex mode, swaps the command mapping for the flex variant and adds start and end frequency
 * outputs. handleMessage runs the base query, turns path ids into display paths and rewrites
 * srcStatus and sinkStatus together with srcRevStatus and sinkRevStatus, passing combined codes to
 * handleStatus. modifyOutputParams then fills the columns the current mode does not use with "-".
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonGetWorkModeBean;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryOccStatusBean extends TENEExplorerBean {

    private static final Logger logger = LoggerFactory.getLogger(TEQueryOccStatusBean.class);
    
    /**
     * Status codes reported for each end of a channel; the switches in handleMessage match single
     * codes, and handleStatus matches the sums of certain pairs of them.
     */
    private static final int IDLE = 0; // 空闲
    
    private static final int ASON_OCC = 1; // ASON业务占用
    
    private static final int DEV_OCC = 0x20; // 设备管理占用
    
    private static final int dev_RES = 0x40; // 设备管理预占用
    
    private static final int NON_RES = 0xFF; // 初始状态
    
    private static final int INNERXC_RES = 0x400; // 内部交叉预占用
    
    private static final int SDH_MODE_OCC = 0x80000; // SDH模式占用
    
    private static final int PKT_MODE_OCC = 0x100000; // PKT模式占用
    
    /**
     * Sole error code placed in the list returned by getFilterErrorCodeList.
     */
    private static final int QUERY_RESULT_NULL = 40640;
    
    /**
     * Set by modifyInputParams and read by modifyOutputParams, so both see the same mode only when
     * the input step runs first for this query.
     */
    boolean isFlexMode = false;
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#modifyInputParams()
     */
    protected void modifyInputParams() {
        isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
        if (isFlexMode) {
            // 清除反算组织内容
            subfunc.clearQxMapping();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_LIM_GET_OCH_STATEINFO_FLEX");
            int cnt = subfunc.getQxMappingCount();
            // The serial number is one past the count left after the clear, which places the flex
            // command after any mapping that remains.
            qxMapping.setSerialno(cnt + 1);
            // 增加flex模式的qxmapping
            subfunc.addQxMapping(qxMapping);
            // 输出参数增加起始终止频率
            Param param = new Param();
            // startfreq and endfreq become extra output columns only in flex mode; in the other
            // mode modifyOutputParams adds them with the value "-".
            param.setType("long");
            param.setName("startfreq");
            subfunc.getOutput().addParam(param);
            
            param = new Param();
            param.setType("long");
            param.setName("endfreq");
            subfunc.getOutput().addParam(param);
        }
    }
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        
        // The base class fills outputData; a nonzero error code leaves the rows untouched.
        super.handleMessage(neid, operationList, subfunc);
        int errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errCode != 0) {
            return;
        }
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
            
            // 当pathId存在时，获取为OTN路径信息
            if (rowparam.getParam("pathId") != null && !rowparam.getParam("pathId").getValue().equals("")) {
                TEOTNModelShowPathMgr pathMgr = TEOTNModelShowPathMgr.getInstance();
                // Replaces the numeric path id with its display path string; a value that is not a
                // decimal integer makes Integer.valueOf throw.
                String channel = pathMgr.getOTNModelShowPath(Integer.valueOf(rowparam.getParam("pathId").getValue()));
                rowparam.getParam("pathId").setValue(channel);
            }
            
            // srcRevStatus/sinkRevStatus初始勾选空(0xFF)
            rowparam.getParam("srcRevStatus").setValue("255");
            rowparam.getParam("sinkRevStatus").setValue("255");
            
            // Both statuses must be decimal integers, or parseInt throws; the reservation values
            // were just reset, so a status that needs no split keeps 255 as its reservation.
            int srcStatus = Integer.parseInt(rowparam.getParam("srcStatus").getValue());
            int sinkStatus = Integer.parseInt(rowparam.getParam("sinkStatus").getValue());
            
            // Single reservation codes move into srcRevStatus and set srcStatus to 0, so 64
            // becomes status 0 with reservation 64; codes 1 and 32 stay as they are, and any other
            // value goes to handleStatus.
            switch (srcStatus) {
                case IDLE:
                    rowparam.getParam("srcStatus").setValue("0");
                    break;
                case ASON_OCC:
                case DEV_OCC:
                    break;
                case dev_RES:
                    rowparam.getParam("srcStatus").setValue("0");
                    rowparam.getParam("srcRevStatus").setValue(String.valueOf(dev_RES));
                    break;
                case INNERXC_RES:
                    rowparam.getParam("srcStatus").setValue("0");
                    rowparam.getParam("srcRevStatus").setValue(String.valueOf(INNERXC_RES));
                    break;
                case SDH_MODE_OCC:
                    rowparam.getParam("srcStatus").setValue("0");
                    rowparam.getParam("srcRevStatus").setValue(String.valueOf(SDH_MODE_OCC));
                    break;
                case PKT_MODE_OCC:
                    rowparam.getParam("srcStatus").setValue("0");
                    rowparam.getParam("srcRevStatus").setValue(String.valueOf(PKT_MODE_OCC));
                    break;
                default:
                    handleStatus(rowparam.getParam("srcStatus"), rowparam.getParam("srcRevStatus"));
                    break;
            }
            
            // Same mapping for the sink end, written to sinkStatus and sinkRevStatus.
            switch (sinkStatus) {
                case IDLE:
                    rowparam.getParam("sinkStatus").setValue("0");
                    break;
                case ASON_OCC:
                case DEV_OCC:
                    
                    break;
                case dev_RES:
                    rowparam.getParam("sinkStatus").setValue("0");
                    rowparam.getParam("sinkRevStatus").setValue(String.valueOf(dev_RES));
                    break;
                case INNERXC_RES:
                    rowparam.getParam("sinkStatus").setValue("0");
                    rowparam.getParam("sinkRevStatus").setValue(String.valueOf(INNERXC_RES));
                    break;
                case SDH_MODE_OCC:
                    rowparam.getParam("sinkStatus").setValue("0");
                    rowparam.getParam("sinkRevStatus").setValue(String.valueOf(SDH_MODE_OCC));
                    break;
                case PKT_MODE_OCC:
                    rowparam.getParam("sinkStatus").setValue("0");
                    rowparam.getParam("sinkRevStatus").setValue(String.valueOf(PKT_MODE_OCC));
                    break;
                default:
                    handleStatus(rowparam.getParam("sinkStatus"), rowparam.getParam("sinkRevStatus"));
                    break;
            }
        }
        
    }
    
    // 将组合状态拆分为占用状态和预占用状态
    private void handleStatus(com.huawei.nglct.common.datainterface.Param srcStatusParam,
            com.huawei.nglct.common.datainterface.Param srcRevStatusParam) {
        // The status string has not been changed yet when this runs. For example, 96 (32+64)
        // becomes status 32 with reservation 64, 65 becomes 1 and 64, and 1048577 becomes 1 and
        // 1048576. Any other value is left as it is, and its reservation stays 255.
        int srcStatus = Integer.parseInt(srcStatusParam.getValue());
        if (srcStatus == (DEV_OCC + dev_RES)) {
            srcStatusParam.setValue(String.valueOf(DEV_OCC));
            srcRevStatusParam.setValue(String.valueOf(dev_RES));
        }
        else if (srcStatus == (ASON_OCC + dev_RES)) {
            srcStatusParam.setValue(String.valueOf(ASON_OCC));
            srcRevStatusParam.setValue(String.valueOf(dev_RES));
        }
        else if (srcStatus == (ASON_OCC + PKT_MODE_OCC)) {
            srcStatusParam.setValue(String.valueOf(ASON_OCC));
            srcRevStatusParam.setValue(String.valueOf(PKT_MODE_OCC));
        }
    }
    
    /**
     * Fills the column that does not apply in the current mode with "-": flex rows get waveNO set,
     * or added when it is absent, and other rows get startfreq and endfreq added. When there is no
     * output data it logs an error and changes nothing.
     */
    protected void modifyOutputParams() {
        if (null != outputData && null != outputData.getBussinessParams()) {
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
                if (isFlexMode) {
                    if (null != rowparam.getParam("waveNO")) {
                        rowparam.getParam("waveNO").setValue("-");
                    }
                    else {
                        rowparam.addParam("waveNO", "-");
                    }
                }
                else {
                    rowparam.addParam("startfreq", "-");
                    rowparam.addParam("endfreq", "-");
                }
            }
        }
        else {
            logger.error("outputData or outputData.getBussinessParams() is null.");
            return;
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a new list on each call, holding only 40640 (0x9EC0).
        ArrayList errList = new ArrayList();
        errList.add(new Integer(QUERY_RESULT_NULL));
        return errList;
    }
}
