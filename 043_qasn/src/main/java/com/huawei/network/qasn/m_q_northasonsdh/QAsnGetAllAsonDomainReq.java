/*
 * Represents a request whose only content is an int userID, and encodes and decodes it as a
 * one-element sequence. userID starts at -1, so a request that is sent without being set carries
 * -1. print writes an indented text form, and toString returns that form as a String.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllAsonDomainReq implements FStruct {

    /** Sequence element userID */
    public int userID = -1;

    /** Default constructor */
    public QAsnGetAllAsonDomainReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     */
    public QAsnGetAllAsonDomainReq(QAsnGetAllAsonDomainReq arg) {
        this.userID = arg.userID;
    }

    /**
     * {@inheritDoc}
     * 
     * @throws FStruException
     *             if an error occurs
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // BigInteger.valueOf turns the int into the encoder's integer type. The default -1 is
        // encoded as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(this.userID));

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
        // A null from the decoder leaves userID unchanged. A wider value keeps only its low 32
        // bits, so 4294967297 becomes 1.
        if (null != bi) {
            this.userID = bi.intValue();
        }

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
        // With one element there is nothing after it, so no comma follows userID.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace has no line break after it, so an enclosing printer decides how its
        // line ends.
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
