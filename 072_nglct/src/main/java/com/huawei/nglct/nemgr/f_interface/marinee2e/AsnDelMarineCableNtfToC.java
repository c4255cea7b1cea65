/*
 * Holds a list of cable IDs as a one-field sequence, with copy, encode, decode and print
 * operations. The list encodes and decodes itself between the opening of the sequence and
 * finishedBy. Decoding fills the list object already held rather than assigning a new one.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineCableNtfToC implements FStruct {
    //待删除海缆的海缆ID列表
    public AsnIntList cableIDList = new AsnIntList();

    public AsnDelMarineCableNtfToC() {
    }

    /**
    * 复制构造函数
    */
    public AsnDelMarineCableNtfToC(AsnDelMarineCableNtfToC arg) {
        // The copy gets its own list object built by the copy constructor, not the source's
        // reference.
        this.cableIDList =  new AsnIntList(arg.cableIDList);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.cableIDList.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.cableIDList.deserialize(dec);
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
                os.print("cableIDList = ");
                cableIDList.print(os, indent + 2);
                os.println();
            }
        }

        // The closing brace is printed at the caller's indent and has no trailing newline.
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
