/*
 * Holds a cable ID and a repeater list as one encoded sequence, with copy, encode, decode and
 * print operations. serialize and deserialize handle the fields in the same order, cableID then
 * rptList. Both steps sit between opening a sequence and closing it with the number that the
 * opening call returned. Changing one order without the other makes decoding misread the data.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineRptNtfToC implements FStruct {
    //新建中继器所属的海缆ID
    public BigInteger cableID ;
    //新建的中继器信息
    public AsnMarineRepeaterList rptList = new AsnMarineRepeaterList();

    public AsnCreateMarineRptNtfToC() {
    }

    /**
    * 复制构造函数
    */
    public AsnCreateMarineRptNtfToC(AsnCreateMarineRptNtfToC arg) {
        this.cableID = arg.cableID;
        // The list gets its own object from its copy constructor, so this list field does not
        // point at the source's list. cableID can be shared because BigInteger is immutable.
        this.rptList =  new AsnMarineRepeaterList(arg.rptList);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.cableID);
        this.rptList.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.cableID = dec.deserializeInteger();
        this.rptList.deserialize(dec);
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
                os.print("cableID = ");
                // cableID must be set before printing, because toString is called on it directly.
                os.print(cableID.toString());
                os.println(',');
            }
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("rptList = ");
                rptList.print(os, indent + 2);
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
