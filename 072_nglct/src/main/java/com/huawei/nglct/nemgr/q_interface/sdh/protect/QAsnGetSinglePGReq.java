/*
 * Holds a request of three integers, userID, neID and pgID. It writes them to an Encoder as one
 * sequence, reads them back from a Decoder, and can print them as indented text. serialize and
 * deserialize must walk the fields in the same order, userID then neID then pgID, or a decoded
 * request ends up with its values in the wrong fields.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSinglePGReq implements FStruct {
    public int userID;

    public int neID;

    public int pgID;

    public QAsnGetSinglePGReq() {
    }

    public QAsnGetSinglePGReq(QAsnGetSinglePGReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        pgID = arg.pgID;
    }

    /**
     * Opens a sequence and writes the three integers. It then hands the number from
     * serializeSequence back to finishedBy so the same sequence is closed.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(pgID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        pgID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and values 7, 3, 9 this prints the two header lines, then "  userID = 7,", "
     * neID = 3,", "  pgID = 9" and a closing "}" with no newline after it. The header lines ignore
     * indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetSinglePGReq --");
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
