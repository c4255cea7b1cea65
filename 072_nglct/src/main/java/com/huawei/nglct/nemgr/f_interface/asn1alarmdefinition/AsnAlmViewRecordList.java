package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@SuppressWarnings({"all"})
@Deprecated
public class AsnAlmViewRecordList extends Vector implements FStruct{
    /**
     * Initialize attributes//
     */
    public AsnAlmViewRecordList(){
        ;
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmViewRecordList(AsnAlmViewRecordList arg){
        // Each element of arg must be an AsnAlmViewRecord, otherwise the cast throws
        // ClassCastException. Elements are added in enumeration order.
        for(Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((AsnAlmViewRecord) e.nextElement());
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        // SEQUENCE OF with no count field, so the decoder finds the end through finishedBy. An
        // empty list is valid.
        int seq_of_nr=enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnAlmViewRecord) e.nextElement()).serialize(enc);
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
        // Loops until the decoder reports the end of the SEQUENCE OF. New records are appended
        // after any existing elements, so call this on an empty list to get only the decoded
        // records.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnAlmViewRecord tmp;
            // A fresh record is created for each element, so the stored elements never share
            // state.
            tmp = new AsnAlmViewRecord();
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
        os.println("-- asn file name: AsnAlmViewRecordList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();){
            // The comma goes before every element except the first, which keeps the list free of a
            // trailing comma.
            if(!nonePrinted)
                os.println(',');
            nonePrinted=false;
            for(int ii=0;ii<lpos+2;ii++)os.print(' ');
            ((AsnAlmViewRecord) e.nextElement()).print(os, lpos+2);
            // A newline is printed only after the final element, so the closing brace starts on
            // its own line.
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
