/*
 * Holds one tunnel record of two octet strings, four ints and a nested carry-service list, and
 * moves it to and from an encoder as a single sequence. serialize and deserialize visit the fields
 * in the same fixed order, so that order is the wire layout and must change in both together.
 * print writes an indented, brace-delimited dump, nesting the list at indent + 2, and toString
 * captures that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncAvailTunnel implements FStruct
{
  public byte[] tunnelID;

  public byte[] tunnelName;

  /**
   * The int fields start at -1 and keep that value after deserialize when the decoder yields no
   * integer for them.
   */
  public int srcNeId = -1;

  public int destNeId = -1;

  public int haveProtect = -1;

  public int carryServiceQuantity = -1;

  public QAsnCarryServiceList lstCarryService = new QAsnCarryServiceList();


  /**
   * Deep copy: both byte arrays are cloned and the carry-service list is rebuilt through its own
   * copy constructor; both arrays of arg must be non-null, since their length is read directly.
   */
  public QAsnSncAvailTunnel(QAsnSncAvailTunnel arg) {
    tunnelID = new byte[arg.tunnelID.length];
    System.arraycopy(arg.tunnelID, 0, tunnelID, 0, arg.tunnelID.length);

    tunnelName = new byte[arg.tunnelName.length];
    System.arraycopy(arg.tunnelName, 0, tunnelName, 0, arg.tunnelName.length);

    srcNeId = arg.srcNeId;
    destNeId = arg.destNeId;
    haveProtect = arg.haveProtect;
    carryServiceQuantity = arg.carryServiceQuantity;
    lstCarryService = new QAsnCarryServiceList(arg.lstCarryService);
  }


  public QAsnSncAvailTunnel() {
  }


  public void serialize(Encoder enc) throws FStruException
  {
    // Opening the sequence first and closing it with finishedBy(seq_nr) at the end frames all
    // seven fields as one unit inside whatever the caller has already opened.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(tunnelID);
    enc.serializeOctetString(tunnelName);
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(srcNeId));
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(destNeId));
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(haveProtect));
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(carryServiceQuantity));
    }
    lstCarryService.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    tunnelID = dec.deserializeOctetString();
    tunnelName = dec.deserializeOctetString();
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp) {
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        srcNeId = tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp) {
        destNeId = tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp) {
        haveProtect = tmp.intValue();
      }
    }
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp) {
        carryServiceQuantity = tmp.intValue();
      }
    }
    // The list consumes elements up to the end of its own framing, after which finishedBy closes
    // this record's sequence.
    lstCarryService.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println('{'+" -- SEQUENCE --");        int ii;
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("tunnelID = ");
    os.print(FStruFormat.convertToString(tunnelID));
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("tunnelName = ");
    os.print(FStruFormat.convertToString(tunnelName));
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("srcNeId = ");
    os.print(srcNeId);
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("destNeId = ");
    os.print(destNeId);
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("haveProtect = ");
    os.print(haveProtect);
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("carryServiceQuantity = ");
    os.print(carryServiceQuantity);
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("lstCarryService = ");
    // The nested list gets indent + 2 so its closing brace lines up with this record's field
    // names.
    lstCarryService.print(os, indent + 2);
    os.println();    
    for(ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
