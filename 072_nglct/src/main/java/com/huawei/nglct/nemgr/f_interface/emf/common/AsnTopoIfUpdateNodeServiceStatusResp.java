/*
 * Holds a response made of an integer result followed by a list of node service status records,
 * written and read as one sequence through the fstru Encoder and Decoder. Both parts are always
 * encoded, with no absent marker. iResult starts at the Java default 0 and the list starts empty.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class  AsnTopoIfUpdateNodeServiceStatusResp implements FStruct {
  public int iResult;
  public AsnTopoIfUpdateNodeServiceStatusRespSeqOf oNodeServiceStatusSet;

  public AsnTopoIfUpdateNodeServiceStatusResp() {
    oNodeServiceStatusSet = new AsnTopoIfUpdateNodeServiceStatusRespSeqOf();
  }

  /**
   * The copy gets its own list object, but that list's copy constructor adds the very same record
   * objects that arg holds.
   */
  public AsnTopoIfUpdateNodeServiceStatusResp(AsnTopoIfUpdateNodeServiceStatusResp arg) {
    this.iResult = arg.iResult;
    this.oNodeServiceStatusSet = new AsnTopoIfUpdateNodeServiceStatusRespSeqOf(arg.oNodeServiceStatusSet);
  }

  public void serialize(Encoder enc) throws FStruException {
    // Result first, then the list; deserialize reads them in this same order.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iResult);
    oNodeServiceStatusSet.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * The list decodes by appending, so decoding into an object whose list already has records adds
   * to them rather than replacing them.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iResult = dec.deserializeIntegerAsInt();
    oNodeServiceStatusSet.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnTopoIfUpdateNodeServiceStatusResp --");
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iResult = ");
    os.print(iResult);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("oNodeServiceStatusSet = ");
    oNodeServiceStatusSet.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
