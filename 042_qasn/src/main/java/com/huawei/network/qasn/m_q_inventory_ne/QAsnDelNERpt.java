/*
 * Holds four int identifiers and an optional byte array and converts them to and from an encoded
 * SEQUENCE through the fstru Encoder and Decoder. serialize writes userID, emsId, oneID and neID
 * in that order, then objName only when it is not null, under an implicit tag from buildTag(2,0).
 * deserialize reads the fields back in the same order and takes objName only when isNextOptional
 * reports that tag as present. print renders the fields as indented text, and toString captures
 * that text as a String.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 删除网元上报.
 * <p>
 * QAsnDelNERpt ::= SEQUENCE{<br>
 *     userID INTEGER,<br>
 *     emsId INTEGER,<br>
 *     oneID INTEGER,<br>
 *     neID INTEGER,<br>
 *     objName OCTET STRING OPTIONAL<br>
 * }<br>
 */
public class QAsnDelNERpt implements FStruct {
    public QAsnDelNERpt () {
    }

    /**
     * Copies the int fields and gives the copy its own objName array, so later changes to either
     * object's bytes do not show in the other; a null objName stays null in the copy.
     */
    public QAsnDelNERpt (QAsnDelNERpt arg) {
        this.userID = arg.userID;
        this.emsId = arg.emsId;
        this.oneID = arg.oneID;
        this.neID = arg.neID;
        if (arg.objName != null) {
            this.objName = new byte[arg.objName.length];
            System.arraycopy(arg.objName, 0, this.objName, 0, arg.objName.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Every field is written between serializeSequence and finishedBy, which receives the
        // number serializeSequence returned; the field order here must stay the same as in
        // deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.emsId));
        enc.serializeInteger(BigInteger.valueOf(this.oneID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        if(this.objName != null) {
            // deserialize tests for and expects this same buildTag(2,0) tag, so the tag must be
            // changed in both places together.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(this.objName);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger intvalue;
        int seq_nr = dec.deserializeSequence();
        // When the decoder returns null the field keeps its current value, -1 on a fresh object;
        // intValue keeps only the low 32 bits of a larger number.
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.userID = intvalue.intValue();
        }
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.emsId = intvalue.intValue();
        }
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.oneID = intvalue.intValue();
        }
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.neID = intvalue.intValue();
        }
        // objName is read only when isNextOptional returns false for the tag; otherwise it keeps
        // its current value, null on a fresh object.
        if (! dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            this.objName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line, then one line per field indented by indent + 2 spaces, and ends
     * with '}' after indent spaces and no newline, so an enclosing print can add its own comma or
     * line break; objName is skipped when null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("emsId = ");
        os.print(this.emsId);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(this.oneID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        if (this.objName != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("objName = ");
            os.print(FStruFormat.convertToString(this.objName));
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders print(os, 0) into a byte buffer; closing the PrintStream flushes it before the
     * buffer is turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Each int field starts at -1, which serialize writes when the field was never set and which
     * deserialize keeps when the decoder returns null.
     */
    public int userID = -1;     ///< userID
    public int emsId = -1;
    public int oneID = -1;
    public int neID = -1;
    public byte[] objName = null; ///< 对象名称 OPTIONAL
}
