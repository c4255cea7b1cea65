/*
 * Holds a Vector of AsnSetDomainInfo entries and encodes them as a SEQUENCE OF, each entry
 * serializing itself in index order between serializeSequenceOf and finishedBy. Decoding creates a
 * fresh entry per item until the decoder signals the end of the sequence. print lays out the
 * entries one indented block each.
 */
package com.huawei.trans.trans_devicemgr.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetDomainInfoList extends java.util.Vector<AsnSetDomainInfo> implements FStruct{

    private static final long serialVersionUID = -5973662082162436103L;

    public AsnSetDomainInfoList(){
        super();
    }


    /**
     * Only the element references are copied, so both lists point at the same AsnSetDomainInfo
     * objects.
     */
    public AsnSetDomainInfoList(AsnSetDomainInfoList arg){
        super();

        AsnSetDomainInfo tmp;
        java.util.Enumeration<AsnSetDomainInfo> e=arg.elements();
        while(e.hasMoreElements()){
            tmp=e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException{

        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration<AsnSetDomainInfo> e=elements();

        while(e.hasMoreElements()){
            e.nextElement().serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException{

        AsnSetDomainInfo tmp;
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each item, so a sequence with no items leaves the list
        // unchanged. Entries are appended and do not replace earlier contents.
        while(!dec.finishedBy(seq_of_nr)){
            tmp=new AsnSetDomainInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    /**
     * nonePrinted suppresses the comma before the first entry, so three entries give two comma
     * lines. A newline follows only the last entry, and an empty list prints the header and brace
     * alone.
     */
    public void print(java.io.PrintStream os, int indent){
        boolean	nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration<AsnSetDomainInfo> e=elements();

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
