/*
 * Turns each input row into a pair of NSCMD_CFG_SET_PERTH operations that set the transmit and
 * receive bandwidth-utilisation thresholds of one object. writeLog builds one operation-log entry
 * per row from the same input and the result's error code. Both methods read the same row
 * parameters: objtype, thresholdTx, thresholdRx, and either slotid plus portid or protectId. Both
 * skip a port row that lacks a slot or port, and a group row that lacks protectId. Both write the
 * shared objType field row by row, so it ends up holding the last row's type.
 */
package com.huawei.nglct.nemgr.rtn.bandwidththreshold;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 功能描述 设置带宽利用率阈值Bean
 * IF端口 0x6e
 * 1+1保护组和M:N保护组 0x72
 * PLA保护端口  0xe3
*/

public class TESetBwutilExcs extends TENEExplorerBean {
    /**
     * Object type codes are the decimal strings of the hex values in the class comment: 114 is
     * 0x72 (1+1 and M:N groups), 110 is 0x6e (IF port) and 227 is 0xe3 (PLA port). They are
     * compared with the row's objtype text.
     */
    private static final String GROUP1J1_OBJ  ="114";
    private static final String IFPORT_OBJ  ="110";
    private static final String PLA_OBJ  ="227";
    /**
     * Sent as peid together with thresholdTx, while RX_BWUTIL_EXCS goes with thresholdRx.
     */
    private static final String TX_BWUTIL_EXCS = "15895";
    private static final String RX_BWUTIL_EXCS = "15896";
    /**
     * Not local to a call: both methods overwrite it for each row, so after a call it holds the
     * last row's objtype.
     */
    String objType = "";
    /**
     * 功能描述: 将输入数据转换成Operation List</br>
     * @param neid ne Id.
     * @param subFunc sub function.
     * @param inputData input data
     * @param memeryData memery data
     * @return Operation list
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Stores the arguments on the bean's inherited fields before any operation is built.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        ArrayList<Operation> qxList = new ArrayList<Operation>();
        Definitions definitions = null;
        try {
            // QX definitions are parsed for this NE. If parsing throws, the error is logged and an
            // empty list is returned, so no operation is built for any row.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return qxList;
        }
        // Each row describes one object, and rows are handled in order, each adding zero or two
        // operations.
        RowParams[] rowparaList = inputData.getBussinessParams().getRowParams();
        int size = rowparaList.length;
        int iloop = 0;

        for (iloop = 0; iloop < size; iloop++) {
            RowParams rowPara = rowparaList[iloop];
            objType = rowPara.getParam("objtype").getValue();
            String thresholdTx = rowPara.getParam("thresholdTx").getValue();
            String thresholdRx = rowPara.getParam("thresholdRx").getValue();
            // Identifier params are kept as Param objects so that a missing one can be told apart
            // from an empty value before use.
            Param slotId = rowPara.getParam("slotid");
            Param portId = rowPara.getParam("portid");
            Param protectId = rowPara.getParam("protectId");
            if(objType.equals(IFPORT_OBJ)){
                // A port row that lacks a slot or port is logged and skipped, and later rows are
                // still processed.
                if (null == slotId || null == portId || StringUtil.isEmpty(slotId.getValue()) || StringUtil.isEmpty(portId.getValue())) {
                    TELogFactory.getNormalLogger().error("TESetBwutilExcs:IF PORT getPara is null");
                    continue;
                }
                // Fetched only to check that the NE's definitions contain the command. If they do
                // not, the operations already built for earlier rows are returned and the
                // remaining rows are dropped.
                Operation oper = definitions.getOperation("NSCMD_CFG_SET_PERTH");
                if (null == oper) {
                    TELogFactory.getNormalLogger().error("getOperation fail! qx is: " + "NSCMD_CFG_SET_PERTH");
                    return qxList;
                }
                StringBuffer objBuff = new StringBuffer();
                // For slot 3 and port 1 this gives board=3,subcard=255,port=1, and subcard is
                // always 255 here.
                objBuff.append("board=").append(slotId.getValue()).append(",").append("subcard=255").append(",").append("port=").append(portId.getValue());
                String objpara = objBuff.toString();
                //组织TX带宽控制命令
                Operation oper_TX = definitions.getOperation("NSCMD_CFG_SET_PERTH");
                Input input = oper_TX.getInput();
                input.setPartValue("peid",TX_BWUTIL_EXCS);
                input.setPartValue("threshold",thresholdTx);
                input.setPartValue("objtype", objType);
                // paralen is objpara's character count, which is 26 in the example above.
                input.setPartValue("paralen", String.valueOf(objpara.length()));
                input.setPartValue("objpara", objpara);
                qxList.add(oper_TX);
                //组织RX带宽控制命令
                Operation oper_RX = definitions.getOperation("NSCMD_CFG_SET_PERTH");
                Input inputRx = oper_RX.getInput();
                inputRx.setPartValue("peid", RX_BWUTIL_EXCS);
                inputRx.setPartValue("threshold", thresholdRx);
                inputRx.setPartValue("objtype", objType);
                inputRx.setPartValue("paralen", String.valueOf(objpara.length()));
                inputRx.setPartValue("objpara", objpara);
                qxList.add(oper_RX);
            }else if(objType.equals(GROUP1J1_OBJ) || objType.equals(PLA_OBJ)){
                if (null == protectId || StringUtil.isEmpty(protectId.getValue())) {
                    TELogFactory.getNormalLogger().error("TESetBwutilExcs:protect Para is null");
                    continue;
                }
                Operation oper = definitions.getOperation("NSCMD_CFG_SET_PERTH");
                if (null == oper) {
                    TELogFactory.getNormalLogger().error("getOperation fail! qx is: " + "NSCMD_CFG_SET_PERTH");
                    return qxList;
                }
                StringBuffer objBuff = new StringBuffer();
                // For protectId 7, objpara is group=7 and paralen is 7.
                objBuff.append("group=").append(protectId.getValue());
                String objpara = objBuff.toString();
              //组织TX带宽控制命令
                Operation oper_TX = definitions.getOperation("NSCMD_CFG_SET_PERTH");
                Input input = oper_TX.getInput();
                input.setPartValue("peid", TX_BWUTIL_EXCS);
                input.setPartValue("threshold", thresholdTx);
                input.setPartValue("objtype", objType);
                input.setPartValue("paralen", String.valueOf(objpara.length()));
                input.setPartValue("objpara", objpara);
                qxList.add(oper_TX);
                //组织RX带宽控制命令
                Operation oper_RX = definitions.getOperation("NSCMD_CFG_SET_PERTH");
                Input inputRx = oper_RX.getInput();
                inputRx.setPartValue("peid", RX_BWUTIL_EXCS);
                inputRx.setPartValue("threshold", thresholdRx);
                inputRx.setPartValue("objtype", objType);
                inputRx.setPartValue("paralen", String.valueOf(objpara.length()));
                inputRx.setPartValue("objpara", objpara);
                qxList.add(oper_RX);
            }
        }
        // Rows whose objtype matches none of the three codes add nothing.
        return qxList;
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // Labels come from a language-specific ini file,
        // rtn/res/bandwidththreshold/bandwidththresholdres_<language>.ini, built with the
        // platform's file separator.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String BASE_PATH = "rtn" + File.separator + "res";
        String STRING_SOURCE = BASE_PATH + File.separator + "bandwidththreshold" + File.separator + "bandwidththresholdres_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        try {
            int userID = 0;
            // In single-user system status userID stays 0. Otherwise user is parsed as a number,
            // and a non-numeric user is logged under the super user's ID.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // Pattern .00 always prints two decimals and drops a zero integer part: 50 becomes .50
            // after division by 100, and 8000 becomes 80.00.
            DecimalFormat decimalFormat=new DecimalFormat(".00");
            RowParams[] rowparaList = inputData.getBussinessParams().getRowParams();
            String operrateName = subfunc.getSubFuncDes(neid);
            // A missing error message, or a null or empty code, counts as 0. A non-numeric code
            // throws and ends logging through the outer catch.
            int errorCode = ((null == outputData.getErrorMessage()) || (null == outputData.getErrorMessage().getErrorcode()) || "".equals(outputData.getErrorMessage().getErrorcode())) ? 0 : Integer
                    .parseInt(outputData.getErrorMessage().getErrorcode());
            int size = rowparaList.length;
            int iloop = 0;
            for (iloop = 0; iloop < size; iloop++) {
                RowParams rowPara = rowparaList[iloop];
                objType = rowPara.getParam("objtype").getValue();
                String thresholdTx = rowPara.getParam("thresholdTx").getValue();
                String thresholdRx = rowPara.getParam("thresholdRx").getValue();
                Param slotId = rowPara.getParam("slotid");
                Param portId = rowPara.getParam("portid");
                Param protectId = rowPara.getParam("protectId");
                // A fresh log entry is built for each row, and all entries share the same command,
                // user and error data.
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(operrateName);
                // Codes 1 and 2 fall through both branches, so result and error fields are not set
                // here. Any other non-zero code is logged as result 2 with its error text.
                if((0 != errorCode)&&(2 != errorCode)&&(1 != errorCode)){
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }else if (0 == errorCode) {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                // Thresholds are shown divided by 100, so thresholdTx 7550 is logged as 75.50. A
                // non-numeric value throws and stops logging for all remaining rows.
                float tx = Float.parseFloat(thresholdTx);
                thresholdTx = decimalFormat.format(tx/100);
                float rx = Float.parseFloat(thresholdRx);
                thresholdRx = decimalFormat.format(rx/100);
                String mergeValue = resourceUtil.getString("thresholdTx") + ":" + thresholdTx + "," + resourceUtil.getString("thresholdRx") + ":" + thresholdRx  ;
                loginfo.setOperateDesc(mergeValue);
                // The port name is looked up with subcard 255, matching the objpara that
                // getOperation sends for the port.
                if(objType.equals(IFPORT_OBJ)){
                    // Rows missing identifiers are skipped without a log entry, just as
                    // getOperation skipped them.
                    if (null == slotId || null == portId || StringUtil.isEmpty(slotId.getValue()) || StringUtil.isEmpty(portId.getValue())) {
                        continue;
                    }
                    String portName = TEConfigurationDataMgr.getInstance().getPTNPortName(neid, Integer.valueOf(slotId.getValue()), 255, Integer.valueOf(portId.getValue()));
                    loginfo.setOperateObject(portName);
                }
                else if(objType.equals(GROUP1J1_OBJ) || objType.equals(PLA_OBJ)){
                    if (null == protectId || StringUtil.isEmpty(protectId.getValue())) {
                        continue;
                    }
                    // A protection group is named by the protectedId label followed by its ID.
                    String operateObject = resourceUtil.getString("protectedId")+":" + protectId.getValue();
                    loginfo.setOperateObject(operateObject);

                }
                // Rows with an unrecognised objtype still reach here and are logged without an
                // operate object.
                TELogMgr.writeLog(loginfo);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
