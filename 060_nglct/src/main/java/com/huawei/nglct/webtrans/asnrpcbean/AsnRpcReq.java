/*
 * Describes one remote call request as an ASN.1 SEQUENCE of a user id, a method name in bytes and
 * a list of AsnRpcParam parameters. serialize and deserialize visit those three fields in the same
 * order between a sequence open and its close. The parameter list encodes itself as a nested
 * SEQUENCE OF. print renders the request with the list indented one level deeper, and toString
 * returns that text.
 */
package com.huawei.nglct.webtrans.asnrpcbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>ASN.1 SEQUENCE class AsnRpcReq</p>.
 */
public class AsnRpcReq
    implements FStruct
{
  /**
   * Held as an int, so deserialize reads it with deserializeIntegerAsInt rather than the
   * BigInteger form used elsewhere in this package.
   */
  public int userID;
  public byte[] method;
  /**
   * Starts empty so deserialize can append into it and print can rely on it being present.
   */
  public AsnRpcParamLst paramList = new AsnRpcParamLst();

  /**
   * Construct AsnRpcReq.
   */
  public AsnRpcReq()
  {
  }

  /**
   * Construct and initialise AsnRpcReq.
   *
   * @param arg Copy of arg into this instance.
   */
  public AsnRpcReq(AsnRpcReq arg)
  {
    userID = arg.userID;
    // method is duplicated and must be non-null; paramList gets a new vector that still shares its
    // AsnRpcParam elements with arg.
    method = new byte[arg.method.length];
    System.arraycopy(arg.method, 0, 
                     method, 0, 
                     arg.method.length);
    paramList = new AsnRpcParamLst(arg.paramList);
  }

  /**
   * Serializes this instance with the given encoder.
   */
  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeOctetString(method);
    paramList.serialize(enc);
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
    userID = dec.deserializeIntegerAsInt();
    method = dec.deserializeOctetString();
    // The list appends while decoding, so deserializing twice into one instance keeps the earlier
    // parameters.
    paramList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("method = ");
    // method must be set, since a null array throws NullPointerException here; the bytes are
    // turned into text with the default charset.
    os.print(new String(method));
    os.println(',');
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("paramList = ");
    paramList.print(os, indent + 2);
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
