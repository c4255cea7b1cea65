package com.huawei.network.qasn.m_q_ip_devmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEmlNeIfDevPollInfo implements FStruct {

    public BigInteger iSNMPFaultNum;

    public BigInteger iDevReloadNum;

    public BigInteger iTodayFaultNum;

    public BigInteger iwholeFaultNum;

    /**
     * All four counters start null, and print calls toString on each, so it needs every one set by
     * a caller or by deserialize.
     */
    public QAsnEmlNeIfDevPollInfo() {}

    public QAsnEmlNeIfDevPollInfo(QAsnEmlNeIfDevPollInfo arg) {
        // Copying references gives an independent object because BigInteger is immutable.
        iSNMPFaultNum = arg.iSNMPFaultNum;
        iDevReloadNum = arg.iDevReloadNum;
        iTodayFaultNum = arg.iTodayFaultNum;
        iwholeFaultNum = arg.iwholeFaultNum;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The number returned here identifies the open sequence and is handed to finishedBy after
        // the last counter.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(iSNMPFaultNum);
        enc.serializeInteger(iDevReloadNum);
        enc.serializeInteger(iTodayFaultNum);
        enc.serializeInteger(iwholeFaultNum);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iSNMPFaultNum = dec.deserializeInteger();
        iDevReloadNum = dec.deserializeInteger();
        iTodayFaultNum = dec.deserializeInteger();
        iwholeFaultNum = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println('{'+ " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iSNMPFaultNum = ");
        os.print(iSNMPFaultNum.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iDevReloadNum = ");
        os.print(iDevReloadNum.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iTodayFaultNum = ");
        os.print(iTodayFaultNum.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iwholeFaultNum = ");
        os.print(iwholeFaultNum.toString());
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
        // print output goes into an in-memory buffer; closing the PrintStream flushes it before
        // the bytes become a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
