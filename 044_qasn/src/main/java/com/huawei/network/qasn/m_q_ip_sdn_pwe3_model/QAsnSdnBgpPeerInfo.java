/*
 * Describes one peer as two mandatory byte strings, an optional nested QAsnSdnBfdDetect, two
 * optional byte-string policies, an optional integer and a mandatory integer, and encodes, decodes
 * and prints them as one sequence. Optional members are null when absent. Each present one is
 * written behind its own tag, built from (2, 0) to (2, 3) in field order, and deserialize fills it
 * only when isNextOptional shows that tag comes next. The mandatory iAdvertiseCommunity comes
 * after all the optional fields, so both directions must keep this exact order for the decoder to
 * read by position.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// Sequence
public class QAsnSdnBgpPeerInfo implements FStruct {

	public byte[] strRemoteAsId;
	public byte[] strPeerIpAddr;
	public QAsnSdnBfdDetect poBfdInfo;
	public byte[] postrExportPolicy;
	public byte[] postrImportPolicy;
	public Integer iNextHopLocal;
	public int iAdvertiseCommunity;

	/**
	 * The two mandatory byte arrays are left null here. They must be set before this object is
	 * copied, because the copy constructor reads their lengths.
	 */
	public QAsnSdnBgpPeerInfo() {
		poBfdInfo = null;
		postrExportPolicy = null;
		postrImportPolicy = null;
		iNextHopLocal = null;
		iAdvertiseCommunity = -1;
	}

	public QAsnSdnBgpPeerInfo(QAsnSdnBgpPeerInfo arg) {
		// The byte arrays are cloned, so later edits to arg's arrays do not show up here. A null
		// array in arg throws NullPointerException when its length is read.
		strRemoteAsId = new byte[arg.strRemoteAsId.length];
		System.arraycopy(arg.strRemoteAsId, 0, strRemoteAsId, 0, arg.strRemoteAsId.length);

		strPeerIpAddr = new byte[arg.strPeerIpAddr.length];
		System.arraycopy(arg.strPeerIpAddr, 0, strPeerIpAddr, 0, arg.strPeerIpAddr.length);

		if (arg.poBfdInfo != null) {
			poBfdInfo = new QAsnSdnBfdDetect(arg.poBfdInfo);
		}
		if (arg.postrExportPolicy != null) {
			postrExportPolicy = new byte[arg.postrExportPolicy.length];
			System.arraycopy(arg.postrExportPolicy, 0, postrExportPolicy, 0, arg.postrExportPolicy.length);
		}
		if (arg.postrImportPolicy != null) {
			postrImportPolicy = new byte[arg.postrImportPolicy.length];
			System.arraycopy(arg.postrImportPolicy, 0, postrImportPolicy, 0, arg.postrImportPolicy.length);
		}
		if (arg.iNextHopLocal != null) {
			iNextHopLocal = arg.iNextHopLocal;
		}
		iAdvertiseCommunity = arg.iAdvertiseCommunity;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(strRemoteAsId);

		enc.serializeOctetString(strPeerIpAddr);

		if (poBfdInfo != null) {
			// The nested sequence gets tag (2, 0) so the decoder can tell it apart from the
			// optional policies that may follow.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poBfdInfo.serialize(enc);
		}

		if (postrExportPolicy != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(postrExportPolicy);
		}

		if (postrImportPolicy != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(postrImportPolicy);
		}

		if (iNextHopLocal != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(iNextHopLocal.intValue()));
		}

		enc.serializeInteger(BigInteger.valueOf(iAdvertiseCommunity));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		strRemoteAsId = dec.deserializeOctetString();

		strPeerIpAddr = dec.deserializeOctetString();

		// Optional fields are checked in the same order serialize writes them, since the decoder
		// only looks at the next element.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poBfdInfo = new QAsnSdnBfdDetect();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poBfdInfo.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			postrExportPolicy = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			postrImportPolicy = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// The field starts at 0, so a present element whose value decodes to null still leaves
			// it non-null.
			iNextHopLocal = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) {
				iNextHopLocal = bi2.intValue();
			}
		}

		// This integer is read after all the optional fields, matching its place at the end of
		// serialize.
		BigInteger bi = dec.deserializeInteger();

		if (null != bi) {
			iAdvertiseCommunity = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strRemoteAsId = ");
		// Byte arrays are rendered through FStruFormat.convertToString rather than printed as
		// array references.
		os.print(FStruFormat.convertToString(strRemoteAsId));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strPeerIpAddr = ");
		os.print(FStruFormat.convertToString(strPeerIpAddr));
		os.println(',');

		if (poBfdInfo != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poBfdInfo = ");
			poBfdInfo.print(os, indent + 2);
			os.println(',');
		}

		if (postrExportPolicy != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrExportPolicy = ");
			os.print(FStruFormat.convertToString(postrExportPolicy));
			os.println(',');
		}

		if (postrImportPolicy != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrImportPolicy = ");
			os.print(FStruFormat.convertToString(postrImportPolicy));
			os.println(',');
		}

		// The optional integer's line ends in a comma because iAdvertiseCommunity always follows
		// it.
		if (iNextHopLocal != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("iNextHopLocal = ");
			os.print(iNextHopLocal.toString());
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iAdvertiseCommunity = ");
		os.print(iAdvertiseCommunity);
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
