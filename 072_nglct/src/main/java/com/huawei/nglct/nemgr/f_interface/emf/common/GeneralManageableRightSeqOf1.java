/*
 * Holds AsnMngDataInfo entries in a raw Vector, writes them as one sequence-of with each entry
 * serializing itself, and reads them back by creating an AsnMngDataInfo for every encoded entry.
 * serialize and print cast each element, so nothing else may be stored in it.
 * GeneralManageableRight uses this type for its uMngRight list.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GeneralManageableRightSeqOf1
    extends Vector
    implements FStruct 
{



    /**
     * Constructor.
     */
    public GeneralManageableRightSeqOf1() {
        super();
    }


    /**
     * Copyconstructor.
     * @param arg the object to clone.
     */
    public GeneralManageableRightSeqOf1(final GeneralManageableRightSeqOf1 arg) {
        this();
        // The source must be non-null. Its element references are added as they are, so both
        // Vectors share the same AsnMngDataInfo instances.
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((AsnMngDataInfo)((AsnMngDataInfo) (e.nextElement())) /* NOPMD */);
        }
    }



	/**
     * Encode the object.
     * @param enc the encoder
     * @throws net.quarania.fstru.FStruException exception
     */
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        Enumeration e = elements();
        while (e.hasMoreElements()) 
            ((AsnMngDataInfo) (e.nextElement())).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }



    /**
     * Decode the object.
     * @param dec the decoder
     * @throws net.quarania.fstru.FStruException exception
     */
    public void deserialize(Decoder dec) 
        throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends only when the decoder reports the end of this sequence-of. New entries go
        // after any that the Vector already holds.
        while (!dec.finishedBy(seq_of_nr)) 
        {
            AsnMngDataInfo tmp = new AsnMngDataInfo();
            tmp.deserialize(dec);
            addElement( tmp);
        }
    }





    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GeneralManageableRightSeqOf1 --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --"); // NOPMD
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // A comma and newline precede each entry except the first, and the newline after the
            // final entry comes from the test further down. With no entries, only the header line
            // and the closing brace appear.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            ((AsnMngDataInfo) (e.nextElement())) /* NOPMD */.print(os,indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii = 0; ii<indent ; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
