/*
 * Ordered list of QAsnEthXCIndex entries, stored in an untyped Vector. It is encoded as a
 * sequence-of with one nested sequence per entry, decoded by appending entries until the decoder
 * reports the end, and printed as indented text. Every element must be a QAsnEthXCIndex, because
 * serialize and print cast each one.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * EthXC索引列表结构体。
 */
@Deprecated
public class QAsnEthXCIndexList extends Vector implements FStruct
{
	public QAsnEthXCIndexList()
    {
		super();
    }

	/**
	 * Only the element references are copied, so both lists share the same QAsnEthXCIndex objects.
	 */
	public QAsnEthXCIndexList(QAsnEthXCIndexList arg)
    {
		super();

		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			addElement((QAsnEthXCIndex)e.nextElement());
		}
    }

	/**
	 * Entries are written in Vector order, so decoding rebuilds them in the same order.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			QAsnEthXCIndex tmp = (QAsnEthXCIndex)e.nextElement();
			tmp.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each entry, so an empty encoded list adds nothing. Decoded
		// entries are appended after any elements already present, and the list is not cleared
		// first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnEthXCIndex tmp = new QAsnEthXCIndex();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * For two entries at indent 0, the output is the header line, then each entry at column 2,
	 * with a comma ending the first one and a newline after the last.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted;

		nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			QAsnEthXCIndex tmp = (QAsnEthXCIndex)e.nextElement();
			tmp.print(os, indent + 2);

			if (!e.hasMoreElements())
				os.println();
		}

		// For an empty list, the loop is skipped, so the header line is followed directly by the
		// closing brace at indent spaces.
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
