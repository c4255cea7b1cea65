/*
 * Pairs a user ID with one station record as a request sequence, with copy, encode, decode and
 * indented print. Fields are written and read in the fixed order userID then station inside one
 * sequence. Decoding assigns a new value to userID and fills the existing station object rather
 * than replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineStationReq implements FStruct {
    //用户ID
    public BigInteger userID ;
    //需要新建站点的站点信息
    public AsnMarineStation station = new AsnMarineStation();

    public AsnCreateMarineStationReq() {
    }

    /**
    * 复制构造函数
    */
    public AsnCreateMarineStationReq(AsnCreateMarineStationReq arg) {
        this.userID = arg.userID;
        // The station is rebuilt through its copy constructor, so the two requests don't share one
        // station object. userID is an immutable BigInteger and is shared.
        this.station =  new AsnMarineStation(arg.station);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.station.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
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
                os.print("userID = ");
                // Printing needs userID to be non-null, since toString is called on it.
                os.print(userID.toString());
                os.println(',');
            }
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("station = ");
                station.print(os, indent + 2);
                os.println();
            }
        }

        // The closing brace sits at the caller's indent with no newline after it, so the caller
        // ends the line.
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
