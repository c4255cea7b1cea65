/*
 * Holds a request made of a user ID, a list of protection groups with NE IDs and an optional
 * attribute template, and encodes or decodes it as one fstru SEQUENCE. Elements are written and
 * read in the same order: userID, then pgList, then the template under an implicit tag built from
 * (2, 0). The copy constructor deep-copies the nested objects, and print and toString render the
 * contents as indented text.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOTNPGParaReq implements FStruct
{
  public QAsnOTNPGAndNEIDList pgList = new QAsnOTNPGAndNEIDList();
  /**
   * Stays -1 after deserialize if the decoder returns null for it.
   */
  public int userID = -1;
  public QAsnOTNPGTemplate attrTemplate = null; // optional (tag = 0)

  public QAsnSetOTNPGParaReq()
  {
  }

  /**
   * pgList and a present attrTemplate are rebuilt through their copy constructors, so the copy
   * shares no nested objects with arg.
   */
  public QAsnSetOTNPGParaReq(QAsnSetOTNPGParaReq arg)
  {
    userID = arg.userID;
    pgList = new QAsnOTNPGAndNEIDList(arg.pgList);
    if (arg.attrTemplate != null)
    {
      attrTemplate = new QAsnOTNPGTemplate(arg.attrTemplate);
    }
  }

  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    {
      // serialize INTEGER
      enc.serializeInteger(BigInteger.valueOf(userID));
      // serialize QAsnOTNPGAndNEIDList
      pgList.serialize(enc);
    }
    // Nothing is written for a null template, so the element is simply absent from the sequence.
    if (attrTemplate != null)
    {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          0));
      // serialize QAsnOTNPGTemplate
      attrTemplate.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    {
      // deserialize INTEGER
      BigInteger userIdValue = dec.deserializeInteger();
      if (null != userIdValue)
      {
        userID = userIdValue.intValue();
      }

      // deserialize QAsnOTNPGAndNEIDList
      pgList.deserialize(dec);
    }
    // When isNextOptional returns false, the tagged template is read into a fresh object;
    // otherwise attrTemplate keeps its earlier value.
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        0)))
    {
      attrTemplate = new QAsnOTNPGTemplate();
      dec.setNextImplicit(Decoder.buildTag(
          2,
          0));
      // deserialize QAsnOTNPGTemplate
      attrTemplate.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * The pgList line ends with a comma whether or not a template follows. The closing brace gets no
   * newline, so a caller can add its own separator.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("userID = ");
      os.print(userID);
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pgList = ");
    pgList.print(
        os,
        indent + 2);
    os.println(',');
    if (attrTemplate != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("attrTemplate = ");
      attrTemplate.print(
          os,
          indent + 2);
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

  @Override
  public String toString()
  {
    // Closing the stream flushes print's output into the buffer before it is turned into a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
