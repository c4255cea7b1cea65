/*
 * One port record made of two mandatory fields, iNeID and portName, followed by eight optional
 * ones that are null when absent. serialize writes them as one sequence in declaration order,
 * giving each present optional field its own implicit tag built from the pairs (2,0) to (2,7).
 * deserialize reads them back in the same order and uses the same tags to tell which optional
 * fields are present, so the two methods and the field order must change together. print renders
 * the fields as indented text, skipping null optional fields, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type: QAsnSimplePortInfo
 */
public class QAsnSimplePortInfo implements FStruct 
{
  //IP业务网元ID
  public int iNeID = -1;
  /**
   * Mandatory field; the copy constructor needs it non-null in the source because it reads its
   * length unconditionally.
   */
  public byte[] portName;

  //端口标志
  public QAsnUniResID poPortKey = null;
  //端口类型
  public Integer poPortType = null;
  //端口描述
  public byte[] poPortDesc = null;
  //新的端口地址
  public QAsnIPAddress poNewPortIp = null;
  //旧的端口地址
  public QAsnIPAddress poOldPortIp = null;
  //端口所在的地址池ID
  public Integer poAddressPoolID = null;
  //端口的逻辑口ID
  public Integer poSubIfId = null;
  //端口的Trunk ID
  public Integer poTrunkID = null;

  public QAsnSimplePortInfo()
  {
  } // constructor with no initialiser
  
  /**
   * Makes separate copies of portName, poPortDesc and the nested key and address objects, while
   * the Integer fields share the same immutable Integer objects; any optional field that is null
   * in arg stays null here.
   */
  public QAsnSimplePortInfo(QAsnSimplePortInfo arg)
  {
    iNeID = arg.iNeID;
    portName = new byte[arg.portName.length];
    System.arraycopy( arg.portName, 0, portName, 0, arg.portName.length );

    if (arg.poPortKey != null)
      poPortKey = new QAsnUniResID(arg.poPortKey);

    if (arg.poPortType != null)
    {
      poPortType = arg.poPortType;
    }
      
  

    if (arg.poPortDesc != null)
    {
      
      poPortDesc = new byte[arg.poPortDesc.length];
      System.arraycopy( arg.poPortDesc, 0, poPortDesc, 0, arg.poPortDesc.length );
    }
    

    if (arg.poNewPortIp != null)
      poNewPortIp = new QAsnIPAddress(arg.poNewPortIp);

    if (arg.poOldPortIp != null)
      poOldPortIp = new QAsnIPAddress(arg.poOldPortIp);
    

    if (arg.poAddressPoolID != null)
    {
      poAddressPoolID = arg.poAddressPoolID;
    }
      
  

    if (arg.poSubIfId != null)
    {
      poSubIfId = arg.poSubIfId;
    }
      
  

    if (arg.poTrunkID != null)
    {
      poTrunkID = arg.poTrunkID;
    }
      
  
  }

  /**
   * The order of the writes is the wire order: the two mandatory fields first, then each non-null
   * optional field in tag order. A null optional field is simply left out, which is how
   * deserialize later sees it as absent.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    // encode
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iNeID));
    enc.serializeOctetString(portName);
    if (poPortKey!=null)
    {
      // Each tag is set just before the field it belongs to is written, and the same pair is
      // checked for that field in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poPortKey.serialize(enc);
    }
      

    if (poPortType!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poPortType.intValue()));
    }
    

    if (poPortDesc!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(poPortDesc);
    }
      

    if (poNewPortIp!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      poNewPortIp.serialize(enc);
    }
      

    if (poOldPortIp!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      poOldPortIp.serialize(enc);
    }
      

    if (poAddressPoolID!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeInteger(BigInteger.valueOf(poAddressPoolID.intValue()));
    }
    

    if (poSubIfId!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeInteger(BigInteger.valueOf(poSubIfId.intValue()));
    }
    

    if (poTrunkID!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeInteger(BigInteger.valueOf(poTrunkID.intValue()));
    }
    
    // finish serializeing the sequence
    enc.finishedBy(seq_nr);
  }

  /**
   * Fields are consumed strictly in the order serialize wrote them. For each optional field,
   * isNextOptional is asked with that field's tag, and the field is built and read only when it
   * returns false. Optional fields found absent keep whatever value they already held, which is
   * null on a fresh instance.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    // decode
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;

    //throws FStruException
    bi = dec.deserializeInteger();
    // A null result leaves iNeID at its previous value, which is -1 on a fresh instance. Otherwise
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != bi) { iNeID = bi.intValue(); };

    portName=dec.deserializeOctetString();

    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      poPortKey = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poPortKey.deserialize(dec);
    }
      

    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      // Pre-setting 0 means a present tag whose integer decodes to null still yields 0 rather than
      // null, so present-but-empty and absent stay distinguishable.
      poPortType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      //throws FStruException
      bi = dec.deserializeInteger();
      if (bi!=null){ poPortType = bi.intValue(); }
    }
    

    if (!dec.isNextOptional(Decoder.buildTag(2,2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,2));
      // Unlike the integer fields, nothing is pre-set here, so poPortDesc takes whatever
      // deserializeOctetString returns.
      poPortDesc=dec.deserializeOctetString();
    }
      

    if (!dec.isNextOptional(Decoder.buildTag(2,3)))
    {
      poNewPortIp = new QAsnIPAddress();
      dec.setNextImplicit(Decoder.buildTag(2,3));
      poNewPortIp.deserialize(dec);
    }
      

    if (!dec.isNextOptional(Decoder.buildTag(2,4)))
    {
      poOldPortIp = new QAsnIPAddress();
      dec.setNextImplicit(Decoder.buildTag(2,4));
      poOldPortIp.deserialize(dec);
    }
      

    if (!dec.isNextOptional(Decoder.buildTag(2,5)))
    {
      // The same pre-set-to-0 rule as poPortType applies here, and again for poSubIfId and
      // poTrunkID.
      poAddressPoolID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,5));
      //throws FStruException
      bi = dec.deserializeInteger();
      if (bi!=null){ poAddressPoolID = bi.intValue(); }
    }
    

    if (!dec.isNextOptional(Decoder.buildTag(2,6)))
    {
      poSubIfId = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,6));
      //throws FStruException
      bi = dec.deserializeInteger();
      if (bi!=null){ poSubIfId = bi.intValue(); }
    }
    

    if (!dec.isNextOptional(Decoder.buildTag(2,7)))
    {
      poTrunkID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,7));
      //throws FStruException
      bi = dec.deserializeInteger();
      if (bi!=null){ poTrunkID = bi.intValue(); }
    }
    
    // finish deserializing the sequence
    dec.finishedBy(seq_nr);
  }

  /**
   * Mandatory fields are always printed, and each non-null optional field gets its own line at
   * indent + 2, with nested objects printed at that deeper indent. For indent 0 with only the
   * mandatory fields set, the output is '{ -- SEQUENCE --', then '  iNeID = 5,', then '  portName
   * = <text>,', and then '}'.
   */
  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // Field iNeID
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("iNeID = ");
                      
    os.print( iNeID);
    os.println(',');
    // Field portName
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("portName = ");
    os.print(net.quarania.util.FStruFormat.convertToString(portName));
    os.println(',');
    // Field poPortKey
    if (poPortKey != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poPortKey = ");
      poPortKey.print(os, indent + 2);
      os.println(',');
    }
      
    // Field poPortType
    if (poPortType != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poPortType = ");
                      
      os.print(poPortType.toString());
      os.println(',');
    }
    
    // Field poPortDesc
    if (poPortDesc != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poPortDesc = ");
      os.print(net.quarania.util.FStruFormat.convertToString(poPortDesc));
      os.println(',');
    }
      
    // Field poNewPortIp
    if (poNewPortIp != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poNewPortIp = ");
      poNewPortIp.print(os, indent + 2);
      os.println(',');
    }
      
    // Field poOldPortIp
    if (poOldPortIp != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poOldPortIp = ");
      poOldPortIp.print(os, indent + 2);
      os.println(',');
    }
      
    // Field poAddressPoolID
    if (poAddressPoolID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poAddressPoolID = ");
                      
      os.print(poAddressPoolID.toString());
      os.println(',');
    }
    
    // Field poSubIfId
    if (poSubIfId != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poSubIfId = ");
                      
      os.print(poSubIfId.toString());
      os.println(',');
    }
    
    // Field poTrunkID
    if (poTrunkID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      os.print("poTrunkID = ");
                      
      os.print(poTrunkID.toString());
      // poTrunkID is the last field, so its line ends with a plain newline instead of a comma.
      os.println();
    }
    
    for (int ii = 0; ii < indent; ii++) { os.print((char) 32); }
    // The closing brace is printed without a newline, which leaves the caller, such as a list's
    // print, to add the separator or line end.
    os.print((char) 125);
  }

  public void print(java.io.PrintStream os)
  {
    // call complex print method
    print(os,0);
  }

  /**
   * Returns a readable representation of this instance.
   */
  @Override
  public String toString()
  {
    // write result of print into ByteArrayOutputStream
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    // close flushes the PrintStream into baos before its bytes are turned into a String with the
    // platform default charset.
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
