/*
 * Holds a request record of an integer neId, two byte strings (neIf and strEsn) and an integer
 * notify type, and converts it to and from an encoded SEQUENCE through the library's Encoder and
 * Decoder. serialize and deserialize visit the four fields in one fixed order, and the sending and
 * receiving sides must use that same order. The print methods write the same fields as indented
 * text, and toString collects that text into a String. Both integer fields start at -1, so an
 * integer the decoder returns as null leaves the field at -1.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAEReplaceReq implements FStruct {
    public int neId = -1;

    public byte[] neIf;

    public byte[] strEsn;

    public int iNotifyType = -1;

    public QAsnAEReplaceReq() {
    }

    /**
     * Deep copy: each byte array gets new storage, so later changes to orig's arrays do not show
     * up here. orig.neIf and orig.strEsn must be non-null, because their length is read.
     */
    public QAsnAEReplaceReq(QAsnAEReplaceReq orig) {
        this.neId = orig.neId;

        this.neIf = new byte[orig.neIf.length];
        System.arraycopy(orig.neIf, 0, this.neIf, 0, orig.neIf.length);
        this.strEsn = new byte[orig.strEsn.length];
        System.arraycopy(orig.strEsn, 0, this.strEsn, 0, orig.strEsn.length);

        this.iNotifyType = orig.iNotifyType;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence is passed back to finishedBy to close this same
        // sequence, so each nested record closes only its own.
        int seq_nr = enc.serializeSequence();

        // BigInteger.valueOf wraps the int unchanged; the default -1 is encoded as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(this.neId));
        enc.serializeOctetString(this.neIf);
        enc.serializeOctetString(this.strEsn);
        enc.serializeInteger(BigInteger.valueOf(this.iNotifyType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger poNeID = dec.deserializeInteger();
        if (null != poNeID) {
            // intValue keeps only the low 32 bits, so a received value of 4294967301 (2^32 + 5)
            // would become 5.
            neId = poNeID.intValue();
        }
        // These reads must follow exactly the order of the writes in serialize (neId, neIf,
        // strEsn, iNotifyType); if only one method changes its order, fields are read into the
        // wrong members.
        neIf = dec.deserializeOctetString();
        strEsn = dec.deserializeOctetString();
        BigInteger poNotifyType = dec.deserializeInteger();
        if (null != poNotifyType) {
            iNotifyType = poNotifyType.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The opening brace goes wherever the cursor is; the caller has already written this
        // record's indentation. Field lines use indent + 2 spaces, and the closing brace uses
        // indent.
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
        os.print("iNotifyType = ");
        os.print(this.iNotifyType);
        // The last field ends with a plain newline rather than a comma.
        os.println();

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        // No newline follows the closing brace, so an enclosing printer decides what comes next.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        PrintStream pout = new PrintStream(bout);
        print(pout);
        // Closing flushes the PrintStream so all text reaches bout; bout.toString then decodes the
        // bytes with the platform default charset.
        pout.close();
        return bout.toString();
    }
}
