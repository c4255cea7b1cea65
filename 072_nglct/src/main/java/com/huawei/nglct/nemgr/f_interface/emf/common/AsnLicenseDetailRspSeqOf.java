/*
 * A list of AsnPara values encoded as one sequence-of. Each element writes, reads and prints
 * itself, while this class supplies the enclosing open and close calls, the comma separators and
 * the indentation. AsnLicenseDetailRsp uses it as its optional arrayDetailInfo.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnPara;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated 此类废弃
 * 
 */
@Deprecated
public class AsnLicenseDetailRspSeqOf extends Vector 
    implements FStruct {
  
  public AsnLicenseDetailRspSeqOf() {
  }

  /**
   * Shallow copy: the AsnPara objects are shared with the source, and any element of another type
   * makes the cast throw ClassCastException.
   */
  public AsnLicenseDetailRspSeqOf(final AsnLicenseDetailRspSeqOf __FSTRUCT_arg) {
    for (Enumeration __FSTRUCT_e = __FSTRUCT_arg.elements(); __FSTRUCT_e.hasMoreElements(); ) {
      addElement((AsnPara)((AsnPara)__FSTRUCT_e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration __FSTRUCT_e = elements(); __FSTRUCT_e.hasMoreElements(); ) {
      ((AsnPara)__FSTRUCT_e.nextElement()).serialize(enc);    }
    
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // A new AsnPara is decoded and appended on each pass until finishedBy reports the end of this
    // sequence-of.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnPara tmp = new AsnPara();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnLicenseDetailRspSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration __FSTRUCT_e = elements(); __FSTRUCT_e.hasMoreElements(); ) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((AsnPara)__FSTRUCT_e.nextElement()).print(os, indent + 2);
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
