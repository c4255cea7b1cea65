/*
 * Wraps a single AsnSingleReturn result as the only member of one encoded sequence, with
 * serialize, deserialize and print each delegating to that result inside the sequence framing. The
 * copy constructor builds a new AsnSingleReturn from the source's result, so the copy does not
 * hold the source's object.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnStartCycleTestRsp.
 * <p/>
 * <pre>
 * AsnStartCycleTestRsp ::= SEQUENCE         --【功能】启动周期测试响应。
 * {
 *       result     AsnSingleReturn,         --处理结果，成功失败以及失败原因。
 * }
 * </pre>
 */
@Deprecated
public class AsnStartCycleTestRsp implements FStruct {
    /**
     * 处理结果，成功失败以及失败原因。
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnStartCycleTestRsp() {
    }

    public AsnStartCycleTestRsp(AsnStartCycleTestRsp arg) {
        // The source must have a non-null result; its fields are handed to the AsnSingleReturn
        // copy constructor.
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number links this opening call to finishedBy so the nested result encoding
        // sits inside this sequence.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * The nested result is printed at indent+2, so its own closing brace lines up with the "result
     * = " label and this object's brace sits at the caller's indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
