/*
 * Holds a request made of a resource ID list, a user ID, a TM type and four optional values. It
 * converts the request to and from an encoded SEQUENCE through the fstru Encoder and Decoder, and
 * can also dump it as text. serialize and deserialize walk the fields in one fixed order and mark
 * each optional field with its own implicit tag, so the two methods must always change together.
 * Optional fields are null when absent, and the two required ints stay -1 until they are set or
 * decoded. print renders the same fields with nested indentation, and toString captures that
 * output.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStopTMReq implements FStruct {

    /**
     * Starts as an empty list and is the first element of the sequence, written before any tagged
     * field.
     */
    public QAsnUniResIDList lstSrvIndex = new QAsnUniResIDList();
    /**
     * -1 marks a value that was not set or decoded, yet serialize writes it regardless, so -1 goes
     * on the wire as an ordinary integer.
     */
    public int iUserID = -1;
    /**
     * Optional: null leaves it out of both the encoding and the print output, and the same holds
     * for the other nullable fields below.
     */
    public java.lang.Integer poBestEffort = null;
    public int iTMType = -1;
    public java.lang.Integer testCaseID = null;
    public java.lang.Integer poReflectorID = null;
    public byte[] sessionID = null;

    public QAsnStopTMReq() {
    }

    /**
     * Builds an independent copy. The resource list goes through its own copy constructor, and
     * sessionID gets a fresh array, so changing the copy's bytes leaves arg untouched. The Integer
     * fields are immutable and are shared.
     */
    public QAsnStopTMReq(QAsnStopTMReq arg) {
        this.lstSrvIndex = new QAsnUniResIDList(arg.lstSrvIndex);
        this.iUserID = arg.iUserID;
        if (arg.poBestEffort != null) {
            this.poBestEffort = arg.poBestEffort;
        }
        this.iTMType = arg.iTMType;
        if (arg.testCaseID != null) {
            this.testCaseID = arg.testCaseID;
        }
        if (arg.poReflectorID != null) {
            this.poReflectorID = arg.poReflectorID;
        }
        if (arg.sessionID != null) {
            this.sessionID = new byte[arg.sessionID.length];
            System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
        }
    }

    /**
     * Wire order is lstSrvIndex, iUserID, poBestEffort, iTMType, testCaseID, poReflectorID,
     * sessionID. The sequence opened here is closed by passing its number to finishedBy.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstSrvIndex.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(this.iUserID));
        if (this.poBestEffort != null) {
            // The tag is set directly before the value it marks. Tag numbers 0 to 3 follow the
            // order of the optional fields, and deserialize checks the same numbers.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poBestEffort.intValue()));
        }
        enc.serializeInteger(java.math.BigInteger.valueOf(this.iTMType));
        if (this.testCaseID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(this
                    .testCaseID.intValue()));
        }
        if (this.poReflectorID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(java.math.BigInteger.valueOf(this
                    .poReflectorID.intValue()));
        }
        if (this.sessionID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.sessionID);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in exactly the order serialize writes them. An optional field is read only when
     * isNextOptional reports false for its tag; otherwise the field keeps its current value, so a
     * reused object can still hold optional values from an earlier decode.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstSrvIndex.deserialize(dec);
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null integer from the decoder leaves iUserID unchanged, which is -1 on a fresh object.
        if (null != bi) {
            this.iUserID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Pre-set to 0 so that, once the tag is seen, the field is non-null even if the
            // integer decodes as null.
            this.poBestEffort = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poBestEffort = bi1.intValue();
            }
        }
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.iTMType = bi1.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.testCaseID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                this.testCaseID = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poReflectorID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            java.math.BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                this.poReflectorID = bi2.intValue();
            }
        }
        // Unlike the integer fields, there is no default here: sessionID takes whatever
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.sessionID = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header line, then each field at indent + 2 spaces followed by a comma, skipping
     * null optional fields. It ends with a closing brace at indent spaces and no newline, so a
     * caller can append its own separator. For example, indent 2 puts the field names at column 4
     * and the brace at column 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstSrvIndex = ");
        // The nested list gets the deeper indent so its closing brace lines up with this field's
        // name.
        this.lstSrvIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        if (this.poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTMType = ");
        os.print(this.iTMType);
        os.println(',');
        if (this.testCaseID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("testCaseID = ");
            os.print(this.testCaseID.toString());
            os.println(',');
        }
        if (this.poReflectorID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poReflectorID = ");
            os.print(this.poReflectorID.toString());
            os.println(',');
        }
        if (this.sessionID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("sessionID = ");
            os.print(FStruFormat.convertToString(this.sessionID));
            // sessionID is the last possible field, so its line ends without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Runs print at indent 0 into an in-memory buffer and turns the bytes back into text with the
     * platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
