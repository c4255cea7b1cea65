/*
 * Holds a request made of a list of SNC ID strings plus an optional name-value list, and moves it
 * to and from the fstru Encoder and Decoder. serialize and deserialize walk the fields in the same
 * order inside one sequence, so changing the order on only one side breaks decoding. Both sides
 * mark the optional list with the implicit tag built from (2, 0). print renders an indented text
 * form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSDHSNCRouteInfoReq implements FStruct {

    public QAsnStrList    sncIDList   = new QAsnStrList   ();
    /**
     * Optional: null means the list is left out of the encoding and out of the print output.
     */
    public QAsnNVSList    poExAttrList = null;

    
    public QAsnGetSDHSNCRouteInfoReq () {
        
    }

    /**
     * Builds new lists from arg's through their own copy constructors instead of sharing them; a
     * null poExAttrList in arg stays null here.
     */
    public QAsnGetSDHSNCRouteInfoReq(QAsnGetSDHSNCRouteInfoReq arg) {
        sncIDList = new QAsnStrList(arg.sncIDList);
        if(arg.poExAttrList != null){
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    
        
    }

    public void serialize (Encoder enc) throws FStruException {
        
        int seq_nr = enc.serializeSequence();
                
        sncIDList.serialize(enc);
        if(poExAttrList != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
                
        enc.finishedBy(seq_nr);
        
    }

    public void deserialize (Decoder dec) throws FStruException {
        

        int seq_nr = dec.deserializeSequence();
                
        sncIDList.deserialize(dec);
            
        // The optional list is allocated and read only when isNextOptional reports false for tag
        // (2, 0); otherwise the field keeps whatever value it already had, which is null on a new
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
            
        dec.finishedBy(seq_nr);
                

    }

    public void print (PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("sncIDList = ");
        sncIDList.print(os, indent+2);
        os.println(',');
        if(null != poExAttrList){
            for (int ii=0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for (int ii=0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
        
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        
    }

}
