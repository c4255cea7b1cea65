/*
 * Holds a response record made of neId, two byte strings and a nested QAsnErrorResponse, and
 * converts it to and from one encoded SEQUENCE. The nested result is encoded, decoded and printed
 * by its own methods inside this record's sequence, so its fields sit between strEsn and the
 * closing of the outer sequence. serialize and deserialize must keep the same field order. print
 * builds indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAEReplaceRsp implements FStruct {
    public int neId = -1;

    public byte[] neIf;

    public byte[] strEsn;

    /**
     * Created up front so deserialize can fill it in place and print can use it without first
     * assigning it.
     */
    public QAsnErrorResponse result = new QAsnErrorResponse();

    public QAsnAEReplaceRsp() {
    }

    /**
     * Byte arrays are copied into new storage and result is rebuilt by its own copy constructor,
     * so the copy shares none of orig's mutable objects. orig.neIf and orig.strEsn must be
     * non-null.
     */
    public QAsnAEReplaceRsp(QAsnAEReplaceRsp orig) {
        this.neId = orig.neId;

        this.neIf = new byte[orig.neIf.length];
        System.arraycopy(orig.neIf, 0, this.neIf, 0, orig.neIf.length);
        this.strEsn = new byte[orig.strEsn.length];
        System.arraycopy(orig.strEsn, 0, this.strEsn, 0, orig.strEsn.length);

        this.result = new QAsnErrorResponse(orig.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number pairs this opening with the finishedBy call below.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.neId));
        enc.serializeOctetString(this.neIf);
        enc.serializeOctetString(this.strEsn);
        // The nested record writes its full encoding here, inside the outer sequence, before
        // finishedBy closes the outer one.
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger poNeID = dec.deserializeInteger();
        if (null != poNeID) {
            // If the decoder returns null for this integer, neId keeps its current value (-1 for a
            // new object).
            neId = poNeID.intValue();
        }
        neIf = dec.deserializeOctetString();
        strEsn = dec.deserializeOctetString();
        // Decodes into the existing result object rather than a new one, so it must be non-null at
        // this point.
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(this.neId);
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("neIf = ");
        os.print(FStruFormat.convertToString(this.neIf));
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("strEsn = ");
        os.print(FStruFormat.convertToString(this.strEsn));
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("result = ");
        // The nested record prints its own braces. It receives indent + 2 so its field lines sit
        // two spaces deeper than this record's fields.
        this.result.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        // The closing brace has no newline, which lets this record itself be nested in another
        // printout.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        PrintStream pout = new PrintStream(bout);
        print(pout);
        pout.close();
        return bout.toString();
    }
}
