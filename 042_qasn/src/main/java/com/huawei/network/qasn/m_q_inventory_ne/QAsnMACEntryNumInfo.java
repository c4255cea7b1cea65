package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Sequence of an integer NE ID, an octet-string name and an optional board/MAC list carried under
 * context tag [0].
 */
public class QAsnMACEntryNumInfo implements FStruct {
    /**
     * The NE ID that uniquely identifies the NE
     */
    public BigInteger neID;
    public byte[] neName;
    public QASNBoardMACInfoList boardAndMacs = null;

    /** Default no argument constructor */
    public QAsnMACEntryNumInfo() {
    }


    /**
     * Copy constructor.
     *
     * @param other the object to copy from
     */
    public QAsnMACEntryNumInfo(QAsnMACEntryNumInfo other) {
        // The BigInteger reference is shared, not duplicated.
        this.neID = other.neID;

        // Throws NullPointerException when the source has no name; neName is treated as always
        // present.
        this.neName = new byte[other.neName.length];
        System.arraycopy(other.neName, 0, this.neName, 0, other.neName.length);

        if (null != other.boardAndMacs) {
            this.boardAndMacs = new QASNBoardMACInfoList(other.boardAndMacs);
        }
    }


    /**
     * Serializes this object with the given encoder.
     *
     * @param enc the encoder object
     *
     * @exception FStruException when an encoding problem occurs.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neID);
        enc.serializeOctetString(neName);

        if (null != boardAndMacs) {
            // Field order and the [0] tag must match deserialize, or the optional list would be
            // read as the wrong element.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            boardAndMacs.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes this object with the given decoder.
     *
     * @param dec the decoder object
     *
     * @exception FStruException when a decoding problem occurs.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr =dec.deserializeSequence();

        neID =dec.deserializeInteger();
        neName =dec.deserializeOctetString();

        // The list is created only when the next element carries tag [0], so an absent list leaves
        // boardAndMacs as it was, null for a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            boardAndMacs = new QASNBoardMACInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            boardAndMacs.deserialize(dec);
        }

        // Closes the sequence opened at the start; every field read above must sit between the two
        // calls.
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints this object in FStru notation to a <code>PrintStream</code>
     * and indents each line by the indicated number of characters.
     * This is useful for printing embedded objects nicely formatted.
     *
     * @param os     the <code>PrintStream</code>
     * @param indent the number of characters for indentation
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii=0 ; ii<indent+2 ; ii++) os.print(' ');
        os.print("neID = ");
        // Throws NullPointerException when neID was never set.
        os.print(neID.toString());
        os.println(',');

        for (int ii=0 ; ii<indent+2 ; ii++) os.print(' ');
        os.print("neName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(neName));
        os.println(',');

        if (null != boardAndMacs) {
            for (int ii=0 ; ii<indent+2 ; ii++) os.print(' ');
            os.print("boardAndMacs = ");
            boardAndMacs.print(os, indent + 2);
            os.println();
        }

        for (int ii=0 ; ii<indent ; ii++) os.print(' ');
        os.print('}');
    }

    /** Prints this object to the output stream. */
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
