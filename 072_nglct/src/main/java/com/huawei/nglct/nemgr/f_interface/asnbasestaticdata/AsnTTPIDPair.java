/*
 * Holds two integer TTP IDs and encodes them as one sequence, ttpID1 before ttpID2. deserialize
 * reads them back in that order, and print lists them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//base on this ASN.1 declaration:
//
//    AsnTTPIDPair ::= SEQUENCE {
//       ttpID1             INTEGER,             -- 端口1
//       ttpID2             INTEGER,             -- 端口2
//    }

/** AsnTTPIDPair */
@Deprecated
public class AsnTTPIDPair implements FStruct
{
  public int ttpID1;             // 端口1
  public int ttpID2;             // 端口2
  public AsnTTPIDPair() {
  }
  /**
   * Both fields are primitives, so the copy is fully independent of arg.
   */
  public AsnTTPIDPair(AsnTTPIDPair arg) {
    this.ttpID1 = arg.ttpID1;
    this.ttpID2 = arg.ttpID2;
  }
  public void serialize(Encoder enc) throws FStruException{
    // The number returned here is passed to finishedBy once both integers are written, closing
    // this sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ttpID1);
    enc.serializeInteger(ttpID2);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
    ttpID1 = dec.deserializeIntegerAsInt();
    ttpID2 = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnTTPIDPair --");
    int ii;
    os.println("{ -- SEQUENCE --");
    // With indent 0 and IDs 3 and 7, this prints the two header lines, then "  ttpID1 = 3," and "
    // ttpID2 = 7", then a closing brace with no trailing newline.
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ttpID1 = ");
    os.print(ttpID1);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ttpID2 = ");
    os.print(ttpID2);
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }

}  //end of AsnTTPIDPair
