/*
 * Carries an ordered list of AsnMarcoInfo entries. serialize and deserialize map it onto a single
 * sequence-of block in the fstru encoding, entry by entry in index order, and print dumps it as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//base on this ASN.1 declaration:
//
//    AsnPubSpeedLevelList ::= SEQUENCE OF AsnMarcoInfo

/** AsnPubSpeedLevelList */
@Deprecated
public class AsnPubSpeedLevelList extends Vector implements FStruct
{
  public AsnPubSpeedLevelList() {
  }
  public AsnPubSpeedLevelList(AsnPubSpeedLevelList arg) {
    // Shallow copy: each AsnMarcoInfo object from arg is added as is, so edits to an entry are
    // seen through both lists.
    for(Enumeration e = arg.elements(); e.hasMoreElements(); )
      this.addElement((AsnMarcoInfo)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException{
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = this.elements(); e.hasMoreElements(); ) {
      ((AsnMarcoInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException{
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder reports that the block opened above is finished. Each decoded entry
    // is appended, so entries already in the list stay in front.
    while(!dec.finishedBy(seq_of_nr)) {
      AsnMarcoInfo tmp = new AsnMarcoInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnPubSpeedLevelList --");
    int ii;
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = this.elements(); e.hasMoreElements(); ) {
      if (!none_printed) os.println(',');
      none_printed = false;
      // Each entry starts indent+2 spaces in, two more than the closing brace. The header and
      // opening-brace lines get no indentation, since the enclosing print writes a field label
      // just before calling.
      for(ii=0; ii<indent+2; ii++) os.print(' ');
      ((AsnMarcoInfo)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }

}  //end of AsnPubSpeedLevelList
