/*
 * Holds the argument of a QueryIFPGStatus request, a user ID plus a QAsnIFPGBaseInfoList, and
 * converts it to and from an encoded SEQUENCE through the FStruct encoder and decoder. serialize
 * and deserialize handle the same two fields in the same order, and print writes an indented text
 * form that nests the list's own output.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * * OPERATION: QueryIFPGStatus param: ARGUMENT.
 */
@Deprecated
public class QAsnQueryIFPGStatusReq implements FStruct {
    // INTEGER,
    public int userID;

    public QAsnIFPGBaseInfoList pgInfoList = new QAsnIFPGBaseInfoList();

    /**
     * * Default constructor.
     */
    public QAsnQueryIFPGStatusReq() {
    }

    /**
     * * Copy constructor.
     */
    public QAsnQueryIFPGStatusReq(QAsnQueryIFPGStatusReq arg) {
        this.userID = arg.userID;
        // The copy gets its own list object, built from the source's list, instead of sharing the
        // reference.
        this.pgInfoList = new QAsnIFPGBaseInfoList(arg.pgInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here marks the open SEQUENCE and must be passed to finishedBy after
        // the last field. Fields must be written in the order deserialize reads them.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.pgInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeIntegerAsInt();
        this.pgInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // No leading spaces are printed here because the caller has already written the field name
        // at its own indent. The closing brace goes back to indent and ends without a newline, so
        // the caller adds the separator.
        os.println("{ -- SEQUENCE --");

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("pgInfoList = ");
        this.pgInfoList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
