/*
 * Maps a flow queue record to and from an encoded SEQUENCE and prints it as indented text. The
 * fields are written in this order: iDevID, iResID, strName, the queue parameter list and
 * iTypeDefine. Next comes postrShareShapingValue, only when it is set and under implicit tag
 * (2,0), and then the PP parameter list. deserialize mirrors that order exactly.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosFlowQueueInfo implements FStruct
{
	/**
	 * Unlike the DS domain record, iDevID is written before iResID here. Swapping these fields
	 * would change the encoded order.
	 */
	public BigInteger iDevID;
	public BigInteger iResID;
	public byte[] strName;
	public AsnEmlQosFlowQueueParaInfoList lstQueueParaInfo;
	/**
	 * This field is mandatory: it is created in the constructor and always encoded, with no
	 * context tag.
	 */
	public AsnEmlQosDefineTypeEnum iTypeDefine;
	/**
	 * Optional octet string; null means it is neither encoded nor printed.
	 */
	public byte[] postrShareShapingValue;
	public AsnEmlQosFlowQueuePPParaInfoList lstQueuePPParaInfo;
	
	/**
	 * The default constructor pre-creates every component that deserialize fills in place; only
	 * the optional byte array stays null.
	 */
	public AsnEmlQosFlowQueueInfo()
	{
		this.lstQueueParaInfo = new AsnEmlQosFlowQueueParaInfoList();
		this.iTypeDefine = new AsnEmlQosDefineTypeEnum();
		this.postrShareShapingValue = null;
		this.lstQueuePPParaInfo = new AsnEmlQosFlowQueuePPParaInfoList();
	}

	public AsnEmlQosFlowQueueInfo(AsnEmlQosFlowQueueInfo arg)
	{
		this.iDevID = arg.iDevID;
		this.iResID = arg.iResID;
		// arg.strName and arg.iTypeDefine must be non-null, since both are dereferenced without
		// checks. The byte arrays are copied so that the two objects do not share contents.
		this.strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
		this.lstQueueParaInfo = new AsnEmlQosFlowQueueParaInfoList(arg.lstQueueParaInfo);
		this.iTypeDefine = new AsnEmlQosDefineTypeEnum(arg.iTypeDefine);
		if (arg.postrShareShapingValue!=null) {
			this.postrShareShapingValue = new byte[arg.postrShareShapingValue.length];
			System.arraycopy(arg.postrShareShapingValue,0,this.postrShareShapingValue,0,arg.postrShareShapingValue.length);
		}
		this.lstQueuePPParaInfo = new AsnEmlQosFlowQueuePPParaInfoList(arg.lstQueuePPParaInfo);
	}

	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iDevID);
		enc.serializeInteger(this.iResID);
		enc.serializeOctetString(this.strName);
		this.lstQueueParaInfo.serialize(enc);
		this.iTypeDefine.serialize(enc);
		
		if ( this.postrShareShapingValue!=null ) { 
			// The tag (2,0) replaces the octet string's own tag so that a reader can recognise
			// this optional field. It applies only to the next write.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(this.postrShareShapingValue);
		}
		
		this.lstQueuePPParaInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.iDevID = dec.deserializeInteger();
		this.iResID = dec.deserializeInteger();
		this.strName = dec.deserializeOctetString();
		this.lstQueueParaInfo.deserialize(dec);
		this.iTypeDefine.deserialize(dec);
		
		// The shaping value is read only when isNextOptional reports false for tag (2,0);
		// otherwise the field keeps its current value.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.postrShareShapingValue = dec.deserializeOctetString();
		}
		

		this.lstQueuePPParaInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("iDevID = ");
		os.print(this.iDevID.toString()); //type(BigInteger)
		os.println(',');
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("iResID = ");
		os.print(this.iResID.toString()); //type(BigInteger)
		os.println(',');
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("strName = ");
		os.print(FStruFormat.convertToString(this.strName)); //type(byte[])
		os.println(',');
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("lstQueueParaInfo = ");
		this.lstQueueParaInfo.print(os, indent+2);
		os.println(',');
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("iTypeDefine = ");
		this.iTypeDefine.print(os, indent+2);
		os.println(',');
		
		if ( this.postrShareShapingValue!=null ) { 
			for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
			os.print("postrShareShapingValue = ");
			os.print(FStruFormat.convertToString(this.postrShareShapingValue)); //type(byte[])
			os.println(',');
		}
		
		for (int ii=0; ii<(indent + 2); ii++) os.print(' ');
		os.print("lstQueuePPParaInfo = ");
		this.lstQueuePPParaInfo.print(os, indent+2);
		// This is the last field, so it ends with a plain newline instead of ','.
		os.println();
		
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
