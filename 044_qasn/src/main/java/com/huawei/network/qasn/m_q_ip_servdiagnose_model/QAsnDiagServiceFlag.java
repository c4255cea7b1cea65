/*
 * Holds one record of three integers, an octet-string description and an optional
 * extended-attribute list, and moves it to and from the encoder and decoder as a single sequence.
 * serialize and deserialize handle the fields in the same order and mark the optional list with
 * the same buildTag(2, 0) tag, so adding or reordering a field means changing both together. print
 * writes an indented dump that toString captures as a string, and the copy constructor gives the
 * copy its own byte array and its own list.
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

public class QAsnDiagServiceFlag implements FStruct
{

    public int iServiceOID;
    public int iServiceID;
    public int iServiceType;
    public byte[] strDescription;
    /* Optional list of extended attributes. */
    public QAsnNVSList poExAttrList;

    public QAsnDiagServiceFlag()
    {
        // A -1 stays in each integer field unless deserialize assigns it, while strDescription is
        // left null here.
        iServiceOID = -1;
        iServiceID = -1;
        iServiceType = -1;
        poExAttrList = null;
    }

    public QAsnDiagServiceFlag(QAsnDiagServiceFlag arg)
    {
        iServiceOID = arg.iServiceOID;
        iServiceID = arg.iServiceID;
        iServiceType = arg.iServiceType;
        // The source description must be non-null because its length is read; the new array is a
        // separate copy, so later byte changes on either object do not reach the other.
        strDescription = new byte[arg.strDescription.length];
        System.arraycopy(arg.strDescription, 0, strDescription, 0, arg.strDescription.length);
        // A null list in the source leaves this copy's list null, and serialize then writes
        // nothing for it.
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // The number returned identifies the open sequence and must be passed to finishedBy after
        // the last field to close this same sequence.
        seq_nr = enc.serializeSequence();
        /* Serialization of iServiceOID */
        enc.serializeInteger(BigInteger.valueOf((iServiceOID)));
        /* Serialization of iServiceID */
        enc.serializeInteger(BigInteger.valueOf((iServiceID)));
        /* Serialization of iServiceType */
        enc.serializeInteger(BigInteger.valueOf((iServiceType)));
        /* Serialization of strDescription */
        enc.serializeOctetString(strDescription);
        /* Serialization of poExAttrList */
        if (poExAttrList != null)
        {
            // The implicit tag is set just before the list writes itself, and deserialize checks
            // for the same tag to tell whether the optional list is present.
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
        /* Deserialization of iServiceOID */
        bi = dec.deserializeInteger();
        // A null result leaves the field at its previous value, which is -1 on a fresh object;
        // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) would become 5.
        if (null != bi)
        {
            iServiceOID = (int) bi.intValue();
        }
        /* Deserialization of iServiceID */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iServiceID = (int) bi.intValue();
        }
        /* Deserialization of iServiceType */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iServiceType = (int) bi.intValue();
        }
        /* Deserialization of strDescription */
        strDescription = dec.deserializeOctetString();
        /* Deserialization of poExAttrList */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Reached when isNextOptional reports false for the tag; otherwise poExAttrList keeps
            // its prior value, null on a fresh object.
            poExAttrList = new QAsnNVSList();
            // Mirrors the setNextImplicit call in serialize, so the list is read under the same
            // tag it was written with.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // The header goes on the caller's current line, each field sits on its own line indented
        // by indent + 2 spaces, and the closing brace is indented by indent with no newline. With
        // indent 0, fields start at column 2 and the nested list prints its own fields at column
        // 4.
        os.println("{ -- SEQUENCE --");
        int ii;
        /* Printing of iServiceOID */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iServiceOID" + " = ");
        os.print((iServiceOID));
        os.println(',');
        /* Printing of iServiceID */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iServiceID" + " = ");
        os.print((iServiceID));
        os.println(',');
        /* Printing of iServiceType */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iServiceType" + " = ");
        os.print((iServiceType));
        os.println(',');
        /* Printing of strDescription */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDescription" + " = ");
        os.print(FStruFormat.convertToString(strDescription));
        os.println(',');
        /* Printing of poExAttrList */
        if (poExAttrList != null)
        {
            // When the list is null it is skipped, with no line for it at all.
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
        // Closing flushes the print stream into the buffer before it is read; the bytes are then
        // turned into text with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
