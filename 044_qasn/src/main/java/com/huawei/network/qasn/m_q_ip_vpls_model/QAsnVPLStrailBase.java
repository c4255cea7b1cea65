/*
 * Holds the core attributes of a record in one structure: a QAsnUniResID key, four mandatory
 * byte-array text fields, three mandatory int codes and seven optional members. It converts them
 * to and from a tagged sequence via the fstru Encoder and Decoder. serialize and deserialize visit
 * the fields in one fixed order, mandatory fields untagged and then optional ones under implicit
 * tags built from (2, 0) through (2, 6). Adding or moving a field therefore means changing both
 * methods and print alike. A null optional member is left out of the encoding and of print's
 * output.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVPLStrailBase implements FStruct
{
	public QAsnUniResID vplstrailKey = new QAsnUniResID();
	/**
	 * These mandatory text fields stay null until assigned or decoded; the copy constructor reads
	 * their lengths, so they must be non-null in any object it copies.
	 */
	public byte[] vplstrailName;
	public byte[] owner;
	public byte[] userLabel;
	/**
	 * -1 is what serialize writes when a code was never set, and it also survives deserialize when
	 * the decoder returns null for that code.
	 */
	public int netWorkStyle = -1;
	public int iEnableStatus = -1;
	public int iDeployStatus = -1;
	public byte[] strDescription;
	/**
	 * Null means absent; each non-null optional member is encoded under its own implicit tag, memo
	 * at (2, 0) up to poExAttrList at (2, 6).
	 */
	public byte[] memo = null;
	public byte[] customAttr1 = null;
	public byte[] customAttr2 = null;
	public Integer poOperMask = null;
	public Integer iVsiType = null;
	public Integer iVsiID = null;
	public QAsnNVSList poExAttrList = null;
	
	public QAsnVPLStrailBase(){
	}
	
	/**
	 * Each byte array is copied into a fresh buffer, so later writes to one object's arrays do not
	 * reach the other. The Integer members are shared, which is harmless since Integer is
	 * immutable, and optional members absent in arg stay null.
	 */
	public QAsnVPLStrailBase(QAsnVPLStrailBase arg){
		vplstrailKey = new QAsnUniResID(arg.vplstrailKey);
		vplstrailName = new byte[arg.vplstrailName.length];
		System.arraycopy(arg.vplstrailName, 0, this.vplstrailName, 0, arg.vplstrailName.length);
		owner = new byte[arg.owner.length];
		System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
		userLabel = new byte[arg.userLabel.length];
		System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
		netWorkStyle = arg.netWorkStyle;
		iEnableStatus = arg.iEnableStatus;
		iDeployStatus = arg.iDeployStatus;
		strDescription = new byte[arg.strDescription.length];
		System.arraycopy(arg.strDescription, 0, this.strDescription, 0, arg.strDescription.length);
		if (arg.memo != null) {
			memo = new byte[arg.memo.length];
			System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
		}
		if (arg.customAttr1 != null) {
			customAttr1 = new byte[arg.customAttr1.length];
			System.arraycopy(arg.customAttr1, 0, this.customAttr1, 0, arg.customAttr1.length);
		}
		if (arg.customAttr2 != null) {
			customAttr2 = new byte[arg.customAttr2.length];
			System.arraycopy(arg.customAttr2, 0, this.customAttr2, 0, arg.customAttr2.length);
		}
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if (arg.iVsiType != null) {
			iVsiType = arg.iVsiType;
		}
		if (arg.iVsiID != null) {
			iVsiID = arg.iVsiID;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number must be passed to finishedBy after the last field, closing the
		// sequence around everything written in between.
		int seq_nr = enc.serializeSequence();
		
		vplstrailKey.serialize(enc); // Mandatory field
		enc.serializeOctetString(vplstrailName); // Mandatory field
		enc.serializeOctetString(owner); // Mandatory field
		enc.serializeOctetString(userLabel); // Mandatory field
		// BigInteger.valueOf widens the int exactly, so the -1 default is passed to the encoder as
		// BigInteger -1.
		enc.serializeInteger(BigInteger.valueOf(netWorkStyle)); // Mandatory field
		enc.serializeInteger(BigInteger.valueOf(iEnableStatus)); // Mandatory field
		enc.serializeInteger(BigInteger.valueOf(iDeployStatus)); // Mandatory field
		enc.serializeOctetString(strDescription); // Mandatory field
		if (memo != null) {
			// The tag is set right before the value it labels; deserialize checks the same (2, n)
			// arguments in the same order to recognise each optional field.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(memo);
		}
		if (customAttr1 != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(customAttr1);
		}
		if (customAttr2 != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(customAttr2);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if (iVsiType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(iVsiType));
		}
		if (iVsiID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(iVsiID));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poExAttrList.serialize(enc);
		}
		
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		
		vplstrailKey.deserialize(dec);
		vplstrailName = dec.deserializeOctetString();
		owner = dec.deserializeOctetString();
		userLabel = dec.deserializeOctetString();
		// A null result keeps the field's current value, so on a fresh object the code stays -1.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi){
			netWorkStyle = bi.intValue();
		}
		BigInteger bi1 = dec.deserializeInteger();
		if(null != bi1){
			iEnableStatus = bi1.intValue();
		}
		BigInteger bi2 = dec.deserializeInteger();
		if(null != bi2){
			iDeployStatus = bi2.intValue();
		}
		strDescription = dec.deserializeOctetString();
		// Each optional field is read only when isNextOptional returns false for its tag; absent
		// fields keep their current value, null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			memo = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			customAttr1 = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			customAttr2 = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// Preset to 0 so a null decoded integer leaves 0 here rather than null; a decoded
			// BigInteger 7 gives 7.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi3 = dec.deserializeInteger();
			if(null != bi3){
				poOperMask = bi3.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			iVsiType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi3 = dec.deserializeInteger();
			if(null != bi3){
				iVsiType = bi3.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			iVsiID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi3 = dec.deserializeInteger();
			if(null != bi3){
				iVsiID = bi3.intValue();
			}
		}
		// The list is created only when its tag is present, so it stays null when the input omits
		// it.
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poExAttrList.deserialize(dec);
		}
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("vplstrailKey = ");
		vplstrailKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("vplstrailName = ");
		os.print(FStruFormat.convertToString(vplstrailName));
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("owner = ");
		os.print(FStruFormat.convertToString(owner));
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("userLabel = ");
		os.print(FStruFormat.convertToString(userLabel));
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("netWorkStyle = ");
		os.print(netWorkStyle);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("iEnableStatus = ");
		os.print(iEnableStatus);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("strDescription = ");
		os.print(FStruFormat.convertToString(strDescription));
		os.println(',');
		// Only non-null optional fields are printed, each ending with a comma except poExAttrList,
		// which comes last and ends with a bare newline.
		if (memo != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("memo = ");
			os.print(FStruFormat.convertToString(memo));
			os.println(',');
		}
		
		if (customAttr1 != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("customAttr1 = ");
			os.print(FStruFormat.convertToString(customAttr1));
			os.println(',');
		}
		
		if (customAttr2 != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("customAttr2 = ");
			os.print(FStruFormat.convertToString(customAttr2));
			os.println(',');
		}
		
		if (poOperMask != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		
		if (iVsiType != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("iVsiType = ");
			os.print(iVsiType.toString());
			os.println(',');
		}
		
		if (iVsiID != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("iVsiID = ");
			os.print(iVsiID.toString());
			os.println(',');
		}
		
		if (poExAttrList != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		// With indent 4, field lines get 6 spaces and this brace 4; nested structures receive
		// indent+2, so their closing braces line up with their field names.
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/**
	 * Prints at indent 0 into memory and turns the bytes into text with the platform default
	 * charset.
	 */
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
