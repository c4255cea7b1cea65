/*
 * Pairs a BigInteger type identifier with an int domain value and encodes them as a two-field
 * SEQUENCE, neTypeID first and netDomain second. deserialize reads them in that same order, so the
 * two methods must change together. print lists both fields by name inside braces.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnNeTypeIDNetDomainPair]
 */
public class QAsnNeTypeIDNetDomainPair
    implements FStruct
{
    public java.math.BigInteger neTypeID;
    /**
     * Stays -1 until it is assigned or decoded from a non-null integer, and serialize then writes
     * -1.
     */
    public int netDomain = -1;

    public QAsnNeTypeIDNetDomainPair()
    {
    }

    public QAsnNeTypeIDNetDomainPair(QAsnNeTypeIDNetDomainPair arg)
    {
        neTypeID = arg.neTypeID;
        netDomain = arg.netDomain;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neTypeID);
        // The encoder's integer call takes a BigInteger, so the int is wrapped with
        // BigInteger.valueOf; for example, 3 becomes BigInteger 3.
        enc.serializeInteger(java.math.BigInteger.valueOf(netDomain));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        neTypeID = dec.deserializeInteger();

        java.math.BigInteger bi = dec.deserializeInteger();

        // When the decoder gives null for the second integer, netDomain keeps its previous value,
        // which is -1 on a newly built pair.
        if (null != bi)
        {
            netDomain = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neTypeID = ");
        os.print(neTypeID.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("netDomain = ");
        os.print(netDomain);
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream	baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream		ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
