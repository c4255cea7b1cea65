package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A tunnel policy: NE ID, policy type, selection sequence list, name, load-balance number and a
 * list of tunnel binds, in wire order.
 */
public class QAsnSdnTnlPolicy implements FStruct
{
  /**
   * -1 is the value kept when the decoder returns null for an integer.
   */
  public int iNEID = -1;
  public int iPolicyType = -1;
  public QAsnIntList lstSlctSeq = new QAsnIntList();
  public byte[] strPolicyName;
  public int iLdBlnceNum = -1;
  public QAsnSdnTnlBindList lstTnlBind = new QAsnSdnTnlBindList();

  /**
   Default constructor. Initialises variables to their default value. 
  */
  public QAsnSdnTnlPolicy()
  {

  }

  /**
   Copy constructor. Allocates a new instance of this class. All fields of the given object
   are deeply copied (new storage is allocated).
   
   @param arg the object to copy from. 
  */
  public QAsnSdnTnlPolicy(QAsnSdnTnlPolicy arg)
  {
    // Both list copies are made through the list copy constructors; lstTnlBind's copy constructor
    // shares the bind elements instead of cloning them.
    this.iNEID = arg.iNEID;
    this.iPolicyType = arg.iPolicyType;
    this.lstSlctSeq = new QAsnIntList(arg.lstSlctSeq);
    // Throws NullPointerException if arg.strPolicyName is null, which is the case on a fresh
    // instance.
    this.strPolicyName = new byte[arg.strPolicyName.length];
    System.arraycopy(arg.strPolicyName,0,strPolicyName,0,arg.strPolicyName.length);
    this.iLdBlnceNum = arg.iLdBlnceNum;
    this.lstTnlBind = new QAsnSdnTnlBindList(arg.lstTnlBind);

  }

  /**
   Write this instance to the data stream.
    
   @param enc the encoder to use.
   
  @throws FStruException
  */  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // The order here must match deserialize field for field, because position alone identifies
    // each value.
    enc.serializeInteger(BigInteger.valueOf(iNEID));
    enc.serializeInteger(BigInteger.valueOf(iPolicyType));
    lstSlctSeq.serialize(enc);
    enc.serializeOctetString(strPolicyName);
    enc.serializeInteger(BigInteger.valueOf(iLdBlnceNum));
    lstTnlBind.serialize(enc);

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

    // Each integer is overwritten only when present; intValue drops bits outside the 32-bit range.
    BigInteger any_iNEID = dec.deserializeInteger();
      
    if (null != any_iNEID)
    {
        iNEID = any_iNEID.intValue();
    }
    BigInteger any_iPolicyType = dec.deserializeInteger();
      
    if (null != any_iPolicyType)
    {
        iPolicyType = any_iPolicyType.intValue();
    }
    // The nested lists append to what they already hold, so decoding into a reused instance grows
    // both lists.
    lstSlctSeq.deserialize(dec);
    strPolicyName = dec.deserializeOctetString();
    BigInteger any_iLdBlnceNum = dec.deserializeInteger();
      
    if (null != any_iLdBlnceNum)
    {
        iLdBlnceNum = any_iLdBlnceNum.intValue();
    }
    // The bind list is read last, matching the end of serialize.
    lstTnlBind.deserialize(dec);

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
    os.print("iNEID = ");
    os.print(iNEID); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iPolicyType = ");
    os.print(iPolicyType); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("lstSlctSeq = ");
    lstSlctSeq.print(os, indent+2); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strPolicyName = ");
    os.print(FStruFormat.convertToString(strPolicyName)); 
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iLdBlnceNum = ");
    os.print(iLdBlnceNum); 
    // Every field except the last is followed by a comma.
    os.println(',');

    for (ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("lstTnlBind = ");
    lstTnlBind.print(os, indent+2); 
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
