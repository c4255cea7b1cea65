/*
 * Holds a request made of a ring key list, a user ID and an optional bestEffort integer, and
 * converts it to and from an encoded SEQUENCE through the Encoder and Decoder. serialize and
 * deserialize walk the fields in one fixed order: the list, then the user ID, then the integer
 * marked by the implicit tag built from (2, 0). The two methods must change together. print
 * renders the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnSPRingKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//-----------------------------------------------------------------------------
public class QAsnRefleshSPRingSwitchStatusReq implements FStruct {

    /**
     * Starts as a new list, so a freshly built request can be serialized without setting this
     * field.
     */
    public QAsnSPRingKeyList ringKeyList = new QAsnSPRingKeyList();
    /**
     * Starts at -1 and is always written; deserialize keeps -1, or any earlier value, when the
     * decoder yields null.
     */
    public int iUserID = -1;
    /**
     * Null means the field is absent: serialize skips the tagged integer and print omits its line.
     */
    public Integer bestEffort = null;

    //-------------------------------------------------------------------------

    public QAsnRefleshSPRingSwitchStatusReq() {
    }

    /**
     * Builds a new key list through that list type's copy constructor; the Integer is shared,
     * which is harmless because Integer values cannot change.
     */
    public QAsnRefleshSPRingSwitchStatusReq(QAsnRefleshSPRingSwitchStatusReq arg) {
        this.ringKeyList = new QAsnSPRingKeyList(arg.ringKeyList);
        this.iUserID = arg.iUserID;
        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    //-------------------------------------------------------------------------

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.ringKeyList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        if (this.bestEffort != null) {
            // The implicit tag must come right before the integer so the reader can pick out this
            // optional field; deserialize tests the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ringKeyList.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
        if (null != bi) { this.iUserID = bi.intValue(); }
        // The integer is read only when isNextOptional reports false for the tag; otherwise
        // bestEffort keeps whatever it held before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a null result from the decoder still leaves the field present,
            // with value 0.
            this.bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) { this.bestEffort = bi1.intValue(); }
        }
        dec.finishedBy(seq_nr);
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os, int indent) {
        // Fields go on lines indented by indent + 2 spaces. The closing brace is indented by
        // indent and gets no newline, so the caller writes what follows, as done here after the
        // nested list.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("ringKeyList = ");
        this.ringKeyList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');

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
        // The text is gathered through a PrintStream over an in-memory buffer and turned into a
        // String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
