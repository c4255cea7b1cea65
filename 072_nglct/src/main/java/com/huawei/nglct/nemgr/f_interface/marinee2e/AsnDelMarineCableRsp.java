/*
 * Wraps one operation result as a single-field sequence with copy, encode, decode and print
 * operations. The result writes or reads itself between serializeSequence or deserializeSequence
 * and the matching finishedBy call. finishedBy is given the number returned by the opening call.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineCableRsp implements FStruct {
    //操作结果
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnDelMarineCableRsp() {
    }

    /**
    * 复制构造函数
    */
    public AsnDelMarineCableRsp(AsnDelMarineCableRsp arg) {
        // Copying builds a new result object from the source's instead of sharing it.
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

        // The closing brace lines up with the caller's indent, two spaces left of the field line,
        // and no newline follows it.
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
