/*
 * Represents a request holding an int userID and a nested SNC ID list, and converts it to and from
 * an encoded sequence through the FStruct Encoder and Decoder. serialize opens a sequence, writes
 * userID as an integer, lets the list write itself, and then closes the sequence. deserialize
 * reads the same two elements in the same order, so the two methods must be changed together.
 * print writes an indented text form, and toString captures that form as a String.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.qnmlasoncommon.QAsnCorbaSncIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCORBAGetLspsInfoReq implements FStruct {

    /** Sequence element userID */
    public int userID = -1;

    /** Sequence element sncIDList */
    public QAsnCorbaSncIDList sncIDList = new QAsnCorbaSncIDList();

    /** Default constructor */
    public QAsnCORBAGetLspsInfoReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     */
    public QAsnCORBAGetLspsInfoReq(QAsnCORBAGetLspsInfoReq arg) {
        this.userID = arg.userID;
        // Copying through a new list object means the copy never holds the very same list instance
        // as the source.
        this.sncIDList = new QAsnCorbaSncIDList(arg.sncIDList);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws FStruException
     *             if an error occurs
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and has to be handed to finishedBy
        // after the last element is written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.sncIDList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws FStruException
     *             if an error occurs
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();
        // If the decoder returns null, userID keeps its current value, which is -1 on a new
        // object. intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.sncIDList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Method print()
     * 
     * @param os
     * @param indent
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sncIDList = ");
        // The nested list prints its own braces at indent + 2. The println after it ends the line
        // that the list's closing brace left open.
        this.sncIDList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Method print()
     * 
     * @param os
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
// end of file
