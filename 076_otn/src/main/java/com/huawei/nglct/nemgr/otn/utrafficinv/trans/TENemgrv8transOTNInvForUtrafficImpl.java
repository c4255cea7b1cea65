/*
 * Routes an inventory request to the query class named by the type string and returns that class's
 * records.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.trans.common.inventory.TENemgrv8transOTNInvForUtrafficIF;

import java.util.List;
import java.util.Map;

/**
 * UTraffic资源同步接口实现类
 *
 */
public class TENemgrv8transOTNInvForUtrafficImpl implements TENemgrv8transOTNInvForUtrafficIF {
    @Override
    public List<Map<String, String>> getV8OTNInvDatas(int devID, String type) {
        // Matching is exact and case sensitive, and an unknown type gives null. type must not be
        // null, since equals is called on it. devID is an int boxed into an Integer, so the
        // callees' null checks never fire from here.
        if (type.equals("Card")) {
            return TECardInventory.queryInventoryByDev(devID);
        } else if (type.equals("ClientTTP")) {
            return TEClientTTPInventory.queryInventoryByDev(devID);
        } else if (type.equals("OChTTP")) {
            return TEOChTTPInventory.queryInventoryByDev(devID);
        } else if (type.equals("ODUkTTP")) {
            return TEODUkTTPInventory.queryInventoryByDev(devID);
        } else if (type.equals("OTUkTTP")) {
            return TEOTUkTTPInventory.queryInventoryByDev(devID);
        } else if (type.equals("OTNOPTPort")) {
            return TEOTNOptPortInventory.queryInventoryByDev(devID);
        }
        return null;
    }
}
