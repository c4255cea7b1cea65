/*
 * Holds six values and encodes them as an untagged SEQUENCE in fixed order: iDevID, strUserName,
 * eMode, iCreateTimeStamp, strHostName and eCRType. serialize and deserialize must keep that
 * order, because the decoder reads by position. The two enum wrappers are created up front so
 * deserialize can fill them in place. print, which toString relies on, needs both BigInteger
 * fields set.
 */
package com.huawei.network.qasn.m_q_ip_cas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDmfCASRegChangeInfo implements FStruct {
	public BigInteger iDevID;

	public byte[] strUserName;

	/**
	 * Created eagerly because deserialize decodes into the existing object rather than allocating
	 * one.
	 */
	public AsnDmfCASConnectMode eMode = new AsnDmfCASConnectMode();

	public BigInteger iCreateTimeStamp;

	public byte[] strHostName;

	public AsnDmfCASCRType eCRType = new AsnDmfCASCRType();

	public AsnDmfCASRegChangeInfo() {
	}

	/**
	 * BigInteger values are immutable, so sharing them leaves the copy independent. The byte
	 * arrays and enum wrappers get fresh copies, and both arrays in arg must be non-null.
	 */
	public AsnDmfCASRegChangeInfo(final AsnDmfCASRegChangeInfo arg) {
		iDevID = arg.iDevID;

		strUserName = new byte[arg.strUserName.length];
		System.arraycopy(arg.strUserName, 0, strUserName, 0, arg.strUserName.length);

		eMode = new AsnDmfCASConnectMode(arg.eMode);

		iCreateTimeStamp = arg.iCreateTimeStamp;

		strHostName = new byte[arg.strHostName.length];
		System.arraycopy(arg.strHostName, 0, strHostName, 0, arg.strHostName.length);

		eCRType = new AsnDmfCASCRType(arg.eCRType);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// Writes fields with no tags, so deserialize must read them back in exactly this order.
		enc.serializeInteger(iDevID);
		enc.serializeOctetString(strUserName);
		eMode.serialize(enc);
		enc.serializeInteger(iCreateTimeStamp);
		enc.serializeOctetString(strHostName);
		eCRType.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iDevID = dec.deserializeInteger();
		strUserName = dec.deserializeOctetString();
		// Decodes into the wrapper created at construction, overwriting its value.
		eMode.deserialize(dec);
		iCreateTimeStamp = dec.deserializeInteger();
		strHostName = dec.deserializeOctetString();
		eCRType.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Calls toString on iDevID and iCreateTimeStamp, so both must be non-null, as after
	 * deserialize or the copy constructor. The last field ends with a bare newline instead of a
	 * comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strUserName = ");
		os.print(FStruFormat.convertToString(strUserName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("eMode = ");
		eMode.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iCreateTimeStamp = ");
		os.print(iCreateTimeStamp.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strHostName = ");
		os.print(FStruFormat.convertToString(strHostName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("eCRType = ");
		eCRType.print(os, indent + 2);
		os.println();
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
