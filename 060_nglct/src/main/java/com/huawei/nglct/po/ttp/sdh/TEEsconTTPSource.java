/*
 * Trail source holding a laser switch, 1 by default, and a port loopback mode, 0 by default, both
 * set in the constructor. Only the loopback value reaches getTTPInfo, under key 773. The laser
 * switch is reachable only through its accessors.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * Escon_Escon TTP
 */
public class TEEsconTTPSource extends TETrailTTPSource
{
    /**
     * 激光器开关 0：关断，1：打开
     */
    private int laserSwitch;
    
    /**
     * 接口自环方式
     */
    private int portLoopback;
    
    /**
     * @return laserSwitch
     */
    public int getLaserSwitch()
    {
        return laserSwitch;
    }

    /**
     * @param laserSwitch 要设置的 laserSwitch
     */
    public void setLaserSwitch(int laserSwitch)
    {
        this.laserSwitch = laserSwitch;
    }

    /**
     * @return portLoopback 接口自环方式
     */
    public int getPortLoopback()
    {
        return portLoopback;
    }

    /**
     * @param portLoopback 要设置的 portLoopback
     */
    public void setPortLoopback(int portLoopback)
    {
        this.portLoopback = portLoopback;
    }

    public TEEsconTTPSource()
    {
        super();
        laserSwitch = 1;
        portLoopback = 0;
    }

    /**
     * 返回有性能监测属性的网元使用
     * @param ttpInfo Info
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        super.getTTPInfo(ttpInfo);
        // This put runs after the parent's fill, so it replaces any value the parent stored under
        // 773.
        ttpInfo.put(773, portLoopback);
    }
}
