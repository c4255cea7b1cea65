/*
 * Carries five int fields and encodes them as one SEQUENCE with an fstru Encoder, decoding them
 * back with deserializeIntegerAsInt in the same order. The copy constructor copies every field by
 * value, and print writes them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* asn file name: AsnCreateNeCircuitPackReq
*/
@Deprecated
public class AsnCreateNeCircuitPackReq
  implements FStruct
{
  public int userID;
  public int neID;
  public int dwdmNEID;
  public int slotID;
  public int circuitpackType;

  public AsnCreateNeCircuitPackReq()
  {
  }

  /**
   * Every field is a primitive int, so a plain assignment gives a full, independent copy.
   */
  public AsnCreateNeCircuitPackReq(AsnCreateNeCircuitPackReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.dwdmNEID = arg.dwdmNEID;
    this.slotID = arg.slotID;
    this.circuitpackType = arg.circuitpackType;
  }

  /**
   * The five integers are written in this fixed order between opening and closing the sequence;
   * deserialize depends on exactly this order.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.dwdmNEID);
    enc.serializeInteger(this.slotID);
    enc.serializeInteger(this.circuitpackType);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the integers back in serialize's order, closing the sequence with the number that
   * deserializeSequence returned.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeIntegerAsInt();
    this.neID = dec.deserializeIntegerAsInt();
    this.dwdmNEID = dec.deserializeIntegerAsInt();
    this.slotID = dec.deserializeIntegerAsInt();
    this.circuitpackType = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 the five fields print at two spaces, each but the last followed by a comma, and
   * '}' ends at column 0 with no newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnCreateNeCircuitPackReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("dwdmNEID = ");
    os.print(this.dwdmNEID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("slotID = ");
    os.print(this.slotID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("circuitpackType = ");
    os.print(this.circuitpackType);
    os.println();

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
