/*
 * Static helpers for the device manager. One group fills attributes an MO lacks with empty
 * strings. Another normalises parameter strings in which null or the text "null" stands for no
 * value. The last converts a login-info map into a DeviceLoginArg, and a DeviceLoginArg into the
 * netconf CommunicateArg. The two conversions chain by type and check inputs with Spring Assert,
 * which throws IllegalArgumentException.
 */
package com.huawei.vmf.qat.devicemgr.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.devinfo.LoginMode;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 设备管理SM模块工具类
 * 
 * 
 */
public class DeviceMgrUtil
{
    private static final Logger logger =
        LoggerFactory.getLogger(DeviceMgrUtil.class);

    /**
     * 为MO补充其类型中定义但尚未设置的属性，值为空串
     */
    public static void addEmptyAttsForMo(LightMO mo)
    {
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        String attXPath = null;
        // A null or empty attribute list leaves the MO unchanged.
        if (null == atts || 0 == atts.size())
        {
            return;
        }
        Map<String, String> moAtts = mo.getAttributes();
        for (AttributeType att : atts)
        {
            attXPath = att.getXPath();
            // Only keys absent from the MO are filled, so an attribute that is already present
            // keeps its value.
            if (!moAtts.containsKey(attXPath))
            {
                mo.setAttributeValue(att.getXPath(), "");
            }
        }
    }

    /**
     * 为MO补充尚未设置的非只读属性，值为空串
     */
    public static void addWritableEmptyAttsForMo(LightMO mo)
    {
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        String attXPath = null;
        if (null == atts || 0 == atts.size())
        {
            return;
        }
        Map<String, String> moAtts = mo.getAttributes();
        for (AttributeType att : atts)
        {
            attXPath = att.getXPath();
            // READ_ONLY attributes are skipped, so a missing read-only attribute stays missing
            // where addEmptyAttsForMo would add it.
            if (!moAtts.containsKey(attXPath)
                && AccessLevel.READ_ONLY != att.getAccessLevel())
            {
                mo.setAttributeValue(att.getXPath(), "");
            }
        }
    }

    /**
     * 入参格式校验，值:True/False
     */
    public static String boolenParamVerify(String boolenStr)
    {
        // Both null and the text "null" become "false"; any other string, including "" or "TRUE",
        // is returned unchanged.
        if (null == boolenStr || boolenStr.equals("null"))
        {
            boolenStr = "false";
        }
        return boolenStr;
    }

    /**
     * Shifts a column number down by two, so 3 becomes 1; there is no bounds check, so 0 or 1
     * yields a negative result.
     */
    public static int getColId(int colId)
    {
        return colId - 2;
    }

    /**
     * 入参格式校验，正整数
     */
    public static String intParamVerify(int intDate)
    {

        String intStr = null;

        // Integer.MAX_VALUE is read as no value and rendered as ""; any other int, including
        // negatives, becomes its decimal text.
        if (intDate == Integer.MAX_VALUE)
        {
            intStr = "";
        }
        else
        {
            intStr = String.valueOf(intDate);
        }

        return intStr;
    }

    /**
     * 入参格式校验，正整数
     */
    public static String intParamVerify(String intDate)
    {

        String intStr = null;

        // null, "null" and "" all become "2147483647", the text of Integer.MAX_VALUE; other text,
        // even non-numeric, is returned as is.
        if (null == intDate || intDate.equals("null"))
        {
            intStr = String.valueOf(Integer.MAX_VALUE);
        }
        else if (StringUtils.equals(intDate, ""))
        {
            intStr = String.valueOf(Integer.MAX_VALUE);
        }
        else
        {
            intStr = intDate;
        }
        return intStr;
    }

    /**
     * 入参格式校验，字符串
     */
    public static String stringParamVerify(String stringIntParam)
    {
        String stringParam = null;
        // null and the text "null" become ""; anything else, including whitespace-only text, is
        // returned unchanged.
        if (null == stringIntParam || stringIntParam.equals("null"))
        {
            stringParam = "";
        }
        else if (StringUtils.equals(stringIntParam, ""))
        {
            stringParam = "";
        }
        else
        {
            stringParam = stringIntParam;
        }
        return stringParam;
    }

    /**
     * 构造CommunicateArg
     */
    public static CommunicateArg transformToCommunicateArg(DeviceLoginArg deviceLoginArg)
        throws QatOperException
    {
        Assert.notNull(deviceLoginArg, "deviceLoginArg must not be null.");

        LoginMode mode = deviceLoginArg.getLoginMode();
        CommunicateArg communicateArg = null;
        try
        {
            // Each mode calls a different CommunicateArg constructor. Password mode passes IP,
            // user, password and port. The key modes pass the key with null as the third argument,
            // and key-and-password also passes the password.
            if (mode == LoginMode.LOGIN_PASSWORD)
            {
                communicateArg =
                    new CommunicateArg(deviceLoginArg.getDeviceIP(),
                        deviceLoginArg.getUserName(),
                        deviceLoginArg.getPassword(),
                        deviceLoginArg.getNetConfPort());
            }
            else if (mode == LoginMode.LOGIN_KEY)
            {
                communicateArg =
                    new CommunicateArg(deviceLoginArg.getDeviceIP(),
                        deviceLoginArg.getKey(), null,
                        deviceLoginArg.getNetConfPort(),
                        deviceLoginArg.getUserName());
            }
            else if (mode == LoginMode.LOGIN_KEYANDPASSWORD)
            {
                communicateArg =
                    new CommunicateArg(deviceLoginArg.getDeviceIP(),
                        deviceLoginArg.getKey(), null,
                        deviceLoginArg.getUserName(),
                        deviceLoginArg.getPassword(),
                        deviceLoginArg.getNetConfPort());
            }
            else
            {
                // Any other mode, including null, is rejected; the whole login argument is logged
                // along with the stack trace.
                QatOperException ex = new QatOperException("This must not happen.");
                logger.error("LoginMode error. deviceLoginArg={}",
                    deviceLoginArg,
                    ex);
                throw ex;
            }
        }
        catch (NetconfException nEx)
        {
            // The NetconfException is wrapped so callers see only QatOperException, and its
            // netconf error code is kept in the log.
            QatOperException qEx =
                new QatOperException("New CommunicateArg error", nEx);
            logger.error("New CommunicateArg error. netconfErrorcode={}, deviceLoginArg={}",
                nEx.getErrorCode(),
                deviceLoginArg,
                qEx);
            throw qEx;
        }

        // Each failing branch above throws, so the timeouts are set only on a built argument; the
        // session timeout becomes the response timeout.
        communicateArg.setLoginTimeout(deviceLoginArg.getLoginTimeout());
        communicateArg.setResponseTimeout(deviceLoginArg.getSessionTimeout());
        return communicateArg;
    }

    /**
     * 根据登录信息Map构造DeviceLoginArg
     */
    public static DeviceLoginArg transformToDevLoginArg(Map<String, String> mapLoginInfo,
        String deviceIp)
        throws QatOperException
    {
        // Assert.hasLength rejects both null and an empty IP.
        Assert.hasLength(deviceIp, "deviceIp must not be null.");
        Assert.notNull(mapLoginInfo, "mapLoginInfo must not be null.");

        // Keys are matched case-sensitively and mix styles, such as UserName beside loginTimeout.
        String userName = mapLoginInfo.get("UserName");
        // Integer.parseInt throws an unchecked NumberFormatException if AuthMode, Port,
        // loginTimeout or responseTimeout is missing or not numeric, and that exception is not
        // turned into QatOperException.
        int authMode =
            Integer.parseInt(mapLoginInfo.get("AuthMode"));
        int port = Integer.parseInt(mapLoginInfo.get("Port"));
        String password = mapLoginInfo.get("Password");
        String key = mapLoginInfo.get("PrivateKey");
        int loginTimeout =
            Integer.parseInt(mapLoginInfo.get("loginTimeout"));
        int sessionTimeout =
            Integer.parseInt(mapLoginInfo.get("responseTimeout"));

        LoginMode mode;
        // Any code that is neither the password nor the key abbreviation falls back to
        // LOGIN_KEYANDPASSWORD, so an unknown AuthMode is not rejected here.
        if (authMode == LoginMode.LOGIN_PASSWORD.getAbbreviation())
        {
            mode = LoginMode.LOGIN_PASSWORD;
        }
        else if (authMode == LoginMode.LOGIN_KEY.getAbbreviation())
        {
            mode = LoginMode.LOGIN_KEY;
        }
        else
        {
            mode = LoginMode.LOGIN_KEYANDPASSWORD;
        }
        return new DeviceLoginArg(deviceIp, mode, port, userName, password,
            key, loginTimeout, sessionTimeout);
    }

}
