/*
 * Wraps one operation result as a single-field sequence for encoding, decoding, copying and
 * printing. The result writes and reads itself between the opening of the sequence and finishedBy.
 * finishedBy receives the number the opening returned, so it closes that same sequence.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineStationRsp implements FStruct {
    //操作结果
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnCreateMarineStationRsp() {
    }

    /**
    * 复制构造函数
    */
    public AsnCreateMarineStationRsp(AsnCreateMarineStationRsp arg) {
        // A new result object is built from the source's, so the copy and the source don't share
        // one result object.
        this.result =  new AsnSingleReturn(arg.result);
    }

    /**
    * 编码函数
    */
    @Override
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.finishedBy (seq_nr);
    }

    /**
    * 解码函数
    */
    @Override
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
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
                os.print("result = ");
                result.print(os, indent + 2);
                os.println();
            }
        }

        // The closing brace uses the caller's indent, while the field line above used indent plus
        // two.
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
