/*
 * Request message holding three integers (userID, neID, accessType) that can be copied, written to
 * an fstru Encoder, read back from a Decoder and printed as indented text. serialize and
 * deserialize visit the fields in the same fixed order. The encoding is a plain positional
 * sequence with no per-field tags, so changing the order on one side breaks the other.
 */
package com.huawei.trans.asn.nbi.dcn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNEDCNInfoReq implements FStruct 
{ 
  public QAsnGetNEDCNInfoReq () {} 

  /**
   * Copy constructor: all three fields are primitives, so the new object shares no state with arg.
   */
  public QAsnGetNEDCNInfoReq (QAsnGetNEDCNInfoReq arg) {
    userID = arg.userID;
    neID = arg.neID;
    accessType = arg.accessType;
    
  } 
  /**
   * @see FStruct#serialize
   */
  public void serialize (Encoder enc)
        throws FStruException
  { 
    // The number returned here is handed to finishedBy to close this same sequence around the
    // three integers written in between.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( userID );
    enc.serializeInteger( neID );
    enc.serializeInteger( accessType );
    
    
    enc.finishedBy( seq_nr );
    return;
  } 

  /**
   * @see FStruct#deserialize
   */
  public void deserialize (Decoder dec)
        throws FStruException
  { 
    int seq_nr = dec.deserializeSequence();
    /*  userID  */
    userID = dec.deserializeIntegerAsInt();
    /*  neID  */
    neID = dec.deserializeIntegerAsInt();
    /*  accessType  */
    accessType = dec.deserializeIntegerAsInt();
    
    
    dec.finishedBy( seq_nr );
    return;
  } 

  /**
   * The header lines carry no indentation, while each field line gets indent+2 spaces. With indent
   * 0, fields start at column 2 and the closing brace sits at column 0 with no newline after it.
   */
  public void print (PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetNEDCNInfoReq --");
    os.println("{ -- SEQUENCE --");

    int ii;
    /*  userID  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    /*  neID  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    /*  accessType  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("accessType = ");
    os.print(accessType);
    os.println();

    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
    return;
  }

  public void print (PrintStream os)
  {
    print (os, 0);  return;
  }
public int userID;
public int neID;
public int accessType;
}
