/*
 * Wraps one AsnNEIDList as the only member of a SEQUENCE, so it can be encoded, decoded and
 * printed through the FStruct interface. The wrapper adds sequence framing around the list's own
 * encoding.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnGetNESyncWarningReq.
 */
@Deprecated
public class AsnGetNESyncWarningReq implements FStruct {
    /**
     * AsnNEIDList neVector
     */
    public AsnNEIDList neVector;

    /**
     * neVector is created here so deserialize can fill it in place. It must not be null when
     * serialize, deserialize or print runs.
     */
    public AsnGetNESyncWarningReq() {
        neVector = new AsnNEIDList();
    }

    /**
     * AsnGetNESyncWarningReq
     *
     * @param arg arg
     */
    public AsnGetNESyncWarningReq(AsnGetNESyncWarningReq arg) {
        // The copy goes through AsnNEIDList's own copy constructor rather than sharing arg's list
        // object.
        neVector = new AsnNEIDList(arg.neVector);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        neVector.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        // The sequence number read here must be passed to finishedBy once the list is read, so the
        // same level the decoder opened gets closed.
        int seq_nr = dec.deserializeSequence();
        neVector.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNESyncWarningReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neVector = ");
        neVector.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
