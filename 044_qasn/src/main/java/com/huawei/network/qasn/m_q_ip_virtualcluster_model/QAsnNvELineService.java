/*
 * Carries a service access point and a VC list, which are always encoded, followed by three
 * optional members: an operation result, an extended attribute list and a virtual bridge result.
 * serialize and deserialize process the members in this fixed order. The optional ones are tagged
 * with tags built from (2, 0), (2, 1) and (2, 2), so each can be detected on decoding. print
 * writes the same members as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnFDNOperatorResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class describes the common attributes ECOMP and ECLEAR .</br>
 */
public class QAsnNvELineService implements FStruct 
{
  //the sap of ecomp or eclear.
  public QAsnSAP sap = new QAsnSAP();
  //the vc list of ecomp or eclear.
  public QAsnNvVCList vcList = new QAsnNvVCList();
  //the rsp describe the result.
  public QAsnSingleReturn poOperResult = null;
  //a extended attribute list
  public QAsnNVSList poExAttrList = null;
  //describe the virtual bridge.
  public QAsnFDNOperatorResult poVBridge = null;

  public QAsnNvELineService()
  {
  }

  /**
   * sap and vcList are always rebuilt from the source through their copy constructors. Each
   * optional member is copied only when the source has it and otherwise stays null.
   */
  public QAsnNvELineService(QAsnNvELineService arg)
  {
    this.sap = new QAsnSAP(arg.sap);
    this.vcList = new QAsnNvVCList(arg.vcList);
    if (arg.poOperResult != null)
    {
      this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }
    if (arg.poExAttrList != null)
    {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poVBridge != null)
    {
      this.poVBridge = new QAsnFDNOperatorResult(arg.poVBridge);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // sap and vcList carry no tag, so the decoder finds them only by position, before any optional
    // member.
    sap.serialize(enc);
    vcList.serialize(enc);
    if (poOperResult != null)
    {
      // Each optional member uses its own tag: (2, 0) for the result, (2, 1) for the attributes
      // and (2, 2) for the virtual bridge. The same tag and order must be used in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poOperResult.serialize(enc);
    }
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }
    if (poVBridge != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poVBridge.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // sap and vcList are decoded into their existing instances, which the field initialisers
    // create.
    sap.deserialize(dec);
    vcList.deserialize(dec);
    // The three optional members must be probed in the same order serialize wrote them. Each is
    // created only when its tag is not reported absent; otherwise it keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poOperResult.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      poVBridge = new QAsnFDNOperatorResult();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poVBridge.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening line is printed where the caller left the cursor. Members go at indent + 2, and
   * each nested member is printed at that indent.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("sap = ");
    sap.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("vcList = ");
    vcList.print(os, indent + 2);
    os.println(',');
    if (poOperResult != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poOperResult = ");
      poOperResult.print(os, indent + 2);
      os.println(',');
    }
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (poVBridge != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poVBridge = ");
      poVBridge.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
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
   * Routes print through an in-memory stream. Closing the PrintStream flushes it before the bytes
   * are converted with the platform default charset.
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
