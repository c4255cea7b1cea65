/*
 * Carries a request of three integers, userID, neID and pgID. It is written to and read from an
 * Encoder/Decoder sequence and can be dumped as indented text. Its layout is the same as the plain
 * protection-group request. The fields must be read in the order they are written; changing the
 * order in one method but not the other silently swaps values.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSingleSNCTPPGReq implements FStruct {
    public int userID;

    public int neID;

    public int pgID;

    public QAsnGetSingleSNCTPPGReq() {
    }

    public QAsnGetSingleSNCTPPGReq(QAsnGetSingleSNCTPPGReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        pgID = arg.pgID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(pgID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the sequence header and then the three integers in the order serialize writes them. It
     * passes the sequence number to finishedBy for the sequence opened here.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        pgID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 2 the field lines get four leading spaces and the closing "}" gets two. The
     * header lines are printed without any indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetSingleSNCTPPGReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("pgID = ");
        os.print(pgID);
        os.println();
        for (int ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
