/*
 * Holds a request made of a ring switch list, a user ID and two optional fields: a byte string,
 * strTaskFlag, and a bestEffort integer. It converts the request to and from an encoded SEQUENCE
 * through the Encoder and Decoder. The optional fields carry distinct implicit tags, built from
 * (2, 0) and (2, 1), so either one can be present without the other. serialize and deserialize
 * visit the list, the ID, the bytes and then the integer in that order, and must stay in step.
 * print and toString give the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitchList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//-----------------------------------------------------------------------------
public class QAsnSwitchStatusReq implements FStruct {

    public QAsnSPRingSwitchList ringSwitchList = new QAsnSPRingSwitchList();
    /**
     * Starts at -1 and is always encoded; deserialize leaves it unchanged if the decoder returns
     * null.
     */
    public int iUserID = -1;
    /**
     * Null means the bytes are absent, so no element with the first optional tag is written.
     */
    public byte[] strTaskFlag = null;
    /**
     * Null means absent; when set, it is encoded under the second optional tag.
     */
    public Integer bestEffort = null;

    //-------------------------------------------------------------------------

    public QAsnSwitchStatusReq() {
    }

    /**
     * Copies the byte array into a new array and shares the immutable Integer; the list comes from
     * its copy constructor.
     */
    public QAsnSwitchStatusReq(QAsnSwitchStatusReq arg) {
        this.ringSwitchList = new QAsnSPRingSwitchList(arg.ringSwitchList);
        this.iUserID = arg.iUserID;
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    //-------------------------------------------------------------------------

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.ringSwitchList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        if (this.strTaskFlag != null) {
            // Tag (2, 0) must stay distinct from the bestEffort tag below, or the reader could not
            // tell the two optional fields apart.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        if (this.bestEffort != null) {
            // With only bestEffort set, the encoding holds the list, the ID and this single tagged
            // integer.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ringSwitchList.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // intValue truncates to 32 bits, so 2^32 + 3 on the wire becomes 3.
        if (null != bi) { this.iUserID = bi.intValue(); }
        // Each optional field is tested in encoding order; an absent strTaskFlag is skipped and
        // the check moves on to the bestEffort tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        // An absent bestEffort leaves the field holding whatever it had before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so that a null integer from the decoder still marks the field as
            // present, with value 0.
            this.bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) { this.bestEffort = bi1.intValue(); }
        }
        dec.finishedBy(seq_nr);
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os, int indent) {
        // Fields are indented by indent + 2 spaces and the closing brace by indent, with no
        // trailing newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("ringSwitchList = ");
        this.ringSwitchList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');

        if (this.strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("strTaskFlag = ");
            // The bytes appear in the text form that convertToString returns.
            os.print(FStruFormat.convertToString(this.strTaskFlag));
            os.println(',');
        }

        if (this.bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("bestEffort = ");
            os.print(this.bestEffort.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    //-------------------------------------------------------------------------

    @Override
    public String toString() {
        // Captures print output in an in-memory buffer and converts it with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
