/*
 * Holds an lspID, an int result and a BigInteger needRollBack, and converts them to and from the
 * Encoder/Decoder stream as one sequence. serialize and deserialize visit the fields in the same
 * order (lspID, result, needRollBack), and each bracket that work between a sequence start and
 * finishedBy with the number the start returned. print writes an indented text dump, and toString
 * captures that dump as a string.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonBulkErr implements FStruct
{

    public QAsonLspID lspID;

    public int result;

    public BigInteger needRollBack;

    public QAsonBulkErr()
    {
        lspID = new QAsonLspID();
        // -1 is the value result keeps if deserialize finds no integer for it.
        result = -1;
    }

    public QAsonBulkErr(QAsonBulkErr arg)
    {
        // lspID gets its own copy through its copy constructor. needRollBack shares the reference,
        // which is harmless because BigInteger is immutable.
        lspID = new QAsonLspID(arg.lspID);
        result = arg.result;
        needRollBack = arg.needRollBack;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lspID.serialize(enc);
        // serializeInteger is given a BigInteger here, so the int is wrapped first.
        enc.serializeInteger(BigInteger.valueOf(result));
        enc.serializeInteger(needRollBack);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lspID.deserialize(dec);
        BigInteger bi;
        // A null from the decoder leaves result unchanged. intValue keeps only the low 32 bits, so
        // a decoded 2^32+5 becomes 5.
        if (null != (bi = dec.deserializeInteger()))
            result = bi.intValue();
        needRollBack = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("lspID = ");
        lspID.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("result = ");
        os.print(result);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("needRollBack = ");
        os.print(needRollBack.toString());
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

    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        // Closing flushes the PrintStream before the buffer is read.
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        ps.close();
        return baos.toString();
    }

}
