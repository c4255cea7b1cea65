package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Sequence with a mandatory vlanIDList followed by two optional tagged fields; field order here
 * must match between serialize and deserialize.
 */
public class QAsnDot1qTermination implements FStruct{

  /**
   * Never null after construction, since serialize and print use it without a null check.
   */
  public  QAsnVlanIDSectionList vlanIDList=new QAsnVlanIDSectionList();

  public  QAsnEthPri poOperPri = null;

  public  Integer poOperMask = null;


  /**
   * Create a new empty object
   */
  public QAsnDot1qTermination() {
  }

  /** create a deep copy of arg 
   * @param arg the object to copy
   */
  public QAsnDot1qTermination(QAsnDot1qTermination arg) {
    // Copies the list and the priority into new objects; the mask is an immutable Integer and can
    // be shared.
    vlanIDList=new QAsnVlanIDSectionList(arg.vlanIDList);
    if (arg.poOperPri != null ) {
      poOperPri=new QAsnEthPri(arg.poOperPri);
    }
    if (arg.poOperMask != null ) {
      poOperMask=arg.poOperMask;
    }
  }

 
  /* encode this structure using the FStruct-encoder.
   * @param enc the encoder to use. Wrong use will result in invalid
   *            encoding without warning.
   */
  public void serialize(Encoder enc) 
    throws FStruException {
    int seq_nr=enc.serializeSequence();
    
    // Written without a tag of its own, so it must come before the tagged optional fields.
    vlanIDList.serialize(enc);
    
    if (poOperPri != null ) { 
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poOperPri.serialize(enc);
    }
    
    if (poOperMask != null ) { 
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    

    enc.finishedBy(seq_nr);
  }
  

 /** method to recover the data from the ByteArray using
   * the FStruct-decoder.
   * @param dec to decoder to use. Wrong use will result in exception
   *            or bad decoding
   * @exception FStruException if the data in the bytestream 
   *            does not correspond to encoding rules
   */
  public  void deserialize(Decoder dec)
    throws FStruException {
    BigInteger bi;
    int seq_nr=dec.deserializeSequence();
    
    // Decodes into the existing list, so entries already in it are kept ahead of the decoded ones.
    vlanIDList.deserialize(dec);
    
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      poOperPri=new QAsnEthPri(); 
      
      dec.setNextImplicit(Decoder.buildTag(2,0));
      
      poOperPri.deserialize(dec);
      
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      poOperMask=new Integer(0);    
      
      dec.setNextImplicit(Decoder.buildTag(2,1));
      
      bi=dec.deserializeInteger();
      // intValue keeps only the low 32 bits of a larger decoded value.
      if(null!=bi) {
        poOperMask=bi.intValue();
      }
      
    }
    

    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < (indent+2); ii++) {
      os.print(' ');
    }
    os.print("vlanIDList = ");
    vlanIDList.print(os,indent+2);
    os.println(',');

    if (poOperPri != null) { 
      for (int ii=0; ii < (indent+2); ii++) {
        os.print(' ');
      }
      os.print("poOperPri = ");
      poOperPri.print(os,indent+2);
      os.println(',');
    }
    
    if (poOperMask != null) { 
      for (int ii=0; ii < (indent+2); ii++) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      // The mask is the last field and gets no trailing comma; when it is absent, the line above
      // it keeps its comma.
      os.println();
    }

    for (int ii=0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps=new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }


}
