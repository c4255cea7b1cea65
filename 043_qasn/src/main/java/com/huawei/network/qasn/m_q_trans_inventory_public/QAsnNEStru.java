/*
 * Pairs an integer neID with an optional board list, where a null boardList means absent; encode,
 * decode and print each test for it. When the list is present it is written right after
 * setNextImplicit with a tag built from 2 and 0. Decoding checks that same tag to decide whether a
 * list follows.
 */
package com.huawei.network.qasn.m_q_trans_inventory_public;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEStru implements FStruct {
    public int neID = -1;
    public QAsnBoardStruList boardList = null;

    public QAsnNEStru() {
    }

    /**
     * A board list is copied only when the source has one, so null keeps meaning absent.
     */
    public QAsnNEStru(QAsnNEStru arg) {
        this.neID = arg.neID;
        if (arg.boardList != null) {
            this.boardList = new QAsnBoardStruList(arg.boardList);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        // The tag and the list are skipped together, so an absent list leaves nothing between neID
        // and the end of the sequence.
        if (this.boardList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.boardList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIdValue = dec.deserializeInteger();
        if (null != neIdValue) {
            this.neID = neIdValue.intValue();
        }

        // A list is created and read only when isNextOptional returns false for that tag;
        // otherwise boardList is left as it was, which is null on a fresh object, so a reused
        // object can keep an earlier list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.boardList = new QAsnBoardStruList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.boardList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        // When boardList is null, only the neID line appears between the braces.
        if (this.boardList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("boardList = ");
            this.boardList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
