package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@SuppressWarnings({"all"})
@Deprecated
public class AsnAlmTmpNameSeqOf extends Vector implements FStruct{
    /**
     * Initialize attributes//
     */
    public AsnAlmTmpNameSeqOf(){
        ;
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmTmpNameSeqOf(AsnAlmTmpNameSeqOf arg){
        // Copies every element of arg in enumeration order. Each element must be an AsnAlmTmpName,
        // otherwise the cast throws ClassCastException.
        for(Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((AsnAlmTmpName) e.nextElement());
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        // Encoded as SEQUENCE OF, so the element count is implied by the contents. An empty list
        // encodes as an empty SEQUENCE OF.
        int seq_of_nr=enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnAlmTmpName) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Constructs itself from a stream reader//
     * @param dec A stream reader//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object from encoded data.//
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException{
        int seq_of_nr=dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // elements are appended after any that are already present.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnAlmTmpName tmp;
            tmp = new AsnAlmTmpName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAlmTmpNameSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();){
            // The separating comma goes before every element except the first, so no comma is left
            // after the last one.
            if(!nonePrinted)
                os.println(',');
            nonePrinted=false;
            for(int ii=0;ii<lpos+2;ii++)os.print(' ');
            ((AsnAlmTmpName) e.nextElement()).print(os, lpos+2);
            // Only the last element is followed by a newline. An empty list prints "{" immediately
            // followed by the indented "}".
            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
