/*
 * Holds a reply record made of a record list and a result, followed by two optional integers, and
 * converts it to and from the fstru encoding. serialize and deserialize visit the fields in the
 * same order within one sequence. The optional integers are written or read under implicit tags
 * built from (2, 0) and (2, 1). A null optional field is omitted from the encoding and from the
 * dump that print produces and toString captures.
 */
package com.huawei.network.qasn.m_q_performance;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExGetHisPfmInfoRsp implements FStruct
{
    /* Attributes */
    public QAsnExPfmHisDataRecordList recordList = new QAsnExPfmHisDataRecordList();
    /**
     * Both required members start as empty instances, so serialize and print can use them without
     * a null check.
     */
    public QAsnExFailedInfo result = new QAsnExFailedInfo();
    /**
     * null means absent. The two optional fields are independent, so either may be present without
     * the other.
     */
    public Integer poFrameTotal = null;
    public Integer poFrameNo = null;

    /* Methods */
    public QAsnExGetHisPfmInfoRsp()
    {
    }

    /**
     * Copies the two nested members through their copy constructors. The Integer fields are
     * immutable and are shared as they are.
     */
    public QAsnExGetHisPfmInfoRsp(QAsnExGetHisPfmInfoRsp arg)
    {
        recordList = new QAsnExPfmHisDataRecordList(arg.recordList);
        result = new QAsnExFailedInfo(arg.result);
        if (arg.poFrameTotal != null)
        {
            poFrameTotal = arg.poFrameTotal;
        }
        if (arg.poFrameNo != null)
        {
            poFrameNo = arg.poFrameNo;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        recordList.serialize(enc);
        result.serialize(enc);

        // The implicit tag is set just before the value it applies to, and the tag numbers must
        // match those checked in deserialize.
        if (poFrameTotal != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poFrameTotal.intValue()));
        }
        if (poFrameNo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poFrameNo.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // These calls decode into the existing nested instances, so a reused object is filled in
        // place.
        recordList.deserialize(dec);
        result.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            BigInteger poFrameTotalValue;
            // Starts at 0 so that a null integer from the decoder still leaves the field present,
            // with value 0. A decoded value beyond the int range keeps only its low 32 bits.
            poFrameTotal = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poFrameTotalValue = dec.deserializeInteger();
            if (null != poFrameTotalValue)
            {
                poFrameTotal = poFrameTotalValue.intValue();
            }
        }
        // Checked after poFrameTotal because the encoding puts the fields in that order. When the
        // tag check reports the field missing, poFrameNo keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            BigInteger poFrameNoValue;
            poFrameNo = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poFrameNoValue = dec.deserializeInteger();
            if (null != poFrameNoValue)
            {
                poFrameNo = poFrameNoValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("recordList = ");
        recordList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        if (poFrameTotal != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poFrameTotal = ");
            os.print(poFrameTotal.toString());
            os.println(',');
        }
        if (poFrameNo != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poFrameNo = ");
            os.print(poFrameNo.toString());
            // Only the final optional field closes its line without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /**
     * The dump is written to an in-memory stream and turned into a String with the platform
     * default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos;
        baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
