/*
 * Holds a peer entry: a required IP address as raw bytes, plus an optional operation mask,
 * operation result and attribute list. serialize writes the address untagged, then writes each
 * non-null optional field under implicit tag 0, 1 or 2 in that order. deserialize reads the fields
 * back in the same order and leaves absent fields null. print and toString render the present
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpePeer implements FStruct{
	public QAsnUpePeer(){
	}
	/**
	 * The source's strIpAddress must be non-null, because its length is read without a check; the
	 * byte array is duplicated so the two objects do not share address bytes, and the nested
	 * result and list are rebuilt through their own constructors.
	 */
	public QAsnUpePeer(QAsnUpePeer arg){
		strIpAddress = new byte[arg.strIpAddress.length];
		System.arraycopy(arg.strIpAddress,0, strIpAddress,0, arg.strIpAddress.length);
		if (arg.poOperMask != null){
			poOperMask = arg.poOperMask;
		}
		if (arg.poOperResult != null){
			poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
		if (arg.poExAttrList != null){
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	public byte[] strIpAddress;
	/**
	 * Held as a BigInteger, so this mask is not limited to 32 bits the way the Integer mask in
	 * QAsnTimeInterval is.
	 */
	public BigInteger poOperMask = null;
	public QAsnSingleReturn poOperResult = null;
	public QAsnNVSList poExAttrList = null;
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strIpAddress);
		if (poOperMask != null){
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(poOperMask);
		}
		if (poOperResult != null){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poOperResult.serialize(enc);
		}
		if (poExAttrList != null){
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strIpAddress = dec.deserializeOctetString();
		// No placeholder is set before decoding, so if deserializeInteger returns null the mask
		// stays null and is treated as absent from then on.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poOperMask = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("strIpAddress = ");
		// FStruFormat turns the raw address bytes into printable text.
		os.print(FStruFormat.convertToString(strIpAddress));
		os.println(',');
		if (poOperMask != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poOperResult = ");
			poOperResult.print(os, indent + 2);
			// A comma follows the result because the attribute list may still come after it.
			os.println(',');
		}
		if (poExAttrList != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for(int ii=0; ii<indent; ii++) { os.print(' '); }
		os.print('}');
	}
	public void print(PrintStream os){
		print(os, 0);
	}
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
