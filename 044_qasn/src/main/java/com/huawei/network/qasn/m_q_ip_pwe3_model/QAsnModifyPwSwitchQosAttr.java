/*
 * Describes the QoS on both sides of a PW switch: mandatory left and right QoS values, plus
 * optional per-side results, an extra attribute list and a mask, each null when not present.
 * serialize writes the fields in a fixed order and tags every present optional field implicitly
 * with its index 0 to 3. deserialize reads them back in the same order, checking each tag to
 * decide whether that field was sent. Because the decoder relies on both position and tag, the two
 * methods must change together. print lists the set fields as indented text, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPwSwitchQosAttr implements FStruct
{
    public QAsnPWQos    leftQosInfo;
    public QAsnPWQos    rightQosInfo;
    public QAsnErrInfo    poLeftResult;
    public QAsnErrInfo    poRightResult;
    public QAsnNVSList    poExAttrList;
    /**
     * Held as a BigInteger, so it is written and read as an encoded integer with no narrowing,
     * unlike the int deploy status in QAsnModifyPwSwitchQos.
     */
    public BigInteger    poCompOperMask;

    public QAsnModifyPwSwitchQosAttr()
    {
        leftQosInfo = new QAsnPWQos();
        rightQosInfo = new QAsnPWQos();
        poLeftResult = null;
        poRightResult = null;
        poExAttrList = null;
        poCompOperMask = null;
    }

    /**
     * The QoS values, the results and the list are copied through their own copy constructors. The
     * mask is an immutable BigInteger, so it is shared.
     */
    public QAsnModifyPwSwitchQosAttr(QAsnModifyPwSwitchQosAttr arg)
    {
        leftQosInfo = new QAsnPWQos(arg.leftQosInfo);
        rightQosInfo = new QAsnPWQos(arg.rightQosInfo);
        if (arg.poLeftResult != null)
            poLeftResult = new QAsnErrInfo(arg.poLeftResult);
        if (arg.poRightResult != null)
            poRightResult = new QAsnErrInfo(arg.poRightResult);
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if (arg.poCompOperMask != null)
            poCompOperMask = arg.poCompOperMask;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The order here fixes the encoded layout: left QoS, then right QoS, then the optional
        // fields in tag order 0, 1, 2, 3.
        int seq_nr = enc.serializeSequence();

        leftQosInfo.serialize(enc);
        rightQosInfo.serialize(enc);
        if (poLeftResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLeftResult.serialize(enc);
        }
        if (poRightResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poRightResult.serialize(enc);
        }
        // The list is written as a nested value whose own tag is replaced by the implicit one
        // built from 2 and 2.
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        if (poCompOperMask != null)
        {
            // setNextImplicit applies to the value written right after it, which here is the
            // integer.
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(poCompOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        leftQosInfo.deserialize(dec);
        rightQosInfo.deserialize(dec);
        // Absent optional fields keep whatever they held before the call; an object made by the
        // default constructor has them all null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poLeftResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLeftResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poRightResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poRightResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // No default is set before reading, so the mask takes whatever deserializeInteger
            // returns.
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poCompOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Mandatory fields always print, each followed by a comma, while optional fields print only
     * when non-null. For example, with only poCompOperMask set to 5 at indent 0, the last line
     * before the closing brace is "  poCompOperMask = 5".
     */
    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("leftQosInfo = ");
        leftQosInfo.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("rightQosInfo = ");
        rightQosInfo.print(os, indent + 2);
        os.println(',');

        if (poLeftResult != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poLeftResult = ");
            poLeftResult.print(os, indent + 2);
            os.println(',');
        }

        if (poRightResult != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poRightResult = ");
            poRightResult.print(os, indent + 2);
            os.println(',');
        }

        if (poExAttrList != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (poCompOperMask != null)
        {
            for (ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Works like the other records: it prints at indent 0 into a buffer, and close flushes the
     * buffer before the conversion to a String.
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
