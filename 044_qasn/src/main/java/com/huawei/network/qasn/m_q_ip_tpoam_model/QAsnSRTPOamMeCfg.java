/*
 * Holds one endpoint's settings as a record that is written to and read from an Encoder/Decoder
 * stream as a SEQUENCE, and can be printed as indented text. serialize and deserialize walk the
 * same fixed order: seven mandatory members, then two optional elements marked by implicit tags
 * (2,0) and (2,1). A change to the order or to a tag on one side has to be made on the other. The
 * copy constructor builds new arrays and a new extension list, toString goes through print, and
 * the list type in this package calls these methods for each element.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSRTPOamMeCfg implements FStruct {
  /**
   * Every int member starts at (int)0xffffffff, which is -1, so on a record nobody filled in each
   * is handed to the encoder as BigInteger -1.
   */
  public int iMepId = (int) (0xffffffff);          // 本端MEP ID
  public int iRmepId = (int) (0xffffffff);           // 对端MEP ID
  public int iDirection = (int) (0xffffffff);                     // 方向
  /**
   * Both byte arrays start null and go to serializeOctetString as they are; the copy constructor
   * reads their length, so they must be set before a record is copied.
   */
  public byte[] strTunnelName;                 // 隧道名字
  public int iTunnelID = (int) (0xffffffff);                      // 关联的隧道ID
  public byte[] strLsrID;                      // 绑定的Peer LSR ID
  public int iSeviceType = (int) (0xffffffff);                    // 业务类型
  public Integer poOperMask = null;       // 属性掩码，可选，null表示不编码
  /**
   * Left out of serialize and print when null; deserialize creates a fresh list only when the
   * element tagged (2,1) is present.
   */
  public QAsnNVSList poExAttrList = null; // 扩展字段


  public QAsnSRTPOamMeCfg()
  {
  } // end QAsnSRTPOamMeCfg()

  /**
   * Arrays and the extension list get new instances, while the Integer mask is copied by
   * reference. Throws NullPointerException if init or either byte array in it is null.
   */
  public QAsnSRTPOamMeCfg(QAsnSRTPOamMeCfg init)
  {
    this.iMepId = init.iMepId;
    this.iRmepId = init.iRmepId;
    this.iDirection = init.iDirection;
    this.strTunnelName = new byte[init.strTunnelName.length];
    System.arraycopy(init.strTunnelName,0,this.strTunnelName,0,init.strTunnelName.length);
    this.iTunnelID = init.iTunnelID;
    this.strLsrID = new byte[init.strLsrID.length];
    System.arraycopy(init.strLsrID,0,this.strLsrID,0,init.strLsrID.length);
    this.iSeviceType = init.iSeviceType;
    if (init.poOperMask != null) {
      this.poOperMask = init.poOperMask;
    }
    if (init.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(init.poExAttrList);
    }
  } // end QAsnSRTPOamMeCfg(QAsnSRTPOamMeCfg init)


  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    // The handle returned here is handed back to finishedBy once every member has been written.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iMepId));
    enc.serializeInteger(BigInteger.valueOf(iRmepId));
    enc.serializeInteger(BigInteger.valueOf(iDirection));
    enc.serializeOctetString(strTunnelName);
    enc.serializeInteger(BigInteger.valueOf(iTunnelID));
    enc.serializeOctetString(strLsrID);
    enc.serializeInteger(BigInteger.valueOf(iSeviceType));
    // The tag is set right before the value it applies to; tag numbers 0 and 1 must match those
    // checked in deserialize.
    if (poOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf((poOperMask).intValue()));
    }
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);

  } // end serialize



  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    BigInteger convert;
    
    seq_nr = dec.deserializeSequence();
    convert = dec.deserializeInteger();
    // A null from deserializeInteger leaves the member unchanged, so on a fresh record it stays
    // -1.
    if (null != convert) {
      iMepId = convert.intValue();
    }
    convert = dec.deserializeInteger();
    if (null != convert) {
      iRmepId = convert.intValue();
    }
    convert = dec.deserializeInteger();
    if (null != convert) {
      iDirection = convert.intValue();
    }
    strTunnelName = dec.deserializeOctetString();
    convert = dec.deserializeInteger();
    if (null != convert) {
      iTunnelID = convert.intValue();
    }
    strLsrID = dec.deserializeOctetString();
    convert = dec.deserializeInteger();
    if (null != convert) {
      iSeviceType = convert.intValue();
    }
    // The element is read only when isNextOptional returns false for its tag. The mask is set to 0
    // first, so a present element whose integer decodes as null ends up 0, not null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      convert = dec.deserializeInteger();
      if (null != convert) {
        poOperMask = convert.intValue();
      }
    }
    // When this tag is absent, poExAttrList keeps what it held before, which is null on a fresh
    // record.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);

  } // end deserialize


  /**
   * Prints a header line, then each member on its own line at indent+2 spaces, then '}' at indent
   * spaces with no newline, so the caller decides what follows. At indent 0 an unset record shows
   * '  iMepId = -1,'.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iMepId = ");
    os.print(iMepId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iRmepId = ");
    os.print(iRmepId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iDirection = ");
    os.print(iDirection);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("strTunnelName = ");
    os.print(FStruFormat.convertToString(strTunnelName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iTunnelID = ");
    os.print(iTunnelID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("strLsrID = ");
    os.print(FStruFormat.convertToString(strLsrID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iSeviceType = ");
    os.print(iSeviceType);
    os.println(',');
    if (poOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poOperMask = ");
      os.print((poOperMask).toString());
      os.println(',');
    }
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');

  } // end print()


  public void print(PrintStream os) { print(os,0); }


  @Override
  public String toString()
  {
    // Renders print(os,0) into a memory buffer; the PrintStream and ByteArrayOutputStream.toString
    // both use the platform default charset.
    ByteArrayOutputStream baos = null;
    PrintStream ps = null;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  } // end toString

} // end QAsnSRTPOamMeCfg
