package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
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
 * Route policy name entry with an operation result; poOperResult is mandatory and always non-null
 * after construction, and only poExAttrList is optional.
 */
public class QAsnRoutePolicyName implements FStruct
{
  public int neID = -1;
  public byte[] routePolicyName;  //String
  public QAsnSingleReturn poOperResult;
  public QAsnNVSList poExAttrList;

  /** 构造方法给变量赋系统默认值 */
  public QAsnRoutePolicyName()
  {
    // Created up front because serialize and deserialize call it without a null check.
    poOperResult = new QAsnSingleReturn();
    poExAttrList = null;
  }

  /** 拷贝构造函数 */
  public QAsnRoutePolicyName(QAsnRoutePolicyName arg)
  {
    neID = arg.neID;
    // routePolicyName and arg.poOperResult must be non-null, or the copy throws
    // NullPointerException.
    routePolicyName = new byte[arg.routePolicyName.length];
    System.arraycopy(arg.routePolicyName,0,routePolicyName,0,arg.routePolicyName.length);
    poOperResult = new QAsnSingleReturn(arg.poOperResult);

    if(arg.poExAttrList!=null){
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  } // copy constructor

  /** serialize
  * This function will be called by asn.1 framework only.
  *
  * @param enc Enc is the FStruEncoder object, which contains the buffer.
  */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeOctetString(routePolicyName);
    // The operation result is encoded untagged and positionally, between the name and the optional
    // tag [0].
    poOperResult.serialize(enc);
    if(poExAttrList !=null){
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /** deserialize
  * This function will be called by asn.1 framework only.
  *
  * @param dec Dec is the FStruDecoder object, which contains the buffer.
  */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      neID = bi.intValue();
    }
    routePolicyName = dec.deserializeOctetString();
    // Decoded into the instance made by the constructor, so a bare new QAsnRoutePolicyName() is
    // ready for deserialize.
    poOperResult.deserialize(dec);

    // Tag [0] here is local to this sequence, so it does not clash with tag [0] in other types.
    if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false){
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /** print
  * This function will be called by asn.1 framework only.
  *
  * @param os Os is the print stream object.
  * @param indent Indent specifies the number how many spaces or tabs
  *               are printed before the left brace or the first attribute is
  *               printed.
  */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("routePolicyName = ");
    os.print(FStruFormat.convertToString(routePolicyName));
    os.println(',');
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("poOperResult = ");
    poOperResult.print(os,indent+2);
    os.println(',');
    if(poExAttrList!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println();
    }
    for(int ii=0; ii<indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  /** print
  * This function will be called by asn.1 framework only.
  *
  * @param os Os is the print stream object.
  */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  /** toString
  * This function prints the data into a string.
  *
  * @return the String representation for this object
  */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
