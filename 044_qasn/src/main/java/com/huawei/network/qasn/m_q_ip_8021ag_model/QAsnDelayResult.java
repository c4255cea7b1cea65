/*
 * Holds the results of one delay run: four required ints, seven optional Integer fields (RTT
 * min/max/average, jitter min/max/average, completion status) and an optional QAsnNVSList of extra
 * attributes. It converts them to and from a sequence through the fstru Encoder and Decoder. The
 * required ints come first, in a fixed order. Each optional field that is present follows, marked
 * with an implicit tag whose index runs from 0 to 7. serialize and deserialize must keep the same
 * order and the same tag indexes, and a null optional field means absent in all three of encoding,
 * decoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelayResult implements FStruct
{
    public int iIsFinish;
    public int iScaleOfTMValue;
    public int iFrameSize;
    public int iDelayValue;
    public Integer poMinRTT;
    public Integer poMaxRTT;
    public Integer poAvgRTT;
    public Integer poMinJitter;
    public Integer poMaxJitter;
    public Integer poAvgJitter;
    public Integer poCompletionStatus;
    public QAsnNVSList poExAttrList;

    public QAsnDelayResult()
    {
        // The required ints start at -1 as an unset marker, and -1 is what gets encoded if they
        // are never assigned; the optional fields start null, meaning absent.
        iIsFinish = -1;
        iScaleOfTMValue = -1;
        iFrameSize = -1;
        iDelayValue = -1;
        poMinRTT = null;
        poMaxRTT = null;
        poAvgRTT = null;
        poMinJitter = null;
        poMaxJitter = null;
        poAvgJitter = null;
        poCompletionStatus = null;
        poExAttrList = null;
    }

    public QAsnDelayResult(QAsnDelayResult arg)
    {
        iIsFinish = arg.iIsFinish;
        iScaleOfTMValue = arg.iScaleOfTMValue;
        iFrameSize = arg.iFrameSize;
        iDelayValue = arg.iDelayValue;
        // The Integer objects are shared rather than copied, which is harmless because Integer is
        // immutable; a null field in arg is left null here.
        if (arg.poMinRTT == null) {      //optional element
        } else {
            poMinRTT = arg.poMinRTT;
        }
        if (arg.poMaxRTT == null) {      //optional element
        } else {
            poMaxRTT = arg.poMaxRTT;
        }
        if (arg.poAvgRTT == null) {      //optional element
        } else {
            poAvgRTT = arg.poAvgRTT;
        }
        if (arg.poMinJitter == null) {      //optional element
        } else {
            poMinJitter = arg.poMinJitter;
        }
        if (arg.poMaxJitter == null) {      //optional element
        } else {
            poMaxJitter = arg.poMaxJitter;
        }
        if (arg.poAvgJitter == null) {      //optional element
        } else {
            poAvgJitter = arg.poAvgJitter;
        }
        if (arg.poCompletionStatus == null) {      //optional element
        } else {
            poCompletionStatus = arg.poCompletionStatus;
        }
        if (arg.poExAttrList == null) {      //optional element
        } else {
            // The attribute list goes through QAsnNVSList's copy constructor, so the copy gets its
            // own list object.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    //serialize class instance
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc . serializeSequence();

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iIsFinish));

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iScaleOfTMValue));

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iFrameSize));

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iDelayValue));

        //optional element
        if (poMinRTT == null) {
        } else {
            // setNextImplicit applies to the next encoded element only, so it must come right
            // before that element's serializeInteger. A null optional field writes nothing, not
            // even its tag.
            enc . setNextImplicit(Encoder.buildTag(2, 0));
            enc . serializeInteger(BigInteger.valueOf(poMinRTT.intValue()));
        }

        //optional element
        if (poMaxRTT == null) {
        } else {
            enc . setNextImplicit(Encoder.buildTag(2, 1));
            enc . serializeInteger(BigInteger.valueOf(poMaxRTT.intValue()));
        }

        //optional element
        if (poAvgRTT == null) {
        } else {
            enc . setNextImplicit(Encoder.buildTag(2, 2));
            enc . serializeInteger(BigInteger.valueOf(poAvgRTT.intValue()));
        }

        //optional element
        if (poMinJitter == null) {
        } else {
            enc . setNextImplicit(Encoder.buildTag(2, 3));
            enc . serializeInteger(BigInteger.valueOf(poMinJitter.intValue()));
        }

        //optional element
        if (poMaxJitter == null) {
        } else {
            enc . setNextImplicit(Encoder.buildTag(2, 4));
            enc . serializeInteger(BigInteger.valueOf(poMaxJitter.intValue()));
        }

        //optional element
        if (poAvgJitter == null) {
        } else {
            enc . setNextImplicit(Encoder.buildTag(2, 5));
            enc . serializeInteger(BigInteger.valueOf(poAvgJitter.intValue()));
        }

        //optional element
        if (poCompletionStatus == null) {
        } else {
            enc . setNextImplicit(Encoder.buildTag(2, 6));
            enc . serializeInteger(BigInteger.valueOf(poCompletionStatus.intValue()));
        }

        //optional element
        if (poExAttrList == null) {
        } else {
            // The attribute list gets tag index 7, and its own serialize writes the nested
            // sequence under that tag.
            enc . setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList . serialize(enc);
        }

        enc . finishedBy(seq_nr);
    }

    //deserialize class instance
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec . deserializeSequence();

        //normal element
        BigInteger bi0 = dec . deserializeInteger();
        // A null result from the decoder leaves the field at its earlier value, such as -1 after
        // the no-arg constructor; intValue keeps only the low 32 bits of values outside the int
        // range.
        if (null != bi0) {
            iIsFinish = bi0.intValue();
        }

        //normal element
        BigInteger bi1 = dec . deserializeInteger();
        if (null != bi1) {
            iScaleOfTMValue = bi1.intValue();
        }

        //normal element
        BigInteger bi2 = dec . deserializeInteger();
        if (null != bi2) {
            iFrameSize = bi2.intValue();
        }

        //normal element
        BigInteger bi3 = dec . deserializeInteger();
        if (null != bi3) {
            iDelayValue = bi3.intValue();
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first marks the field as present even if the decoder then yields no
            // integer; in that case the field stays 0 rather than null.
            poMinRTT = new Integer(0);
            dec . setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi0p = dec . deserializeInteger();
            if (null != bi0p) {
                poMinRTT = bi0p.intValue();
            }
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 1))) {
            poMaxRTT = new Integer(0);
            dec . setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1p = dec . deserializeInteger();
            if (null != bi1p) {
                poMaxRTT = bi1p.intValue();
            }
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 2))) {
            poAvgRTT = new Integer(0);
            dec . setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi2p = dec . deserializeInteger();
            if (null != bi2p) {
                poAvgRTT = bi2p.intValue();
            }
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 3))) {
            poMinJitter = new Integer(0);
            dec . setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi3p = dec . deserializeInteger();
            if (null != bi3p) {
                poMinJitter = bi3p.intValue();
            }
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 4))) {
            poMaxJitter = new Integer(0);
            dec . setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi4p = dec . deserializeInteger();
            if (null != bi4p) {
                poMaxJitter = bi4p.intValue();
            }
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 5))) {
            poAvgJitter = new Integer(0);
            dec . setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi5p = dec . deserializeInteger();
            if (null != bi5p) {
                poAvgJitter = bi5p.intValue();
            }
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 6))) {
            poCompletionStatus = new Integer(0);
            dec . setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi6p = dec . deserializeInteger();
            if (null != bi6p) {
                poCompletionStatus = bi6p.intValue();
            }
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 7))) {
            // A fresh list is created so the decoded attributes replace any earlier list instead
            // of being appended to it.
            poExAttrList = new QAsnNVSList();
            dec . setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
        }

        // Closes the sequence opened at the start; it uses the same seq_nr as deserializeSequence,
        // matching the encoder's finishedBy.
        dec . finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os . println("{ -- SEQUENCE --");

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iIsFinish = ");
        os . print(iIsFinish);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iScaleOfTMValue = ");
        os . print(iScaleOfTMValue);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iFrameSize = ");
        os . print(iFrameSize);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iDelayValue = ");
        os . print(iDelayValue);
        os . println(',');

        //optional element
        if (poMinRTT != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poMinRTT = ");
            os . print(poMinRTT.toString());
            os . println(',');
        }

        //optional element
        if (poMaxRTT != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poMaxRTT = ");
            os . print(poMaxRTT.toString());
            os . println(',');
        }

        //optional element
        if (poAvgRTT != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poAvgRTT = ");
            os . print(poAvgRTT.toString());
            os . println(',');
        }

        //optional element
        if (poMinJitter != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poMinJitter = ");
            os . print(poMinJitter.toString());
            os . println(',');
        }

        //optional element
        if (poMaxJitter != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poMaxJitter = ");
            os . print(poMaxJitter.toString());
            os . println(',');
        }

        //optional element
        if (poAvgJitter != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poAvgJitter = ");
            os . print(poAvgJitter.toString());
            os . println(',');
        }

        //optional element
        if (poCompletionStatus != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poCompletionStatus = ");
            os . print(poCompletionStatus.toString());
            os . println(',');
        }

        //optional element
        if (poExAttrList != null) {
            // The nested list prints its own braces at indent+2, and this newline moves the outer
            // closing brace onto its own line.
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poExAttrList = ");
            poExAttrList . print(os, indent+2);
            os . println();
        }

        for (ii=0; ii<indent; ii++) os.print(' ');
        os . print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Builds the same text as print(os) in an in-memory buffer; closing the stream flushes it
        // before conversion with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

} //class QAsnDelayResult
