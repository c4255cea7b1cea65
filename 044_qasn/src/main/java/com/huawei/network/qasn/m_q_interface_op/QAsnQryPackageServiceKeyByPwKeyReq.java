/*
 * Describes a request made of an int neID followed by a list pwKeyList, encoded as a two-field
 * SEQUENCE with no optional parts. The copy constructor, serialize, deserialize and print all
 * handle the two fields in that same order.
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

public class QAsnQryPackageServiceKeyByPwKeyReq implements FStruct {
  public int neID = -1;
  /**
   * Starts as a list object rather than null, so serialize and print can call it without a check.
   */
  public QAsnUniResIDList pwKeyList = new QAsnUniResIDList();

  public QAsnQryPackageServiceKeyByPwKeyReq() {
  }

  public QAsnQryPackageServiceKeyByPwKeyReq( final QAsnQryPackageServiceKeyByPwKeyReq arg )
  {
    neID = arg.neID;
    // A new list object is built from arg's list, so the two requests do not hold the same list
    // instance.
    pwKeyList = new QAsnUniResIDList( arg.pwKeyList );
  }

  public void serialize(Encoder enc)
    throws FStruException {
    final int seq_nr = enc.serializeSequence();

    // For example, neID 12 is written as the integer 12 before any list content.
    enc.serializeInteger( BigInteger.valueOf( neID ) );
    pwKeyList.serialize( enc );

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException {
    final int seq_nr = dec.deserializeSequence();

    final BigInteger bi = dec.deserializeInteger();
    // A null result leaves neID at -1 in a fresh object.
    if (null != bi) {
    	neID = bi.intValue();
    }

    // Decodes into the list object already held rather than creating a new one.
    pwKeyList.deserialize( dec );

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("pwKeyList = ");
    // The nested list is printed two spaces deeper than this block's fields.
    pwKeyList.print( os, indent+2 );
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
