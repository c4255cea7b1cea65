/*
 * Decides whether the current user may run given command codes against a device, either for a
 * batch of codes (authorize) or for one code from an HTTP request (hasAuthority). Exempt codes
 * pass at once. The rest are checked as NE codes (object type 20, subtype 200) or app codes (type
 * 201, subtype 12) against a numeric device object ID. When AuthorityCheckMgr holds an
 * IAuthorityCheck, it converts the device IP to that ID and answers the checks. Otherwise
 * EncapImapUtil answers and the ID comes from the session's DeviceInfo, or -2 when none is found.
 * authorize stores the device IP and ID in PrimaryDeviceHolder, and hasAuthority reads the IP back
 * from there.
 */
package com.huawei.vmf.qat.security.support.impl;

import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.bundle.BundleContextHolder;
import com.huawei.vmf.qat.common.cmdcode.CmdTypeMap;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.security.support.AuthorityCheckMgr;
import com.huawei.vmf.qat.security.support.AuthorityChecker;
import com.huawei.vmf.qat.security.support.DeviceInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 平台对外提供的权限校验工具类
 */
public class AuthorityCheckerPlatImpl implements AuthorityChecker {
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorityCheckerPlatImpl.class);

    @Override
    public OperResult<Map<Long, Boolean>, Void> authorize(final List<Integer> cmdCodes, final String deviceIP,
        String deviceID) {
        // With no codes to check, returns an empty immutable map before any device lookup or
        // PrimaryDeviceHolder update.
        if (CommonUtil.isEmpty(cmdCodes)) {
            return new OperResult<Map<Long, Boolean>, Void>(Collections.<Long, Boolean>emptyMap());
        }

        // The device service is asked for an ID only when the caller gave an IP but no ID and the
        // system is not in independence mode; a lookup failure is logged and deviceID stays null.
        if (deviceIP != null && deviceID == null) {
            IDeviceService devMgrService = (IDeviceService) BundleContextHolder.getService(IDeviceService.class);
            if (!VmfCommonContants.isIndependence()) {
                try {
                    int devID = devMgrService.getDevIDByIP(deviceIP);
                    deviceID = String.valueOf(devID);
                } catch (Exception e) {
                    LOGGER.error(e.getMessage());
                }
            }
        }

        // Stored before the early return below, so hasAuthority can read the IP even when every
        // code here was exempt.
        PrimaryDeviceHolder.setDeviceIp(deviceIP);

        Map<Long, Boolean> authorityResult = new HashMap<Long, Boolean>();
        List<Long> neCmds = new ArrayList<Long>();
        List<Long> appCmds = new ArrayList<Long>();

        // Exempt codes are answered true directly; since notNeedCheckAuthority exempts codes found
        // in neither list, only codes from the app list reach the else branch.
        for (Integer tmpCmdCode : cmdCodes) {
            Long cmdCode = tmpCmdCode.longValue();
            if (notNeedCheckAuthority(cmdCode)) {
                authorityResult.put(cmdCode, true);
                continue;
            }

            if (CmdTypeMap.getNeCmdList().contains(cmdCode)) {
                neCmds.add(cmdCode);
            } else {
                appCmds.add(cmdCode);
            }
        }

        // When every code was exempt, the result is returned without resolving the user or device.
        if (neCmds.isEmpty() && appCmds.isEmpty()) {
            return new OperResult<Map<Long, Boolean>, Void>(authorityResult);
        }

        // Read without a request or response; a null user ID becomes -1 on the next line.
        String userID = HttpReqUtil.getUserId(null, null);

        // 处理权限校验结果
        int longUserID = Integer.parseInt(null == userID ? "-1" : userID);
        // Object ID order: with an extension, it converts the IP unless the appName system
        // property is "nemgr_v8trans", which uses deviceID; without one, deviceID is used if
        // present; otherwise the session DeviceInfo, falling back to -2.
        long objectID = -1L;
        IAuthorityCheck authority = AuthorityCheckMgr.getInstance().getAuthorityCheck();
        if (null != authority) {
            if (!"nemgr_v8trans".equals(System.getProperty("appName"))) {
                objectID = authority.convertDeviceID(deviceIP);
                LOGGER.info("Authority device is not v8trans, deviceID = {}", objectID);
            } else {
                objectID = Long.parseLong(deviceID);
            }
        } else if (deviceID != null) {
            objectID = Long.parseLong(deviceID);
        } else {
            DeviceInfo deviceInfo = SessionDataHolder.getDeviceInfo();
            String devID = "-2";
            if (deviceInfo == null) {
                LOGGER.warn("deviceInfo is null.");
            } else if (deviceInfo.getDevID() == null) {
                LOGGER.warn("devId is null, deviceInfo : {}", deviceInfo.toString());
            } else {
                devID = deviceInfo.getDevID();
            }
            objectID = Long.parseLong(devID);
        }

        // Published as text, so a resolved ID of 1234 is stored as "1234" and the fallback as
        // "-2".
        PrimaryDeviceHolder.setDeviceId(String.valueOf(objectID));
        LOGGER.debug("start Check right.");

        if (!neCmds.isEmpty()) {
            LOGGER.debug("start ne Check right failed. CheckInfo: [UserID = {}, DevID = {}",
                StringUtil.filterLog(userID), objectID);
            // NE and app lists never share a code, so putAll cannot overwrite across groups; a
            // code repeated in the input collapses into one map entry.
            authorityResult.putAll(checkUserOperation(longUserID, 20, 200, objectID, neCmds));
        }

        if (!appCmds.isEmpty()) {
            LOGGER.debug("start app Check right failed. CheckInfo: [UserID = {}, DevID = {}",
                StringUtil.filterLog(userID), objectID);
            authorityResult.putAll(checkUserOperation(longUserID, 201, 12, objectID, appCmds));
        }

        LOGGER.debug("end Check right. result = {}.", authorityResult);
        return new OperResult<Map<Long, Boolean>, Void>(authorityResult);
    }

    /**
     * Checks one code for the request's user: exempt codes return true, otherwise the type pair is
     * picked from the NE list, and the object ID comes from the extension (using the IP stored by
     * authorize) or from the session DeviceInfo with -2 as fallback.
     */
    @Override
    public boolean hasAuthority(final HttpServletRequest req, final HttpServletResponse rsp, final long cmdCode) {

        if (notNeedCheckAuthority(cmdCode)) {
            return true;
        }

        // 处理权限校验结果
        String userID = HttpReqUtil.getUserId(req, rsp);
        long longUserID = Long.parseLong(userID);
        // Defaults to the app type pair; switched to the NE pair when the code is in the NE list.
        int objectTypeID = 201;
        long objectSubTypeID = 12L;
        if (CmdTypeMap.getNeCmdList().contains(cmdCode)) {
            objectTypeID = 20;
            objectSubTypeID = 200L;
        }
        IAuthorityCheck authority = AuthorityCheckMgr.getInstance().getAuthorityCheck();
        String deviceIP = PrimaryDeviceHolder.getDeviceIp();
        long objectID;
        if (null != authority) {
            objectID = authority.convertDeviceID(deviceIP);
        } else {
            DeviceInfo deviceInfo = SessionDataHolder.getDeviceInfo();
            String devID = "-2";
            if (null == deviceInfo || null == deviceInfo.getDevID()) {
                LOGGER.warn("deviceInfo or devId is null, deviceInfo :{}",
                    (deviceInfo == null) ? "null" : deviceInfo.toString());
            } else {
                devID = deviceInfo.getDevID();
                LOGGER.info("DevID = {}", devID);
            }
            objectID = Long.parseLong(devID);
        }

        // User ID and IP pass through StringUtil.filterLog before being written to the log.
        LOGGER.debug(
            "Check right begin, CheckInfo: [UserID = {} , DevID = {}, cmdCode = {}, objectTypeID = {}, objectSubTypeID = {}, IP= {}",
            StringUtil.filterLog(userID), objectID, cmdCode, objectTypeID, objectSubTypeID,
            StringUtil.filterLog(deviceIP));

        // check user auth
        boolean checkResult = checkUserOperation(longUserID, objectTypeID, objectSubTypeID, objectID, cmdCode);
        // A denial is only logged here; the boolean is returned unchanged either way.
        if (!checkResult) {
            LOGGER.warn(
                "Check right failed. CheckInfo: [UserID = {}, DevID = {}, cmdCode = {}, objectTypeID = {}, objectSubTypeID = {}, IP= {}]",
                StringUtil.filterLog(userID), objectID, cmdCode, objectTypeID, objectSubTypeID, StringUtil.filterLog(deviceIP));
        }
        return checkResult;
    }

    /**
     * Exempt when in independence mode, when the code is 0, or when the code is in neither the NE
     * nor the app list; e.g. a listed code outside independence mode returns false and gets
     * checked.
     */
    private boolean notNeedCheckAuthority(final long cmdCode) {
        return VmfCommonContants.isIndependence() || 0L == cmdCode
            || !(CmdTypeMap.getNeCmdList().contains(cmdCode) || CmdTypeMap.getAppCmdList().contains(cmdCode));
    }

    /**
     * The checker is looked up on every call, so registering or removing an IAuthorityCheck takes
     * effect at the next check.
     */
    private boolean checkUserOperation(final long longUserID, final int objectTypeID, final long objectSubTypeID,
        final long objectID, final long cmdCode) {
        IAuthorityCheck authority = AuthorityCheckMgr.getInstance().getAuthorityCheck();
        boolean checkResult = false;
        if (null != authority) {
            checkResult = authority.checkUserOperation(longUserID, objectTypeID, objectSubTypeID, objectID, cmdCode);
        } else {
            checkResult =
                EncapImapUtil.checkDeviceOperation(longUserID, objectTypeID, objectSubTypeID, objectID,
                    cmdCode);
        }
        return checkResult;
    }

    /**
     * List variant used by authorize: takes an int user ID and int subtype, and returns the
     * delegate's map, which authorize merges into its result.
     */
    private Map<Long, Boolean> checkUserOperation(final int longUserID, final int objectTypeID,
        final int objectSubTypeID, final long objectID, final List<Long> cmdCodes) {
        IAuthorityCheck authority = AuthorityCheckMgr.getInstance().getAuthorityCheck();
        Map<Long, Boolean> checkResult = null;
        if (null != authority) {
            checkResult = authority.checkUserOperation(longUserID, objectTypeID, objectSubTypeID, objectID, cmdCodes);
        } else {
            checkResult = EncapImapUtil.checkDeviceOperation(longUserID, objectTypeID, objectSubTypeID, objectID,
                cmdCodes);
        }
        return checkResult;
    }
}
