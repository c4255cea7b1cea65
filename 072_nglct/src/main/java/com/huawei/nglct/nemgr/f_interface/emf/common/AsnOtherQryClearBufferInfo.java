/*
 * Holds one optional integer, iRetDetailFlag, inside a sequence. -1 marks it absent, so an object
 * fresh from the constructor encodes as an empty sequence.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherQryClearBufferInfo implements FStruct {
    // OPTIONAL: -1 表示无意义
    public int iRetDetailFlag;

    public AsnOtherQryClearBufferInfo() {
        this.iRetDetailFlag = -1;
    }

    public AsnOtherQryClearBufferInfo(final AsnOtherQryClearBufferInfo arg) {
        this.iRetDetailFlag = arg.iRetDetailFlag;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        // Only a value other than -1 is written, under the implicit tag built from (2, 0). For
        // example, 1 is encoded, while -1 leaves the sequence empty.
        if (this.iRetDetailFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iRetDetailFlag);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        // When isNextOptional reports true for the tag, iRetDetailFlag is not read and keeps its
        // current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iRetDetailFlag = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("-- asn file name: AsnOtherQryClearBufferInfo --");

        os.println('{' + " -- SEQUENCE --");
        nonePrinted = false;
        // An absent flag prints as only the opening line and the closing brace of the sequence.
        if (this.iRetDetailFlag != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iRetDetailFlag = ");
            os.print(this.iRetDetailFlag);
        }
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
