/*
 * A Vector of AsnPfmBsHisDataRecord elements that encodes as a SEQUENCE OF records. serialize
 * casts each element and has it write itself inside one sequence, in Vector order. deserialize
 * makes a new record for each encoded entry and appends it. Each element must be an
 * AsnPfmBsHisDataRecord, or the casts fail.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsHisDataRecordList extends Vector implements FStruct{
  public AsnPfmBsHisDataRecordList(){
  }

  /**
   * Adds the same record objects, not copies, so a change to a record shows up in both lists.
   */
  public AsnPfmBsHisDataRecordList(AsnPfmBsHisDataRecordList other) {
    Enumeration e = other.elements();
    while (e.hasMoreElements())
      addElement((AsnPfmBsHisDataRecord)e.nextElement());
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while ( e.hasMoreElements() ) {
    ((AsnPfmBsHisDataRecord) e.nextElement()).serialize(enc);

    }
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass reads one record, and the loop ends when the decoder reports the sequence is
    // finished, so an empty sequence adds no records.
    while ( !dec.finishedBy( seq_of_nr ))
    {{
    // A new record for each entry keeps decoded entries from sharing fields.
    AsnPfmBsHisDataRecord tmp = new AsnPfmBsHisDataRecord();
    tmp.deserialize( dec );
    this.addElement(tmp);

      }}}

  public void print( PrintStream os, int indent )
  {
    os.println("-- asn file name: AsnPfmBsHisDataRecordList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while ( e.hasMoreElements() ) {
    // Records are separated by commas, and a newline follows only the last one, so the closing
    // brace lands on its own line.
    if (!nonePrinted) {os.println(',');}
    nonePrinted = false;
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    ((AsnPfmBsHisDataRecord) e.nextElement()).print(os,indent+2);
    if ( !e.hasMoreElements() ) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print( PrintStream os )
  {
    print(os,0);
  }
}
