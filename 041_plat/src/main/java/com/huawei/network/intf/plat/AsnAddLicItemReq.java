/*
 * Carries a request of eight byte-array fields and four BigInteger fields and converts it to and
 * from one encoded sequence. serialize and deserialize walk the fields in the same fixed order, so
 * that order must stay matched in both methods, or decoding assigns values to the wrong fields.
 * Every field is written and read unconditionally, with no presence check. print renders each
 * field as a 'name = value' line, and toString captures that text as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAddLicItemReq implements FStruct
{	
	public byte[] licItem;
	public byte[] feature;
	public byte[] licName;
	public byte[] licDesc;
	public byte[] bomKey;
	public BigInteger type;
	public byte[] productName;
	public byte[] productDesc;
	public BigInteger hasDetail;
	public BigInteger conditionShow;
	public BigInteger showValue;
	public BigInteger showPrecision;
	public AsnAddLicItemReq(){}
	/**
	 * Copies each byte array into a fresh array of the same length, so the copy owns its bytes;
	 * BigInteger fields are shared, since BigInteger values are immutable.
	 */
	public AsnAddLicItemReq(AsnAddLicItemReq arg)
	{
		licItem = new byte[arg.licItem.length];
		System.arraycopy(arg.licItem, 0, licItem, 0, arg.licItem.length);
		feature = new byte[arg.feature.length];
		System.arraycopy(arg.feature, 0, feature, 0, arg.feature.length);
		licName = new byte[arg.licName.length];
		System.arraycopy(arg.licName, 0, licName, 0, arg.licName.length);
		licDesc = new byte[arg.licDesc.length];
		System.arraycopy(arg.licDesc, 0, licDesc, 0, arg.licDesc.length);
		bomKey = new byte[arg.bomKey.length];
		System.arraycopy(arg.bomKey, 0, bomKey, 0, arg.bomKey.length);
		type = arg.type;
		productName = new byte[arg.productName.length];
		System.arraycopy(arg.productName, 0, productName, 0, arg.productName.length);
		productDesc = new byte[arg.productDesc.length];
		System.arraycopy(arg.productDesc, 0, productDesc, 0, arg.productDesc.length);
		hasDetail = arg.hasDetail;
		conditionShow = arg.conditionShow;
		showValue = arg.showValue;
		showPrecision = arg.showPrecision;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// Octet strings and integers are written in declared field order; the number from
		// serializeSequence is kept so finishedBy can close the sequence after the last field.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(licItem);
		enc.serializeOctetString(feature);
		enc.serializeOctetString(licName);
		enc.serializeOctetString(licDesc);
		enc.serializeOctetString(bomKey);
		enc.serializeInteger(type);
		enc.serializeOctetString(productName);
		enc.serializeOctetString(productDesc);
		enc.serializeInteger(hasDetail);
		enc.serializeInteger(conditionShow);
		enc.serializeInteger(showValue);
		enc.serializeInteger(showPrecision);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Reads the fields in exactly the order serialize wrote them, then closes the sequence
		// with the returned number.
		int seq_nr = dec.deserializeSequence();
		licItem = dec.deserializeOctetString();
		feature = dec.deserializeOctetString();
		licName = dec.deserializeOctetString();
		licDesc = dec.deserializeOctetString();
		bomKey = dec.deserializeOctetString();
		type = dec.deserializeInteger();
		productName = dec.deserializeOctetString();
		productDesc = dec.deserializeOctetString();
		hasDetail = dec.deserializeInteger();
		conditionShow = dec.deserializeInteger();
		showValue = dec.deserializeInteger();
		showPrecision = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints the header on its own line, then each field at indent+2 spaces ending in a comma,
	 * except showPrecision, which ends with a line break. It closes with '}' after indent spaces
	 * and no newline, so a caller can append a comma. Byte arrays go through
	 * FStruFormat.convertToString and integers through toString; at indent 0 the output starts '{
	 * -- SEQUENCE --' and then '  licItem = ...,'.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("licItem = "); os.print(FStruFormat.convertToString(licItem)); os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("feature = "); os.print(FStruFormat.convertToString(feature)); os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("licName = "); os.print(FStruFormat.convertToString(licName)); os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("licDesc = "); os.print(FStruFormat.convertToString(licDesc)); os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("bomKey = "); os.print(FStruFormat.convertToString(bomKey)); os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("type = "); os.print(type.toString());os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("productName = "); os.print(FStruFormat.convertToString(productName)); os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("productDesc = "); os.print(FStruFormat.convertToString(productDesc)); os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("hasDetail = "); os.print(hasDetail.toString());os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("conditionShow = "); os.print(conditionShow.toString());os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("showValue = "); os.print(showValue.toString());os.println(',');}
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("showPrecision = "); os.print(showPrecision.toString());os.println();}
		{ for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');}
	}
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	public String toString()
	{
		// Prints into a PrintStream over an in-memory buffer; close flushes it before the bytes
		// are turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
