/*
 * Serves one request to log in to a network element using a challenge protocol. Credentials are
 * read from the request rows, a fresh TEChallengLoginData is registered in TEChallengLoginCache,
 * and the login is sent on a worker thread while the request thread blocks until that data is
 * finished or the client timeout passes. The worker prepares the NE, sends the login command and
 * passes the result to TEChallengLoginMsgHandler; a challenge notice can also complete the data
 * through TEChallengLoginNoticeHandler. The finished data becomes a reply row reporting success,
 * failure or a pending challenge message. The request fields are instance state written before the
 * worker starts and read by it.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TEChallengLoginNEBean implements TENEListInterface {

    /**
     * Limit on NEs whose login status is 1; once the count reaches it, checkOutOfMaxLoinNE refuses
     * further logins.
     */
    protected static final int MAX_LOGIN_NUM = 32;

    protected static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";
    /**
     * 网元版本不大于此值时，登录前先查询网元状态
     */
    protected static final int NE_VERSION_BASE = 67174400;
    /**
     * Timeout passed to sendCommand for the login command itself.
     */
    protected static final int LOGIN_NE_TIME_OUT = 120;
    /**
     * In seconds; multiplied by 1000 for Object.wait, so the request thread waits at most 150000
     * ms per wait call.
     */
    protected static final int CLIENT_TIME_OUT = 150;
    /**
     * Starts true and is only ever set false; it selects the overall error message 0 or 2.
     */
    private boolean isSuccess = true;
    private String userName = null;
    /**
     * Decrypted password bytes, cleared with EncryptUtils.clearByte at the end of
     * subFuncProcessed.
     */
    private byte[] userPassword = null;
    /**
     * Stays -1 unless a forceLogin parameter is present.
     */
    private int forceLogin = -1;
    private TENE ne = null;

    @Override
    public Datainterface subFuncProcessed(final SubFunc subFunc, Datainterface inputData, String ipAddress) {
        Datainterface rtnDatainterface = new Datainterface();
        BussinessParams rtnBParams = new BussinessParams();

        int neID = 0;

        // Step1.先将用户名、密码、网元id等信息读取出来
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        Param[] params = null;
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++) {
            params = rowParamsArr[i].getParam();
            int len2 = params.length;
            for (int j = 0; j < len2; j++) {
                Param tmpParam = params[j];
                if (tmpParam.getName().equals("neID")) {
                    neID = new Integer(tmpParam.getValue());
                } else if (tmpParam.getName().equals("userName")) {
                    userName = tmpParam.getValue();
                } else if (tmpParam.getName().equals("userPassword")) {
                    userPassword = EncryptUtils.decrypt(tmpParam.getValue());
                } else if (tmpParam.getName().equals("forceLogin")) {
                    forceLogin = new Integer(tmpParam.getValue());
                }
            }
        }
        ne = TENEListMgr.getInstance().getNE(neID);
        // Registered under the neID because the message and notice handlers find it only by that
        // key.
        TEChallengLoginData challengdata = new TEChallengLoginData(neID);
        TEChallengLoginCache.getInstance().addCahce(neID, challengdata);

        // Set before the worker starts, so the wait loop below blocks until a handler marks the
        // data finished.
        challengdata.setFinished(false);
        challengdata.setLoginSatus(1);

        int retCode = 0;

        // A pool is created per request and shut down in finally; shutdown does not interrupt the
        // already submitted task, so it can still finish after a timeout.
        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

        // When the limit is reached nothing is sent, and the reply is built directly with code
        // 1203.
        if (checkOutOfMaxLoinNE()) {
            isSuccess = false;
            retCode = 1203;
            RowParams rowParam = buildLoginFailedRowParams(ne, retCode);
            rtnBParams.addRowParams(rowParam);
            TELoginNEBean.doWriteLogAfterLogin(subFunc, ipAddress, retCode, ne);
        } else {
            try {
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        challengLoginNE(ne, userName, userPassword, forceLogin);
                    }

                });
                
                
                // If the worker already finished, isFinished is true and no wait happens, so an
                // early notify is not lost. The loop re-checks after spurious wakeups; after a
                // timed-out wait, finished is forced to true so the loop ends and the reply uses
                // whatever the data holds.
                synchronized (challengdata) {
                    while (!challengdata.isFinished()) {
                        try {
                            TELogFactory.getNormalLogger().info(
                                    Thread.currentThread().getName() + " wait at lock "
                                            + challengdata);
                            challengdata.wait(CLIENT_TIME_OUT * 1000L);
                            challengdata.setFinished(true);
                        } catch (InterruptedException e) {
                            TELogFactory.getNormalLogger().error("sendLoginCommand() Error!", e);
                        }
                    }
                }
                
                
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("subFuncProcessed have an exception", e);
            }finally{
            	cachedThreadPool.shutdown();
            }

            retCode = challengdata.getMsgCode();
            if (retCode != 0) {
                isSuccess = false;
            }
            // Status 1 means a challenge is pending, so the login log is written only once the
            // login is over.
            if (challengdata.getLoginSatus() != 1) {
                TELoginNEBean.doWriteLogAfterLogin(subFunc, ipAddress, retCode, ne);
            }
            RowParams rowParam = buildChallengLoginRowParams(ne, challengdata);
            rtnBParams.addRowParams(rowParam);
        }
        ErrorMessage bigErr = null;
        if (isSuccess) {
            bigErr = TEErrorResourceUtil.getErrorMessage(0);
        } else {
            bigErr = TEErrorResourceUtil.getErrorMessage(2);
        }
        rtnDatainterface.setBussinessParams(rtnBParams);
        rtnDatainterface.setErrorMessage(bigErr);
        EncryptUtils.clearByte(userPassword);
        return rtnDatainterface;
    }

    /**
     * Runs on the pool thread: prepares the NE, sends one login operation, and routes a nonzero
     * transport result to messageReceivedFailed, otherwise to messageReceivedSuccess.
     */
    private void challengLoginNE(TENE ne, String userName, byte[] userPassword, int forceLogin) {
        /**
         * 在发送登陆命令之前需要去初始化一些数据
         */
        prepareSendLogin(ne, userName, userPassword);

        int neID = ne.getNEID();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = buildLoginOpertion(ne, userName, userPassword);
        // A clone is sent, and messageReceivedSuccess later reads the response from this list's
        // element rather than from oper.
        operationList.add((Operation) oper.clone());
        TELogFactory.getNormalLogger().info("Ne start send login command!");

        TEChallengLoginMsgHandler loginMagHanle = new TEChallengLoginMsgHandler();

        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList, LOGIN_NE_TIME_OUT);

        if (result.retCode != 0) {
            loginMagHanle.messageReceivedFailed(ne.getNEID(), result);
        } else {
            loginMagHanle.messageReceivedSuccess(ne.getNEID(), operationList, result);
        }

    }

    /**
     * Counts listed NEs with login status 1 and reports true once the count reaches MAX_LOGIN_NUM,
     * e.g. 32 logged in refuses the 33rd; every listed ID must map to an NE or getLogStatus is
     * called on null.
     */
    private boolean checkOutOfMaxLoinNE() {
        int count = 0;
        TIntArrayList neIDList = TENEListMgr.getInstance().getNEIDList();
        int size = neIDList.size();
        TENE tmpne = null;
        for (int k = 0; k < size; k++) {
            tmpne = TENEListMgr.getInstance().getNE(neIDList.get(k));
            if (tmpne.getLogStatus() == 1) {
                ++count;
            }
        }

        if (count >= MAX_LOGIN_NUM) {
            return true;
        }
        return false;
    }

    /**
     * Saves the login name to the NE list XML, stores the terminal type and credentials on the NE,
     * sends the state query only for older NE versions (its result is not read), then refreshes
     * the real NE ID and XML node if the NE is still listed.
     */
    private void prepareSendLogin(TENE ne, String userName, byte[] userPassword) {
        int neID = ne.getNEID();

        // 将用户名写入XML
        TENEListXMLManager.setNeListInfoKeyValue(TELCTNEListMgrImpl.NELIST_PATH, ne.getNEID(),
                "loginName", String.valueOf(userName));

        // 保存当前登陆用户信息
        ne.setTERMINAL_TYPE(TESysManagerBean.getInstance().getNEUserTerminalType());
        ne.setCurUser(userName);
        ne.setCurUserPassword(userPassword);

        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_CFG_GET_NE_STATE");
        operationList.add((Operation) oper.clone());

        int ver = TENECommMgr.getInstance().getNeVersion(neID);
        // A version equal to NE_VERSION_BASE also gets the state query.
        if (ver <= NE_VERSION_BASE) {
            TENECommMgrFacade.getInstance().sendCommand(neID, operationList, 10);
        }

        if (TENEListMgr.getInstance().getNE(neID) != null) {

            ne.setRealNEID(TENECommMgr.getInstance().getNEID(neID));
            TENEListXMLManager.addNeListInfoNENode(TELCTNEListMgrImpl.NELIST_PATH,
                    TENEListMgr.getInstance().getNE(neID), false);
        }

    }

    /**
     * Fills the terminal type, user name and encrypted password parts by name; any other parts
     * keep the values from the description file.
     */
    private Operation buildLoginOpertion(TENE ne, String userName, byte[] userPassword) {
        Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "ForceLoginNEV01");
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int len3 = partArr.length;
        Part part = null;
        for (int k = 0; k < len3; k++) {
            part = partArr[k];
            if (part.getName().equals("terminalType")) {
                part.setValue(String.valueOf(ne.getTERMINAL_TYPE()));
            } else if (part.getName().equals("userName")) {
                part.setValue(userName);
            } else if (part.getName().equals("userPassword")) {
                part.setValue(EncryptUtils.encryptAESByte2Str(userPassword));
            }
        }

        return oper;
    }

    /**
     * Builds an error row carrying neID, the NE name and the message for errorCode; finishFlag "1"
     * tells the client the login attempt is over.
     */
    public static RowParams buildLoginFailedRowParams(final TENE ne, int errorCode) {
        RowParams rowParam = new RowParams();
        RowErrors rowErr = new RowErrors();
        Param errParam = new Param();
        errParam.setName("neID");
        errParam.setValue(String.valueOf(ne.getNEID()));
        rowErr.addParam(errParam);
        errParam = new Param();
        errParam.setName("neIDStr");
        errParam.setValue(ne.getNEName());

        rowErr.addParam(errParam);
        rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ne.getNEID(), errorCode));
        rowParam.addRowErrors(rowErr);

        rowParam.addParam("finishFlag", "1");
        return rowParam;
    }

    /**
     * A nonzero message code yields the failure row. Otherwise the row carries the NE ID, the
     * optional PNP flag and warning screen, and finishFlag "1"; status 1 gives finishFlag "0" plus
     * the challenge message the client must answer.
     */
    public static RowParams buildChallengLoginRowParams(TENE ne, TEChallengLoginData challengdata) {
        RowParams rowParam = null;

        int retCode = challengdata.getMsgCode();

        if (retCode != 0) {
            rowParam = buildLoginFailedRowParams(ne, retCode);
        } else {
            rowParam = new RowParams();

            rowParam.addParam("neid", String.valueOf(ne.getNEID()));
            boolean isPNPUpdate = challengdata.isPNPUpdate();
            if (isPNPUpdate) {
                rowParam.addParam("isPNPUpdate", "true");
            }
            TEWarningScreenData waringInfoData = challengdata.getWaringInfoData();
            if (waringInfoData != null) {
                rowParam.addParam("nename", waringInfoData.getNeName());
                rowParam.addParam("wsinfo", waringInfoData.getWarningScreenInfo());
            }

            String finishFlag = "1";
            if (challengdata.getLoginSatus() == 1) {
                finishFlag = "0";
                rowParam.addParam("challengMsg", challengdata.getMsgInfor());
            }

            rowParam.addParam("finishFlag", finishFlag);
        }

        return rowParam;
    }

}
