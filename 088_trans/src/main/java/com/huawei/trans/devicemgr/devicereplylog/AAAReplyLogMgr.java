/*
 * Collects the full paths of attributes under the aaa tree into a list and files that list with
 * the shared DeviceReplyLogMgr singleton under the key "aaa". The class holds no state, so each
 * call builds a fresh list from the same literals. What happens when the same key is filed twice
 * is decided inside DeviceReplyLogMgr, not here.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class AAAReplyLogMgr {
    /**
     * Returns nothing and reports no outcome, so the only way a failure can show is as an
     * exception from the final registration call.
     */
    public void addDispDeviceAttrPara() {
        List<String> dispDeviceAttrSet = new ArrayList<String>();
        // ArrayList keeps insertion order, so the receiver gets the 33 paths in exactly the
        // sequence written below.
        dispDeviceAttrSet.add("/aaa/lam/users/user/userName");
        dispDeviceAttrSet.add("/aaa/lam/users/user/beginLifeDate");
        dispDeviceAttrSet.add("/aaa/lam/users/user/endLifeDate");
        dispDeviceAttrSet.add("/aaa/lam/users/user/isLoginAnytime");
        dispDeviceAttrSet.add("/aaa/lam/users/user/beginLoginDay");
        dispDeviceAttrSet.add("/aaa/lam/users/user/endLoginDay");
        dispDeviceAttrSet.add("/aaa/lam/users/user/beginLoginTime");
        dispDeviceAttrSet.add("/aaa/lam/users/user/endLoginTime");
        dispDeviceAttrSet.add("/aaa/lam/users/user/lastLoginTime");
        dispDeviceAttrSet.add("/aaa/lam/users/user/agingInDays");
        dispDeviceAttrSet.add("/aaa/lam/users/user/isAged");
        dispDeviceAttrSet.add("/aaa/lam/users/user/passwordExpireInDays");
        dispDeviceAttrSet.add("/aaa/lam/users/user/userGroupName");
        dispDeviceAttrSet.add("/aaa/lam/users/user/userState");
        dispDeviceAttrSet.add("/aaa/lam/users/user/isLocked");
        dispDeviceAttrSet.add("/aaa/lam/users/user/leftLockTime");
        dispDeviceAttrSet.add("/aaa/lam/users/user/passModifyTime");
        dispDeviceAttrSet.add("/aaa/lam/users/user/isPassExpired");
        dispDeviceAttrSet.add("/aaa/lam/users/user/isPassChanged");
        dispDeviceAttrSet.add("/aaa/lam/users/user/serviceTerminal");
        dispDeviceAttrSet.add("/aaa/lam/users/user/serviceTelnet");
        dispDeviceAttrSet.add("/aaa/lam/users/user/serviceSsh");
        dispDeviceAttrSet.add("/aaa/lam/users/user/serviceQx");
        dispDeviceAttrSet.add("/aaa/lam/users/user/aliveNum");
        // Each entry is a complete path from the aaa root rather than a bare leaf name, so a new
        // attribute needs its whole path spelled out.
        dispDeviceAttrSet.add("/aaa/lam/forbiddenWordRules/forbiddenWordRule/forbiddenWord");
        dispDeviceAttrSet.add("/aaa/lctUserInterface/isLctEnable");
        dispDeviceAttrSet.add("/aaa/lctUserInterface/lctWarningInfo");
        dispDeviceAttrSet.add("/aaa/aliveUserQrys/aliveUserQry/userName");
        dispDeviceAttrSet.add("/aaa/aliveUserQrys/aliveUserQry/userId");
        dispDeviceAttrSet.add("/aaa/aliveUserQrys/aliveUserQry/userGroupName");
        dispDeviceAttrSet.add("/aaa/aliveUserQrys/aliveUserQry/accessType");
        dispDeviceAttrSet.add("/aaa/aliveUserQrys/aliveUserQry/appType");
        dispDeviceAttrSet.add("/aaa/userGroups/userGroup/userGroupName");
        // The key "aaa" matches the first segment of every path in this list.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("aaa", dispDeviceAttrSet);
    }
}
