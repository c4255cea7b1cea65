/*
 * Describes one record made of an int, a BigInteger and two byte arrays, written as an fstru
 * SEQUENCE. emsVersion is the only optional field. serialize writes it with an implicit tag, and
 * only when it is non-null. deserialize checks for that tag before reading it, so both sides must
 * use the same buildTag arguments. print leaves the field out when it is null.
 */
package com.huawei.network.qasn.m_q_inventory_ne_ems;

public class QAsnEmsInfoOfNE  implements net.quarania.fstru.FStruct {

	public int neID = (int)-1;
	/**
	 * This field has no default, and print calls toString on it, so it must be set before
	 * printing.
	 */
	public java.math.BigInteger emsID;
	public byte[] emsName;
	public byte[] emsVersion = null;

	public QAsnEmsInfoOfNE() {
	}
	
	public QAsnEmsInfoOfNE(QAsnEmsInfoOfNE arg) {
		this.neID = arg.neID;
		this.emsID = arg.emsID;
		// emsName is copied without a null check, so arg must carry one. emsVersion is copied only
		// when it is present.
		this.emsName = new byte[arg.emsName.length];
		System.arraycopy(arg.emsName, 0, this.emsName, 0, arg.emsName.length);
		if (arg.emsVersion != null) {
			this.emsVersion = new byte[arg.emsVersion.length];
			System.arraycopy(arg.emsVersion, 0, this.emsVersion, 0, arg.emsVersion.length);
		}
	}
	
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		enc.serializeInteger(emsID);
		enc.serializeOctetString(emsName);
		if (emsVersion != null) {
			// The implicit tag applies only to the next element, and deserialize looks for the
			// same buildTag(2, 0) value.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, (int)0));
			enc.serializeOctetString(emsVersion);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) neID = bi.intValue();
		emsID = dec.deserializeInteger();
		emsName = dec.deserializeOctetString();
		// The version is read only when isNextOptional returns false. Otherwise emsVersion keeps
		// its prior value, which is null on a fresh object.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, (int)0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, (int)0));
			emsVersion = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// neID = INTEGER
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		{
			os.print(neID);
		}
		os.println(',');
		// emsID = INTEGER
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("emsID = ");
		{
			os.print(emsID.toString());
		}
		os.println(',');
		// emsName = OCTET STRING
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("emsName = ");
		os.print(net.quarania.util.FStruFormat.convertToString(emsName));
		os.println(',');
		// emsVersion = OCTET STRING
		if (emsVersion != null) {
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("emsVersion = ");
			os.print(net.quarania.util.FStruFormat.convertToString(emsVersion));
			os.println();
		}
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
