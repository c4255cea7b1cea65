/*
 * Models a request with a user ID, a raw byte name and a list of plan entries, encoded as an
 * integer, an octet string and the list in one sequence. The default constructor allocates only
 * the list, which deserialize fills in place; the ID and the name are assigned by deserialize or
 * by the caller. toString returns the text that print writes at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineModifyBUWavePlanReq implements FStruct {
  public BigInteger userID;
  public byte[] buName;
  public AsnMarineBUWavePlanList wavePlanList;

  /**
   * buName is copied into a new array of the same length, so the copy and arg do not share bytes.
   * arg.buName must not be null, because its length is read first.
   */
  public AsnMarineModifyBUWavePlanReq(AsnMarineModifyBUWavePlanReq arg) {
    userID = arg.userID;
    buName = new byte[arg.buName.length];
    System.arraycopy(arg.buName, 0, buName, 0, arg.buName.length);
    wavePlanList = new AsnMarineBUWavePlanList(arg.wavePlanList);
  }

  public AsnMarineModifyBUWavePlanReq() {
    wavePlanList = new AsnMarineBUWavePlanList();
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    enc.serializeOctetString(buName);
    wavePlanList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeInteger();
    buName = dec.deserializeOctetString();
    wavePlanList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("buName = ");
    // A null name prints nothing after the label, and a name that is set is decoded with the
    // platform default charset.
    if (buName != null) os.print(new String(buName));

    os.println(',');

    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    os.print("wavePlanList = ");

    wavePlanList.print(os, indent + 2);
    os.println();

    for (ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bao);
    print(ps);
    return bao.toString();
  }
}
