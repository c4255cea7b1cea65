/*
 * Carries a device address byte string and an integer sync result as a two-field SEQUENCE. Both
 * fields are encoded and decoded in the same fixed order, and print gives an indented text dump of
 * them.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmfSvrToAppAlmSyncInform implements FStruct {

  public byte[] strDevIp;
  public int lSyncResult;

  public AsnEmfSvrToAppAlmSyncInform() {
  }

  /**
   * strDevIp is copied into a fresh array, so the copy and the source do not share bytes.
   * arg.strDevIp must be non-null, or the length read throws NullPointerException.
   */
  public AsnEmfSvrToAppAlmSyncInform(AsnEmfSvrToAppAlmSyncInform arg) {
    strDevIp = new byte[arg.strDevIp.length];
    System.arraycopy(arg.strDevIp, 0, strDevIp, 0, arg.strDevIp.length);
    lSyncResult = arg.lSyncResult;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strDevIp);
    enc.serializeInteger(lSyncResult);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strDevIp = dec.deserializeOctetString();
    lSyncResult = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmfSvrToAppAlmSyncInform --");
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("strDevIp = ");
    // FormatedOutputStream writes the raw bytes through os. If it throws IOException, placeholder
    // text is printed instead and the rest of the dump still runs.
    try {
      new FormatedOutputStream(os).write((byte[]) strDevIp);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lSyncResult = ");
    os.print(lSyncResult);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
