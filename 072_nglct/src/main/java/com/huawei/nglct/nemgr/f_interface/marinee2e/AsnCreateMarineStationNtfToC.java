/*
 * Wraps a single station record as a one-field sequence that can be copied, encoded, decoded and
 * printed. Encoding opens a sequence, lets the station write itself, then closes the sequence with
 * the number the opening call returned. Decoding mirrors this and fills the existing station
 * object in place.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineStationNtfToC implements FStruct {
    //新建站点的站点信息
    public AsnMarineStation station = new AsnMarineStation();

    public AsnCreateMarineStationNtfToC() {
    }

    /**
    * 复制构造函数
    */
    public AsnCreateMarineStationNtfToC(AsnCreateMarineStationNtfToC arg) {
        this.station =  new AsnMarineStation(arg.station);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.station.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.station.deserialize(dec);
        dec.finishedBy (seq_nr);
    }

    /**
    * 打印函数
    */
    @Override
    public void print (PrintStream os , int indent) {
        os.println("{ -- SEQUENCE --");
        {
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("station = ");
                // With indent 0 the label starts after two spaces and the station prints with
                // indent 2, so its own fields land two spaces deeper still.
                station.print(os, indent + 2);
                os.println();
            }
        }

        for (int ii=0; ii< indent; ii++) os.print(' '); os.print('}');
    }

    /**
    * 打印函数
    */
    @Override	
    public void print (PrintStream os) {
        print(os, 0);
    }

}
