/*
 * Holds one peer entry: a byte-string address, an optional integer and a required
 * QAsnErrInfoReturn result record, and encodes or decodes it with the given Encoder and Decoder.
 * The optional poOperMask sits between two required fields, so it is the only tagged field, and
 * its presence is tested before poOperResult is read. serialize, deserialize and print all keep
 * this order.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnUpePeer implements FStruct {
	public QAsnSdnUpePeer() {
	}

	/**
	 * arg.strIPAddress and arg.poOperResult must not be null. The address gets a fresh array with
	 * the same bytes, and the result record is rebuilt through its one-argument constructor.
	 */
	public QAsnSdnUpePeer(QAsnSdnUpePeer arg){
		this.strIPAddress = new byte[arg.strIPAddress.length];
		System.arraycopy(arg.strIPAddress,0,this.strIPAddress,0,arg.strIPAddress.length);

		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}

		this.poOperResult = new QAsnErrInfoReturn(arg.poOperResult);

	}
	public byte [] strIPAddress;	
	public BigInteger poOperMask = null;
	/**
	 * Starts as an empty instance because deserialize fills poOperResult in place instead of
	 * creating it.
	 */
	public QAsnErrInfoReturn poOperResult = new QAsnErrInfoReturn();	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		{
			enc.serializeOctetString(strIPAddress);
		}
		if (poOperMask != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poOperMask);
		}
		{
			poOperResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			strIPAddress=dec.deserializeOctetString();
		}
		// Skipped when isNextOptional returns true for tag index 0, in which case decoding moves
		// straight on to the required poOperResult.
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poOperMask=dec.deserializeInteger();
		}
		{
			poOperResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		{
			os.println('{'+" -- SEQUENCE --");
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("strIPAddress = ");
					os.print(FStruFormat.convertToString(strIPAddress));
			os.println(',');
			if (poOperMask != null) {
				for (ii=0; ii<indent+2; ++ii)
					os.print(' ');
				os.print("poOperMask = ");
					os.print(poOperMask.toString());
					os.println(',');
			}
			for (ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("poOperResult = ");
					poOperResult.print(os, indent+2);
					// poOperResult is always printed last, so its line alone ends with a bare
					// newline instead of a comma.
					os.println();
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
