/*
 * Pairs an int emsID with a QAsnFBEnumXmlList and encodes them as a sequence whose second member
 * is the list's own sequence-of. serialize and deserialize hand the list the same encoder or
 * decoder, so the list's items are written and read inline, between emsID and the end of this
 * sequence. print nests the list block under the xmldata label.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnGetFBEnumXmlRsp
implements net.quarania.fstru.FStruct
{

                                public int emsID;
                                public QAsnFBEnumXmlList xmldata;

    /**
     * Creating the list here lets serialize, deserialize and print use it without a null check.
     */
    public QAsnGetFBEnumXmlRsp()
    {
	emsID = -1;
	xmldata = new QAsnFBEnumXmlList();
    }

    public QAsnGetFBEnumXmlRsp(QAsnGetFBEnumXmlRsp arg)
    {

	emsID = arg.emsID;

	// Builds a new list, but that list shares its item objects with arg's list.
	xmldata = new QAsnFBEnumXmlList(
          arg.xmldata);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = enc.serializeSequence();

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(emsID));
	}

	{
	    xmldata.serialize(enc);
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
	{
	    // Items decoded here are appended to the existing list, so a reused object keeps the items
	    // it already had.
	    xmldata.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("emsID = ");
	    os.print(emsID);
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("xmldata = ");
	    // The list prints its header on the same line as the label, and its items two spaces
	    // deeper than indent+2.
	    xmldata.print(os, indent+2);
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
