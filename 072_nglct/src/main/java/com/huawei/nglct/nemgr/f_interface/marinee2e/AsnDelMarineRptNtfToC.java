/*
 * Holds a cable ID and a list of repeater IDs as one sequence, with copy, encode, decode and print
 * operations. Encoding writes cableID and then the ID list between opening and closing a sequence,
 * and decoding reads them back in that order, so the two methods must change together. The list
 * decodes into the object already held.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineRptNtfToC implements FStruct {
    //中继器所属的海缆ID
    public BigInteger cableID ;
    //待删除的中继器rptID列表
    public AsnIntList rptIDList = new AsnIntList();

    public AsnDelMarineRptNtfToC() {
    }

    /**
    * 复制构造函数
    */
    public AsnDelMarineRptNtfToC(AsnDelMarineRptNtfToC arg) {
        this.cableID = arg.cableID;
        // The ID list is rebuilt through its copy constructor. cableID is an immutable BigInteger
        // and is shared.
        this.rptIDList =  new AsnIntList(arg.rptIDList);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.cableID);
        this.rptIDList.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.cableID = dec.deserializeInteger();
        this.rptIDList.deserialize(dec);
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
                // cableID must be non-null, because toString is called on it.
                os.print(cableID.toString());
                os.println(',');
            }
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("rptIDList = ");
                rptIDList.print(os, indent + 2);
                os.println();
            }
        }

        // The brace goes at the caller's indent without a newline, so the caller ends the line.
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
