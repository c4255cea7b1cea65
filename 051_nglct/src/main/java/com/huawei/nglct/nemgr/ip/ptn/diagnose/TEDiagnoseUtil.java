/*
 * Helpers the LSP ping and traceroute notice handlers use to copy named output parts from a device
 * Output into a RowParams row. addParamForIP turns a numeric part into IP address text. addParam
 * passes values through, except nodetype and rtnCode, which it turns into names or resource text.
 * Return-code text comes from a language-specific ini resource resolved for each NE. The test-type
 * and event constants build the handlers' cache keys and fill the eventType column.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;

public class TEDiagnoseUtil {

    /**
     * 入口节点类型
     */
    private static final int INGRESS_NODE = 1;

    /**
     * 转发节点类型
     */
    private static final int TRANSIT_NODE = 2;

    /**
     * 出口节点类型
     */
    private static final int EGRESS_NODE = 3;

    /**
     * Prefix of the cache key "PING:<neID>-<dPortIp>-<dPortMask>" that ping handlers use to find
     * their report buffer.
     */
    public static final String PING_TEST = "PING";

    public static final String TRACEROUTE_TEST = "TRACEROUTE";

    /**
     * ping 返回消息
     */
    public static final String EVENT_PING_RSP = "0";

    /**
     * The ping and traceroute event codes share the values "0" to "3", so the eventType column
     * alone does not tell a ping row from a traceroute row.
     */
    public static final String EVENT_PING_TIMEOUT = "1";

    public static final String EVENT_PING_STAT = "2";

    public static final String EVENT_PING_NOREPLY = "3";

    /**
     * Traceroute rows are told apart from ping rows by the TRACEROUTE key prefix, not by this
     * code.
     */
    public static final String EVENT_TRACE_RSP = "0";

    public static final String EVENT_TRACE_TIMEOUT = "1";

    public static final String EVENT_TRACE_END = "2";

    public static final String EVENT_TRACE_NOREPLY = "3";

    /**
     * Read once when the class initialises, so STRING_SOURCE keeps the language current at that
     * moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator;

    /**
     * With "/" as separator this gives "ip/ptn/res/mpls/mpls_<LANGUAGE>.ini".
     */
    private static final String STRING_SOURCE = BASE_PATH + "mpls" + File.separator + "mpls_"
            + LANGUAGE + ".ini";

    public static void addParamForIP(Output outPut, String retrunParam, RowParams row)
    {
        Part part = outPut.getPart(retrunParam);
        // If the part or its value is missing, the row is left untouched and keeps any value it
        // already has.
        if ((part == null) || (part.getValue() == null))
        {
            return;
        }
        // Long.valueOf throws NumberFormatException on a non-numeric value, and that exception
        // propagates to the calling handler.
        long tmpvar = Long.valueOf(part.getValue());
        String tmpip = IPAddressUtil.convertIPLongToStr(tmpvar);
        // The value replaces an existing param of the same name rather than adding a second one,
        // so each name appears only once in the row.
        if (null == row.getParam(retrunParam))
        {
            Param param = new Param(retrunParam,tmpip);
            row.addParam(param);
        }
        else
        {
            row.getParam(retrunParam).setValue(tmpip);
        }
    }

    public static void addParam(int neID, Output outPut, String retrunParam, RowParams row)
    {
        Part partTemp = outPut.getPart(retrunParam);
        if ((partTemp == null) || (partTemp.getValue() == null))
        {
            return;
        }
        String tmpVar = partTemp.getValue();
        // A raw node type becomes a name, for example "2" becomes "Transit". Integer.parseInt
        // throws on a non-numeric value.
        if (retrunParam.equals("nodetype"))
        {
            int tmpNode = Integer.parseInt(partTemp.getValue());
            tmpVar = convertNodeType(tmpNode);
        }
        // A return code becomes resource text, for example 5 is looked up under "pingcode_5".
        if (retrunParam.equals("rtnCode"))
        {
            int tmpCode = Integer.parseInt(partTemp.getValue());
            tmpVar = convertReturnCode(neID, tmpCode);
        }
        if (null == row.getParam(retrunParam))
        {
            Param param = new Param(retrunParam,tmpVar);
            row.addParam(param);
        }
        else
        {
            row.getParam(retrunParam).setValue(tmpVar);
        }
    }

    public static String convertNodeType(int nodeType)
    {
        String tmpnode = "";
        // Any value other than 1, 2 or 3 yields an empty string.
        if (nodeType == INGRESS_NODE)
        {
            tmpnode = "Ingress";
        } else if (nodeType == TRANSIT_NODE)
        {
            tmpnode = "Transit";
        } else if (nodeType == EGRESS_NODE)
        {
            tmpnode = "Egress";
        }
        return tmpnode;
    }

    public static String convertReturnCode(int neID,int rtnCode) {
        String tmpcode = "";
        String tmpcodename = "pingcode_" + rtnCode;
        tmpcode = getResourceUtil(neID).getString(tmpcodename );
        // If the resource has no text for the code, the number itself is used, so 7 becomes "7".
        if (("".equals(tmpcode)) || (tmpcode == null)) {
            tmpcode = rtnCode + "";
        }
        return tmpcode;
    }

    /**
     * 获得资源文件
     *
     * @return TEResourceUtil
     */
    public static TEResourceUtil getResourceUtil(int neID)
    {
        TEResourceUtil resourceUtil = null;
        // The resource is fetched again on every call, resolved for the given NE.
        resourceUtil = TEGetFilePath.getResource(neID, STRING_SOURCE);
        return resourceUtil;
    }

}
