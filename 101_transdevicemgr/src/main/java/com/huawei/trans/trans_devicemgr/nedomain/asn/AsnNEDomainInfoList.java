/*
 * Vector of AsnNEDomainInfo encoded as a SEQUENCE OF. serialize writes each element in order
 * between the opening marker and finishedBy. deserialize keeps decoding new elements until
 * finishedBy reports the end of the sequence.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNEDomainInfoList extends java.util.Vector<AsnNEDomainInfo> implements FStruct  {

    private static final long serialVersionUID = 3943392853020907140L;

    public AsnNEDomainInfoList() {
        
    }
    
    /**
     * The copy is shallow: the new list holds the same element objects as the source.
     */
    public AsnNEDomainInfoList(AsnNEDomainInfoList arg) {
        java.util.Enumeration<AsnNEDomainInfo> e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }        
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration<AsnNEDomainInfo> e = elements();
        while (e.hasMoreElements()) {
            AsnNEDomainInfo tmp = e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended, so any entries already in this list stay in front of them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNEDomainInfo tmp = new AsnNEDomainInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    

    /**
     * Elements are separated by a comma and a newline, and the last one gets a plain newline. An
     * empty list prints only the header line and the closing brace.
     */
    public void print(java.io.PrintStream os, int indent)  {
    	int ii; 
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration<AsnNEDomainInfo> e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            e.nextElement().print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)  {
        print(os, 0);
    }
}
