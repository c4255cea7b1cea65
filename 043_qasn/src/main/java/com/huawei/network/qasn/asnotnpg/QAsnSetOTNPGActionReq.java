/*
 * Holds a request made of a user ID, an NE ID, a protection group, a switch command and two
 * optional units, and converts it to and from the fstru encoding as one SEQUENCE. serialize and
 * deserialize must visit the elements in the same order: userID, neID, otnPG, switchCmd, then the
 * units under implicit tags built from (2, 0) and (2, 1). The copy constructor makes a deep copy
 * through the nested types' own copy constructors. print renders the fields as indented text, and
 * toString collects that text into a string.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOTNPGActionReq implements FStruct
{
  /**
   * Integer fields start at -1 and keep that value after deserialize if the decoder yields null
   * for them.
   */
  public int neID = -1;
  public int userID = -1;
  public int switchCmd = (int) -1;
  public QAsnOTNPGUnit switchUnit = null; // optional (tag = 0)
  public QAsnOTNPGUnit switchDstUnit = null; // optional (tag = 1)
  /**
   * Created up front so that deserialize can decode into it in place.
   */
  public QAsnOTNPG otnPG = new QAsnOTNPG();

  public QAsnSetOTNPGActionReq()
  {
  }

  /**
   * Nested objects are rebuilt rather than shared, so changing the copy leaves arg untouched; a
   * unit that is absent in arg stays null here.
   */
  public QAsnSetOTNPGActionReq(QAsnSetOTNPGActionReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    otnPG = new QAsnOTNPG(arg.otnPG);
    switchCmd = arg.switchCmd;
    if (arg.switchUnit != null)
    {
      switchUnit = new QAsnOTNPGUnit(arg.switchUnit);
    }
    if (arg.switchDstUnit != null)
    {
      switchDstUnit = new QAsnOTNPGUnit(arg.switchDstUnit);
    }
  }

  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    // The number returned here must go back to finishedBy to close this same sequence.
    int seq_nr = enc.serializeSequence();
    {
      // serialize INTEGER
      enc.serializeInteger(BigInteger.valueOf(userID));
      // serialize INTEGER
      enc.serializeInteger(BigInteger.valueOf(neID));
      // serialize QAsnOTNPG
      otnPG.serialize(enc);
      // serialize INTEGER
      enc.serializeInteger(BigInteger.valueOf(switchCmd));
    }
    // An absent unit writes nothing. The implicit tag set just before the call is what tells
    // switchUnit apart from switchDstUnit, since both have the same type.
    if (switchUnit != null)
    {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          0));
      // serialize QAsnOTNPGUnit
      switchUnit.serialize(enc);
    }
    if (switchDstUnit != null)
    {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          1));
      // serialize QAsnOTNPGUnit
      switchDstUnit.serialize(enc);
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
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        userID = userIdValue.intValue();
      }

      // deserialize INTEGER
      BigInteger neIdValue = dec.deserializeInteger();
      if (null != neIdValue)
      {
        neID = neIdValue.intValue();
      }

      // deserialize QAsnOTNPG
      otnPG.deserialize(dec);
      // deserialize INTEGER
      BigInteger switchCmdValue = dec.deserializeInteger();
      if (null != switchCmdValue)
      {
        switchCmd = switchCmdValue.intValue();
      }
    }
    // A false result from isNextOptional leads to reading the element tagged (2, 0). Otherwise
    // nothing is read and switchUnit keeps whatever it held before this call.
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        0)))
    {
      switchUnit = new QAsnOTNPGUnit();
      // The tag is set again so the nested decode reads the element under this implicit tag rather
      // than the unit's own.
      dec.setNextImplicit(Decoder.buildTag(
          2,
          0));
      // deserialize QAsnOTNPGUnit
      switchUnit.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        1)))
    {
      switchDstUnit = new QAsnOTNPGUnit();
      dec.setNextImplicit(Decoder.buildTag(
          2,
          1));
      // deserialize QAsnOTNPGUnit
      switchDstUnit.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Writes the opening line, then one line per field indented by indent + 2 spaces, skipping
   * absent units, and ends with the brace at indent spaces and no newline. With indent 2, each
   * field line starts with 4 spaces and the brace with 2.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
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
    os.print("otnPG = ");
    // Nested structures get indent + 2 so their own fields sit one level deeper.
    otnPG.print(
        os,
        indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("switchCmd = ");
    os.print(switchCmd);
    os.println(',');
    if (switchUnit != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("switchUnit = ");
      switchUnit.print(
          os,
          indent + 2);
      os.println(',');
    }
    if (switchDstUnit != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("switchDstUnit = ");
      switchDstUnit.print(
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
    // print writes into an in-memory buffer; closing the stream flushes it before the bytes become
    // a string in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
