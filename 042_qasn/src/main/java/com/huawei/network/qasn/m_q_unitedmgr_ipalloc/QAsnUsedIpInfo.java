/*
 * Pairs an NE identifier with that NE's list of used addresses as a two-field SEQUENCE, neID first
 * as an integer, then the list. deserialize reads neID as an int and fills the existing list
 * object in place, so olstUsedIp must be non-null, as the field initializer ensures for a new
 * instance. print lists both fields with a comma between them and a newline after the last.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The IP addresses one NE uses.
 */
public class QAsnUsedIpInfo implements FStruct
{
    /**
     * A primitive int, so it defaults to 0 and serialize always writes it; deserializeIntegerAsInt
     * hands back the decoded value as an int.
     */
    public int neID;
    public QAsnNeUsedIpInfoList olstUsedIp = new QAsnNeUsedIpInfoList();

    public QAsnUsedIpInfo()
    {
    }

    public QAsnUsedIpInfo(QAsnUsedIpInfo arg)
    {
        neID = arg.neID;
        // neID is copied by value, and the list field gets a new QAsnNeUsedIpInfoList built from
        // arg's.
        olstUsedIp = new QAsnNeUsedIpInfoList(arg.olstUsedIp);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        olstUsedIp.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        olstUsedIp.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("olstUsedIp = ");
        olstUsedIp.print(os, indent + 2);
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
        return baos.toString();
    }
}
