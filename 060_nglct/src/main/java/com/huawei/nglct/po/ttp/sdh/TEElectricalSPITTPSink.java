/*
 * Electrical-domain SPI sink adding nothing to its SPI sink parent.
 */
package com.huawei.nglct.po.ttp.sdh;

/**
 * 电域SPI TTPSink
 */
public class TEElectricalSPITTPSink extends TESPITTPSink
{

    public TEElectricalSPITTPSink()
    {
    }

}
