/*
 * Runs the common steps after an NE login. It queries the NE's warning screen text and turns a map
 * of such texts into one data row per NE. It loads device packages, and may upload PNP files, for
 * each NE that logged in, following the system property uploadtype. It writes the login operation
 * log in the current language. The methods share no state and can be called in any order.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.MacroRes;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.nelist.pnp.TEUploadPNPFileMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryWarningScreenReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryWarningScreenRsp;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网元登录的公共处理：登录后查询警告屏信息、加载设备包/上传PNP文件、记录登录日志
 */
public final class TELoginNEBean
{
    /** 从本地加载设备包 */
    private static final int LOAD_FROM_LOCAL = 0;

    /** 加载设备包并从网元上传PNP文件 */
    private static final int LOAD_FILE_FROM_NE = 1;

    /** 从网元加载设备包 */
    private static final int LOAD_FROM_DEV = 2;

    private TELoginNEBean()
    {
    }

    /**
     * 根据警告信息，配置DataInterface：每个网元一行（nename、wsinfo）
     */
    public static void addWarningScreenParams(Datainterface rtnDatainterface, Map warningScreenMap)
    {
        // Only the map values are read and the keys are ignored; each value must be a
        // TEWarningScreenData or the cast throws ClassCastException. An empty map adds no rows.
        Iterator iter = warningScreenMap.values().iterator();
        while (iter.hasNext())
        {
            TEWarningScreenData waringInfoData = (TEWarningScreenData) iter.next();
            RowParams aRowParam = new RowParams();
            aRowParam.addParam("nename", waringInfoData.getNeName());
            aRowParam.addParam("wsinfo", waringInfoData.getWarningScreenInfo());
            rtnDatainterface.getBussinessParams().addRowParams(aRowParam);
        }
    }

    /**
     * 查询网元的警告屏信息，按网元字符集解码
     * 
     * @return 警告屏信息，查询失败时为空串
     */
    public static String queryWarningScreenInfo(int neID)
    {
        AsnQueryWarningScreenReq req = new AsnQueryWarningScreenReq();
        // The query is sent under the super user ID, not the ID of the user who logged in.
        req.userID = TESecurityVerify.getSuperUserID();
        req.neID = neID;
        AsnQueryWarningScreenRsp rsp = new AsnQueryWarningScreenRsp();
        int result = TEFInterfaceUtils.sendCommand(null, neID, req, rsp, MacroRes.TECMDCODE_QUERY_WARNSCR);
        // Fails on a non-zero send result or a missing warning screen. It also fails when the
        // response carries a result that is not a success; a null result with data present counts
        // as success.
        if (result != 0 || null == rsp.warningscreen || (null != rsp.result && !rsp.result.isSuccess))
        {
            TELogFactory.getNormalLogger().info("query warning screen failed, neID:" + neID + ",result:" + result);
            return "";
        }
        String charsetName = TENECommMgr.getInstance().getNECharset(neID);
        try
        {
            // With no charset known for the NE, the bytes are decoded with the platform default
            // charset.
            return null == charsetName ? new String(rsp.warningscreen) : new String(rsp.warningscreen, charsetName);
        }
        catch (UnsupportedEncodingException e)
        {
            // An unknown charset name falls back to the default charset, so the caller still gets
            // text instead of an exception.
            return new String(rsp.warningscreen);
        }
    }

    /**
     * 设置数据管理软件信息到网元
     */
    public static void setNMInfoToNE(int neID)
    {
        // No NE command for the NM information is described in this tree, so the call only logs.
        TELogFactory.getNormalLogger().info("set nm info to ne, neID:" + neID);
    }

    /**
     * 登录成功的网元按系统属性uploadtype加载设备包，为1时还上传PNP文件
     * 
     * @return 有网元上传PNP文件成功时为true，需提示用户
     */
    public static boolean uploadNEAfterLogin(List<TENE> succNEList)
    {
        boolean isSucc = false;
        // With no NE that logged in, nothing is loaded and false is returned.
        if (null == succNEList || succNEList.isEmpty())
        {
            return isSucc;
        }
        // Integer.parseInt throws NumberFormatException if the property is missing or not numeric,
        // so uploadtype must be set before this runs.
        int uploadtype = Integer.parseInt(TESysManagerBean.getInstance().getProperty("uploadtype"));
        if (uploadtype == LOAD_FROM_DEV)
        {
            // Mode 2 hands every NE to the device package upload in one batch, using a copy of the
            // list. No PNP file is uploaded, so the result is false.
            TEDevicePackageUpload.getInstance().devicePakageUpload(new ArrayList<TENE>(succNEList),
                    new TENELdDevPkgNoticeReceiver());
            return isSucc;
        }
        for (TENE ne : succNEList)
        {
            // Modes 0 and 1 load each NE's device package one at a time. Any other value loads
            // nothing and returns false.
            if (uploadtype == LOAD_FROM_LOCAL || uploadtype == LOAD_FILE_FROM_NE)
            {
                new TENELdDevPkgNoticeReceiver().handleNotice(ne.getNEID());
            }
            // In mode 1 the loop goes on after a success, and one NE returning 0 is enough for
            // true. For example, with three NEs whose uploads return 5, 0 and 7, every upload runs
            // and the result is true.
            if (uploadtype == LOAD_FILE_FROM_NE && 0 == TEUploadPNPFileMgr.getInstance().uploadPNPFile(ne.getNEID()))
            {
                isSucc = true;
            }
        }
        return isSucc;
    }

    /**
     * 记录网元登录的操作日志
     */
    public static void doWriteLogAfterLogin(SubFunc subFunc, String ipAddress, int retCode, TENE ne)
    {
        // The text comes from the profile file funcdesres_L.ini, where L is the current language
        // setting.
        StringBuffer filePath = new StringBuffer();
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());

        TELogInfo loginfo = new TELogInfo();
        loginfo.setOperateName(res.getString(subFunc.getDes()));
        loginfo.setUserName("admin");
        loginfo.setLocation(ipAddress);
        loginfo.setOperateObject(ne.getNEName());
        loginfo.setCmdID(subFunc.getCode());
        // The log result is 0 for success and 2 for any non-zero return code. The error info is
        // filled even when the code is 0.
        loginfo.setResult(retCode == 0 ? 0 : 2);
        loginfo.setErrCode(retCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ne.getNEID(), retCode));
        if (retCode == 0)
        {
            loginfo.setOperateDesc(res.getString("NE_LOGIN"));
        }
        else
        {
            // On failure the description adds the error code and its text to the login label, so
            // both appear in the log entry.
            loginfo.setOperateDesc(res.getString("NE_LOGIN") + " " + res.getString("ERRORCODE") + retCode + " "
                    + res.getString("ERRORINFO") + TEErrorResourceUtil.getErrCodeResWithDot(ne.getNEID(), retCode));
        }
        TELogMgr.writeLog(loginfo);
    }
}
