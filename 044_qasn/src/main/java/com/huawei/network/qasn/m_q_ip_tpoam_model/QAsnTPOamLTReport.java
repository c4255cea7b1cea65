/*
 * Holds one mQ-LT-Report record and converts it to and from the fstru encoding, and can also print
 * it in readable form. serialize opens a sequence and writes oamInfo and result unconditionally.
 * It then writes each non-null optional field under its own implicit tag, numbered 0 to 8 in
 * declaration order, and closes the sequence with the number the opening call returned.
 * deserialize walks the same order and reads an optional field only when the decoder reports its
 * tag as next, so tag numbers and order in the two methods must stay in step.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * mQ-LT-Report
 */
public class QAsnTPOamLTReport
    implements FStruct
{
    /**
     * Mandatory part, always encoded first; the no-arg constructor gives it an empty instance
     * rather than null.
     */
    public QAsnTPOamInfo oamInfo;
    /**
     * Mandatory octet string, always written right after oamInfo with no tag override, so it must
     * be assigned before serialize.
     */
    public byte[] result;
    /**
     * ttl through poMinDelayTime are optional: null means absent, and a non-null value is encoded
     * under tag (2, 0) up to (2, 7) in declaration order.
     */
    public Integer ttl;
    public Integer poSentPacketNum;
    public Integer poRecPacketNum;
    public Integer poLostPacketNum;

    /**
     * 0-100
     */
    public Integer poLossRate;

    /**
     * 0无效
     */
    public Integer poMaxDelayTime;
    public Integer poAvDelayTime;
    public Integer poMinDelayTime;

    /**
     * mQ-NVS-List
     */
    public QAsnNVSList poExAttrList;

    /**
     * Leaves every optional field null, so a fresh instance encodes only oamInfo and result.
     */
    public QAsnTPOamLTReport()
    {
        oamInfo = new QAsnTPOamInfo();
        result = null; 
        ttl = null;
        poSentPacketNum = null;
        poRecPacketNum = null;
        poLostPacketNum = null;
        poLossRate = null;
        poMaxDelayTime = null;
        poAvDelayTime = null;
        poMinDelayTime = null;
        poExAttrList = null;
    }

    /**
     * Copies oamInfo and poExAttrList through their own copy constructors and result into a new
     * array of the same length. The Integer fields are shared, which is harmless because Integer
     * is immutable. arg, arg.oamInfo and arg.result must be non-null, and a null optional stays
     * null.
     */
    public QAsnTPOamLTReport(QAsnTPOamLTReport arg)
    {
        oamInfo = new QAsnTPOamInfo(arg.oamInfo);
        result = new byte[arg.result.length];
        System.arraycopy(arg.result, 0, result, 0, arg.result.length);
        if (null != arg.ttl) {
            ttl = arg.ttl;
        } else {
            ttl = null;
        }
        if (null != arg.poSentPacketNum) {
            poSentPacketNum = arg.poSentPacketNum;
        } else {
            poSentPacketNum = null;
        }
        if (null != arg.poRecPacketNum) {
            poRecPacketNum = arg.poRecPacketNum;
        } else {
            poRecPacketNum = null;
        }
        if (null != arg.poLostPacketNum) {
            poLostPacketNum = arg.poLostPacketNum;
        } else {
            poLostPacketNum = null;
        }
        if (null != arg.poLossRate) {
            poLossRate = arg.poLossRate;
        } else {
            poLossRate = null;
        }
        if (null != arg.poMaxDelayTime) {
            poMaxDelayTime = arg.poMaxDelayTime;
        } else {
            poMaxDelayTime = null;
        }
        if (null != arg.poAvDelayTime) {
            poAvDelayTime = arg.poAvDelayTime;
        } else {
            poAvDelayTime = null;
        }
        if (null != arg.poMinDelayTime) {
            poMinDelayTime = arg.poMinDelayTime;
        } else {
            poMinDelayTime = null;
        }
        if (null != arg.poExAttrList) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        } else {
            poExAttrList = null;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number identifies this open sequence and is handed back to finishedBy at
        // the end.
        int seq_nr = enc.serializeSequence();
        oamInfo.serialize(enc);
        enc.serializeOctetString(result);
        if (null != ttl) {
            // The tag applies only to the next value written, and its number n in (2, n) is what
            // deserialize tests for this field, so renumbering one side alone breaks decoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(ttl.intValue()));
        }
        if (null != poSentPacketNum) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poSentPacketNum.intValue()));
        }
        if (null != poRecPacketNum) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poRecPacketNum.intValue()));
        }
        if (null != poLostPacketNum) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poLostPacketNum.intValue()));
        }
        if (null != poLossRate) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poLossRate.intValue()));
        }
        if (null != poMaxDelayTime) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poMaxDelayTime.intValue()));
        }
        if (null != poAvDelayTime) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poAvDelayTime.intValue()));
        }
        if (null != poMinDelayTime) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(poMinDelayTime.intValue()));
        }
        if (null != poExAttrList) {
            // The list is written under tag (2, 8) and encodes its own contents.
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in the order serialize wrote it. Optional fields whose tag is not next are
     * left untouched rather than set to null, so decoding into a reused instance can keep values
     * from an earlier message. Decoding into a new instance leaves absent fields null.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oamInfo.deserialize(dec);
        result = dec.deserializeOctetString();
        // A false result is taken to mean the field is present, and the same tag is then set as
        // implicit before the read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a present field whose decoded value comes back null ends up as 0,
            // not null.
            ttl = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            value = dec.deserializeInteger();
            if (null != value) {
                // intValue keeps only the low 32 bits of the BigInteger, so a value out of int
                // range wraps: 4294967301 (2^32 + 5) decodes as 5.
                ttl = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poSentPacketNum = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            value = dec.deserializeInteger();
            if (null != value) {
                poSentPacketNum = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poRecPacketNum = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            value = dec.deserializeInteger();
            if (null != value) {
                poRecPacketNum = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poLostPacketNum = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            value = dec.deserializeInteger();
            if (null != value) {
                poLostPacketNum = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poLossRate = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            value = dec.deserializeInteger();
            if (null != value) {
                poLossRate = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poMaxDelayTime = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            value = dec.deserializeInteger();
            if (null != value) {
                poMaxDelayTime = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poAvDelayTime = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            value = dec.deserializeInteger();
            if (null != value) {
                poAvDelayTime = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poMinDelayTime = new Integer(0);
            BigInteger value;
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            value = dec.deserializeInteger();
            if (null != value) {
                poMinDelayTime = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            // The nested list decodes its own contents after the implicit tag is set.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened at the top, using the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one line per present field indented by indent + 2 spaces, then a
     * closing brace indented by indent with no newline, so an enclosing print can add its own
     * comma. Example at indent 0 with only ttl = 5 set: "{ -- SEQUENCE --", "  oamInfo = ...,", "
     * result = ...,", "  ttl = 5,", then "}".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oamInfo = ");
        oamInfo.print(os, indent + 2);
        // The nested print ends on its closing brace without a newline, so the comma lands right
        // after it.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(FStruFormat.convertToString(result));
        os.println(',');
        if (null != ttl) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("ttl = ");
            os.print(ttl.toString());
            os.println(',');
        }
        if (null != poSentPacketNum) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSentPacketNum = ");
            os.print(poSentPacketNum.toString());
            os.println(',');
        }
        if (null != poRecPacketNum) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poRecPacketNum = ");
            os.print(poRecPacketNum.toString());
            os.println(',');
        }
        if (null != poLostPacketNum) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLostPacketNum = ");
            os.print(poLostPacketNum.toString());
            os.println(',');
        }
        if (null != poLossRate) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLossRate = ");
            os.print(poLossRate.toString());
            os.println(',');
        }
        if (null != poMaxDelayTime) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poMaxDelayTime = ");
            os.print(poMaxDelayTime.toString());
            os.println(',');
        }
        if (null != poAvDelayTime) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poAvDelayTime = ");
            os.print(poAvDelayTime.toString());
            os.println(',');
        }
        if (null != poMinDelayTime) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poMinDelayTime = ");
            os.print(poMinDelayTime.toString());
            os.println(',');
        }
        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // poExAttrList is last, so it gets a bare newline where every earlier line gets a
            // trailing comma, even when nothing follows that earlier line.
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory; both the PrintStream and ByteArrayOutputStream.toString
     * use the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
