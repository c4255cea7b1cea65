/*
 * Pairs a user ID with a list of cable records as a request sequence with copy, encode, decode and
 * print. userID is written and read first, then the cable list, all inside one sequence closed
 * with the number its opening returned. Reordering either method on its own would make decoding
 * read the wrong fields.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineCableReq implements FStruct {
    //用户ID
    public BigInteger userID ;
    //待删除的海缆信息
    public AsnMarineCableList marineCableList = new AsnMarineCableList();

    public AsnDelMarineCableReq() {
    }

    /**
    * 复制构造函数
    */
    public AsnDelMarineCableReq(AsnDelMarineCableReq arg) {
        this.userID = arg.userID;
        // The cable list is rebuilt through its copy constructor. userID is an immutable
        // BigInteger and is shared.
        this.marineCableList =  new AsnMarineCableList(arg.marineCableList);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.marineCableList.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.marineCableList.deserialize(dec);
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
                // userID must be non-null here, because toString is called on it.
                os.print(userID.toString());
                os.println(',');
            }
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("marineCableList = ");
                // The list prints at indent plus two, so its entries nest under this label.
                marineCableList.print(os, indent + 2);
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
