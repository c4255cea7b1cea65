/*
 * Request that names a single network element by neID, written and read as a one-integer sequence
 * and printable as indented text. The copy constructor, serialize, deserialize and print all
 * handle that same lone field.
 */
package com.huawei.trans.asn.nbi.lldp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNELLDPReq implements FStruct 
{ 
  public QAsnGetNELLDPReq () {} 

  public QAsnGetNELLDPReq (QAsnGetNELLDPReq arg) {
    neID = arg.neID;
    
  } 
  /**
   * @see FStruct#serialize
   */
  public void serialize (Encoder enc)
        throws FStruException
  { 
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( neID );
    
    
    enc.finishedBy( seq_nr );
    return;
  } 

  /**
   * @see FStruct#deserialize
   */
  public void deserialize (Decoder dec)
        throws FStruException
  { 
    // The number from deserializeSequence must be passed to finishedBy so the decoder closes the
    // sequence it opened around neID.
    int seq_nr = dec.deserializeSequence();
    /*  neID  */
    neID = dec.deserializeIntegerAsInt();
    
    
    dec.finishedBy( seq_nr );
    return;
  } 

  public void print (PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetNELLDPReq --");
    os.println("{ -- SEQUENCE --");

    int ii;
    /*  neID  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println();

    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
    return;
  }

  public void print (PrintStream os)
  {
    print (os, 0);  return;
  }
public int neID;
}
