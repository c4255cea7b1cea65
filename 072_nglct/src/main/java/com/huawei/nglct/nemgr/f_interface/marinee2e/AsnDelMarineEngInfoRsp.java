/*
 * Wraps one operation result as a single-field sequence with copy, encode, decode and print
 * operations. Encoding and decoding each open a sequence, hand the encoder or decoder to the
 * result, then close the sequence with the number returned by the opening call.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineEngInfoRsp implements FStruct {
    //结果
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnDelMarineEngInfoRsp() {
    }

    /**
     * 复制构造函数
     */
    public AsnDelMarineEngInfoRsp(AsnDelMarineEngInfoRsp src) {
        // The copy owns a separate result object made from the source's.
        this.result = new AsnSingleReturn(src.result);
    }

    /**
     * 编码函数
     */
    @Override
    public void serialize(Encoder encoder) throws FStruException {
        int sequenceNo = encoder.serializeSequence();
        this.result.serialize(encoder);
        encoder.finishedBy(sequenceNo);
    }

    /**
     * 解码函数
     */
    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        int sequenceNo = decoder.deserializeSequence();
        this.result.deserialize(decoder);
        decoder.finishedBy(sequenceNo);
    }

    /**
     * 打印函数
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            {
                for (int i = 0; i < indent + 2; i++) os.print(' ');
                os.print("result = ");
                this.result.print(os, indent + 2);
                os.println();
            }

        }

        // The closing brace is printed at indent plus two, so at indent 0 it follows two spaces,
        // in the same column as the field line.
        for (int i = 0; i < indent + 2; i++) os.print(' ');
        os.print('}');
    }

    /**
     * 打印函数
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
