/*
 * Holds AsnFaultCommFieldList entries in a raw Vector and encodes them as a SEQUENCE OF by
 * delegating to each element's own serialize, deserialize and print. An element of any other type
 * fails with ClassCastException in serialize, print and the copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfCltToSvrExecAlmSyncStructSeqOf extends java.util.Vector implements FStruct{


    public AsnEmfCltToSvrExecAlmSyncStructSeqOf()
    {
        super();
    }
    
    public AsnEmfCltToSvrExecAlmSyncStructSeqOf(AsnEmfCltToSvrExecAlmSyncStructSeqOf arg)
    {
            super();
            // Shallow copy: the new list gets the same element objects, not copies of them.
            for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
                    addElement((AsnFaultCommFieldList)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException   {
        int seq_of_nr=enc.serializeSequenceOf();
        for(java.util.Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnFaultCommFieldList)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is polled before each element, so an empty SEQUENCE OF reads nothing; decoded
        // elements are appended after any already in the list.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnFaultCommFieldList tmp=new AsnFaultCommFieldList();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfCltToSvrExecAlmSyncStructSeqOf --");
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        for(java.util.Enumeration e=elements(); e.hasMoreElements(); ) {
            // Separators go between elements only: for two elements the output is the first
            // element, a comma and newline, then the second element and a newline.
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for(int ii=0; ii < indent+2; ii++) os.print(' ');
            ((AsnFaultCommFieldList)e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }
}
