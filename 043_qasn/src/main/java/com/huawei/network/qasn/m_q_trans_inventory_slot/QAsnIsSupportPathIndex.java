/*
 * Pairs a path index with an integer support flag and an optional list of extra attributes, and
 * encodes or decodes them as one SEQUENCE through the supplied Encoder or Decoder. The fields are
 * written and read in the order pathIndex, isSupport, nExAttrList. The optional list uses the same
 * implicit tag built from (2, 0) on both sides. print produces an indented text form that toString
 * returns as a String. The copy constructor builds new nested objects instead of reusing arg's
 * references.
 */
package com.huawei.network.qasn.m_q_trans_inventory_slot;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsnIsSupportPathIndex complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnIsSupportPathIndex ::= SEQUENCE
 * {
 *    pathIndex                 QAsnPathIndex                 ,
 *    isSupport                 Integer4                   -1,
 *    nExAttrList               QAsnNVSList              OPTIONAL
 * 
 * }
 * 
 * </pre>
 * 
 * 
 */
public class QAsnIsSupportPathIndex implements FStruct {

    public QAsnPathIndex pathIndex = new QAsnPathIndex();

    /**
     * -1 is the value until it is set or decoded, and it also stays in place when the decoder
     * returns a null integer.
     */
    public int isSupport = -1;

    public QAsnNVSList nExAttrList = null;

    /** Creates a new instance of QAsnIsSupportPathIndex */
    public QAsnIsSupportPathIndex() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     *            QAsnIsSupportPathIndex
     */
    public QAsnIsSupportPathIndex(QAsnIsSupportPathIndex arg) {
        // pathIndex and nExAttrList get new objects built from arg's, so reassigning fields on
        // this copy does not touch arg.
        this.pathIndex = new QAsnPathIndex(arg.pathIndex);
        this.isSupport = arg.isSupport;
        if (arg.nExAttrList != null) {
            this.nExAttrList = new QAsnNVSList(arg.nExAttrList);
        }
    }

    // FStruct Methods

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        pathIndex.serialize(enc);
        // serializeInteger takes a BigInteger, so the int is widened first; for example, the
        // default -1 is written as BigInteger -1.
        enc.serializeInteger(BigInteger.valueOf(isSupport));
        if (nExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            nExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        pathIndex.deserialize(dec);
        BigInteger bi;
        // intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1. A
        // null result leaves isSupport unchanged.
        bi = dec.deserializeInteger();
        if (null != bi)
            isSupport = bi.intValue();
        // Only when isNextOptional reports false for the tag is a fresh list created and then read
        // under that implicit tag; otherwise the field keeps its earlier value.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.nExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            nExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        // With indent 0 and isSupport -1, the lines run "{ -- SEQUENCE --", then "  pathIndex = "
        // followed by its nested block at indent 2, then "  isSupport = -1,", then the optional
        // list if present, and finally "}" with no trailing newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("pathIndex = ");
        pathIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("isSupport = ");
        os.print(isSupport);
        // The comma is printed even when no nExAttrList line follows.
        os.println(',');

        if (nExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("nExAttrList = ");
            nExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
        return;
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Collects the print(os) text in a byte buffer. Closing the stream flushes it before
        // conversion with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
