/*
 * Carries the argument of a PG status query: a user ID, an optional issupportsqul integer and a
 * QAsnPGBaseInfoList, as one SEQUENCE. The optional field is held in an int, with -1 meaning
 * absent. serialize skips it at -1, deserialize reads it only when the decoder reports it present,
 * and print shows it only when it is set.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OPERATION: QueryPGStatus param: ARGUMENT.
 */
@Deprecated
public class QAsnQueryPGStatusReq implements FStruct {
    // INTEGER,
    public int userID;

    // INTEGER OPTIONAL, -1 when absent
    public int issupportsqul = -1;

    public QAsnPGBaseInfoList pgInfoList = new QAsnPGBaseInfoList();

    /**
     * Default constructor.
     */
    public QAsnQueryPGStatusReq() {
    }

    /**
     * Copy constructor.
     */
    public QAsnQueryPGStatusReq(QAsnQueryPGStatusReq arg) {
        this.userID = arg.userID;
        this.issupportsqul = arg.issupportsqul;
        this.pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        // A value of -1 is the absent marker and cannot itself be sent. For example, issupportsqul
        // = 0 is written between userID and the list, while -1 writes nothing there.
        if (this.issupportsqul != -1) {
            enc.serializeInteger(this.issupportsqul);
        }
        this.pgInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true, the integer is not read and the field is not reset. A
        // reused object therefore keeps its earlier value instead of going back to -1.
        if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
            this.issupportsqul = dec.deserializeIntegerAsInt();
        }
        this.pgInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnQueryPGStatusReq --");
        os.println("{ -- SEQUENCE --");

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        if (this.issupportsqul != -1) {
            {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("issupportsqul = ");
            os.print(this.issupportsqul);
        }
        // This comma line is written whether or not issupportsqul was printed, so an absent value
        // leaves a line holding only a comma.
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
