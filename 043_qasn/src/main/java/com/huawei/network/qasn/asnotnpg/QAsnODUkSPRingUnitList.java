/*
 * Keeps an ordered Vector of QAsnODUkSPRingUnit records, encodes them as one sequence-of with each
 * element's own serialize, and decodes by creating a new unit per element until the decoder says
 * the sequence-of is finished. print and toString give an indented text form. Casts in every
 * method assume each stored element is a QAsnODUkSPRingUnit.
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

public class QAsnODUkSPRingUnitList extends Vector implements FStruct {

    public QAsnODUkSPRingUnitList() {
    }

    /**
     * The copy holds the same unit objects as arg, not new ones, so editing a unit through either
     * list changes it in both.
     */
    public QAsnODUkSPRingUnitList(QAsnODUkSPRingUnitList arg){
        Enumeration e= arg.elements();
        while(e.hasMoreElements()){
            this.addElement((QAsnODUkSPRingUnit)((QAsnODUkSPRingUnit)e.nextElement()));
        }
    }


    public void serialize(Encoder enc)throws FStruException{

        int seq_of_nr=enc.serializeSequenceOf();

        Enumeration e=this.elements();
        while(e.hasMoreElements()){
            ((QAsnODUkSPRingUnit)((QAsnODUkSPRingUnit)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)throws FStruException{

        int seq_of_nr=dec.deserializeSequenceOf();

        // Loop ends only when finishedBy reports the sequence-of number from
        // deserializeSequenceOf; each pass builds a new unit with -1 defaults and lets its
        // deserialize fill it before appending.
        while(!dec.finishedBy(seq_of_nr)){
            QAsnODUkSPRingUnit tmp=new QAsnODUkSPRingUnit();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Separator logic: a comma line is printed before every element after the first and a bare
     * newline after the last, so one element at indent 2 gives the header, four spaces plus the
     * element, a newline, then two spaces and "}".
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
            ((QAsnODUkSPRingUnit)((QAsnODUkSPRingUnit)e.nextElement())).print(os,indent+2);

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
