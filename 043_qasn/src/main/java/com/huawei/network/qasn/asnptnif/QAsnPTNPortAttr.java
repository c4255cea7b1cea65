/*
 * Holds the attributes of one PTN port and converts them to and from the encoder/decoder stream.
 * The attributes are five integers and an optional attribute value list. The fields travel in a
 * fixed order: type, channelize, encapType, portMode, then the optional list under the tag built
 * from (2, 0), then signalType. serialize, deserialize and print all follow that order. Integers
 * that were never set are written as -1, the value the no-arg constructor assigns.
 */
package com.huawei.network.qasn.asnptnif;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * Ptn端口属性类。存储Ptn端口的属性
 * 
 */
public class QAsnPTNPortAttr implements FStruct
{
	/**
	 * 端口类型
	 */
    public int type;

    /**
     * 是否通道化
     */
    public int channelize;

    /**
     * 端口的承载类型
     */
    public int encapType;

    /**
     * 端口工作模式
     */
    public int portMode;

    /**
     *  OPTIONAL
     */
    public QAsnTTPAttrValueList attrValueList;

    /**
     * 端口的适配层面控制信令类型
     */
    public int signalType;

	/**
	 * Every integer starts at -1 and the optional list at null; an integer whose decoded value
	 * comes back null keeps this -1.
	 */
	public QAsnPTNPortAttr()
	{
		type = -1;
		channelize = -1;
		encapType = -1;
		portMode = -1;
		attrValueList = null;
		signalType = -1;
	}

	/**
	 * Integers are copied by value; the attribute list is copied through its copy constructor only
	 * when arg has one, otherwise it stays null.
	 */
	public QAsnPTNPortAttr(QAsnPTNPortAttr arg)
	{
		type = arg.type;
		channelize = arg.channelize;
		encapType = arg.encapType;
		portMode = arg.portMode;
		if(arg.attrValueList != null)
			attrValueList = new QAsnTTPAttrValueList(arg.attrValueList);
		signalType = arg.signalType;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Each int is widened to BigInteger for the encoder, so a -1 default is written as the
		// integer -1 rather than left out.
		enc.serializeInteger(java.math.BigInteger.valueOf(type));
		enc.serializeInteger(java.math.BigInteger.valueOf(channelize));
		enc.serializeInteger(java.math.BigInteger.valueOf(encapType));
		enc.serializeInteger(java.math.BigInteger.valueOf(portMode));
		if(attrValueList != null)
		{
			// The implicit tag marks the optional list so the decoder can tell whether it sits
			// between portMode and signalType.
			enc.setNextImplicit(enc.buildTag(2, 0));
			attrValueList.serialize(enc);
		}

		enc.serializeInteger(java.math.BigInteger.valueOf(signalType));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null result leaves the field unchanged; otherwise intValue keeps only the low 32 bits,
		// so a decoded 4294967301 (2^32 + 5) becomes 5.
		java.math.BigInteger bi = dec.deserializeInteger();
		if(null != bi)
			type = bi.intValue();
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if(null != bi1)
			channelize = bi1.intValue();
		java.math.BigInteger bi2 = dec.deserializeInteger();
		if(null != bi2)
			encapType = bi2.intValue();
		java.math.BigInteger bi3 = dec.deserializeInteger();
		if(null != bi3)
			portMode = bi3.intValue();
		// The list is created and decoded only when isNextOptional reports false for the tag;
		// otherwise attrValueList keeps its current value.
		if(!dec.isNextOptional(dec.buildTag(2, 0)))
		{
			attrValueList = new QAsnTTPAttrValueList();
			dec.setNextImplicit(dec.buildTag(2, 0));
			attrValueList.deserialize(dec);
		}

		// signalType is read after the optional list, at the position serialize writes it; reading
		// it earlier would consume the wrong element.
		java.math.BigInteger bi4 = dec.deserializeInteger();
		if(null != bi4)
			signalType = bi4.intValue();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints each integer in wire order and the attribute list only when present; signalType
	 * always comes last and ends without a comma.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("channelize = ");
		os.print(channelize);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("encapType = ");
		os.print(encapType);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("portMode = ");
		os.print(portMode);
		os.println(',');

		if(attrValueList != null)
		{
			for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
			os.print("attrValueList = ");
			attrValueList.print(os, indent+2);
			os.println(',');
		}
		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("signalType = ");
		os.print(signalType);
		os.println();
		for(ii = 0;ii < indent;ii ++) os.print(' ');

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
