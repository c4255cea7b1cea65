/*
 * Turns the outcome of a challenge login command into the TEChallengLoginData entry that a request
 * thread is waiting on, looked up by NE ID in TEChallengLoginCache. A transport failure or a
 * nonzero result records the code and wakes the waiter. A successful reply has its fault codes
 * read into the NE login status, and a zero code runs follow-up queries (charset, attributes,
 * warning screen, upload) before the waiter is woken. The paths that find cache data end by
 * setting finished and calling notifyAll under the data's monitor, which releases the loop in
 * TEChallengLoginNEBean.subFuncProcessed.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelist.nemgr.TENEUtil;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEChallengLoginMsgHandler {
    /**
     * Relative path of the protocol description XML that the charset query operation is built
     * from, so it resolves against the working directory.
     */
    protected static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * Charset code given to TENEUtil.convertNECharset when the charset query fails or returns no
     * usable charset.
     */
    public static final String CHARSET_DEFAULT = "0";

    /**
     * Called by challengLoginNE when sendCommand returned 0; data is the list that was sent, and
     * its operation is read here for the NE's response outputs.
     */
    public void messageReceivedSuccess(int neID, List<Operation> data, OperationResult result) {
        TELogFactory.getNormalLogger().info(String.format("command reponse: neid: %d, cmdid:%s",
                neID, 24867));

        TEChallengLoginData challengdata = TEChallengLoginCache.getInstance().getCahce(neID);

        // No cache entry means no request thread is waiting for this NE, so there is nothing to
        // update or notify.
        if (challengdata == null) {
            TELogFactory.getNormalLogger().info("ChallengLoginData is null , neid=" + neID);
            return;
        }
        // A nonzero result has already completed and woken the waiter inside checkMessageReceived.
        if (!checkMessageReceived(neID, data, result, challengdata)) {
            return;
        }

        // Only the first operation is read; the login list built in challengLoginNE holds exactly
        // one.
        Operation operation = data.get(0);
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        /**
         * 对消息进行处理
         */
        int retCode = handleLoginMessage(ne, operation);

        // Status 2 marks a completed reply, as opposed to status 1, which
        // buildChallengLoginRowParams treats as a pending challenge.
        int loginSatus = 2;
        if (retCode == 0) {
            // Runs before the waiter is notified, so the warning screen data and PNP flag are
            // already in challengdata when subFuncProcessed builds its reply row.
            doQueryAfterLogin(ne, challengdata);
            loginSatus = 2;
        }

        // The updates and notifyAll must hold the same monitor the waiter uses in wait();
        // notifyAll without it throws IllegalMonitorStateException.
        synchronized (challengdata) {
            // Message type 0 marks a command reply; the challenge notice handler sets 1.
            challengdata.setMsgType(0);
            challengdata.setLoginSatus(loginSatus);
            challengdata.setMsgCode(retCode);
            challengdata.setFinished(true);
            TELogFactory.getNormalLogger().info(
                    Thread.currentThread().getName() + " NotifyAll at lock " + challengdata);
            challengdata.notifyAll();
        }

        /**
         * 对网元登录状态进行更新，且将网元的加入xml文件
         */
        TENEListXMLManager.addNeListInfoNENode(TELCTNEListMgrImpl.NELIST_PATH, ne, true);
    }

    /**
     * Used when sendCommand itself returned nonzero: the waiter gets status 0, an empty message
     * text and the transport result code.
     */
    public void messageReceivedFailed(int neID, OperationResult result) {
        TELogFactory.getNormalLogger().info(String.format("command timeout: neid: %d, cmdid:%d, result: %d",
                neID, 24867, result.retCode));

        TEChallengLoginData challengdata = TEChallengLoginCache.getInstance().getCahce(neID);
        if (challengdata == null) {
            TELogFactory.getNormalLogger().info("ChallengLoginData is null , neid=" + neID);
            return;
        }
        synchronized (challengdata) {
            challengdata.setLoginSatus(0);
            challengdata.setMsgType(0);
            challengdata.setMsgCode(result.retCode);
            challengdata.setMsgInfor("");
            challengdata.setFinished(true);
            TELogFactory.getNormalLogger().info(
                    Thread.currentThread().getName() + " NotifyAll at lock " + challengdata);
            challengdata.notifyAll();
        }
        TELogFactory.getNormalLogger().info("TEChallengLoginMsgHandler ->" + challengdata);
    }

    /**
     * Returns true only for result code 0; otherwise it completes the wait data with status 0 and
     * that code and wakes the waiter before returning false.
     */
    private boolean checkMessageReceived(int neID, List<Operation> data, OperationResult result,
            TEChallengLoginData challengdata) {
        // 检查消息响应或者异常
        int retcode = result.retCode;

        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().info(String.format(
                    "command reponse: neid: %d, cmdid:%s, result: %d",
                    neID, 24867, result.retCode));
            synchronized (challengdata) {
                challengdata.setMsgType(0);
                challengdata.setLoginSatus(0);
                challengdata.setMsgCode(retcode);
                challengdata.setFinished(true);
                TELogFactory.getNormalLogger().info(
                        Thread.currentThread().getName() + " NotifyAll at lock " + challengdata);
                challengdata.notifyAll();
            }
        }

        return retcode == 0 ? true : false;
    }

    /**
     * Walks every fault of every output; each code sets the NE login status (1 for "0", 0
     * otherwise), and the last code parsed is returned, e.g. faults "0" then "5" give 5 and status
     * 0. With no faults at all it returns 0 and leaves the status unchanged; a non-numeric code
     * makes parseInt throw NumberFormatException.
     */
    private int handleLoginMessage(TENE ne, Operation operation) {
        int retCode = 0;
        Output[] outputArr = (Output[]) operation.getOutput();
        // An empty output array or a null first output is treated as a failed login with a fixed
        // error code.
        if (outputArr.length == 0 || outputArr[0] == null) {
            TELogFactory.getNormalLogger().error("Login ne faield, ouptput is null ");
            ne.setLogStatus(0);
            return 1090646019;
        }

        int len = outputArr.length;
        for (int j = 0; j < len; j++) {
            Output output = outputArr[j];
            Fault[] faultArr = (Fault[]) output.getFault();
            int len2 = faultArr.length;
            for (int k = 0; k < len2; k++) {
                Fault fault = faultArr[k];
                String code = fault.getCode();
                if (code.equals("0")) {
                    ne.setLogStatus(1);
                    TELogFactory.getNormalLogger().info("Login ne success! ");
                } else {
                    TELogFactory.getNormalLogger().error("Login ne error code is " + code);
                    ne.setLogStatus(0);
                }

                retCode = Integer.parseInt(code);
            }
        }
        return retCode;
    }

    /**
     * Runs only after a zero login code; its warning screen data and PNP flag are stored in
     * challengdata for the reply row.
     */
    private void doQueryAfterLogin(TENE ne, TEChallengLoginData challengdata) {
        int neID = ne.getNEID();

        // 更新网元字符集
        queryNECharset(ne);

        // 更新网元网元属性
        ne.queryNEAttribute();

        // 更新网元警告屏信息
        String warningScreenInfo = TELoginNEBean.queryWarningScreenInfo(neID);
        TEWarningScreenData waringInfoData = new TEWarningScreenData(ne.getNEName(),
                warningScreenInfo);
        challengdata.setWaringInfoData(waringInfoData);

        // 设置数据管理软件信息
        TELoginNEBean.setNMInfoToNE(neID);

        /*
         * 网元上传(提交刷新软件参数),通过判断ret返回，确定是否提示用户信息 如果是PNP网元返回true，可以提示用户信息，否则不处理用户生成
         */
        ArrayList<TENE> succNEList = new ArrayList<TENE>();
        // uploadNEAfterLogin takes a list, so the single NE is wrapped; its boolean result becomes
        // the isPNPUpdate flag in the reply.
        succNEList.add(ne);
        boolean isPNPUpdate = TELoginNEBean.uploadNEAfterLogin(succNEList);
        challengdata.setPNPUpdate(isPNPUpdate);
    }

    /**
     * Sends the language code query with timeout 20 and registers the NE charset with TENECommMgr.
     * A failed send or any fault without a usable charset registers the default; because every
     * fault entry re-registers, the last one processed decides.
     */
    private void queryNECharset(TENE ne) {
        Operation charsetOper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_MON_GET_LANGUAGE_CODE");
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(charsetOper);
        TELogFactory.getNormalLogger().debug("Ne start get language in single!");
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(ne.getNEID(), operationList,
                20);
        TELogFactory.getNormalLogger().debug("Ne end get language in single!");

        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().error("Query NE " + ne.getNEName() + " Charset Failed!");
            TENECommMgr.getInstance().putCharset(ne.getNEID(),
                    TENEUtil.convertNECharset(CHARSET_DEFAULT));
            return;
        }

        // The response is read from the same operation object that was sent, since charsetOper was
        // added to the list without cloning.
        Operation operation = operationList.get(0);
        Output[] outputArr = (Output[]) operation.getOutput();
        int len = outputArr.length;
        for (int j = 0; j < len; j++) {
            Output output = outputArr[j];
            Fault[] faultArr = (Fault[]) output.getFault();
            int len2 = faultArr.length;
            for (int k = 0; k < len2; k++) {
                Fault fault = faultArr[k];
                String code = fault.getCode();
                // Needs both code "0" and a present charset part; only this path marks the NE as
                // supporting the global charset.
                if (code.equals("0") && output.getPartValue("charset") != null) {
                    ne.setSupportGlobal(true);
                    String charsetValue = output.getPartValue("charset");
                    ne.setNeGlobalSign(charsetValue);
                    TENECommMgr.getInstance().putCharset(ne.getNEID(),
                            TENEUtil.convertNECharset(charsetValue));
                    TELogFactory.getNormalLogger().info(
                            "Query NE Charset is :" + ne.getNeGlobalSign());
                } else {
                    TELogFactory.getNormalLogger().error("Query NE " + ne.getNEName() + " Charset Failed!");
                    TENECommMgr.getInstance().putCharset(ne.getNEID(),
                            TENEUtil.convertNECharset(CHARSET_DEFAULT));
                }
            }
        }
    }

}
