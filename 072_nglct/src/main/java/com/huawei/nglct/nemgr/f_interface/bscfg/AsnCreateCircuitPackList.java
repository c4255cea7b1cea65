/*
 * Holds an ordered list of circuit-pack creation requests and writes it as a SEQUENCE OF. Each
 * element is encoded by AsnCreateCircuitPack in list order. Decoding appends elements until the
 * decoder reports the end of the sequence, and print nests each element's output two spaces
 * deeper.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建电路板列表
 */
@Deprecated
public class AsnCreateCircuitPackList extends Vector implements FStruct{
    public AsnCreateCircuitPackList() {
    }
    
    /**
     * Copies references, not elements: the new list shares each AsnCreateCircuitPack object with
     * arg, so a change made to an element through one list shows in the other.
     */
    public AsnCreateCircuitPackList(AsnCreateCircuitPackList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnCreateCircuitPack) ((AsnCreateCircuitPack) e
            		.nextElement()));
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnCreateCircuitPack) ((AsnCreateCircuitPack) e.nextElement()))
                .serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test that ends the sequence here, so no separate call
        // follows the loop; an empty sequence adds nothing. Decoded elements are appended after
        // any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnCreateCircuitPack tmp = new AsnCreateCircuitPack();

            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCreateCircuitPackList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            // A comma goes before every element except the first and a newline after the last, so
            // an empty list prints just the header lines followed by the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnCreateCircuitPack) ((AsnCreateCircuitPack) e.nextElement()))
                .print(os, indent + 2);

            if (!e.hasMoreElements()){
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
}
