/*
 * Identifies one measurement by a resource ID and three required integer codes, testRole, testMode
 * and testType, plus an optional poStrPeerIP byte string and an optional poiVcID integer.
 * serialize and deserialize walk these fields in one fixed order and tag the two optional ones
 * implicitly with 0 and 1. print and toString render them as indented text. Instances are the
 * elements of QAsnY1731ExtMeasureIndexList.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnY1731ExtMeasureIndex implements FStruct {

    public QAsnUniResID resID = new QAsnUniResID();
    /**
     * The three codes default to -1 and are encoded even while they are still -1.
     */
    public int testRole = -1;
    public int testMode = -1;
    public int testType = -1;
    /**
     * Optional: null omits it from both the encoding and print.
     */
    public byte[] poStrPeerIP = null;
    public java.lang.Integer poiVcID = null;

    public QAsnY1731ExtMeasureIndex() {
    }

    /**
     * Copies resID through its own copy constructor and poStrPeerIP into a new array, so the copy
     * owns its bytes. poiVcID is an immutable Integer and is shared.
     */
    public QAsnY1731ExtMeasureIndex(QAsnY1731ExtMeasureIndex arg) {
        this.resID = new QAsnUniResID(arg.resID);
        this.testRole = arg.testRole;
        this.testMode = arg.testMode;
        this.testType = arg.testType;
        if (arg.poStrPeerIP != null) {
            this.poStrPeerIP = new byte[arg.poStrPeerIP.length];
            System.arraycopy(arg.poStrPeerIP, 0, this.poStrPeerIP, 0, arg.poStrPeerIP.length);
        }
        if (arg.poiVcID != null) {
            this.poiVcID = arg.poiVcID;
        }
    }

    /**
     * Order is resID, testRole, testMode, testType, then the two tagged optional fields.
     * deserialize reads in the same order, so the two methods must change together.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.resID.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(this.testRole));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.testMode));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.testType));
        if (this.poStrPeerIP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poStrPeerIP);
        }
        if (this.poiVcID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poiVcID.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * A required integer keeps its previous value when the decoder returns null. Optional fields
     * are read only when isNextOptional reports false for their tag, and otherwise stay as they
     * were.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.resID.deserialize(dec);
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.testRole = bi.intValue();
        }
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.testMode = bi1.intValue();
        }
        java.math.BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.testType = bi2.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poStrPeerIP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 first so that a present tag always leaves poiVcID non-null.
            this.poiVcID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {
                this.poiVcID = bi3.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Required fields always print with trailing commas, and optional ones print only when set.
     * poiVcID, the last field, ends its line with no comma. With indent 0, fields start at column
     * 2 and the closing brace sits at column 0 with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("resID = ");
        this.resID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("testRole = ");
        os.print(this.testRole);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("testMode = ");
        os.print(this.testMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("testType = ");
        os.print(this.testType);
        os.println(',');
        if (this.poStrPeerIP != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poStrPeerIP = ");
            os.print(FStruFormat.convertToString(this.poStrPeerIP));
            os.println(',');
        }
        if (this.poiVcID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiVcID = ");
            os.print(this.poiVcID.toString());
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
     * Captures print at indent 0 in a buffer and decodes it with the platform default charset.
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
