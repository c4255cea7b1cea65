/*
 * Describes a request made of a list vlanifList that is always sent and an optional Integer
 * poBestEffort. The SEQUENCE writes the list first and then, only when poBestEffort is non-null,
 * the integer under an implicit tag. Decoding checks for that tag to decide whether to read the
 * integer, and printing omits the field when it is null.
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

public class QAsnQueryVlanifMemberReq implements FStruct {
  public QAsnUniResIDList  vlanifList = new QAsnUniResIDList();
  /**
   * null means absent, and the field is then left out of the encoding. Any non-null value, zero
   * included, is sent.
   */
  public Integer           poBestEffort = null;

  public QAsnQueryVlanifMemberReq() {
  }


  public QAsnQueryVlanifMemberReq( final QAsnQueryVlanifMemberReq arg ) {
    vlanifList  = new QAsnUniResIDList( arg.vlanifList );
    // Integer objects are immutable, so sharing arg's instance has the same effect as copying it.
    if (arg.poBestEffort != null) {
      poBestEffort = arg.poBestEffort;
    }
  }

  public void serialize( Encoder enc )
    throws FStruException {
      final int seq_nr = enc.serializeSequence();

      vlanifList.serialize( enc );
      if (poBestEffort != null) {
        // The tag built here must match the one deserialize checks with isNextOptional.
        enc.setNextImplicit(Encoder.buildTag(2,0));
        enc.serializeInteger( BigInteger.valueOf( poBestEffort.intValue() ) );
      }
      enc.finishedBy(seq_nr);
    }

  public void deserialize(Decoder dec)
    throws FStruException {

      final int seq_nr = dec.deserializeSequence();

      vlanifList.deserialize( dec );

      if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
        // Set to 0 first, so a present field whose integer decodes as null still ends up non-null
        // with value 0 instead of looking absent.
        poBestEffort = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,0));
        final BigInteger bi = dec.deserializeInteger();
      	if (null != bi) 
      	{
      	  // The int from intValue, which keeps the low 32 bits, is boxed into a new Integer.
      	  poBestEffort = bi.intValue();
      	}
      }

      dec.finishedBy(seq_nr);
    }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("vlanifList = ");
    vlanifList.print( os, indent+2 );
    os.println(',');

    // When poBestEffort is null, the block goes straight from the vlanifList line to "}".
    if (poBestEffort != null) {
      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }		
      os.print("poBestEffort = ");
      os.print(poBestEffort.toString());
      os.println();
    }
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
