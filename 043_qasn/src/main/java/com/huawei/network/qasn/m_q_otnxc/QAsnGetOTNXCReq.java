/*
 * Holds a request made of a user ID, a mandatory list of NE pairs and three optional parts, and
 * converts it to and from an encoded sequence through serialize and deserialize. Both methods walk
 * the fields in one fixed order: userID, neIDList, then attrTemplate, cpIndexList and
 * isMultiPackageReturn, each optional part marked by its own implicit tag (2, 0), (2, 1) or (2,
 * 2). A null optional field is left out of the encoding, and after decoding it stays null unless
 * its tag was reported. print renders the same fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNXCReq implements FStruct
{

  //mandatory Integer (-2147483648..2147483647)
  public int userID = -1;

  //mandatory QAsnNEPairList
  public QAsnNEPairList neIDList = new QAsnNEPairList();

  //optional QAsnOTNXCTemplate
  public QAsnOTNXCTemplate attrTemplate = null;

  //optional QAsnCPIndexList
  public QAsnCPIndexList cpIndexList = null;

  //optional Integer
  public Integer isMultiPackageReturn = null;

  /** Constructor */
  public QAsnGetOTNXCReq()
  {}

  /** Copy Constructor */
  public QAsnGetOTNXCReq(QAsnGetOTNXCReq arg)
  {
    this.userID = arg.userID;

    // neIDList goes through QAsnNEPairList's copy constructor instead of being assigned, while the
    // optional parts below are built only when present in arg.
    this.neIDList = new QAsnNEPairList(arg.neIDList);

    if (arg.attrTemplate != null)
    {
      this.attrTemplate = new QAsnOTNXCTemplate(arg.attrTemplate);
    }

    if(arg.cpIndexList != null)
    {
        this.cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
    }

    if(arg.isMultiPackageReturn != null)
    {
    	// Integer is immutable, so pointing at the same object as arg is enough here.
    	this.isMultiPackageReturn = (arg.isMultiPackageReturn);
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned here is handed back to finishedBy at the end, bracketing every field
    // written between the two calls.
    int seq_nr = enc.serializeSequence();
    // userID is always written, so a request whose userID was never set sends the default -1.
    enc.serializeInteger(BigInteger.valueOf(userID));
    neIDList.serialize(enc);
    if (attrTemplate != null)
    {
      // The tag is set just before the element it marks; deserialize checks for the same (2, 0)
      // tag at the same position, so the order of the optional blocks must match in both methods.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      attrTemplate.serialize(enc);
    }
    if (cpIndexList != null)
    {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        cpIndexList.serialize(enc);
    }
    if(isMultiPackageReturn != null)
    {
    	enc.setNextImplicit(Encoder.buildTag(2, 2));
    	// The Integer is unboxed for BigInteger.valueOf, so a value of 1 is written as the integer
    	// 1 under tag (2, 2).
    	enc.serializeInteger(BigInteger.valueOf(isMultiPackageReturn));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null result leaves userID unchanged, which is -1 on a freshly built object.
    BigInteger temp = dec.deserializeInteger();
    if (null != temp)
    {
      // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) would become 5.
      userID = temp.intValue();
    }
    neIDList.deserialize(dec);
    // Entered only when isNextOptional reports false for tag (2, 0); otherwise attrTemplate keeps
    // its current value, null on a fresh object.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      attrTemplate = new QAsnOTNXCTemplate();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      attrTemplate.deserialize(dec);
    }
    
    if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
        cpIndexList = new QAsnCPIndexList();
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        cpIndexList.deserialize(dec);
    }
    
    if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
    	// Set to 0 first, so if the decoded integer is null the field still ends up 0 rather than
    	// null, and stays marked as present.
    	isMultiPackageReturn = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        BigInteger temp1 = dec.deserializeInteger();
        if (null != temp1)
        {
        	isMultiPackageReturn = temp1.intValue();
        }
        
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // Each field goes on its own line, indented by indent + 2 spaces; nested values get indent + 2
    // so their closing brace lines up under their field.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("neIDList = ");
    this.neIDList.print(os, indent + 2);
    os.println(',');
    if (this.attrTemplate != null)
    {
      for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
      os.print("attrTemplate = ");
      this.attrTemplate.print(os, indent + 2);
      os.println(',');
    }
    if (this.cpIndexList != null)
    {
        for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
        os.print("cpIndexList = ");
        this.cpIndexList.print(os, indent + 2);
        os.println(',');
    }
    
    if(isMultiPackageReturn != null)
    {
    	for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
        os.print("isMultiPackageReturn = ");
    	// Unlike the lines above, this one ends without a comma.
    	os.print(this.isMultiPackageReturn.toString());
    	os.println();
    }
    
    for (int ii = 0; ii < indent; os.print(' '), ii++);
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
    return baos.toString();
  }
}
