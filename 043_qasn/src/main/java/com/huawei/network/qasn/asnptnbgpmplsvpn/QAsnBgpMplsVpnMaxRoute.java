/*
 * Holds three integers, neID, serviceID and vpnMaxRoute, and moves them to and from the fstru
 * encoding and to text. serialize writes the fields in a fixed order inside one SEQUENCE, and
 * deserialize reads them back in that same order. print produces an indented block that list and
 * parent structures embed, and toString returns that block as a String.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**

<p>
The structure QAsnBgpMplsVpnMaxRoute contains properties from the Data Model;<br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnMaxRoute</b>                                                        <br>
--      SEQUENCE {                                                          <br>
--        neID        INTEGER,                                              <br> 
--        serviceID   INTEGER,                                              <br> 
--        vpnMaxRoute INTEGER                                               <br> 
--      }                                                                   <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnMaxRoute implements net.quarania.fstru.FStruct
{
  /**
   * Each field defaults to -1. A fresh object passed to deserialize keeps -1 for any integer the
   * decoder returns as null.
   */
  public int neID = -1;
  public int serviceID = -1;
  public int vpnMaxRoute = -1;
  
  public QAsnBgpMplsVpnMaxRoute()
  {
  }
  
  /**
   * Copies the three ints by value, so the copy is independent of source.
   */
  public QAsnBgpMplsVpnMaxRoute(QAsnBgpMplsVpnMaxRoute source)
  {    
    this.neID = source.neID;    
    this.serviceID = source.serviceID;    
    this.vpnMaxRoute = source.vpnMaxRoute;
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    // The integers are written as neID, serviceID, vpnMaxRoute. Reordering these lines would break
    // round-tripping with deserialize.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(serviceID));
    enc.serializeInteger(BigInteger.valueOf(vpnMaxRoute));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger dM;
    dM = dec.deserializeInteger();
    // On null the field keeps its current value. BigInteger.intValue keeps the low 32 bits, so a
    // value of 2^31 reads back as -2147483648.
    if (null != dM)
      neID = dM.intValue();
    dM = dec.deserializeInteger();
    if (null != dM)
      serviceID = dM.intValue();
    dM = dec.deserializeInteger();
    if (null != dM)
      vpnMaxRoute = dM.intValue();
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 2 and values 1, 2, 100, each field line starts with four spaces ("    neID = 1,")
   * and the closing "}" with two. Every field line but the last ends with a comma.
   */
  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("serviceID = ");
    os.print(serviceID);
    os.println(',');
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("vpnMaxRoute = ");
    os.print(vpnMaxRoute);
    os.println();
    for ( ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // The PrintStream is closed before reading so its buffered output reaches baos.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
