/*
 * Port record that adds a flag, false until set, telling whether the port was read from the NE.
 * Its setData always passes false as the save argument to TEPortPO.setData.
 */
package com.huawei.nglct.po;

import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;

public class TEWDMPort extends TEPortPO {
    private boolean queryedFromNE = false;

    public boolean isQueryedFromNE() {
        return queryedFromNE;
    }

    public void setQueryedFromNE(boolean queryedFromNE) {
        this.queryedFromNE = queryedFromNE;
    }

    @Override
    public void setData(final TECPAddiblePortRecord portInfo, final boolean bSave) {
        // 忽略bSave，始终以不保存方式设置数据
        super.setData(portInfo, false);
    }
}
