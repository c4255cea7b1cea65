/*
 * A growable list of authority entries, encoded as a sequence-of in which each element writes
 * itself in turn. The copy constructor, serialize and print all walk the elements in their stored
 * order. deserialize appends decoded entries until the decoder reports the end of the sequence-of.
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

public class AsnSMLoginRspSeqOf extends Vector implements FStruct {
    public AsnSMLoginRspSeqOf() {}
    public AsnSMLoginRspSeqOf(AsnSMLoginRspSeqOf arg) {
        Enumeration e;
        // Elements are added by reference, so the copy and the original share the same entry
        // objects. Only the list itself is new.
        for (e = arg.elements(); e.hasMoreElements();) {
            addElement((OperateAuthorityID)(OperateAuthorityID)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((OperateAuthorityID)(OperateAuthorityID)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list adds nothing.
        // Decoded entries are appended after any elements already held, so a reused list keeps its
        // old contents.
        while (!dec.finishedBy(seq_of_nr)) {
            OperateAuthorityID tmp = new OperateAuthorityID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The comma for the previous element is written only once a next one exists. For two
            // elements this gives "{ -- SEQUENCE OF --", entry one followed by ",", then entry two
            // followed by a newline, then the brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((OperateAuthorityID)(OperateAuthorityID)e.nextElement()).print(os, indent+2);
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
