/*
 * Holds one record made of an integer mode, two octet strings and two optional trailing elements,
 * and moves it to and from an encoded sequence. serialize and deserialize walk the fields in the
 * same order: mode, str1agMD, str1agMA, then the optional list under tag (2, 0) and the optional
 * mask under tag (2, 1). print renders the same fields as indented text, and toString captures
 * that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNePwe3OamMappingEth implements FStruct
{
    /**
     * Starts at -1 and stays -1 when deserialize reads a null integer for it.
     */
    public int mode = -1;

    public byte[] str1agMD;

    public byte[] str1agMA;

    public QAsnNVSList poExAttrList = null;

    public BigInteger poCompOperMask = null;

    public QAsnNePwe3OamMappingEth()
    {
    }

    public QAsnNePwe3OamMappingEth(QAsnNePwe3OamMappingEth arg)
    {
        mode = arg.mode;
        // Both byte arrays in arg must be non-null because their lengths are read. The copies keep
        // this object from sharing arrays with arg.
        str1agMD = new byte[arg.str1agMD.length];
        System.arraycopy(arg.str1agMD, 0, str1agMD, 0, arg.str1agMD.length);
        str1agMA = new byte[arg.str1agMA.length];
        System.arraycopy(arg.str1agMA, 0, str1agMA, 0, arg.str1agMA.length);
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null)
        {
            // BigInteger is immutable, so sharing the reference is enough.
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed to finishedBy to close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(mode));
        enc.serializeOctetString(str1agMD);
        enc.serializeOctetString(str1agMA);
        if (poExAttrList != null)
        {
            // setNextImplicit must come right before the element it tags. deserialize expects this
            // tag before the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        if (poCompOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poCompOperMask);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger modeValue = dec.deserializeInteger();
        // A null result leaves mode at its prior value. A value wider than 32 bits keeps only its
        // low 32 bits, so 4294967301 becomes 5.
        if (null != modeValue)
            mode = modeValue.intValue();
        str1agMD = dec.deserializeOctetString();
        str1agMA = dec.deserializeOctetString();
        // The list is decoded only when isNextOptional reports false for tag (2, 0); otherwise
        // poExAttrList keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poCompOperMask = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Nested values such as poExAttrList print at indent + 2. With indent 0, the field lines
        // sit two spaces in and the closing brace sits at column zero with no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("mode = ");
        os.print(mode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("str1agMD = ");
        os.print(FStruFormat.convertToString(str1agMD));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("str1agMA = ");
        os.print(FStruFormat.convertToString(str1agMA));
        os.println(',');
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poCompOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the print stream into the buffer before it is read. The text is decoded
        // with the platform default charset.
        ps.close();
        return baos.toString();
    }

}
