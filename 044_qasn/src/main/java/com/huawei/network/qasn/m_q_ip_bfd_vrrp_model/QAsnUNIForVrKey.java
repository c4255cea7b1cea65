/*
 * Key record with a required neID, iServiceType, byte array strXCName and QAsnUniResID, plus an
 * optional poVrID. Fields are encoded as an FStruct sequence in declaration order, with poVrID
 * under implicit tag (2,0) only when non-null. deserialize must read the fields in exactly the
 * order serialize writes them.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUNIForVrKey implements FStruct
{
	/**
	 * The -1 default survives deserialize whenever the decoder returns null for this integer.
	 */
	public int	neID	=	-1;
	public Integer	poVrID	=	null;
	public int	iServiceType	=	-1;
	public byte[]	strXCName;
	public QAsnUniResID strInterfaceName	=	new QAsnUniResID();
	
	public QAsnUNIForVrKey() {
		// Do nothing since all fields already initialized.
	}

	/**
	 * arg.strXCName must be non-null because its length is read. The bytes are copied into a new
	 * array, so changing one object's array leaves the other unchanged.
	 */
	public QAsnUNIForVrKey(QAsnUNIForVrKey arg) {
		neID	=	arg.neID;
		if (arg.poVrID!=null) {

			poVrID	=	arg.poVrID;
		}
		iServiceType	=	arg.iServiceType;
		strXCName	=	new byte[arg.strXCName.length];
		System.arraycopy(arg.strXCName, 0, strXCName, 0, arg.strXCName.length);
		strInterfaceName	=	new QAsnUniResID(arg.strInterfaceName);
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		if (poVrID!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID));
		}
		enc.serializeInteger(BigInteger.valueOf(iServiceType));
		enc.serializeOctetString(strXCName);
		strInterfaceName.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A null result leaves neID at its prior value, which is -1 on a fresh object. intValue
		// keeps only the low 32 bits, so 2^32 + 5 becomes 5.
		BigInteger bi = dec.deserializeInteger();
		if( null!=bi ) {
			neID = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// This is set to 0 first, so a present tag whose integer decodes as null gives 0, not
			// null.
			poVrID	=	new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if( null!=bi1 ) {
				poVrID = bi1.intValue();
			}
		}
		BigInteger bi1 = dec.deserializeInteger();
		if( null!=bi1 ) {
			iServiceType = bi1.intValue();
		}
		strXCName	=	dec.deserializeOctetString();
		strInterfaceName.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("neID = ");
		{
		os.print(neID);
		}
		os.println(',');
		if (poVrID!=null) {
			for( int ii=0; ii<indent+2; ++ii ) {
				os.print(' ');
			}
			os.print("poVrID = ");
			{
			os.print(poVrID.toString());
			}
			os.println(',');
		}
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("iServiceType = ");
		{
		os.print(iServiceType);
		}
		os.println(',');
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("strXCName = ");
		os.print(FStruFormat.convertToString(strXCName));
		os.println(',');
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("strInterfaceName = ");
		strInterfaceName.print(os, indent+2);
		// strInterfaceName is the last field, so its line ends with a newline instead of a comma.
		os.println();
		for( int ii=0; ii<indent; ++ii ) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
