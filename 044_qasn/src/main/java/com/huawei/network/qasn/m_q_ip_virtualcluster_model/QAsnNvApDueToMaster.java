/*
 * Groups the id of an operated object with its master list, an optional operation result and an
 * optional extended attribute list, and moves them through the fstru encoding. The id and the
 * master list are always written first. The two optional fields follow in a fixed order under
 * separate tags built from (2, 0) and (2, 1), so the decoder can tell which of them were sent.
 * deserialize must read in exactly that order. print and toString render the same fields as nested
 * text.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class describes the common attribute of a master and corresponding access points's configuration shared by all access points.</br>
 */
public class QAsnNvApDueToMaster implements FStruct 
{
  // the id of operated object
  public int neID = -1;
  // the serial numbers of corresponding mastrs
  public QAsnNvNeList masterList = new QAsnNvNeList();
  // operation result of the createyyyAccessPointDueToMaster, addYyyAccessPointDueToMaster and deleteYyyAccessPointDueToMaster
  public QAsnSingleReturn poOperResult = null;
  // reserved for future extension
  public QAsnNVSList poExAttrList = null;

  public QAsnNvApDueToMaster()
  {
  }

  /**
   * Builds a new master list, result and attribute list from the source's members instead of
   * sharing them. Optional members that are null in arg stay null here.
   */
  public QAsnNvApDueToMaster(QAsnNvApDueToMaster arg)
  {
    this.neID = arg.neID;
    this.masterList = new QAsnNvNeList(arg.masterList);
    if (arg.poOperResult != null)
    {
      this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }
    if (arg.poExAttrList != null)
    {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    // masterList starts as an empty list and is written without a tag. It must therefore sit
    // between the id and the tagged optional fields, in both directions.
    masterList.serialize(enc);
    if (poOperResult != null)
    {
      // Each optional field has its own tag: (2, 0) for the result and (2, 1) for the attributes.
      // deserialize must probe the same tags in the same order.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poOperResult.serialize(enc);
    }
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = null;
    // A null integer leaves neID unchanged, which is -1 on a fresh object. Larger values keep only
    // their low 32 bits through intValue.
    bi = dec.deserializeInteger();
    if (null != bi)
    {
      neID = bi.intValue();
    }
    // Decodes into the existing masterList instance rather than creating a new one.
    masterList.deserialize(dec);
    // Each optional field is created only when the decoder does not report its tag as absent. A
    // field that was not sent leaves its member as it was, which is null on a fresh object.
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
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("masterList = ");
    masterList.print(os, indent + 2);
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

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
