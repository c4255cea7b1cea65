/*
 * Carries sixteen integer fields as one fstru SEQUENCE and converts it both ways. serialize writes
 * every field as an INTEGER in declaration order, deserialize reads them back in that same order,
 * and print renders them as indented name = value lines. The encoding carries no field names, so
 * serialize and deserialize must keep the same field order. Adding, removing or reordering a field
 * means changing both methods, the copy constructor and print together.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateMPInfo implements FStruct {

    /**
     * Each field defaults to -1, so a freshly built object serializes sixteen INTEGERs of -1, and
     * a field for which the decoder returns null keeps -1.
     */
    public int neID = -1;
    public int slotID = -1;
    public int mpID = -1;
    public int serviceType = -1;
    public int serviceID = -1;
    public int portID = -1;
    public int portType = -1;
    public int vlanID = -1;
    public int mplevel = -1;
    public int mptype = -1;
    public int mpdir = -1;
    public int cctime = -1;
    public int lbtime = -1;
    public int lctime = -1;
    public int ccstatus = -1;
    public int pairID = -1;

    // Default Constructor
    public QAsnCreateMPInfo() {
    }

    // Copy Constructor
    public QAsnCreateMPInfo(QAsnCreateMPInfo values) {
        // All sixteen fields are primitives, so the copy shares nothing with the source, and later
        // changes to either object do not affect the other.
        this.neID = values.neID;

        this.slotID = values.slotID;

        this.mpID = values.mpID;

        this.serviceType = values.serviceType;

        this.serviceID = values.serviceID;

        this.portID = values.portID;

        this.portType = values.portType;

        this.vlanID = values.vlanID;

        this.mplevel = values.mplevel;

        this.mptype = values.mptype;

        this.mpdir = values.mpdir;

        this.cctime = values.cctime;

        this.lbtime = values.lbtime;

        this.lctime = values.lctime;

        this.ccstatus = values.ccstatus;

        this.pairID = values.pairID;
    }

    public void serialize(Encoder encoder) throws FStruException {
        // serializeSequence opens the enclosing SEQUENCE and returns a value that finishedBy needs
        // to close it, so every field write must happen between the two calls.
        int intX = encoder.serializeSequence();
        // BigInteger.valueOf widens each int without loss, so the encoder receives the exact
        // signed value, for example -1 for an unset field.
        encoder.serializeInteger(BigInteger.valueOf(this.neID));
        encoder.serializeInteger(BigInteger.valueOf(this.slotID));
        encoder.serializeInteger(BigInteger.valueOf(this.mpID));
        encoder.serializeInteger(BigInteger.valueOf(this.serviceType));
        encoder.serializeInteger(BigInteger.valueOf(this.serviceID));
        encoder.serializeInteger(BigInteger.valueOf(this.portID));
        encoder.serializeInteger(BigInteger.valueOf(this.portType));
        encoder.serializeInteger(BigInteger.valueOf(this.vlanID));
        encoder.serializeInteger(BigInteger.valueOf(this.mplevel));
        encoder.serializeInteger(BigInteger.valueOf(this.mptype));
        encoder.serializeInteger(BigInteger.valueOf(this.mpdir));
        encoder.serializeInteger(BigInteger.valueOf(this.cctime));
        encoder.serializeInteger(BigInteger.valueOf(this.lbtime));
        encoder.serializeInteger(BigInteger.valueOf(this.lctime));
        encoder.serializeInteger(BigInteger.valueOf(this.ccstatus));
        encoder.serializeInteger(BigInteger.valueOf(this.pairID));
        encoder.finishedBy(intX);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        // Fields are read strictly in the order serialize wrote them. Because all of them are
        // INTEGERs, a reordered read would put each value into the wrong field without any type
        // mismatch to reveal it.
        int intX = decoder.deserializeSequence();
        // A null result leaves the field at its current value instead of overwriting it, so an
        // object reused for decoding keeps its earlier value in any such field.
        BigInteger bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps:
            // 2^32 + 5 becomes 5, and 2^31 becomes -2147483648.
            this.neID = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.slotID = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.mpID = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.serviceType = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.serviceID = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.portID = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.portType = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.vlanID = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.mplevel = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.mptype = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.mpdir = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.cctime = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.lbtime = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.lctime = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.ccstatus = bigTmp.intValue();
        }
        bigTmp = decoder.deserializeInteger();
        if (null != bigTmp) {
            this.pairID = bigTmp.intValue();
        }
        // Closes the SEQUENCE opened above. Its return value is ignored here, unlike in the list
        // classes, where it drives the read loop.
        decoder.finishedBy(intX);
    }

    public void print(PrintStream mypstream, int deep) {
        // Output continues on the caller's current line, so the opening brace follows whatever was
        // printed before it, and only the field lines get their own indentation.
        mypstream.println("{ -- SEQUENCE --");
        // Field lines are indented by deep + 2 spaces. With deep 0 each line starts with two
        // spaces; inside a list printed at deep 0 this object gets deep 2, so its fields start
        // with four.
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("neID");
        mypstream.print(" = ");
        mypstream.print(this.neID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("slotID");
        mypstream.print(" = ");
        mypstream.print(this.slotID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("mpID");
        mypstream.print(" = ");
        mypstream.print(this.mpID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("serviceType");
        mypstream.print(" = ");
        mypstream.print(this.serviceType);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("serviceID");
        mypstream.print(" = ");
        mypstream.print(this.serviceID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("portID");
        mypstream.print(" = ");
        mypstream.print(this.portID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("portType");
        mypstream.print(" = ");
        mypstream.print(this.portType);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("vlanID");
        mypstream.print(" = ");
        mypstream.print(this.vlanID);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("mplevel");
        mypstream.print(" = ");
        mypstream.print(this.mplevel);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("mptype");
        mypstream.print(" = ");
        mypstream.print(this.mptype);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("mpdir");
        mypstream.print(" = ");
        mypstream.print(this.mpdir);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("cctime");
        mypstream.print(" = ");
        mypstream.print(this.cctime);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("lbtime");
        mypstream.print(" = ");
        mypstream.print(this.lbtime);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("lctime");
        mypstream.print(" = ");
        mypstream.print(this.lctime);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        mypstream.print("ccstatus");
        mypstream.print(" = ");
        mypstream.print(this.ccstatus);
        mypstream.println(',');
        for (int ii = 0; ii < deep + 2; ii++) {
            mypstream.print(' ');
        }
        // The last field ends with a plain newline instead of a comma, so a field added after
        // pairID also needs this newline moved and a comma added to the line before.
        mypstream.print("pairID");
        mypstream.print(" = ");
        mypstream.print(this.pairID);
        mypstream.println();
        // The closing brace is indented by deep only and has no newline after it, leaving the
        // caller to print the comma or newline that follows.
        for (int ii = 0; ii < deep; ii++) {
            mypstream.print(' ');
        }
        mypstream.print('}');
    }

    public void print(PrintStream mypstream) {
        print(mypstream, 0);
    }

    /**
     * Renders through print at depth 0 into a byte buffer. Closing the PrintStream flushes it
     * before the buffer is turned back into text with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bas);
        this.print(ps);
        ps.close();
        return bas.toString();
    }
}
;
