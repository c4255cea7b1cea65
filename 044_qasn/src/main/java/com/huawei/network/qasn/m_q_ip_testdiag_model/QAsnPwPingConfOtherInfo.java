/*
 * Holds the optional extra settings of a pseudowire ping configuration and converts them to and
 * from an encoded SEQUENCE, and also prints them as indented text. Every field may be null, and
 * null means the field is absent: serialize, print and the copy constructor all skip null fields.
 * serialize writes the present fields in a fixed order, each marked with its own implicit tag
 * numbered 0 to 4. deserialize has to read them back in that same order. toString reuses print, so
 * the text form and print always match.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwPingConfOtherInfo
	implements FStruct
{
    public byte[] postrPWE3RemoteVcId = null;
    public Integer poiTestFailurePercent = null;
    public byte[] postrDataFill = null;
    public Integer poiCtrlThreshold1 = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnPwPingConfOtherInfo()
    {
    }

    /**
     * Makes an independent copy: byte arrays are copied into new arrays, Integer values are shared
     * because they are immutable, and poExAttrList is rebuilt through QAsnNVSList's copy
     * constructor. source must be non-null.
     */
    public QAsnPwPingConfOtherInfo(QAsnPwPingConfOtherInfo source)
    {
        if(source.postrPWE3RemoteVcId != null)
        {
            postrPWE3RemoteVcId = new byte[source.postrPWE3RemoteVcId.length];
            System.arraycopy(source.postrPWE3RemoteVcId, 0, postrPWE3RemoteVcId, 0, source.postrPWE3RemoteVcId.length);
        }
        if(source.poiTestFailurePercent != null)
        {
            poiTestFailurePercent = source.poiTestFailurePercent;
        }
        if(source.postrDataFill != null)
        {
            postrDataFill = new byte[source.postrDataFill.length];
            System.arraycopy(source.postrDataFill, 0, postrDataFill, 0, source.postrDataFill.length);
        }
        if(source.poiCtrlThreshold1 != null)
        {
            poiCtrlThreshold1 = source.poiCtrlThreshold1;
        }
        if(source.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(source.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The handle returned by serializeSequence must be passed to finishedBy once the last
        // field is written, which closes this sequence. Anything written in between becomes a
        // member of the sequence.
        int seq_nr = enc.serializeSequence();
        if(postrPWE3RemoteVcId != null)
        {
            // setNextImplicit applies only to the value written next, so it must come directly
            // before that value's serialize call. Tags 0 to 4 follow field order, and a skipped
            // field leaves a gap in the numbers rather than shifting them.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrPWE3RemoteVcId);
        }
        if(poiTestFailurePercent != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The boxed value is unboxed and widened to a BigInteger because the encoder only
            // takes BigInteger integers.
            enc.serializeInteger(BigInteger.valueOf(poiTestFailurePercent.intValue()));
        }
        if(postrDataFill != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrDataFill);
        }
        if(poiCtrlThreshold1 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poiCtrlThreshold1.intValue()));
        }
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fields are read in the same order serialize writes them. A field is decoded only when
        // isNextOptional reports false for its tag. An absent field keeps whatever value it
        // already had, which is null on a freshly built instance.
        int seq_nr = dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrPWE3RemoteVcId = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // The field is set to 0 first, so it ends up 0 rather than null if deserializeInteger
            // returns null. BigInteger.intValue keeps only the low 32 bits. For example, a decoded
            // 4294967301 (2^32 + 5) is stored as 5.
            poiTestFailurePercent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger tmpint = dec.deserializeInteger();
            if(null != tmpint)
            {
                poiTestFailurePercent = tmpint.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrDataFill = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poiCtrlThreshold1 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger tmpint = dec.deserializeInteger();
            if(null != tmpint)
            {
                poiCtrlThreshold1 = tmpint.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            // A fresh list is created and then filled by its own deserialize call under tag 4.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int indent)
    {
        // The opening brace goes at the current cursor position with no leading spaces. A nested
        // caller has already printed "name = " on that line, so the brace lands right after it.
        ps.println("{ -- SEQUENCE --");
        if(postrPWE3RemoteVcId != null)
        {
            // Each field line is indented two spaces deeper than this structure's closing brace.
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("postrPWE3RemoteVcId = ");
            ps.print(FStruFormat.convertToString(postrPWE3RemoteVcId));
            ps.println(',');
        }
        if(poiTestFailurePercent != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poiTestFailurePercent = ");
            ps.print(poiTestFailurePercent.toString());
            ps.println(',');
        }
        if(postrDataFill != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("postrDataFill = ");
            ps.print(FStruFormat.convertToString(postrDataFill));
            ps.println(',');
        }
        if(poiCtrlThreshold1 != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poiCtrlThreshold1 = ");
            ps.print(poiCtrlThreshold1.toString());
            ps.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
            {
                ps.print(' ');
            }

            ps.print("poExAttrList = ");
            // The nested list receives indent + 2, so its closing brace lines up with the
            // "poExAttrList" label above it.
            poExAttrList.print(ps, indent + 2);
            // This line ends with a bare newline, while every other field line ends with a comma.
            ps.println();
        }
        for(int ii = 0; ii < indent; ii++)
        {
            ps.print(' ');
        }

        // No newline follows the brace, so the caller decides what comes after it. With indent 0
        // and only poiTestFailurePercent = 7 set, the output is "{ -- SEQUENCE --", then "
        // poiTestFailurePercent = 7,", then "}".
        ps.print('}');
    }

    public void print(PrintStream ps)
    {
        print(ps, 0);
    }

    public String toString()
    {
        // The text is built in memory by print at indent 0. Closing the PrintStream flushes it,
        // and the bytes are then decoded with the platform default charset.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bo);
        print(ps);
        ps.close();
        return bo.toString();
    }
}
