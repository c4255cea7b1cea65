/*
 * Stores an ordered list of AsnTTPIDPair entries and maps it onto one sequence-of block of the
 * fstru encoding. serialize writes the pairs in index order, deserialize appends them as they are
 * read, and print renders them indented.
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
//    AsnTTPIDPairList ::= SEQUENCE OF AsnTTPIDPair

/** AsnTTPIDPairList */
@Deprecated
public class AsnTTPIDPairList extends Vector implements FStruct
{
  public AsnTTPIDPairList() {
  }
  public AsnTTPIDPairList(AsnTTPIDPairList arg) {
    // Adds arg's pair objects by reference. AsnTTPData copies go through this constructor, so they
    // share pairs with their source.
    for(Enumeration e = arg.elements(); e.hasMoreElements(); )
      this.addElement((AsnTTPIDPair)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException{
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = this.elements(); e.hasMoreElements(); ) {
      ((AsnTTPIDPair)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException{
    int seq_of_nr = dec.deserializeSequenceOf();
    // Any entries already in the list stay in front of the decoded ones.
    while(!dec.finishedBy(seq_of_nr)) {
      AsnTTPIDPair tmp = new AsnTTPIDPair();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnTTPIDPairList --");
    int ii;
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    // The comma for an entry is printed only when the next one starts, so no trailing comma
    // follows the last.
    for(Enumeration e = this.elements(); e.hasMoreElements(); ) {
      if (!none_printed) os.println(',');
      none_printed = false;
      for(ii=0; ii<indent+2; ii++) os.print(' ');
      ((AsnTTPIDPair)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os,0);
  }

}  //end of AsnTTPIDPairList
