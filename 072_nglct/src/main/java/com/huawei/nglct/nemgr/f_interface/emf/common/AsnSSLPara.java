/*
 * Holds a set of SSL settings as nine optional fields, converts them to and from an encoded
 * sequence through the fstru Encoder and Decoder, and prints them as text. Each integer field uses
 * -1 to mean absent and the byte array uses null. serialize writes only the fields that are set,
 * each under its own implicit tag (2, 0) through (2, 8) in declaration order, and deserialize
 * reads them back in that same order. For decoding, callers create an instance and call
 * deserialize, which leaves absent fields at their prior values.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnSSLPara implements net.quarania.fstru.FStruct
{
	public	int	iEnableSSL;
	public	int	iProtocolVersion;
	public	int	iEcryptLevel;
	public	int	iEnableAuthPeer;
	public	int	iEnableSessionReuse;
	public	int	iEnableSSLPortAutoAdapt;
	public	int	iSessionTimeout;
	public	int	iCertificateDisposeState;
	/**
	 * Raw octets of the certificate path; null means the field is omitted from the encoding.
	 */
	public	byte[] strCertificatePath;
	/**
	 * Marks every field absent, so serializing a fresh instance yields an empty sequence.
	 */
	public AsnSSLPara()
	{
		strCertificatePath = null;
		iEnableSSL = -1;
		iProtocolVersion = -1;
		iEcryptLevel = -1;
		iEnableAuthPeer = -1;
		iEnableSessionReuse = -1;
		iEnableSSLPortAutoAdapt = -1;
		iSessionTimeout = -1;
		iCertificateDisposeState = -1;
	}
	/**
	 * Copies all eight integers and makes a new array for the path bytes, so changing the copy's
	 * array does not touch the source's.
	 */
	public AsnSSLPara(AsnSSLPara p)
	{
		this.iEnableSSL = p.iEnableSSL;
		this.iProtocolVersion = p.iProtocolVersion;
		this.iEcryptLevel = p.iEcryptLevel;
		this.iEnableAuthPeer = p.iEnableAuthPeer;
		this.iEnableSessionReuse = p.iEnableSessionReuse;
		this.iEnableSSLPortAutoAdapt = p.iEnableSSLPortAutoAdapt;
		this.iSessionTimeout = p.iSessionTimeout;
		this.iCertificateDisposeState = p.iCertificateDisposeState;
		this.strCertificatePath = new byte[p.strCertificatePath.length];
		System.arraycopy(p.strCertificatePath, 0, this.strCertificatePath, 0, p.strCertificatePath.length);
	}

	/**
	 * Opens a sequence, writes each set field, then closes it with the number that
	 * serializeSequence returned.
	 */
	public void serialize(final net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		// With the -1 sentinel a real value of -1 is never sent: for example, with iEnableSSL = -1
		// nothing is written here and the next set field follows directly.
		if (iEnableSSL != -1)
		{
			// setNextImplicit comes right before the value it tags; the tag number matches the
			// field's position, which deserialize relies on.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeInteger(iEnableSSL);
		}
		if (iProtocolVersion != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeInteger(iProtocolVersion);
		}
		if (iEcryptLevel != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			enc.serializeInteger(iEcryptLevel);
		}
		if (iEnableAuthPeer != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			enc.serializeInteger(iEnableAuthPeer);
		}
		if (iEnableSessionReuse != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
			enc.serializeInteger(iEnableSessionReuse);
		}
		if (iEnableSSLPortAutoAdapt != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
			enc.serializeInteger(iEnableSSLPortAutoAdapt);
		}
		if (iSessionTimeout != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
			enc.serializeInteger(iSessionTimeout);
		}
		if (iCertificateDisposeState != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
			enc.serializeInteger(iCertificateDisposeState);
		}
		if (strCertificatePath != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
			enc.serializeOctetString(strCertificatePath);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in the same tag order that serialize writes them. A field is read only when
	 * isNextOptional returns false for its tag; otherwise it keeps its current value, such as -1
	 * after the no-argument constructor. Reordering these blocks would make decoding disagree with
	 * encoding.
	 */
	public void deserialize(final net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			iEnableSSL = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			iProtocolVersion = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			iEcryptLevel = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
			iEnableAuthPeer = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
			iEnableSessionReuse = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
			iEnableSSLPortAutoAdapt = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
			iSessionTimeout = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
			iCertificateDisposeState = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
			strCertificatePath = dec.deserializeOctetString();
		}
		// Closes the sequence opened by deserializeSequence above.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a header line, then each set field as name = value indented by indent+2 spaces, and
	 * ends with the closing brace indented by indent spaces, with no trailing newline.
	 */
	public void print(final java.io.PrintStream os, int indent)
	{

		boolean nonePrinted;

		os.println("-- asn file name: AsnSSLPara --");
		nonePrinted = true;
		os.println("{ -- SEQUENCE --");
		nonePrinted = false;
			if (iEnableSSL != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iEnableSSL = ");
				os.print(iEnableSSL);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			if (iProtocolVersion != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iProtocolVersion = ");
				os.print(iProtocolVersion);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			if (iEcryptLevel != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iEcryptLevel = ");
				os.print(iEcryptLevel);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			if (iEnableAuthPeer != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iEnableAuthPeer = ");
				os.print(iEnableAuthPeer);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			if (iEnableSessionReuse != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iEnableSessionReuse = ");
				os.print(iEnableSessionReuse);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			if (iEnableSSLPortAutoAdapt != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iEnableSSLPortAutoAdapt = ");
				os.print(iEnableSSLPortAutoAdapt);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			if (iSessionTimeout != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iSessionTimeout = ");
				os.print(iSessionTimeout);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			if (iCertificateDisposeState != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iCertificateDisposeState = ");
				os.print(iCertificateDisposeState);
			}
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			// The path bytes go through FormatedOutputStream; if that write throws IOException, a
			// fixed placeholder text is printed in their place.
			if (strCertificatePath != null)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("strCertificatePath = ");
				try
				{
					new net.quarania.util.FormatedOutputStream(os)
						.write(strCertificatePath);
				}
				catch (java.io.IOException x)
				{
					os.print("( unprintable OCTET STRING value )");
				}
			}
		os.println();
		for (int i=0; i<indent; i++) os.print(' ');
		os.print('}');

	}

	/**
	 * Prints with no extra indentation.
	 */
	public void print(final java.io.PrintStream os)
	{
		print(os, 0);
	}

}
