/*
 * Carries one integer result, ucResult, wrapped in a sequence. It is always encoded and defaults
 * to 0.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherToFMRegisteResp implements FStruct {
    public int ucResult;

    public AsnOtherToFMRegisteResp() {
    }

    public AsnOtherToFMRegisteResp(final AsnOtherToFMRegisteResp arg) {
        this.ucResult = arg.ucResult;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The sequence wrapper is opened and closed around the single integer, so the decoder must
        // also read it with deserializeSequence and finishedBy.
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.ucResult);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        this.ucResult = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        // Prints the result on its own line at indent plus two; for example, with indent 0 the
        // line is "  ucResult = 0".
        os.println("-- asn file name: AsnOtherToFMRegisteResp --");

        os.println('{' + " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucResult = ");
        os.print(this.ucResult);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
