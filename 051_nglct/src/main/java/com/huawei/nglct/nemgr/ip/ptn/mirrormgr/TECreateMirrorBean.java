/*
 * Creates a port mirror on an NE and logs the operation. performBussinessProcess reads slot, port
 * and source-type values from the first input row into fields, converts any classifier rule in
 * place, then hands off to the inherited processing. getOperation wraps the converted operations
 * in a transaction begin/end pair, and sendMessage keeps a copy of the list it sent. When the
 * source type is 1 and the create succeeded, setVlanList reads the new mirror's service index from
 * that copy and applies the tag list through TEModifyMirrorBean. writeLog and getOperDesc turn the
 * result and the stored field values into log entries.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreateMirrorBean extends TENEExplorerBean {


    /**
     * Set from the slotID parameter and -1 until one is found; getOperDesc uses it both to look up
     * the board and in the description text.
     */
    protected int slotID = -1;

    /**
     * Observation port, from obsPointPortID; getOperDesc names it PORTn below 32768 and VCTRUNKn
     * from 32768 up.
     */
    protected int mirrorPort = -1;

    /**
     * Source port, from srcparam3; -1 means none was given, which getOperDesc shows as "/" when
     * srcPointType is 0.
     */
    protected int upPort = -1;

    /**
     * NE name for log entries, set by writeLog before it calls getOperDesc, which reads it.
     */
    protected String operObj = "";
    /**
     * Shallow copy of the operation list last passed to sendMessage, read by setVlanList; null
     * until a send has happened.
     */
    private ArrayList storyOperation = null;
    /**
     * Controls how getOperDesc shows upPort; the value 1 also triggers the tag-list step after a
     * successful create.
     */
    private int srcPointType = -1;

    private String RES_FILEPATH = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
            + "portmirror_ptn" + File.separator + "portmirrorres" + "_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * Loaded once when the bean is built, from the language-specific file named above; supplies
     * the labels used in getOperDesc.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, this.RES_FILEPATH);

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        int len = paramArr.length;
        // Starts at index 1, so the row's first parameter is never examined; names match
        // case-insensitively, and a non-numeric value for any of the four numeric names throws
        // NumberFormatException.
        for (int i = 1; i < len; i++) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID")) {
                this.slotID = Integer.parseInt(value);
            }
            if (name.equalsIgnoreCase("obsPointPortID")) {
                this.mirrorPort = Integer.parseInt(value);
            }
            if (name.equalsIgnoreCase("srcparam3")) {
                this.upPort = Integer.parseInt(value);
            }
            if (name.equalsIgnoreCase("srcPointType")) {
                this.srcPointType = Integer.parseInt(value);
            }
            if (name.equalsIgnoreCase("classifierRule")) {
                // Replaces the rule in the row itself, so the inherited processing below works
                // with the NE form of the rule rather than the text that was entered.
                rowParams[0].getParam("classifierRule").setValue(
                        TEClassifierMgr.getInstance().convertRule2ne(value));
            }
        }

        // The fields set above stay on the bean, so writeLog and getOperDesc can read them after
        // this call.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // The tag list is applied as a second step only for source type 1, and only when the
        // create itself reported code "0".
        if ((srcPointType == 1) && ("0".equals(outputData.getErrorMessage().getErrorcode()))) {
            Datainterface vlanData = setVlanList(neid, subFunc, inputData, memeryData, user, ipAddress);
            // If the tag-list step fails, its first row and that row's errors are added to the
            // output, and the overall error message is replaced with the one for code 1.
            if (!"0".equals(vlanData.getErrorMessage().getErrorcode())) {
                outputData.getBussinessParams().addRowParams(vlanData.getBussinessParams().getRowParams(0));
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }

        return outputData;
    }

    private Datainterface setVlanList(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // Index 1 assumes the list came from getOperation, where index 0 is the transaction-begin
        // operation, so this is the first converted create operation; its first output supplies
        // mirrorServiceIndex.
        Operation opr = (com.huawei.uflight.qxprotocol.definitions.Operation) storyOperation.get(1);
        String mirrorServiceIndex = opr.getOutput(0).getPartValue("mirrorServiceIndex");
        // The tag list is taken from the first input row of the original request.
        String taglist = inputData.getBussinessParams().getRowParams(0).getParam("taglist").getValue();

        SubFunc tmpSubFunc = null;
        try {
            // If the lookup throws, the exception is logged and the modify call below runs with a
            // null SubFunc.
            tmpSubFunc = TECreateObjectFactory.getSubFunc(neid, 2180141);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("set vlanlist subFunc exception", e);
        }
        // Builds a one-row request holding just the NE id, the service index and the tag list, for
        // TEModifyMirrorBean.
        Datainterface tmpInputData = new Datainterface();
        tmpInputData.setBussinessParams(new BussinessParams());
        RowParams row = new RowParams();
        row.addParam("neid", neid + "");
        row.addParam("mirrorServiceIndex", mirrorServiceIndex);
        row.addParam("taglist", taglist);
        tmpInputData.getBussinessParams().addRowParams(row);

        TEModifyMirrorBean setVlanBean = new TEModifyMirrorBean();
        return setVlanBean.performBussinessProcess(neid, tmpSubFunc, tmpInputData, memeryData, user,
                ipAddress);

    }

    public int sendMessage(int neid, ArrayList operationList) {
        int retCode = 0;
        // A null result leaves retCode at 0.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, getTimeOut(), subfunc);
        if (null != result) {
            retCode = result.retCode;
        }
        // ArrayList.clone copies only the list, so the stored copy shares the sent Operation
        // objects, including the outputs that setVlanList reads later.
        storyOperation = (ArrayList) operationList.clone();
        return retCode;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        try {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // A non-numeric code has already thrown NumberFormatException, which is caught below;
            // this one specific code ends the method without any log entry.
            if (errorCode == 1090646019) {
                return;
            }
            ArrayList loginfoList = new ArrayList();

            TELogInfo log = null;
            int userID = 0;
            // The user string is parsed as a numeric id only outside single-user status; in
            // single-user status, or when the string is not a number, the id is 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (NumberFormatException e) {
                    userID = 0;
                }
            }
            // Falls back to the NE id as text when the NE is not in the list; operObj must be set
            // before the loop below, since getOperDesc reads it.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            // Code 0 gives one success entry, codes 1 and 2 give one failure entry per row error
            // across all output rows, and any other code gives a single failure entry carrying
            // that code.
            if (errorCode == 0) {
                log = new TELogInfo();
                log.setResult(0);
                log.setErrCode(0);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(log);
            } else if ((errorCode == 1) || (errorCode == 2)) {
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    int size = rowErrors.length;
                    for (int j = 0; j < size; j++) {
                        log = new TELogInfo();
                        log.setResult(2);
                        // A non-numeric row error code throws NumberFormatException before the
                        // writing loop runs, so no entry is written.
                        log.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        log.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(log);
                    }
                }
            } else {
                log = new TELogInfo();
                log.setResult(2);
                log.setErrCode(errorCode);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(log);
            }

            int size = loginfoList.size();
            // Every entry gets the same command, user, NE and description fields, and getOperDesc
            // runs once for each entry.
            for (int i = 0; i < size; i++) {
                log = (TELogInfo) loginfoList.get(i);
                log.setCmdID(subfunc.getCode());
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(subfunc.getSubFuncDes(neid));
                log.setOperateObject(operObj);
                log.setOperateDesc(getOperDesc());
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }

        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    protected String getOperDesc() {
        StringBuffer operDesc = new StringBuffer();
        // Looks up the board in the slotID slot so its type name can go into the description.
        int boardType = TEConfigurationDataMgr.getInstance().getBoard(neid, slotID).getBoardType();
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        String mirrorPortName = "";
        // port numbers from 32768 upward are VCTRUNK ports
        if (32768 > mirrorPort) {
            mirrorPortName = "PORT" + mirrorPort;
        } else {
            // For example, 32770 gives VCTRUNK2, while 5 gives PORT5 above.
            mirrorPortName = "VCTRUNK" + (mirrorPort - 32768);
        }
        String upPortName = "";
        // For source type 0, upPort is a port number named the same way as the mirror port, with
        // -1 shown as "/"; for any other type the raw number is shown.
        if (srcPointType == 0) {
            if (upPort == -1) {
                upPortName = "/";
            } else {
                if (32768 > upPort) {
                    upPortName = "PORT" + upPort;
                } else {
                    upPortName = "VCTRUNK" + (upPort - 32768);
                }
            }
        } else {
            upPortName = String.valueOf(upPort);
        }
        // Produces text such as "<NE>-3-<board>: <mirrorport label>:PORT1, <obsmirrorport
        // label>:VCTRUNK2"; upPort goes under the mirrorport label and mirrorPort under
        // obsmirrorport.
        operDesc.append(operObj).append('-').append(slotID).append('-').append(boardName).append(": ")
                .append(res.getString("mirrorport")).append(':').append(upPortName).append(", ")
                .append(res.getString("obsmirrorport")).append(':').append(mirrorPortName);
        // Reads the inherited inputData field, not a parameter; the rule text is appended only
        // when the first input row has a classifierRuleStr parameter.
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        Param ruleParam = inputRow.getParam("classifierRuleStr");
        if (null != ruleParam) {
            operDesc.append(", ").append(res.getString("classifierRule")).append(':').append(ruleParam.getValue());
        }
        return operDesc.toString();
    }

    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operList = new ArrayList();

        try {
            ArrayList templist = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            // A null or empty conversion yields an empty list with no transaction markers.
            if ((null != templist) && !templist.isEmpty()) {
                // Transaction support on the SubFunc is turned off, while the list itself carries
                // explicit begin and end operations.
                subFunc.setTransSupport(false);
                Operation oper = (Operation) TECreateObjectFactory.getOperation(
                        neid,
                        "NSCMD_CFG_TransBegin");
                // Clones of the factory operations are added, giving the order begin, the
                // converted operations, then end; setVlanList relies on the first converted
                // operation sitting at index 1.
                operList.add(oper.clone());
                operList.addAll(templist);
                oper = (Operation) TECreateObjectFactory.getOperation(
                        neid,
                        "NSCMD_CFG_Transend");
                operList.add(oper.clone());
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Any exception makes the method return null rather than a partial list.
            operList = null;
        }
        return operList;
    }

}
