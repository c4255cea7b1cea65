/*
 * Sends one NetConf request to a network element by wrapping the translated XML in an NSCMD_VRP
 * Operation, and returns the device's reply as an RspCmd. sendCmd translates and filters the
 * serialized message, decrypts marked passwords and rejects messages whose byte length differs
 * from their character count. It then checks the connection, sends through the inherited
 * sendMessage and translates the reply back. Send, login and device-reported failures become an
 * RspCmd that holds a synthetic rpc-reply with an rpc-error rather than an exception. An NE ID of
 * -1 yields null.
 */
package com.huawei.nglct.session;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.netconf.session.MessageUnit;

import java.util.ArrayList;

public class LCTSender extends TENEExplorerBean
{

    private static final String UN_LOGIN = "37889;37926;37126";

    /**
     * 字符串包含无效字符，导致程序终止运行
     */
    private static final int CONTAIN_INVALID_CHAR = 1107427140;

    /**
     * 尾部标识
     */
    private static final int PWD_END_FLAG_LENGTH = "]]-]]--".length();

    /**
     * 头部标识
     */
    private static final int PWD_START_FLAG_LENGTH = "++[[+[[".length();

    private static final int TIME_OUT = 60;

    public IRpcReply sendCmd(int lctNEID, MessageUnit unit, boolean isE2E) throws NetconfException
    {
        IRpcReply rsp = null;
        // -1 means there is no NE. Null is returned here, and LCTSession.synSend turns it into a
        // NetconfException.
        if (-1 == lctNEID)
        {
            return rsp;
        }

        // 转换报文
        TransNEDataTranslator translator = TransNEDataTranslator.getInstance();
        // The payload is translated first, then IP configuration commands are filtered out, then
        // feature names are rewritten with direction 0. The reply is later rewritten with
        // direction 1 and translated back, in the reverse order.
        String messages = translator.translatorSender(lctNEID, unit.serialize(), isE2E);

        messages = translator.filterIPConfigCmd(messages);
        messages =  translator.refactFeatureName(lctNEID, messages, 0, isE2E);
        
        Operation infectionOp = new Operation();
        infectionOp.setCmdid(45089);
        infectionOp.setName("NSCMD_VRP");
        infectionOp.setInput(new Input());
        
        Input input = infectionOp.getInput();
        input.addPart(new Part());
        Part part = input.getPart(0);
        part.setName("netconfxml");
        // Marked encrypted passwords are decrypted first, then the NETCONF 1.0 end-of-message
        // delimiter ]]>]]> is appended.
        part.setValue(replacePwd(messages, lctNEID) + "]]>]]>");//发送消息
        part.setType("var");

        // Pre-builds the output shape the reply is read from: a content part and a fault preset to
        // "0".
        infectionOp.addOutput(new Output());
        infectionOp.getOutput(0).addPart(new Part());
        infectionOp.getOutput(0).getPart(0).setName("content");
        infectionOp.getOutput(0).getPart(0).setType("var");
        Fault fault = new Fault();
        fault.setCode("0");
        infectionOp.getOutput(0).addFault(fault);

        // Stored in the inherited operationList field, which is passed to sendMessage and from
        // which the reply is read.
        operationList = new ArrayList<>();
        operationList.add(infectionOp);

        // 校验发送消息是否合法
        if (part.getValue().length() != part.getValue().getBytes().length)
        {
            // The string length differs from its byte length when any character takes more than
            // one byte, e.g. é is 1 char but 2 bytes in UTF-8; such a message is never sent. The
            // log uses unit.serialize(), so decrypted passwords are not written here.
            TELogFactory.getNormalLogger().error("this netconf xml contain invalid charactor! " + unit.serialize());
            return new RspCmd(buildLctExceptionStringForVmtCallback(CONTAIN_INVALID_CHAR, TEErrorResourceUtil
                    .getErrCodeResWithDot(lctNEID, CONTAIN_INVALID_CHAR)));
        }

        // 登录控制，如果没有登录，则先登录
        int result = checkLogin(lctNEID);
        // Sends only when the connection check returns 0; otherwise that code goes to the else
        // branch below.
        if (result == 0)
        {
            result = sendMessage(lctNEID, operationList);
        }

        if (result == 0)
        {
            Operation oper = (Operation) operationList.get(0);

            // A non-numeric fault code throws NumberFormatException out of sendCmd.
            int errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (0 == errorCode)
            {
                Output output = null;
                String content = "";
                StringBuffer buf = new StringBuffer();
                int m = oper.getOutputCount();
                for (int i = 0; i < m; i++)
                {
                    output = oper.getOutput(i);
                    // The content parts of all outputs are concatenated in output order.
                    buf.append(output.getPartValue("content"));
                }
                content = buf.toString();
                content = translator.refactFeatureName(lctNEID, content, 1, isE2E);
                TELogFactory.getNormalLogger().info("neid:" + lctNEID + ", receive netconf message: " + content);
                // 报文转换
                rsp = new RspCmd(translator.translatorReceive(lctNEID, content, isE2E));
                // The reply is also attached to the MessageUnit, not only returned.
                unit.setResp(rsp);
            }
            else
            {
                rsp = new RspCmd(buildLctExceptionStringForVmtCallback(errorCode, TEErrorResourceUtil.getErrCodeResWithDot(lctNEID, errorCode)));
            }
        }
        else
        {
            // A send or login failure code is mapped to its text through
            // TEErrorResourceUtil.getErrorMessage.
            ErrorMessage em = TEErrorResourceUtil.getErrorMessage(result);
            rsp = new RspCmd(buildLctExceptionStringForVmtCallback(result, em.getErrorinfo()));
        }

        return rsp;
    }

    /**
     * [封装网管错误信息，用于返回给vmt]<br>
     *
     * @param errorCode
     * @param erroInfo
     * @return
     */
    private String buildLctExceptionStringForVmtCallback(int errorCode, String erroInfo)
    {
        // Puts the code in error-app-tag and the text in error-message inside an rpc-reply with
        // message-id 1, so callers receive an ordinary reply object.
        StringBuffer sb = new StringBuffer();
        sb.append("<rpc-reply message-id=\"1\" xmlns=\"urn:ietf:params:xml:ns:netconf:base:1.0\"><rpc-error>");
        sb.append("<error-app-tag>");
        sb.append(errorCode);
        sb.append("</error-app-tag>");
        sb.append("<error-message>");
        sb.append(erroInfo);
        sb.append("</error-message></rpc-error></rpc-reply>");
        return sb.toString();
    }

    private int checkLogin(int neid)
    {
        if (!TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid))
        {
            // A fixed nonzero code is returned when handleSBIConnectOnInter reports no connection,
            // and 0 otherwise.
            return 1090609665;
        }
        return 0;
    }

    /**
     * 将报文中头尾标识之间的加密密码解密替换
     * 
     * @param request
     * @param neID
     * @return 替换后的报文
     */
    private String replacePwd(String request, int neID)
    {
        // Copies the text before each ++[[+[[ marker, decrypts the text up to the next ]]-]]--
        // marker and resumes after it. For example, a++[[+[[X]]-]]--b becomes a + decrypt(X) + b.
        // Null or empty input gives "".
        StringBuilder byteInfo = new StringBuilder();

        boolean isPwd = false;
        if ((null == request) || (request.isEmpty()))
        {
            return byteInfo.toString();
        }
        int startIndex = 0;
        int endIndex = startIndex;
        boolean finish = true;
        int length = request.length();
        while (startIndex < length)
        {
            if (finish == false)
            {
                endIndex = request.indexOf("]]-]]--", startIndex);
                if (endIndex < 0)
                {
                    TELogFactory.getNormalLogger().info("XML is not correct, has not end flag from index=" + startIndex);
                    // A start marker without a matching end marker empties the whole result.
                    return "";
                }
                String tmpPwd = request.substring(startIndex, endIndex);
                byteInfo.append(new String(PlatformCipherTool.decrypt(tmpPwd)));
                startIndex = endIndex + PWD_END_FLAG_LENGTH;
                isPwd = true;
                finish = true;
                continue;
            }
            else
            {
                endIndex = request.indexOf("++[[+[[", startIndex);
                if (endIndex < 0)
                {
                    // With no further start marker the loop ends and the tail is appended below.
                    break;
                }
                byteInfo.append(request.substring(startIndex, endIndex));
                startIndex = endIndex + PWD_START_FLAG_LENGTH;
                finish = false;
            }
        }
        // A start marker at the very end leaves startIndex equal to length, so the marker is
        // dropped and the result is not emptied.
        byteInfo.append(request.substring(startIndex, request.length()));

        // The full text is logged only when no password was decrypted. Otherwise a placeholder is
        // logged and the inherited subfunc gets setIsPwdNoLog(true).
        if (!isPwd)
        {
            TELogFactory.getNormalLogger().info("neid:" + neID + ", send netconf message: " + byteInfo.toString());
        }
        else
        {
            subfunc = new SubFunc();
            subfunc.setIsPwdNoLog(true);
            TELogFactory.getNormalLogger().info("neid:" + neID + ", send netconf message: filter message!");
        }

        return byteInfo.toString();
    }

    public int getTimeOut()
    {
        return TIME_OUT;
    }

}
