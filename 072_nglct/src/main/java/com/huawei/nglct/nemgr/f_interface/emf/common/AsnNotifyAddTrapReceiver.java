/*
 * Carries one trap-receiver record, made of an id, an IP as raw bytes and two ports, and moves it
 * through the fstru Encoder and Decoder as a four-field SEQUENCE. The decoder reads the fields by
 * position, so serialize and deserialize must walk them in the same order. Adding or reordering a
 * field means changing both methods together. print renders the same fields as indented text for
 * diagnostics.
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
public class AsnNotifyAddTrapReceiver
  implements FStruct
{
  public int trapReceiverId;
  public byte[] trapReceiverIp;
  public int trapReceiverLstPort;
  public int trapReceiverUdpPort;
  
  public AsnNotifyAddTrapReceiver() {}
  
  /**
   * Copies the IP into a new array so the copy and arg share no bytes; arg.trapReceiverIp must be
   * non-null because its length is read.
   */
  public AsnNotifyAddTrapReceiver(AsnNotifyAddTrapReceiver arg)
  {
    this.trapReceiverId = arg.trapReceiverId;
    this.trapReceiverIp = new byte[arg.trapReceiverIp.length];
    System.arraycopy(arg.trapReceiverIp, 0, this.trapReceiverIp, 0, arg.trapReceiverIp.length);
    
    this.trapReceiverLstPort = arg.trapReceiverLstPort;
    this.trapReceiverUdpPort = arg.trapReceiverUdpPort;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The marker returned here is passed to finishedBy to close the SEQUENCE once all four fields
    // are written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.trapReceiverId);
    enc.serializeOctetString(this.trapReceiverIp);
    enc.serializeInteger(this.trapReceiverLstPort);
    enc.serializeInteger(this.trapReceiverUdpPort);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.trapReceiverId = dec.deserializeIntegerAsInt();
    this.trapReceiverIp = dec.deserializeOctetString();
    this.trapReceiverLstPort = dec.deserializeIntegerAsInt();
    this.trapReceiverUdpPort = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifyAddTrapReceiver --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("trapReceiverId = ");
    os.print(this.trapReceiverId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("trapReceiverIp = ");
    // An IOException from FormatedOutputStream is caught, so one bad octet string prints a
    // placeholder instead of aborting the rest of the dump.
    try
    {
      new FormatedOutputStream(os).write(this.trapReceiverIp);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("trapReceiverLstPort = ");
    os.print(this.trapReceiverLstPort);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("trapReceiverUdpPort = ");
    os.print(this.trapReceiverUdpPort);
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
