/*
 * Carries a name as raw bytes followed by a QAsnNVSList, and writes, reads and prints them as one
 * SEQUENCE in that order. The decoder reads name first and then hands the following bytes to the
 * list, so serialize and deserialize must keep the same component order. toString goes through
 * print with indent 0.
 */
package com.huawei.network.qasn.m_q_profile;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order.
 */
public class QAsnProfileCommParaData implements FStruct
{
    /**
     * Replaced with a freshly decoded array on each deserialize.
     */
    public byte[] name;
    public QAsnNVSList lstNVSList = new QAsnNVSList();

    public QAsnProfileCommParaData()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnProfileCommParaData(QAsnProfileCommParaData arg)
    {
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        // The list is copied through QAsnNVSList's copy constructor, so the new object does not
        // share the list instance with arg.
        lstNVSList = new QAsnNVSList(arg.lstNVSList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(name);
        lstNVSList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        lstNVSList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // nonePrinted is already false at each check below, so name is always followed by a comma
        // and the list by a newline. At indent 0 the output reads '{ -- SEQUENCE --', '  name =
        // ...,', '  lstNVSList = ...' and '}'.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstNVSList = ");
        lstNVSList.print(os, indent + 2);
        if (!nonePrinted)
        {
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
        // Closing the PrintStream flushes it before the buffered bytes become a String in the
        // platform's default charset.
        return baos.toString();
    }
}
