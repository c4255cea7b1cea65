/*
 * Describes one event as two big-integer fields and five raw byte-array fields, encoded and
 * decoded as one SEQUENCE in the order evtID, evtName, evtDesc, perfDesc, objType, objName,
 * fbType. serialize and deserialize must keep that order in step. print writes each field on an
 * indented line, sending each byte array through a FormatedOutputStream wrapped around the target
 * stream.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnCpPfmSDHEvent
implements FStruct
{
  public AsnCpPfmSDHEvent()
  {
    ;
  }

  /**
   * Each byte array is cloned with System.arraycopy, so the copy and arg never share a buffer; the
   * BigInteger fields are shared references. Every array in arg must be non-null, because its
   * length is read.
   */
  public AsnCpPfmSDHEvent(AsnCpPfmSDHEvent arg)
  {
    evtID = arg.evtID;
    evtName = new byte[arg.evtName.length];
    System.arraycopy(arg.evtName, 0, evtName, 0, arg.evtName.length);
    evtDesc = new byte[arg.evtDesc.length];
    System.arraycopy(arg.evtDesc, 0, evtDesc, 0, arg.evtDesc.length);
    perfDesc = new byte[arg.perfDesc.length];
    System.arraycopy(arg.perfDesc, 0, perfDesc, 0, arg.perfDesc.length);
    objType = arg.objType;
    objName = new byte[arg.objName.length];
    System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
    fbType = new byte[arg.fbType.length];
    System.arraycopy(arg.fbType, 0, fbType, 0, arg.fbType.length);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Integers and octet strings alternate in this exact order; swapping any two would make
    // deserialize read the wrong kind of value.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(evtID);
    enc.serializeOctetString(evtName);
    enc.serializeOctetString(evtDesc);
    enc.serializeOctetString(perfDesc);
    enc.serializeInteger(objType);
    enc.serializeOctetString(objName);
    enc.serializeOctetString(fbType);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    evtID = dec.deserializeInteger();
    // Each octet string is replaced by the array the decoder returns, not written into the
    // existing array.
    evtName = dec.deserializeOctetString();
    evtDesc = dec.deserializeOctetString();
    perfDesc = dec.deserializeOctetString();
    objType = dec.deserializeInteger();
    objName = dec.deserializeOctetString();
    fbType = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("evtID = ");
    os.print(evtID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("evtName = ");
    // A new FormatedOutputStream wraps os for every byte field; if it throws an IOException, a
    // fixed placeholder is printed instead, and printing moves on to the next field.
    try
    {
      new FormatedOutputStream(os).write(evtName);
    }
    catch(java.io.IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("evtDesc = ");
    try
    {
      new FormatedOutputStream(os).write(evtDesc);
    }
    catch(java.io.IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("perfDesc = ");
    try
    {
      new FormatedOutputStream(os).write(perfDesc);
    }
    catch(java.io.IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("objType = ");
    // objType and evtID must be non-null before printing, because toString is called on them.
    os.print(objType.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("objName = ");
    try
    {
      new FormatedOutputStream(os).write(objName);
    }
    catch(java.io.IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("fbType = ");
    try
    {
      new FormatedOutputStream(os).write(fbType);
    }
    catch(java.io.IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  /**
   * The byte arrays start as null and are only filled by deserialize or by direct assignment, so
   * set them before calling serialize, print or the copy constructor.
   */
  public java.math.BigInteger evtID;
  public byte[] evtName;
  public byte[] evtDesc;
  public byte[] perfDesc;
  public java.math.BigInteger objType;
  public byte[] objName;
  public byte[] fbType;
}
