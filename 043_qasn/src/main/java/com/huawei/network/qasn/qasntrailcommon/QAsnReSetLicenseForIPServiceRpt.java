/*
 * Holds a report record made of an optional byte string and two integers, and moves it to and from
 * an encoded SEQUENCE through the Encoder or Decoder passed in. serialize and deserialize walk the
 * fields in the same order: poTaskFlg first, under implicit tag [0] and only when present, then
 * licenseCount, then serviceType. Because of that shared order, the two methods must change
 * together. print renders the same fields as indented text, and toString reuses print.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnReSetLicenseForIPServiceRpt implements FStruct
{

	/**
	 * Null means absent: serialize skips it and print leaves out its line.
	 */
	public byte[] poTaskFlg;
	public BigInteger licenseCount;
	public BigInteger serviceType;

	public QAsnReSetLicenseForIPServiceRpt()
	{
		poTaskFlg = null;
	}

	/**
	 * The byte array is duplicated so the two objects do not share it. The BigInteger fields are
	 * shared, which is harmless because BigInteger is immutable.
	 */
	public QAsnReSetLicenseForIPServiceRpt(QAsnReSetLicenseForIPServiceRpt a)
	{
		if (a.poTaskFlg != null)
		{
			poTaskFlg = new byte[a.poTaskFlg.length];
			System.arraycopy(a.poTaskFlg, 0, poTaskFlg, 0, a.poTaskFlg.length);
		}
		licenseCount = a.licenseCount;
		serviceType = a.serviceType;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// optional field, tagged [0]
		if (poTaskFlg != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlg);
		}
		enc.serializeInteger(licenseCount);
		enc.serializeInteger(serviceType);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The field is read only when isNextOptional returns false; otherwise poTaskFlg keeps
		// whatever value it held before.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlg = dec.deserializeOctetString();
		}
		licenseCount = dec.deserializeInteger();
		serviceType = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		if (poTaskFlg != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poTaskFlg = ");
			os.print(FStruFormat.convertToString(poTaskFlg));
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("licenseCount = ");
		// licenseCount and serviceType must be non-null here, because toString is called on them
		// directly.
		os.print(licenseCount.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("serviceType = ");
		os.print(serviceType.toString());
		os.println();
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
