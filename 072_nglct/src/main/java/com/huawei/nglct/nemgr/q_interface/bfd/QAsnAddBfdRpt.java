/*
 * Encodes, decodes and prints a report made of a required BFD info list and an optional task-flag
 * byte string. serialize and deserialize must visit the fields in the same order and use the same
 * tag for the optional field, or a round trip fails. toString runs print into an in-memory buffer.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>Title: QAsnAddBfdRpt </p> <p>Description: </p>
 * QAsnAddBfdRpt ::= SEQUENCE  {    lstBfdDetailInfo             QAsnBfdInfoList,
 * poTaskFlag                   OCTET STRING    OPTIONAL,  }
 */
@Deprecated
public class QAsnAddBfdRpt implements FStruct {
    /**
     * <p>Description: </p> BFD的信息列表
     */
    public QAsnBfdInfoList lstBfdDetailInfo = new QAsnBfdInfoList();

    /**
     * <p>Description: </p> BFD任务标志
     */
    public byte[] poTaskFlag = null;

    /**
     * Create a new <code>QAsnAddBfdRpt</code> initialized to the default values.
     */
    public QAsnAddBfdRpt() {
    }

    // Copy constructor.
    public QAsnAddBfdRpt(QAsnAddBfdRpt inp) {
        // The flag is copied into a new array, so later changes to either array do not reach the
        // other; a null flag stays null.
        lstBfdDetailInfo = new QAsnBfdInfoList(inp.lstBfdDetailInfo);
        if (inp.poTaskFlag != null) {
            poTaskFlag = new byte[inp.poTaskFlag.length];
            System.arraycopy(inp.poTaskFlag, 0, poTaskFlag, 0, inp.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstBfdDetailInfo.serialize(enc);

        // The flag is written only when non-null, under the tag built from (2, 0), which is the
        // tag deserialize tests for.
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstBfdDetailInfo.deserialize(dec);

        // The flag is read only when isNextOptional reports false for that tag. Otherwise the
        // field keeps its old value, so a reused instance may retain an earlier flag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The caller has already printed the "name = " prefix, so no indent precedes this line.
        // The closing brace gets no newline, so the caller can append ',' or a line break.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstBfdDetailInfo = ");
        lstBfdDetailInfo.print(os, indent + 2);
        os.println(',');

        if (poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
