/*
 * Identifies one protection record by the pair neID and apsID, with an optional extra-attribute
 * list, and converts it to and from the fstru encoding and to indented text. Both integers are
 * always written and default to -1. The attribute list is written only when non-null, and
 * deserialize reads the members back in the same order.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProtectApsKey
  implements FStruct
{
  public int neID = (int)-1;
  public int apsID = (int)-1;
  public QAsnNVSList poExAttrList = null;

  public QAsnProtectApsKey()
  {
  }

  /**
   * Copies both integers and rebuilds poExAttrList through its copy constructor when present, so
   * the copy never shares that list with arg.
   */
  public QAsnProtectApsKey(QAsnProtectApsKey arg)
  {
    neID = arg.neID;
    apsID = arg.apsID;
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
    enc.serializeInteger(BigInteger.valueOf(apsID));
    if (null != poExAttrList)
    {
      // Uses the tag built from (2, 0). deserialize checks isNextOptional against the same tag, so
      // the two must stay equal.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null value leaves the field at its current value, -1 on a fresh object. intValue keeps
    // only the low 32 bits of a larger number.
    BigInteger neIdValue = dec.deserializeInteger();
    if (null != neIdValue)
    {
      neID = neIdValue.intValue();
    }
    BigInteger apsIdValue = dec.deserializeInteger();
    if (null != apsIdValue)
    {
      apsID = apsIdValue.intValue();
    }
    // When the member is absent, poExAttrList keeps its previous value, null on a fresh object.
    if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // Prints both keys at indent + 2 spaces, then the attribute list only if it is non-null, then
    // the closing brace at indent spaces.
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
    os.print("apsID = ");
    os.print(apsID);
    os.println(',');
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
