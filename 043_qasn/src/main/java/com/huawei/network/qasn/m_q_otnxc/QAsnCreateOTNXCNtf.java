/*
 * Holds a notification with a list of pairs, a process ID and an optional task flag, and encodes
 * it as one sequence and decodes it back through fstru. Fields go out and come in as xcList,
 * procID, and then taskFlag under tag (2, 0) when it is non-null, and both directions must keep
 * that order. print and toString give an indented text view of the same fields.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateOTNXCNtf implements FStruct {

    public QAsnOTNXCPairList xcList;
    public int procID;
    public byte[] taskFlag;

    /**
     * procID starts at -1 and stays there if decoding finds no integer. xcList is created empty so
     * that deserialize can fill it in place.
     */
    public QAsnCreateOTNXCNtf()
    {
        xcList = new QAsnOTNXCPairList();
        procID = -1;
        taskFlag = null;
    }

    /**
     * The pair list is a new object built by its copy constructor, and taskFlag is copied into a
     * new array of the same length. A null taskFlag in arg stays null.
     */
    public QAsnCreateOTNXCNtf(QAsnCreateOTNXCNtf arg)
    {
        xcList = new QAsnOTNXCPairList(arg.xcList);
        procID = arg.procID;

        if (arg.taskFlag != null)
        {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        else taskFlag = null;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        xcList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(procID));

        // A null taskFlag is omitted from the encoding rather than written as an empty octet
        // string.
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int     seq_nr = -1;
        BigInteger   bi = null;

        seq_nr = dec.deserializeSequence();
        // The list decodes itself into the existing instance and consumes its elements before
        // procID is read.
        xcList.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            procID = bi.intValue();
        }

        // taskFlag is replaced only when isNextOptional reports false for tag (2, 0). If it
        // reports true, any earlier value stays.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("xcList = ");
        xcList.print(os,indent + 2);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("procID = ");
        os.print(procID);
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }

        for (int ii = 0 ; ii < indent; ii++) os.print(' ');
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
        // Closing the PrintStream flushes it into baos before the buffered bytes are turned into
        // text with the platform's default charset.
        ps.close();
        return baos.toString();
    }

}
