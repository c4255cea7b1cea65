/*
 * Encodes and decodes a request made of a user id and a list of port indexes, both required, as
 * one SEQUENCE. With no optional field there is no tag handling: serialize and deserialize visit
 * the two fields in the same order between opening the sequence and calling finishedBy. print
 * writes the pair as indented text, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsnGetOTNTTPReq complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnGetOTNTTPReq ::= SEQUENCE
 * {
 *    userID                    Integer32                     ,
 *    portIndexList             QAsnUniResIDList              
 * }
 * 
 * </pre>
 * 
 * 
 */
public class QAsnGetOTNTTPReq implements FStruct {

    /**
     * -1 is kept when the decoder hands back a null integer.
     */
    public int userID = -1;

    public QAsnUniResIDList portIndexList = new QAsnUniResIDList();

    /** Creates a new instance of QAsnGetOTNTTPReq */
    public QAsnGetOTNTTPReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     *            QAsnGetOTNTTPReq
     */
    public QAsnGetOTNTTPReq(QAsnGetOTNTTPReq arg) {
        this.userID = arg.userID;
        // The list is rebuilt through its own copy constructor, so the two requests hold different
        // list objects.
        this.portIndexList = new QAsnUniResIDList(arg.portIndexList);
    }

    // FStruct Methods

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // serializeInteger takes a BigInteger, so userID is wrapped first; for example, 42 is
        // written as BigInteger 42.
        enc.serializeInteger(BigInteger.valueOf(userID));
        portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A value beyond the int range is reduced to its low 32 bits by intValue, so 2^32 + 7
        // becomes 7.
        if (null != bi)
            userID = bi.intValue();
        portIndexList.deserialize(dec);
        // finishedBy receives the number returned by deserializeSequence, pairing the end with the
        // matching start.
        dec.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portIndexList = ");
        portIndexList.print(os, indent + 2);
        // The last field ends with a plain newline and no comma, since no field follows it.
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        // With indent 0, the closing brace lands in column 0 with no newline, so an enclosing
        // print decides what comes next.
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
        // print output is buffered in memory, and close flushes it before the bytes become a
        // String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
