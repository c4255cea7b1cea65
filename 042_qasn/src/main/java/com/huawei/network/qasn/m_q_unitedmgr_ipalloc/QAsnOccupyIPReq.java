/*
 * Carries a list of IP entries and an optional integer type, and maps them to one SEQUENCE in
 * which the type appears only when set. serialize writes the type under an implicit tag only when
 * poIPType is non-null. deserialize reads it only when the decoder finds that tag next, so the tag
 * built in both methods must stay identical.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request to occupy IP addresses: the addresses (olstOccuIP) and an optional address type
 * (poIPType, implicit tag [0]: 1 port, 2 NE), in that order.
 */
public class QAsnOccupyIPReq implements FStruct
{
    public QAsnIPPortList olstOccuIP = new QAsnIPPortList();
    /**
     * Null means the type is absent. The copy constructor shares the Integer, which is immutable.
     */
    public Integer poIPType;

    public QAsnOccupyIPReq()
    {
    }

    public QAsnOccupyIPReq(QAsnOccupyIPReq arg)
    {
        olstOccuIP = new QAsnIPPortList(arg.olstOccuIP);
        poIPType = arg.poIPType;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        olstOccuIP.serialize(enc);
        if (poIPType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poIPType.intValue());
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        olstOccuIP.deserialize(dec);
        // When the tag is not next, poIPType keeps its current value. That is null on a fresh
        // object but stays unchanged on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poIPType = dec.deserializeIntegerAsInt();
        }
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
        os.print("olstOccuIP = ");
        olstOccuIP.print(os, indent + 2);
        // An absent type prints nothing for that field, so the list line closes the sequence
        // without a trailing comma.
        if (poIPType != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poIPType = ");
            os.print(poIPType);
        }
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
