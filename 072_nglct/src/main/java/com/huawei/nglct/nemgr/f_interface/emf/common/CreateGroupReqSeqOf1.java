/*
 * Holds a list of primitive ints and converts it to and from the fstru encoding as a sequence-of,
 * with a readable dump for logs. Because it is a TIntArrayList, callers fill it with the inherited
 * list methods before calling serialize, and deserialize appends whatever the decoder yields.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class CreateGroupReqSeqOf1
    extends TIntArrayList
    implements FStruct 
{



    
    /**
     * Constructor.
     */
    public CreateGroupReqSeqOf1() {
        super();
    }
    
    /**
     * Copyconstructor.
     * @param arg the object to clone.
     */
    public CreateGroupReqSeqOf1(final CreateGroupReqSeqOf1 arg) {
        super();
        // A null source gives an empty list instead of an exception.
        final int j = arg == null ? 0 : arg.size();
        for (int i = 0; i < j; i++) {
            add(arg.get(i));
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
        // The number returned here identifies the open sequence-of and must be passed to
        // finishedBy once every element is written, so that the elements fall inside it.
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for (int i = 0; i < j ; i++) {
            enc.serializeInteger(get(i));
        }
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
        // Reads until the decoder reports the end of this sequence-of, so an empty encoded list
        // adds nothing. Values are appended, so decoding into a non-empty list keeps its old
        // entries.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add( tmp);
        }
    }





    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: CreateGroupReqSeqOf1 --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --"); // NOPMD
        int j = size();
        for(int i = 0; i<j ; i++) {
            // Separators go before every element but the first. For indent 0 and values 5 and 7,
            // the name line is followed by "{ -- SEQUENCE OF --", "  5,", "  7" and then "}" with
            // no trailing newline.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print( get(i) ); if(i==size()-1) { os.println(); }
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
