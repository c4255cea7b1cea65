/*
 * Holds one port queue's six integer settings and encodes them as a SEQUENCE of six INTEGERs in a
 * fixed order: queueID, isEnable, cir, dcbs, pir, dmbs. deserialize reads them back in that same
 * order, so reordering either side misaligns every later field. Every field defaults to -1 and
 * keeps its current value when the decoder yields null for it.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortShapingQueueIterm implements FStruct
{
    /**
     * All six fields start at -1; after decoding, -1 can mean either an encoded -1 or an integer
     * the decoder returned as null.
     */
    public int queueID = -1;
    public int isEnable = -1;
    public int cir = -1;
    public int dcbs = -1;
    public int pir = -1;
    public int dmbs = -1;

    public QAsnPortShapingQueueIterm()
    {
    }

    /**
     * All six are primitives, so the copy is fully independent of the source.
     */
    public QAsnPortShapingQueueIterm(QAsnPortShapingQueueIterm initValue)
    {
        queueID = initValue.queueID;
        isEnable = initValue.isEnable;
        cir = initValue.cir;
        dcbs = initValue.dcbs;
        pir = initValue.pir;
        dmbs = initValue.dmbs;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens each int exactly, so a default -1 is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(queueID));
        enc.serializeInteger(BigInteger.valueOf(isEnable));
        enc.serializeInteger(BigInteger.valueOf(cir));
        enc.serializeInteger(BigInteger.valueOf(dcbs));
        enc.serializeInteger(BigInteger.valueOf(pir));
        enc.serializeInteger(BigInteger.valueOf(dmbs));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each value is null-checked: null leaves the field unchanged, and a non-null value is cut
        // to its low 32 bits by intValue, so 4294967297 (2^32 + 1) becomes 1.
        BigInteger queueIdValue = dec.deserializeInteger();
        if ( null != queueIdValue)
        {
        	queueID = queueIdValue.intValue();
        }
        BigInteger isEnableValue = dec.deserializeInteger();
        if ( null != isEnableValue)
        {
        	isEnable = isEnableValue.intValue();
        }
        BigInteger cirValue = dec.deserializeInteger();
        if ( null != cirValue)
        {
        	cir = cirValue.intValue();
        }
        BigInteger dcbsValue = dec.deserializeInteger();
        if ( null != dcbsValue)
        {
        	dcbs = dcbsValue.intValue();
        }
        BigInteger pirValue = dec.deserializeInteger();
        if ( null != pirValue)
        {
        	pir = pirValue.intValue();
        }
        BigInteger dmbsValue = dec.deserializeInteger();
        if ( null != dmbsValue)
        {
        	dmbs = dmbsValue.intValue();
        }
        // Closes the SEQUENCE opened at the start, using the marker deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Prints one "name = value" line per field, each ending with a comma except dmbs, indented
        // by indent+2, then the closing brace at indent.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("queueID = ");
        os.print(queueID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("isEnable = ");
        os.print(isEnable);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("cir = ");
        os.print(cir);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("dcbs = ");
        os.print(dcbs);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("pir = ");
        os.print(pir);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("dmbs = ");
        os.print(dmbs);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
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

};
