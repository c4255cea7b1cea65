/*
 * Creates an Ethernet service OAM maintenance point on an NE in two stages, then writes an
 * operation log entry. performBussinessProcess turns the first input row into two batches of
 * protocol operations and sends the add batch first. It sends the settings batch only if the add
 * succeeded, then passes the operations to handleMessage and reports any error code in outputData.
 * writeLog builds a readable description from the same input row, using a per-language resource
 * file and board and port names from the configuration data manager. getPortName depends on the
 * mgr field, which writeLog fills in first.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TENewEthServiceOAMBean extends TENEExplorerBean
{
    /**
     * Port numbers at or above this value are treated as VC trunk ports: they flip the direction
     * wording in writeLog, and getPortName subtracts the value to get the trunk index.
     */
    private static final int VCTRUNK_BASE_NUM = 32768;

    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * Resolved once at class load from the system language; for a language value of en the path is
     * ip/sdh/res/serviceoam/serviceoamres_en.ini, using the platform separator.
     */
    private static final String SERVICE_OAM_RES = "ip" + File.separator + "sdh"
            + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";

    /**
     * Reloaded for the target NE on every writeLog call and used only there to look up label text.
     */
    private TEResourceUtil res = null;

    /**
     * Set in writeLog before getPortName is called; getPortName dereferences it without a check,
     * so it must not run before writeLog has assigned it.
     */
    private TEConfigurationDataMgr mgr = null;

    /**
     * Both batches are replaced on every call, so they only hold the operations of the latest
     * request.
     */
    private ArrayList firstOperationList = new ArrayList();

    private ArrayList secondOperationList = new ArrayList();

    /**
     * Returns outputData, which carries the error message of a failed send, or null when any
     * exception is thrown; in that case no log is written, because the catch skips writeLog.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // The NE id is also kept in the inherited field, which getPortName reads when writeLog
            // runs later in this call.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // Only row 0 of the input is read; a missing or non-numeric mdid throws and sends
            // control to the catch, which returns null.
            int mdid = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("mdid").getValue());

            ArrayList firstOpeName = new ArrayList();

            ArrayList secondOperName = new ArrayList();

            // These four setting commands are used in both cases; the mdid branch below picks the
            // add command and, for a nonzero mdid, adds two more settings, giving six second-stage
            // operations instead of four.
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_CCSTATUS");
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_LBTIMER");
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_LTTIMER");
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_CCTIMER");
            if (mdid == 0) // mdid为0的情况
            {
                firstOpeName
                        .add("NSCMD_ETHN_ETHOAM_ADD_MP");
            }
            else
            // mdid不为0的情况
            {
                firstOpeName
                        .add("NSCMD_ETHN_ETHOAM_ADD_STDMP");
                secondOperName
                        .add("NSCMD_ETHN_ETHOAM_SET_AISSTATE");
                secondOperName
                        .add("NSCMD_ETHN_ETHOAM_STDMP_SET_CCMAC");
            }

            firstOperationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, firstOpeName); //将参数转换为操作

            secondOperationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, secondOperName); //将参数转换为操作

            Operation operation = null;

            // A return value of 0 means the send went through; any other value is treated as an
            // error code and turned into a message by TEErrorResourceUtil.
            int result = sendMessage(neid, firstOperationList);
            if (result == 0) // 操作成功
            {
                operation = (Operation) firstOperationList.get(0);
                // The second batch is gated on the fault code of the first operation's output
                // being the string "0", not only on the send result, so a rejected add never
                // triggers the settings commands.
                if (operation.getOutput(0).getFault(0).getCode()
                        .equals("0")
                        && null != secondOperationList
                        && secondOperationList.size() > 0)
                {
                    result = sendMessage(neid, secondOperationList);

                    if (result == 0)
                    {
                        // Only a successful second send is appended, so handleMessage sees the
                        // settings operations alongside the add operation only when both stages
                        // returned 0.
                        firstOperationList.addAll(secondOperationList);
                    }
                }

                // handleMessage runs whenever the first send returns 0, even if the second batch
                // was skipped or failed; a failed second send is reported by its code.
                handleMessage(neid, firstOperationList, subFunc);
                if (result != 0)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                }
            }
            else
            // 操作失败
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));

            }

            // Logging runs after outputData is final, because writeLog reads its error code to
            // decide the logged result.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }

    /**
     * <p>
     * 复写父类方法，用于产生操作日志.
     * </p>
     * 
     * @param neid 网元ID
     * @param subfunc 子功能码
     * @param inputData 操作下发消息
     * @param user 用户ID
     * @param ipAddress 用户所在的IP地址
     * @param outputData 操作返回消息
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            // Any failure while building the entry, such as a missing parameter or a bad number,
            // lands in the catch below, so nothing is logged for that request.
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
            // create a loginfo.
            TELogInfo loginfo = new TELogInfo();

            // In single-user system status the user id stays 0; otherwise a non-numeric user
            // string also falls back to 0 instead of aborting the log.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // If the NE is not in the NE list, the numeric id is logged in place of the NE name.
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            // set cmdKey of the log.
            loginfo.setCmdID(subfunc.getCode());
            // set userip of the log.
            loginfo.setLocation(ipAddress);
            // set userID of the log.
            loginfo.setUserID(userID);
            // set username of the log.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // set operatename of the log.
            String operateName = subfunc.getSubFuncDes(neid);
            loginfo.setOperateName(operateName);
            // set operateobject of the log.
            loginfo.setOperateObject(operObj);

            // set operatedesc of the log.
            StringBuffer desc = new StringBuffer();
            RowParams rowParams = inputData.getBussinessParams()
                    .getRowParams(0);
            mgr = TEConfigurationDataMgr.getInstance();
            // The board type is looked up from the slot and then reused both for the board name
            // and for resolving the port name.
            int slot = Integer.parseInt(rowParams.getParam(
                    "slotid").getValue());
            int boardType = mgr.getBoardType(neid, slot);
            String boardName = mgr.getBoardTypeName(neid, boardType);
            desc.append(res.getString("node")).append(":").append(slot)
                    .append("-").append(boardName).append("-");
            int port = Integer.parseInt(rowParams.getParam(
                    "port").getValue());
            desc.append(getPortName(slot, boardType, port)).append(",");
            desc.append(res.getString("vlanid")).append(":").append(
                    rowParams.getParam("vlanid").getValue())
                    .append(",");
            // The MP id is shown as two 2-character groups and a remainder, so "0A1B2C3D" becomes
            // "0A-1B-2C3D"; an id shorter than 4 characters throws and the entry is dropped.
            String mpid = rowParams.getParam("mpid").getValue();
            StringBuffer sb = new StringBuffer(15);
            sb.append(mpid.substring(0, 2)).append("-");
            sb.append(mpid.substring(2, 4)).append("-").append(
                    mpid.substring(4));
            desc.append(res.getString("mpid")).append(":").append(sb.toString())
                    .append(",");
            desc.append(res.getString("type")).append(":");
            int type = Integer.parseInt(rowParams.getParam(
                    "type").getValue());
            // Type 1 appends the mep label and type 2 the mip label; any other value leaves the
            // field empty after the colon.
            if (1 == type)
            {
                desc.append(res.getString("mep")).append(",");
            }
            else if (2 == type)
            {
                desc.append(res.getString("mip")).append(",");
            }
            desc.append(res.getString("direction")).append(":");
            int direction = Integer.parseInt(rowParams.getParam(
                    "direction").getValue());
            if (0 == direction)
            {
                desc.append(res.getString("doubledirection")).append(",");
            }
            else if (1 == direction)
            {
                // The direction label depends on the port range: for direction 1, port 5 gives
                // wdmdirection but port 32770 gives ipdirection, and direction 2 uses the reverse
                // mapping.
                if (port < VCTRUNK_BASE_NUM)
                {
                    desc.append(res.getString("wdmdirection")).append(",");
                }
                else
                {
                    desc.append(res.getString("ipdirection")).append(",");
                }
            }
            else if (2 == direction)
            {
                if (port < VCTRUNK_BASE_NUM)
                {
                    desc.append(res.getString("ipdirection")).append(",");
                }
                else
                {
                    desc.append(res.getString("wdmdirection")).append(",");
                }
            }
            desc.append(res.getString("level")).append(":");
            int level = Integer.parseInt(rowParams.getParam(
                    "level").getValue());
            String levelStr = "";
            // Levels 0 to 7 map to the resource keys level0 to level7; any other value leaves the
            // level text empty.
            switch (level)
            {
                case TEOAMConstants.MP_LEVEL_0:
                    levelStr = res.getString("level0");
                    break;
                case TEOAMConstants.MP_LEVEL_1:
                    levelStr = res.getString("level1");
                    break;
                case TEOAMConstants.MP_LEVEL_2:
                    levelStr = res.getString("level2");
                    break;
                case TEOAMConstants.MP_LEVEL_3:
                    levelStr = res.getString("level3");
                    break;
                case TEOAMConstants.MP_LEVEL_4:
                    levelStr = res.getString("level4");
                    break;
                case TEOAMConstants.MP_LEVEL_5:
                    levelStr = res.getString("level5");
                    break;
                case TEOAMConstants.MP_LEVEL_6:
                    levelStr = res.getString("level6");
                    break;
                case TEOAMConstants.MP_LEVEL_7:
                    levelStr = res.getString("level7");
                    break;
                default:
                    break;
            }
            desc.append(levelStr);
            desc.append(",").append("MD").append(":");
            desc.append(rowParams.getParam("mdName").getValue());
            desc.append(",").append("MA").append(":");
            desc.append(rowParams.getParam("maName").getValue());
            // The CC status and the three timer values are only described for type 1; for example,
            // a ccperiod of 1000 is written as "1000ms".
            if (1 == type)
            {
                desc.append(",").append(res.getString("ccstatus")).append(":");
                int status = Integer.parseInt(rowParams.getParam(
                        "ccstatus").getValue());
                // Only the value equal to CC_ACTIVE is shown as active; every other value, not
                // just CC_INACTIVE, is shown as inactive.
                if (TEOAMConstants.CC_ACTIVE == status)
                {
                    desc.append(res.getString("active"));
                }
                else
                {
                    desc.append(res.getString("inactive"));
                }
                desc.append(",").append(res.getString("lbtesttime")).append(":")
                        .append(
                                rowParams.getParam("lbtesttime")
                                        .getValue()).append("ms");
                desc.append(",").append(res.getString("lttesttime")).append(":")
                        .append(
                                rowParams.getParam("lttesttime")
                                        .getValue()).append("ms");
                desc.append(",").append(res.getString("ccperiod")).append(":")
                        .append(
                                rowParams.getParam("ccperiod")
                                        .getValue()).append("ms");
            }

            loginfo.setOperateDesc(desc.toString());

            // Code 0 is logged as result 0, and any nonzero code as result 2.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            if (0 == errorCode)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
            }
            else
            {
                loginfo.setResult(2);
                // Codes 1 and 2 take their details from the row errors of output row 0; each pass
                // overwrites the code and text, so the entry keeps the last row error.
                if (1 == errorCode || 2 == errorCode)
                {
                    // 取各行返回的错误信息
                    rowParams = outputData.getBussinessParams().getRowParams(0);
                    int errorCount = rowParams.getRowErrorsCount();
                    for (int j = 0; j < errorCount; j++)
                    {
                        RowErrors rowErrors = rowParams.getRowErrors(j);
                        loginfo.setErrCode(Integer.parseInt(rowErrors
                                .getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors.getErrorMessage()
                                .getErrorinfo());
                    }
                }
                else
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));
                }
            }
            // 写日志
            TELogMgr.writeLog(loginfo);

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Picks a naming scheme from the port type reported by mgr for the NE stored in the field
     * neid.
     */
    private String getPortName(int slotId, int boardType, int portId)
    {
        String portName = "";
        int portType = mgr.getPortType(neid, boardType, portId);
        if (portType == 1025)
        {
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        else if (portType == 61005)
        {
            // VC trunk ports are renumbered from the base, so port 32770 is named as trunk 2.
            portName = TEConfigurationDataMgr.getVCTrunkName(portId
                    - VCTRUNK_BASE_NUM);
        }
        else
        {
            // All other port types are named by the configuration data manager from the NE, slot,
            // board type and port.
            portName = mgr.getPortName(neid, slotId, boardType, portId);
        }
        return portName;
    }
}
