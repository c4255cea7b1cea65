/*
 * Keeps an ordered list of parameter entries and encodes it as a sequence-of, with each element
 * serializing itself. Decoding reads entries until the sequence-of ends, and print lays them out
 * one per indented line, separated by commas.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSMLoginRspSeqOf1 extends Vector implements FStruct {
    public AsnSMLoginRspSeqOf1() {}
    public AsnSMLoginRspSeqOf1(AsnSMLoginRspSeqOf1 arg) {
        Enumeration e;
        // Each entry is added by reference, so changing an entry through the copy also changes it
        // in the original.
        for (e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnPara)(AsnPara)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnPara)(AsnPara)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends as soon as finishedBy reports the end, so a sequence-of with zero entries
        // leaves the list unchanged. Every decoded entry is a fresh object appended at the end.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPara tmp = new AsnPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        
        // For an empty list only the header line and the indented closing brace are printed,
        // because the loop body never runs.
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((AsnPara)(AsnPara)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
