/*
 * Handles a logout notice for one network element. It looks up the NE by ID and reads the
 * "logoutUserName" part from the notice output, then logs it. Only when that name equals the NE's
 * current user does it mark the NE logged out, clear the top alarm level in single-NE status and
 * run the NE's after-logout step. The method is synchronized, so notices on this instance are
 * handled serially.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class LogoutEventNoticeHandler implements NoticeHandler {

    /**
     * 处理登出通知
     */
    @Override
    public synchronized void handleNotice(final int cmdkey, final int neID, final Operation operation) {
        TENE ne = null;
        // Starting from "" instead of null keeps the equals call below from throwing when the
        // notice has no such part; a match then happens only if getCurUser returns "".
        String logoutUserName = "";

        ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return;
        }

        Output[] ouputArr = operation.getOutput();
        for (Output ouput : ouputArr) {
            Part[] partArr = ouput.getPart();
            for (Part part : partArr) {
                String partName = part.getName();
                String partValue = "";
                // A null part value stays "" and is never passed to replaceSpecialStr.
                if (part.getValue() != null) {
                    // 替换通知内容中的特殊字符串
                    partValue = IOStreamConvertor.replaceSpecialStr(part.getValue());
                }

                if ("logoutUserName".equals(partName)) {
                    logoutUserName = partValue;
                }
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append("NE:").append(ne.toString()).append(" logout notice").append("logoutUserName=").append(
            logoutUserName);
        TELogFactory.getInterfaceLogger().info(builder.toString());

        if (logoutUserName.equals(ne.getCurUser())) { // 只处理当前用户的登出
            ne.setLogStatus(0);
            // 如果是单网元登录情况，当前最高告警则置为无效
            if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                ne.setCurTopLevelAlm(-1);
            }
            // afterLogoutNE runs after the log status and alarm level are already updated.
            ne.afterLogoutNE();
        }
    }
}
