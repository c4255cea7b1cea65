/*
 * Combines an int emsID with a QAsnPortInnerTypeEnumList and encodes them as one sequence, with
 * the list's encoding nested after the integer. serialize and deserialize both pass their encoder
 * or decoder straight to the list, so the field order must match on both sides. print writes the
 * list block under the portinnertypeList label, indented two more spaces.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnGetPortInnerTypeEnumRsp
implements net.quarania.fstru.FStruct
{

                                public int emsID;
                                public QAsnPortInnerTypeEnumList portinnertypeList;

    /**
     * Allocating the list here lets serialize, deserialize and print call it without a null check.
     */
    public QAsnGetPortInnerTypeEnumRsp()
    {
	emsID = -1;
	portinnertypeList = new QAsnPortInnerTypeEnumList();
    }

    /**
     * arg and its list must be non-null, because the list is rebuilt through that list type's copy
     * constructor.
     */
    public QAsnGetPortInnerTypeEnumRsp(QAsnGetPortInnerTypeEnumRsp arg)
    {

	emsID = arg.emsID;

	portinnertypeList = new QAsnPortInnerTypeEnumList(
          arg.portinnertypeList);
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
	    portinnertypeList.serialize(enc);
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
	    // The list decodes its part in place, right after emsID, continuing from the same decoder
	    // position.
	    portinnertypeList.deserialize(dec);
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
	    // The comma marks that another field follows; only the last field's line ends without one.
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("portinnertypeList = ");
	    portinnertypeList.print(os, indent+2);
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
