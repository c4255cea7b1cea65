/*
 * Carries five required integer settings and an optional hop count and converts them to and from
 * an FStruct sequence. The five ints are written and read positionally in declaration order.
 * hopCount is written only when non-null, under an implicit tag built from (2, 0), and on reading
 * the decoder is asked whether that tagged field is present before it is consumed. The -1 defaults
 * and the null hopCount mark values that were never set or decoded.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSLPingParam implements FStruct {
    public int messageNum = -1;

    public int phb = -1;

    public int sendMessagelen = -1;

    public int sendDistant = -1;

    public int enable = -1;

    /**
     * Null means the optional field is absent: serialize then omits it and print skips its line.
     */
    public Integer hopCount = null;

    public QAsnSLPingParam() {
    }

    public QAsnSLPingParam(QAsnSLPingParam arg) {
        messageNum = arg.messageNum;
        phb = arg.phb;
        sendMessagelen = arg.sendMessagelen;
        sendDistant = arg.sendDistant;
        enable = arg.enable;
        // Integer is immutable, so sharing the reference gives the copy an independent value.
        if (null != arg.hopCount) {
            hopCount = arg.hopCount;
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(messageNum));

        enc.serializeInteger(BigInteger.valueOf(phb));

        enc.serializeInteger(BigInteger.valueOf(sendMessagelen));

        enc.serializeInteger(BigInteger.valueOf(sendDistant));

        enc.serializeInteger(BigInteger.valueOf(enable));

        if (null != hopCount) {
            // The implicit tag must match the one deserialize checks with isNextOptional, or the
            // optional field would not be recognised when read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(hopCount));
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // A null result leaves the -1 default; intValue keeps only the low 32 bits of
                // larger values.
                messageNum = bi.intValue();
            }
        }

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                phb = bi.intValue();
            }
        }

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                sendMessagelen = bi.intValue();
            }
        }

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                sendDistant = bi.intValue();
            }
        }

        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                enable = bi.intValue();
            }
        }

        // isNextOptional returning false means the tagged field is present; hopCount is first set
        // to 0 so that it ends as 0, not null, if the decoder then yields no integer.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            hopCount = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    hopCount = bi.intValue();
                }
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("messageNum = ");
        os.print(messageNum);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("phb = ");
        os.print(phb);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sendMessagelen = ");
        os.print(sendMessagelen);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sendDistant = ");
        os.print(sendDistant);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("enable = ");
        os.print(enable);
        os.println(',');

        if (null != hopCount) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("hopCount = ");
            os.print(hopCount.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // Renders print(os, 0) into memory and returns it decoded with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
