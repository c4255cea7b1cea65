/*
 * Holds a key made of two integers, neID and serviceID, and converts it to and from the fstru
 * encoding and to readable text. serialize and deserialize walk the fields in the same fixed order
 * inside one SEQUENCE, so a value written by one can be read back by the other. print builds the
 * text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**

<p>
The structure QAsnBgpMplsVpnKey contains the properties form the Data Model;<br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnKey</b>                                                             <br>
--      SEQUENCE {                                                          <br>
--        neID      INTEGER,                                                <br> 
--        serviceID INTEGER                                                 <br> 
--      }                                                                   <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnKey implements net.quarania.fstru.FStruct
{
  /**
   * Both fields start at -1, and that value stays in place when deserialize finds no integer for a
   * field.
   */
  public int neID = -1;
  public int serviceID = -1;
  
  public QAsnBgpMplsVpnKey()
  {
  }
  
  public QAsnBgpMplsVpnKey(QAsnBgpMplsVpnKey source)
  {    
    this.neID = source.neID;    
    this.serviceID = source.serviceID;
  }

  /**
   * Opens a SEQUENCE, writes neID and then serviceID, and closes it with the number that
   * serializeSequence returned; this order must match deserialize.
   */
  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(serviceID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger dM;
    dM = dec.deserializeInteger();
    // A null result leaves the field at its earlier value. A decoded value outside int range keeps
    // only its low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
    if (null != dM)
      neID = dM.intValue();
    dM = dec.deserializeInteger();
    if (null != dM)
      serviceID = dM.intValue();
    dec.finishedBy(seq_nr);
  }

  /**
   * For neID 5 and serviceID 7 at indent 0, the output is "{ -- SEQUENCE --", "  neID = 5,", "
   * serviceID = 7", then "}" with no final newline. The opening brace is not indented because a
   * caller prints it after its own prefix.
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
    // Closing the PrintStream flushes it before the buffer is read, and the bytes are decoded with
    // the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
