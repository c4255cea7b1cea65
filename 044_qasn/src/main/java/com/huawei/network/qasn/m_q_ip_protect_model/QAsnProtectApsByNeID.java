/*
 * Pairs one network element number with a list of QAsnProtectAps records, plus the same optional
 * error result and extra-attribute list found in QAsnProtectAps. serialize writes neID, then the
 * nested list, then whichever optional members are non-null, and deserialize reads them back in
 * that order. print and toString render the same structure as text.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProtectApsByNeID
  implements FStruct
{
  public int neID = (int)-1;
  /**
   * Starts as an empty list rather than null, because serialize, deserialize and print all use it
   * without a null check.
   */
  public QAsnProtectApsList protectApsList = new QAsnProtectApsList();
  public QAsnErrInfo poResult = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnProtectApsByNeID()
  {
  }

  /**
   * arg.protectApsList must be non-null. The copied list gets its own container but holds the same
   * QAsnProtectAps objects as arg.
   */
  public QAsnProtectApsByNeID(QAsnProtectApsByNeID arg)
  {
    neID = arg.neID;
    protectApsList = new QAsnProtectApsList(arg.protectApsList);
    if (null != arg.poResult)
    {
      poResult = new QAsnErrInfo(arg.poResult);
    }
    if (null != arg.poExAttrList)
    {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    // Written with no tag override and no presence check, so the list is always encoded, whether
    // or not it is empty.
    protectApsList.serialize(enc);
    if (null != poResult)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poResult.serialize(enc);
    }
    if (null != poExAttrList)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger neIdValue = dec.deserializeInteger();
    if (null != neIdValue)
    {
      neID = neIdValue.intValue();
    }
    // Decodes into the existing list object, so the decoded elements are appended after anything
    // it already holds.
    protectApsList.deserialize(dec);
    if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poResult.deserialize(dec);
    }
    if (false == dec.isNextOptional(Decoder.buildTag(2, 1)))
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
    os.print("protectApsList = ");
    // The list printer receives indent + 2 so its elements nest under this record.
    protectApsList.print(os, indent + 2);
    os.println(',');
    if (null != poResult)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println(',');
    }
    if (null != poExAttrList)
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
