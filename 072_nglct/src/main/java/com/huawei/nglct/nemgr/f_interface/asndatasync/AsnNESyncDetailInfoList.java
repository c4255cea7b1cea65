/*
 * A growable list of AsnNESyncDetailInfo records that encodes as one SEQUENCE OF through FStruct
 * encoders and decoders and prints as indented text. serialize writes each record in list order
 * between serializeSequenceOf and finishedBy. deserialize keeps creating, decoding and appending
 * records until the decoder reports the sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnNESyncDetailInfoList.
 */
@Deprecated
public class AsnNESyncDetailInfoList extends Vector implements FStruct {
    /**
     * AsnNESyncDetailInfoList
     */
    public AsnNESyncDetailInfoList() {
    }

    /**
     * AsnNESyncDetailInfoList
     *
     * @param arg arg
     */
    public AsnNESyncDetailInfoList(AsnNESyncDetailInfoList arg) {
        // The new list holds the same record objects as arg, so a change made to a record through
        // one list shows in the other.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnNESyncDetailInfo) e.nextElement());
        }

    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnNESyncDetailInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each record, so an empty encoded sequence adds nothing.
        // Records are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNESyncDetailInfo tmp = new AsnNESyncDetailInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNESyncDetailInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnNESyncDetailInfo) e.nextElement()).print(os, indent + 2);
            // Only the last record gets a line break here; each earlier one gets its comma line at
            // the top of the next pass. An empty list prints just the two header lines and the
            // closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
