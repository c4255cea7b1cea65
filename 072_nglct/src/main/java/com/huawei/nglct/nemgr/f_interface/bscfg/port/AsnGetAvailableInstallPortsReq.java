/*
 * Carries a request of three integer IDs, userID, neID and slotID, written and read as one
 * sequence in that order. print first writes a header line naming the structure, then the fields
 * as an indented tree.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAvailableInstallPortsReq implements FStruct
{

  public int userID;

  public int neID;

  public int slotID;

  public AsnGetAvailableInstallPortsReq()
  {
  }

  public AsnGetAvailableInstallPortsReq(AsnGetAvailableInstallPortsReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeInteger(slotID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // The three integers must be read in the order serialize writes them, since they are matched
    // by position only.
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    neID = dec.deserializeIntegerAsInt();
    slotID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    // The header and the opening brace are both printed without indent. When nested, the header
    // follows the caller's label and the brace starts the next line at column 0.
    os.println("-- asn file name: AsnGetAvailableInstallPortsReq --");
    os.println("{ -- SEQUENCE --");
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID);
    os.println();
    for(ii = 0; ii < indent; ++ii)
    {
        os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

}
