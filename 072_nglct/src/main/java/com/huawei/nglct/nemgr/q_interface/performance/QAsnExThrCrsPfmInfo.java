/*
 * Carries a QAsnExPfmMonFilter followed by an integer endFlag, and writes, reads or prints them as
 * one sequence in that order. The default constructor creates the filter for deserialize to fill
 * in place, while endFlag is replaced by the decoded value.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExThrCrsPfmInfo
implements
    FStruct
{

  public QAsnExThrCrsPfmInfo(
  ) {
    super();
    filter = new QAsnExPfmMonFilter();
  }
  /**
   * The filter is copied through its own copy constructor, and endFlag is copied by value.
   */
  public QAsnExThrCrsPfmInfo(
      QAsnExThrCrsPfmInfo arg
  ) {
    super();
    filter = new QAsnExPfmMonFilter(arg.filter);
    endFlag = arg.endFlag;
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    filter.serialize(enc);
    enc.serializeInteger(endFlag);

    enc.finishedBy(seq_nr);
    return;
  }
  public void deserialize(
      Decoder dec
  )
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    filter.deserialize(dec);
    endFlag = (int) dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
  }

  /**
   * The filter line ends with a comma and the endFlag line with a newline. The brace then closes
   * at the caller's indent.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExThrCrsPfmInfo --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("filter = ");
    filter.print(os, indent+2);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("endFlag = ");
    os.print(endFlag);
    os.println();

    for(ii=0; ii < indent; ii++)
    os.print(' ');
    os.print('}');
  }

  public void print(
      PrintStream os
  )
  {
    print(os, 0);
  }

  public /** SEQUENCE */QAsnExPfmMonFilter filter;
  public int endFlag;
}
