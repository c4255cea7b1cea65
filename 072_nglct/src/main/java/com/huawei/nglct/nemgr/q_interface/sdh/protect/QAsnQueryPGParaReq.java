/*
 * Carries the argument of a PG parameter query: a user ID and a QAsnPGBaseInfoList, encoded as a
 * SEQUENCE in that order. The encoder and decoder calls mirror each other field for field. print
 * adds a header line naming the type before the indented body.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnQueryPGParaReq implements FStruct {
    public int userID;

    public QAsnPGBaseInfoList pgInfoList = new QAsnPGBaseInfoList();

    
    /**
     * * Default constructor.
     */
    public QAsnQueryPGParaReq() {
    }

    
    /**
     * * Copy constructor.
     */
    public QAsnQueryPGParaReq(QAsnQueryPGParaReq arg) {
        this.userID = arg.userID;
        this.pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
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
        // This header is printed on its own line before the opening brace. When the object is
        // printed as a field of another structure, the header follows the caller's "name = " text.
        os.println("-- asn file name: QAsnQueryPGParaReq --");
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
        // This is the top-level entry point: indent 0 puts field lines at two spaces and the
        // closing brace at column zero.
        this.print(os, 0);
    }
}
