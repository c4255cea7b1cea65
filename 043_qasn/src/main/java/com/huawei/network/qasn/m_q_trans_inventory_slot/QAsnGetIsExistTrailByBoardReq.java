/*
 * Holds a request made of an integer neID, a list of slot ids and an optional list of extra
 * attributes, and writes it to or reads it from one encoded SEQUENCE through the Encoder or
 * Decoder it is given. serialize and deserialize visit the three fields in the same order, and the
 * optional list travels under the same implicit tag built from (2, 0) on both sides, so the two
 * methods must be changed together. print renders the fields as indented text, and toString
 * captures that text as a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_slot;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsnGetIsExistTrailByBoardReq complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnGetIsExistTrailByBoardReq ::= SEQUENCE
 * {
 *    neID                      Integer32                     ,
 *    slotIDList                QAsnIntList                   ,
 *    nExAttrList               QAsnNVSList              OPTIONAL
 * 
 * }
 * 
 * </pre>
 * 
 * 
 */
public class QAsnGetIsExistTrailByBoardReq implements FStruct {

    /**
     * Has no default: it stays null until it is set or decoded, and print calls toString on it, so
     * it must be non-null before printing.
     */
    public BigInteger neID;

    public QAsnIntList slotIDList = new QAsnIntList();

    /**
     * Null means absent: serialize then writes nothing for it and print skips its line.
     */
    public QAsnNVSList nExAttrList = null;

    /** Creates a new instance of QAsnGetIsExistTrailByBoardReq */
    public QAsnGetIsExistTrailByBoardReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     *            QAsnGetIsExistTrailByBoardReq
     */
    public QAsnGetIsExistTrailByBoardReq(QAsnGetIsExistTrailByBoardReq arg) {
        // BigInteger is immutable, so sharing the reference with arg is enough, while both lists
        // get new objects from their own copy constructors.
        this.neID = arg.neID;
        this.slotIDList = new QAsnIntList(arg.slotIDList);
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
        // The number returned opens the sequence and must be handed back to finishedBy once every
        // field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        slotIDList.serialize(enc);
        if (nExAttrList != null) {
            // The implicit tag is set immediately before the list it applies to, and deserialize
            // looks for this same (2, 0) tag to find the field.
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
        // The decoded value is stored as returned, with no null check, so a null result leaves
        // neID null.
        neID = dec.deserializeInteger();
        slotIDList.deserialize(dec);
        // A new list is created and read only when isNextOptional reports false for the tag;
        // otherwise nothing is assigned, and the field keeps whatever it held before the call.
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
        // With indent 0 and neID 7, the output starts with "{ -- SEQUENCE --", then "  neID = 7,",
        // then the slot list nested at indent 2. The closing brace is printed without a newline,
        // so the caller ends the line.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("slotIDList = ");
        slotIDList.print(os, indent + 2);
        // The comma follows the slot list even when nExAttrList is null, so the last printed field
        // can end with a comma.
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
        // print writes into an in-memory buffer, and closing the PrintStream flushes it before the
        // bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
