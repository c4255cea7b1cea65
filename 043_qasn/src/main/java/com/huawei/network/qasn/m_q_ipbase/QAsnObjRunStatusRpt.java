/*
 * Carries a list of object run states plus an octet string, and encodes them as a SEQUENCE with
 * the list first and the octet string second. The copy constructor and deserialize accept a null
 * statusList, keeping it null or creating a new list as each requires. print and toString give an
 * indented text dump.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Report of object run states; strTaskFlag names the task that caused it.
 */
public class QAsnObjRunStatusRpt implements FStruct
{
    public QAsnObjRunStatusList statusList = new QAsnObjRunStatusList();

    /**
     * Has no default value and stays null until it is set or decoded.
     */
    public byte[] strTaskFlag;

    public QAsnObjRunStatusRpt()
    {
    }

    public QAsnObjRunStatusRpt(QAsnObjRunStatusRpt arg)
    {
        // Copies deeply: the list goes through its own copy constructor and the bytes through
        // System.arraycopy, so later changes to arg do not reach this copy. Null inputs stay null.
        statusList = arg.statusList == null ? null : new QAsnObjRunStatusList(arg.statusList);
        if (arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        statusList.serialize(enc);
        enc.serializeOctetString(strTaskFlag);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Creates a list when statusList is null, so the nested deserialize call has an instance
        // to fill.
        if (null == statusList)
        {
            statusList = new QAsnObjRunStatusList();
        }
        statusList.deserialize(dec);
        strTaskFlag = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("statusList = ");
        if (statusList != null)
        {
            statusList.print(os, indent + 2);
        }
        // The comma is written even when statusList is null, which leaves "statusList = ," on that
        // line.
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print(FStruFormat.convertToString(strTaskFlag));
        os.println();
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
