/*
 * Holds one binding record made of a key, two integers, a byte string and an optional integer, and
 * moves it to and from the encoded form with the given Encoder and Decoder. The first four fields
 * are required and are written without tags in declaration order. poOperMask is the only optional
 * field and is tagged with index 0. serialize, deserialize and print must all keep this same field
 * order.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelVpnBinding implements FStruct {
	public QAsnSdnTunnelVpnBinding() {
	}

	/**
	 * arg, arg.oTnlKey and arg.strFlowQueue must not be null, since they are dereferenced with no
	 * check. strFlowQueue gets a fresh array with the same bytes, and oTnlKey is rebuilt through
	 * its one-argument constructor.
	 */
	public QAsnSdnTunnelVpnBinding(QAsnSdnTunnelVpnBinding arg){
		this.oTnlKey = new QAsnUniResID(arg.oTnlKey);

		this.iCir = arg.iCir;

		this.iPir = arg.iPir;

		this.strFlowQueue = new byte[arg.strFlowQueue.length];
		System.arraycopy(arg.strFlowQueue,0,this.strFlowQueue,0,arg.strFlowQueue.length);

		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}

	}
	/**
	 * oTnlKey starts as an empty instance because deserialize fills it in place rather than
	 * creating a new one.
	 */
	public QAsnUniResID oTnlKey = new QAsnUniResID();	
	public BigInteger iCir;	
	public BigInteger iPir;	
	public byte [] strFlowQueue;	
	public BigInteger poOperMask = null;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		{
			oTnlKey.serialize(enc);
		}
		{
			enc.serializeInteger(iCir);
		}
		{
			enc.serializeInteger(iPir);
		}
		{
			enc.serializeOctetString(strFlowQueue);
		}
		if (poOperMask != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poOperMask);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			oTnlKey.deserialize(dec);
		}
		{
			iCir=dec.deserializeInteger();
		}
		{
			iPir=dec.deserializeInteger();
		}
		{
			strFlowQueue=dec.deserializeOctetString();
		}
		// poOperMask is read only when isNextOptional returns false for tag index 0; otherwise it
		// keeps its previous value.
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poOperMask=dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		{
			os.println('{'+" -- SEQUENCE --");
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("oTnlKey = ");
					oTnlKey.print(os, indent+2);
			os.println(',');
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("iCir = ");
					os.print(iCir.toString());
			os.println(',');
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("iPir = ");
					os.print(iPir.toString());
			os.println(',');
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("strFlowQueue = ");
					os.print(FStruFormat.convertToString(strFlowQueue));
			os.println(',');
			// poOperMask prints last, so when it is null the strFlowQueue line keeps its trailing
			// comma before the closing brace.
			if (poOperMask != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poOperMask = ");
					os.print(poOperMask.toString());
					os.println();
			}
			for (ii=0; ii<indent; ++ii)
				os.print(' ');
			os.print('}');
		}
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
