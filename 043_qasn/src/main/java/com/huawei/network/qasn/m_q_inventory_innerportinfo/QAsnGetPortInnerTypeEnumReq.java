/*
 * Wraps one int emsID and moves it through the encoder and decoder as a sequence holding a single
 * integer. print and toString give its text form.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnGetPortInnerTypeEnumReq
implements net.quarania.fstru.FStruct
{

                                public int emsID;

    /**
     * The -1 set here is also what emsID holds after deserialize on a fresh object if the decoder
     * returns null.
     */
    public QAsnGetPortInnerTypeEnumReq()
    {
	emsID = -1;
    }

    public QAsnGetPortInnerTypeEnumReq(QAsnGetPortInnerTypeEnumReq arg)
    {

	emsID = arg.emsID;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
	// The number from serializeSequence goes back to finishedBy, so the encoder closes the same
	// sequence it opened.
	int seq_nr = enc.serializeSequence();

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(emsID));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = dec.deserializeSequence();
	{
	    java.math.BigInteger emsIDValue = dec.deserializeInteger();
	    if (null != emsIDValue) emsID
	    = emsIDValue.intValue();
	}
	dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header, then '  emsID = ' and the value at indent+2, then the brace at indent
     * with no trailing newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("emsID = ");
	    os.print(emsID);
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
