/*
 * Keeps the current device id and IP per thread, so code on a request thread can read them without
 * passing them along. setDeviceIp ignores empty or "null" text and leaves any earlier value in
 * place. setDeviceId stores whatever parseDevId returns, including null. Nothing here removes the
 * values, so a pooled thread keeps them until they are set again.
 */
package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrimaryDeviceHolder {

    private static final Logger LOGGER = LoggerFactory.getLogger(PrimaryDeviceHolder.class);

    private static ThreadLocal<Integer> primaryDevID = new ThreadLocal<Integer>();

    private static ThreadLocal<String> primaryIP = new ThreadLocal<String>();

    /**
     * Get device ID.
     * @return Integer
     */
    public static Integer getDeviceId() {
        return primaryDevID.get();
    }

    /**
     * Get device IP.
     * @return String
     */
    public static String getDeviceIp() {
        return primaryIP.get();
    }

    /**
     * Set device ID.
     * @param deviceID Device ID
     */
    public static void setDeviceId(String deviceID) {
        primaryDevID.set(parseDevId(deviceID));
    }

    /**
     * Set device IP.
     * @param deviceIp Device IP
     */
    public static void setDeviceIp(String deviceIp) {
        if (CommonUtil.isEmpty(deviceIp) || "null".equals(deviceIp)) {
            return;
        }

        primaryIP.set(deviceIp);
    }

    /**
     * 转换为设备ID，不同部署方式下处理有一定区别. 前端交互接口参数是一个不透明的设备ID，不同部署方式下可能为IP、序列号等
     */
    private static Integer parseDevId(String devIdStr) {
        // 设备ID为空或无效值
        if (StringUtils.isEmpty(devIdStr) || ("null".equals(devIdStr)) || ("undefined".equals(devIdStr))) {
            LOGGER.debug("devIdStr={}, input string is not a valid devId string.", StringUtil.filterLog(devIdStr));
            return null;
        }

        // 单部署 兼容开发者模式
        // 单部署 开发者模式需要devId=1
        // 单部署 解耦模式前台配置xpath中传的devId是序列号
        if (!VmfCommonContants.isDeploymentIndependent() && (StringUtils.isNumeric(devIdStr))) {
            // isNumeric checks only characters, so digit strings beyond int range, such as
            // 99999999999, make Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(devIdStr);
        }

        // 形如 xxx=数字 时取等号后的数字
        int index = devIdStr.indexOf('=');
        if (index >= 0) {
            // Takes the text after the first '=': sn=42 gives 42, while sn= gives an empty string,
            // which isNumeric rejects.
            String tmpDevIdStr = devIdStr.substring(index + 1);
            if (StringUtils.isNumeric(tmpDevIdStr)) {
                return Integer.valueOf(tmpDevIdStr);
            }
        }

        // 部署解耦 前端设备ID为另一个ID
        if (VmfCommonContants.isDeploymentIndependent()) {
            try {
                // A signed value such as -5 also parses here.
                return Integer.valueOf(devIdStr);
            } catch (NumberFormatException e) {
                LOGGER.warn("devIdStr = {}.", StringUtil.filterLog(devIdStr));
                return null;
            }
        }

        // Only reached outside independent deployment, where -1 failed the earlier isNumeric check
        // because of its minus sign.
        if ("-1".equals(devIdStr)) {
            LOGGER.warn("devIdStr = -1， preload browser process.");
            return null;
        }

        LOGGER.debug("devIdStr={}, input string is not a valid devId string.", StringUtil.filterLog(devIdStr));
        return null;
    }

}
