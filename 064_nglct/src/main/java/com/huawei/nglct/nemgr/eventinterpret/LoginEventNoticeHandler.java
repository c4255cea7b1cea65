/*
 * Handles a login notice for one network element. It looks up the NE by ID and takes the
 * "userName" part from the notice output after replacing special strings, then logs it. When that
 * name matches the NE's current user, it marks the NE logged in and re-triggers device-package
 * upload for that NE alone. The method is synchronized, so notices reaching this instance are
 * handled one at a time.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEDevicePackageUpload;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class LoginEventNoticeHandler implements NoticeHandler {

    /**
     * 处理登陆通知
     */
    @Override
    public synchronized void handleNotice(final int cmdkey, final int neID, final Operation operation) {
        TENE ne = null;
        String userName = null;

        ne = TENEListMgr.getInstance().getNE(neID);
        // An unknown NE ID drops the notice before anything is logged.
        if (ne == null) {
            return;
        }
        final ArrayList<TENE> succNEList = new ArrayList<TENE>();
        Output[] ouputArr = operation.getOutput();
        for (Output ouput : ouputArr) {
            Part[] partArr = ouput.getPart();
            for (Part part : partArr) {
                String partName = part.getName();
                String partValue = part.getValue();
                // 替换通知内容中的特殊字符串
                partValue = IOStreamConvertor.replaceSpecialStr(partValue);
                // If several parts are named userName, the last one wins; if none is, userName
                // stays null, the log shows "UserName=null" and the match below fails.
                if ("userName".equals(partName)) {
                    userName = partValue;
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        // No separator precedes "UserName=", so a user alice logs as "...login
        // noticeUserName=alice".
        builder.append("NE:").append(ne.toString()).append(" login notice").append("UserName=").append(userName);
        TELogFactory.getInterfaceLogger().info(builder.toString());

        // 只处理当前地址登陆的用户信息
        if (userName != null && userName.equals(ne.getCurUser())) {
            // Log status 1 marks the NE as logged in; the logout handler sets it back to 0.
            ne.setLogStatus(1);
            succNEList.add(ne);
            if (succNEList != null && !succNEList.isEmpty()) {
                // 重新触发设备包上载
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                // The list holds only this NE, and a new receiver is created for every notice.
                devPkgLoader.devicePakageUpload(succNEList, new TENELdDevPkgNoticeReceiver());
            }
        }
    }
}
