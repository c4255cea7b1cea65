/*
 * Wraps a single integer user id, lUserID, as a one-field SEQUENCE. serialize and deserialize
 * handle the frame and the integer in the same order, and print shows it as "lUserID = value".
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//AsniFMSUserID ::= SEQUENCE {
//        -- 用户ID
//    lUserID    INTEGER
//}
@Deprecated
public class AsniFMSUserID implements FStruct {

// default constructor
public AsniFMSUserID()
{
}

// copy constructor
public AsniFMSUserID(AsniFMSUserID arg)
{
  lUserID = arg.lUserID;
}

public int lUserID;

public void serialize(Encoder enc)
throws FStruException
{
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(lUserID);
  enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
  int seq_nr = dec.deserializeSequence();
  // The value is read as a Java int through deserializeIntegerAsInt. A default instance holds 0.
  lUserID = dec.deserializeIntegerAsInt();
  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent)
{
  //AsniFMSUserID
  os.println("-- asn file name: AsniFMSUserID --");
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
  os.print("lUserID = ");
  os.print(lUserID);
  os.println();
  for (int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os)
{
    this.print(os, 0);
}

};
