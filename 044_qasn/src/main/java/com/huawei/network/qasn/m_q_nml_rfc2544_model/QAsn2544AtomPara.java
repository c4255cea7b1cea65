/*
 * Holds one ASN.1 SEQUENCE made of two mandatory octet strings and three optional members, and
 * converts it to and from the encoder stream. serialize writes the mandatory fields first, then
 * writes each non-null optional field under its own implicit tag. deserialize reads in the same
 * order and fills an optional field only when the decoder reports that field's tag next. print and
 * toString render the same fields as indented text, and toString delegates to print at indent 0.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//QAsn2544AtomPara:::=SEQUENCE
//{
//oESN  OCTET STRING,
//oSrcMacAddr OCTET STRING, --6 Octets
//poCeEthType OCTET STRING OPTIONAL, --指定CE侧设备协议
//poPeEthType OCTET STRING OPTIONAL, --指定PE侧设备协议
//poExAttrList QAsnNVSList OPTIONAL
//}
public class QAsn2544AtomPara implements FStruct
{
	/**
	 * Leaves every field null. serialize writes the two mandatory arrays without a null check, so
	 * assign them before encoding.
	 */
	public QAsn2544AtomPara()
	{
	}
	/**
	 * Each byte array is cloned into a fresh buffer, so the copy shares no arrays with aObj, and
	 * the attribute list goes through its own copy constructor. aObj.oESN and aObj.oSrcMacAddr are
	 * read unchecked and must be set. Optional fields that are absent in aObj stay null here.
	 */
	public QAsn2544AtomPara(QAsn2544AtomPara aObj)
	{
		oESN=new byte[aObj.oESN.length];
		System.arraycopy(aObj.oESN,0,oESN,0,aObj.oESN.length);
		 
		oSrcMacAddr=new byte[aObj.oSrcMacAddr.length];
		System.arraycopy(aObj.oSrcMacAddr,0,oSrcMacAddr,0,aObj.oSrcMacAddr.length);
		 			
	    if(aObj.poCeEthType!=null)
	    {
	    	poCeEthType=new byte[aObj.poCeEthType.length];
	    	System.arraycopy(aObj.poCeEthType, 0, poCeEthType, 0, aObj.poCeEthType.length);
	    }
		if(aObj.poPeEthType!=null)
		{
			poPeEthType=new byte[aObj.poPeEthType.length];
	    	System.arraycopy(aObj.poPeEthType, 0, poPeEthType, 0, aObj.poPeEthType.length);
		}
		if(aObj.poExAttrList!=null)
		{  
	    	 poExAttrList=new QAsnNVSList(aObj.poExAttrList);
		}
		
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(oESN);
		enc.serializeOctetString(oSrcMacAddr);
		// deserialize matches against the implicit tag set just before each optional write. Tags
		// (2,0), (2,1) and (2,2) must stay paired with the same fields, in the same order, on both
		// sides.
		if(poCeEthType!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(poCeEthType);
		}
		if(poPeEthType!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(poPeEthType);
		} 
		if(poExAttrList!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poExAttrList.serialize(enc);
		} 
		// Closes the sequence opened above, using the number that call returned.
		enc.finishedBy(seq_nr);	
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		oESN=dec.deserializeOctetString();
		oSrcMacAddr=dec.deserializeOctetString();
		
		// A false result means the next element carries this tag, so the field is present and is
		// read. Otherwise the field stays null. These checks must follow the encode order.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poCeEthType=dec.deserializeOctetString(); 
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poPeEthType=dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,2)))
		{ 
			// The list is created only when its tag is present, so a decoded object without
			// attributes keeps poExAttrList null.
			poExAttrList=new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poExAttrList.deserialize(dec);
		} 
		dec.finishedBy(seq_nr);
	}
	/**
	 * Writes a header line, then one line per set field indented by indent+2 spaces, then the
	 * closing brace at indent spaces with no trailing newline. Callers that nest this output add
	 * their own line end.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("oESN = ");
		os.print(FStruFormat.convertToString(oESN));
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("oSrcMacAddr = ");
		os.print(FStruFormat.convertToString(oSrcMacAddr));
		os.println(',');
		
		if(poCeEthType!=null)
		{ 
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poCeEthType = ");
			os.print(FStruFormat.convertToString(poCeEthType));
			os.println(',');
		}
		if(poPeEthType!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poPeEthType = ");
			os.print(FStruFormat.convertToString(poPeEthType));
			os.println(',');
		}
		if(poExAttrList!=null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println();
		}	
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
	}
	/**
	 * Renders print(os, 0) into an in-memory buffer and converts it to a String with the platform
	 * default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
	public byte[] oESN;
	public byte[] oSrcMacAddr;
	public byte[] poCeEthType;
	public byte[] poPeEthType;
	public QAsnNVSList poExAttrList;
}
