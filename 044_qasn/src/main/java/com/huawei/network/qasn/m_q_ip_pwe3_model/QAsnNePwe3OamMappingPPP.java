/*
 * Holds a mode and a manual integer plus two optional trailing elements, and moves them to and
 * from an encoded sequence. The encoding order is mode, manual, the list under tag (2, 0) and the
 * mask under tag (2, 1), and deserialize reads them back in that order. print and toString render
 * the same fields as text.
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

public class QAsnNePwe3OamMappingPPP implements FStruct
{
    public int mode = -1;

    /**
     * Like mode, stays -1 unless deserialize reads a non-null integer for it.
     */
    public int manual = -1;

    public QAsnNVSList poExAttrList = null;

    public BigInteger poCompOperMask = null;

    public QAsnNePwe3OamMappingPPP()
    {
    }

    public QAsnNePwe3OamMappingPPP(QAsnNePwe3OamMappingPPP arg)
    {
        // The ints are copied by value, and the list gets its own copy through its copy
        // constructor.
        mode = arg.mode;
        manual = arg.manual;
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null)
        {
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(mode));
        // Both integers are always written, so a default of -1 is encoded as -1 rather than left
        // out.
        enc.serializeInteger(BigInteger.valueOf(manual));
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        // The mask is written only when set and after the list, which matches the tag order that
        // deserialize checks.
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
        if (null != modeValue)
            mode = modeValue.intValue();
        // A null result keeps manual at its prior value; otherwise intValue keeps only the low 32
        // bits.
        BigInteger manualValue = dec.deserializeInteger();
        if (null != manualValue)
            manual = manualValue.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        // Tag (2, 1) is checked only after the list branch because the optional elements are read
        // in their encoded order.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poCompOperMask = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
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
        os.print("manual = ");
        os.print(manual);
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
            // The mask line ends without a comma, unlike the other field lines.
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
        ps.close();
        return baos.toString();
    }

}
