/*
 * Carries three big-integer identifiers, userID, neId and lineId, for a start request. It writes
 * them to or reads them from an encoded sequence in that fixed order. print renders them as an
 * indented block, and the class has no toString of its own.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnStartMarineOcaePeremReq implements FStruct
{
  public BigInteger userID;


  public BigInteger neId;


  public BigInteger lineId;


  public AsnStartMarineOcaePeremReq()
  {
  }

  /**
   * All three values are shared with arg, which is enough because BigInteger instances can't
   * change.
   */
  public AsnStartMarineOcaePeremReq(AsnStartMarineOcaePeremReq arg)
  {
    userID = arg.userID;
    neId = arg.neId;
    lineId = arg.lineId;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    enc.serializeInteger(neId);
    enc.serializeInteger(lineId);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // Fields are read in the order serialize wrote them; reordering only one of the two methods
    // would swap values between fields.
    userID = dec.deserializeInteger();
    neId = dec.deserializeInteger();
    lineId = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    // With indent 0 this gives a line such as "  userID = 5," and later a closing brace at column
    // 0 with no line break after it.
    os.print(userID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neId = ");
    os.print(neId.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lineId = ");
    os.print(lineId.toString());
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
}
