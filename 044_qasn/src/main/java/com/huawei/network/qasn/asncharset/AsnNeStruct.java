package com.huawei.network.qasn.asncharset;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * NE信息
**/


public class AsnNeStruct implements FStruct {
    /**
     * Both fields start null and are optional on the wire, so an empty instance encodes as an
     * empty SEQUENCE.
     */
    public AsnNeStruct() {

    }




    ; // metoda constructor
    /** convert to new object */
    public AsnNeStruct(AsnNeStruct arg) {

       // neID is shared rather than copied; neName gets its own array, so later edits to the
       // source bytes do not reach the copy.
       if (arg.neID!=null) neID = arg.neID;

       if (arg.neName!=null) {
           neName = new byte[arg.neName.length];
           System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
       } // end if

    }; // metoda copy constructor

  /** NEID */
  public BigInteger neID = null;
  /** NE名称 */
  public byte[] neName = null;





    /**
     * Each optional field has its own context tag, [0] for neID and [1] for neName, which lets the
     * reader tell them apart when either is missing.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (neID!=null) {
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeInteger(neID);
        } // end if
        if (neName!=null) {
           enc.setNextImplicit(Encoder.buildTag(2, 1));
           enc.serializeOctetString(neName);
        } // end if
        enc.finishedBy(seq_nr);
    } // end serialize()


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The tags must be checked in the same order they were written; a field that is absent
        // keeps whatever value the instance already held.
        if (dec.isNextOptional(Decoder.buildTag(2, 0))==false) {
             dec.setNextImplicit(Decoder.buildTag(2, 0));
             neID = dec.deserializeInteger();
        } // tag is there
        if (dec.isNextOptional(Decoder.buildTag(2, 1))==false) {
             dec.setNextImplicit(Decoder.buildTag(2, 1));
             neName = dec.deserializeOctetString();
        } // tag is there
        dec.finishedBy(seq_nr);
    } // end deserialize()


    /**
     * neID ends with a comma even when neName is absent, so the printout can show a trailing
     * comma.
     */
    public void print(PrintStream os, int indent) {
       os.println("{ -- SEQUENCE --");
       { // block for conditional compilation; --------- neID
        if (neID!=null) { 
          { // block for conditional compilation --------- neID
            for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
            os.print("neID = ");
            os.print(neID.toString());
            os.println(',');
          }
       } // end if
       } // end neID
       { // block for conditional compilation; --------- neName
        if (neName!=null) { 
          { // block for conditional compilation --------- neName
            for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
            os.print("neName = ");
            os.print(FStruFormat.convertToString(neName));
            os.println();
          }
       } // end if
       } // end neName
       // end sub tags printing
       for (int ii = 0 ; ii<indent; ii++) os.print(' ');
       os.print('}');
    } // end print()


    public void print(PrintStream os) {
        print(os,0);
    }


    public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
   } // end toString()



} /* class */

/*
    Local Variables:
    mode: java
    c-basic-offset: 4
    indent-tabs-mode: nil
    End:
*/
