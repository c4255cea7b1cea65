/*
 * Holds five int settings and an optional name-value list. It encodes them as one sequence, with
 * the five integers in fixed order followed by the list only when the list is non-null. The list
 * goes under an implicit tag that deserialize checks before creating it, so an absent list stays
 * null. Each decoded integer replaces its field only when the decoder yields a value, and the
 * object prints as an indented block.
 */
package com.huawei.network.qasn.m_q_performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * RMON 历史控制组 
 * FileName: QAsnPfmRmonHisCtlGroup.java
 */
public class QAsnPfmRmonHisCtlGroup implements FStruct {
    /**
     * Every int field starts at -1 and keeps that value if it is never set or decoded.
     */
    public int object = -1;
    public int status = -1;
    public int period = -1;
    public int registerCount = -1;
    public int monitorStartTime = -1;
    /**
     * null marks the list absent; serialize, deserialize and print all test for it.
     */
    public com.huawei.network.qasn.m_q_common.QAsnNVSList opExAttrList = null;

    public QAsnPfmRmonHisCtlGroup() {
    
    }

    /**
     * The list is copied through its own copy constructor, and only when present, so a null source
     * list leaves this one null.
     */
    public QAsnPfmRmonHisCtlGroup(final QAsnPfmRmonHisCtlGroup arg) {
        object = arg.object;
        status = arg.status;
        period = arg.period;
        registerCount = arg.registerCount;
        monitorStartTime = arg.monitorStartTime;
        if (arg.opExAttrList != null) {
            opExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.opExAttrList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The five integers are written unconditionally and in this order, which deserialize reads
        // back one by one. Reordering either side swaps values on decode.
        enc.serializeInteger(java.math.BigInteger.valueOf(object));
        enc.serializeInteger(java.math.BigInteger.valueOf(status));
        enc.serializeInteger(java.math.BigInteger.valueOf(period));
        enc.serializeInteger(java.math.BigInteger.valueOf(registerCount));
        enc.serializeInteger(java.math.BigInteger.valueOf(monitorStartTime));
        if (opExAttrList != null) {
            // Setting the implicit tag first makes the following nested serialize carry that tag,
            // and deserialize sets the same tag before decoding the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            opExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            object = bi.intValue();
        }
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            status = bi1.intValue();
        }
        java.math.BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            period = bi2.intValue();
        }
        java.math.BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            registerCount = bi3.intValue();
        }
        // For example, a decoded 2^32 + 5 becomes 5 after intValue, since only the low 32 bits are
        // kept.
        java.math.BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            monitorStartTime = bi4.intValue();
        }
        // When the tag check reports the element missing, opExAttrList keeps its prior value, null
        // on a fresh object, and no list is created.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            opExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            opExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("object = ");
        os.print(object);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("status = ");
        os.print(status);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("period = ");
        os.print(period);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("registerCount = ");
        os.print(registerCount);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("monitorStartTime = ");
        os.print(monitorStartTime);
        os.println(',');
        if (opExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opExAttrList = ");
            opExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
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
