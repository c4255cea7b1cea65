/*
 * Holds a BigInteger id and two byte arrays as an fstru SEQUENCE with no optional fields, in the
 * order emsID, emsVer, emsName. deserialize reads the fields back in that same order. print writes
 * them as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ne_ems;

public class QAsnEmsSimplInfo  implements net.quarania.fstru.FStruct {

	public java.math.BigInteger emsID;
	public byte[] emsVer;
	public byte[] emsName;

	public QAsnEmsSimplInfo() {
	}
	
	/**
	 * emsID is shared with arg, while both byte arrays are copied into new ones. Both arrays must
	 * be non-null in arg.
	 */
	public QAsnEmsSimplInfo(QAsnEmsSimplInfo arg) {
		this.emsID = arg.emsID;
		this.emsVer = new byte[arg.emsVer.length];
		System.arraycopy(arg.emsVer, 0, this.emsVer, 0, arg.emsVer.length);
		this.emsName = new byte[arg.emsName.length];
		System.arraycopy(arg.emsName, 0, this.emsName, 0, arg.emsName.length);
	}
	
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(emsID);
		enc.serializeOctetString(emsVer);
		enc.serializeOctetString(emsName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		// Unlike the int fields elsewhere, the BigInteger is stored as decoded, with no narrowing
		// and no null check.
		emsID = dec.deserializeInteger();
		emsVer = dec.deserializeOctetString();
		emsName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// emsID = INTEGER
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("emsID = ");
		{
			// emsID must be set before printing, because toString is called on it directly.
			os.print(emsID.toString());
		}
		os.println(',');
		// emsVer = OCTET STRING
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("emsVer = ");
		os.print(net.quarania.util.FStruFormat.convertToString(emsVer));
		os.println(',');
		// emsName = OCTET STRING
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("emsName = ");
		os.print(net.quarania.util.FStruFormat.convertToString(emsName));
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
