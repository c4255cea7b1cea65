/*
 * Holds a request of a resource-ID list key and one optional Integer, and converts it to and from
 * an encoded sequence. serialize writes the list unconditionally and first. The optional value
 * follows only when it is non-null, under an implicit tag built from (2, 0), and deserialize looks
 * for that same tag after the list. null is the absent marker throughout: the copy constructor
 * keeps it, serialize omits it, and print drops its line.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsPWTrailReq implements FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstPWTrailKey;
	public Integer poIgnoreQueryTunnel;

	public QAsnGetVplsPWTrailReq() {
		lstPWTrailKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		poIgnoreQueryTunnel = null;
	}

	public QAsnGetVplsPWTrailReq(QAsnGetVplsPWTrailReq arg) {
		lstPWTrailKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(
				arg.lstPWTrailKey);
		// The Integer is shared, not copied; this is enough because Integer values cannot change.
		poIgnoreQueryTunnel = null;
		if (arg.poIgnoreQueryTunnel != null) {
			poIgnoreQueryTunnel = arg.poIgnoreQueryTunnel;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstPWTrailKey.serialize(enc);
		if (poIgnoreQueryTunnel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poIgnoreQueryTunnel
					.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger _dbibuf_;
		int seq_nr = dec.deserializeSequence();
		lstPWTrailKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The preset 0 makes the field non-null as soon as the tagged element is found, even
			// if the decoder returns null for it. A decoded value such as 5 replaces the 0.
			poIgnoreQueryTunnel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			_dbibuf_ = dec.deserializeInteger();
			if (null != _dbibuf_) {
				poIgnoreQueryTunnel = _dbibuf_.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field prints on its own line at indent + 2 spaces, and the nested list gets that same
	 * indent. The closing brace goes at indent, with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstPWTrailKey = ");
		lstPWTrailKey.print(os, indent + 2);
		os.println(',');
		if (poIgnoreQueryTunnel != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poIgnoreQueryTunnel = ");
			os.print(poIgnoreQueryTunnel.toString());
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

/* end of file */
