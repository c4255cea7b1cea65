/*
 * Holds one member entry as four int fields and writes it to or reads it from the encoder's stream
 * as one sequence, in the same field order both ways. print gives an indented readable form for
 * use on its own or nested inside a list's print.
 */
package com.huawei.nglct.webtrans.nce.pla.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNPlaMember
implements FStruct
{
  public int role;
  public int slotID;
  public int portID;
  public int channelID;
  
  public AsnMWSDNPlaMember() {}
  
  /**
   * All four fields are plain ints, so the copy shares no state with arg.
   */
  public AsnMWSDNPlaMember(AsnMWSDNPlaMember arg)
  {
    this.role = arg.role;
    this.slotID = arg.slotID;
    this.portID = arg.portID;
    this.channelID = arg.channelID;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The write order role, slotID, portID, channelID has to match the read order in deserialize,
    // or values land in the wrong fields.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.role);
    enc.serializeInteger(this.slotID);
    enc.serializeInteger(this.portID);
    enc.serializeInteger(this.channelID);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.role = dec.deserializeInteger().intValue();
    this.slotID = dec.deserializeInteger().intValue();
    this.portID = dec.deserializeInteger().intValue();
    this.channelID = dec.deserializeInteger().intValue();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // The opening brace gets no indent of its own, because a caller nesting this member has
    // already printed the leading spaces; channelID, the last field, ends the line with no comma.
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
    os.print("slotID = ");
    os.print(this.slotID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portID = ");
    os.print(this.portID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("channelID = ");
    os.print(this.channelID);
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
    // Flushing by close happens before the buffer is read.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
