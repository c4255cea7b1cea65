/*
 * Pairs an octet-string sncID with a QAsnServerConnectionTypeList and moves both to and from the
 * fstru encoding as one SEQUENCE, with sncID first. The list field is created when the object is
 * built, so deserialize fills that instance rather than making a new one. print nests the list's
 * own printout at a deeper indent.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QasnSNCAndServerSNC implements FStruct {
  public QasnSNCAndServerSNC() {
  }
  
  /**
   * Deep copy: sncID is cloned, so that.sncID must be non-null, and the list is rebuilt through
   * its own copy constructor.
   */
  public QasnSNCAndServerSNC(QasnSNCAndServerSNC that) {
    this.sncID = new byte[that.sncID.length];
    System.arraycopy(that.sncID, 0, this.sncID, 0, that.sncID.length); 
    this.serverSNCList = new QAsnServerConnectionTypeList(that.serverSNCList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int start = enc.serializeSequence();
    enc.serializeOctetString(sncID);
    serverSNCList.serialize(enc);
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequence();
    sncID = dec.deserializeOctetString();
    // Decodes into the list instance this object already holds, which the field initializer
    // guarantees is non-null.
    serverSNCList.deserialize(dec);
    dec.finishedBy(start);
  }
  
  public void print(PrintStream out, int ind)
  {
    out.println("{ -- SEQUENCE --");
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("sncID = ");
    out.print(FStruFormat.convertToString(sncID));
    out.println(',');
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("serverSNCList = ");
    // Passing ind + 2 lines the nested list's closing brace up with the field name above it.
    serverSNCList.print(out, ind + 2);
    out.println();
    for(int i = 0; i < ind; i++)out.print(' ');
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(out);
    print(ps);
    ps.close();
    return out.toString();
  }
  
  public byte[] sncID; // OctetString
  
  public QAsnServerConnectionTypeList serverSNCList = new QAsnServerConnectionTypeList();
}
