/*
 * Describes a request holding two ints, userID and missionID, and a list neIDList. It encodes them
 * as one SEQUENCE in exactly that order, and decodes them in the same order. All three fields are
 * always written. print shows them as an indented block, nesting the list's own print two spaces
 * deeper.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLagComInfoReq implements FStruct {
  public int      userID    = -1;
  public int      missionID = -1;
  /**
   * Starts as a list object, not null, so encoding and printing can use it directly.
   */
  public QAsnNEIDList    neIDList  = new QAsnNEIDList();

  public QAsnQueryLagComInfoReq() {
  }

  public QAsnQueryLagComInfoReq( final QAsnQueryLagComInfoReq arg ) {
    userID    = arg.userID;
    missionID = arg.missionID;
    // A new list object is made from arg's list, while the two ints are copied by value.
    neIDList  = new QAsnNEIDList( arg.neIDList );
  }

  public void serialize( Encoder enc )
    throws FStruException {
      final int seq_nr = enc.serializeSequence();

      // The two integers must keep this order, because deserialize assigns the first to userID and
      // the second to missionID.
      enc.serializeInteger( BigInteger.valueOf( userID ) );
      enc.serializeInteger( BigInteger.valueOf( missionID ) );

      neIDList.serialize( enc );

      enc.finishedBy(seq_nr);
    }

  public void deserialize(Decoder dec)
    throws FStruException {

      final int seq_nr = dec.deserializeSequence();

      // The single bi variable is reused for both integers. Each field is assigned only for a
      // non-null result, so a null leaves that field at -1 in a fresh object.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        userID = bi.intValue();
      }
      bi = dec.deserializeInteger();
      if (null != bi) {
        missionID = bi.intValue();
      }

      // The list is read last, after both integers, matching the write order.
      neIDList.deserialize( dec );

      dec.finishedBy(seq_nr);
    }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    // At indent 0 with userID 7 and missionID 3, this prints "  userID = 7," and "  missionID =
    // 3," and then "  neIDList = " followed by the list's own block and a final "}".
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("missionID = ");
    os.print(missionID);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("neIDList = ");
    neIDList.print( os, indent+2 );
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
