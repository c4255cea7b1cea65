/*
 * Pairs two byte arrays, a parameter type and its value, as an ASN.1 SEQUENCE of two OCTET
 * STRINGs. serialize writes paramType and then param between a sequence open and its close, and
 * deserialize reads them in that same order. The copy constructor duplicates both arrays. print
 * shows the bytes as text, and toString returns that text.
 */
package com.huawei.nglct.webtrans.asnrpcbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>ASN.1 SEQUENCE class AsnRpcParam</p>.
 */
public class AsnRpcParam
    implements FStruct
{
  public byte[] paramType;
  public byte[] param;

  /**
   * Construct AsnRpcParam.
   */
  public AsnRpcParam()
  {
  }

  /**
   * Construct and initialise AsnRpcParam.
   *
   * @param arg Deep copy of arg into this instance.
   */
  public AsnRpcParam(AsnRpcParam arg)
  {
    // The arrays are duplicated so later edits to arg's bytes do not reach this copy; both must be
    // non-null or this throws NullPointerException.
    paramType = new byte[arg.paramType.length];
    System.arraycopy(arg.paramType, 0, 
                     paramType, 0, 
                     arg.paramType.length);
    param = new byte[arg.param.length];
    System.arraycopy(arg.param, 0, 
                     param, 0, 
                     arg.param.length);
  }

  /**
   * Serializes this instance with the given encoder.
   */
  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(paramType);
    enc.serializeOctetString(param);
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
    // The decoder supplies new arrays, which replace whatever was held before.
    paramType = dec.deserializeOctetString();
    param = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("paramType = ");
    // A null array prints as a single space instead of failing.
    if(paramType == null){
      os.print(" ");
    }else{
      // Bytes are decoded with the platform default charset, so bytes that are not valid text in
      // that charset print as replacement characters.
      os.print(new String(paramType));
    }
    os.println(',');
    for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("param = ");
    if(param == null){
      os.print(" ");
    }else{
      os.print(new String(param));
    }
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
