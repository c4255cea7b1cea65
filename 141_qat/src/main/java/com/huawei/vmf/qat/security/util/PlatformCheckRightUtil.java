/*
 * Checks whether a token may run a command code on a device and returns 0 when it may. Both public
 * checkRight overloads log the outcome and throw AuthorityException on a nonzero result when
 * isThrow is set, and the devIP overload first maps a device ID of 0 from the IP. checkRightResult
 * hands the whole check to a registered IIMapRightCheck extension if one exists. Otherwise it
 * builds an IMapRight and tries the decrypted token, then the raw one. Failures on that local path
 * are logged and, when an IIMapRight extension exists, recorded with the user ID and IP taken from
 * the token's semicolon-separated fields.
 */
package com.huawei.vmf.qat.security.util;

import com.huawei.commextend.frameutil.IMapRight;
import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.netconf.tool.FrameCihperTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IIMapRight;
import com.huawei.vmf.extendpoint.framework.IIMapRightCheck;
import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.rsp.AuthorityException;
import com.huawei.vmf.qat.security.support.AuthorityCheckMgr;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 命令码鉴权工具，鉴权失败时记录错误日志
 */
public class PlatformCheckRightUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformCheckRightUtil.class);

    /**
     * Main and sub type carried by every IMapRight built here and by each error record.
     */
    private static final int VMT_MAIN_TYPE = 20;

    private static final int VMT_SUB_TYPE = 200;

    /**
     * Result code for a granted check; the checkRight overloads treat any other value as denied.
     */
    public static final int IM_SUCCESS = 0;

    /**
     * IPV4第1个字段index
     */
    private static final int FIRST_TUPLE = 0;

    /**
     * IPV4第2个字段index
     */
    private static final int SECOND_TUPLE = 1;

    /**
     * IPV4第3个字段index
     */
    private static final int THIRD_TUPLE = 2;

    /**
     * IPV4的最后一个字段index
     */
    private static final int LAST_TUPLE = 3;

    /**
     * devID为0时根据设备IP转换得到devID，再进行命令码鉴权
     * 
     * @param token
     * @param devIP
     * @param devID
     * @param cmdID
     * @param isThrow
     * @return
     */
    public static int checkRight(String token, String devIP, int devID, int cmdID, boolean isThrow) {
        
        int ret = -1;
        
        // Only a device ID of 0 is resolved from devIP, and only when an authority checker is
        // registered; otherwise 0 is checked as is. The converted ID is cast to int before the
        // check.
        if (0 == devID) {
            IAuthorityCheck authority = AuthorityCheckMgr.getInstance().getAuthorityCheck();
            if (authority != null) {
                devID = (int) authority.convertDeviceID(devIP);
            }
        }
        
        ret = checkRightResult(token, devID, cmdID);
        LOGGER.info("check cmdcode right result is {},devID={}, cmdID={}, isThrow is {}",ret,devID,cmdID, isThrow);
        //鉴权失败时给客户端返回无权限错误信息
        if (0 != ret && isThrow) {
            throw new AuthorityException("AuthorityException", null);
        }
        return ret;
    }

    /**
     * Same flow as the overload above, but devID is used exactly as given, with no IP lookup.
     */
    public static int checkRight(String token, int devID, int cmdID, boolean isThrow) {
        int ret = -1;
        
        ret = checkRightResult(token, devID, cmdID);
        LOGGER.info("check cmdcode right result is {}, devID={}, cmdID={}, isThrow is {}.",ret,devID,cmdID, isThrow);
        //鉴权失败时给客户端返回无权限错误信息
        if (0 != ret && isThrow) {
            throw new AuthorityException("AuthorityException", null);
        }
        return ret;
    }

    private static int checkRightResult(String token, int devID, int cmdID) {

        int ret = -1;

        // A registered extension decides alone: its result is returned directly, with no token
        // decryption, no retry with the raw token and no error logging.
        Object obj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRightCheck.class);
        if (obj != null) {
            LOGGER.info("use extendpoint to  check server cmdcode right");
            return ((IIMapRightCheck) obj).checkRight(token, devID, cmdID);
        }
        else {
            // Decryption works on the token's UTF-8 bytes; an empty token passes null, and a
            // failed decryption leaves decryToken null. The decrypted bytes are cleared once they
            // are copied into the string.
            byte[] tokenByte = FrameCihperTool.decrypt(CommonUtil.isEmpty(token) ? null : token
                    .getBytes(StandardCharsets.UTF_8));
            String decryToken = (null != tokenByte) ? new String(tokenByte, StandardCharsets.UTF_8) : null;
            StringUtil.clearBytes(tokenByte);
            IMapRight devRight = new IMapRight(VMT_MAIN_TYPE, VMT_SUB_TYPE, devID, cmdID);
            // 先用解密后的token校验，失败再用原token校验
            ret = InterfaceRightCheck.checkRight(decryToken, devRight);
            if (0 != ret) {
                ret = InterfaceRightCheck.checkRight(token, devRight);
            }
            if (0 != ret) {
                //鉴权未成功写错误日志
                writeErrorLog(devID,cmdID,decryToken, ret);
            }
        }
        return ret;
    }

    private static void writeErrorLog(int devID, int cmdID, String decryToken, int ret) {
        //查询操作记录到日志
        int userID = getClientUserID(decryToken);
        String ipAddress = getClientUserIP(decryToken);
        // Stays 0 when the IP read from the token cannot be resolved, and that 0 then goes into
        // the error record.
        Long longIpAddress = 0L;
        try {
            longIpAddress = ipAsLong(ipAddress);
        } catch (UnknownHostException e) {
            LOGGER.error("IP Address " + ipAddress + " is unvalid");
        }
        LOGGER.error("ImapRight checkRight result is not success. " + "ret = " + ret + " devID = " + devID + " CmdID = "
                + cmdID + " mainType = " + VMT_MAIN_TYPE + " subType = " + VMT_SUB_TYPE);
        Object mapRight = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRight.class);
        // The instanceof test also rejects a null lookup, so without an IIMapRight extension only
        // the log line above is written.
        if (mapRight instanceof IIMapRight) {
            ((IIMapRight) mapRight).writeErrorLogForVmt(userID, cmdID, ret,
                    longIpAddress, VMT_MAIN_TYPE, VMT_SUB_TYPE, devID);        }
    }

 // 将IPV4地址转换成10进制的数字
    private static long ipAsLong(String ip) throws UnknownHostException {
        InetAddress inetAddress = InetAddress.getByName(ip);
        byte[] tuples = inetAddress.getAddress();
        long address = 0;
        // get last tuple
        address = tuples[LAST_TUPLE] & 0xFF;
        address |= ((tuples[THIRD_TUPLE] << 8) & 0xFF00);
        address |= ((tuples[SECOND_TUPLE] << 16) & 0xFF0000);
        address |= ((tuples[FIRST_TUPLE] << 24) & 0xFF000000L);
        return address;
    }

    private static int getClientUserID(String token) {
        String userId = "-1";
        if (CommonUtil.isEmpty(token)) {
            LOGGER.warn("token is null, userId:{}", userId);
            
        } else {
            byte[] tokenByte = FrameCihperTool.decrypt(CommonUtil.isEmpty(token) ? null : token
                    .getBytes(StandardCharsets.UTF_8));
            String decryToken = (null != tokenByte) ? new String(tokenByte, StandardCharsets.UTF_8) : null;
            StringUtil.clearBytes(tokenByte);
            if (!CommonUtil.isEmpty(decryToken)) {
                // 表示token解密成功了
                String[] argsArr = decryToken.split(SecurityMgrConstants.SEMICOLON);
                if (argsArr.length > 3) {
                    // 解密后的token以分号分隔：下标2为用户ip，下标3为用户id
                    //用户id
                    userId = argsArr[3];
                }
            }
        }
        //有userId就返回无就返回-1
        return Integer.parseInt(userId);
    }

    private static String getClientUserIP(String token) {
        String userIP = "-1";
        if (CommonUtil.isEmpty(token)) {
            LOGGER.warn("token is null, userIP:{}", userIP);
            
        } else {
            byte[] tokenByte = FrameCihperTool.decrypt(CommonUtil.isEmpty(token) ? null : token
                    .getBytes(StandardCharsets.UTF_8));
            String decryToken = (null != tokenByte) ? new String(tokenByte, StandardCharsets.UTF_8) : null;
            StringUtil.clearBytes(tokenByte);
            if (!CommonUtil.isEmpty(decryToken)) {
                // 表示token解密成功了
                String[] argsArr = decryToken.split(SecurityMgrConstants.SEMICOLON);
                if (argsArr.length > 3) {
                    // 解密后的token以分号分隔：下标2为用户ip，下标3为用户id
                    //用户ip
                    userIP = argsArr[2];
                }
            }
        }
        //有userIP就返回无就返回-1
        return userIP;
    }

}
