/*
 * Request message naming a user and a list of cable IDs, written and read as one SEQUENCE and
 * printed as indented text. The fields are encoded as userID then elecCableIDList, and deserialize
 * reads them back in that same order into this object.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineElecCableReq
  implements FStruct
{
  public BigInteger userID;
  public AsnIntList elecCableIDList;
  
  
  /**
   * Only the ID list is created here; userID stays null until set or decoded, and print would
   * throw on it while null.
   */
  public AsnDelMarineElecCableReq()
  {
    this.elecCableIDList = new AsnIntList();
  }
  
  public AsnDelMarineElecCableReq(AsnDelMarineElecCableReq arg)
  {
    // BigInteger is immutable, so sharing userID with arg cannot let one object change the other's
    // value, while the ID list is rebuilt through its copy constructor.
    this.userID = arg.userID;
    this.elecCableIDList = new AsnIntList(arg.elecCableIDList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The sequence handle is held across both field writes and passed to finishedBy last, closing
    // the SEQUENCE opened here.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    this.elecCableIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.elecCableIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Fields are printed two columns deeper than indent, separated by a comma and newline, with the
   * closing brace back at indent.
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
    os.print("elecCableIDList = ");
    this.elecCableIDList.print(os, indent + 2);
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
