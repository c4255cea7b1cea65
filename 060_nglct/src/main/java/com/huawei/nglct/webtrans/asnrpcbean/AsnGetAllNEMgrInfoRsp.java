/*
 * Holds a numeric result code and a list of AsnNEMgrInfoEx records as an ASN.1 SEQUENCE. It
 * encodes the code, then the nested list, between a sequence open and its matching close. The list
 * field starts as an empty AsnNEMgrInfoExList, so deserialize fills it in place and print never
 * meets a null list. print renders the list through the list's own print at the next indent level,
 * and toString captures the whole text.
 */
package com.huawei.nglct.webtrans.asnrpcbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>ASN.1 SEQUENCE class AsnGetAllNEMgrInfoRsp</p>.
 */
public class AsnGetAllNEMgrInfoRsp
    implements FStruct
{
  public BigInteger result;
  /**
   * Initialised here because deserialize appends into the existing list rather than replacing it.
   */
  public AsnNEMgrInfoExList allNEMgrInfo = new AsnNEMgrInfoExList();

  /**
   * Construct AsnGetAllNEMgrInfoRsp.
   */
  public AsnGetAllNEMgrInfoRsp()
  {
  }

  /**
   * Construct and initialise AsnGetAllNEMgrInfoRsp.
   *
   * @param arg Copy of arg into this instance.
   */
  public AsnGetAllNEMgrInfoRsp(AsnGetAllNEMgrInfoRsp arg)
  {
    result = arg.result;
    // A new list is built, but it holds the same AsnNEMgrInfoEx objects as arg's list, so a change
    // to an element shows in both copies.
    allNEMgrInfo = new AsnNEMgrInfoExList(arg.allNEMgrInfo);
  }

  /**
   * Serializes this instance with the given encoder.
   */
  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);
    // The nested list writes its own SEQUENCE OF inside this sequence, before the outer close.
    allNEMgrInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserializes this instance from the given decoder.
   */
  @Override
  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeInteger();
    allNEMgrInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("result = ");
    // Unlike other fields in this package, an unset result prints as "null" instead of failing.
    if(result != null) {
      os.print(result.toString());
    } else {
      os.print("null");
    }
    os.println(',');
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("allNEMgrInfo = ");
    allNEMgrInfo.print(os, indent + 2);
    os.println();
    for(int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
