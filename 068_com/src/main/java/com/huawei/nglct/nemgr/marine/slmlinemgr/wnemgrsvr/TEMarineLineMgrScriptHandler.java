/*
 * Script handler for marine line configuration. Export only checks the NE: it returns 0 for an NE
 * that is not added or is a marine device, and an NE-type error code otherwise. Import ignores its
 * contents and returns 0.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr.wnemgrsvr;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.script.TEMarineScriptUtil;

import java.util.List;

public class TEMarineLineMgrScriptHandler implements TEScriptHandler
{

    public TEMarineLineMgrScriptHandler()
    {

    }

    @Override
    public int doExport(int neID, int item)
    {
        // An NE missing from the NE list is not treated as an error, so export returns 0 without
        // checking its type.
        if (!TENEListMgr.getInstance().isAddedNE(neID))
        {
            return 0;
        }

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        int nePhyType = ne.getNEType();

        if (!TEMarineScriptUtil.isMarineDevice(nePhyType))
        {
            // 非海缆设备,返回网元类型错误
            return 1090613252;
        }

        return 0;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        return 0;
    }
}
