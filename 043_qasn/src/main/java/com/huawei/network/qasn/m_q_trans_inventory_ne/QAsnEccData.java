/*
 * Holds ECC routing data for one NE and encodes it as a SEQUENCE: two int NE ids, four BigInteger
 * fields, a port index, and an optional port resource id tagged [0]. The int ids are widened to
 * BigInteger for encoding and narrowed back with intValue when decoded. serialize and deserialize
 * must keep the same field order. print renders an indented text view, which toString captures
 * into a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEccData implements FStruct {

    /**
     * Both ids default to -1 in the default constructor and keep that value when the decoder
     * returns null for them.
     */
    public int destNeId;
    public int transNeId;
    public java.math.BigInteger level;
    public java.math.BigInteger mode;
    public java.math.BigInteger sccNo;
    public java.math.BigInteger distance;
    public QAsnPortIndex portIndex;
    public QAsnUniResID portResID;

    public QAsnEccData()
    {
        // level, mode, sccNo and distance stay null here; print calls toString on them, so they
        // must be set or decoded first.
        destNeId = -1;
        transNeId = -1;
        portIndex = new QAsnPortIndex();
      portResID = null;
    }

    public QAsnEccData(QAsnEccData arg)
    {
        destNeId = arg.destNeId;
        transNeId = arg.transNeId;
        level = arg.level;
        mode = arg.mode;
        sccNo = arg.sccNo;
        distance = arg.distance;
        // portIndex and portResID are copied through their own copy constructors. The BigInteger
        // fields are shared, and since BigInteger is immutable that sharing cannot leak changes.
        portIndex = new QAsnPortIndex(arg.portIndex);
        if (arg.portResID != null)
            portResID = new QAsnUniResID(arg.portResID);
      else
        portResID = null;
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // BigInteger.valueOf keeps the sign, so the default -1 is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(destNeId));
        enc.serializeInteger(BigInteger.valueOf(transNeId));
        enc.serializeInteger(level);
        enc.serializeInteger(mode);
        enc.serializeInteger(sccNo);
        enc.serializeInteger(distance);
        portIndex.serialize(enc);

        // optional field, implicitly tagged [0]
        if (portResID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            portResID.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

       // destNeId
        BigInteger destNeIdValue = dec.deserializeInteger();
        // A null result leaves destNeId unchanged. Otherwise intValue keeps only the low 32 bits,
        // so for example a decoded value of 4294967301 (2^32 + 5) becomes 5.
        if(null != destNeIdValue) {
            destNeId = destNeIdValue.intValue();
        }

        // transNeId
        BigInteger transNeIdValue = dec.deserializeInteger();
        if(null != transNeIdValue) {
            transNeId = transNeIdValue.intValue();
        }

        level = dec.deserializeInteger();
        mode = dec.deserializeInteger();
        sccNo = dec.deserializeInteger();
        distance = dec.deserializeInteger();

        portIndex.deserialize(dec);
        // The same tag (2, 0) as in serialize; when isNextOptional returns true, portResID keeps
        // its previous value, which is null for a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            portResID = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            portResID.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
       int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("destNeId = ");
        // The ints are printed directly, so the default shows as "destNeId = -1,".
        os.print(destNeId);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("transNeId = ");
        os.print(transNeId);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("level = ");
        os.print(level.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("mode = ");
        os.print(mode.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sccNo = ");
        os.print(sccNo.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("distance = ");
        os.print(distance.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        if (portResID != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("portResID = ");
            portResID.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');

    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
