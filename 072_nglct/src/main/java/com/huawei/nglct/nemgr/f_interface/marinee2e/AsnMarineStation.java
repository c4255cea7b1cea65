/*
 * Holds one marine station record, extending BaseFStruct: a numeric ID, a byte-array name and
 * memo, shelf, CTB and PSU lists, and an X/Y position.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineStation extends BaseFStruct{
    public BigInteger stationID;
    public byte[] name;
    public byte[] memo;
    /**
     * The three list fields are created at declaration, so a station built with the no-argument
     * constructor never has null lists.
     */
    public AsnMarineStationNEList shelfList = new AsnMarineStationNEList();
    public AsnMarineCTBList ctbList = new AsnMarineCTBList();
    public AsnMarinePSUList psuList = new AsnMarinePSUList();
    public BigInteger posX;
    public BigInteger posY;

    public AsnMarineStation() {
    }

    public AsnMarineStation(AsnMarineStation source) {
        copy(source);
    }
}
