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
 * <p>
 * Title:AsnLicenseFilePathSeqOf1
 * </p>
 * <p>
 * Description:LicenseFilePathSeqOf1();
 * <p>
 */
@Deprecated
public class AsnLicenseFilePathSeqOf1 extends Vector implements FStruct {
	/** 
	 Constructs an empty LicenseFilePathSeqOf1.
	 */
   public AsnLicenseFilePathSeqOf1 () {}

   /** 
    Constructs a LicenseFilePathSeqOf1 copy.
    @param arg Value to copy.
    */
   public AsnLicenseFilePathSeqOf1 (AsnLicenseFilePathSeqOf1 arg) {
      // Shallow copy: the AsnPara objects are shared with arg, not duplicated.
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
        // Any element that is not an AsnPara makes the copy throw ClassCastException.
        this.addElement ((AsnPara) e.nextElement ());
      }
    }

  /** 
   Function to serialize LicenseFilePathSeqOf1 usign the Encoder enc.
   @param enc Encoder for serialization
   @exception FStruException This exception will be thrown if an error will occured.
   */
  public void serialize (Encoder enc) throws FStruException {
    // The returned number must be handed back to finishedBy to close this SEQUENCE OF.
    int seq_of_nr = enc.serializeSequenceOf ();
    Enumeration e = this.elements ();
    while (e.hasMoreElements ())
      ((AsnPara) e.nextElement ()).serialize (enc);
    enc.finishedBy (seq_of_nr);
  }

  /** 
   Function to deserialize LicenseFilePathSeqOf1 using the Decoder dec.
   @param dec Decoder to deserialize
   @exception FStruException This exception will be thrown if an error will occured.
   */
  public void deserialize (Decoder dec) throws FStruException {
    // New elements are added after any already present; clear the vector first to decode into a
    // reused instance.
    int seq_of_nr = dec.deserializeSequenceOf ();
    // The loop stops at the end of this SEQUENCE OF, so an empty encoding leaves the vector
    // unchanged.
    while (! dec.finishedBy (seq_of_nr)) {
      AsnPara tmp = new AsnPara ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

   /**
      Print out the LicenseFilePathSeqOf1.
      @param os Output stream for printout
      @param indent A blank fill indent for printout
   */
   public void print (PrintStream os, int indent) {
      os.println ("-- asn file name: AsnLicenseFilePathSeqOf1 --");
      boolean ex = true;
      os.println ("{ -- SEQUENCE OF --");
      Enumeration e = this.elements ();

      while (e.hasMoreElements ()) {
         // ex stays true only until the first element, putting commas between elements only.
         if (! ex) os.println (',');
         ex = false;
         for (int ii = 0; ii < indent + 2; ii++) os.print (' ');

         ((AsnPara) e.nextElement ()).print (os, indent + 2);
         // Ends the last element's line so the brace is indented on its own line.
         if (! e.hasMoreElements ()) os.println ();
      }
      for (int ii = 0; ii < indent; ii++) os.print (' ');
      os.print ('}');
   }

   /**
      Print out the LicenseFilePathSeqOf1.
      @param os Output stream for printout
      printout
   */
   public void print (PrintStream os) {
      print(os, 0);
   }
}
