/*
 * Holds one slave member as five int fields, a member slot and port pair followed by a service
 * slot, port and channel, and writes it to or reads it from the encoder's stream as one sequence
 * in the same order both ways. print gives an indented readable form for use alone or nested in a
 * list, and toString returns that form as a String.
 */
package com.huawei.nglct.webtrans.nce.sdb.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNSdbSlaveMember
implements FStruct
{
  public int memberSlotId;
  public int memberPortId;
  public int serviceSlotId;
  public int servicePortId;
  public int serviceChannelId;
  
  public AsnMWSDNSdbSlaveMember() {}
  
  /**
   * All fields are ints, so the copy is fully independent of arg.
   */
  public AsnMWSDNSdbSlaveMember(AsnMWSDNSdbSlaveMember arg)
  {
    this.memberSlotId = arg.memberSlotId;
    this.memberPortId = arg.memberPortId;
    this.serviceSlotId = arg.serviceSlotId;
    this.servicePortId = arg.servicePortId;
    this.serviceChannelId = arg.serviceChannelId;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number from opening the sequence is handed to finishedBy after the fifth field; the
    // field order here must match deserialize.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.memberSlotId);
    enc.serializeInteger(this.memberPortId);
    enc.serializeInteger(this.serviceSlotId);
    enc.serializeInteger(this.servicePortId);
    enc.serializeInteger(this.serviceChannelId);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Each value is narrowed with intValue to its low 32 bits, so a decoded 4294967297 (2^32 + 1)
    // becomes 1.
    this.memberSlotId = dec.deserializeInteger().intValue();
    this.memberPortId = dec.deserializeInteger().intValue();
    this.serviceSlotId = dec.deserializeInteger().intValue();
    this.servicePortId = dec.deserializeInteger().intValue();
    this.serviceChannelId = dec.deserializeInteger().intValue();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // Layout at indent 2: the brace follows the caller's text directly, field lines start with 4
    // spaces, serviceChannelId ends without a comma, and the closing brace sits after 2 spaces
    // with no newline.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("memberSlotId = ");
    os.print(this.memberSlotId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("memberPortId = ");
    os.print(this.memberPortId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serviceSlotId = ");
    os.print(this.serviceSlotId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("servicePortId = ");
    os.print(this.servicePortId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serviceChannelId = ");
    os.print(this.serviceChannelId);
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
  
  public String toString()
  {
    // print writes into this in-memory buffer, and close flushes the stream before the bytes
    // become text in the platform's default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
