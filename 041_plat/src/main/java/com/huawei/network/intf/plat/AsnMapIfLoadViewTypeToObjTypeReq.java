/*
 * Holds a single integer user ID and carries it as a one-field sequence. serialize and deserialize
 * bracket the integer between opening a sequence and finishing it with the number they got on
 * opening. print writes a brace-delimited, indented text form, which toString captures as a
 * string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfLoadViewTypeToObjTypeReq implements FStruct
{
  

  public BigInteger iUserID;

  
  public AsnMapIfLoadViewTypeToObjTypeReq() {
  }

  public AsnMapIfLoadViewTypeToObjTypeReq(
    AsnMapIfLoadViewTypeToObjTypeReq arg)
  {
    this.iUserID = arg.iUserID;
  }

  // implementation of FStruct interface

  public void serialize(Encoder enc)
  throws FStruException
  {
    // The sequence number from this call must be passed back to finishedBy so that the matching
    // sequence is closed.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(iUserID);



    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // The single field is read positionally, mirroring serialize.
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
    // Prints at indent 0 into a memory buffer; closing the PrintStream flushes it before the bytes
    // become a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
