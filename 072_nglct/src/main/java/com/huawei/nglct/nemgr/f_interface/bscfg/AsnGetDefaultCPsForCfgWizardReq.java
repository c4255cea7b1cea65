/*
 * Holds four ints and a boolean and encodes them as one SEQUENCE in the order userID, neID, type,
 * usedAsExtendedShelf, neShelfType. The boolean is written by serializeBoolean between the third
 * and fifth values. deserialize reads them back in exactly that order, so the boolean's position
 * must stay the same on both sides.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDefaultCPsForCfgWizardReq
  implements FStruct
{
  public int userID;
  public int neID;
  public int type;
  public boolean usedAsExtendedShelf;
  public int neShelfType;

  public AsnGetDefaultCPsForCfgWizardReq()
  {
  }

  /**
   * Every field is a primitive, so the copy is independent of arg.
   */
  public AsnGetDefaultCPsForCfgWizardReq(AsnGetDefaultCPsForCfgWizardReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.type = arg.type;
    this.usedAsExtendedShelf = arg.usedAsExtendedShelf;
    this.neShelfType = arg.neShelfType;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.type);
    enc.serializeBoolean(this.usedAsExtendedShelf);
    enc.serializeInteger(this.neShelfType);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeIntegerAsInt();
    this.neID = dec.deserializeIntegerAsInt();
    this.type = dec.deserializeIntegerAsInt();
    // The decode call must match the encode call at each position: deserializeBoolean here pairs
    // with serializeBoolean in serialize.
    this.usedAsExtendedShelf = dec.deserializeBoolean();
    this.neShelfType = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // The header and the opening brace ignore indent. With indent 0, each field line starts with
    // two spaces and the brace closes at column 0.
    os.println("-- asn file name: AsnGetDefaultCPsForCfgWizardReq --");
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("type = ");
    os.print(this.type);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    // PrintStream.print(boolean) writes true or false. A default-constructed instance prints false
    // and zeros, since nothing needs to be set first.
    os.print("usedAsExtendedShelf = ");
    os.print(this.usedAsExtendedShelf);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("neShelfType = ");
    os.print(this.neShelfType);
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
