/*
 * Holds a time range as a begin and a finish date-time and encodes it as a two-field sequence,
 * begintime first. serialize and deserialize delegate each field to its own methods in that order,
 * and print nests both fields two spaces deeper inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTimeRangeReq implements FStruct
{
  public AsnDateTimeType  begintime = new AsnDateTimeType();
  public AsnDateTimeType  finishtime = new AsnDateTimeType();

  public AsnTimeRangeReq(){}

  public AsnTimeRangeReq(AsnTimeRangeReq arg)
  {
    // Each bound gets a new AsnDateTimeType built from arg's value, so the copy has its own field
    // objects.
    begintime = new AsnDateTimeType(arg.begintime);
    finishtime = new AsnDateTimeType(arg.finishtime);
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
      begintime.serialize(enc);
      finishtime.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
      // Both fields are filled in place, so they must be non-null. Their order must match
      // serialize, or the begin and finish values are swapped.
      begintime.deserialize(dec);
      finishtime.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnTimeRangeReq --");
    os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("begintime = ");
      begintime.print(os, indent+2);
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("finishtime = ");
      finishtime.print(os, indent+2);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
