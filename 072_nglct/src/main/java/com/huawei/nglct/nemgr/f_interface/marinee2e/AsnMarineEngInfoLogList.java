/*
 * Holds an ordered list of engineering-info log entries and encodes, decodes and prints them as
 * one sequence-of value. serialize opens a sequence-of, encodes each element in list order, and
 * closes it by passing back the number the opening call returned. deserialize reads elements until
 * the decoder reports that sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 工勘日志列表
 * @deprecated
 * 
 */

@Deprecated
public class AsnMarineEngInfoLogList extends Vector implements FStruct
{
  public AsnMarineEngInfoLogList()
  {
  }

  public AsnMarineEngInfoLogList(AsnMarineEngInfoLogList src)
  {
    // Adds src's element references in order, so both lists share the same entry objects; a null
    // src throws NullPointerException.
    for (Iterator i = src.iterator(); i.hasNext();) {
      this.addElement(i.next());
    }
  }

  public void serialize(Encoder encoder) throws FStruException {
    int sequenceOfNo = encoder.serializeSequenceOf();
    for (Iterator i = iterator(); i.hasNext();) {
      // Every element must be an AsnMarineEngInfoLog, since the raw Vector accepts any object and
      // anything else throws ClassCastException here.
      AsnMarineEngInfoLog item = (AsnMarineEngInfoLog)i.next();
      item.serialize(encoder);
    }
    encoder.finishedBy(sequenceOfNo);
  }

  public void deserialize(Decoder decoder) throws FStruException {
    int sequenceOfNo = decoder.deserializeSequenceOf();
    // The finish test runs before each read, so an empty encoded sequence leaves the list
    // unchanged; decoded items are appended after any elements already present.
    while (!decoder.finishedBy(sequenceOfNo)) {
      AsnMarineEngInfoLog item = new AsnMarineEngInfoLog();
      item.deserialize(decoder);
      add(item);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE OF --");
    for (Iterator i = iterator(); i.hasNext(); ) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      AsnMarineEngInfoLog item = (AsnMarineEngInfoLog)i.next();
      item.print(os, indent + 2);
      if (i.hasNext()) {
        os.println(',');
      }
      else
        os.println();
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
