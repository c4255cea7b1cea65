/*
 * Wraps a single operation result as a reply message and encodes it as a sequence whose only
 * member is that result. Decoding reads it back in the same place. Both constructors create the
 * result object, so serialize, deserialize and print have a target unless a caller sets the public
 * field to null.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarineCTBRsp implements FStruct {
    /**
     * 返回操作结果
     */
    public AsnSingleReturn result;


    public AsnModifyMarineCTBRsp() {

        result = new AsnSingleReturn();

    }

    /**
     * Builds a separate result through AsnSingleReturn's copy constructor instead of sharing the
     * source's object.
     */
    public AsnModifyMarineCTBRsp(final AsnModifyMarineCTBRsp arg) {


        result = new AsnSingleReturn(arg.result);

    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        result.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        // The existing result object is filled in place rather than replaced.
        final int seq_nr = dec.deserializeSequence();


        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The closing brace is indented by indent spaces. When this dump is nested, that puts the
     * brace under the start of the caller's field label. No newline follows the brace.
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
