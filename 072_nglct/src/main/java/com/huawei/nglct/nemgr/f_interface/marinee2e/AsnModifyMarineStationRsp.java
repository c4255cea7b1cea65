/*
 * Returns the outcome of a station change as a reply holding one result. It encodes that result
 * inside one sequence and decodes it back into the same object. Both constructors create the
 * result, so deserialize always has an object to fill unless the public field is cleared.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarineStationRsp implements FStruct {
    /**
     * 返回操作结果
     */
    public AsnSingleReturn result;


    public AsnModifyMarineStationRsp() {

        result = new AsnSingleReturn();

    }

    /**
     * The copied reply gets an independent result made by AsnSingleReturn's copy constructor.
     */
    public AsnModifyMarineStationRsp(final AsnModifyMarineStationRsp arg) {


        result = new AsnSingleReturn(arg.result);

    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        result.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    /**
     * Reads the result into the constructor-made object, then closes the sequence with the number
     * returned by deserializeSequence.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The outer brace is placed at indent spaces, matching the column of the caller's label when
     * this dump is nested.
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
