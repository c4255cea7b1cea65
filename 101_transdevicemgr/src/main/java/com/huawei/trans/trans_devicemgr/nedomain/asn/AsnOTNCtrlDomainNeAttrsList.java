/*
 * Holds an ordered list of AsnOTNCtrlDomainNeAttrs records, with storage inherited from Vector,
 * and encodes it as a SEQUENCE OF. Each element handles its own serialize, deserialize and print.
 * Encoding writes elements in index order between serializeSequenceOf and finishedBy. Decoding
 * reads records until the decoder reports the sequence closed.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOTNCtrlDomainNeAttrsList extends java.util.Vector<AsnOTNCtrlDomainNeAttrs> implements FStruct{

    private static final long serialVersionUID = -7978041305849200600L;

    public AsnOTNCtrlDomainNeAttrsList(){
        super();
    }


/**
 * The copy is shallow: the new list holds the same element objects as arg, so changing a record
 * through either list shows in both.
 */
public AsnOTNCtrlDomainNeAttrsList(AsnOTNCtrlDomainNeAttrsList arg){
        super();

        AsnOTNCtrlDomainNeAttrs tmp;
        java.util.Enumeration<AsnOTNCtrlDomainNeAttrs> e=arg.elements();
        while(e.hasMoreElements()){
        tmp=e.nextElement();
        this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException{

        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration<AsnOTNCtrlDomainNeAttrs> e=elements();

        while(e.hasMoreElements()){
            e.nextElement().serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    /**
     * Decoded records are appended after any existing elements, because the list is not cleared
     * first. If finishedBy reports the end at once, nothing is added.
     */
    public void deserialize(Decoder dec) throws FStruException{

        AsnOTNCtrlDomainNeAttrs tmp;
        int seq_of_nr = dec.deserializeSequenceOf();

        while(!dec.finishedBy(seq_of_nr)){
            tmp=new AsnOTNCtrlDomainNeAttrs();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * A comma line precedes each element after the first, and a newline follows only the last. For
     * example, two records print as header, record, comma, record, newline, closing brace. An
     * empty list prints only the header line and the brace.
     */
    public void print(java.io.PrintStream os, int indent){
        boolean	nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration<AsnOTNCtrlDomainNeAttrs> e=elements();

        while(e.hasMoreElements()){
            if(!nonePrinted)os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            e.nextElement().print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');


    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
