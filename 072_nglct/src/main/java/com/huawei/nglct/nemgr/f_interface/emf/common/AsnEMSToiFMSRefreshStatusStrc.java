/*
 * Pairs a list of AsnDistinguishedResource entries with an optional integer level and encodes them
 * as a SEQUENCE. The level uses -1 to mark absence: serialize omits it and print skips it when it
 * is -1. deserialize decodes the level only when isNextOptional with buildTag(0, 2) says it is
 * next; otherwise it keeps the -1 set by the constructor.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * asn file name: AsnEMSToiFMSRefreshStatusStrc
 */

@Deprecated
public class AsnEMSToiFMSRefreshStatusStrc implements FStruct {

    public AsnEMSToiFMSRefreshStatusStrcSeqOf lstResOID;

    /**
     * A real level of -1 cannot be sent, because serialize treats it as absent.
     */
    public int iLevel;

    public AsnEMSToiFMSRefreshStatusStrc() {
        lstResOID = new AsnEMSToiFMSRefreshStatusStrcSeqOf();
        iLevel = -1;
    }

    public AsnEMSToiFMSRefreshStatusStrc(AsnEMSToiFMSRefreshStatusStrc arg) {
        // The list goes through its copy constructor, which shares the AsnDistinguishedResource
        // elements with the source.
        lstResOID = new AsnEMSToiFMSRefreshStatusStrcSeqOf(arg.lstResOID);
        iLevel = arg.iLevel;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstResOID.serialize(enc);
        if (iLevel != -1) {
            enc.serializeInteger(iLevel);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The list is decoded into the existing object, so decoded entries are appended to
        // whatever it already holds.
        lstResOID.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
            iLevel = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEMSToiFMSRefreshStatusStrc --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstResOID = ");
        lstResOID.print(os, indent + 2);
        os.println(',');
        if (iLevel != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iLevel = ");
            os.print(iLevel);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
