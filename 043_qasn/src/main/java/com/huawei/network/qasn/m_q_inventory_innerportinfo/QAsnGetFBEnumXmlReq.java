/*
 * Wraps one int emsID and encodes it as a sequence holding a single integer. deserialize reads it
 * back, and print and toString render it as an indented text block.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnGetFBEnumXmlReq
implements net.quarania.fstru.FStruct
{

                                public int emsID;

    /**
     * emsID starts at -1. On a fresh object it stays -1 after deserialize when the decoder returns
     * no integer.
     */
    public QAsnGetFBEnumXmlReq()
    {
	emsID = -1;
    }

    public QAsnGetFBEnumXmlReq(QAsnGetFBEnumXmlReq arg)
    {

	emsID = arg.emsID;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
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
	    // A decoded value outside int range wraps, because intValue keeps only the low 32 bits.
	    if (null != emsIDValue) emsID
	    = emsIDValue.intValue();
	}
	dec.finishedBy(seq_nr);
    }

    /**
     * For indent 4 the field line gets 6 spaces and the closing brace 4. The header line gets
     * none, because the caller has already placed the cursor.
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
