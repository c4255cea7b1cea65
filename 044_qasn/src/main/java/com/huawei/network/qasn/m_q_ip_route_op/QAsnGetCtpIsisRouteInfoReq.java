/*
 * Holds a request with a mandatory list of resource ids and an optional name-value list, encoded
 * and decoded as one sequence. The id list goes first with no extra tag. The name-value list
 * follows under the tag built from (2, 0), which is set on the coder just before the nested list
 * writes or reads itself. print nests each list's own print at indent+2, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCtpIsisRouteInfoReq implements FStruct
{
    public QAsnUniResIDList lstCtpKey= new QAsnUniResIDList();
    /**
     * Null means the optional list is neither encoded nor printed.
     */
    public QAsnNVSList poAttrNVSList= null;
    public QAsnGetCtpIsisRouteInfoReq(){
        
    }
    /**
     * The optional list is rebuilt through its constructor only when the source has one; otherwise
     * it stays null.
     */
    public QAsnGetCtpIsisRouteInfoReq(QAsnGetCtpIsisRouteInfoReq arg){
    	lstCtpKey = new QAsnUniResIDList(arg.lstCtpKey);
        if (arg.poAttrNVSList!= null){
            poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }
    }
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        lstCtpKey.serialize(enc);
        if (poAttrNVSList != null) {
            // The implicit tag must be set right before the nested serialize so that it applies to
            // that list's encoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poAttrNVSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        lstCtpKey.deserialize(dec);
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))){
            // A new list is created only when the field is present, so an absent field leaves
            // poAttrNVSList as it was.
            poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poAttrNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("lstCtpKey = ");
        lstCtpKey.print(os, indent+2);
        os.println(',');
        if (poAttrNVSList != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poAttrNVSList = ");
            poAttrNVSList.print(os, indent+2);
            os.println();
        } 
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    public String toString(){
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
