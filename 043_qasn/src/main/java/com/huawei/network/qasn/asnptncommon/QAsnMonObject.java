/*
 * Describes one object as three int identifiers, a QAsnIntList and a raw byte array, encoded as a
 * SEQUENCE that ends in an octet string. serialize and deserialize process neID, slotID, objType,
 * lgcObjID and objName in that fixed order, so a change to one must be mirrored in the other.
 * print shows objName through FStruFormat.convertToString, and toString wraps that printed output.
 */
package com.huawei.network.qasn.asnptncommon;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class implements the FStruct interface.
 */
public class QAsnMonObject implements FStruct
{

  /**
   * Member variables:
   */
  public int neID;
  public int slotID;
  public int objType;
  public QAsnIntList lgcObjID;
  public byte[] objName;

  /**
   * objName starts as an empty array here, so a default-built instance can be copied,
   * encoded and printed before objName has been set.
   */
  public QAsnMonObject()
  {
    // Initialize member variables

    neID = -1;
    slotID = -1;
    objType = -1;
    lgcObjID = new QAsnIntList();
    objName = new byte[0];

  }

  public QAsnMonObject(QAsnMonObject arg)
  {

    // Copy member variables


    neID = arg.neID;
    slotID = arg.slotID;
    objType = arg.objType;
    // The list goes through its copy constructor, so the copy holds a separate list object.
    lgcObjID = new QAsnIntList(arg.lgcObjID);
    // The bytes are duplicated with arraycopy, so later writes into either instance's objName
    // array do not reach the other. arg.objName must be non-null, since its length is read here.
    objName = new byte[arg.objName.length];
    System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(slotID));
    enc.serializeInteger(BigInteger.valueOf(objType));
    lgcObjID.serialize(enc);
    // The octet string comes last, after the list, matching the position deserialize reads it
    // from.
    enc.serializeOctetString(objName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        neID = bi.intValue(); }
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        slotID = bi.intValue(); }
    { BigInteger bi = dec.deserializeInteger();
      // As with the other integers, a null result keeps the previous value, and intValue keeps
      // only the low 32 bits.
      if (null != bi)
        objType = bi.intValue(); }
    // lgcObjID is decoded in place, after the three integers.
    lgcObjID.deserialize(dec);
    // Unlike the integer fields, objName is simply replaced by whatever the decoder returns, with
    // no null check.
    objName = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;	/* Counter variable */
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("objType = ");
    os.print(objType);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lgcObjID = ");
    lgcObjID.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("objName = ");
    // The array goes through convertToString because PrintStream.print on a byte[] would show only
    // the array's type and identity, not its contents.
    os.print(FStruFormat.convertToString(objName));
    os.println();
    for (ii = 0; ii < indent; ii++)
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
    this.print(ps);
    ps.close();

    return baos.toString();
  }
}
