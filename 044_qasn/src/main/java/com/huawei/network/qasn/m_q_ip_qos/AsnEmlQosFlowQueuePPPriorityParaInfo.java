/*
 * Holds two required integers, iPriority and iWeight, plus an optional integer
 * iSchedulingalgorithm, and encodes them as one SEQUENCE. The optional value is written under the
 * implicit tag built from (2, 0) only when it is set. It is read back only when the decoder finds
 * it, so encoder and decoder must use the same tag.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * µÈ¼¶²ÎÊý
 */
public class AsnEmlQosFlowQueuePPPriorityParaInfo implements FStruct {

    public BigInteger iPriority;
    
    public BigInteger iWeight;
    
    /**
     * Null marks the value as absent, and serialize and print skip it then.
     */
    public BigInteger iSchedulingalgorithm = null;

    public AsnEmlQosFlowQueuePPPriorityParaInfo() {
        super();
    }

    public AsnEmlQosFlowQueuePPPriorityParaInfo(AsnEmlQosFlowQueuePPPriorityParaInfo source) {
        super();
        iPriority = source.iPriority;
        iWeight = source.iWeight;
        if (source.iSchedulingalgorithm != null) iSchedulingalgorithm = source.iSchedulingalgorithm;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iPriority);
        enc.serializeInteger(iWeight);
        // setNextImplicit is called right before the integer, so the tag applies to this value.
        if (iSchedulingalgorithm != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iSchedulingalgorithm);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iPriority = dec.deserializeInteger();
        iWeight = dec.deserializeInteger();
        // The value is read only when isNextOptional returns false for the tag. If the value is
        // absent, the field keeps whatever it held before, so a reused object can carry an old
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iSchedulingalgorithm = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * For example, at indent 0 with priority 1, weight 4 and no algorithm, the output is "{ --
     * SEQUENCE --", "  iPriority = 1,", "  iWeight = 4," and "}". Both required fields must be
     * non-null.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iPriority = ");
        os.print(iPriority.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iWeight = ");
        os.print(iWeight.toString());
        os.println(',');
        if (iSchedulingalgorithm != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iSchedulingalgorithm = ");
            os.print(iSchedulingalgorithm.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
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
