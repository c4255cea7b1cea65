/*
 * Represents a request holding an int userID and an SRLG value kept as raw bytes, and encodes and
 * decodes them as a sequence of an integer followed by an octet string. serialize and deserialize
 * use the same element order. print and toString give an indented text view in which the bytes are
 * rendered by FStruFormat.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * /* request QAsnGetAllTELinkIDBySRLGReq
 */
public class QAsnGetAllTELinkIDBySRLGReq implements FStruct {

    /** Sequence element userID */
    public int userID = -1;

    /** Sequence element srlgInfo */
    public byte[] srlgInfo;

    /** Default constructor */
    public QAsnGetAllTELinkIDBySRLGReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     */
    public QAsnGetAllTELinkIDBySRLGReq(QAsnGetAllTELinkIDBySRLGReq arg) {
        this.userID = arg.userID;
        // The copy owns a separate array with the same bytes, so changing the source's array
        // afterwards does not change this copy. arg.srlgInfo must not be null, since its length is
        // read.
        this.srlgInfo = new byte[arg.srlgInfo.length];
        System.arraycopy(arg.srlgInfo, 0, this.srlgInfo, 0, arg.srlgInfo.length);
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

        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // srlgInfo is null on a new request until assigned, and it is passed to the encoder
        // exactly as held.
        enc.serializeOctetString(this.srlgInfo);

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
        // userID changes only when the decoder yields a non-null value. intValue keeps the low 32
        // bits of larger values, so 4294967298 becomes 2.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // The field is replaced by the array the decoder returns, instead of having bytes copied
        // into an earlier array.
        this.srlgInfo = dec.deserializeOctetString();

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
        os.print("srlgInfo = ");
        // FStruFormat renders the bytes as text, whereas printing the array directly would give
        // only its type and hash code.
        os.print(FStruFormat.convertToString(this.srlgInfo));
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
