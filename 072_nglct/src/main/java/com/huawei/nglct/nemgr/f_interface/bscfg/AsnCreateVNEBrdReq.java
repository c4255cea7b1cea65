/*
 * Holds three BigInteger identifiers and a nested board descriptor, encoded as one SEQUENCE with
 * the descriptor's own serialize after the integers. deserialize reads them back in the same order
 * and fills the descriptor in place. print writes the fields without an "asn file name" header.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asnbasecircuitpack.AsnDyncBrdType;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateVNEBrdReq
  implements FStruct
{
  public BigInteger userID;
  public BigInteger neID;
  public BigInteger slotID;
  /**
   * Created up front because deserialize and print call into it directly; a null value would make
   * them throw NullPointerException.
   */
  public AsnDyncBrdType brdDscrp= new AsnDyncBrdType();

  public AsnCreateVNEBrdReq()
  {
  }

  /**
   * The BigInteger references are shared, since BigInteger is immutable, while the descriptor is
   * duplicated through AsnDyncBrdType's copy constructor.
   */
  public AsnCreateVNEBrdReq(AsnCreateVNEBrdReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.brdDscrp = new AsnDyncBrdType(arg.brdDscrp);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    enc.serializeInteger(this.slotID);
    this.brdDscrp.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * The descriptor is decoded last, matching serialize, and fills the existing object rather than
   * replacing it.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.neID = dec.deserializeInteger();
    this.slotID = dec.deserializeInteger();
    this.brdDscrp.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * userID, neID and slotID must be non-null because toString is called on each; the descriptor's
   * block is nested at indent+2.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neID = ");
    os.print(this.neID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("slotID = ");
    os.print(this.slotID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("brdDscrp = ");
    this.brdDscrp.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
