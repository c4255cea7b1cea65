/*
 * Stores a list of ints in a Trove TIntArrayList and encodes it as a sequence-of integers,
 * decoding back the same way and printing one value per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfCheckDevExistReq extends TIntArrayList implements FStruct {
    
    public AsnEmsIfCheckDevExistReq() {
    }
    
    public AsnEmsIfCheckDevExistReq(AsnEmsIfCheckDevExistReq arg) {
        // Copies the primitive int values one by one, so the new list is independent of arg.
        int j = arg.size();
        
        for (int i = 0; i < j; i++) {
            this.add(arg.get(i));
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        
        int j = this.size();
        
        for (int i = 0; i < j; i++) {
            enc.serializeInteger(this.get(i));
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Reads integers until finishedBy reports the end of the sequence; values are appended to
        // whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfCheckDevExistReq --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        int j = size();
        for (int i = 0; i < j; i++) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(get(i));
            // Newline after the last value only; for [5, 7] with indent 0 the body lines are "
            // 5," and "  7", then "}".
            if (i == (size() - 1)) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
