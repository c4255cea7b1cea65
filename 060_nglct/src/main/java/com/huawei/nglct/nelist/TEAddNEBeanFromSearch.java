/*
 * Adds the network elements described by each request row. A row whose neConnectType is 2 becomes
 * a TL1 element; any other row becomes a factory-built QX element. Each element's logical ID is
 * registered with the matching communication manager, and the element is then passed to
 * TENEListMgr.addNE. Every row's outcome goes to the operation log through one reused TELogInfo,
 * and failed rows become error rows in the response. After the loop, the allSuccess and allFailed
 * flags choose the summary error message, and rows from warningScreenMap are appended to the
 * response's business params.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.nemgr.TENEFactory;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.util.HashMap;
import java.util.Iterator;

/**
 * NE添加类
 */

public class TEAddNEBeanFromSearch implements TENEListInterface {

    /**
     * Both flags start true. A failed add clears allSuccess and a successful add clears allFailed;
     * together they pick the summary code after the row loop.
     */
    private boolean allSuccess = true;//所有均成功添加
    private boolean allFailed = true;//所有均添加失败

    /**
     * Read by addWarningScreenParams, which turns each TEWarningScreenData value into one response
     * row.
     */
    private HashMap warningScreenMap = new HashMap();
    /**
     * One log record is reused for every row, so each row overwrites the previous row's fields.
     * errCode and errInfo are only set on failures.
     */
    private TELogInfo loginfo = new TELogInfo();

    /**
     * 处理业务请求
     * 
     * @return 返回
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc,
            Datainterface bussiness, String ipAddress) {
        TELogFactory.getNormalLogger().info(
                "Begin to add ne,time:" + System.currentTimeMillis());
        // A null request, or one without business params, skips all work and returns a bare
        // response with error code "0", empty info and no rows.
        if (null != bussiness && null != bussiness.getBussinessParams()) {
            // 获取要增加的逻辑网元及网络属性
            RowParams[] rowParams = bussiness.getBussinessParams()
                    .getRowParams();
            // These locals are declared outside the row loop, so any field a row leaves out keeps
            // the value from the previous row; neID is set on every row (-1 for TL1), and the last
            // row's value is used for the overall summary message.
            int neID = 0; // NE ID
            int neGWType = 0; // NE RA类型，TCP/IP、DC、MODEM等
            String neGWAddress = null; // NE RA地址
            String port = null; // NE 数据通信端口
            String baudRate = null; // 串口数据速率
            String userName = null; // NE 用户名
            byte[] userPassword = null; // NE 密码
            String neName = ""; // NE 名称
            String tempNeID = "";
            int neConnectType = 1; // NE连接类型,2-TL1连接,其他-QX连接

            Datainterface rtnDatainterface = new Datainterface();
            BussinessParams rtnBParams = new BussinessParams();
            // An empty rowParams array runs no iterations and leaves both flags as they were,
            // which gives the all-success summary; a null array throws NullPointerException at
            // length.
            for (int i = 0, len = rowParams.length; i < len; i++) {
                // A fresh logical ID is taken for every row before its params are read, and it
                // becomes the element's NE ID in both branches.
                int logicNEID = TENEListUtils.getLogicNEID();
                Param[] params = rowParams[i].getParam();
                for (int j = 0, len2 = params.length; j < len2; j++) {
                    Param param = params[j];
                    String name = param.getName();
                    String value = param.getValue();
                    // Parameter names are matched exactly and case-sensitively, and unknown names
                    // are ignored. neID is kept as text because only the QX branch parses it.
                    if (name.equals("neID")) {
                        tempNeID = value;
                    }
                    else if (name.equals("neGWType")) {
                        // new Integer(value) throws NumberFormatException for non-numeric text,
                        // here and for neConnectType below, which aborts the whole request.
                        neGWType = new Integer(value).intValue();
                    }
                    else if (name.equals("neGWAddress")) {
                        neGWAddress = value;
                    }
                    else if (name.equals("port")) {
                        port = value;
                    }
                    else if (name.equals("baudRate")) {
                        baudRate = value;
                    }
                    else if (param.getName().equals("userName")) {
                        userName = param.getValue();
                    }
                    else if (param.getName().equals("userPassword")) {
                        // The password arrives encrypted and is held as decrypted bytes, which are
                        // passed to the element through setCurUserPassword.
                        userPassword = EncryptUtils.decrypt(param.getValue());
                    }
                    else if (param.getName().equals("neName")) {
                        neName = param.getValue();
                    }
                    else if (param.getName().equals("neConnectType")) {
                        neConnectType = new Integer(param.getValue())
                                .intValue();
                    }
                }
                // 网元添加
                TENE ne = null;
                // TL1 elements carry no real NE ID: realNEID and the reported neID are both -1,
                // and TETL1NECommMgr receives the logical ID with the element's name rather than
                // an ID mapping.
                if (neConnectType == 2) {// TL1网元
                    ne = new TETL1NE();
                    ne.setNEName(neName);
                    ne.setNEID(logicNEID);
                    ne.setNEGWType(neGWType);
                    ne.setNEGWAddress(neGWAddress);
                    ne.setPort(port);
                    ne.setBaudRate(baudRate);
                    ne.setCurUser(userName);
                    ne.setCurUserPassword(userPassword);
                    ne.setIsTL1OrQX(1);
                    ne.setRealNEID(-1);
                    neID = -1;
                    TETL1NECommMgr.getInstance().putLogicNEIDName(logicNEID,
                            neName);
                }
                else {
                    // 网元添加
                    ne = TENEFactory.getInstance().buildTENE();
                    ne.setNEName(neName);
                    ne.setNEID(logicNEID);
                    ne.setNEGWType(neGWType);
                    ne.setNEGWAddress(neGWAddress);
                    ne.setPort(port);
                    ne.setBaudRate(baudRate);
                    ne.setCurUser(userName);
                    ne.setCurUserPassword(userPassword);
                    ne.setIsTL1OrQX(0);
                    // For QX elements, the row's neID text is parsed as the real NE ID and mapped
                    // to the logical ID in TENECommMgr. Empty or non-numeric text throws
                    // NumberFormatException here.
                    neID = Integer.parseInt(tempNeID);
                    ne.setRealNEID(neID);
                    TENECommMgr.getInstance().putLogicNEID(neID, logicNEID);
                }

                TEResourceUtil res = null;
                StringBuffer filePath = new StringBuffer();
                // The path is RESOURCE_PROFILE_PATH + "funcdesres_" + the current language +
                // ".ini". The subFunc description and the NE_ADD, ERRORCODE and ERRORINFO labels
                // are looked up in it.
                filePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
                        .append("funcdesres_").append(
                                TESysManagerBean.getInstance().getlanguage())
                        .append(".ini");
                res = TEResourceUtil.getInstance(filePath.toString());

                // init the log info
                loginfo.setOperateName(res.getString(subFunc.getDes()));
                loginfo.setUserName("admin");
                loginfo.setLocation(ipAddress);
                loginfo.setOperateObject(ne.getNEName());
                loginfo.setCmdID(subFunc.getCode());
                int rtnCode = -1;
                // rtnCode 0 means the element was added. Any other value is an error code, used
                // both in the response row and in the log text.
                rtnCode = TENEListMgr.getInstance().addNE(ne);
                // 保存操作信息
                if (rtnCode != 0) {
                    allSuccess = false; // 添加有一个失败 not allSuccess
                    // Each failed row adds one response row holding a RowErrors with the neID (-1
                    // for TL1) and the message resolved from neID and rtnCode.
                    RowParams rowParam = new RowParams();
                    RowErrors rowErr = new RowErrors();
                    Param errParam = new Param();
                    errParam.setName("neID");
                    errParam.setValue(String.valueOf(neID));
                    rowErr.addParam(errParam);
                    rowErr.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neID, rtnCode));
                    rowParam.addRowErrors(rowErr);
                    rtnBParams.addRowParams(rowParam);

                    // Log result 2 marks a failure, and the ERRORINFO part of the description
                    // repeats the dotted error text stored as errInfo.
                    loginfo.setResult(2);
                    loginfo.setErrCode(rtnCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(neID,
                            rtnCode));
                    loginfo.setOperateDesc(res.getString("NE_ADD")
                            + " "
                            + res.getString("ERRORCODE")
                            + rtnCode
                            + " "
                            + res.getString("ERRORINFO")
                            + TEErrorResourceUtil.getErrCodeResWithDot(neID,
                                    rtnCode));
                    TELogMgr.writeLog(loginfo);

                }
                else {
                    // 用户名或密码为空，或网元通信状态为0时记录日志
                    if (userName == null || userName.trim().equals("")
                            || userPassword == null || userPassword.length == 0
                            || ne.getComStarus() == 0) {
                        // A successful add is logged with result 0 only in these cases; any other
                        // success writes no log entry.
                        loginfo.setResult(0);
                        loginfo.setOperateDesc(res.getString("NE_ADD"));
                        TELogMgr.writeLog(loginfo);
                    }
                    allFailed = false;// 添加某个网元成功
                }
            }

            // The summary code comes from the two flags: all rows added gives 0, none added gives
            // 2, and a mix gives 1. For example, three rows where only the second fails clear both
            // flags and give 1.
            ErrorMessage bigErr = null;
            if (allSuccess) {
                bigErr = TEErrorResourceUtil.getErrorMessage(neID, 0);
            }
            else if (allFailed) {
                bigErr = TEErrorResourceUtil.getErrorMessage(neID, 2);
            }
            else {
                bigErr = TEErrorResourceUtil.getErrorMessage(neID, 1);
            }

            // The business params must be attached before addWarningScreenParams runs, because
            // that method appends rows through rtnDatainterface.getBussinessParams().
            rtnDatainterface.setBussinessParams(rtnBParams);
            rtnDatainterface.setErrorMessage(bigErr);
            TELogFactory.getNormalLogger().info(
                    "End to add ne,time:" + System.currentTimeMillis());
            addWarningScreenParams(rtnDatainterface, warningScreenMap);

            EncryptUtils.clearByte(userPassword);

            return rtnDatainterface;
        }
        else {
            Datainterface data = new Datainterface();
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode("0");
            errorMessage.setErrorinfo("");
            data.setErrorMessage(errorMessage);
            return data;
        }
    }

    /**
     * 添加warning信息
     * 
     * @param rtnDatainterface
     * @param warningScreenMap
     */
    private void addWarningScreenParams(Datainterface rtnDatainterface,
            HashMap warningScreenMap) {
        RowParams aRowParam = null;

        // Adds one row per map value, with nename and wsinfo params. HashMap iteration has no
        // fixed order, and an empty map adds nothing.
        Iterator iter = warningScreenMap.values().iterator();
        while (iter.hasNext()) {
            // Every map value must be a TEWarningScreenData, or this cast throws
            // ClassCastException.
            TEWarningScreenData waringInfoData = (TEWarningScreenData) iter
                    .next();
            aRowParam = new RowParams();
            aRowParam.addParam("nename", waringInfoData.getNeName());
            aRowParam.addParam("wsinfo", waringInfoData
                    .getWarningScreenInfo());
            rtnDatainterface.getBussinessParams().addRowParams(aRowParam);
        }
    }
}
