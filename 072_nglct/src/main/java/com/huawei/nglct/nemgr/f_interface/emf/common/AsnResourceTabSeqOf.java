/*
 * Holds a list of primitive ints in a Trove TIntArrayList and converts it to and from an FStruct
 * SEQUENCE OF integers. Values are written and read in index order, between the sequence-of
 * opening call and finishedBy with the same handle. print lists them one per line, separated by
 * commas.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceTabSeqOf extends gnu.trove.list.array.TIntArrayList implements FStruct {

  public AsnResourceTabSeqOf(){
  }

  public AsnResourceTabSeqOf(AsnResourceTabSeqOf arg){
    // A null arg gives an empty list instead of an exception.
    int j = arg == null ? 0 : arg.size();
    for(int i = 0; i < j; i++){
      this.add(arg.get(i));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    {
      int j = this.size();
      for(int i = 0; i < j; i++){
        enc.serializeInteger(this.get(i));
      }
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each value is read with deserializeIntegerAsInt and appended after any existing values.
    while (!dec.finishedBy(seq_of_nr)) {
      int tmp = dec.deserializeIntegerAsInt();
      this.add(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnResourceTabSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    {
      int j = this.size();
      for(int i = 0; i < j; i++){
        if(!nonePrinted) os.println(',');
        nonePrinted = false;
        {
          for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
        }
        os.print(this.get(i));
        // The newline comes only after the last value, so the closing brace gets its own line.
        if(i == this.size() - 1) os.println();
      }
    }
    for(int ii = 0; ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

}
