/*
 * Carries a reply made of an error-info result, a list of SNC route entries and an optional
 * name-value list, and encodes, decodes and prints it through the fstru Encoder and Decoder. The
 * two mandatory members are always written and read in the order result then sncRouteAllInfoList,
 * between serializeSequence and finishedBy with the same sequence number. The optional list comes
 * last under the implicit tag built from (2, 0). toString reuses print with an indent of zero.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSDHSNCRouteInfoRsp implements FStruct {

    public QAsnErrInfoReturn    result   = new QAsnErrInfoReturn   ();
    public QAsnSDHSNCRouteAllInfoList    sncRouteAllInfoList   = new QAsnSDHSNCRouteAllInfoList   ();
    public QAsnNVSList    poExAttrList  = null;
    
    public QAsnGetSDHSNCRouteInfoRsp () {
        
    }

    /**
     * Builds each member anew from arg's through its copy constructor; a null arg throws
     * NullPointerException on the first access.
     */
    public QAsnGetSDHSNCRouteInfoRsp(QAsnGetSDHSNCRouteInfoRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        sncRouteAllInfoList = new QAsnSDHSNCRouteAllInfoList(arg.sncRouteAllInfoList);
        if(arg.poExAttrList != null){
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        
    }

    public void serialize (Encoder enc) throws FStruException {
        
        int seq_nr = enc.serializeSequence();
                
        result.serialize(enc);
        sncRouteAllInfoList.serialize(enc);
        // Skipping a null list is what makes the field optional. setNextImplicit runs right before
        // the list's own serialize, which matches the decoder calling setNextImplicit right before
        // deserialize.
        if(poExAttrList != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
        
    }

    public void deserialize (Decoder dec) throws FStruException {
        

        int seq_nr = dec.deserializeSequence();
                
        result.deserialize(dec);
        sncRouteAllInfoList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
            
        dec.finishedBy(seq_nr);
                

    }

    public void print (PrintStream os) {
        print(os, 0);
        
    }

    /**
     * Prints each field on its own line indented by indent+2, and passes indent+2 down so nested
     * values line up. With indent 0 the output starts with "{ -- SEQUENCE --", then "  result =
     * ...," and ends with an unindented "}" and no newline.
     */
    public void print (PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("sncRouteAllInfoList = ");
        sncRouteAllInfoList.print(os, indent+2);
        os.println(',');
        if(poExAttrList != null){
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

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        
    }

}
