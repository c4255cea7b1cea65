/*
 * Describes a query request with two int fields, type and neID, that are always written, and two
 * lists, portIndex and tpIndex, that may each be absent. serialize writes the ints and then each
 * list that is present with its own implicit tag. deserialize reads in the same order and creates
 * a list only when its tag shows it is there. A null list marks absence throughout: copying,
 * encoding and printing all skip it.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQryPackageServiceKeyByPortReq implements FStruct {
  public int type = -1;
  public int neID = -1;
  /**
   * null means the list is not sent. Assigning a list includes it in the encoded request.
   */
  public QAsnPortIndexList portIndex = null;
  public QAsnUniResIDList tpIndex = null;

  public QAsnQryPackageServiceKeyByPortReq() {
  }

  public QAsnQryPackageServiceKeyByPortReq( final QAsnQryPackageServiceKeyByPortReq arg )
  {
    type = arg.type;
    neID = arg.neID;
    // Lists are copied only when present, so an absent list stays null in the copy and is still
    // left out on encode.
    if (arg.portIndex != null) {
      portIndex = new QAsnPortIndexList( arg.portIndex );
    }
    if (arg.tpIndex != null) {
      tpIndex = new QAsnUniResIDList( arg.tpIndex );
    }
  }

  public void serialize(Encoder enc)
    throws FStruException {
    final int seq_nr = enc.serializeSequence();

    enc.serializeInteger( BigInteger.valueOf( type ) );
    enc.serializeInteger( BigInteger.valueOf( neID ) );

    if (portIndex != null) {
      // The implicit tag is set immediately before the list's serialize call, with nothing written
      // in between. deserialize builds the same tag to recognise the field.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      portIndex.serialize( enc );
    }
    if (tpIndex != null) {
      // tpIndex uses a different tag from portIndex, and deserialize checks for it after
      // portIndex, matching this write order.
      enc.setNextImplicit(Encoder.buildTag(2,1));
      tpIndex.serialize( enc );
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException {
    final int seq_nr = dec.deserializeSequence();

    final BigInteger bi = dec.deserializeInteger();
    // Each int keeps its prior value when the decoder returns null, which for a fresh object is
    // -1.
    if (null != bi) {
    	type = bi.intValue();
    }
    
    final BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
    	neID = bi1.intValue();
    }

    // A false result from isNextOptional for this tag means portIndex is present, so a new list is
    // created and decoded. Otherwise the field keeps its current value, which is null for a fresh
    // object.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      portIndex = new QAsnPortIndexList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      portIndex.deserialize( dec );
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      tpIndex = new QAsnUniResIDList();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      tpIndex.deserialize( dec );
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("type = ");
    os.print(type);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    // An absent list prints no line at all. With both lists null, the output is the header, the
    // type and neID lines, and the closing brace.
    if (portIndex != null) {
      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
      os.print("portIndex = ");
      portIndex.print( os, indent+2 );
      os.println(',');
    }
    if (tpIndex != null) {
      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
      os.print("tpIndex = ");
      tpIndex.print( os, indent+2 );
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
