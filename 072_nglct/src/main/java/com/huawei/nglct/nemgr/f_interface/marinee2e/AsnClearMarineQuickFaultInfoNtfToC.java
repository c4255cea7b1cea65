/*
 * Wraps one AsnMarineQuickFaultInfoList as the only field of a SEQUENCE, so it travels as a single
 * encoded message. serialize and deserialize open the sequence, hand the encoder or decoder to the
 * list, and close with the same marker number.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnClearMarineQuickFaultInfoNtfToC implements FStruct {
    public AsnMarineQuickFaultInfoList quickFaultInfoList = new AsnMarineQuickFaultInfoList();

    public AsnClearMarineQuickFaultInfoNtfToC() {
    }

    public AsnClearMarineQuickFaultInfoNtfToC(AsnClearMarineQuickFaultInfoNtfToC arg) {
        // Builds a new list object through the list's copy constructor instead of keeping arg's
        // reference.
        this.quickFaultInfoList = new AsnMarineQuickFaultInfoList(arg.quickFaultInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.quickFaultInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.quickFaultInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested list prints at indent + 2. The println after it ends the field line before the
     * closing brace is indented back to indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("quickFaultInfoList = ");
        this.quickFaultInfoList.print(os, indent + 2);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
