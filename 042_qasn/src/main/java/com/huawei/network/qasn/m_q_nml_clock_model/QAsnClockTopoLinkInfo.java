/*
 * Holds one clock link record and converts it to and from a sequence with the fstru Encoder and
 * Decoder, plus an indented text form. The record has three resource identifiers, a native name
 * and a link type. All five fields are mandatory and are written and read in the same fixed order.
 * The identifiers encode and decode themselves in place, nested inside the enclosing sequence.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnClockTopoLinkInfo implements FStruct {

    public QAsnUniResID clockLinkId;
    public byte[] strClockLinkNativeName;
    public QAsnUniResID clockLinkStartId;
    public QAsnUniResID clockLinkEndId;
    public int clockLinkType;

    /**
     * The identifier objects are created up front because deserialize fills them in place rather
     * than replacing them. strClockLinkNativeName stays null until it is set or decoded, and
     * clockLinkType starts at -1.
     */
    public QAsnClockTopoLinkInfo() {
        this.clockLinkId = new QAsnUniResID();
        this.clockLinkStartId = new QAsnUniResID();
        this.clockLinkEndId = new QAsnUniResID();
        this.clockLinkType = -1;
    }

    /**
     * Makes a deep copy of every field. It requires refValue.strClockLinkNativeName to be non-null
     * because that array's length is read before copying.
     */
    public QAsnClockTopoLinkInfo(final QAsnClockTopoLinkInfo refValue) {
        this.clockLinkId = new QAsnUniResID(refValue.clockLinkId);
        this.strClockLinkNativeName =
                new byte[refValue.strClockLinkNativeName.length];
        System.arraycopy(refValue.strClockLinkNativeName, 0,
                this.strClockLinkNativeName, 0,
                refValue.strClockLinkNativeName.length);
        this.clockLinkStartId = new QAsnUniResID(refValue.clockLinkStartId);
        this.clockLinkEndId = new QAsnUniResID(refValue.clockLinkEndId);
        this.clockLinkType = refValue.clockLinkType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        clockLinkId.serialize(enc);
        enc.serializeOctetString(strClockLinkNativeName);
        clockLinkStartId.serialize(enc);
        clockLinkEndId.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(clockLinkType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // This order must match serialize exactly, because the decoder reads fields by position.
        clockLinkId.deserialize(dec);
        strClockLinkNativeName = dec.deserializeOctetString();
        clockLinkStartId.deserialize(dec);
        clockLinkEndId.deserialize(dec);
        // A null from the decoder leaves clockLinkType unchanged, which is -1 on a fresh object.
        BigInteger linkType = dec.deserializeInteger();
        if (null != linkType) {
            clockLinkType = linkType.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented by indent + 2 spaces, and nested identifiers are printed with indent +
     * 2, so their own fields sit two spaces deeper. The last field ends with a newline instead of
     * a comma, and nothing follows the closing brace; with indent 0 the brace lands at column 0.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockLinkId = ");
        clockLinkId.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strClockLinkNativeName = ");
        os.print(FStruFormat.convertToString(strClockLinkNativeName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockLinkStartId = ");
        clockLinkStartId.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockLinkEndId = ");
        clockLinkEndId.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockLinkType = ");
        os.print(clockLinkType);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
