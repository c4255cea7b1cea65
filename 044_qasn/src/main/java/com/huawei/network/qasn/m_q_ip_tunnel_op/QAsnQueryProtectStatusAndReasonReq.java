/*
 * Holds a request with a list of tunnel keys and an optional user ID, and converts it to and from
 * an encoded sequence. The user ID is boxed so that null can mean absent. It is encoded under
 * implicit tag (2, 0) only when set, read back only on the matching decoder branch, and printed
 * only when non-null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryProtectStatusAndReasonReq implements FStruct {
	public QAsnUniResIDList lstTunnelKey;
	public Integer iUserID;

	public QAsnQueryProtectStatusAndReasonReq() {
		lstTunnelKey = new QAsnUniResIDList();
		iUserID = null;
	}

	/**
	 * The tunnel-key list is rebuilt through its copy constructor. The boxed user ID is assigned
	 * as the same object, or left null.
	 */
	public QAsnQueryProtectStatusAndReasonReq(
			final QAsnQueryProtectStatusAndReasonReq arg) {
		lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
		if (arg.iUserID != null)
			iUserID = arg.iUserID;
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		lstTunnelKey.serialize(enc);
		if (iUserID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(iUserID.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		lstTunnelKey.deserialize(dec);
		// On this branch iUserID is first set to 0, so a null integer from the decoder yields 0
		// instead of null. When the branch is skipped, the field keeps its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			iUserID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			final BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				iUserID = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");

		// lstTunnelKey
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("lstTunnelKey = ");
			lstTunnelKey.print(os, indent + 2);
			os.println(',');
		}

		// iUserID
		if (iUserID != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID.toString());
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
