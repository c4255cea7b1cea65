/*
 * Carries a request made of an integer neId and a test-name byte string. serialize encodes both
 * fields in order inside one sequence, and deserialize decodes them back in that same order. print
 * renders the fields as an indented text block, and toString captures the zero-indent form of that
 * block as a String.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVccvPingGetResultReq implements FStruct {
    /**
     * Stays -1 when never set, or when decoding yields no integer.
     */
    public int neId = -1;
    public byte[] strTestName;

    public QAsnSdnVccvPingGetResultReq() {
    }

    /**
     * Requires arg.strTestName to be non-null, or reading its length throws NullPointerException.
     * The array is copied, so the two objects do not share bytes.
     */
    public QAsnSdnVccvPingGetResultReq(QAsnSdnVccvPingGetResultReq arg) {
        this.neId = arg.neId;
        this.strTestName = new byte[arg.strTestName.length];
        System.arraycopy(arg.strTestName, 0, this.strTestName, 0, arg.strTestName.length);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neId));
        enc.serializeOctetString(this.strTestName);
        enc.finishedBy(seq_nr);

        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE
            // wraps around.
            this.neId = bi.intValue();
        }

        this.strTestName = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);

        return;
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neId = ");
        os.print(this.neId);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strTestName = ");
        os.print(FStruFormat.convertToString(this.strTestName));
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');

        return;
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
