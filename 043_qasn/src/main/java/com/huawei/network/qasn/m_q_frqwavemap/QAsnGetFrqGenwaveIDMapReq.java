/*
 * Wraps one int userID and encodes it as a sequence holding a single integer. deserialize reads it
 * back the same way, and print and toString render it as a text block.
 */
package com.huawei.network.qasn.m_q_frqwavemap;

public class QAsnGetFrqGenwaveIDMapReq
implements net.quarania.fstru.FStruct
{

                                public int userID;

    /**
     * userID starts at -1. On a fresh object it keeps that value after deserialize if the decoder
     * returns no integer.
     */
    public QAsnGetFrqGenwaveIDMapReq()
    {
	userID = -1;
    }

    public QAsnGetFrqGenwaveIDMapReq(QAsnGetFrqGenwaveIDMapReq arg)
    {

	userID = arg.userID;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = enc.serializeSequence();

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(userID));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = dec.deserializeSequence();
	{
	    java.math.BigInteger userIDValue = dec.deserializeInteger();
	    // intValue keeps only the low 32 bits, so a decoded value out of int range wraps rather
	    // than failing.
	    if (null != userIDValue) userID
	    = userIDValue.intValue();
	}
	dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and userID 7 the output is the header line, '  userID = 7', then '}' with no
     * newline after the brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("userID = ");
	    os.print(userID);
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
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

};
