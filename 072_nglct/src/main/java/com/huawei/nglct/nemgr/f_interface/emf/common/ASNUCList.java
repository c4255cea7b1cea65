/*
 * Stores a list of primitive ints in a Trove TIntArrayList and encodes it as a SEQUENCE OF
 * integers, decoding back into the same list type. Values keep their list order through serialize
 * and deserialize, and print shows one value per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class ASNUCList extends TIntArrayList implements FStruct {

    public ASNUCList(){
        super();
    }

    /**
     * Copies the values one by one; ints are primitives, so the two lists are fully independent
     * afterwards.
     */
    public ASNUCList(ASNUCList arg){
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
        // The loop stops when finishedBy reports that the sequence is done, which also closes it.
        // Each integer is read as an int and appended after any existing contents.
        while (!dec.finishedBy(seq_of_nr)){
            int tmp;
            tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
        //end enum SEQUENCE OF
    }



    public void print(PrintStream os, int indent){
        os.println("-- asn file name: ASNUCList --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        int j = size();
        for(int i=0; i<j; i++){
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ii++)os.print(' ');
            os.print(get(i));
            // Ends the last value with a newline. For example, values 3 and 7 at indent 0 print "
            // 3", a comma line, "  7", then "}".
            if(i == size()-1)os.println();
        }
        for(int ii=0; ii<indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){ print(os, 0); }
}
