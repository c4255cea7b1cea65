/*
 * Holds an ordered list of QAsnODUkSPRingSwitch values and moves it to and from an Encoder/Decoder
 * as a sequence-of. serialize opens the sequence-of, writes each element in Vector order and
 * closes it with the number the encoder returned. deserialize opens the matching sequence-of and
 * reads new elements until the decoder reports that number finished. print writes indented text,
 * and toString captures it as a string. Entries are raw Vector elements, so anything added must be
 * a QAsnODUkSPRingSwitch or the casts here throw ClassCastException.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnODUkSPRingSwitchList extends Vector implements FStruct {

    public QAsnODUkSPRingSwitchList() {
    }

    /**
     * Adds arg's elements in order by reference, so the new list and arg share the same element
     * objects; a null arg throws NullPointerException.
     */
    public QAsnODUkSPRingSwitchList(QAsnODUkSPRingSwitchList arg){
        Enumeration e= arg.elements();
        while(e.hasMoreElements()){
            this.addElement((QAsnODUkSPRingSwitch)((QAsnODUkSPRingSwitch)e.nextElement()));
        }
    }


    public void serialize(Encoder enc)throws FStruException{

        int seq_of_nr=enc.serializeSequenceOf();

        Enumeration e=this.elements();
        while(e.hasMoreElements()){
            ((QAsnODUkSPRingSwitch)((QAsnODUkSPRingSwitch)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)throws FStruException{

        int seq_of_nr=dec.deserializeSequenceOf();

        // An empty sequence-of adds nothing, and decoded elements are appended after any already
        // held, so only a fresh list ends up with exactly the decoded elements.
        while(!dec.finishedBy(seq_of_nr)){
            QAsnODUkSPRingSwitch tmp=new QAsnODUkSPRingSwitch();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Each element goes on its own line at indent+2 and prints with that deeper indent; a comma
     * line follows every element but the last, which gets a plain newline, so two elements at
     * indent 0 print as the header, "  e1,", "  e2", "}". An empty list prints the header line,
     * then indent spaces and "}" with no trailing newline.
     */
    public void print(PrintStream os, int indent){

        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e=this.elements();
        while(e.hasMoreElements()){

            if(!nonePrinted){
                os.println(',');
            }
            nonePrinted=false;

            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            ((QAsnODUkSPRingSwitch)((QAsnODUkSPRingSwitch)e.nextElement())).print(os,indent+2);

            if(!e.hasMoreElements()){
                os.println();
            }
        }

        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os,0);
    }

    public String toString(){

        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }

}
