/*
 * Holds one tunnel key and an integer status and moves them through an FStruct encoder and decoder
 * as a two-field sequence in fixed order, key first, then status. deserialize must read the fields
 * in the same order serialize writes them, and print and toString render the pair as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRsvpTunnelRerouterStatusInfo implements FStruct {
    public QAsnUniResID oNotifyTnlKey = new QAsnUniResID();

    /**
     * -1 stays in place when no value is decoded, since deserialize assigns only when the decoder
     * returns a non-null integer.
     */
    public int iRerouterStatus = -1;

    public QAsnRsvpTunnelRerouterStatusInfo() {
    }

    public QAsnRsvpTunnelRerouterStatusInfo(QAsnRsvpTunnelRerouterStatusInfo arg) {
        // The key is deep-copied through its copy constructor, so the copy does not share it with
        // arg.
        oNotifyTnlKey = new QAsnUniResID(arg.oNotifyTnlKey);
        iRerouterStatus = arg.iRerouterStatus;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        oNotifyTnlKey.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iRerouterStatus));

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oNotifyTnlKey.deserialize(dec);

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
                iRerouterStatus = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oNotifyTnlKey = ");
        oNotifyTnlKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRerouterStatus = ");
        os.print(iRerouterStatus);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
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
