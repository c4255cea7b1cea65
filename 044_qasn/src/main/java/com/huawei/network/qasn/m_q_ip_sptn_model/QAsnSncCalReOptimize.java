/*
 * Groups three octet strings, an int, two QAsnNEIDList values and a QAsnSncRouteConstraint into
 * one record and encodes it as a single sequence. serialize and deserialize visit the fields in
 * the same order and hand each nested object the shared encoder or decoder, so its contents are
 * written inline at that point. print and toString produce the same indented dump as the other
 * records, nesting each sub-object at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncCalReOptimize implements FStruct
{
  public byte[] sequenceNo;

  /**
   * Starts at -1 and stays there after deserialize if the decoder yields no integer.
   */
  public int layerRate = -1;

  public byte[] masterLspUuid;

  public byte[] slaveLspUuid;

  /**
   * The nested objects are created up front because deserialize fills them in place rather than
   * replacing them.
   */
  public QAsnNEIDList leftNeIds = new QAsnNEIDList();

  public QAsnNEIDList rightNeIds = new QAsnNEIDList();

  public QAsnSncRouteConstraint calculateConstraint = new QAsnSncRouteConstraint();


  /**
   * Deep copy: the three byte arrays are cloned and each nested object goes through its own copy
   * constructor; all three arrays of arg must be non-null.
   */
  public QAsnSncCalReOptimize(QAsnSncCalReOptimize arg) {
    sequenceNo = new byte[arg.sequenceNo.length];
    System.arraycopy(arg.sequenceNo, 0, sequenceNo, 0, arg.sequenceNo.length);

    layerRate = arg.layerRate;

    masterLspUuid = new byte[arg.masterLspUuid.length];
    System.arraycopy(arg.masterLspUuid, 0, masterLspUuid, 0, arg.masterLspUuid.length);

    slaveLspUuid = new byte[arg.slaveLspUuid.length];
    System.arraycopy(arg.slaveLspUuid, 0, slaveLspUuid, 0, arg.slaveLspUuid.length);

    leftNeIds = new QAsnNEIDList(arg.leftNeIds);
    rightNeIds = new QAsnNEIDList(arg.rightNeIds);
    calculateConstraint = new QAsnSncRouteConstraint(arg.calculateConstraint);
  }

  public QAsnSncCalReOptimize() {
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(sequenceNo);
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(layerRate));
    }
    enc.serializeOctetString(masterLspUuid);
    enc.serializeOctetString(slaveLspUuid);
    // The lists and the constraint are written before the sequence is closed, so their encoded
    // contents sit inside this record's sequence.
    leftNeIds.serialize(enc);
    rightNeIds.serialize(enc);
    calculateConstraint.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    sequenceNo = dec.deserializeOctetString();
    {
      BigInteger tmp = dec.deserializeInteger();
      if(null != tmp) {
        layerRate = tmp.intValue();
      }
    }
    masterLspUuid = dec.deserializeOctetString();
    slaveLspUuid = dec.deserializeOctetString();
    // Each nested deserialize reads its own framing from the same decoder, so the lists must come
    // before the constraint, exactly as serialize wrote them.
    leftNeIds.deserialize(dec);
    rightNeIds.deserialize(dec);
    calculateConstraint.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println('{'+" -- SEQUENCE --");        int ii;
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("sequenceNo = ");
    os.print(FStruFormat.convertToString(sequenceNo));
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("layerRate = ");
    os.print(layerRate);
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("masterLspUuid = ");
    os.print(FStruFormat.convertToString(masterLspUuid));
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("slaveLspUuid = ");
    os.print(FStruFormat.convertToString(slaveLspUuid));
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("leftNeIds = ");
    leftNeIds.print(os, indent + 2);
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("rightNeIds = ");
    rightNeIds.print(os, indent + 2);
    os.println(',');    
    for(ii = 0;ii < indent + 2;ii++) os.print(' ');
    os.print("calculateConstraint = ");
    calculateConstraint.print(os, indent + 2);
    // Only the last field ends without a comma.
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
