/*
 * Queries the user lock state on one network element by sending a single command built from the
 * sub-function's first Qx mapping. When the send succeeds, handleReturnData turns each output of
 * that operation into one table row. A failed output becomes an error row keyed by neid. A
 * successful output becomes a row with the NE name, board id, lock state, remaining wait time,
 * user name and a localized permanent-lock flag. The allSuccess and allFail fields are cleared as
 * outputs are read, and they choose the summary code 0, 1 or 2 set as the overall message.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能定义：对外部提供对全网所有的网元查询用户锁定状态. <br/>
 * Description : <br/>
 */
public class TEQueryNELockState implements TENEMgrInterface
{
    /** 超时时间设置 */
    private static final int TIME_OUT = 10;

    /** 标记所有网元都操作是否成功 */
    private boolean allSuccess = true;

    /** 标记所有网元都操作是否失败 */
    private boolean allFail = true;

    /** 锁定时长（永久锁定） */
    private static final int LOCKTIME = 0;

    /**
     * The reply is parsed only when the transport code is 0; a nonzero code becomes the message of
     * an otherwise empty Datainterface. Any exception is logged and reported with a fixed error
     * code, so the caller gets a Datainterface instead of an exception.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface MemoryData, String user, String ipAddress) {
        Datainterface speDataInterface = new Datainterface();

        ArrayList<Operation> operationList;

        try {
            operationList = new ArrayList<Operation>();
            // Only mapping 0 of subFunc is used, so the list holds one operation, and the outputs
            // read in handleReturnData come from this same Operation object.
            Operation operation = TECreateObjectFactory.getOperation(neID, subFunc.getQxMapping(0).getContent());
            operationList.add(operation);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
            if (result.retCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
            } else {
                speDataInterface = handleReturnData(operationList, neID);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryNELockState.performBussinessProcess() fail!", e);
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }

        return speDataInterface;
    }

    /**
     * The resource path depends on the current system language; for example, language "en" gives
     * necommon/res/nesecurity/nesecurityres_en.ini, using the platform file separator.
     */
    private Datainterface handleReturnData(ArrayList<Operation> operationList, int neID) {
        String PAKAGE_PATH = "necommon" + File.separator + "res" + File.separator + "nesecurity" + File.separator + "nesecurityres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
        Datainterface speDataInterface = new Datainterface();

        Operation operation = operationList.get(0);

        Output[] outputArr = operation.getOutput();

        BussinessParams bParam = new BussinessParams();

        RowParams rtnRowParams;

        Output output;

        Param tempParam = null;

        String value = "";

        Part part;

        int len = outputArr.length;
        for (int j = 0; j < len; j++) {
            rtnRowParams = new RowParams();
            output = outputArr[j];
            // Only the first fault entry decides an output's status. It is parsed as a decimal
            // string, so a non-numeric code throws, and the exception is handled by the catch in
            // performBussinessProcess.
            int retCode = Integer.parseInt(output.getFault()[0].getCode());

            // This one code ends the whole result: rows built so far are dropped, and only its
            // message is returned.
            if (retCode == 0x9426) {
                // 遇到此错误码时直接返回错误信息
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0x9426));
                return speDataInterface;
            } else {
                // A failed output still adds a row, holding only a RowErrors that names the neid
                // and the message for its code.
                if (retCode != 0) {
                    // 执行失败
                    allSuccess = false;
                    RowErrors rowErr = new RowErrors();
                    Param errParam = new Param();
                    errParam.setName("neid");
                    errParam.setValue(String.valueOf(neID));
                    rowErr.addParam(errParam);

                    rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, retCode));
                    rtnRowParams.addRowErrors(rowErr);
                    bParam.addRowParams(rtnRowParams);
                } else {
                    allFail = false;
                    // Parts are read by position: 0 is the board id, 1 the remaining wait time, 2
                    // the user name and 3 the lock state. The lock state is read before parts 1
                    // and 2 because it decides whether they are shown.
                    Part[] partArr = output.getPart();

                    tempParam = new Param();
                    tempParam.setName("neName");
                    tempParam.setValue(TENEListMgr.getInstance().getNE(neID).getNEName());
                    rtnRowParams.addParam(tempParam);

                    // 卡号
                    part = partArr[0];
                    value = part.getValue();
                    tempParam = new Param();
                    tempParam.setName("modid");
                    tempParam.setValue(value);
                    rtnRowParams.addParam(tempParam);

                    // 锁定状态
                    part = partArr[3];
                    value = part.getValue();
                    // A lock state of 0 means not locked, which blanks leavetime, username and
                    // foreverlock below; a non-numeric value throws into the caller's catch.
                    int lockstate = Integer.parseInt(value);

                    tempParam = new Param();
                    tempParam.setName("lockstate");
                    tempParam.setValue(value);
                    rtnRowParams.addParam(tempParam);

                    // 锁定状态下，再次输入密码允许的等待时长
                    part = partArr[1];
                    value = part.getValue();

                    int leavetime = Integer.parseInt(value);

                    tempParam = new Param();
                    tempParam.setName("leavetime");
                    // 锁定状态为0时显示为空
                    if (lockstate == 0) {
                        tempParam.setValue("");
                    } else {
                        tempParam.setValue(value);
                    }
                    rtnRowParams.addParam(tempParam);

                    // 登录用户名
                    part = partArr[2];
                    value = part.getValue();
                    tempParam = new Param();
                    tempParam.setName("username");
                    // 锁定状态为0时显示为空
                    if (lockstate == 0) {
                        tempParam.setValue("");
                    } else {
                        tempParam.setValue(value);
                    }
                    rtnRowParams.addParam(tempParam);

                    tempParam = new Param();
                    // 是否永久锁定，锁定状态为0时显示为空
                    tempParam.setName("foreverlock");
                    if (lockstate == 0) {
                        value = "";
                    } else {
                        // With LOCKTIME 0, a leavetime of 0 on a locked board reads as permanent
                        // (resource key "yes"). For example, lockstate 1 with leavetime 300 gives
                        // leavetime "300" and foreverlock "no".
                        if (leavetime != LOCKTIME) {
                            value = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("no");
                        } else {
                            value = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("yes");
                        }
                    }
                    tempParam.setValue(value);
                    rtnRowParams.addParam(tempParam);

                    bParam.addRowParams(rtnRowParams);
                }
            }
        }

        speDataInterface.setBussinessParams(bParam);

        // allSuccess is tested before allFail, so if no output cleared either flag, for example
        // when there are no outputs, code 0 is set; code 2 means none succeeded and code 1 a mix.
        if (allSuccess) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        } else if (allFail) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        } else {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }

        return speDataInterface;
    }

    /**
     * 功能标识：（是否需要写操作日志）
     * 
     * @return true 需要写日志 false 不需要写日志
     */
    public boolean isNeedOperationlog() {
        return true;
    }

}
