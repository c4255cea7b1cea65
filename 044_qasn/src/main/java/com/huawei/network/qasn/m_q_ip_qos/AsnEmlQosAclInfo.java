/*
 * Models an ACL entry as an FStru sequence of a mandatory integer group followed by an optional
 * integer type tagged (2, 0). The type is written only when non-null and read only when the
 * decoder does not report it optional, so encode and decode keep the same field order. print and
 * toString render it as indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosAclInfo implements FStruct {
	/** ACL规则组号 */
	public BigInteger iAclGroup;
	/** ACL规则类型 */
	public BigInteger poiAclType;


	public AsnEmlQosAclInfo() {
		poiAclType = null;

	}

	/**
	 * BigInteger is immutable, so sharing the references with arg still gives an independent copy.
	 */
	public AsnEmlQosAclInfo(AsnEmlQosAclInfo arg) {
		iAclGroup = arg.iAclGroup;
		if (arg.poiAclType != null) {
			poiAclType = arg.poiAclType;
		}
		else {
			poiAclType = null;
		}

	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The group is written first and untagged, and deserialize reads it back in that same
		// position.
		enc.serializeInteger(iAclGroup);
		if (poiAclType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poiAclType);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iAclGroup = dec.deserializeInteger();
		// When the tag is reported optional, nothing is read and poiAclType stays as it was, which
		// is null for an object from the default constructor.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poiAclType = dec.deserializeInteger();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iAclGroup = ");
		os.print(iAclGroup.toString());
		os.println(',');
		// The type line appears only when the type is set; the group line is always printed.
		if (poiAclType != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poiAclType = ");
			os.print(poiAclType.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
