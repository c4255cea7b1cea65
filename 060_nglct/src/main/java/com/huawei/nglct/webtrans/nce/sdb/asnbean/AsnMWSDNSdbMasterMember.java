/*
 * Holds one master member as four int fields and writes it to or reads it from the encoder's
 * stream as one sequence, in the same order both ways. print gives an indented readable form
 * usable on its own or inside the master list's print, and toString captures that form.
 */
package com.huawei.nglct.webtrans.nce.sdb.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNSdbMasterMember
implements FStruct
{
  public int role;
  public int slotId;
  public int portId;
  public int serviceChannelId;
  
  public AsnMWSDNSdbMasterMember() {}
  
  /**
   * The four fields are ints, so the copy shares no state with arg.
   */
  public AsnMWSDNSdbMasterMember(AsnMWSDNSdbMasterMember arg)
  {
    this.role = arg.role;
    this.slotId = arg.slotId;
    this.portId = arg.portId;
    this.serviceChannelId = arg.serviceChannelId;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The order role, slotId, portId, serviceChannelId here must match deserialize exactly.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.role);
    enc.serializeInteger(this.slotId);
    enc.serializeInteger(this.portId);
    enc.serializeInteger(this.serviceChannelId);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // intValue keeps only the low 32 bits of each decoded value.
    this.role = dec.deserializeInteger().intValue();
    this.slotId = dec.deserializeInteger().intValue();
    this.portId = dec.deserializeInteger().intValue();
    this.serviceChannelId = dec.deserializeInteger().intValue();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // No indent before the opening brace, since a nesting caller prints it; the last field line
    // ends without a comma.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("role = ");
    os.print(this.role);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slotId = ");
    os.print(this.slotId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portId = ");
    os.print(this.portId);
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
    // print writes into this buffer, and closing the stream flushes it before it is read as text.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
