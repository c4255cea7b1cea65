/*
 * Converts an ASN.1 SEQUENCE to and from an encoder/decoder stream and prints it as indented text;
 * the sequence holds a mandatory address list followed by four optional fields, each carried under
 * its own implicit tag numbered 0 to 3. serialize and deserialize must visit the fields in the
 * same order: addrList first, then tags 0, 1, 2, 3. A null optional field means absent: it is
 * skipped when encoding and printing, and stays null after decoding if its tag is not found.
 * toString reuses print, which nested types also call with a deeper indent.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAddress implements FStruct
{

  public QAsnIPAddressList addrList = new QAsnIPAddressList();
    public QAsnIPUnnumbered poUnnumbered  = null;
  
  /**
   *Java mapping OF ASN.1 INTEGER domain
   */
    public Integer poOperMask  = null;
  
    public QAsnNVSList poExAttrList  = null;
  
  /**
   *Java mapping OF ASN.1 INTEGER domain
   */
    public Integer poOperMode  = null;




  /**
   * Constructor: Initialize member variable
   *<p>
   */
  public QAsnAddress()
  {
      return;
  }

  /**
   * Copy constructor
   *<p>
   */
  public QAsnAddress(QAsnAddress arg)
  {

    // Builds a new list object from arg's list, so adding or removing entries in one object's list
    // does not change the other's.
    addrList = new QAsnIPAddressList(arg.addrList);
    
    
      if (arg.poUnnumbered!= null) {
      poUnnumbered = new QAsnIPUnnumbered(arg.poUnnumbered);
    } 
    
      if (arg.poOperMask!= null) {
      // Integer values are immutable, so the reference is shared rather than copied.
      poOperMask = arg.poOperMask;
    } 
    
      if (arg.poExAttrList!= null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    } 
    
      if (arg.poOperMode!= null) {
      poOperMode = arg.poOperMode;
    } 
    
    
  }

 

  /**
   * Method to serialize struct
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    
    addrList.serialize(enc);
    
    
    if (poUnnumbered!= null) {
      // The tag set here applies only to the next item written, so it must come immediately before
      // the field's own serialize call.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poUnnumbered.serialize(enc);
    }
    
    
    if (poOperMask!= null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    
    
    if (poExAttrList!= null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poExAttrList.serialize(enc);
    }
    
    
    if (poOperMode!= null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(poOperMode.intValue()));
    }
    
        enc.finishedBy(seq_nr);
  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    addrList.deserialize(dec);
    
      // The field is decoded only when isNextOptional reports false for tag 0; otherwise
      // poUnnumbered keeps its current value, which is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
       { 
      poUnnumbered = new QAsnIPUnnumbered();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poUnnumbered.deserialize(dec);
        } 
    
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
       { 
      // Preset to 0 so the field is present even if deserializeInteger returns null; a null result
      // therefore leaves poOperMask at 0, not null.
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        poOperMask = bi.intValue();
        } 
    
      if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
       { 
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poExAttrList.deserialize(dec);
        } 
    
      if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
       { 
      poOperMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        poOperMode = bi.intValue();
        } 
    
    // Closes the sequence opened at the start, using the number returned by deserializeSequence.
    dec.finishedBy(seq_nr);
  }

  /**
   * Method to print out textual representation of the object
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --"); //SEQUENCE


    
    for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("addrList = ");

    addrList.print(os, indent + 2);
    // Each field line ends with a comma, except poOperMode, which ends with a bare newline.
    os.println(',');



        if (poUnnumbered!= null) {  //not NULL
                for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("poUnnumbered = ");

        poUnnumbered.print(os, indent + 2);
    os.println(',');

    } 



        if (poOperMask!= null) {  //not NULL
                for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("poOperMask = ");

        os.print(poOperMask.toString());

        os.println(',');

    } 



        if (poExAttrList!= null) {  //not NULL
                for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("poExAttrList = ");

        poExAttrList.print(os, indent + 2);
    os.println(',');

    } 



        if (poOperMode!= null) {  //not NULL
                for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("poOperMode = ");

        os.print(poOperMode.toString());

        os.println();

    } 



    // The closing brace is indented by the caller's indent and has no newline after it, so the
    // enclosing printer decides what follows.
    for (ii=0; ii<indent; ii++) { os.print(' '); }; os.print('}');
  }

  /**
   * Method to send textual representation of the object to the given stream
   */
  public void print(PrintStream os) { print(os, 0); };

  /**
   * Method to return textual representation of the object
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing the PrintStream flushes it, so the buffer holds the full text before it is read.
    ps.close();
    return baos.toString();
  }
}
