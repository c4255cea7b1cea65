/*
 * Wraps the outcome of a cable change as a reply that holds one result. It is encoded as a
 * sequence with that result as its sole member and decoded back into the same object. Each
 * constructor makes a result object so the other methods have something to work on.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarineCableRsp implements FStruct {
    /**
     * 操作结果
     */
    public AsnSingleReturn result;


    public AsnModifyMarineCableRsp() {

        result = new AsnSingleReturn();

    }

    /**
     * Copies through AsnSingleReturn's copy constructor, giving the new reply its own result
     * instance.
     */
    public AsnModifyMarineCableRsp(final AsnModifyMarineCableRsp arg) {


        result = new AsnSingleReturn(arg.result);

    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        result.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    /**
     * Decoding reuses the result created by the constructor instead of allocating a new one.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, this prints the header line, then "  result = " followed by the nested dump
     * at indent 2, then a newline and a bare "}".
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
