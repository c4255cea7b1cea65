/*
 * Holds one device IP as raw bytes, encodes it through the fstru Encoder as a single-field
 * SEQUENCE, decodes it back the same way and prints it as indented text; serialize and deserialize
 * must keep the same field order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNotifyAppUnknownDeviceReq
  implements FStruct
{
  public byte[] strDeviceIP;
  
  public AsnNotifyAppUnknownDeviceReq() {}
  
  /**
   * Deep-copies strDeviceIP into a fresh array; arg.strDeviceIP must be non-null because its
   * length is read.
   */
  public AsnNotifyAppUnknownDeviceReq(AsnNotifyAppUnknownDeviceReq arg)
  {
    this.strDeviceIP = new byte[arg.strDeviceIP.length];
    System.arraycopy(arg.strDeviceIP, 0, this.strDeviceIP, 0, arg.strDeviceIP.length);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.strDeviceIP);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.strDeviceIP = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifyAppUnknownDeviceReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDeviceIP = ");
    try
    {
      new FormatedOutputStream(os).write(this.strDeviceIP);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    // Ends the field line, then indents the closing brace by indent spaces, so with indent 0 the
    // brace lands in column zero.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
