/*
 * Carries the argument of SetPGSquelchTable: a user ID and a QAsnPGSquelchRecordList, encoded as a
 * two-field SEQUENCE. serialize and deserialize handle the fields in the same order, opening and
 * closing the sequence with a matching marker. print writes a header line followed by the indented
 * body.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * * OPERATION: SetPGSquelchTable param: ARGUMENT.
 */
@Deprecated
public class QAsnSetPGSquelchTableReq implements FStruct {
    public int userID;

    public QAsnPGSquelchRecordList pgList = new QAsnPGSquelchRecordList();

    
    /**
     * * Default constructor.
     */
    public QAsnSetPGSquelchTableReq() {
    }

    
    /**
     * * Copy constructor.
     */
    public QAsnSetPGSquelchTableReq(QAsnSetPGSquelchTableReq arg) {
        this.userID = arg.userID;
        // The record list is rebuilt through its copy constructor, so the copy holds its own list
        // object; userID, an int, is copied by value.
        this.pgList = new QAsnPGSquelchRecordList(arg.pgList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The marker returned by serializeSequence must reach finishedBy, and both fields are
        // written between those two calls.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.pgList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeIntegerAsInt();
        this.pgList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSetPGSquelchTableReq --");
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
        os.print("pgList = ");
        this.pgList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace sits at the caller's indent and has no newline, so a parent structure
        // can append its own comma or newline.
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
