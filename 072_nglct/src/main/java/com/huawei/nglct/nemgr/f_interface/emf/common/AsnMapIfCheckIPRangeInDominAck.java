/*
 * Pairs two required integers, iReturnCode and then iResult, in one sequence, and encodes, decodes
 * and prints them through the fstru interfaces. There are no optional fields, so both values are
 * always written and read, in this order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfCheckIPRangeInDominAck implements FStruct
{
  public int iReturnCode;

  public int iResult;

  public AsnMapIfCheckIPRangeInDominAck()
  {
  }

  /**
   * Both fields are primitives, so copying them by value makes a fully independent object.
   */
  public AsnMapIfCheckIPRangeInDominAck(AsnMapIfCheckIPRangeInDominAck copyfrom)
  {
    iReturnCode = copyfrom.iReturnCode;
    iResult = copyfrom.iResult;
  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    // seq_nr identifies the open SEQUENCE and must be passed back to finishedBy once both integers
    // are written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iReturnCode);
    enc.serializeInteger(iResult);
    enc.finishedBy(seq_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    // The integers are read in the same order serialize writes them; swapping them in only one
    // method would exchange the two values.
    int seq_nr = dec.deserializeSequence();
    iReturnCode = dec.deserializeIntegerAsInt();
    iResult = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  @Override public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnMapIfCheckIPRangeInDominAck --");
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("iReturnCode = ");

    os.print(iReturnCode);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    // With indent 0 each field line starts with two spaces. iResult, as the last field, ends with
    // a newline instead of a comma, and then the closing brace is printed at indent.
    os.print("iResult = ");

    os.print(iResult);
    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }

    os.print('}');
  }
}

/*
Instance		 class-name	 variable-name	optional-getuniv
iReturnCode		 int		 iReturnCode		 No
iResult			 int		 iResult		 No

*/
