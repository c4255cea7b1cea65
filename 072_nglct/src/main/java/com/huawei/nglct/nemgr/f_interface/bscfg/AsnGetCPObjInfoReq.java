/*
 * Holds four ints and encodes them as one SEQUENCE of INTEGERs in the order userID, neID, slotID,
 * queryFromNE. deserialize reads them back in exactly that order through deserializeIntegerAsInt.
 * Adding or moving a field therefore means changing serialize, deserialize, print and the copy
 * constructor together.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetCPObjInfoReq
  implements FStruct
{
  public int userID;
  public int neID;
  public int slotID;
  public int queryFromNE;

  public AsnGetCPObjInfoReq()
  {
  }

  /**
   * All fields are primitives, so this field-by-field copy is fully independent of arg.
   */
  public AsnGetCPObjInfoReq(AsnGetCPObjInfoReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.queryFromNE = arg.queryFromNE;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.slotID);
    enc.serializeInteger(this.queryFromNE);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeIntegerAsInt();
    this.neID = dec.deserializeIntegerAsInt();
    this.slotID = dec.deserializeIntegerAsInt();
    this.queryFromNE = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // The file-name header and the opening brace are printed without indentation. The fields get
    // indent + 2 spaces and the closing brace gets indent spaces, so indent 2 puts the fields at
    // column 4 and the brace at column 2.
    os.println("-- asn file name: AsnGetCPObjInfoReq --");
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
    os.print("slotID = ");
    os.print(this.slotID);
    os.println(',');
    for (int i = 0; i < indent + 2; ++i) os.print(' ');
    os.print("queryFromNE = ");
    os.print(this.queryFromNE);
    os.println();
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
