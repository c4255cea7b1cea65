/*
 * Carries one record made of a BigInteger identifier, two int identifiers and five byte-array
 * fields, and encodes it as a SEQUENCE of three integers followed by five octet strings in
 * declaration order. deserialize reads the same eight fields in the same order, so adding,
 * removing or reordering a field means changing serialize, deserialize and print together. The
 * copy constructor duplicates every byte array but shares the BigInteger. print renders one named
 * field per line.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Type Definition [m.q.u2100.inventory.eau.QAsnNeTypeTopoInfo]
 */
public class QAsnNeTypeTopoInfo
    implements FStruct
{
    public java.math.BigInteger neTypeID;
    /**
     * Both int identifiers start at -1 and stay there unless they are assigned or decoded from a
     * non-null integer.
     */
    public int neVersionID = -1;
    public int neSeriesID = -1;
    public byte[] neTypeName;
    public byte[] neSeriesName;
    public byte[] neSysOID;
    public byte[] neTypeTreeName;
    public byte[] iconName;

    public QAsnNeTypeTopoInfo()
    {
    }

    /**
     * Each byte array is copied into a new array of the same length, so later edits to arg's bytes
     * do not reach this copy, while neTypeID is shared as the same immutable BigInteger. Every
     * byte array of arg must be non-null here, since its length is read.
     */
    public QAsnNeTypeTopoInfo(QAsnNeTypeTopoInfo arg)
    {
        neTypeID = arg.neTypeID;
        neVersionID = arg.neVersionID;
        neSeriesID = arg.neSeriesID;
        neTypeName = new byte[arg.neTypeName.length];
        System.arraycopy(arg.neTypeName, 0, neTypeName, 0, arg.neTypeName.length);
        neSeriesName = new byte[arg.neSeriesName.length];
        System.arraycopy(arg.neSeriesName, 0, neSeriesName, 0, arg.neSeriesName.length);
        neSysOID = new byte[arg.neSysOID.length];
        System.arraycopy(arg.neSysOID, 0, neSysOID, 0, arg.neSysOID.length);
        neTypeTreeName = new byte[arg.neTypeTreeName.length];
        System.arraycopy(arg.neTypeTreeName, 0, neTypeTreeName, 0, arg.neTypeTreeName.length);
        iconName = new byte[arg.iconName.length];
        System.arraycopy(arg.iconName, 0, iconName, 0, arg.iconName.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neTypeID);
        // The int fields are written as BigInteger values through valueOf, so a field that was
        // never set goes out as -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(neVersionID));
        enc.serializeInteger(java.math.BigInteger.valueOf(neSeriesID));
        // The five octet strings follow the three integers; swapping any two of these lines would
        // make deserialize assign the bytes to the wrong fields.
        enc.serializeOctetString(neTypeName);
        enc.serializeOctetString(neSeriesName);
        enc.serializeOctetString(neSysOID);
        enc.serializeOctetString(neTypeTreeName);
        enc.serializeOctetString(iconName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        neTypeID = dec.deserializeInteger();

        // A null result leaves neVersionID at its earlier value, and the same check on bi1 below
        // guards neSeriesID, so a fresh object keeps -1 in either field.
        java.math.BigInteger bi = dec.deserializeInteger();

        if (null != bi)
        {
            neVersionID = bi.intValue();
        }

        java.math.BigInteger bi1 = dec.deserializeInteger();

        if (null != bi1)
        {
            neSeriesID = bi1.intValue();
        }

        // The arrays returned by the decoder are assigned as they are, replacing the previous
        // references.
        neTypeName = dec.deserializeOctetString();
        neSeriesName = dec.deserializeOctetString();
        neSysOID = dec.deserializeOctetString();
        neTypeTreeName = dec.deserializeOctetString();
        iconName = dec.deserializeOctetString();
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

        os.print("neVersionID = ");
        os.print(neVersionID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neSeriesID = ");
        os.print(neSeriesID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neTypeName = ");
        // Each byte-array field is passed through FStruFormat.convertToString rather than printed
        // as an array object.
        os.print(FStruFormat.convertToString(neTypeName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neSeriesName = ");
        os.print(FStruFormat.convertToString(neSeriesName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neSysOID = ");
        os.print(FStruFormat.convertToString(neSysOID));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neTypeTreeName = ");
        os.print(FStruFormat.convertToString(neTypeTreeName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        // iconName is the last field, so it ends with println() and no comma, which puts the
        // closing brace on the next line.
        os.print("iconName = ");
        os.print(FStruFormat.convertToString(iconName));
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
