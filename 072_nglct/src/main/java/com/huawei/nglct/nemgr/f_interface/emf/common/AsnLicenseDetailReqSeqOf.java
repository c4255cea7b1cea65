/*
 * A list of raw byte arrays treated as one sequence-of octet strings. Each element is written with
 * serializeOctetString and read back with deserializeOctetString until the decoder reports the
 * sequence finished. Unlike the other lists, whose elements encode and print themselves, this list
 * does that work directly for each byte array.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * @deprecated 此类废弃
 * 
 */
@Deprecated
public class AsnLicenseDetailReqSeqOf extends Vector 
    implements FStruct {
  
  public AsnLicenseDetailReqSeqOf() {
  }

  /**
   * The byte arrays are not cloned, so the copy and the source share each element's contents.
   */
  public AsnLicenseDetailReqSeqOf(final AsnLicenseDetailReqSeqOf __FSTRUCT_arg) {
    for (Enumeration __FSTRUCT_e = __FSTRUCT_arg.elements(); __FSTRUCT_e.hasMoreElements(); ) {
      addElement((byte[])(byte[])__FSTRUCT_e.nextElement());
    }
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration __FSTRUCT_e = elements(); __FSTRUCT_e.hasMoreElements(); ) {
      enc.serializeOctetString((byte[])__FSTRUCT_e.nextElement());
    }
    
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each decoded octet string is appended in stream order. Entries already in the list are kept
    // ahead of them.
    while (!dec.finishedBy(seq_of_nr)) {
      byte[] tmp = dec.deserializeOctetString();
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnLicenseDetailReqSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration __FSTRUCT_e = elements(); __FSTRUCT_e.hasMoreElements(); ) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      // A fresh FormatedOutputStream wraps os for each element. If writing fails with IOException,
      // a placeholder is printed and the loop continues with the next element.
      try {
        FormatedOutputStream __FSTRUCT_fos=new FormatedOutputStream(os);
        __FSTRUCT_fos.write((byte[])__FSTRUCT_e.nextElement());      }
      catch(IOException __FSTRUCT_ioe) {
        os.print("( unprintable OCTET STRING value )");
      }
      if(!__FSTRUCT_e.hasMoreElements()) os.println();
    }
    
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }
}
