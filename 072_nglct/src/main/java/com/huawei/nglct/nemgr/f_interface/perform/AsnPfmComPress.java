/*
 * Carries four int fields, neID, sdhwdmcompress, rmoncompress and result, encoded as one sequence
 * of integers. serialize writes them in exactly that order inside a sequence, and deserialize
 * reads them back in the same order, so the field order is the wire order. print lists each field
 * on its own indented line, with a comma after every field except the last.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmComPress implements FStruct
{

  // Components.
  public int neID ;
  public int sdhwdmcompress;
  public int rmoncompress;
  public int result;

  // Constructors
  public AsnPfmComPress()
  {
  }
  
  /**
   * All four fields are ints copied by value, so the copy shares nothing with arg; arg must not be
   * null.
   */
  public AsnPfmComPress(AsnPfmComPress arg)
  {
    super();  // Superclass is JAVA Object.
    neID = arg.neID;
    sdhwdmcompress = arg.sdhwdmcompress;
    rmoncompress = arg.rmoncompress;
    result = arg.result;
  }

  // Methods
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    // Moving or adding a field here needs the same change in deserialize, because the fields are
    // matched only by position.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(neID);
    enc.serializeInteger(sdhwdmcompress);
    enc.serializeInteger(rmoncompress);
    enc.serializeInteger(result);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;

    seq_nr = dec.deserializeSequence();
    // Each value is read straight into an int, overwriting the field whatever it held before.
    neID = dec.deserializeIntegerAsInt();
    sdhwdmcompress = dec.deserializeIntegerAsInt();
    rmoncompress = dec.deserializeIntegerAsInt();
    result = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println("-- asn file name: AsnPfmComPress --");

    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("sdhwdmcompress = ");
    os.print(sdhwdmcompress);
    os.println(',');
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("rmoncompress = ");
    os.print(rmoncompress);
    os.println(',');
    for (ii=0; ii<(indent+2); ii++)
        os.print(' ');
    os.print("result = ");
    os.print(result);
    // The last field gets no comma, so for neID 5 and the rest 0 at indent 0 the output ends "
    // result = 0", then a newline and the closing brace.
    os.println();
    for (ii=0; ii<indent; ii++)
        os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
