/*
 * Builds the full reply-log paths of the configured BFD session attributes and registers them with
 * the shared DeviceReplyLogMgr under the bfd module name.
 */
package com.huawei.vmf.adapter.bfd.devicereplylog;

import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the bfd attribute paths whose device replies are shown in the reply log: the
 * configured sessions' attributes; start() calls it once.
 */
public class BfdReplyLogMgr {

    /**
     * Path prefix of a configured session; it ends in a slash, so each full path is this prefix
     * followed directly by the attribute constant.
     */
    private static final String CFG_SESSION = "/bfd/bfdCfgSessions/bfdCfgSession/";

    /**
     * 注册bfd模块需要显示的设备属性路径
     */
    public void addDispDeviceAttrPara() {
        // A list, so the paths keep the order of the attribute array below.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        for (String attr : new String[] {BfdCfgSession.SESS_NAME, BfdCfgSession.CREATE_TYPE,
            BfdCfgSession.BFD_HOP_TYPE, BfdCfgSession.LOCAL_DISCR, BfdCfgSession.REMOTE_DISCR,
            BfdCfgSession.LINK_TYPE, BfdCfgSession.ADDR_TYPE, BfdCfgSession.DEST_ADDR, BfdCfgSession.SRC_ADDR,
            BfdCfgSession.OUT_IF_NAME, BfdCfgSession.VRF_NAME, BfdCfgSession.TUNNEL_NAME,
            BfdCfgSession.MIN_TX_INT, BfdCfgSession.MIN_RX_INT, BfdCfgSession.MIN_ECHO_RX_INT,
            BfdCfgSession.DETECT_MULTI, BfdCfgSession.WTR_TIMER_INT, BfdCfgSession.TOS_EXP,
            BfdCfgSession.ADMIN_DOWN, BfdCfgSession.DESCRIPTION, BfdCfgSession.SESS_STATE,
            BfdCfgSession.ONE_ARM_ECHO}) {
            // Twenty-two attributes give twenty-two paths, each prefix plus one BfdCfgSession
            // constant.
            dispDeviceAttrParaSet.add(CFG_SESSION + attr);
        }
        // Registered under the module key bfd.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("bfd", dispDeviceAttrParaSet);
    }
}
