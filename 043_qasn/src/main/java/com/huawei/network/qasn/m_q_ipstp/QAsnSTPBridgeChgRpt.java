/*
 * Carries a report of two integer identifiers followed by a nested bridge parameter list, and
 * encodes, decodes and prints it as one sequence. The list's own sequence-of is written inside
 * this sequence after slotID, so a reader must expect the nested structure in third place.
 * Decoding fills the existing bridgeParams object in place rather than replacing it.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.math.BigInteger;

    public class QAsnSTPBridgeChgRpt implements net.quarania.fstru.FStruct {
    public int neID = -1; // INTEGER
    public int slotID = -1; // INTEGER
    public QAsnSTPBridgeParamList bridgeParams = new QAsnSTPBridgeParamList();
    public QAsnSTPBridgeChgRpt() {
    }

    public QAsnSTPBridgeChgRpt(QAsnSTPBridgeChgRpt arg) {
        neID = arg.neID;
        slotID = arg.slotID;
        // The list copy constructor yields a new list object, but it shares the element objects
        // with the source list.
        bridgeParams = new QAsnSTPBridgeParamList(arg.bridgeParams);
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        bridgeParams.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            slotID = bi.intValue();
        }
        // Decoding appends to bridgeParams, so an object reused for a second decode keeps the
        // earlier entries ahead of the new ones.
        bridgeParams.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("bridgeParams = ");
        // The nested list prints at indent+2 so its closing brace lines up with the field labels.
        // At indent 0 the list's entries get four spaces.
        bridgeParams.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
