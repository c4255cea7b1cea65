/*
 * Carries a mandatory protection group key, two optional tunnel keys and an optional single
 * return, encoded as one SEQUENCE. serialize always writes the key first. It then writes each
 * non-null optional field under its own implicit tag: (2,0), (2,1) and (2,2), in that order.
 * deserialize probes the same tags in the same order to decide which fields to read. Fields absent
 * from the input stay null, so callers must null-check them.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelPGInfoResult implements FStruct
{
	public QAsnUniResID					oProtectionGrouplKey;
	public QAsnTunnelKeyInfo			poPrimaryForwardTunnelKey;
	public QAsnTunnelKeyInfo			poSecondaryForwardTunnelKey;
	public QAsnSingleReturn				oResult;

	/**
	 * Only the key is created up front because it is always encoded. The optional fields start
	 * null, which means they are absent from the encoding.
	 */
	public QAsnTunnelPGInfoResult()
	{
		oProtectionGrouplKey = new QAsnUniResID();
		poPrimaryForwardTunnelKey = null;
		poSecondaryForwardTunnelKey = null;
		oResult = null;
	}

	/**
	 * Builds new copies of every non-null field; null fields stay null.
	 */
	public QAsnTunnelPGInfoResult(QAsnTunnelPGInfoResult arg)
	{
		oProtectionGrouplKey = new QAsnUniResID(arg.oProtectionGrouplKey);
		if( arg.poPrimaryForwardTunnelKey != null )
			poPrimaryForwardTunnelKey = new QAsnTunnelKeyInfo(arg.poPrimaryForwardTunnelKey);
		if( arg.poSecondaryForwardTunnelKey != null )
			poSecondaryForwardTunnelKey = new QAsnTunnelKeyInfo(arg.poSecondaryForwardTunnelKey);
		if( arg.oResult != null )
			oResult = new QAsnSingleReturn(arg.oResult);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		oProtectionGrouplKey.serialize(enc);
		if( poPrimaryForwardTunnelKey != null )
		{
			// Both tunnel keys share one type, so the distinct implicit tags are what let the
			// decoder tell primary from secondary. These tags must match the ones probed in
			// deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poPrimaryForwardTunnelKey.serialize(enc);
		}
		if( poSecondaryForwardTunnelKey != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poSecondaryForwardTunnelKey.serialize(enc);
		}
		if( oResult != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			oResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		oProtectionGrouplKey.deserialize(dec);

		// isNextOptional returning false for tag (2,0) is taken to mean the field is present. The
		// tag is then set as implicit, so the nested read expects it in place of the type's own
		// tag.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
		{
			poPrimaryForwardTunnelKey = new QAsnTunnelKeyInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poPrimaryForwardTunnelKey.deserialize(dec);
		}

		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			poSecondaryForwardTunnelKey = new QAsnTunnelKeyInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poSecondaryForwardTunnelKey.deserialize(dec);
		}

		if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
		{
			oResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			oResult.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Every field line ends with a comma except oResult's. If oResult is null, the last printed
	 * line still ends in a comma before the closing brace.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("oProtectionGrouplKey = ");
		oProtectionGrouplKey.print(os, indent + 2);
		os.println(',');
		if( poPrimaryForwardTunnelKey != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poPrimaryForwardTunnelKey = ");
			poPrimaryForwardTunnelKey.print(os, indent + 2);
			os.println(',');
		}
		if( poSecondaryForwardTunnelKey != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poSecondaryForwardTunnelKey = ");
			poSecondaryForwardTunnelKey.print(os, indent + 2);
			os.println(',');
		}
		if( oResult != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("oResult = ");
			oResult.print(os, indent + 2);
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
