/*
 * Holds one record made of a resource id, three integer status codes and an optional integer mask,
 * and writes it to an encoder or reads it from a decoder as one sequence. serialize and
 * deserialize must handle the fields in the same fixed order. The mask is written only when it is
 * non-null, under an implicit tag built from 2 and 0, and it is read back only when the decoder
 * reports that tag. print renders the same fields as indented text, and toString captures that
 * text in a string.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortOAMStatus implements FStruct {

    public QAsnUniResID portIndex;
    public int adminStatus;
    public int operateStatus;
    public int deployStatus;
    /**
     * Null means the optional mask is absent: serialize then writes nothing for it, and print
     * leaves out its line.
     */
    public Integer poCompOperMask;

    /**
     * The int fields start at -1, and deserialize keeps -1 when the decoder yields null for one of
     * them. portIndex is always created, so serialize, deserialize and print call it without a
     * null check.
     */
    public QAsnPortOAMStatus() {
        portIndex = new QAsnUniResID();
        adminStatus = -1;
        operateStatus = -1;
        deployStatus = -1;
        poCompOperMask = null;
    }

    /**
     * Builds a new portIndex from the source's id. The Integer mask is immutable, so sharing the
     * reference is enough, and a null mask in the source leaves this copy's field null.
     */
    public QAsnPortOAMStatus(QAsnPortOAMStatus val) {
        portIndex = new QAsnUniResID(val.portIndex);
        adminStatus = val.adminStatus;
        operateStatus = val.operateStatus;
        deployStatus = val.deployStatus;
        if (val.poCompOperMask != null) {
            poCompOperMask = val.poCompOperMask;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned when the sequence is opened must be passed to finishedBy after the
        // last field, including the optional mask.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(adminStatus));
        enc.serializeInteger(BigInteger.valueOf(operateStatus));
        enc.serializeInteger(BigInteger.valueOf(deployStatus));
        // The implicit tag set here must match the tag that deserialize checks, or the mask would
        // not be recognised when it is read back.
        if (poCompOperMask != null) {
            enc.setNextImplicit(
                    Encoder.buildTag(
                            2,
                            0));
            enc.serializeInteger(
                    BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        // Fields are read back in exactly the order serialize wrote them. A null from
        // deserializeInteger leaves the field at its prior value, which is -1 on a new object.
        BigInteger val = dec.deserializeInteger();
        if (null != val) {
            adminStatus = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            operateStatus = val.intValue();
        }
        val = dec.deserializeInteger();
        if (null != val) {
            deployStatus = val.intValue();
        }
        // The mask is read only when isNextOptional returns false for the tag serialize used. It
        // is preset to 0, so a null integer from the decoder still leaves a non-null 0. When the
        // check skips it, the field keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(
                Decoder.buildTag(
                        2,
                        0))) {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(
                    Decoder.buildTag(
                            2,
                            0));
            val = dec.deserializeInteger();
            if (null != val) {
                poCompOperMask = val.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by prefix+2, and nested values are printed with
     * prefix+2 as their own prefix. At prefix 0, fields start at column 2 and the closing brace
     * sits at column 0, with no newline after it.
     */
    public void print(PrintStream os, int prefix) {
        os.println("{ -- SEQUENCE --");
        int n;
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print(os, prefix + 2);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("adminStatus = ");
        os.print(adminStatus);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("operateStatus = ");
        os.print(operateStatus);
        os.println(',');
        for (n = 0; n < (prefix + 2); n++) {
            os.print(' ');
        }
        os.print("deployStatus = ");
        os.print(deployStatus);
        os.println(',');
        if (poCompOperMask != null) {
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for (n = 0; n < prefix; n++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print writes into an in-memory buffer, and closing the PrintStream flushes it. The bytes are
     * then turned into a string using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        print(ps);
        ps.close();
        return bos.toString();
    }
}
