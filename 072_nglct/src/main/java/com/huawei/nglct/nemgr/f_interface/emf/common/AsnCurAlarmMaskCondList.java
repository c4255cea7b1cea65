/*
 * Holds a list of AsnCurAlarmMaskCond records and moves it through an Encoder and Decoder as one
 * SEQUENCE OF. serialize writes the elements in list order between serializeSequenceOf and
 * finishedBy. deserialize creates a new AsnCurAlarmMaskCond for each encoded element until the
 * decoder reports the end. The copy constructor, serialize and print cast each element and throw
 * ClassCastException on any other type.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// class AsnCurAlarmMaskCondList
@Deprecated
public class AsnCurAlarmMaskCondList extends Vector implements FStruct
{
  // Construction
  public AsnCurAlarmMaskCondList()
  {
  }

  /**
   * Shallow copy: both lists refer to the same AsnCurAlarmMaskCond objects afterwards.
   */
  public AsnCurAlarmMaskCondList(AsnCurAlarmMaskCondList arg)
  {
    // shares the element instances of the source list
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnCurAlarmMaskCond)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnCurAlarmMaskCond)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnCurAlarmMaskCond tmp = new AsnCurAlarmMaskCond();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Example at indent 0 with two elements: the header and "{ -- SEQUENCE OF --" lines, two spaces
   * and the first element, ",", two spaces and the second element, a newline, then "}". An empty
   * list prints only the two opening lines and "}".
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnCurAlarmMaskCondList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted)
	os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
	os.print(' ');
      ((AsnCurAlarmMaskCond) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
	os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

}
