/*
 * Clears the NE's cached L3 protocol notices before sending the query, so results start from
 * empty.
 */
package com.huawei.nglct.nemgr.ip.ptn.bwl3protocol;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryL3ProtocolStatus extends TENEExplorerBean
{
    @Override
    public int sendMessage(int neid)
    {
        //查询时，清除指定的ne数据
        TEL3ProtocolStatusCahe.getInstance().delNECahce(neid);
        return super.sendMessage(neid);
    }
}
