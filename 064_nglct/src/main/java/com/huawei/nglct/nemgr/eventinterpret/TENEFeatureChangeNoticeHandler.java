/*
 * On a feature-change notice, looks up the element and, if it exists, has it query its PNP feature
 * list again. Notices for unknown elements are ignored.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * TENEFeatureChangeNoticeHandler 功能变更事件处理类
 */
public class TENEFeatureChangeNoticeHandler implements NoticeHandler {
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        // 判断网元是否存在
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        if (neObj == null) {
            return;
        }
        // 重新查询网元的PNP功能列表
        neObj.queryNEPNPFeatureList();
    }

}
