/*
 * Holds seven int fields and moves them through an FStruct Encoder or Decoder as one SEQUENCE of
 * integers, in a fixed order that serialize and deserialize share. print writes each field as
 * "name = value" on its own indented line between braces, and toString captures that text.
 */
package com.huawei.nglct.webtrans.nce.ethport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEthPortInfo
    implements FStruct {

  public int neID;
  public int phyNeID;
  public int shelfID;
  public int slotID;
  public int subSlotID;
  public int portID;
  public int workmode;

  public AsnEthPortInfo() {
  }

  /**
   * Copies all seven fields by value; the order of these assignments does not matter, because the
   * fields are independent.
   */
  public AsnEthPortInfo (AsnEthPortInfo arg) {
    neID = arg.neID;
    phyNeID = arg.phyNeID;
    shelfID = arg.shelfID;
    subSlotID = arg.subSlotID;
    slotID = arg.slotID;
    portID = arg.portID;
    workmode = arg.workmode;
  }

  /**
   * The order of the seven serializeInteger calls is the wire layout. deserialize reads in the
   * same order, so reordering only one side would put each value into the wrong field.
   */
  public void serialize( Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(neID);
    enc.serializeInteger(phyNeID);
    enc.serializeInteger(shelfID);
    enc.serializeInteger(slotID);
    enc.serializeInteger(subSlotID);
    enc.serializeInteger(portID);
    enc.serializeInteger(workmode);
    enc.finishedBy(seq_nr);
  }

  public void deserialize( Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Each integer arrives as a BigInteger, and intValue keeps only its low 32 bits, so a value
    // outside the int range comes back wrapped rather than raising an error.
    neID = dec.deserializeInteger().intValue();
    phyNeID = dec.deserializeInteger().intValue();
    shelfID = dec.deserializeInteger().intValue();
    slotID = dec.deserializeInteger().intValue();
    subSlotID = dec.deserializeInteger().intValue();
    portID = dec.deserializeInteger().intValue();
    workmode = dec.deserializeInteger().intValue();    

    dec.finishedBy(seq_nr);
  }

  /**
   * Field lines get indent + 2 spaces and the closing brace gets indent spaces; with indent 0 and
   * neID 5, the second line reads "  neID = 5,".
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("phyNeID = ");
    os.print(phyNeID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("shelfID = ");
    os.print(shelfID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID);
    os.println();
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("subSlotID = ");
    os.print(subSlotID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("portID = ");
    os.print(portID);
    os.println();    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("workmode = ");
    os.print(workmode);
    os.println();    
    
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
