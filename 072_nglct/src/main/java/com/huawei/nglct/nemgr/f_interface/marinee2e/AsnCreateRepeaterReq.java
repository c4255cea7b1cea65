/*
 * Carries a user ID, a cable ID and one repeater record as a request sequence, with copy, encode,
 * decode and print. Encoding writes userID, cableID, then the repeater inside one sequence, and
 * decoding reads them back in the same order, so the two methods must change together. The
 * repeater decodes into the object this instance already holds.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateRepeaterReq implements FStruct {
    //用户ID
    public BigInteger userID ;
    public BigInteger cableID ;
    //中继器
    public AsnMarineRepeater asnMarineRepeater = new AsnMarineRepeater();

    public AsnCreateRepeaterReq() {
    }

    /**
    * 复制构造函数
    */
    public AsnCreateRepeaterReq(AsnCreateRepeaterReq arg) {
        this.userID = arg.userID;
        this.cableID = arg.cableID;
        // Only the repeater gets a new object. Both IDs are immutable BigIntegers and are shared
        // with the source.
        this.asnMarineRepeater =  new AsnMarineRepeater(arg.asnMarineRepeater);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.cableID);
        this.asnMarineRepeater.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.cableID = dec.deserializeInteger();
        this.asnMarineRepeater.deserialize(dec);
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
                // userID and cableID must both be set before printing, because toString is called
                // on each.
                os.print(userID.toString());
                os.println(',');
            }
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("cableID = ");
                os.print(cableID.toString());
                os.println(',');
            }
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                // Unlike the two ID fields, the repeater prints with no name label. The indent is
                // followed straight by the repeater's own output at indent plus two.
                asnMarineRepeater.print(os, indent + 2);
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
