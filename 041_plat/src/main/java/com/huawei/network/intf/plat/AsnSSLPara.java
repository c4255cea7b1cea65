/*
 * Holds a set of optional SSL settings (eight BigInteger values and one byte array) and converts
 * them to and from an encoded sequence through the Encoder and Decoder it is given. serialize
 * writes each non-null field in declaration order, each under its own tag built from (2, n), with
 * n counting up from 0. deserialize reads the fields back in that same order and tag numbering, so
 * the two methods must be changed together. print renders the present fields as an indented text
 * block, and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSSLPara implements FStruct {

	public AsnSSLPara() {

	}

	/**
	 * Copies the fields of arg one by one. The BigInteger values are shared, which is harmless
	 * because BigInteger is immutable. Fields that are null in arg stay null here.
	 */
	public AsnSSLPara(AsnSSLPara arg) {
		if (arg.iEnableSSL != null)
			iEnableSSL = arg.iEnableSSL;
		if (arg.iProtocolVersion != null)
			iProtocolVersion = arg.iProtocolVersion;
		if (arg.iEcryptLevel != null)
			iEcryptLevel = arg.iEcryptLevel;
		if (arg.iEnableAuthPeer != null)
			iEnableAuthPeer = arg.iEnableAuthPeer;
		if (arg.iEnableSessionReuse != null)
			iEnableSessionReuse = arg.iEnableSessionReuse;
		if (arg.iEnableSSLPortAutoAdapt != null)
			iEnableSSLPortAutoAdapt = arg.iEnableSSLPortAutoAdapt;
		if (arg.iSessionTimeout != null)
			iSessionTimeout = arg.iSessionTimeout;
		if (arg.iCertificateDisposeState != null)
			iCertificateDisposeState = arg.iCertificateDisposeState;
		if (arg.strCertificatePath != null) {
			// The certificate path gets its own array, so later writes to arg's array do not show
			// up in this copy.
			strCertificatePath = new byte[arg.strCertificatePath.length];
			System.arraycopy(arg.strCertificatePath, 0, strCertificatePath, 0,
					arg.strCertificatePath.length);
		}
	}

	/**
	 * Fields left null are skipped, so the encoded sequence holds only the settings that were set.
	 * An all-null object yields an empty sequence.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		// The number returned here identifies the open sequence, and finishedBy below uses it to
		// close that same sequence once all the fields are written.
		seq_nr = enc.serializeSequence();
		if (iEnableSSL != null) {
			// The tag is set just before each value is written, so it applies to that value alone.
			// Each field has its own n, from 0 for iEnableSSL to 8 for strCertificatePath.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(iEnableSSL);
		}
		if (iProtocolVersion != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(iProtocolVersion);
		}
		if (iEcryptLevel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(iEcryptLevel);
		}
		if (iEnableAuthPeer != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(iEnableAuthPeer);
		}
		if (iEnableSessionReuse != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(iEnableSessionReuse);
		}
		if (iEnableSSLPortAutoAdapt != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(iEnableSSLPortAutoAdapt);
		}
		if (iSessionTimeout != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(iSessionTimeout);
		}
		if (iCertificateDisposeState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(iCertificateDisposeState);
		}
		if (strCertificatePath != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(strCertificatePath);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fills fields in place, in the order serialize writes them. A field whose tag is not found
	 * keeps its current value, which is null on a freshly constructed object.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		// A field is read only when isNextOptional returns false for its tag; the tag is then set
		// again just before the read.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			iEnableSSL = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			iProtocolVersion = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			iEcryptLevel = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			iEnableAuthPeer = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			iEnableSessionReuse = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			iEnableSSLPortAutoAdapt = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			iSessionTimeout = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			iCertificateDisposeState = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			// Replaces the array reference with the one the decoder returns, instead of copying
			// into the old array.
			strCertificatePath = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Starts with a header line, then prints each non-null field on its own line, indented by
	 * indent + 2 spaces. For example, with indent 0 and only iEnableSSL set to 1, the output is
	 * the header, then "  iEnableSSL = 1,", then "}".
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (iEnableSSL != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iEnableSSL = ");
			os.print(iEnableSSL.toString());
			os.println(',');
		}

		if (iProtocolVersion != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iProtocolVersion = ");
			os.print(iProtocolVersion.toString());
			os.println(',');
		}

		if (iEcryptLevel != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iEcryptLevel = ");
			os.print(iEcryptLevel.toString());
			os.println(',');
		}

		if (iEnableAuthPeer != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iEnableAuthPeer = ");
			os.print(iEnableAuthPeer.toString());
			os.println(',');
		}

		if (iEnableSessionReuse != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iEnableSessionReuse = ");
			os.print(iEnableSessionReuse.toString());
			os.println(',');
		}

		if (iEnableSSLPortAutoAdapt != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iEnableSSLPortAutoAdapt = ");
			os.print(iEnableSSLPortAutoAdapt.toString());
			os.println(',');
		}

		if (iSessionTimeout != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iSessionTimeout = ");
			os.print(iSessionTimeout.toString());
			os.println(',');
		}

		if (iCertificateDisposeState != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iCertificateDisposeState = ");
			os.print(iCertificateDisposeState.toString());
			os.println(',');
		}

		if (strCertificatePath != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strCertificatePath = ");
			// The bytes are printed in the form FStruFormat.convertToString gives. This last field
			// ends with a bare newline instead of a comma.
			os.print(FStruFormat.convertToString(strCertificatePath));
			os.println();
		}

		// The closing brace is indented to the caller's level and has no newline after it, so an
		// enclosing print can append a comma or newline.
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Prints with indent 0 into an in-memory stream. Closing the stream flushes it before the
	 * bytes are turned into a String using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * null means the setting is absent. Fields left null are not encoded and not printed.
	 */
	public BigInteger iEnableSSL = null;

	public BigInteger iProtocolVersion = null;

	public BigInteger iEcryptLevel = null;

	public BigInteger iEnableAuthPeer = null;

	public BigInteger iEnableSessionReuse = null;

	public BigInteger iEnableSSLPortAutoAdapt = null;

	public BigInteger iSessionTimeout = null;

	public BigInteger iCertificateDisposeState = null;

	public byte[] strCertificatePath = null;
}
