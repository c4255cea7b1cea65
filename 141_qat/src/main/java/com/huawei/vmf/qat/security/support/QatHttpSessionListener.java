package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.Map;

/**
 * Contract a session manager uses to open and close sessions per browser. The open and close calls
 * report failure with QatOperException.
 */
public interface QatHttpSessionListener {
    /**
     * open HttpSession
     * @param browserId 每个浏览器进程的唯一标识
     */
    void openHttpSession(String browserId) throws QatOperException;

    /**
     * close HttpSession
     * @param browserId browserId
     * @param page page
     */
    void closeHttpSession(String browserId, PageType page) throws QatOperException;

    /**
     * get DeviceInfoMap
     * @param devId devId
     * @return Map<String,String>
     */
    Map<String, String> getDeviceInfoMap(String devId);
}
