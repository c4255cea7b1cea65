/*
 * Request message holding a user number and a list of cable records, written and read as one
 * SEQUENCE and dumped as indented text. serialize and deserialize must visit the fields in the
 * same order, userID then elecCableList, or a written message will not read back.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineElecCableReq
  implements FStruct
{
  public BigInteger userID;
  public AsnMarineElecCableList elecCableList;
  
  
  /**
   * elecCableList is built empty here so deserialize can fill it in place; userID stays null until
   * assigned or decoded.
   */
  public AsnCreateMarineElecCableReq()
  {
    this.elecCableList = new AsnMarineElecCableList();
  }
  
  public AsnCreateMarineElecCableReq(AsnCreateMarineElecCableReq arg)
  {
    this.userID = arg.userID;
    this.elecCableList = new AsnMarineElecCableList(arg.elecCableList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The handle from serializeSequence goes back to finishedBy only after both fields are
    // written, so the list's own encoding sits inside this SEQUENCE.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    this.elecCableList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.elecCableList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * With indent 0 and userID 7, the output is "{ -- SEQUENCE --", then "  userID = 7,", then "
   * elecCableList = " and the list printed two columns deeper, then "}" with no newline after it.
   * userID must be non-null because toString is called on it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
	int ii;  
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("elecCableList = ");
    this.elecCableList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
