/*
 * Keeps an ordered list of AsnMarineEngInfoDetail entries and encodes them as an fstru SEQUENCE
 * OF, with each entry writing its own SEQUENCE in list order. AsnMarineEngInfo holds one of these
 * as detailList and encodes, decodes and prints it through these methods.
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
public class AsnMarineEngInfoDetailList extends Vector implements FStruct {
    public AsnMarineEngInfoDetailList(){
    }

    /**
     * This is a shallow copy: both lists end up holding the same detail objects.
     */
    public AsnMarineEngInfoDetailList(AsnMarineEngInfoDetailList src){
        super();
        Iterator iterator = src.iterator();
        while (iterator.hasNext()){
            addElement(iterator.next());
        }
    }

    public void serialize(Encoder encoder) throws FStruException{
        int sequenceOfNo = encoder.serializeSequenceOf();
        Iterator iterator = iterator();
        while (iterator.hasNext()){
            // The cast fails with a ClassCastException if anything other than an
            // AsnMarineEngInfoDetail was added to the raw Vector.
            AsnMarineEngInfoDetail detail = (AsnMarineEngInfoDetail)iterator.next();
            detail.serialize(encoder);
        }
        encoder.finishedBy(sequenceOfNo);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int sequenceOfNo = decoder.deserializeSequenceOf();
        // Decodes entries until finishedBy reports the end. An empty SEQUENCE OF leaves the list
        // unchanged, and new entries are appended after any that are already there.
        while(!decoder.finishedBy(sequenceOfNo)){
            AsnMarineEngInfoDetail detail = new AsnMarineEngInfoDetail();
            detail.deserialize(decoder);
            add(detail);
        }
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE OF --");
        Iterator iterator = iterator();
        while (iterator.hasNext()){
            for (int i = 0; i < indent+2; i++){
                os.print(' ');
            }
            AsnMarineEngInfoDetail detail = (AsnMarineEngInfoDetail)iterator.next();
            detail.print(os, indent+2);

            // Commas separate the entries, and the last one gets a newline instead.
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
