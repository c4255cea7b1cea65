/*
 * Holds one route entry of three fields and converts it to and from an encoded sequence through
 * the fstru Encoder and Decoder, in the fixed order serial number, address octets, type. Printing
 * writes an indented text form, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRSVPTnlPreviewRoute implements FStruct
{
  public BigInteger iRouteSerialNum;
  public byte[] strIPAddress;
  public BigInteger iIPType;

  public QAsnRSVPTnlPreviewRoute()
  {
  }

  /**
   * Copy constructor: the byte array is duplicated so the copy owns its own bytes, while both
   * BigInteger fields share references, which BigInteger's immutability leaves harmless;
   * arg.strIPAddress must be non-null.
   */
  public QAsnRSVPTnlPreviewRoute(QAsnRSVPTnlPreviewRoute arg)
  {
    this.iRouteSerialNum = arg.iRouteSerialNum;
    this.strIPAddress = new byte[arg.strIPAddress.length];
    System.arraycopy(arg.strIPAddress, 0, this.strIPAddress, 0, arg.strIPAddress.length);
    this.iIPType = arg.iIPType;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iRouteSerialNum);
    enc.serializeOctetString(this.strIPAddress);
    enc.serializeInteger(this.iIPType);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in exactly the order serialize writes them; changing one side without the other
   * misaligns every later field.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.iRouteSerialNum = dec.deserializeInteger();
    this.strIPAddress = dec.deserializeOctetString();
    this.iIPType = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Both BigInteger fields must be non-null here. The closing brace gets no newline so an
   * enclosing printer can append a comma after it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iRouteSerialNum = ");
    os.print(this.iRouteSerialNum.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("strIPAddress = ");
    os.print(FStruFormat.convertToString(this.strIPAddress));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iIPType = ");
    os.print(this.iIPType.toString());
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
