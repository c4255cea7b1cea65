/*
 * Builds the operation-log text for IBGP settings, with field labels read from a language-specific
 * resource file. getDetailStr joins "label:value " pairs for the IBGP ID and, when present, the AS
 * number, remote IP and remote AS. strToIP turns the remote IP from hex into dotted decimal.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * ibgp协议Bean类
 * 
 */
public class TEIbgpProtocolBean extends TENEExplorerBean
{
    /**
     * 静态变量LANGUAGE
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 语言文件路径
     */
    private static final String RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "controlplaneconfig" + File.separator + "ibgpprotocol" + "_" + LANGUAGE + ".ini";

    /**
     * resourceUtil
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * getDetailStr函数，获取日志字符串
     * 
     * @param rowparams
     *        rowparams
     * @return StringretDes String类型返回参数
     */
    public String getDetailStr(RowParams rowparams)
    {
        // The resource is fetched again on each call using the inherited neid, so neid must be set
        // first. RES is built once from the language read at class load, so for "en" it ends in
        // ibgpprotocol_en.ini.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        // The "ibgpID" field is read without a null check, so every row must carry it. The other
        // three fields are appended only when present.
        StringBuffer operDesc = new StringBuffer();
        // id
        operDesc.append(resourceUtil.getString("ibgpID")).append(":").append(rowparams.getParam("ibgpID").getValue())
            .append(" ");
        // AsNumber
        Param param = rowparams.getParam("asNumber");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("asNumber")).append(":").append(param.getValue()).append(" ");
        }
        // 远端IP
        param = rowparams.getParam("remoteIP");
        if (null != param)
        {
            // The remote IP is held as hex text and shown in dotted form.
            operDesc.append(resourceUtil.getString("remoteIP")).append(":").append(strToIP(param.getValue()))
                .append(" ");
        }
        // 远端AsNumber
        param = rowparams.getParam("remoteAS");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("remoteAS")).append(":").append(param.getValue()).append(" ");
        }
        // Each pair ends with a space, so the text has a trailing blank.
        return operDesc.toString();
    }
    
    /**
     * strToIP方法，将十六进制字符串转换为点分十进制IP
     * 
     * @param str
     *        十六进制IP字符串
     * @return 点分十进制IP字符串
     */
    private String strToIP(String str)
    {
        // Reads the first eight characters as four hex bytes, so "C0A80101" gives 192.168.1.1.
        // Extra characters are ignored, and fewer than eight throw
        // StringIndexOutOfBoundsException.
        StringBuffer ipAdderss = new StringBuffer();
        ipAdderss.append(Integer.parseInt(str.substring(0, 2), 16)).append(".").append(
            Integer.parseInt(str.substring(2, 4), 16)).append(".")
            .append(Integer.parseInt(str.substring(4, 6), 16)).append(".").append(
                Integer.parseInt(str.substring(6, 8), 16));
        return ipAdderss.toString();
    }
}
