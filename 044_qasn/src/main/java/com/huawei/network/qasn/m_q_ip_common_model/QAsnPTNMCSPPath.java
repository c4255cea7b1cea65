/*
 * Carries a path record of two integer identifiers, a peer IP address and two optional parts, a
 * tunnel key and a result, encoded as one fstru sequence. serialize writes the three mandatory
 * fields in order, then each optional only if set, under implicit tags (2, 0) and (2, 1).
 * deserialize reads them back in the same order and checks each tag before decoding its value.
 * spPeerIP is created up front and decoded in place, while each optional object is created only
 * when its tag is next. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPTNMCSPPath implements FStruct
{
	public     BigInteger spPathID;
	public     BigInteger spChannelID;
	/**
	 * Starts non-null because serialize, deserialize and print call it directly without a check.
	 */
	public     QAsnIPAddress	spPeerIP = new QAsnIPAddress();
	public     QAsnUniResID  poTunnelKey = null;
	public 	   QAsnSingleReturn	result = null;


	public QAsnPTNMCSPPath() { ; }
	public QAsnPTNMCSPPath(QAsnPTNMCSPPath arg)
	{
		spPathID = arg.spPathID;
		spChannelID = arg.spChannelID;
		// The address and the optional parts are copied through their own copy constructors; the
		// two identifiers are shared immutable BigIntegers.
		spPeerIP =  new QAsnIPAddress(arg.spPeerIP);
		if (arg.poTunnelKey != null) poTunnelKey = new QAsnUniResID(arg.poTunnelKey);
		if (arg.result != null) result = new QAsnSingleReturn(arg.result);
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(spPathID);
		enc.serializeInteger(spChannelID);
		spPeerIP.serialize(enc);
		if (poTunnelKey != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 0));
	        poTunnelKey.serialize(enc);
	    }
	    // Tag (2, 1) differs from the tunnel key's (2, 0), so the decoder can tell which optional
	    // follows when only one of them is present.
	    if (result != null) {
	    	enc.setNextImplicit(Encoder.buildTag(2, 1));
	        result.serialize(enc);
	    }
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		spPathID = 	dec.deserializeInteger();
		spChannelID = 	dec.deserializeInteger();
		spPeerIP.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
	        poTunnelKey = new QAsnUniResID();
	    	dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTunnelKey.deserialize(dec);
		}
		// Each optional is checked on its own, so either can be absent independently; an absent
		// one keeps the field's prior value.
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
	        result = new QAsnSingleReturn();
	    	dec.setNextImplicit(Decoder.buildTag(2, 1));
			result.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("spPathID = ");
		os.print(spPathID.toString());
		os.println(',');
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("spChannelID = ");
		os.print(spChannelID.toString());
		os.println(',');
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("spPeerIP = ");
		spPeerIP.print(os,indent + 2);
		os.println(',');
	    if (poTunnelKey != null) {
	    	for(ii=0;ii<indent + 2;ii++) os.print(' ');
	    	os.print("poTunnelKey = ");
	        poTunnelKey.print(os, indent+2);
			os.println(',');
	    }
	    if (result != null) {
	    	for(ii=0;ii<indent + 2;ii++) os.print(' ');
	    	os.print("result = ");
	       	result.print(os, indent+2);
			os.println();
	    }
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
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
