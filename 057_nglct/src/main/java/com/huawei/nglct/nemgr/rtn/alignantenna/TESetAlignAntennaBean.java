/*
 * Configures antenna alignment on a network element: it edits the command list built by the parent
 * bean, sends a held-back TDD ratio command on its own afterwards, and writes a localized
 * operation log. getOperation runs first. When the list holds a non-empty work-mode command
 * followed by a non-empty TDD ratio command, it removes the ratio command and sets flag.
 * handleMessage later reads flag and sends that ratio by itself. Log text comes from attrMap and a
 * per-instance resource file chosen by the system language.
 */
package com.huawei.nglct.nemgr.rtn.alignantenna;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TESetAlignAntennaBean extends TENEExplorerBean {
    private StringBuffer filePathBuffer = new StringBuffer("rtn").append(File.separator).append(File.separator)
        .append("res").append(File.separator).append("alignantenna").append(File.separator)
        .append("alignantenna_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

    /**
     * Loaded from the .ini whose name ends in the current system language, so every lookup below
     * returns text in that language.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePathBuffer);

    /**
     * Set when processAfterGetOpers removes the ratio command; handleMessage sends that command
     * separately only while this is true.
     */
    private boolean flag = false;

    /**
     * Maps each logged attribute to whether its value is translated. True means the value is
     * looked up under the key ATTR_value; false means the raw value itself is used as a lookup
     * key.
     */
    private static Map<String, Boolean> attrMap = new HashMap<String, Boolean>();
    static {
        attrMap.put("W32PORT_ATTR_TDDRATIO", true);
        attrMap.put("DYNAMIC_FREQ_ENABLE", true);
        attrMap.put("TRANSMIT_FREQ_DISPLAY", false);
        attrMap.put("DFH_WORKMODE", true);
        attrMap.put("W32PORT_ATTR_RADIOLINKID", false);
        attrMap.put("W32PORT_ATTR_OPPOSITENENAME", false);
        attrMap.put("W32BRD_ATTR_TRANSMITPOWER_DISPLAY", false);
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The parent builds the full command list, which is then edited in place, so the returned
        // list may lack the ratio command.
        ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
        processAfterGetOpers(operList);
        return operList;
    }

    /**
     * 
     * 如果DFH_WORKMODE有值，且W32PORT_ATTR_TDDRATIO有值，则移除时隙比例命令，稍后单独下发
     */
    private void processAfterGetOpers(List<Operation> opers) {
        Iterator<Operation> iter = opers.iterator();
        // The work-mode command must come before the ratio command in the list, because this is
        // only set once the iterator has passed it; a ratio command seen first is kept.
        boolean isContainMode = false;
        while (iter.hasNext()) {
            Operation oper = iter.next();
            if ("NSCMD_RTN_CFG_SET_DFH_WORKMODE_WBID".equals(oper.getName())) {
                String work = oper.getInput().getPart("DFH_WORKMODE").getValue();
                if (!TEStringUtils.isEmpty(work)) {
                    isContainMode = true;
                }
            }
            if ("NSCMD_RTN_CFG_SET_TDD_RATIO_WBID".equals(oper.getName())) {
                String tddRatio = oper.getInput().getPart("W32PORT_ATTR_TDDRATIO").getValue();
                if (!TEStringUtils.isEmpty(tddRatio) && isContainMode) {
                    flag = true;
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // the break means at most one ratio command is removed.
                    iter.remove();
                    break;
                } else {
                    continue;
                }
            }
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        // Only row 0 is read, so the input must hold at least one row; without a ratio param there
        // nothing more is sent.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        // 默认第一个才设置了时隙比例
        Param tddration = rowParamsArr[0].getParam("W32PORT_ATTR_TDDRATIO");
        if (tddration == null) {
            return;
        }
        // 需要调用函数再次对接口发消息
        if ((outputData.getBussinessParams() != null) & flag) {
            List<Operation> operList = new ArrayList<Operation>();
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_TDD_RATIO_WBID");
            oper.getInput().setPartValue("slotid", rowParamsArr[0].getParam("slotid").getValue());
            // Subslot is fixed at 255 instead of being read from the row; slot, port and ratio all
            // come from row 0.
            oper.getInput().setPartValue("subslotid", "255");
            oper.getInput().setPartValue("port", rowParamsArr[0].getParam("port").getValue());
            oper.getInput().setPartValue("W32PORT_ATTR_TDDRATIO", tddration.getValue());
            operList.add(oper);
            // Runs after the parent has handled the first batch, so the ratio reaches the device
            // after the work mode.
            TENECommMgr.getInstance().sendCommand(neid, operList, this.getTimeOut());
        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // The operation text must be set before writeAllLog so that the log entry carries it.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        StringBuilder des = new StringBuilder();
        RowParams rowParams = null;
        // Descriptions of all rows are joined with no separator between them.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            des.append(getOneRowOperaStr(rowParams));
        }
        return des.toString();
    }

    private String getOneRowOperaStr(RowParams rowParams) {
        StringBuilder des = new StringBuilder();
        String attrValue = "";
        // HashMap order is unspecified, so the attributes may appear in any order in the text.
        Iterator<String> iter = attrMap.keySet().iterator();
        String attr = "";
        boolean isConvert = false;
        Param attrParam = null;
        while (iter.hasNext()) {
            attr = iter.next();
            if (TEStringUtils.isEmpty(attr)) {
                continue;
            }
            isConvert = attrMap.get(attr);
            attrParam = rowParams.getParam(attr);
            if (null == attrParam) {
                continue;
            }
            StringBuilder key = new StringBuilder();
            attrValue = attrParam.getValue();
            if (!TEStringUtils.isEmpty(attrValue)) {
                key.append(attr).append("_").append(attrValue);
                // Example: DFH_WORKMODE with value 1 is converted, so the key DFH_WORKMODE_1 is
                // looked up, and that result is looked up again as a key on the next line;
                // W32PORT_ATTR_RADIOLINKID with value 5 uses 5 directly as the key.
                String  tmpAttrVal = isConvert ? resourceUtil.getString(key.toString()) : attrValue;
                des.append(resourceUtil.getString(attr)).append(resourceUtil.getString(tmpAttrVal)).append(";");
            }
        }

        // 没有可描述的属性时只返回操作名称
        if (des.length() == 0) {
            return resourceUtil.getString("SET_ALIGN_ANTENNA");
        } else {
            // The substring drops the semicolon after the last attribute.
            return resourceUtil.getString("SET_ALIGN_ANTENNA") + "," + des.substring(0, des.length() - 1);
        }
    }
}
