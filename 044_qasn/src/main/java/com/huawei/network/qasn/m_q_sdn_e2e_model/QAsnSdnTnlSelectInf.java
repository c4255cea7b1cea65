package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Tunnel selection info: tunnel key, sequence list, policy and tunnel names, select type, egress
 * key and a nested policy, in wire order.
 */
public class QAsnSdnTnlSelectInf implements FStruct
{
  public QAsnUniResID oTnlKey = new QAsnUniResID();
  public QAsnIntList lstTnlSeq = new QAsnIntList();
  public byte[] strTnlPcyName;
  public byte[] strTnlName;
  public int iSelectType = -1;
  public QAsnUniResID oEgrTnlKey = new QAsnUniResID();
  /**
   * The nested policy is always created here, so serialize never sees it null unless it is
   * reassigned.
   */
  public QAsnSdnTnlPolicy oTnlPolicy = new QAsnSdnTnlPolicy();

  /**
   Default constructor. Initialises variables to their default value. 
  */
  public QAsnSdnTnlSelectInf()
  {

  }

  /**
   Copy constructor. Allocates a new instance of this class. All fields of the given object
   are deeply copied (new storage is allocated).
   
   @param arg the object to copy from. 
  */
  public QAsnSdnTnlSelectInf(QAsnSdnTnlSelectInf arg)
  {
    // Every field is copied through its own copy constructor or into a new array; the nested
    // policy's bind list still shares its elements.
    this.oTnlKey = new QAsnUniResID(arg.oTnlKey);
    this.lstTnlSeq = new QAsnIntList(arg.lstTnlSeq);
    // Both name arrays must be non-null in arg, or this throws NullPointerException.
    this.strTnlPcyName = new byte[arg.strTnlPcyName.length];
    System.arraycopy(arg.strTnlPcyName,0,strTnlPcyName,0,arg.strTnlPcyName.length);
    this.strTnlName = new byte[arg.strTnlName.length];
    System.arraycopy(arg.strTnlName,0,strTnlName,0,arg.strTnlName.length);
    this.iSelectType = arg.iSelectType;
    this.oEgrTnlKey = new QAsnUniResID(arg.oEgrTnlKey);
    this.oTnlPolicy = new QAsnSdnTnlPolicy(arg.oTnlPolicy);

  }

  /**
   Write this instance to the data stream.
    
   @param enc the encoder to use.
   
  @throws FStruException
  */  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // Seven fields, written in declaration order; deserialize depends on this exact sequence.
    oTnlKey.serialize(enc);
    lstTnlSeq.serialize(enc);
    enc.serializeOctetString(strTnlPcyName);
    enc.serializeOctetString(strTnlName);
    enc.serializeInteger(BigInteger.valueOf(iSelectType));
    oEgrTnlKey.serialize(enc);
    oTnlPolicy.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  /**
   Read this instance from the data stream.
   
   @param dec the decoder to use.
   
  @throws FStruException
  */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    oTnlKey.deserialize(dec);
    // lstTnlSeq appends to its current contents on decode, so a reused instance accumulates
    // entries.
    lstTnlSeq.deserialize(dec);
    strTnlPcyName = dec.deserializeOctetString();
    strTnlName = dec.deserializeOctetString();
    BigInteger any_iSelectType = dec.deserializeInteger();
      
    // A null select type keeps the previous value, -1 on a fresh instance.
    if (null != any_iSelectType)
    {
        iSelectType = any_iSelectType.intValue();
    }
    oEgrTnlKey.deserialize(dec);
    // The nested policy decodes in place into the existing object, which the default constructor
    // created.
    oTnlPolicy.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream at the specified indent level.
   
   @param os    the print stream.
   @param indent the indentation level.
  */  
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");

    int ii;

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("oTnlKey = ");
    oTnlKey.print(os, indent+2); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("lstTnlSeq = ");
    lstTnlSeq.print(os, indent+2); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strTnlPcyName = ");
    os.print(FStruFormat.convertToString(strTnlPcyName)); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strTnlName = ");
    os.print(FStruFormat.convertToString(strTnlName)); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iSelectType = ");
    os.print(iSelectType); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("oEgrTnlKey = ");
    oEgrTnlKey.print(os, indent+2); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("oTnlPolicy = ");
    // The nested policy is printed at indent+2, so its own fields end up four spaces in from this
    // level.
    oTnlPolicy.print(os, indent+2); 
    os.println();

    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }



  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream.
   
   @param os    the print stream.
  */
  public void print (PrintStream os)
  {
    print(os,0);
  }

  /**
   Convert to string.
   
   All the data elements in this class are converted to their ASN-1 textual value 
   notation.
   
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
