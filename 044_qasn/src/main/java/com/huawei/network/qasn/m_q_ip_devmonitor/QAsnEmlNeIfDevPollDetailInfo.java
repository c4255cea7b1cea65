package com.huawei.network.qasn.m_q_ip_devmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEmlNeIfDevPollDetailInfo implements FStruct {

    public int iDevID;

    public BigInteger iIsPollNow;

    public BigInteger iPortPollNum;

    public QAsnEmlNeIfDevPollDetailInfo() {
        // -1 stays the device number until a caller sets one or deserialize decodes a non-null
        // integer.
        iDevID = -1;
    }

    public QAsnEmlNeIfDevPollDetailInfo(QAsnEmlNeIfDevPollDetailInfo arg) {
        iDevID = arg.iDevID;
        // Sharing the BigInteger references is enough for an independent copy because BigInteger
        // values cannot change.
        iIsPollNow = arg.iIsPollNow;
        iPortPollNum = arg.iPortPollNum;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeInteger(iIsPollNow);
        enc.serializeInteger(iPortPollNum);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // Values outside int range wrap: 4294967296 (2^32) becomes 0.
            iDevID = bi.intValue();
        }
        iIsPollNow = dec.deserializeInteger();
        iPortPollNum = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // With indent 2 each field line starts after 4 spaces and the closing brace after 2.
        os.println('{'+ " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iIsPollNow = ");
        os.print(iIsPollNow.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iPortPollNum = ");
        os.print(iPortPollNum.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
