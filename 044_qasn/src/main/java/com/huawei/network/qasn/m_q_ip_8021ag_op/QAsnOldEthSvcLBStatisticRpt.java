/*
 * Holds one report as a sequence of fields and converts it to and from an encoded stream through
 * the FStruct Encoder and Decoder, and to indented text. serialize writes the fields in declared
 * order, with mandatory ones untagged and each present optional one preceded by its own implicit
 * tag, numbered 0 to 12 in field order. deserialize must read them back in that same order,
 * probing for each optional tag before reading it. The key, the statistic and the optional report
 * list handle their own encoding, decoding and printing, so this class only decides when and in
 * what order they are called. toString captures the output of print into a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBReportList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBStatistic;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldEthSvcOAMLBKeyInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *QAsnOldEthSvcLBStatisticRpt ::= SEQUENCE {
 *	sessionID OCTET STRING,
 *	oKey QAsnOldEthSvcOAMLBKeyInfo,
 *	result INTEGER,
 *	poSentPacketNum INTEGER OPTIONAL,
 *	poRecPacketNum INTEGER OPTIONAL,
 *	poLostPacketNum INTEGER OPTIONAL,
 *	poLossRate INTEGER OPTIONAL,
 *	poMaxDelayTime INTEGER OPTIONAL,
 *	poAvDelayTime INTEGER OPTIONAL,
 *	poMinDelayTime INTEGER OPTIONAL,
 *	poExAttr1 INTEGER OPTIONAL,
 *	poExAttr2 INTEGER OPTIONAL,
 *	poExAttr3 INTEGER OPTIONAL,
 *	poreason OCTET STRING OPTIONAL,
 *	testCaseFlag OCTET STRING OPTIONAL,
 *	oStatistic QAsnEthSvcOAMLBStatistic,
 *	polstReport QAsnEthSvcOAMLBReportList OPTIONAL
 *}
 */
public class QAsnOldEthSvcLBStatisticRpt implements FStruct
{
    
    /**
     * Mandatory octet string. serialize writes it whether or not it was set, and the copy
     * constructor reads its length, so it must be non-null before an object is copied.
     */
    public byte[] sessionID;

    /**
     * Built eagerly because deserialize fills it in place, and serialize and print call it without
     * a null check.
     */
    public QAsnOldEthSvcOAMLBKeyInfo oKey = new QAsnOldEthSvcOAMLBKeyInfo();

    /**
     * Starts at -1 and is always encoded, even if never assigned. deserialize keeps the current
     * value when the decoder returns no integer.
     */
    public int result = -1;
    
    /**
     * Optional fields use null for absent: serialize writes nothing for a null field and print
     * omits its line. The same rule holds for every field from here through polstReport, except
     * oStatistic.
     */
    public Integer poSentPacketNum = null;

    public Integer poRecPacketNum = null;

    public Integer poLostPacketNum = null;
    
    public Integer poLossRate = null;

    public Integer poMaxDelayTime = null;

    public Integer poAvDelayTime = null;
    
    public Integer poMinDelayTime = null;
    
    public Integer poExAttr1 = null;
    
    public Integer poExAttr2 = null;
    
    public Integer poExAttr3 = null;
    
    /**
     * Optional octet string carried under tag 10. The copy constructor gives each object its own
     * array.
     */
    public byte[] poreason = null;
    
    public byte[] testCaseFlag = null;
    
    /**
     * Mandatory and untagged, so it is written even when every optional field before it is null.
     * It is built eagerly because deserialize fills it in place.
     */
    public QAsnEthSvcOAMLBStatistic oStatistic = new QAsnEthSvcOAMLBStatistic();

    /**
     * Stays null unless set by the caller or found under tag 12 during deserialize.
     */
    public QAsnEthSvcOAMLBReportList polstReport = null;

    public QAsnOldEthSvcLBStatisticRpt()
    {
    }

    /**
     * Copies every field from arg. Byte arrays are duplicated, the key, the statistic and any
     * report list are rebuilt through their own copy constructors, and Integer values are shared
     * because they are immutable.
     */
    public QAsnOldEthSvcLBStatisticRpt(QAsnOldEthSvcLBStatisticRpt arg)
    {
        // arg.sessionID.length throws NullPointerException when the source has no session id, so a
        // source object must have one.
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
        oKey = new QAsnOldEthSvcOAMLBKeyInfo(arg.oKey);
        result = arg.result;
        // A null optional needs no action because the field already starts as null.
        if (arg.poSentPacketNum != null)
        {
        	poSentPacketNum = arg.poSentPacketNum;
        }
        if (arg.poRecPacketNum != null)
        {
            poRecPacketNum = arg.poRecPacketNum;
        }
        if (arg.poLostPacketNum != null)
        {
            poLostPacketNum = arg.poLostPacketNum;
        }
        if (arg.poLossRate != null)
        {
            poLossRate = arg.poLossRate;
        }
        if (arg.poMaxDelayTime != null)
        {
            poMaxDelayTime = arg.poMaxDelayTime;
        }
        if (arg.poAvDelayTime != null)
        {
            poAvDelayTime = arg.poAvDelayTime;
        }
        if (arg.poMinDelayTime != null)
        {
        	poMinDelayTime = arg.poMinDelayTime;
        }
        if (arg.poExAttr1 != null)
        {
        	poExAttr1 = arg.poExAttr1;
        }
        if (arg.poExAttr2 != null)
        {
        	poExAttr2 = arg.poExAttr2;
        }
        if (arg.poExAttr3 != null)
        {
        	poExAttr3 = arg.poExAttr3;
        }
        // A fresh array means that changing the bytes of one object leaves the other object
        // unchanged.
        if (arg.poreason != null)
        {
        	poreason = new byte[arg.poreason.length];
            System.arraycopy(arg.poreason, 0, this.poreason, 0, arg.poreason.length);
        }
        if (arg.testCaseFlag != null)
        {
        	testCaseFlag = new byte[arg.testCaseFlag.length];
            System.arraycopy(arg.testCaseFlag, 0, this.testCaseFlag, 0, arg.testCaseFlag.length);
        }
        oStatistic = new QAsnEthSvcOAMLBStatistic(arg.oStatistic);
        // Copied only when present, so a source without a list yields a copy that also leaves out
        // tag 12 when it is serialized.
        if (arg.polstReport != null)
        {
        	polstReport = new QAsnEthSvcOAMLBReportList(arg.polstReport);
        }
    }

    /**
     * Writes the fields in the order deserialize reads them. Reordering, adding or retagging a
     * field on one side only breaks round-tripping. Mandatory fields are always written; optional
     * ones only when non-null.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies the opened sequence and is handed back to finishedBy once
        // every field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        oKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(result));
        if (poSentPacketNum != null)
        {
        	// The tag is set immediately before the value it marks. Tag numbers here must match
        	// the ones that deserialize probes for the same field.
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
            // intValue unboxes the wrapper, and null was excluded by the check above.
            enc.serializeInteger(BigInteger.valueOf(poSentPacketNum.intValue()));
        }
        if (poRecPacketNum != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poRecPacketNum.intValue()));
        }
        if (poLostPacketNum != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poLostPacketNum.intValue()));
        }
        if (poLossRate != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poLossRate.intValue()));
        }
        if (poMaxDelayTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poMaxDelayTime.intValue()));
        }
        if (poAvDelayTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poAvDelayTime.intValue()));
        }
        if (poMinDelayTime != null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poMinDelayTime.intValue()));
        }
        if (poExAttr1 != null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(poExAttr1.intValue()));
        }
        if (poExAttr2 != null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(poExAttr2.intValue()));
        }
        if (poExAttr3 != null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(poExAttr3.intValue()));
        }
        if (poreason != null)
        {
        	// Octet-string optionals use the same tagging pattern, with tags 10 and 11.
        	enc.setNextImplicit(Encoder.buildTag(2, 10));
        	enc.serializeOctetString(poreason);
        }
        if (testCaseFlag != null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2, 11));
        	enc.serializeOctetString(testCaseFlag);
        }
        // Sits between tags 11 and 12, so a decoder reading in this order sees it after every
        // optional scalar.
        oStatistic.serialize(enc);
        if (polstReport != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            // The list encodes its own content after the implicit tag is set.
            polstReport.serialize(enc);
        }
        // Closes the sequence opened above. Omitting this call leaves the enclosing sequence open.
        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize step for step. An optional field is read only when isNextOptional returns
     * false for its tag. Absent fields are not reset, so decoding into a reused object keeps their
     * earlier values, while a new object leaves them null.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Replaces sessionID with the decoded array.
        sessionID = dec.deserializeOctetString();
        // Filled in place, so the oKey object created at construction is reused.
        oKey.deserialize(dec);
        // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
        // becomes 5.
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves result unchanged, for example -1 on a new object.
        if (null != bi)
        {
            result = bi.intValue();
        }
        // The field is set to 0 before reading, so a tag that is present but yields a null integer
        // still marks the field present, with value 0, instead of null.
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
        	poSentPacketNum = new Integer(0);
            // The implicit tag must be set before deserializeInteger so that it matches the tag
            // written by serialize.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	poSentPacketNum = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poRecPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poRecPacketNum = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poLostPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poLostPacketNum = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poLossRate = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poLossRate = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poMaxDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poMaxDelayTime = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poAvDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poAvDelayTime = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            poMinDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poMinDelayTime = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
        	poExAttr1 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	poExAttr1 = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
        	poExAttr2 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	poExAttr2 = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
        	poExAttr3 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
            	poExAttr3 = bi1.intValue();
            }
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2, 10));
            // Assigned directly from the decoder, with no default such as the integer fields get.
            poreason = dec.deserializeOctetString();
        }
        if (false == dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2, 11));
            testCaseFlag = dec.deserializeOctetString();
        }
        // Decoded in place, and read after the tag 11 probe because serialize writes it there.
        oStatistic.deserialize(dec);
        if (false == dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
        	// A new list replaces any earlier one before reading, so nothing from a previous value
        	// carries over.
        	polstReport = new QAsnEthSvcOAMLBReportList();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            polstReport.deserialize(dec);
        }
        // Ends the sequence opened at the top, using the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited block: a header line, then one line per field indented by indent +
     * 2 spaces, then a closing brace at indent with no trailing newline. Nested parts print at
     * indent + 2, and the comma or newline after each of them is added here.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("oKey = ");
        // The nested print ends without a newline, so the comma on the next line lands right after
        // its closing brace.
        oKey.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("result = ");
        // result is printed even when it is still the default -1.
        os.print(result);
        os.println(',');
        // Optional fields print only when non-null, so absent ones leave no line at all.
        if (poSentPacketNum != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poSentPacketNum = ");
            os.print(poSentPacketNum.toString());
            os.println(',');
        }
        if (poRecPacketNum != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poRecPacketNum = ");
            os.print(poRecPacketNum.toString());
            os.println(',');
        }
        if (poLostPacketNum != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poLostPacketNum = ");
            os.print(poLostPacketNum.toString());
            os.println(',');
        }
        if (poLossRate != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poLossRate = ");
            os.print(poLossRate.toString());
            os.println(',');
        }
        if (poMaxDelayTime != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poMaxDelayTime = ");
            os.print(poMaxDelayTime.toString());
            os.println(',');
        }
        if (poAvDelayTime != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poAvDelayTime = ");
            os.print(poAvDelayTime.toString());
            os.println(',');
        }
        if (poMinDelayTime != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poMinDelayTime = ");
            os.print(poMinDelayTime.toString());
            os.println(',');
        }
        if (poExAttr1 != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poExAttr1 = ");
            os.print(poExAttr1.toString());
            os.println(',');
        }
        if (poExAttr2 != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poExAttr2 = ");
            os.print(poExAttr2.toString());
            os.println(',');
        }
        if (poExAttr3 != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poExAttr3 = ");
            os.print(poExAttr3.toString());
            os.println(',');
        }
        if (poreason != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poreason = ");
            // Byte arrays are rendered through FStruFormat rather than printed as raw bytes.
            os.print(FStruFormat.convertToString(poreason));
            os.println(',');
        }
        if (testCaseFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("testCaseFlag = ");
            os.print(FStruFormat.convertToString(testCaseFlag));
            os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("oStatistic = ");
        oStatistic.print(os, (indent + 2));
        os.println(',');
        if (polstReport != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("polstReport = ");
            polstReport.print(os, (indent + 2));
            // The report list line ends without a comma.
            os.println();
        }
        // The closing brace goes back to the caller's indent.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints at indent 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Routes print into an in-memory buffer. Closing the PrintStream flushes it before the bytes
     * are turned back into a string with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
