/*
 * Describes a reset request of a list cpIDList and a BigInteger resetType, encoded as a two-field
 * SEQUENCE in that order. Unlike the int-based requests, resetType is passed to and from the
 * encoder as a BigInteger with no conversion. print and toString render the usual indented block.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResetCPReq implements FStruct {
  public QAsnCPIndexList         cpIDList = new QAsnCPIndexList();
  /**
   * Has no default, so it is null until set or decoded. print calls toString on it, which throws
   * NullPointerException while it is null.
   */
  public BigInteger       resetType ;

  public QAsnResetCPReq() {
  }

  public QAsnResetCPReq( final QAsnResetCPReq arg ) {
    cpIDList  = new QAsnCPIndexList( arg.cpIDList );
    // BigInteger is immutable, so sharing arg's instance has the same effect as copying it.
    resetType = arg.resetType;
  }

  public void serialize( Encoder enc )
    throws FStruException {
      final int seq_nr = enc.serializeSequence();

      cpIDList.serialize( enc );

      // Written at full BigInteger precision, so values beyond int range are not narrowed.
      enc.serializeInteger( resetType );

      enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
      throws FStruException {

        final int seq_nr = dec.deserializeSequence();

        cpIDList.deserialize( dec );

        // Stored exactly as the decoder returns it, with no narrowing to int.
        resetType = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
      }

    public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
      os.print("cpIDList = ");
      // The nested list prints two spaces deeper, followed by a comma before the resetType line.
      cpIDList.print( os, indent+2 );
      os.println(',');

      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
      os.print("resetType = ");
      os.print(resetType.toString());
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
