/*
 * Holds a list of station records as a one-field sequence, with copy, encode, decode and print
 * operations. The list encodes or decodes itself between the opening of the sequence and
 * finishedBy, which closes it using the number the opening returned. Decoding fills the list
 * object already held.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineStationNtfToC implements FStruct {
    //待删除的站点列表
    public AsnMarineStationList stationList = new AsnMarineStationList();

    public AsnDelMarineStationNtfToC() {
    }

    /**
    * 复制构造函数
    */
    public AsnDelMarineStationNtfToC(AsnDelMarineStationNtfToC arg) {
        // The copy gets a new list object from the copy constructor rather than the source's
        // reference.
        this.stationList =  new AsnMarineStationList(arg.stationList);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.stationList.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.stationList.deserialize(dec);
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
                os.print("stationList = ");
                // The list prints at indent plus two, so its entries nest under this label.
                stationList.print(os, indent + 2);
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
