package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request message holding three integers; a field left at -1 is still written by serialize, so -1
 * goes out on the wire as a value.
 */
public class QAsnGetRingMspUsedTsReq implements FStruct
{
  /** Value for neID */
  public int neID=-1;
  /** Value for slotID */
  public int slotID=-1;
  /** Value for portID */
  public int portID=-1;

  /** Constructor */
  public QAsnGetRingMspUsedTsReq()
  {
  }
  /** Constructor
    * @param arg Instance to be copied
    */
  public QAsnGetRingMspUsedTsReq(QAsnGetRingMspUsedTsReq arg)
  {
    neID = arg.neID;
    slotID = arg.slotID;
    portID = arg.portID;
  }
  /** Serializing method of this class
    * @param enc Encoder for this serializing process
    * @throws FStruException
    * @see Encoder
    */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    // Fields are written in declaration order; deserialize reads them back in the same order, so
    // reordering either side alone breaks decoding.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(slotID));
    enc.serializeInteger(BigInteger.valueOf(portID));
    enc.finishedBy(seq_nr);
  }
  /** Deserializing method of this class
    * @param dec Decoder for this serializing process
    * @throws FStruException
    * @see Decoder
    */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    BigInteger var;
    seq_nr = dec.deserializeSequence();
    var = dec.deserializeInteger();
    // A null from the decoder leaves the field at its current value, -1 on a new instance;
    // intValue keeps only the low 32 bits of a larger value.
    if (null != (var)) { neID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { slotID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { portID = var.intValue(); }
    dec.finishedBy(seq_nr);
  }
  /** Debug print method of this class
    * @param os PrintStream for this serializing process
    * @param indent Space indentation count for output
    */
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("portID = ");
    os.print(portID);
    os.println();
    { int ii; for(ii=0; ii < ( indent ); ii++) os.print(' '); };
    os.print('}');

  }
  /** Debug print method of this class
    * @param os PrintStream for this serializing process
    */
  public void print(PrintStream os)
  {
    // Output starts with the opening brace and no leading spaces; the caller positions the first
    // line.
    print(os,0);
  }
  /** Debug method for printing in a String
    * @return String object, which contains formatted values of this instance
    */
  public String toString()
  {
    ByteArrayOutputStream  baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
