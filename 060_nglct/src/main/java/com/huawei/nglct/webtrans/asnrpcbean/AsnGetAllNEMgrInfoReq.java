/*
 * Carries a single user identifier as a one-field ASN.1 SEQUENCE, encoding it with the fstru
 * Encoder and reading it back with the Decoder. serialize and deserialize bracket the field
 * between opening a sequence and closing it with the handle that opening returned. print renders
 * an indented text form, which toString captures.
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
 * <p>ASN.1 SEQUENCE class AsnGetAllNEMgrInfoReq</p>.
 */
public class AsnGetAllNEMgrInfoReq
    implements FStruct
{
  public BigInteger userID;

  /**
   * Construct AsnGetAllNEMgrInfoReq.
   */
  public AsnGetAllNEMgrInfoReq()
  {
  }

  /**
   * Construct and initialise AsnGetAllNEMgrInfoReq.
   *
   * @param arg Deep copy of arg into this instance.
   */
  public AsnGetAllNEMgrInfoReq(AsnGetAllNEMgrInfoReq arg)
  {
    // BigInteger is immutable, so sharing the reference has the same effect as a deep copy.
    userID = arg.userID;
  }

  /**
   * Serializes this instance with the given encoder.
   */
  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    // Field order here must match deserialize, since values are read back in the order they were
    // written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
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
    userID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening line is not indented and the closing brace has no newline, so the caller positions
   * the first line and decides what follows; the field line uses indent + 2.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    // print needs userID set; a null value throws NullPointerException here.
    os.print(userID.toString());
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
