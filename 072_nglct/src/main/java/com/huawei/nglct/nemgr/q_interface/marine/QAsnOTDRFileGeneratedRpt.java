/*
 * Represents a report that an OTDR file was generated on a network element. It carries the
 * element's numeric ID, its name and the file path as raw bytes, plus an optional name-value
 * attribute list. serialize and deserialize process these in the same order and use tag (2, 0) for
 * the optional list. print and toString give a readable indented rendering.
 */
package com.huawei.nglct.nemgr.q_interface.marine;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOTDRFileGeneratedRpt implements FStruct {

    /**
     * -1 marks an unset identifier. The default constructor assigns it, and deserialize keeps it
     * when no integer is decoded.
     */
    public int neID;
    public byte[] neName;
    public byte[] path;

    /**
     * Null means absent. The list is then neither encoded nor printed.
     */
    public QAsnNVSList exAttribList;

    public QAsnOTDRFileGeneratedRpt() {
        neID = -1;
        neName = null;
        path = null;
        exAttribList = null;
    }

    /**
     * The byte arrays are copied element by element, so the copy does not share them with arg.
     * This requires arg.neName and arg.path to be non-null. The attribute list is rebuilt only
     * when present.
     */
    public QAsnOTDRFileGeneratedRpt(QAsnOTDRFileGeneratedRpt arg) {
        neID = arg.neID;
        neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
        path = new byte[arg.path.length];
        System.arraycopy(arg.path, 0, this.path, 0, arg.path.length);
        exAttribList = null;
        if (arg.exAttribList != null) {
            exAttribList = new QAsnNVSList(arg.exAttribList);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The int is widened to BigInteger because the encoder writes integers in that form.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(neName);
        enc.serializeOctetString(path);

        if (exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        // A null result leaves neID unchanged. intValue keeps only the low 32 bits, so a decoded
        // value above Integer.MAX_VALUE wraps to a negative number.
        if (null != bi) {
            neID = bi.intValue();
        }
        neName = dec.deserializeOctetString();
        path = dec.deserializeOctetString();

        // A new list is allocated only when tag (2, 0) is present. Otherwise exAttribList keeps
        // its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neName = ");
        os.print(FStruFormat.convertToString(neName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("path = ");
        os.print(FStruFormat.convertToString(path));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        if (exAttribList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures the print output in memory. Closing the PrintStream flushes it before the buffer is
     * read, and the bytes are decoded with the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
