/*
 * Static lookup that fetches the OTN inventory service from the shared service manager by its
 * interface class and casts the result to that interface.
 */
package com.huawei.trans.utrafficinventory;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.common.inventory.TENemgrv8transOTNInvForUtrafficIF;

/**
 * V8 OTN库存服务的获取入口
 * 
 * 
 */
public class TEV8ServiceCenterInUtraffic {
    /**
     * 
     * 描述: 获取专项服务接口
     */
    public static TENemgrv8transOTNInvForUtrafficIF getV8OtnInvServiceIF() {

        return (TENemgrv8transOTNInvForUtrafficIF) TEServiceManager.getInstance()
                .getService(TENemgrv8transOTNInvForUtrafficIF.class);
    }

}
