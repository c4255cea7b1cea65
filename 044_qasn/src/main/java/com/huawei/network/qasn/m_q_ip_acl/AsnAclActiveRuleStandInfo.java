/*
 * Holds one record made of a QAsnDistinguishedRes, two optional byte strings, an optional
 * AsnAclIORedirectEnum, an optional AsnAclBool and an optional QAsnNVSList, and converts it to and
 * from an Encoder/Decoder sequence. pResID is always written first, with no tag of its own. Every
 * other field is written only when non-null, under implicit tags (2,0) to (2,4) in declaration
 * order, and deserialize reads them back in the same order. print gives an indented text form,
 * which toString returns as a String.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclActiveRuleStandInfo implements FStruct {
	/**
	 * Created by the default constructor and then used by serialize, deserialize and print without
	 * a null check.
	 */
	public QAsnDistinguishedRes pResID;
	/**
	 * Raw octets; print turns them into text through FStruFormat.convertToString.
	 */
	public byte[] postrAclName;
	public byte[] postrIfDesc;
	public AsnAclIORedirectEnum poiIORedirect;//输入输出重定向开关
	public AsnAclBool poiStatus;
	public QAsnNVSList poExAttrList;
	
	public AsnAclActiveRuleStandInfo() {
		pResID = new QAsnDistinguishedRes();
		postrAclName = null;
		postrIfDesc = null;
		poiIORedirect = null;
		poiStatus = null;
		poExAttrList = null;
	}

	/**
	 * Each byte array gets a fresh copy of the same length through System.arraycopy, so later
	 * writes to arg's arrays do not show here. The other optional fields are rebuilt with their
	 * copy constructors and stay null when they are null in arg.
	 */
	public AsnAclActiveRuleStandInfo(AsnAclActiveRuleStandInfo arg) {
 	    pResID = new QAsnDistinguishedRes(arg.pResID);
 	    if(arg.postrAclName != null)
 	    {
 	     	postrAclName = new byte[arg.postrAclName.length];
 	     	System.arraycopy(arg.postrAclName, 0, postrAclName, 0, arg.postrAclName.length);
 	    }
 	    if(arg.postrIfDesc != null)
 	    {
 	     	postrIfDesc = new byte[arg.postrIfDesc.length];
 	     	System.arraycopy(arg.postrIfDesc, 0, postrIfDesc, 0, arg.postrIfDesc.length);
 	    }
 	    if(arg.poiIORedirect != null)
 	     	poiIORedirect = new AsnAclIORedirectEnum(arg.poiIORedirect);
 	    if(arg.poiStatus != null)
 	     	poiStatus = new AsnAclBool(arg.poiStatus);
 	    if(arg.poExAttrList != null)
 	     	poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	public void serialize(Encoder enc)
		throws FStruException {
	     int seq_nr = enc.serializeSequence();
 	    pResID.serialize(enc);
 	    if(postrAclName != null)
 	    {
 	     	// The implicit tag is the only thing deserialize can use to tell postrAclName from
 	     	// postrIfDesc, since both are octet strings.
 	     	enc.setNextImplicit(Encoder.buildTag(2, 0));
 	     	enc.serializeOctetString(postrAclName);
 	    }
 	    if(postrIfDesc != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 1));
 	     	enc.serializeOctetString(postrIfDesc);
 	    }
 	    if(poiIORedirect != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 2));
 	     	poiIORedirect.serialize(enc);
 	    }
 	    if(poiStatus != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 3));
 	     	poiStatus.serialize(enc);
 	    }
 	    if(poExAttrList != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 4));
 	     	poExAttrList.serialize(enc);
 	    }
     	enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
     throws FStruException   {
     // seq_nr ties the finishedBy call at the end to this sequence.
     int seq_nr = dec.deserializeSequence();
 	 pResID.deserialize(dec);
    // A false result means the next element has tag (2,0). On a true result the field keeps its
    // current value, which is null after the default constructor.
    if(! (dec.isNextOptional(Decoder.buildTag(2, 0))))
     {
     	dec.setNextImplicit(Decoder.buildTag(2, 0));
     	// Assigned straight from deserializeOctetString with no preset value, unlike the integer
     	// fields of the measure record.
     	postrAclName = dec.deserializeOctetString();
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 1))))
     {
     	dec.setNextImplicit(Decoder.buildTag(2, 1));
     	postrIfDesc = dec.deserializeOctetString();
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 2))))
     {
     	// An enum object is created only when its tag is present, so an absent field stays null
     	// rather than holding a default value.
     	poiIORedirect = new AsnAclIORedirectEnum();
     	dec.setNextImplicit(Decoder.buildTag(2, 2));
     	poiIORedirect.deserialize(dec);
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 3))))
     {
     	poiStatus = new AsnAclBool();
     	dec.setNextImplicit(Decoder.buildTag(2, 3));
     	poiStatus.deserialize(dec);
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 4))))
     {
     	poExAttrList = new QAsnNVSList();
     	dec.setNextImplicit(Decoder.buildTag(2, 4));
     	poExAttrList.deserialize(dec);
     }
    	dec.finishedBy(seq_nr);
   }

     public void print(PrintStream os, int indent) {
 	int ii;
	os.println("{ -- SEQUENCE --");
 	for (ii=0;ii<indent+2;ii++)
 		os.print(' ');
 	os.print("pResID = ");
 	pResID.print(os,indent+2);
 	os.println(',');
  	// Optional fields print only when non-null. Each ends with a comma except poExAttrList, which
  	// ends its line with a bare newline.
  	if(postrAclName != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("postrAclName = ");
  			os.print(FStruFormat.convertToString(postrAclName));
  			os.println(',');
 	}  	if(postrIfDesc != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("postrIfDesc = ");
  			os.print(FStruFormat.convertToString(postrIfDesc));
  			os.println(',');
 	}  	if(poiIORedirect != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poiIORedirect = ");
  			poiIORedirect.print(os, indent + 2);
  			os.println(',');
 	}  	if(poiStatus != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poiStatus = ");
  			poiStatus.print(os, indent + 2);
  			os.println(',');
 	}  	if(poExAttrList != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poExAttrList = ");
  			poExAttrList.print(os, indent + 2);
  			os.println();
 	}  	for (ii=0;ii<indent;ii++)
 		os.print(' ');
 	os.print('}');
    }

     public void print(PrintStream os) {
 	print(os, 0);
     }

     public String toString() {
 	ByteArrayOutputStream baos = new ByteArrayOutputStream();
 	PrintStream ps = new PrintStream(baos);
 	print(ps);
 	ps.close();
 	return baos.toString();
     }
    
}
