/*
 * Holds a status record made of strEsn, an integer neId, neIf and a BigInteger status, and
 * converts it to and from one encoded SEQUENCE in that field order. Unlike the int fields, status
 * has no default value and is stored as decoded, so it stays null until it is set or decoded.
 * print writes the fields as indented text, and toString captures that text.
 * QAsnAtomEngineStatusList uses these methods for each element.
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

public class QAsnAtomEngineStatus implements FStruct {
    public byte[] strEsn;

    public int neId = -1;

    public byte[] neIf;

    /**
     * Null until assigned or decoded; print needs it to be non-null because it calls
     * status.toString().
     */
    public BigInteger status ;

    public QAsnAtomEngineStatus() {
    }

    /**
     * Byte arrays are deep-copied and must be non-null in orig. status shares the reference, which
     * acts as a copy because BigInteger is immutable.
     */
    public QAsnAtomEngineStatus(QAsnAtomEngineStatus orig) {
        this.strEsn = new byte[orig.strEsn.length];
        System.arraycopy(orig.strEsn, 0, this.strEsn, 0, orig.strEsn.length);
        this.neId = orig.neId;
        this.neIf = new byte[orig.neIf.length];
        System.arraycopy(orig.neIf, 0, this.neIf, 0, orig.neIf.length);
        this.status = orig.status;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // strEsn comes first here, so the field order differs from the other records in this
        // package; deserialize must follow this order.
        enc.serializeOctetString(this.strEsn);
        enc.serializeInteger(BigInteger.valueOf(this.neId));
        enc.serializeOctetString(this.neIf);
        // status is passed to the encoder as it is, with no int conversion, so its full range is
        // kept.
        enc.serializeInteger(this.status);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        strEsn = dec.deserializeOctetString();
        BigInteger poNeID = dec.deserializeInteger();
        if (null != poNeID) {
            // A null integer leaves neId at -1, and a larger wire value is cut to its low 32 bits.
            neId = poNeID.intValue();
        }
        neIf = dec.deserializeOctetString();
        // Assigned directly, so a null from the decoder makes status null, with no default
        // applied.
        status = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("strEsn = ");
        os.print(FStruFormat.convertToString(this.strEsn));
        os.println(',');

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
        os.print("status = ");
        // Throws NullPointerException if status was never set or was decoded as null.
        os.print(this.status.toString());
        os.println();

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        // No trailing newline, so a list printer can write a comma or newline after it.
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
