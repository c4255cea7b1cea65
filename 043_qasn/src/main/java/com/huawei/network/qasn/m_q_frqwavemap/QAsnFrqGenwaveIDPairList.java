/*
 * Keeps QAsnFrqGenwaveIDPair items in a raw Vector and encodes them as a sequence-of, with each
 * item writing itself in list order. deserialize appends the decoded items to whatever the list
 * already holds. print nests each item's text block inside the list's own block.
 */
package com.huawei.network.qasn.m_q_frqwavemap;

public class QAsnFrqGenwaveIDPairList
extends java.util.Vector
implements net.quarania.fstru.FStruct
{

                              
    public QAsnFrqGenwaveIDPairList()
    {
    }

    /**
     * Adds the same element objects that arg holds, so both lists share their pairs. An element of
     * another type fails with ClassCastException.
     */
    public QAsnFrqGenwaveIDPairList(QAsnFrqGenwaveIDPairList arg)
    {

	for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
	  	addElement(
	   (QAsnFrqGenwaveIDPair)e.nextElement());
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
	for (java.util.Enumeration e = elements(); e.hasMoreElements(); )
	    ((QAsnFrqGenwaveIDPair)e.nextElement()).
      serialize(enc);
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// The decoder's finishedBy reports whether the sequence-of has ended, so the loop reads pairs
	// until it does. An empty sequence-of adds nothing.
	while (!dec.finishedBy(seq_of_nr)) {
            QAsnFrqGenwaveIDPair tmp =
	      new QAsnFrqGenwaveIDPair();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }

    /**
     * Items are separated by a comma and a newline. Each item starts on a line indented by
     * indent+2 spaces and is printed at indent+2, so its fields sit two spaces further in. A
     * newline follows only the last item, so an empty list prints the header line and then the
     * closing brace at indent.
     */
    public void print(java.io.PrintStream os, int indent)
    {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e;
        for (e = elements(); e.hasMoreElements(); ) {
	    if (!nonePrinted) os.println(',');
            else nonePrinted = false;
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    ((QAsnFrqGenwaveIDPair)e.nextElement()).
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
