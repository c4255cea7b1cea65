/*
 * Electrical SPI source adding nothing to its SPI source parent.
 */
package com.huawei.nglct.po.ttp.sdh;

/**
 * 电域SPI TTP
 */
public class TEElectricalSPITTPSource extends TESPITTPSource
{

    public TEElectricalSPITTPSource()
    {
        super();
    }

}
