/*
 * Bundles a trail, three lists, a protection-group attribute object, a temporary id and four flags
 * into one record and encodes it as a single sequence. Each nested object does its own serialize,
 * deserialize and print. Both codec methods visit members in the same fixed order. deserialize
 * fills the nested objects that already exist rather than creating new ones, so they must be
 * non-null beforehand.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3CreateInf implements FStruct
{
  public QAsnSdnPwe3Trail oPwe3Trail;
  public QAsnSdnPwe3XCRelationList lstPwe3XC;
  public QAsnSdnPwe3SvcFlowList lstPwe3SvcFlow;
  public QAsnSdnPwe3PGAttr oPGAttr;
  public QAsnSdnPwe3NeInfoList lstNeInf;
  public int iTmpID;
  public boolean bIsDeploy;
  public boolean bIsEnable;
  public boolean bIsCAC;
  public boolean bIsEnableCC;

  /**
   * Creates every nested object so deserialize has targets to fill; iTmpID starts at -1 and the
   * four flags at Java's default of false.
   */
  public QAsnSdnPwe3CreateInf()
  {
    this.oPwe3Trail = new QAsnSdnPwe3Trail();
    this.lstPwe3XC = new QAsnSdnPwe3XCRelationList();
    this.lstPwe3SvcFlow = new QAsnSdnPwe3SvcFlowList();
    this.oPGAttr = new QAsnSdnPwe3PGAttr();
    this.lstNeInf = new QAsnSdnPwe3NeInfoList();
    this.iTmpID = -1;
  }

  /**
   * Builds new nested objects through their copy-taking constructors instead of sharing par's
   * instances; par and each of its nested members must be non-null.
   */
  public QAsnSdnPwe3CreateInf(QAsnSdnPwe3CreateInf par)
  {
    this.oPwe3Trail = new QAsnSdnPwe3Trail(par.oPwe3Trail);
    this.lstPwe3XC = new QAsnSdnPwe3XCRelationList(par.lstPwe3XC);
    this.lstPwe3SvcFlow = new QAsnSdnPwe3SvcFlowList(par.lstPwe3SvcFlow);
    this.oPGAttr = new QAsnSdnPwe3PGAttr(par.oPGAttr);
    this.lstNeInf = new QAsnSdnPwe3NeInfoList(par.lstNeInf);
    this.iTmpID = par.iTmpID;
    this.bIsDeploy = par.bIsDeploy;
    this.bIsEnable = par.bIsEnable;
    this.bIsCAC = par.bIsCAC;
    this.bIsEnableCC = par.bIsEnableCC;
  }

  /**
   * Nested members go first, each writing its own encoding, then the id and the four flags in
   * field order; deserialize must read in this same order.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.oPwe3Trail.serialize(enc);
    this.lstPwe3XC.serialize(enc);
    this.lstPwe3SvcFlow.serialize(enc);
    this.oPGAttr.serialize(enc);
    this.lstNeInf.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iTmpID));
    enc.serializeBoolean(this.bIsDeploy);
    enc.serializeBoolean(this.bIsEnable);
    enc.serializeBoolean(this.bIsCAC);
    enc.serializeBoolean(this.bIsEnableCC);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Decodes into the instances already held, so calling this on an object whose nested fields
    // were set to null throws NullPointerException.
    this.oPwe3Trail.deserialize(dec);
    this.lstPwe3XC.deserialize(dec);
    this.lstPwe3SvcFlow.deserialize(dec);
    this.oPGAttr.deserialize(dec);
    this.lstNeInf.deserialize(dec);
    BigInteger biTmpID = dec.deserializeInteger();
    // A null from the decoder leaves iTmpID at its previous value, which is -1 for a new object.
    if (null != biTmpID)
    {
      this.iTmpID = biTmpID.intValue();
    }
    this.bIsDeploy = dec.deserializeBoolean();
    this.bIsEnable = dec.deserializeBoolean();
    this.bIsCAC = dec.deserializeBoolean();
    this.bIsEnableCC = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested objects print with indent + 2 so their closing brace lines up under the field name;
   * only the last field, bIsEnableCC, ends without a comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("oPwe3Trail = ");
    this.oPwe3Trail.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("lstPwe3XC = ");
    this.lstPwe3XC.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("lstPwe3SvcFlow = ");
    this.lstPwe3SvcFlow.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("oPGAttr = ");
    this.oPGAttr.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("lstNeInf = ");
    this.lstNeInf.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iTmpID = ");
    os.print(this.iTmpID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("bIsDeploy = ");
    os.print(this.bIsDeploy);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("bIsEnable = ");
    os.print(this.bIsEnable);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("bIsCAC = ");
    os.print(this.bIsCAC);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("bIsEnableCC = ");
    os.print(this.bIsEnableCC);
    os.println();

    for (int ii = 0; ii < indent; ++ii)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Returns the print output captured in memory, decoded with the platform default charset.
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
