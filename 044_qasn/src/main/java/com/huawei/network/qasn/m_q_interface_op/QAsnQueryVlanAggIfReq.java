/*
 * Describes a request of an int userID and a port list lstPort, encoded as a two-field SEQUENCE
 * with the integer first. deserialize reads them back in the same order. print and toString render
 * the same indented text block.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryVlanAggIfReq implements FStruct {
  public int     userID  = -1;
  /**
   * Starts as a list object, so serialize and print never meet a null here unless a caller assigns
   * one.
   */
  public QAsnUniResIDList  lstPort = new QAsnUniResIDList();

  public QAsnQueryVlanAggIfReq() {
  }

  public QAsnQueryVlanAggIfReq( final QAsnQueryVlanAggIfReq arg ) {
    userID    = arg.userID;
    // The copy gets a new list object built from arg's lstPort, and userID is copied by value.
    lstPort  = new QAsnUniResIDList( arg.lstPort );
  }

  public void serialize( Encoder enc )
    throws FStruException {
      final int seq_nr = enc.serializeSequence();

      enc.serializeInteger( BigInteger.valueOf( userID ) );

      lstPort.serialize( enc );

      enc.finishedBy(seq_nr);
    }

  public void deserialize(Decoder dec)
    throws FStruException {

      final int seq_nr = dec.deserializeSequence();

      // A null integer leaves userID unchanged, which is -1 for a fresh object.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        userID = bi.intValue();
      }

      // Read after userID, since serialize writes the list second.
      lstPort.deserialize( dec );

      dec.finishedBy(seq_nr);
    }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("lstPort = ");
    // The list prints two spaces deeper than "lstPort = ", with its closing brace at the field
    // indent.
    lstPort.print( os, indent+2 );
    os.println();

    for (int ii=0; ii<indent; ii++) { os.print(' '); }	
    os.print('}');
  }

  public void print(PrintStream os) {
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
