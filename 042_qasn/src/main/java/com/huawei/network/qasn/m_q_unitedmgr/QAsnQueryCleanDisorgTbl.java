/*
 * Holds a database name and a table name as raw bytes plus two integer flags, and encodes, decodes
 * and prints them as one SEQUENCE. Components go out in the order dbName, tblName, reorgTable,
 * updateStatistics, and deserialize reads them back in that same order, so the two methods must
 * change together. print and toString render the same four fields.
 */
package com.huawei.network.qasn.m_q_unitedmgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One table to reorganise after a DB clean, with its reorg and update-statistics flags.
 */
public class QAsnQueryCleanDisorgTbl implements FStruct
{
    /**
     * Null until it is set or decoded. The copy constructor keeps a null as null.
     */
    public byte[] dbName;

    public byte[] tblName;

    /**
     * Both flags start at zero, so a fresh instance encodes two zero integers unless they are set.
     */
    public BigInteger reorgTable = BigInteger.ZERO;

    public BigInteger updateStatistics = BigInteger.ZERO;

    public QAsnQueryCleanDisorgTbl()
    {
    }

    public QAsnQueryCleanDisorgTbl(QAsnQueryCleanDisorgTbl arg)
    {
        // Each non-null array is cloned into a new array of the same length, so later edits to
        // arg's bytes do not show here. A null array in arg stays null.
        if (arg.dbName != null)
        {
            dbName = new byte[arg.dbName.length];
            System.arraycopy(arg.dbName, 0, dbName, 0, arg.dbName.length);
        }
        if (arg.tblName != null)
        {
            tblName = new byte[arg.tblName.length];
            System.arraycopy(arg.tblName, 0, tblName, 0, arg.tblName.length);
        }
        // BigInteger is immutable, so sharing the instances with arg is enough.
        reorgTable = arg.reorgTable;
        updateStatistics = arg.updateStatistics;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(dbName);
        enc.serializeOctetString(tblName);
        enc.serializeInteger(reorgTable);
        enc.serializeInteger(updateStatistics);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        dbName = dec.deserializeOctetString();
        tblName = dec.deserializeOctetString();
        reorgTable = dec.deserializeInteger();
        updateStatistics = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        // Fields print one per line at indent + 2, all but the last ending in a comma. For a fresh
        // object at indent 0 this ends with '  reorgTable = 0,' and '  updateStatistics = 0'
        // before the closing '}'.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("dbName = ");
        os.print(FStruFormat.convertToString(dbName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("tblName = ");
        os.print(FStruFormat.convertToString(tblName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("reorgTable = ");
        os.print(reorgTable);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("updateStatistics = ");
        os.print(updateStatistics);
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
