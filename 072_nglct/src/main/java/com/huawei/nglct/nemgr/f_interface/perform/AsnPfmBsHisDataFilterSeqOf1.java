/*
 * An int list on Trove's TIntArrayList that encodes as a SEQUENCE OF integers. Elements are
 * written in index order inside one serializeSequenceOf/finishedBy pair. deserialize adds the
 * values it reads after the elements the list already holds.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsHisDataFilterSeqOf1 extends TIntArrayList implements FStruct{
  public AsnPfmBsHisDataFilterSeqOf1(){
  }

  /**
   * Adds each int of the source list in order, so the two lists can later change on their own.
   */
  public AsnPfmBsHisDataFilterSeqOf1(AsnPfmBsHisDataFilterSeqOf1 other) {
    int j = other.size();
    for (int i = 0; i < j; i++) {
      this.add(other.get(i));

    }
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    int j = size();
    for (int i=0; i<j; i++) {
    enc.serializeInteger( get(i) );

    }
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end-of-sequence test comes before each integer is read, so a zero-length sequence leaves
    // the list unchanged.
    while ( !dec.finishedBy( seq_of_nr ))
    {{
    int tmp = dec.deserializeIntegerAsInt();
    this.add(tmp);

      }}}

  public void print( PrintStream os, int indent )
  {
    os.println("-- asn file name: AsnPfmBsHisDataFilterSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    int j = size();
    for (int i=0; i<j; i++) {
    // Separators go between elements only. With [5, 9] and indent 2 the lines are "    5," and "
    // 9", then "  }".
    if (!nonePrinted) {os.println(',');}
    nonePrinted = false;
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print(get(i));
    // Only the last element is followed by a newline, which puts the brace at the start of a new
    // line.
    if ( i == size()-1 ) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print( PrintStream os )
  {
    print(os,0);
  }
}
