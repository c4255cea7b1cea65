package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 SEQUENCE of a route filter; the four ints and two octet strings are always encoded, while
 * poOperMask and poExAttrList are optional and sent only when non-null.
 */
public class QAsnRouteFilter implements FStruct
{
  /**
   * The -1 defaults stay in place when deserialize reads a null integer, so -1 marks "never set".
   */
  public int type = -1;
  public byte[] attrValue1;
  public byte[] attrValue2;
  public int direction = -1;
  public int procID = -1;
  public int protocolType = -1;
  public Integer poOperMask;
  public QAsnNVSList poExAttrList;  //附加信息

  /** 构造方法给变量赋系统默认值 */
  public QAsnRouteFilter()
  {
    poOperMask = null;
    poExAttrList = null;
  }

  /** 拷贝构造函数 */
  public QAsnRouteFilter(QAsnRouteFilter arg)
  {
    type = arg.type;
    // attrValue1 and attrValue2 must be non-null in the source, or this copy throws
    // NullPointerException.
    attrValue1 = new byte[arg.attrValue1.length];
    System.arraycopy(arg.attrValue1,0,attrValue1,0,arg.attrValue1.length);
    attrValue2 = new byte[arg.attrValue2.length];
    System.arraycopy(arg.attrValue2,0,attrValue2,0,arg.attrValue2.length);
    direction = arg.direction;
    procID = arg.procID;
    protocolType = arg.protocolType;
    if(arg.poOperMask!=null){
      // Integer is immutable, so sharing the reference is enough; the extra attribute list, by
      // contrast, gets its own copy.
      poOperMask = arg.poOperMask;
    }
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
    // Field order here must match deserialize exactly, because the decoder reads positionally and
    // only the optional fields carry context tags 0 and 1.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(type));
    enc.serializeOctetString(attrValue1);
    enc.serializeOctetString(attrValue2);
    enc.serializeInteger(BigInteger.valueOf(direction));
    enc.serializeInteger(BigInteger.valueOf(procID));
    enc.serializeInteger(BigInteger.valueOf(protocolType));
    if(poOperMask!=null){
      // Context tag 0 replaces the universal INTEGER tag so the decoder can tell whether the
      // optional mask is present.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if(poExAttrList!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 1));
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
      type = bi.intValue();
    }
    attrValue1 = dec.deserializeOctetString();
    attrValue2 = dec.deserializeOctetString();

    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      direction = bi1.intValue();
    }

    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) {
      procID = bi2.intValue();
    }

    BigInteger bi3 = dec.deserializeInteger();
    if (null != bi3) {
      protocolType = bi3.intValue();
    }

    // Present-field check: when the next element carries tag [0] the mask is read; otherwise
    // poOperMask is left as it was (null for a fresh object).
    if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false){
      // Starts at 0 so that a present but null-decoded integer still marks the mask as present.
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi4 = dec.deserializeInteger();
      if (null != bi4) {
        poOperMask = bi4.intValue();
      }
    }
    // Tag [1] must be checked after tag [0] because optional fields appear in declaration order.
    if(dec.isNextOptional(Decoder.buildTag(2, 1)) == false){
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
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
    // Each field line is indented indent+2 spaces; nested structures receive indent+2 so their
    // closing brace lines up under the field name.
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("type = ");
    os.print(type);
    os.println(',');
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("attrValue1 = ");
    os.print(FStruFormat.convertToString(attrValue1));
    os.println(',');
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("attrValue2 = ");
    os.print(FStruFormat.convertToString(attrValue2));
    os.println(',');
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("direction = ");
    os.print(direction);
    os.println(',');
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("procID = ");
    os.print(procID);
    os.println(',');
    for(int ii=0; ii<(indent+2); ++ii)
      os.print(' ');
    os.print("protocolType = ");
    os.print(protocolType);
    os.println(',');
    if(poOperMask!=null){
      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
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
