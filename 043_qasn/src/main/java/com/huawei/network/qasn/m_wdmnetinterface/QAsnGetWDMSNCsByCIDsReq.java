/*
 * Holds a request made of a user ID, a list of integer IDs, a QAsnWDMSNCExpectedTemplate and two
 * integer flags, and converts it to and from an encoded sequence. serialize and deserialize go
 * through the fields in the same fixed order, userID, cIDList, reqAttrs, bestEffort, bWipeOffVNE,
 * handing the nested objects the same encoder or decoder. print renders all five fields as
 * indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMSNCsByCIDsReq implements FStruct {

    public int userID;

    public QAsnGetWDMSNCsByCIDsReqSeqOf cIDList;

    public QAsnWDMSNCExpectedTemplate reqAttrs;

    public BigInteger bestEffort;

    public BigInteger bWipeOffVNE;

    /**
     * bestEffort and bWipeOffVNE are left null here, so they must be set before serialize or
     * print, which pass them to the encoder or call toString on them.
     */
    public QAsnGetWDMSNCsByCIDsReq() {
        this.userID = -1;
        this.cIDList = new QAsnGetWDMSNCsByCIDsReqSeqOf();
        this.reqAttrs = new QAsnWDMSNCExpectedTemplate();
    }

    /**
     * cIDList and reqAttrs are deep-copied through their copy constructors; the two BigInteger
     * flags are shared, since BigInteger is immutable.
     */
    public QAsnGetWDMSNCsByCIDsReq(final QAsnGetWDMSNCsByCIDsReq arg) {
        this.userID = arg.userID;
        this.cIDList = new QAsnGetWDMSNCsByCIDsReqSeqOf(arg.cIDList);
        this.reqAttrs = new QAsnWDMSNCExpectedTemplate(arg.reqAttrs);
        this.bestEffort = arg.bestEffort;
        this.bWipeOffVNE = arg.bWipeOffVNE;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // The int is widened to long, so a userID of 12 is written as the integer 12.
        enc.serializeInteger(BigInteger.valueOf((long) (this.userID)));
        // The nested list writes its own SEQUENCE OF inside the sequence opened above.
        this.cIDList.serialize(enc);
        this.reqAttrs.serialize(enc);
        enc.serializeInteger(this.bestEffort);
        enc.serializeInteger(this.bWipeOffVNE);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits; with no decoded integer userID keeps its prior
            // value, -1 after the default constructor.
            this.userID = (int) (bi.intValue());
        }
        // Decoded into the objects already held, so cIDList and reqAttrs must be non-null before
        // deserialize; the list appends, so any IDs it held before stay in front.
        this.cIDList.deserialize(dec);
        this.reqAttrs.deserialize(dec);
        this.bestEffort = dec.deserializeInteger();
        this.bWipeOffVNE = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested objects are printed at indent+2 so their closing braces line up with this request's
     * field names; each field line ends with a comma except the last, which ends with a plain
     * newline before the closing brace.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID");
        os.print(" = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cIDList");
        os.print(" = ");

        this.cIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("reqAttrs");
        os.print(" = ");

        this.reqAttrs.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bestEffort");
        os.print(" = ");
        os.print(this.bestEffort.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bWipeOffVNE");
        os.print(" = ");
        os.print(this.bWipeOffVNE.toString());

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
