/*
 * Keeps QAsnFBEnumXml items in a raw Vector and encodes them as a sequence-of, one item after
 * another in list order. deserialize decodes items until the decoder reports the end and appends
 * each one, so it adds to any items already present. print nests each item's block inside the
 * list's own block.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnFBEnumXmlList
extends java.util.Vector
implements net.quarania.fstru.FStruct
{

                              
    public QAsnFBEnumXmlList()
    {
    }

    /**
     * Copies only the element references, so the new list shares its items, and their byte arrays,
     * with arg.
     */
    public QAsnFBEnumXmlList(QAsnFBEnumXmlList arg)
    {

	for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
	  	addElement(
	   (QAsnFBEnumXml)e.nextElement());
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
	for (java.util.Enumeration e = elements(); e.hasMoreElements(); )
	    ((QAsnFBEnumXml)e.nextElement()).
      serialize(enc);
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Each pass creates a fresh item before decoding, so no two entries share an object. An empty
	// sequence-of adds nothing.
	while (!dec.finishedBy(seq_of_nr)) {
            QAsnFBEnumXml tmp =
	      new QAsnFBEnumXml();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }

    public void print(java.io.PrintStream os, int indent)
    {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e;
        for (e = elements(); e.hasMoreElements(); ) {
	    // A comma and a newline go before every item except the first, and a newline follows only
	    // the last. An empty list therefore prints just the header and the closing brace.
	    if (!nonePrinted) os.println(',');
            else nonePrinted = false;
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    ((QAsnFBEnumXml)e.nextElement()).
              print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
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
