/*
 * Wraps a Trove TIntArrayList of primitive ints so that it can be written to and read from the
 * encoder/decoder as a SEQUENCE OF integers, keeping element order. print writes the values one
 * per line inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class ASNUSList extends TIntArrayList implements FStruct {

    public ASNUSList(){
        super();
    }

    /**
     * Copies the ints one at a time; the result is independent of arg.
     */
    public ASNUSList(ASNUSList arg){
        int j = arg.size();
        for(int i=0; i<j; i++)add(arg.get(i));
    }

    public void serialize(Encoder enc) throws FStruException{
        //begin enum SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for(int i=0; i<j; i++)
            enc.serializeInteger(get(i));
        //end enum SEQUENCE OF
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        //begin enum SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads ints until finishedBy reports that the sequence has ended, which also closes it.
        // Existing contents are kept, and new values are appended after them.
        while (!dec.finishedBy(seq_of_nr)){
            int tmp;
            tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
        //end enum SEQUENCE OF
    }



    public void print(PrintStream os, int indent){
        os.println("-- asn file name: ASNUSList --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        int j = size();
        for(int i=0; i<j; i++){
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ii++)os.print(' ');
            os.print(get(i));
            // Ends the final value with a newline. For example, a single value 4 at indent 0
            // prints "  4" and then "}" on its own line, with no comma line.
            if(i == size()-1)os.println();
        }
        for(int ii=0; ii<indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){ print(os, 0); }
}
