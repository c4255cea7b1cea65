/*
 * Holds a single integer user ID and carries it as a one-field sequence. serialize and deserialize
 * each open a sequence, handle the integer, and close the sequence with the number they were given
 * on opening. print writes an indented text form inside braces, and toString captures that text as
 * a string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfLoadSubmapTypesReq implements FStruct
{
  

  public BigInteger iUserID;

  
  public AsnMapIfLoadSubmapTypesReq() {
  }

  public AsnMapIfLoadSubmapTypesReq(
    AsnMapIfLoadSubmapTypesReq arg)
  {
    this.iUserID = arg.iUserID;
  }

  // implementation of FStruct interface

  public void serialize(Encoder enc)
  throws FStruException
  {
    // The number returned here has to be passed to finishedBy so that the encoder closes this same
    // sequence.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(iUserID);



    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // The field is read back by position, in the order serialize writes it.
    this.iUserID = dec.deserializeInteger();



    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    // printing component \"iUserID\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID.toString());



    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString() {
    // print runs at indent 0 into an in-memory buffer, and closing the stream flushes it before
    // the bytes become a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
