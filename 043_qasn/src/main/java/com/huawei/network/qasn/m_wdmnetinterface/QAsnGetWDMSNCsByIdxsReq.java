/*
 * Holds a request made of a user ID, a QAsnWDMSncIDList, a QAsnWDMSNCExpectedTemplate and two
 * integer flags, and converts it to and from an encoded sequence. serialize and deserialize visit
 * the fields in the same fixed order, userID, sncIDList, reqAttrs, bestEffort, bWipeOffVNE,
 * passing the nested objects the same encoder or decoder. print renders all five fields as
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

public class QAsnGetWDMSNCsByIdxsReq implements FStruct {

    public int userID;

    public QAsnWDMSncIDList sncIDList;

    public QAsnWDMSNCExpectedTemplate reqAttrs;

    public BigInteger bestEffort;

    public BigInteger bWipeOffVNE;

    /**
     * bestEffort and bWipeOffVNE stay null here, so they must be assigned before serialize or
     * print, which hand them to the encoder or call toString on them.
     */
    public QAsnGetWDMSNCsByIdxsReq() {
        this.userID = -1;
        this.sncIDList = new QAsnWDMSncIDList();
        this.reqAttrs = new QAsnWDMSNCExpectedTemplate();
    }

    /**
     * sncIDList and reqAttrs are deep-copied through their copy constructors; the BigInteger flags
     * are shared, since BigInteger is immutable.
     */
    public QAsnGetWDMSNCsByIdxsReq(final QAsnGetWDMSNCsByIdxsReq arg) {
        this.userID = arg.userID;
        this.sncIDList = new QAsnWDMSncIDList(arg.sncIDList);
        this.reqAttrs = new QAsnWDMSNCExpectedTemplate(arg.reqAttrs);
        this.bestEffort = arg.bestEffort;
        this.bWipeOffVNE = arg.bWipeOffVNE;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // The int is widened to long, so a userID of -1 is written as the integer -1.
        enc.serializeInteger(BigInteger.valueOf((long) (this.userID)));
        // Nested objects write their encodings into the same encoder, inside the sequence opened
        // above and before finishedBy closes it.
        this.sncIDList.serialize(enc);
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
            // intValue keeps only the low 32 bits; when no integer is decoded, userID keeps its
            // prior value.
            this.userID = (int) (bi.intValue());
        }
        // Decoded in place, so sncIDList and reqAttrs must be non-null before deserialize is
        // called.
        this.sncIDList.deserialize(dec);
        this.reqAttrs.deserialize(dec);
        this.bestEffort = dec.deserializeInteger();
        this.bWipeOffVNE = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested objects print at indent+2 so their braces line up with the field names here; at
     * indent 0 a userID of 9 gives the line "  userID = 9,", and only the last field line ends
     * without a comma.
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
        os.print("sncIDList");
        os.print(" = ");

        this.sncIDList.print(os, indent + 2);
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

    /**
     * The stream is closed to flush it into the buffer before reading; the bytes are decoded with
     * the platform default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
