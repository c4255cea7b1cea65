/*
 * Encodes a request made of an integer user ID, an AsnEnumTopoRecords value and a byte-string
 * object ID as one sequence. The fields are written and read in that fixed order. The nested
 * record handles its own serialize, deserialize and print, so this class only orders the calls and
 * adds the sequence brackets.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnMapIfLoadSubmapsReq implements FStruct
{
  

  public BigInteger iUserID;

  
  /**
   * Created when the object is built so that deserialize can fill it in place instead of creating
   * one.
   */
  public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();

  
  public byte[] strObjID;

  
  public AsnMapIfLoadSubmapsReq() {
  }

  public AsnMapIfLoadSubmapsReq(
    AsnMapIfLoadSubmapsReq arg)
  {
    // The BigInteger is shared because it is immutable, while the nested record and the byte array
    // are copied, so later changes to arg do not reach this copy; arg.strObjID must be non-null
    // because its length is read.
    this.iUserID = arg.iUserID;
    this.iRecNum = new AsnEnumTopoRecords(arg.iRecNum);
    this.strObjID = new byte[arg.strObjID.length];
    System.arraycopy(arg.strObjID, 0, this.strObjID, 0, arg.strObjID.length);
  }

  // implementation of FStruct interface

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(iUserID);

    // serializing components of type AsnEnumTopoRecords
    iRecNum.serialize(enc);

    enc.serializeOctetString(strObjID);



    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    // Fields are read in exactly the order serialize writes them, because decoding goes purely by
    // position.
    int seq_nr = dec.deserializeSequence();

    this.iUserID = dec.deserializeInteger();

    // deserializing components of type AsnEnumTopoRecords
    this.iRecNum.deserialize(dec);

    this.strObjID = dec.deserializeOctetString();



    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    // printing component \"iUserID\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID.toString());




    os.println(',');

    // printing component \"iRecNum\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iRecNum = ");
    // The nested record prints itself at indent+2, so its closing brace lines up with this field's
    // label.
    iRecNum.print(os, indent+2);


    os.println(',');

    // printing component \"strObjID\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("strObjID = ");
    os.print(FStruFormat.convertToString(strObjID));



    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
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
    return (baos.toString());
  }
}
