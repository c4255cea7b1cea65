/*
 * Holds two ints, fbType and fbid, and encodes them as a sequence of two integers in that order.
 * deserialize must read them in the same order. print and toString render the pair as an indented
 * text block.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnPortContainFB
implements net.quarania.fstru.FStruct
{

                                public int fbType;
                                public int fbid;

    /**
     * Both fields start at -1. On a fresh object they keep that value after deserialize if the
     * decoder yields no integer for them.
     */
    public QAsnPortContainFB()
    {
	fbType = -1;
	fbid = -1;
    }

    public QAsnPortContainFB(QAsnPortContainFB arg)
    {

	fbType = arg.fbType;

	fbid = arg.fbid;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = enc.serializeSequence();

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(fbType));
	}

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(fbid));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = dec.deserializeSequence();
	{
	    java.math.BigInteger fbTypeValue = dec.deserializeInteger();
	    // A null result leaves fbType as it was. Larger values wrap, because intValue keeps only
	    // the low 32 bits.
	    if (null != fbTypeValue) fbType
	    = fbTypeValue.intValue();
	}
	{
	    java.math.BigInteger fbidValue = dec.deserializeInteger();
	    if (null != fbidValue) fbid
	    = fbidValue.intValue();
	}
	dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, fbType 3 and fbid 9 the lines are the header, '  fbType = 3,', '  fbid = 9',
     * then '}' with no final newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("fbType = ");
	    os.print(fbType);
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("fbid = ");
	    os.print(fbid);
	    os.println();
	}
	for (int ii = 0; ii < indent; ++ii) os.print(' ');
	os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
	print(os, 0);
    }

    public String toString()
    {
	// Prints at indent 0 and closes the stream to flush it before the bytes are read into the
	// String.
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

};
