/*
 * Bundles five always-present attribute groups with two optional fields and encodes them as one
 * sequence: the groups in fixed order, then each optional field only when non-null, marked with
 * its own implicit tag so the decoder can tell which ones follow. Deserialize mirrors that order,
 * filling the preallocated groups in place and creating the optional fields only when the decoder
 * finds their tags. Print and toString render the same structure as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRSVPTunnelInfo implements FStruct
{
  public QAsnTunnelBase oTunnelBase = new QAsnTunnelBase();
  public QAsnMplsTeAttr oMplsTeAttr = new QAsnMplsTeAttr(); public QAsnFrrAttr oFrrAttr = new QAsnFrrAttr();
  public QAsnRsvpTeAttr oRsvpTeAttr = new QAsnRsvpTeAttr(); public QAsnBackupAttr oTunnelBackup = new QAsnBackupAttr();
  public Integer poOperMask = null;
  public QAsnNVSList poAttrNVSList = null;

  public QAsnRSVPTunnelInfo()
  {
  }

  /**
   * Deep copy for the groups and the list, each through its own copy constructor; the Integer is
   * shared, which its immutability leaves harmless. Null optional fields stay null.
   */
  public QAsnRSVPTunnelInfo(QAsnRSVPTunnelInfo arg)
  {
    this.oTunnelBase = new QAsnTunnelBase(arg.oTunnelBase);
    this.oMplsTeAttr = new QAsnMplsTeAttr(arg.oMplsTeAttr);
    this.oFrrAttr = new QAsnFrrAttr(arg.oFrrAttr);
    this.oRsvpTeAttr = new QAsnRsvpTeAttr(arg.oRsvpTeAttr);
    this.oTunnelBackup = new QAsnBackupAttr(arg.oTunnelBackup);
    if (arg.poOperMask != null)
      this.poOperMask = arg.poOperMask;
    if (arg.poAttrNVSList != null)
      this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.oTunnelBase.serialize(enc);

    this.oMplsTeAttr.serialize(enc);

    this.oFrrAttr.serialize(enc);

    this.oRsvpTeAttr.serialize(enc);

    this.oTunnelBackup.serialize(enc);

    // Tag (2, 0) marks poOperMask and (2, 1) marks poAttrNVSList; setNextImplicit must directly
    // precede the write it applies to, and the tags must match those checked in deserialize.
    if (this.poOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }
    if (this.poAttrNVSList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));

      this.poAttrNVSList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The mandatory groups are decoded into the objects created by the field initializers, so each
    // call overwrites this instance in place.
    this.oTunnelBase.deserialize(dec);
    this.oMplsTeAttr.deserialize(dec);
    this.oFrrAttr.deserialize(dec);
    this.oRsvpTeAttr.deserialize(dec);
    this.oTunnelBackup.deserialize(dec);
    // An optional field is read only when isNextOptional returns false for its tag. poOperMask
    // starts at 0 and is replaced by the decoded value when one is returned; BigInteger.intValue
    // keeps only the low 32 bits, so 4294967297 becomes 1.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) this.poOperMask = bi.intValue(); 
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
      this.poAttrNVSList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poAttrNVSList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("oTunnelBase = ");
    this.oTunnelBase.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("oMplsTeAttr = ");
    this.oMplsTeAttr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("oFrrAttr = ");
    this.oFrrAttr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("oRsvpTeAttr = ");
    this.oRsvpTeAttr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("oTunnelBackup = ");
    this.oTunnelBackup.print(os, indent + 2);
    os.println(',');
    // Null optional fields are left out of the text entirely rather than printed as null.
    if (this.poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(',');
    }
    if (this.poAttrNVSList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poAttrNVSList = ");
      this.poAttrNVSList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
