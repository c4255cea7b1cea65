/*
 * Wraps a single operation result as the reply to a PSU change. It encodes that result inside one
 * sequence and decodes it back into the same object. The constructors always create the result, so
 * a fresh instance is ready for deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarinePSURsp implements FStruct {
    /**
     * 返回操作结果
     */
    public AsnSingleReturn result;

    public AsnModifyMarinePSURsp() {

        result = new AsnSingleReturn();

    }

    /**
     * The new reply receives its own result object, built by AsnSingleReturn's copy constructor.
     */
    public AsnModifyMarinePSURsp(final AsnModifyMarinePSURsp arg) {


        result = new AsnSingleReturn(arg.result);

    }

    /**
     * The sequence opened here is closed by finishedBy with the number the encoder returned, after
     * the result has been written.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        result.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested result is printed at indent plus 2, and the outer brace at indent. Both are
     * without a trailing newline.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
