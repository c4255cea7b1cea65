/*
 * A report record holding an integer neID, two octet strings (neName and path) and an optional
 * name-value list, encoded as a sequence in that order. exAttribList is written only when
 * non-null, under the implicit tag built from (2, 0). deserialize tests for that same tag to
 * decide whether to read the list. print renders every field as indented text, with the byte
 * arrays shown through FStruFormat, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_common;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOTDRFileGeneratedRpt implements FStruct
{
    public int neID;
    public byte[] neName;
    public byte[] path;
    public QAsnNVSList exAttribList;

    /**
     * neName and path stay null here. serialize passes them to the encoder unchanged, and the copy
     * constructor reads their lengths, so both should be set before either is used.
     */
    public QAsnOTDRFileGeneratedRpt()
    {
        neID = -1;
        exAttribList = null;
    }

    /**
     * Each byte array goes into a fresh array, so the copy and arg do not share byte storage.
     * exAttribList is duplicated through QAsnNVSList's copy constructor, or left null.
     */
    public QAsnOTDRFileGeneratedRpt(QAsnOTDRFileGeneratedRpt arg)
    {
        neID = arg.neID;

        neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);

        path = new byte[arg.path.length];
        System.arraycopy(arg.path, 0, path, 0, arg.path.length);

        if (arg.exAttribList != null)
        {
            exAttribList = new QAsnNVSList(arg.exAttribList);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(neName);
        enc.serializeOctetString(path);

        if (exAttribList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null integer keeps neID at its prior value, -1 after the no-arg constructor. A value
        // beyond the int range is cut to its low 32 bits by intValue.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi)
        {
            neID = bi.intValue();
        }

        // The two strings are stored exactly as the decoder returns them, with no null check,
        // unlike neID above.
        neName = dec.deserializeOctetString();
        path = dec.deserializeOctetString();

        // The list is read only when isNextOptional returns false for the (2, 0) tag. Otherwise
        // exAttribList keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,
                      int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");

        os.print(neID);

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neName = ");

        // FStruFormat.convertToString turns the raw bytes into printable text for the dump.
        os.print(FStruFormat.convertToString(neName));

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("path = ");

        os.print(FStruFormat.convertToString(path));

        os.println(',');

        if (exAttribList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("exAttribList = ");

            exAttribList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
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
