/*
 * Models one bridge parameter entry: an integer id, a nested MAC address structure and six more
 * integers, with encoding, decoding and printing. serialize and deserialize walk the fields in one
 * fixed order and hand the address to QAsnEtherMACAddr's own methods between stpID and
 * bridgePriority. QAsnSTPCurrentBridgeParam puts the priority before its address, so the two
 * layouts are not interchangeable. Instances are the elements of QAsnSTPBridgeParamList.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.math.BigInteger;

    public class QAsnSTPBridgeParam implements net.quarania.fstru.FStruct {
    /**
     * Every integer field defaults to -1, which survives decoding when the decoder returns null
     * for that position.
     */
    public int stpID = -1; // INTEGER
    public QAsnEtherMACAddr bridgeAddr = new QAsnEtherMACAddr();
    public int bridgePriority = -1; // INTEGER
    public int maxAge = -1; // INTEGER
    public int maxAgeIncrement = -1; // INTEGER
    public int helloTime = -1; // INTEGER
    public int forwardDelayTime = -1; // INTEGER
    public int txHoldCount = -1; // INTEGER
    public QAsnSTPBridgeParam() {
    }
    /**
     * Ints are copied by value, and bridgeAddr is rebuilt through QAsnEtherMACAddr's copy
     * constructor, so this object gets its own address instance rather than the source's
     * reference.
     */
    public QAsnSTPBridgeParam(QAsnSTPBridgeParam arg) {
        stpID = arg.stpID;
        bridgeAddr = new QAsnEtherMACAddr(arg.bridgeAddr);
        bridgePriority = arg.bridgePriority;
        maxAge = arg.maxAge;
        maxAgeIncrement = arg.maxAgeIncrement;
        helloTime = arg.helloTime;
        forwardDelayTime = arg.forwardDelayTime;
        txHoldCount = arg.txHoldCount;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(stpID));
        // The address goes out as its own nested structure at this position, so deserialize must
        // call bridgeAddr.deserialize at the matching point.
        bridgeAddr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(bridgePriority));
        enc.serializeInteger(BigInteger.valueOf(maxAge));
        enc.serializeInteger(BigInteger.valueOf(maxAgeIncrement));
        enc.serializeInteger(BigInteger.valueOf(helloTime));
        enc.serializeInteger(BigInteger.valueOf(forwardDelayTime));
        enc.serializeInteger(BigInteger.valueOf(txHoldCount));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            stpID = bi.intValue();
        }
        // Unlike the integers there is no null check here; the existing bridgeAddr object is
        // filled in place from the current decoder position.
        bridgeAddr.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            bridgePriority = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            maxAge = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            maxAgeIncrement = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            helloTime = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            forwardDelayTime = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            txHoldCount = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("stpID = ");
        os.print(stpID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("bridgeAddr = ");
        // The address prints its own braces at indent+2, and the ',' that follows lands right
        // after its closing brace on the same line.
        bridgeAddr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("bridgePriority = ");
        os.print(bridgePriority);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("maxAge = ");
        os.print(maxAge);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("maxAgeIncrement = ");
        os.print(maxAgeIncrement);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("helloTime = ");
        os.print(helloTime);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("forwardDelayTime = ");
        os.print(forwardDelayTime);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("txHoldCount = ");
        os.print(txHoldCount);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into an in-memory buffer and returns it decoded with the platform
     * default charset. Closing the PrintStream first flushes any pending output.
     */
    public String toString() {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
