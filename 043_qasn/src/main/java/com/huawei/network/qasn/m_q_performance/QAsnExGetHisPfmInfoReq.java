/*
 * Holds one request record with five required fields followed by three optional ones, and converts
 * it to and from the fstru encoding through an Encoder or Decoder. serialize and deserialize walk
 * the fields in the same order inside one sequence, so the two methods must be changed together.
 * Optional fields are null when absent. Each optional field that is present is written under its
 * own implicit tag, and on reading a tag check decides whether to read it. print renders a
 * readable nested dump, which toString captures as a string.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExGetHisPfmInfoReq implements FStruct
{
    /* Attributes */
    public int userID = -1;
    /**
     * Like userID, this keeps -1 when the object is built with no arguments or when the decoder
     * yields no integer for the field.
     */
    public int isFromNe = -1;
    /**
     * Nested members start as empty instances, never null, because serialize and print call them
     * without a null check.
     */
    public QAsnExPfmMonFilterList filterList = new QAsnExPfmMonFilterList();
    public QAsnDateTimeType startTime = new QAsnDateTimeType();
    public QAsnDateTimeType endTime = new QAsnDateTimeType();
    /**
     * Optional fields: null means the field is left out of the encoding and out of the printed
     * dump.
     */
    public Integer poFrameRdSize = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnTinyIntList poPfmEventIDList = null;

    /* Methods */
    public QAsnExGetHisPfmInfoReq()
    {
    }

    /**
     * Copy constructor. Nested members get new objects through their own copy constructors.
     * Integer is immutable, so sharing that reference is enough. Optional fields that are null in
     * arg stay null here.
     */
    public QAsnExGetHisPfmInfoReq(QAsnExGetHisPfmInfoReq arg)
    {
        userID = arg.userID;
        isFromNe = arg.isFromNe;
        filterList = new QAsnExPfmMonFilterList(arg.filterList);
        startTime = new QAsnDateTimeType(arg.startTime);
        endTime = new QAsnDateTimeType(arg.endTime);
        if (arg.poFrameRdSize != null)
        {
            poFrameRdSize = arg.poFrameRdSize;
        }
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poPfmEventIDList != null)
        {
            poPfmEventIDList = new QAsnTinyIntList(arg.poPfmEventIDList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens the int, so negative values such as the -1 default are encoded
        // as given.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(isFromNe));
        filterList.serialize(enc);
        startTime.serialize(enc);
        endTime.serialize(enc);

        // Each optional field sets the implicit tag just before its value, so the tag applies to
        // that value only. The tag indices 0, 1 and 2 must match those used in deserialize.
        if (poFrameRdSize != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poFrameRdSize.intValue()));
        }
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        if (poPfmEventIDList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poPfmEventIDList.serialize(enc);
        }
        // Closes the sequence opened at the start, using the number that call returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        BigInteger userIDValue;
        BigInteger isFromNeValue;
        seq_nr = dec.deserializeSequence();
        userIDValue = dec.deserializeInteger();
        // When the decoder returns null, the field keeps its current value instead of being reset.
        if (null != userIDValue)
        {
            // intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5.
            userID = userIDValue.intValue();
        }
        isFromNeValue = dec.deserializeInteger();
        if (null != isFromNeValue)
        {
            isFromNe = isFromNeValue.intValue();
        }
        // These calls read into the existing nested instances rather than into new ones.
        filterList.deserialize(dec);
        startTime.deserialize(dec);
        endTime.deserialize(dec);

        // The field is read only when isNextOptional returns false for tag (2, 0); otherwise
        // poFrameRdSize keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            BigInteger poFrameRdSizeValue;
            // Set before reading so that a null integer from the decoder leaves 0 rather than
            // null, which marks the field as present.
            poFrameRdSize = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poFrameRdSizeValue = dec.deserializeInteger();
            if (null != poFrameRdSizeValue)
            {
                poFrameRdSize = poFrameRdSizeValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poPfmEventIDList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poPfmEventIDList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line, then each field on its own line indented by indent + 2 spaces, then
     * the closing brace at indent spaces with no newline. Nested values get indent + 2 so their
     * contents line up under their names.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("isFromNe = ");
        os.print(isFromNe);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("filterList = ");
        filterList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("startTime = ");
        startTime.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("endTime = ");
        endTime.print(os, indent + 2);
        os.println(',');
        if (poFrameRdSize != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poFrameRdSize = ");
            os.print(poFrameRdSize.toString());
            os.println(',');
        }
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poPfmEventIDList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poPfmEventIDList = ");
            poPfmEventIDList.print(os, indent + 2);
            // Only this last optional field ends its line without a comma.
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
     * print writes into an in-memory stream. Closing it flushes the stream, and the bytes are
     * turned into a String with the platform default charset.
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
