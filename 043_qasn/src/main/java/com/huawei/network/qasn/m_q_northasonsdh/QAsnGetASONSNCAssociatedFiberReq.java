/*
 * Represents a request holding an int userID and a raw byte-array SNC identifier, and encodes and
 * decodes it as a two-element sequence. The byte array goes through the encoder's octet-string
 * calls, and userID goes through its integer calls. Elements are written and read in the same
 * order, userID first. print and toString produce an indented text view, with the bytes formatted
 * by FStruFormat.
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

public class QAsnGetASONSNCAssociatedFiberReq implements FStruct {

    /** Sequence element userID */
    public int userID = -1;

    /** Sequence element sncID */
    public byte[] sncID;

    /** Default constructor */
    public QAsnGetASONSNCAssociatedFiberReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     */
    public QAsnGetASONSNCAssociatedFiberReq(QAsnGetASONSNCAssociatedFiberReq arg) {
        this.userID = arg.userID;
        // The copy gets a fresh array of the same length with the bytes copied in, so later edits
        // to one array do not show in the other. arg.sncID must be non-null because its length is
        // read.
        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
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
        // The byte array is written in full as one octet string right after userID; nothing else
        // separates the two.
        enc.serializeOctetString(this.sncID);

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
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // The decoder's array replaces the field outright rather than being copied into the old
        // array.
        this.sncID = dec.deserializeOctetString();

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
        os.print("sncID = ");
        // The array is passed through FStruFormat because printing a byte[] directly would show
        // only its type and hash.
        os.print(FStruFormat.convertToString(this.sncID));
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
