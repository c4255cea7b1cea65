/*
 * Holds one spectrum scan result and converts it to and from an encoded sequence through the
 * FStruct Encoder and Decoder. The record has a BigInteger channel index, seven octet-string
 * measurement fields and an optional extension attribute list. serialize and deserialize walk the
 * members in the same fixed order, so a change to one must be mirrored in the other. The extension
 * list is written only when non-null and read only when the decoder finds its tag. print renders
 * the record as indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* 频谱扫描结果
*/
public class QAsnSpectrumData implements FStruct
{
	/**
	* 波道序号
	*/
	public java.math.BigInteger index = null;
	/**
	* 波道编码
	*/
	public byte[] wavelengthNumber = null;
	/**
	* 标称光波频率
	*/
	public byte[] standardFrequency = null;
	/**
	* 中心光波频率
	*/
	public byte[] centerFrequency = null;
	/**
	* 中心光波波长偏移值
	*/
	public byte[] wavelengthDeviation = null;
	/**
	* 中心频率偏移值
	*/
	public byte[] frequencyDeviation = null;
	/**
	* 光功率值
	*/
	public byte[] opticalPower = null;
	/**
	* 光信噪比
	*/
	public byte[] osnr = null;
	/**
	* 扩展属性
	*/
	public com.huawei.network.qasn.m_q_common.QAsnNVSList exAttrList = null;

	public QAsnSpectrumData()
	{
	}

	/**
	 * Makes fresh copies of the seven byte arrays, so later edits to arg's arrays do not reach
	 * this object. Each of those arrays in arg must be non-null, or reading its length throws
	 * NullPointerException. The extension list is copied through its own copy constructor only
	 * when arg has one; otherwise it stays null.
	 */
	public QAsnSpectrumData(QAsnSpectrumData arg)
	{
		// BigInteger is immutable, so sharing the reference is enough for the index.
		index = arg.index;	
		wavelengthNumber = new byte[arg.wavelengthNumber.length];
		System.arraycopy(arg.wavelengthNumber, 0, wavelengthNumber, 0, arg.wavelengthNumber.length);
		standardFrequency = new byte[arg.standardFrequency.length];
		System.arraycopy(arg.standardFrequency, 0, standardFrequency, 0, arg.standardFrequency.length);
		centerFrequency = new byte[arg.centerFrequency.length];
		System.arraycopy(arg.centerFrequency, 0, centerFrequency, 0, arg.centerFrequency.length);
		wavelengthDeviation = new byte[arg.wavelengthDeviation.length];
		System.arraycopy(arg.wavelengthDeviation, 0, wavelengthDeviation, 0, arg.wavelengthDeviation.length);
		frequencyDeviation = new byte[arg.frequencyDeviation.length];
		System.arraycopy(arg.frequencyDeviation, 0, frequencyDeviation, 0, arg.frequencyDeviation.length);
		opticalPower = new byte[arg.opticalPower.length];
		System.arraycopy(arg.opticalPower, 0, opticalPower, 0, arg.opticalPower.length);
		osnr = new byte[arg.osnr.length];
		System.arraycopy(arg.osnr, 0, osnr, 0, arg.osnr.length);
		if( arg.exAttrList != null )
			exAttrList = new QAsnNVSList(arg.exAttrList);
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned marks the open sequence and must be handed back to finishedBy after
		// the last member is written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(index);
		enc.serializeOctetString(wavelengthNumber);
		enc.serializeOctetString(standardFrequency);
		enc.serializeOctetString(centerFrequency);
		enc.serializeOctetString(wavelengthDeviation);
		enc.serializeOctetString(frequencyDeviation);
		enc.serializeOctetString(opticalPower);
		enc.serializeOctetString(osnr);
		// The optional list goes out under an implicit tag built from (2, 0). deserialize checks
		// for that same tag, so changing it on one side alone breaks decoding.
		if( exAttrList != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			exAttrList.serialize(enc);
		}
		enc.finishedBy( seq_nr );
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		// Reads members in exactly the order serialize writes them. Each call replaces the field,
		// so earlier contents are dropped.
		int seq_nr = dec.deserializeSequence();
		index = dec.deserializeInteger();
		wavelengthNumber = dec.deserializeOctetString();
		standardFrequency = dec.deserializeOctetString();
		centerFrequency = dec.deserializeOctetString();
		wavelengthDeviation = dec.deserializeOctetString();
		frequencyDeviation = dec.deserializeOctetString();
		opticalPower = dec.deserializeOctetString();
		osnr = dec.deserializeOctetString();
		// A true result from isNextOptional skips the list and leaves exAttrList as it was.
		// Otherwise a new list is created and decoded.
		if( ! dec.isNextOptional( Decoder.buildTag(2,0) ) )
		{
			exAttrList = new QAsnNVSList();
			// The implicit tag must be set before the nested deserialize so that it matches the
			// tag serialize put in front of the list.
			dec.setNextImplicit( Decoder.buildTag(2,0) );
			exAttrList.deserialize(dec);
		}
		dec.finishedBy( seq_nr );
	}
	/**
	 * Writes each member on its own line, indented by indent + 2 spaces, and puts the closing
	 * brace at indent; with indent 0, member lines start with two spaces. index must be non-null
	 * because its toString is called directly.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("index = ");
		os.print(index.toString());
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("wavelengthNumber = ");
		os.print(FStruFormat.convertToString(wavelengthNumber));
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("standardFrequency = ");
		os.print(FStruFormat.convertToString(standardFrequency));
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("centerFrequency = ");
		os.print(FStruFormat.convertToString(centerFrequency));
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("wavelengthDeviation = ");
		os.print(FStruFormat.convertToString(wavelengthDeviation));
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("frequencyDeviation = ");
		os.print(FStruFormat.convertToString(frequencyDeviation));
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("opticalPower = ");
		os.print(FStruFormat.convertToString(opticalPower));
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("osnr = ");
		os.print(FStruFormat.convertToString(osnr));
		os.println(',');
		// Only a present extension list gets a line, so the osnr line ends with a comma even when
		// nothing follows it.
		if(exAttrList != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("exAttrList = ");
			exAttrList.print(os, indent + 2);
			os.println();
		}
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	/**
	 * Prints into an in-memory stream. Closing the PrintStream flushes it before the bytes are
	 * turned into text using the platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
