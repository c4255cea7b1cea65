/*
 * Holds an int neID and an int neType, both starting at -1, and carries them as one SEQUENCE of
 * two integers, written and read in that order, so serialize and deserialize must stay in step.
 * print shows them as two indented lines inside braces.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDAndType implements FStruct
{
    public int neID;
    public int neType;

    public QAsnNeIDAndType()
    {
		this.neID = -1;
		this.neType = -1;
    }

    public QAsnNeIDAndType(QAsnNeIDAndType arg)
    {
        this.neID = arg.neID;
        this.neType = arg.neType;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // neID
        enc.serializeInteger(BigInteger.valueOf(this.neID));

        // neType
        enc.serializeInteger(BigInteger.valueOf(this.neType));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // neID
        {
        	// A null result leaves the previous value, which is -1 for a new instance; otherwise
        	// intValue keeps only the low 32 bits of the decoded number.
        	java.math.BigInteger bi = dec.deserializeInteger();
        	if (null != bi)
        	{
	            neID = bi.intValue();
        	}
        }

        // neType
        {
        	// neType is handled the same way as neID and read only after it, matching the order in
        	// which serialize wrote them.
        	java.math.BigInteger bi = dec.deserializeInteger();
        	if (null != bi)
        	{
	            neType = bi.intValue();
        	}
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // With indent 0, neID 7 and neType 2, the output is the header line, then two spaces and
        // 'neID = 7,', then two spaces and 'neType = 2' with a line break, then '}'.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        // neID
        os.print("neID = ");
        os.print(this.neID);

        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        // neType
        os.print("neType = ");
        os.print(this.neType);


        os.println();
        for (ii = 0; ii < indent; ii++)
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
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
