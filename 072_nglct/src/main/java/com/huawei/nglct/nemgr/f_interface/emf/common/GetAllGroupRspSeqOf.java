/*
 * Holds GroupAttr entries in a raw Vector and writes them as a sequence-of, each entry encoding
 * itself. deserialize builds a new GroupAttr for every encoded entry. Only GroupAttr objects may
 * be stored, because serialize and print cast every element.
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
public class GetAllGroupRspSeqOf
    extends Vector
    implements FStruct 
{



    /**
     * Constructor.
     */
    public GetAllGroupRspSeqOf() {
        super();
    }


    /**
     * Copyconstructor.
     * @param arg the object to clone.
     */
    public GetAllGroupRspSeqOf(final GetAllGroupRspSeqOf arg) {
        this();
        // arg must not be null. The copy holds the very same GroupAttr objects, so a change to one
        // of them is seen through both lists.
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((GroupAttr)((GroupAttr) (e.nextElement())) /* NOPMD */);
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
            ((GroupAttr) (e.nextElement())).serialize(enc);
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
        // Keeps decoding GroupAttr entries until the decoder reports the end of the sequence-of.
        // Results are appended, so existing entries remain.
        while (!dec.finishedBy(seq_of_nr)) 
        {
            GroupAttr tmp = new GroupAttr();
            tmp.deserialize(dec);
            addElement( tmp);
        }
    }





    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GetAllGroupRspSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --"); // NOPMD
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // The separator comes before each entry after the first, and the last entry gets a
            // newline from the check below. For an empty Vector, only the header and the closing
            // brace are printed.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            ((GroupAttr) (e.nextElement())) /* NOPMD */.print(os,indent+2);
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
