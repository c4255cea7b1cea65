package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 SEQUENCE of serialNumber, portInfo and an optional memberInfoList; the field order here is
 * the wire order and must match on both ends.
 */
public class QAsnCreatePort
  implements FStruct
{
  /**
   * Stays -1 after decoding when the decoder yields no integer, so -1 also marks "not read".
   */
  public int serialNumber = -1;
  public QAsnPortDetailInfo portInfo = new QAsnPortDetailInfo();
  /**
   * Null means absent: serialize then writes nothing for it, and deserialize leaves it null unless
   * tag [2,0] is next.
   */
  public QAsnPortMemberInfoList memberInfoList = null;


  public QAsnCreatePort()
  {
  }


  /**
   * portInfo and memberInfoList are deep copies, and a null memberInfoList stays null.
   */
  public QAsnCreatePort(QAsnCreatePort arg)
  {
    this.serialNumber = arg.serialNumber;
    this.portInfo = new QAsnPortDetailInfo(arg.portInfo);
    if (arg.memberInfoList != null)  {
      this.memberInfoList = new QAsnPortMemberInfoList(arg.memberInfoList);
    }
  }


/* 'serialize' method is invoked by application programmer     */
/* in order to encode an object of this ASN.1 structure.     */
/* Application programmer must provide an Encoder object.     */
/* If method fails it throws FStruException.     */
  public void serialize(Encoder enc) throws FStruException
  {
    
    int seq_nr = enc.serializeSequence();
    // The int is widened to long, so negative values such as the default -1 are encoded as
    // negative integers.
    enc.serializeInteger(BigInteger.valueOf((long)this.serialNumber));
    // attribute: portInfo
    this.portInfo.serialize(enc);
    // attribute: memberInfoList
    // plain optional
    if (this.memberInfoList != null) {
      // The implicit tag has to be set just before the member serializes, because it applies only
      // to the next encoded element.
      enc.setNextImplicit(Encoder.buildTag(
          2,
          0));
      
      this.memberInfoList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
    
  }

/* Method 'deserialize' performs the reverse transformation    */
/* of method 'serialize'.     */
  public void deserialize(Decoder dec) throws FStruException
  {
    
    int seq_nr = dec.deserializeSequence();
    // attribute: serialNumber
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        // Values beyond int range are truncated by intValue with no error.
        this.serialNumber = (int) bi.intValue();
      }
    }
    // attribute: portInfo
    this.portInfo.deserialize(dec);
    // attribute: memberInfoList
    // plain optional
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        0 /* implicit tag */))) {
      // A fresh list is made only when the optional tag is present; otherwise a value set earlier
      // is kept.
      this.memberInfoList = new QAsnPortMemberInfoList();  
      dec.setNextImplicit(Decoder.buildTag(
          2,
          0));
      this.memberInfoList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

/* Method 'print' prints text representation of the object     */
/* into output stream.     */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serialNumber = ");
    os.print(this.serialNumber);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portInfo = ");
    this.portInfo.print(os, indent + 2);
    os.println(',');
    // An absent optional member prints no line, so the "portInfo" line keeps its trailing comma
    // even when nothing follows it.
    if (this.memberInfoList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("memberInfoList = ");
      this.memberInfoList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
    
  }
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
