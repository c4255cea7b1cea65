/*
 * Holds an ordered list of AsnMarineEngInfo records and encodes it as an fstru SEQUENCE OF, each
 * record carrying its own nested detail list. The records sit in a raw Vector, so every element
 * must be an AsnMarineEngInfo for serialize and print to work.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineEngInfoList extends Vector implements FStruct {

    public AsnMarineEngInfoList(){

    }

    /**
     * This is a shallow copy: the records are shared, not duplicated.
     */
    public AsnMarineEngInfoList(AsnMarineEngInfoList src){
        super();
        Iterator iterator = src.iterator();
        while (iterator.hasNext()){
            addElement(iterator.next());
        }
    }

    public void serialize(Encoder encoder) throws FStruException{
        int sequenceOfNo =  encoder.serializeSequenceOf();
        Iterator iterator = iterator();
        while (iterator.hasNext()){
            AsnMarineEngInfo info = (AsnMarineEngInfo)iterator.next();
            info.serialize(encoder);
        }
        encoder.finishedBy(sequenceOfNo);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int sequenceOfNo = decoder.deserializeSequenceOf();
        // Each pass builds a new record, whose constructor supplies the empty detail list that its
        // deserialize fills. The record is then appended, and this repeats until finishedBy
        // reports the end.
        while (!decoder.finishedBy(sequenceOfNo)){
            AsnMarineEngInfo info = new AsnMarineEngInfo();
            info.deserialize(decoder);
            add(info);
        }
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE OF --");
        Iterator iterator = iterator();
        while (iterator.hasNext()){
            for (int i = 0; i < indent+2; i++){
                os.print(' ');
            }
            AsnMarineEngInfo info = (AsnMarineEngInfo)iterator.next();
            // Each record prints at indent+2. For example, indent 0 puts the records at 2 spaces
            // and their fields at 4.
            info.print(os, indent+2);
            if (iterator.hasNext()){
                os.println(',');
            } else {
                os.println();
            }
        }

        for (int i = 0; i < indent+2; i++){
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

}
