/*
 * Optical-domain SPI sink adding nothing to its SPI sink parent.
 */
package com.huawei.nglct.po.ttp.sdh;

/**
 * 光域SPI TTPSink
 */
public class TEOpticalSPITTPSink extends TESPITTPSink
{

    public TEOpticalSPITTPSink()
    {
    }

}
