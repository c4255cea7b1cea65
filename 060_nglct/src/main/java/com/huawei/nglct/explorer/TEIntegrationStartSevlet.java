/*
 * Handles an HTTP request that starts or stops integration of one network element. It parses neid,
 * nePhyID and flag, runs a PnP upload check for start requests on a V8 system, then decodes the
 * encrypted connection fields in commStr, opens a connection, logs in and initialises the
 * element's data. Control runs doGet, then checkPnpp, then decodeCommStrFromJNI, then connect and
 * login, and stops at the first failure after writing one marshalled Datainterface reply through
 * printMessage. One bit of the physical ID decides whether the QX or the TL1 managers are used for
 * connect and login. The decrypted password bytes are cleared once the login attempt returns.
 */
package com.huawei.nglct.explorer;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.SBICommStrData;
import com.huawei.nglct.tl1.nemanager.TETL1NELoginMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import gnu.trove.list.array.TIntArrayList;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
*
* 主要用于网元通信建立和连接，三部曲：<br>
* 1、创建连接；<br>
* 2、用户认证登录；<br>
* 3、初始化网元数据；<br>
*
*
*/
public class TEIntegrationStartSevlet extends HttpServlet
{

    /**
     * 序列化编码
     */
    private static final long serialVersionUID = 1L;

    /**
     * Request parameter names read by doGet; each of neid, nePhyID and flag must parse as a
     * decimal int, or the request ends with an error reply.
     */
    private static final String NEID_PARAM = "neid";

    private static final String PHYNEID_PARAM = "nePhyID";

    private static final String START_STOP_FLAG = "flag";

    private static final String LANG = "lang";

    /**
     * Values of the flag parameter: only 1 runs the PnP check, and any value other than 0 goes on
     * to connect and log in, so for example 2 connects without the check.
     */
    private static final int STOP_FLAG = 0;

    private static final int START_FLAG = 1;

    /**
     * Socket types handed to the connect managers; doGet always ends up passing COMM_SSL, and the
     * type also picks the fallback port.
     */
    private static final int COMM_TCP = 1;

    private static final int COMM_SSL = 4;

    /**
     * TL1 单板标记位
     */
    private static final int TL1NEID_MASK = 0x04000000;

    // 升级成功
    private static final int Pnp_SUCCEED = 0;

    public TEIntegrationStartSevlet()
    {
        super();
    }

    @Override
    public void init() throws ServletException
    {
        super.init();
    }

    /**
     * Splits commStr on every ':' and needs exactly four non-empty fields: user name, password,
     * address and port, all still encrypted. They are stored in sbiData, and any other input is
     * logged and gives false. For example "a:b:c:d" passes, while "a:b:c", "a::c:d" and "a:b:c:"
     * fail, the last because split drops the trailing empty field and leaves three.
     */
    private boolean decodeCommStrFromJNI(String sbiCommStr, SBICommStrData sbiData)
    {
        if (null != sbiCommStr && !sbiCommStr.isEmpty())
        {
            String[] commStrArr = sbiCommStr.split(":");
            if (commStrArr.length != 4)
            {
                TELogFactory.getNormalLogger().error("The commStr format is wrong!");
                return false;
            }
            else if (TEStringUtils.isEmpty(commStrArr[0]))// 判断String空方法
            {
                TELogFactory.getNormalLogger().error("The sbiUserName commStr is null!");
                return false;
            }
            else if (TEStringUtils.isEmpty(commStrArr[1]))
            {
                TELogFactory.getNormalLogger().error("The sbiPD commStr is null!");
                return false;
            }
            else if (TEStringUtils.isEmpty(commStrArr[2]))
            {
                TELogFactory.getNormalLogger().error("The sbiAddr commStr is null!");
                return false;
            }
            else if (TEStringUtils.isEmpty(commStrArr[3]))
            {
                // Reached when the port field is empty; the null check only shapes the log text.
                String logSbiPort = commStrArr[3] == null ? "" : commStrArr[3];
                TELogFactory.getNormalLogger().error("The sbiPort commStr is not Number! sbiPort->" + logSbiPort);
                return false;
            }
            sbiData.setSbiUserName(commStrArr[0]);
            sbiData.setSbiPassword(commStrArr[1]);
            sbiData.setSbiAddr(commStrArr[2]);
            sbiData.setSbiPort(commStrArr[3]);
            return true;
        }
        else
        {
            TELogFactory.getNormalLogger().error("The commStr is empty!");
            return false;
        }
    }

    /**
     * Stop requests (flag 0) and an unknown neid end without a reply body. Every other path writes
     * one Datainterface whose error message comes from code 0 on success or from an error code on
     * failure.
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        TELogFactory.getNormalLogger().info("enter into TEIntegrationStartSevlet!");
        SBICommStrData sbiData = new SBICommStrData();
        int neid;
        int nePhyID;
        int flag;
        Datainterface ouputData = new Datainterface();

        try
        {
            String neidstr = request.getParameter(NEID_PARAM);
            String nephyidstr = request.getParameter(PHYNEID_PARAM);
            String flagstr = request.getParameter(START_STOP_FLAG);
            TELogFactory.getNormalLogger().info("neidstr---->" + neidstr);
            TELogFactory.getNormalLogger().info("nephyidstr---->" + nephyidstr);
            TELogFactory.getNormalLogger().info("flagstr---->" + flagstr);
            // A missing parameter gives null, which parseInt also rejects with
            // NumberFormatException, so it gets the same error reply.
            neid = Integer.parseInt(neidstr);
            nePhyID = Integer.parseInt(nephyidstr);
            flag = Integer.parseInt(flagstr);
        }
        catch (NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error("neID Parameter error,return errorCode is 1090646019!");
            ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            printMessage(ouputData, response.getWriter());
            return;
        }

        // checkPnpp returns 0 unless flag is 1 on a V8 system and the upload check fails; in that
        // case the non-zero code has already been written as the reply.
        int pnppflag = checkPnpp(response, neid, flag, ouputData);
        // 37126 from the first check on a V8 system triggers one retry after a 3 second wait; the
        // retry's result replaces the first, and if it fails it has already written its own error
        // to the response.
        if (pnppflag == 37126 && TESysManagerBean.getInstance().isV8Status())
        {
            try
            {
                TELogFactory.getNormalLogger()
                    .warn("[TEIntegrationStartSevlet]login status is not fresh,recheck and pnp upload again!");
                Thread.sleep(3000);
                pnppflag = checkPnpp(response, neid, flag, ouputData);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("sleep error,occur problem!", e);
                ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                printMessage(ouputData, response.getWriter());
            }
        }

        // A failed PnP check ends the request; its error has already been written to the response.
        if (pnppflag != Pnp_SUCCEED)
        {
            return;
        }

        // Stop requests end here, after the check, with no further work and nothing written.
        if (flag == STOP_FLAG)
        {
            return;
        }

        // 以下与停止无关

        String t2000Lang = request.getParameter(LANG);//lang
        String commStr = request.getParameter("commStr");//sbi
        int sbiSoketType = COMM_TCP;
        String gneAdd = request.getParameter("gneAdd");//gneAddr
        String gnePort = request.getParameter("gnePort");//port
        String devType = request.getParameter("devType");//devtype
        String hostVersion = request.getParameter("devVersion");//devVersion
        // The socket type is overwritten with SSL, so the TCP value above never reaches the
        // connect call, and the fallback port below becomes "5432".
        sbiSoketType = COMM_SSL;

        // Only an empty commStr gets the code-0 reply here; a null commStr goes on and is rejected
        // by decodeCommStrFromJNI with 1090646019.
        if ("".equals(commStr))
        {
            ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            printMessage(ouputData, response.getWriter());
            return;
        }

        TELogFactory.getNormalLogger().info("devType = " + devType + "  hostVersion = " + hostVersion);
        TELogFactory.getNormalLogger().info("t2000Lang = " + t2000Lang);
        TELogFactory.getNormalLogger()
            .info("sbiSoketType = " + sbiSoketType + "  gneAdd = " + gneAdd + "  gnePort = " + gnePort);
        String userName = "";
        byte[] userPassword = null;
        String sbiAdd = "";//地址可能为IPV6地址
        String sbiPort = "0";
        try
        {
            // The language is reduced to "zh" for zh_CN or zh and to "en" for anything else, null
            // included; the method does not use it afterwards.
            if (t2000Lang != null && (t2000Lang.equals("zh_CN") || t2000Lang.equals("zh")))
            {
                t2000Lang = "zh";
            }
            else
            {
                t2000Lang = "en";
            }

            // 从JNI传入的CommStr中解析出各字段（密文）
            if (!decodeCommStrFromJNI(commStr, sbiData))
            {
                TELogFactory.getNormalLogger().error("decrypt commStr is Fail!");
                ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                printMessage(ouputData, response.getWriter());
                return;
            }

            // 解密用户名、地址和端口
            byte[] user = decryptPwdNew(sbiData.getSbiUserName());

            byte[] sbiads = decryptPwdNew(sbiData.getSbiAddr());

            byte[] sbiport = null;
            if (sbiData.getSbiPort() != null && !sbiData.getSbiPort().isEmpty())
            {
                sbiport = decryptPwdNew(sbiData.getSbiPort());
            }

            // 去掉用户名中的结束标记
            userName = IOStreamConvertor.replaceSpecialStr(new String(user));

            // 解密密码，用完后清除char
            char[] charPwd = EncryptUtils.decryptAESStr2Char(sbiData.getSbiPassword());
            // The password is kept as bytes with zero bytes removed, so it can be compared with
            // the element's stored password and passed to login; the char copy is wiped right
            // after.
            userPassword = EncryptUtils.decodePlainText(charPwd);
            userPassword = IOStreamConvertor.removeByteZero(userPassword);
            EncryptUtils.clearChar(charPwd);

            // 去掉结束标记
            sbiAdd = IOStreamConvertor.replaceSpecialStr(new String(sbiads));
            if(StringUtil.concatStringWithDot("0", "0", "0", "0").equals(sbiAdd)) {
                sbiAdd = StringUtil.concatStringWithDot("127", "0", "0", "1");
            }

            if(sbiport != null) {
                sbiPort = IOStreamConvertor.replaceSpecialStr(new String(sbiport));
            } else {
                sbiPort = sbiSoketType == COMM_TCP ? "1400" : "5432"; // tcp:1400; ssl:5432
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("decrypt commStr is Fail!" + sbiData.toString());
            ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            printMessage(ouputData, response.getWriter());
            return;
        }

        try
        {
            int result = 0;

            // An unknown neid is only logged, together with the list of known IDs, and the request
            // ends without a reply.
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne)
            {
                TIntArrayList nes = TENEListMgr.getInstance().getNEIDList();
                TELogFactory.getNormalLogger().error("can't find ne, neid->" + neid);
                TELogFactory.getNormalLogger().error("tenelistmgr neids -> " + nes);
                return;
            }

            // isQx chooses both the connect manager here and the login path below.
            boolean isQx = getTL1OrQx(nePhyID) == 0;
            // 创建连接请求
            TELogFactory.getNormalLogger()
                .info("begin to create connect sbi " + sbiAdd + ":" + sbiPort + ",neid->" + ne.getNEID());
            // A connection is created only when logStatus is not 1; an element already at 1 keeps
            // its connection, and result stays 0.
            if (ne.getLogStatus() != 1)
            {
                if (isQx)
                {
                    QxNEConnectInfo neCon = new QxNEConnectInfo();
                    neCon.setLogicNeID(neid);
                    neCon.setPort(Integer.parseInt(sbiPort));
                    neCon.setIpAddress(sbiAdd);
                    neCon.setCommType(sbiSoketType);
                    neCon.setNeVersion(ne.getNEVersion());
                    result = TENECommMgr.getInstance().createConect(neCon);
                }
                else
                {
                    result =
                        TETL1NECommMgr.getInstance().createConect(neid, Integer.parseInt(sbiPort), sbiAdd, sbiSoketType);
                }
            }
            else
            {
                /**
                 * 防止网元连接的多次创建
                 */
                TELogFactory.getNormalLogger().info("Ne has createConect, ne.getLogStatus()=" + ne.getLogStatus());
            }

            TELogFactory.getNormalLogger()
                .info("end to create connect sbi " + sbiAdd + ":" + sbiPort + ",neid->" + ne.getNEID() + "result->"
                    + result);
            // Connect results 0 and 1090781210 both count as success. Any other code is looked up
            // through TEErrorResourceUtil, sent as the reply, and ends the request.
            if ((0 != result) && (result != 1090781210))
            {
                TELogFactory.getNormalLogger().info("Connect to SBI Fail!");
                ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                printMessage(ouputData, response.getWriter());
                return;
            }

            // 如果已经登录成功则无需再登录
            byte[] curPassword = ne.getCurUserPassword();
            // Login is skipped when the element already has logStatus 1 with the same user name
            // and a byte-equal password, and its data is only initialised again. Arrays.equals
            // treats two nulls as equal and a null array against a non-null one as different.
            if (userName.equals(ne.getCurUser()) && Arrays.equals(userPassword, curPassword)
                && ne.getLogStatus() == 1)
            {
                EncryptUtils.clearByte(curPassword);

                // 初始化网元数据
                ne.initInterNEDataAfterLogin();
                ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                printMessage(ouputData, response.getWriter());
                TELogFactory.getNormalLogger()
                    .info("leave out TEIntegrationStartSevlet! the ne has logined,no need login");
                return;
            }

            // 登录网元，TL1网元通过TL1登录，否则走 QX
            TELogFactory.getNormalLogger().info("begin to login ne,neid->" + ne.getNEID());
            if (!isQx)
            {
                // The TL1 login sets logStatus to 1 here when it returns code 0, while the QX path
                // sets no status in this method.
                TETL1NELoginMgr.Fault fault = TETL1NELoginMgr.getInstance().sendLoginCmd(ne.getNEID(), userName, userPassword);
                result = fault.getRetCode();
                if (result == 0)
                {
                    ne.setLogStatus(1);
                }
            }
            else
            {
                result = ne.login(userName, userPassword, 1);
            }
            TELogFactory.getNormalLogger().info("end to login ne,neid->" + ne.getNEID() + "result->" + result);

            // 清除敏感数据
            EncryptUtils.clearByte(userPassword);
            // curPassword was fetched before the already-logged-in check and is cleared on that
            // path as well as on this one.
            EncryptUtils.clearByte(curPassword);

            // Element data is initialised before the success reply is written, so the reply goes
            // out only after initInterNEDataAfterLogin returns.
            if (0 == result)
            {
                TELogFactory.getNormalLogger().info("begin to initInterNEDataAfterLogin,neid->" + ne.getNEID());
                ne.initInterNEDataAfterLogin();
                TELogFactory.getNormalLogger().info("end to initInterNEDataAfterLogin,neid->" + ne.getNEID());
                ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                printMessage(ouputData, response.getWriter());
                return;
            }

            TELogFactory.getNormalLogger().error("Login ne Fail!");
            ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            printMessage(ouputData, response.getWriter());
            return;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Intergation Fail!!", e);
            ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            printMessage(ouputData, response.getWriter());
            TELogFactory.getNormalLogger().info("leave out TEIntegrationStartSevlet!");
            return;
        }
    }

    /**
     * Runs the PnP upload check only for start requests on a V8 system and returns 0 in every
     * other case. The check class is loaded by name at run time and cast to TEUploadCheckPnpIF; a
     * load, instantiation or cast failure is caught and answered with 1090646019.
     */
    private int checkPnpp(HttpServletResponse response, int neid, int flag, Datainterface ouputData) throws IOException
    {
        int result = 0;

        if (flag == START_FLAG && TESysManagerBean.getInstance().isV8Status())
        {
            try
            {
                TEUploadCheckPnpIF pro =
                    (TEUploadCheckPnpIF) Class.forName("com.huawei.trans.datamgr.pnpp.TEUploadCheckPnpPkg")
                        .newInstance();

                // Pnp上传功能实现
                int errorCode = pro.uploadCheckpnp(neid);// 0：Pnp升级过程成功
                if (errorCode != Pnp_SUCCEED)
                {
                    // Two raw codes are remapped before the message lookup: 32772 becomes
                    // 1090646034 and 32773 becomes 1107296328. Any other non-zero code is reported
                    // as it is.
                    if (32772 == errorCode)
                    {
                        errorCode = 1090646034;
                    }
                    if (32773 == errorCode)
                    {
                        errorCode = 1107296328;
                    }
                    TELogFactory.getNormalLogger()
                        .error("[TEIntegrationStartSevlet]pnpp upload failed,return errorCode is [" + errorCode + "]!");
                    ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
                    printMessage(ouputData, response.getWriter());
                    // On failure the error message is already written to the response, and doGet
                    // stops on the returned code.
                    result = errorCode;
                }
                else
                {
                    TELogFactory.getNormalLogger().info("pnpp upload success!");
                    result = 0;
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("open NE Explorer failed,occur problem! neID:" + neid, e);
                ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                printMessage(ouputData, response.getWriter());
            }
        }

        return result;
    }

    /**
     *
     * 对网元产品ID进行TL1/QX协议区分：0为QX，1为TL1
     *
     *
     */
    private int getTL1OrQx(int phyNEID)
    {
        // Tests a single bit. For 0x04000123 the AND gives 0x04000000, which equals the mask, so
        // the result is 1 (TL1); for 0x00000123 it gives 0, so the result is 0 (QX). The other
        // bits do not matter.
        if (TL1NEID_MASK != (phyNEID & TL1NEID_MASK))
        {
            return 0; // 未置TL1标记位，QX协议
        }
        return 1;
    }

    /**
     * 打印tomcat response
     *
     * @param output,信息实体
     */
    private void printMessage(Datainterface output, PrintWriter print)
    {
        // Marshals output into a string, writes it as one line and logs it. The response writer is
        // closed in finally even when marshalling fails, so later printMessage calls on the same
        // response add nothing.
        Writer out = new StringWriter();

        try
        {
            output.marshal(out);
            print.println(out.toString());
            TELogFactory.getInterfaceLogger().info("The return T2000 XML Data：" + out.toString());
            out.close();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Output Data Marshal Fail!", e);
        }
        finally
        {
            try
            {
                if (null != out)
                {
                    out.close();
                }
                if (null != print)
                {
                    print.close();
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Close Stream error!", e);
            }
        }
    }

    /**
     * POST is handled exactly like GET and reads the same parameters.
     */
    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doGet(request, response);
    }

    @Override
    public void destroy()
    {
        super.destroy();
    }

    /**
     * Decrypts one commStr field with EncryptUtils.decrypt and returns the raw bytes; the caller
     * turns them into a String and strips the end markers.
     */
    private byte[] decryptPwdNew(String encryptedStr)
    {
        return EncryptUtils.decrypt(encryptedStr);
    }

}
