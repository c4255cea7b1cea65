/*
 * Models the current state of one bridge: an id and a priority, the bridge address, the designated
 * root's priority and address, and six more integers from rootPath to forwardDelayTime. serialize
 * and deserialize walk all eleven fields in declaration order inside one sequence and hand both
 * address fields to QAsnEtherMACAddr. Field position is all that identifies a value, and here
 * bridgePriority comes before bridgeAddr, the reverse of QAsnSTPBridgeParam. Any reordering must
 * therefore be made in both methods and in whatever produces or consumes this encoding. Instances
 * are the elements of QAsnSTPCurrentBridgeParamList.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.math.BigInteger;

    public class QAsnSTPCurrentBridgeParam implements net.quarania.fstru.FStruct {
    /**
     * The nine integer fields start at -1 and keep it when the decoder yields null for their slot,
     * so after decoding a -1 cannot tell an absent value from an encoded -1.
     */
    public int stpID = -1; // INTEGER
    public int bridgePriority = -1; // INTEGER
    /**
     * Both address fields are created eagerly so that deserialize can fill them in place without a
     * null check.
     */
    public QAsnEtherMACAddr bridgeAddr = new QAsnEtherMACAddr();
    public int designatedRootPriority = -1; // INTEGER
    public QAsnEtherMACAddr designatedRootAddr = new QAsnEtherMACAddr();
    public int rootPath = -1; // INTEGER
    public int rootPort = -1; // INTEGER
    public int maxAge = -1; // INTEGER
    public int helloTime = -1; // INTEGER
    public int holdTime = -1; // INTEGER
    public int forwardDelayTime = -1; // INTEGER
    public QAsnSTPCurrentBridgeParam() {
    }

    /**
     * Copies ints by value and builds new QAsnEtherMACAddr objects for both addresses through
     * their copy constructor, so this copy does not share address instances with arg.
     */
    public QAsnSTPCurrentBridgeParam(QAsnSTPCurrentBridgeParam arg) {
        stpID = arg.stpID;
        bridgePriority = arg.bridgePriority;
        bridgeAddr = new QAsnEtherMACAddr(arg.bridgeAddr);
        designatedRootPriority = arg.designatedRootPriority;
        designatedRootAddr = new QAsnEtherMACAddr(arg.designatedRootAddr);
        rootPath = arg.rootPath;
        rootPort = arg.rootPort;
        maxAge = arg.maxAge;
        helloTime = arg.helloTime;
        holdTime = arg.holdTime;
        forwardDelayTime = arg.forwardDelayTime;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(stpID));
        enc.serializeInteger(BigInteger.valueOf(bridgePriority));
        // bridgeAddr sits third here, after bridgePriority, and deserialize reads it at the same
        // point.
        bridgeAddr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(designatedRootPriority));
        designatedRootAddr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(rootPath));
        enc.serializeInteger(BigInteger.valueOf(rootPort));
        enc.serializeInteger(BigInteger.valueOf(maxAge));
        enc.serializeInteger(BigInteger.valueOf(helloTime));
        enc.serializeInteger(BigInteger.valueOf(holdTime));
        enc.serializeInteger(BigInteger.valueOf(forwardDelayTime));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            stpID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            bridgePriority = bi.intValue();
        }
        // The nested address decodes itself in place from the current position; skipping or moving
        // this call would shift every later integer into the wrong field.
        bridgeAddr.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            designatedRootPriority = bi.intValue();
        }
        designatedRootAddr.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps the low 32 bits, so a decoded value outside int range wraps instead
            // of failing; for example, 2^31 becomes -2147483648.
            rootPath = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            rootPort = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            maxAge = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            helloTime = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            holdTime = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            forwardDelayTime = bi.intValue();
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
        os.print("bridgePriority = ");
        os.print(bridgePriority);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("bridgeAddr = ");
        // Nested addresses print at indent+2, and the ',' follows their closing brace on the same
        // line.
        bridgeAddr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("designatedRootPriority = ");
        os.print(designatedRootPriority);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("designatedRootAddr = ");
        designatedRootAddr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rootPath = ");
        os.print(rootPath);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rootPort = ");
        os.print(rootPort);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("maxAge = ");
        os.print(maxAge);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("helloTime = ");
        os.print(helloTime);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("holdTime = ");
        os.print(holdTime);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("forwardDelayTime = ");
        os.print(forwardDelayTime);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print(os, 0) in a byte buffer and returns it as a String in the platform default
     * charset, after close has flushed the PrintStream.
     */
    public String toString() {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
