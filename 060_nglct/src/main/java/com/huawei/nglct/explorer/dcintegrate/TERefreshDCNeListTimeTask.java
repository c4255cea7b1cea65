/*
 * Timer task that rewrites the DC NE list file on each tick while DC is enabled; TEStartDCBean
 * schedules it every 10 seconds.
 */
package com.huawei.nglct.explorer.dcintegrate;

import java.util.TimerTask;

public class TERefreshDCNeListTimeTask extends TimerTask
{
    
    /**
     * 限定DC为开启时，写DC所需NE列表等信息
     */
    @Override
    public void run()
    {
        if(TEGetDCIntegrateStateBean.isDcEnable())
        {
            TERefreshDCNeListBean.getInstance().writeNelistToFile();
        }
        
    }
    
}
