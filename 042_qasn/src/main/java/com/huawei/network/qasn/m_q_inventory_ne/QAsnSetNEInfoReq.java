/*
 * Builds a request that sets NE information from a user id, an optional attribute template and a
 * list of NE entries, encoded as one fstru sequence in that order. The template is written only
 * when it is non-null, under an implicit tag built from (2,0). deserialize asks the decoder
 * whether that tag is absent before reading it, so both sides must use the same tag.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Set NE INfo Request.
  */
public class QAsnSetNEInfoReq implements FStruct
{

  public int userID;
  /**
   * Null means the optional template is left out of both the encoding and the printed text.
   */
  public QAsnNEInfoTemplate attrTemplate = null;
  public QAsnNEInfoList neInfoList = new QAsnNEInfoList();

  public QAsnSetNEInfoReq()
  {
    userID = -1;
   }

  public QAsnSetNEInfoReq(QAsnSetNEInfoReq arg)
  {
    userID = arg.userID;
    // The template and the list are copied through their own copy constructors rather than shared.
    if (arg.attrTemplate != null)
      attrTemplate = new QAsnNEInfoTemplate(arg.attrTemplate);
    neInfoList = new QAsnNEInfoList(arg.neInfoList);
   }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    if (attrTemplate != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      attrTemplate.serialize(enc);
     }
    neInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
   }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    if (null != bi)
      userID = bi.intValue();
    // When the decoder says the optional element is present, a new template is built, and the
    // implicit tag is set just before it decodes, matching serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      attrTemplate = new QAsnNEInfoTemplate();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      attrTemplate.deserialize(dec);
     }
    neInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
   }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    if (attrTemplate != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("attrTemplate = ");
      attrTemplate.print(os, indent + 2);
      // A comma follows the template because neInfoList is always printed after it.
      os.println(',');
     }
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("neInfoList = ");
    neInfoList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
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
