/*
 * Holds configuration values: proType, srcTerm, snkTerm and a QAsnIntPairList ctrlArgs. They are
 * encoded as one sequence in that order, with ctrlArgs writing its own nested structure inside it.
 * deserialize reads the fields in the same order. QAsonLspDetail carries this type as an optional
 * part.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLspCfgInfo
    implements FStruct
{

	public BigInteger proType;

	public boolean srcTerm;

	public boolean snkTerm;

	public QAsnIntPairList ctrlArgs;

	public QAsonLspCfgInfo()
    {
		// ctrlArgs is created up front so that deserialize can read into it. proType stays null
		// until it is set or decoded.
		ctrlArgs = new QAsnIntPairList();
    }

	public QAsonLspCfgInfo(QAsonLspCfgInfo arg)
	{
		proType = arg.proType;
		srcTerm = arg.srcTerm;
		snkTerm = arg.snkTerm;
		// Builds a new list object from arg's, so the copy does not hold arg's list itself.
		ctrlArgs = new QAsnIntPairList(arg.ctrlArgs);
	}

    public void serialize(Encoder enc)
        throws FStruException
    {
    	int seq_nr = enc.serializeSequence();
		enc.serializeInteger(proType);
		enc.serializeBoolean(srcTerm);
		enc.serializeBoolean(snkTerm);
		ctrlArgs.serialize(enc);
		enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    	throws FStruException
    {
    	int seq_nr = dec.deserializeSequence();
		proType = dec.deserializeInteger();
		srcTerm = dec.deserializeBoolean();
		snkTerm = dec.deserializeBoolean();
		// Reads the nested structure into the list held in ctrlArgs.
		ctrlArgs.deserialize(dec);
		dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
    {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("proType = ");
		// proType must hold a value before print is called, because its toString is invoked here.
		os.print(proType.toString());
		os.println(',');
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("srcTerm = ");
		os.print(srcTerm);
		os.println(',');
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("snkTerm = ");
		os.print(snkTerm);
		os.println(',');
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("ctrlArgs = ");
		ctrlArgs.print(os, indent+2);
		os.println();
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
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
		// Closing flushes the stream before the buffer is converted with the platform default
		// charset.
		ps.close();
		return baos.toString();
    }
}
