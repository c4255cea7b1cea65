/*
 * Carries three integer IDs and a port status record, written and read as one sequence in the
 * order userID, neID, slotID, createPortInfo. The copy constructor copies the integers and builds
 * a new AsnPortStatusInfo from the source's record. print writes the same four fields as an
 * indented text tree.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreatePortNtfToC implements FStruct
{

  public int userID;

  public int neID;

  public int slotID;

  public AsnPortStatusInfo createPortInfo = new AsnPortStatusInfo();

  public AsnCreatePortNtfToC()
  {
  }

  public AsnCreatePortNtfToC(AsnCreatePortNtfToC arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
    createPortInfo = new AsnPortStatusInfo(arg.createPortInfo);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(neID);
    enc.serializeInteger(slotID);
    createPortInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Fields are matched by position, so this order must mirror serialize. Reordering these lines
    // would put decoded values into the wrong fields.
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    neID = dec.deserializeIntegerAsInt();
    slotID = dec.deserializeIntegerAsInt();
    createPortInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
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
    os.println(',');
    for(ii = 0; ii < indent + 2; ++ii)
    {
        os.print(' ');
    }
    os.print("createPortInfo = ");
    // The nested record is printed at indent + 2 so its own fields land two columns deeper than
    // this record's, for example at column 4 when indent is 0.
    createPortInfo.print(os, indent + 2);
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
