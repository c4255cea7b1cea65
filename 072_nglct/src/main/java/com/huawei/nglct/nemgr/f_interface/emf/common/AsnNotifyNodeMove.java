/*
 * Describes moving a set of devices from one submap to another, using two submap names as raw
 * bytes plus a list of int device ids. serialize writes them as a SEQUENCE in the order source,
 * destination, id list, and hands the list to AsnNotifyNodeMoveSeqOf. deserialize reads them back
 * in that same order, so the two methods must change together. print emits the same three fields
 * as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNotifyNodeMove
  implements FStruct
{
  public byte[] strSrcSubmap;
  public byte[] strDstSubmap;
  public AsnNotifyNodeMoveSeqOf lstDevID = new AsnNotifyNodeMoveSeqOf();
  
  public AsnNotifyNodeMove() {}
  
  /**
   * Both byte arrays are copied into new arrays and the id list goes through its own copy
   * constructor, so the new instance shares no mutable state with arg; both arrays in arg must be
   * non-null.
   */
  public AsnNotifyNodeMove(AsnNotifyNodeMove arg)
  {
    this.strSrcSubmap = new byte[arg.strSrcSubmap.length];
    System.arraycopy(arg.strSrcSubmap, 0, this.strSrcSubmap, 0, arg.strSrcSubmap.length);
    
    this.strDstSubmap = new byte[arg.strDstSubmap.length];
    System.arraycopy(arg.strDstSubmap, 0, this.strDstSubmap, 0, arg.strDstSubmap.length);
    
    this.lstDevID = new AsnNotifyNodeMoveSeqOf(arg.lstDevID);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.strSrcSubmap);
    enc.serializeOctetString(this.strDstSubmap);
    this.lstDevID.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.strSrcSubmap = dec.deserializeOctetString();
    this.strDstSubmap = dec.deserializeOctetString();
    // lstDevID is not replaced here, so decoded ids are appended to any it already holds.
    this.lstDevID.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifyNodeMove --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strSrcSubmap = ");
    try
    {
      new FormatedOutputStream(os).write(this.strSrcSubmap);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDstSubmap = ");
    try
    {
      new FormatedOutputStream(os).write(this.strDstSubmap);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstDevID = ");
    this.lstDevID.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
