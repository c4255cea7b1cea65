/*
 * Holds one record of an int index, a boolean flag and a nested QAsnPortContainFBList, encoded as
 * an fstru SEQUENCE in that field order. deserialize must read the fields in the same order that
 * serialize writes them. print writes the three fields as indented text, and toString captures
 * that text.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnPortInnerTypeEnum  implements net.quarania.fstru.FStruct {

	/**
	 * The value stays -1 when deserialize gets a null integer, and serialize sends -1 if the field
	 * was never set.
	 */
	public int portinnertypeindex = (int)-1;
	public boolean isPhyPort = false;
	public QAsnPortContainFBList portContainFBList = new QAsnPortContainFBList();

	public QAsnPortInnerTypeEnum() {
	}
	
	public QAsnPortInnerTypeEnum(QAsnPortInnerTypeEnum arg) {
		this.portinnertypeindex = arg.portinnertypeindex;
		this.isPhyPort = arg.isPhyPort;
		// The list object is new, but it holds the same element instances as arg's list.
		this.portContainFBList = new QAsnPortContainFBList(arg.portContainFBList);
	}
	
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(portinnertypeindex));
		enc.serializeBoolean(isPhyPort);
		portContainFBList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32+5) becomes 5.
		if (null != bi) portinnertypeindex = bi.intValue();
		isPhyPort = dec.deserializeBoolean();
		// The list is appended to, not replaced, so decoding into a reused object keeps the
		// entries from the earlier decode.
		portContainFBList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// portinnertypeindex = INTEGER
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("portinnertypeindex = ");
		{
			os.print(portinnertypeindex);
		}
		os.println(',');
		// isPhyPort = BOOLEAN
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("isPhyPort = ");
		{
			os.print(isPhyPort);
		}
		os.println(',');
		// portContainFBList = QAsnPortContainFBList
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("portContainFBList = ");
		// The nested list prints at indent+2 so that its closing brace lines up under this
		// record's field names.
		portContainFBList.print(os, indent+2);
		os.println();
		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

};
