/*
 * Optical-domain SPI source adding nothing to its SPI source parent.
 */
package com.huawei.nglct.po.ttp.sdh;

/**
 * 光域SPI TTP
 */
public class TEOpticalSPITTPSource extends TESPITTPSource
{

    public TEOpticalSPITTPSource()
    {
        super();
    }

}
