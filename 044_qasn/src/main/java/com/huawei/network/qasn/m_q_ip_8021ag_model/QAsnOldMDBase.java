package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This Class will Provide the services required for using the Structured
 * variable QAsnOldMDBase.
 */
public class QAsnOldMDBase implements FStruct {

	/**
	 * Instance of variable iMDID.
	 */
	public int iMDID;

	/**
	 * Instance of variable neID.
	 */
	public int neID;

	/**
	 * Instance of variable strMDName.
	 */
	public byte strMDName[];

	/**
	 * Instance of variable iLevel.
	 */
	public int iLevel;

	/**
	 * Instance of the class Integer.
	 */
	public Integer poDefaultMD ;

	/**
	 * Instance of the class Integer.
	 */
	public Integer poMdFormat ;

	/**
	 * Instance of variable postrVlan.
	 */
	public byte postrVlan[] ;

	/**
	 * Instance of the class QAsnSingleReturn.
	 */
	public QAsnSingleReturn poReturn ;

	/**
	 * Instance of variable poMdFormatDesc.
	 */
	public byte poMdFormatDesc[] ;

	/** 
	 * Constructor
	 */
	public QAsnOldMDBase() {
		// -1 is the marker for an integer field that was never set or decoded.
		iMDID = -1;
		neID = -1;
		iLevel = -1;
		poDefaultMD = null;
		poMdFormat = null;
		postrVlan = null;
		poReturn = null;
		poMdFormatDesc = null;
	}

	/**
	 * Copy Constructor.
	 * @param arg
	 */
	public QAsnOldMDBase (QAsnOldMDBase arg) {
		iMDID = arg.iMDID;
		neID = arg.neID;
 		// strMDName is copied unconditionally, so arg.strMDName must not be null; note that iLevel
 		// is assigned on the arraycopy line that follows.
 		strMDName = new byte[arg.strMDName.length];
		System.arraycopy(arg.strMDName, 0, strMDName, 0, arg.strMDName.length);		iLevel = arg.iLevel;
		if(arg.poDefaultMD != null)
		{
			// Integer objects are immutable, so sharing the reference is enough here while the
			// byte arrays are copied.
			poDefaultMD = arg.poDefaultMD;
		}
		if(arg.poMdFormat != null)
		{
			poMdFormat = arg.poMdFormat;
		}
		if(arg.postrVlan != null)
		{
			postrVlan = new byte[arg.postrVlan.length];
			System.arraycopy(arg.postrVlan,0,postrVlan,0,arg.postrVlan.length);
		}
		if(arg.poReturn != null)
		{
			poReturn = new QAsnSingleReturn(arg.poReturn);
		}
		if(arg.poMdFormatDesc != null)
		{
			poMdFormatDesc = new byte[arg.poMdFormatDesc.length];
			System.arraycopy(arg.poMdFormatDesc,0,poMdFormatDesc,0,arg.poMdFormatDesc.length);
		}
	}

	/**
	 * Serialize function for the structured variable QAsnOldMDBase.
	 * This function is used to BER encode the value of the structured variable.
	 * @throws FStruException
	 */
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iMDID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(strMDName);
		enc.serializeInteger(BigInteger.valueOf(iLevel));
		// The optional fields use context tags [2,0] through [2,4] in this order; deserialize
		// checks them in the same sequence, so reordering one side breaks decoding.
		if( poDefaultMD!= null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poDefaultMD.intValue()));
		}
		if( poMdFormat!= null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poMdFormat.intValue()));
		}
		if( postrVlan!= null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeOctetString(postrVlan);
		}
		if( poReturn!= null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poReturn.serialize(enc);
		}
		if( poMdFormatDesc!= null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeOctetString(poMdFormatDesc);
		}
		enc.finishedBy(seq_nr);	
	}

	/**
	 * Deserialize function for the structured variable QAsnOldMDBase.
	 * This function is used to BER decode the value of the structured variable.
	 * @throws FStruException
	 */
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// A null integer from the decoder leaves the field at its constructor default of -1 rather
		// than failing.
		BigInteger mdidValue = dec.deserializeInteger();
		if (null != mdidValue) {
			this.iMDID = mdidValue.intValue();
		}
		BigInteger neidValue = dec.deserializeInteger();
		if (null != neidValue) {
			this.neID = neidValue.intValue();
		}
		// strMDName gets whatever the decoder returns, with no default set by the constructor.
		strMDName = dec.deserializeOctetString();
		BigInteger levelValue = dec.deserializeInteger();
		if (null != levelValue) {
			this.iLevel = levelValue.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			// A placeholder of 0 is set first, so a present but null-valued [2,0] element still
			// leaves poDefaultMD non-null with value 0.
			poDefaultMD = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger defaultMdValue = dec.deserializeInteger();
			if (null != defaultMdValue) {
				poDefaultMD=defaultMdValue.intValue();
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			// Same as poDefaultMD: the field stays 0 if the decoded value is null, and stays null
			// only when tag [2,1] is absent.
			poMdFormat = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger mdFormatValue = dec.deserializeInteger();
			if (null != mdFormatValue) {
				poMdFormat=mdFormatValue.intValue();
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,2));
			postrVlan = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,3)))
		{
			poReturn = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poReturn.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poMdFormatDesc = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);	
	}

	/**
	 * Print function for the structured variable QAsnOldMDBase.
	 * This function is used to print the values of a structured variable with specified indentation.
	 */
	public void print (PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("iMDID = ");
		os.print(iMDID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("strMDName = ");
		os.print(FStruFormat.convertToString(strMDName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("iLevel = ");
		os.print(iLevel);
		os.println(',');
		if ( poDefaultMD != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) 
				os.print(' ');
			os.print("poDefaultMD = ");
			os.print(poDefaultMD.toString());
			os.println(',');
		}
		if ( poMdFormat != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) 
				os.print(' ');
			os.print("poMdFormat = ");
			os.print(poMdFormat.toString());
			os.println(',');
		}
		if(postrVlan != null )
		{
			for (int ii = 0; ii < indent + 2; ii++) 
				os.print(' ');
			os.print("postrVlan = ");
			os.print(FStruFormat.convertToString(postrVlan));
			os.println(',');
		}
		if(poReturn != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) 
				os.print(' ');
			os.print("poReturn = ");
			poReturn.print(os, indent + 2);
			os.println(',');
		}
		if(poMdFormatDesc != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) 
				os.print(' ');
			os.print("poMdFormatDesc = ");
			os.print(FStruFormat.convertToString(poMdFormatDesc));
			// Only poMdFormatDesc ends without a comma, so if it is absent the previous printed
			// field keeps a trailing comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) 
			os.print(' ');
		os.print('}');
	}

	/**
	 * Print function for the structured variable QAsnOldMDBase.
	 * This function is used to print the value of a structured variable.
	 */
	public void print (PrintStream os) {
		print(os, 0);
	}

	/**
	 * ToString function for the structured variable QAsnOldMDBase.
	 * This function is used to obtain the value of a structured variable in string format.
	 */
	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
