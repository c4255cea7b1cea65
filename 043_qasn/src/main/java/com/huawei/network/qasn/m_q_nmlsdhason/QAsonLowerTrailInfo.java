/*
 * Describes one trail record with two byte-string fields, two integer codes, source and sink
 * endpoints of type QAsonTPID, and a list of cross-connect entries. serialize writes all seven
 * fields inside one sequence, and deserialize reads them back in the same order, handing nested
 * fields to their own serialize and deserialize. The two methods must stay in step. The record is
 * the element type of QAsonLowerTrailInfoList and contains a QAsonLowerTrailNeXCList, so one
 * decode call fills the whole nested tree.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import com.huawei.network.qasn.qnmlasoncommon.QAsonTPID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsonLowerTrailInfo implements FStruct {
  
  /**
   * Null until assigned or decoded, like trailName.
   */
  public byte[] uniqueID;
  public byte[] trailName;
  public int direction = -1;
  public int trailLevel = -1;
  public QAsonTPID src = new QAsonTPID();
  public QAsonTPID snk = new QAsonTPID();
  public QAsonLowerTrailNeXCList lowerTrailNeXCList = new QAsonLowerTrailNeXCList();
  
  public QAsonLowerTrailInfo() {}
  
  public QAsonLowerTrailInfo(QAsonLowerTrailInfo arg) {
    // Requires arg.uniqueID and arg.trailName to be non-null, because their lengths are read. The
    // bytes are copied into new arrays, so the copy does not share them with arg.
    uniqueID = new byte[arg.uniqueID.length];
    System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length );
    trailName = new byte[arg.trailName.length];
    System.arraycopy(arg.trailName, 0, trailName, 0, arg.trailName.length );
    direction = arg.direction;
    trailLevel = arg.trailLevel;
    src = new QAsonTPID(arg.src);
    snk = new QAsonTPID(arg.snk);
    lowerTrailNeXCList = new QAsonLowerTrailNeXCList(arg.lowerTrailNeXCList);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(uniqueID);
    enc.serializeOctetString(trailName);
    enc.serializeInteger(BigInteger.valueOf(direction));
    enc.serializeInteger(BigInteger.valueOf(trailLevel));
    src.serialize(enc);
    snk.serialize(enc);
    lowerTrailNeXCList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The byte arrays are replaced by whatever the decoder returns, while src, snk and the list
    // are decoded into the objects already held.
    uniqueID = dec.deserializeOctetString();
    trailName = dec.deserializeOctetString();
    BigInteger bi0 = dec.deserializeInteger();
    if (null != bi0) direction = bi0.intValue();
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) trailLevel = bi1.intValue();
    src.deserialize(dec);
    snk.deserialize(dec);
    lowerTrailNeXCList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    int i;
    os.println("{ -- SEQUENCE --");
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("uniqueID = ");
    // FStruFormat.convertToString turns the raw bytes into printable text for the dump.
    os.print(FStruFormat.convertToString(uniqueID));
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("trailName = ");
    os.print(FStruFormat.convertToString(trailName));
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("direction = ");
    os.print(direction);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("trailLevel = ");
    os.print(trailLevel);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("src = ");
    src.print(os, indent+2);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("snk = ");
    snk.print(os, indent+2);
    os.println(',');
    for(i=0; i<indent+2; i++) os.print(' ');
    os.print("lowerTrailNeXCList = ");
    lowerTrailNeXCList.print(os, indent+2);
    os.println();
    for (i=0; i<indent; i++) os.print(' ');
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
