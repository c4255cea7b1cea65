/*
 * Holds a protection group key, two mandatory integers, two optional integers and an optional
 * single return, encoded as one SEQUENCE. serialize writes the key and both mandatory integers
 * unconditionally. It then writes each non-null optional field under implicit tag (2,0), (2,1) or
 * (2,2). deserialize reads in the same order and probes the same tags. Mandatory integers that are
 * never decoded keep -1, and unset optional fields stay null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelPGStatus implements FStruct
{
	public	QAsnUniResID oProtectionGroupKey;
	public	int		iSwitchResult;
	public	int		iSwitchStatus;
	public	Integer	iworkTnlStatus;
	public	Integer	iProtectTnlStatus;	
	public	QAsnSingleReturn poOperResult;

	public QAsnTunnelPGStatus()
	{
		oProtectionGroupKey = new QAsnUniResID();
		// -1 marks a value that was never set or decoded. It is still encoded as -1, because
		// serialize writes both integers unconditionally.
		iSwitchResult	= -1;
		iSwitchStatus	= -1;
		iworkTnlStatus = null;
		iProtectTnlStatus = null;
		poOperResult	= null;
	}

	public QAsnTunnelPGStatus(QAsnTunnelPGStatus arg)
	{
		oProtectionGroupKey	= new QAsnUniResID(arg.oProtectionGroupKey);
		iSwitchResult		= arg.iSwitchResult;
		iSwitchStatus		= arg.iSwitchStatus;
		// The Integer values are shared by reference; only poOperResult gets a new object.
		if( arg.iworkTnlStatus != null )
			iworkTnlStatus		= arg.iworkTnlStatus;

		if( arg.iProtectTnlStatus != null )
			iProtectTnlStatus	= arg.iProtectTnlStatus;

		if( arg.poOperResult != null )
			poOperResult	= new QAsnSingleReturn(arg.poOperResult);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		oProtectionGroupKey.serialize(enc);
		// BigInteger.valueOf widens the int exactly, so a value such as -1 is written as a
		// negative integer.
		enc.serializeInteger(BigInteger.valueOf(iSwitchResult));
		enc.serializeInteger(BigInteger.valueOf(iSwitchStatus));
		if( iworkTnlStatus != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(iworkTnlStatus.intValue()));
		}
		if( iProtectTnlStatus != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(iProtectTnlStatus.intValue()));
		}
		if( poOperResult != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poOperResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		oProtectionGroupKey.deserialize(dec);

		BigInteger switchResultValue = dec.deserializeInteger();
		// A null result leaves the field at its current value (-1 on a fresh object). intValue
		// keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
		if( null != switchResultValue )
			iSwitchResult = switchResultValue.intValue();

		BigInteger switchStatusValue = dec.deserializeInteger();
		if( null != switchStatusValue )
			iSwitchStatus = switchStatusValue.intValue();

		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
		{
			// The 0 is a placeholder. If the tagged integer decodes to null, the field is still
			// marked present with value 0 instead of staying null.
			iworkTnlStatus =  new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger workTnlValue = dec.deserializeInteger();
			if( null != workTnlValue )
				iworkTnlStatus = workTnlValue.intValue();
		}

		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			iProtectTnlStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger protectTnlValue = dec.deserializeInteger();
			if( null != protectTnlValue )
				iProtectTnlStatus = protectTnlValue.intValue();
		}

		// poOperResult is probed last, matching the write order in serialize; reordering either
		// side would make tags be read against the wrong fields.
		if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
		{
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poOperResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The key and both mandatory integers always print, and the optional integers print only when
	 * non-null. A trailing comma remains before the brace when poOperResult is null.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("oProtectionGroupKey = ");
		oProtectionGroupKey.print(os, indent + 2);
		os.println(',');
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iSwitchResult = ");
		os.print(iSwitchResult);
		os.println(',');
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iSwitchStatus = ");
		os.print(iSwitchStatus);
		os.println(',');
		if( iworkTnlStatus != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("iworkTnlStatus = ");
			os.print(iworkTnlStatus.toString());
			os.println(',');
		}
		if( iProtectTnlStatus != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("iProtectTnlStatus = ");
			os.print(iProtectTnlStatus.toString());
			os.println(',');
		}
		if( poOperResult != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent + 2);
			os.println();
		}
		for( ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
