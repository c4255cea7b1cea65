/*
 * Holds two octet strings, two integers and an optional extended-attribute list, and encodes or
 * decodes them as one sequence in a fixed order. serialize and deserialize must keep that order in
 * step, and both use the buildTag(2, 0) tag to mark the optional list. print produces an indented
 * readable form, toString returns that form as a string, and the copy constructor gives the copy
 * its own arrays and list.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthAttr implements FStruct
{

    public byte[] strSrcVlan;
    public byte[] strSinkVlan;
    public int iBpdu;
    public int iMtu;
    /* Optional list of extended attributes. */
    public QAsnNVSList poExAttrList;

    public QAsnEthAttr()
    {
        // Only the integers get the -1 default; strSrcVlan and strSinkVlan start null, and
        // serialize passes them to serializeOctetString unchanged.
        iBpdu = -1;
        iMtu = -1;
        poExAttrList = null;
    }

    public QAsnEthAttr(QAsnEthAttr arg)
    {
        // Both source arrays must be non-null because their lengths are read; each is copied into
        // a new array, so the two objects share no bytes.
        strSrcVlan = new byte[arg.strSrcVlan.length];
        System.arraycopy(arg.strSrcVlan, 0, strSrcVlan, 0, arg.strSrcVlan.length);
        strSinkVlan = new byte[arg.strSinkVlan.length];
        System.arraycopy(arg.strSinkVlan, 0, strSinkVlan, 0, arg.strSinkVlan.length);
        iBpdu = arg.iBpdu;
        iMtu = arg.iMtu;
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // The sequence number opened here is closed by finishedBy at the end, and every field in
        // between belongs to this sequence.
        seq_nr = enc.serializeSequence();
        /* Serialization of strSrcVlan */
        enc.serializeOctetString(strSrcVlan);
        /* Serialization of strSinkVlan */
        enc.serializeOctetString(strSinkVlan);
        /* Serialization of iBpdu */
        enc.serializeInteger(BigInteger.valueOf((iBpdu)));
        /* Serialization of iMtu */
        enc.serializeInteger(BigInteger.valueOf((iMtu)));
        /* Serialization of poExAttrList */
        if (poExAttrList != null)
        {
            // The optional list is written only when present and under the implicit tag that
            // deserialize looks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        BigInteger bi;
        seq_nr = dec.deserializeSequence();
        /* Deserialization of strSrcVlan */
        strSrcVlan = dec.deserializeOctetString();
        /* Deserialization of strSinkVlan */
        strSinkVlan = dec.deserializeOctetString();
        /* Deserialization of iBpdu */
        bi = dec.deserializeInteger();
        // If no integer comes back, iBpdu keeps its old value; a decoded value beyond int range
        // keeps only its low 32 bits, for example 2^31 becomes -2147483648.
        if (null != bi)
        {
            iBpdu = (int) bi.intValue();
        }
        /* Deserialization of iMtu */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iMtu = (int) bi.intValue();
        }
        /* Deserialization of poExAttrList */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh list is built only when the tagged element is present, so an absent list
            // leaves poExAttrList as it was.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Fields print at indent + 2 spaces, each followed by a comma; the closing brace is
        // printed at indent with no trailing newline.
        os.println("{ -- SEQUENCE --");
        int ii;
        /* Printing of strSrcVlan */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strSrcVlan" + " = ");
        os.print(FStruFormat.convertToString(strSrcVlan));
        os.println(',');
        /* Printing of strSinkVlan */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strSinkVlan" + " = ");
        os.print(FStruFormat.convertToString(strSinkVlan));
        os.println(',');
        /* Printing of iBpdu */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iBpdu" + " = ");
        os.print((iBpdu));
        os.println(',');
        /* Printing of iMtu */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMtu" + " = ");
        os.print((iMtu));
        os.println(',');
        /* Printing of poExAttrList */
        if (poExAttrList != null)
        {
            // Nested output starts on the same line as its label and is indented two more spaces
            // than this object's fields.
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList" + " = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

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
        // Closing flushes any buffered text into baos before it is converted to a string.
        ps.close();
        return baos.toString();
    }
}
