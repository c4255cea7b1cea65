/*
 * Holds one filter, made of four integer lists and a start and end time, and writes it, reads it
 * and prints it as a single sequence through the fstru Encoder and Decoder. serialize and
 * deserialize handle the six fields in the same fixed order, so the two methods must change
 * together. The second constructor builds each field from the matching field of another filter.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsHisDataFilter implements FStruct{
  public AsnPfmBsHisDataFilterSeqOf periodList = new AsnPfmBsHisDataFilterSeqOf();

  public AsnPfmBsHisDataFilterSeqOf1 mainTypeList = new AsnPfmBsHisDataFilterSeqOf1();

  public AsnPfmBsHisDataFilterSeqOf2 subTypeList = new AsnPfmBsHisDataFilterSeqOf2();

  public AsnPfmBsHisDataFilterSeqOf3 exTypeList = new AsnPfmBsHisDataFilterSeqOf3();

  public AsnDateTimeType startTime = new AsnDateTimeType();

  public AsnDateTimeType endTime = new AsnDateTimeType();

  public AsnPfmBsHisDataFilter(){
  }

  public AsnPfmBsHisDataFilter(AsnPfmBsHisDataFilter other) {
    periodList = new AsnPfmBsHisDataFilterSeqOf(other.periodList);
    mainTypeList = new AsnPfmBsHisDataFilterSeqOf1(other.mainTypeList);
    subTypeList = new AsnPfmBsHisDataFilterSeqOf2(other.subTypeList);
    exTypeList = new AsnPfmBsHisDataFilterSeqOf3(other.exTypeList);
    startTime = new AsnDateTimeType(other.startTime);
    endTime = new AsnDateTimeType(other.endTime);
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    // The number from serializeSequence marks this sequence, and passing it back to finishedBy
    // closes that same sequence even if nested fields open their own.
    int seq_nr = enc.serializeSequence();
    periodList.serialize(enc);
    mainTypeList.serialize(enc);
    subTypeList.serialize(enc);
    exTypeList.serialize(enc);
    startTime.serialize(enc);
    endTime.serialize(enc);
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    // Fields are read in the exact order serialize wrote them, so reordering either method breaks
    // round trips.
    int seq_nr = dec.deserializeSequence();
    periodList.deserialize(dec);
    mainTypeList.deserialize(dec);
    subTypeList.deserialize(dec);
    exTypeList.deserialize(dec);
    startTime.deserialize(dec);
    endTime.deserialize(dec);
    dec.finishedBy( seq_nr );
  }

  public void print( PrintStream os, int indent )
  {
    os.println("-- asn file name: AsnPfmBsHisDataFilter --");
    os.println("{ -- SEQUENCE --");
    // Each field line is indented two spaces deeper than the caller's indent, and the nested print
    // gets indent+2 so its own closing brace lines up under the field.
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("periodList = "); periodList.print(os,indent+2); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("mainTypeList = "); mainTypeList.print(os,indent+2); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("subTypeList = "); subTypeList.print(os,indent+2); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("exTypeList = "); exTypeList.print(os,indent+2); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("startTime = "); startTime.print(os,indent+2); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    // The last field ends with a bare newline instead of a comma.
    os.print("endTime = "); endTime.print(os,indent+2); os.println();
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    // The closing brace has no newline after it, so an enclosing print can follow it with a comma
    // or a newline.
    os.print('}');
  }

  public void print( PrintStream os )
  {
    print(os,0);
  }
}
