/*
 * Adds and logs into a peer element reached through the current element, reusing its gateway and
 * user credentials. Outside single status it only triggers a connection for an existing peer whose
 * log status isn't 1, and returns 0. In single status it adds a missing peer, reads it back, and
 * logs in with force tag 1 when it is not logged in.
 */
package com.huawei.nglct.nemgr.rtn.oppositeneauosearch;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.hopmgr.TEAutoAddNEBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

/**
 * 自动添加并登录对端网元<br/>
 */
public class TERtnNeAutoLogin {
    /**
     * 强制登录标记:1
     */
    private static final int FORCE_LOGIN_TAG = 1;
    
    private TERtnNeAutoLogin() {
        
    }
    
    /**
     * 添加网元，单网管，跨网管，兼容：如果网元不存在，先进行添加，如果存在，则再判定是否登录
     * 
     * @param currentNE 当前网元
     * @param peerNEID 对端网元id
     * @return 处理结果，0表示成功
     */
    public static int autoAddNeAndLogin(TENE currentNE, int peerNEID) {
        int errCode = 0;
        // Looked up by physical ID; null means the peer is not yet in the element list.
        TENE oppositeNe = TENEListMgr.getInstance().getPhyNE(peerNEID);
        
        //非单网管状态下只对未登录的已有对端网元触发连接
        if (TESysManagerConstants.SYS_SINGLE_STATUS !=
                TESysManagerBean.getInstance().getSysStauts()) {
            if (null != oppositeNe) {
                if (1 != oppositeNe.getLogStatus()) {
                    TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(oppositeNe.getNEID());
                }
            }
            // In this branch the result is always 0, and a missing peer is never added.
            return errCode;
        }
        
        //如果对端网元为空，进行网元添加操作
        if (null == oppositeNe) {
            String gwAddress = currentNE.getNEGWAddress();
            // The new peer is added behind the current element's gateway address, port and type,
            // with the current user's name and password.
            errCode = TEAutoAddNEBean.addNE(peerNEID, gwAddress, currentNE.getGatePort(),
                    currentNE.getNEGWType(), currentNE.getCurUser(), currentNE.getCurUserPassword(),
                    1);
            // A nonzero add result is returned at once, and no login is tried.
            if (0 != errCode) {
                return errCode;
            }
            // Read again after adding so the login uses the newly listed element.
            oppositeNe = TENEListMgr.getInstance().getPhyNE(peerNEID);
        }

        //开始自动登录
        if (!isNeLogin(oppositeNe)) {
            errCode = login(oppositeNe, currentNE.getCurUser(), currentNE.getCurUserPassword());
        }
        return errCode;
    }
    
    /**
     * 网元是否登录
     * @param peerne 需要判定的网元
     * @return 是否已登录
     */
    public static boolean isNeLogin(TENE peerne) {
        // Only log status 1 counts as logged in; every other value means not logged in.
        int logStatus = peerne.getLogStatus();
        boolean isloginFlag = false;
        if (1 == logStatus) {
            isloginFlag = true;
        }
        return isloginFlag;
    }
    
    /**
     * 网元登录
     * @param ne 网元对象
     * @param userName 用户名 
     * @param password 密码
     * @return 处理结果
     */
    public static int login(TENE ne, String userName, byte[] password) {
        // Uses the peer's own gateway address and the fixed force tag; the result code is returned
        // unchanged.
        int result = TEAutoAddNEBean.login(ne.getNEID(), ne.getNEGWAddress(), userName,
                password, FORCE_LOGIN_TAG);
        return result;
    }
}
