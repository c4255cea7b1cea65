/*
 * Holds eight octet-string fields that describe one port and moves them to and from the
 * Encoder/Decoder format as a single sequence. serialize and deserialize walk the fields in the
 * same fixed order, neid first and uuid last, so that order is the wire layout and both methods
 * must change together. print renders the same fields as an indented text block, and toString
 * captures that text. The copy constructor duplicates every array, so the copy can be edited on
 * its own.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class WdmPortInfo
  implements FStruct
{
  /**
   * Every field is a raw byte array with no default, so all eight are null until assigned or
   * filled by deserialize.
   */
  public byte[] neid;
  public byte[] devName;
  public byte[] portId;
  public byte[] ifName;
  public byte[] ethIfName;
  public byte[] rxOtuTti;
  public byte[] txOtuTti;
  public byte[] uuid;
  
  public WdmPortInfo()
  {
  }
  
  /**
   * Requires all eight arrays of arg to be non-null, since each length is read directly. Each
   * array gets fresh storage, so later writes to one object do not show in the other.
   */
  public WdmPortInfo(WdmPortInfo arg)
  {
    this.neid = new byte[arg.neid.length];
    System.arraycopy(arg.neid, 0, this.neid, 0, arg.neid.length);
    
    this.devName = new byte[arg.devName.length];
    System.arraycopy(arg.devName, 0, this.devName, 0, arg.devName.length);
    
    this.portId = new byte[arg.portId.length];
    System.arraycopy(arg.portId, 0, this.portId, 0, arg.portId.length);
    
    this.ifName = new byte[arg.ifName.length];
    System.arraycopy(arg.ifName, 0, this.ifName, 0, arg.ifName.length);
    
    this.ethIfName = new byte[arg.ethIfName.length];
    System.arraycopy(arg.ethIfName, 0, this.ethIfName, 0, arg.ethIfName.length);
    
    this.rxOtuTti = new byte[arg.rxOtuTti.length];
    System.arraycopy(arg.rxOtuTti, 0, this.rxOtuTti, 0, arg.rxOtuTti.length);
    
    this.txOtuTti = new byte[arg.txOtuTti.length];
    System.arraycopy(arg.txOtuTti, 0, this.txOtuTti, 0, arg.txOtuTti.length);
    
    this.uuid = new byte[arg.uuid.length];
    System.arraycopy(arg.uuid, 0, this.uuid, 0, arg.uuid.length);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here marks where this structure opens. Passing it to finishedBy after
    // the eighth field closes that same sequence.
    int seq_nr = enc.serializeSequence();
    
    enc.serializeOctetString(this.neid);
    enc.serializeOctetString(this.devName);
    enc.serializeOctetString(this.portId);
    enc.serializeOctetString(this.ifName);
    enc.serializeOctetString(this.ethIfName);
    enc.serializeOctetString(this.rxOtuTti);
    enc.serializeOctetString(this.txOtuTti);
    enc.serializeOctetString(this.uuid);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Fields are read back in exactly the order serialize wrote them. Each assignment replaces the
    // previous array rather than filling it.
    int seq_nr = dec.deserializeSequence();
    
    this.neid = dec.deserializeOctetString();
    
    this.devName = dec.deserializeOctetString();
    
    this.portId = dec.deserializeOctetString();
    
    this.ifName = dec.deserializeOctetString();
    
    this.ethIfName = dec.deserializeOctetString();
    
    this.rxOtuTti = dec.deserializeOctetString();
    
    this.txOtuTti = dec.deserializeOctetString();
    
    this.uuid = dec.deserializeOctetString();
    
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Each field line is indented by indent + 2 spaces and ends with a comma, except uuid. The
   * closing brace gets indent spaces and no newline. For example, at indent 2 the field names
   * start after 4 spaces and the brace after 2.
   */
  public void print(PrintStream os, int indent)
  {
    int ii = 0;
    
    os.println("{ -- SEQUENCE --");
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("neid = ");
    os.print(FStruFormat.convertToString(this.neid));
    os.println(',');
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("devName = ");
    os.print(FStruFormat.convertToString(this.devName));
    os.println(',');
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("portId = ");
    os.print(FStruFormat.convertToString(this.portId));
    os.println(',');
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("ifName = ");
    os.print(FStruFormat.convertToString(this.ifName));
    os.println(',');
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("ethIfName = ");
    os.print(FStruFormat.convertToString(this.ethIfName));
    os.println(',');
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("rxOtuTti = ");
    os.print(FStruFormat.convertToString(this.rxOtuTti));
    os.println(',');
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("txOtuTti = ");
    os.print(FStruFormat.convertToString(this.txOtuTti));
    os.println(',');
    
    ii = 0;
    while (ii < indent + 2) {
      os.print(' ');ii++;
    }
    os.print("uuid = ");
    os.print(FStruFormat.convertToString(this.uuid));
    os.println();
    
    ii = 0;
    while (ii < indent) {
      os.print(' ');ii++;
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    // Text is gathered in memory and turned into a String with the platform default charset once
    // the stream is closed.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
