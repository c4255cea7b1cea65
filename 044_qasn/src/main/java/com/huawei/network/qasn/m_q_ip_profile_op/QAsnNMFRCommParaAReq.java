/*
 * A request made of a resource identifier, a query client handle and an optional list under
 * implicit tag 0. serialize writes the two required parts untagged and in order, then the list
 * only if it is non-null. deserialize mirrors that order. print and toString show the same three
 * parts as indented text.
 */
package com.huawei.network.qasn.m_q_ip_profile_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNMFRCommParaAReq  implements FStruct {

    public void serialize(final Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // Both required parts are written without tags, so their order must match deserialize
        // exactly.
        poResId.serialize(enc);
        poQueryClientHandle.serialize(enc);
        // A null list is left out of the encoding entirely.
        if (poLstDataOpt != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLstDataOpt.serialize(enc);
        }

        enc.finishedBy(seq_nr);    
    }

    
    public void deserialize(final Decoder dec) throws FStruException {

        // The two required parts are decoded into the instances this object already holds, in the
        // order serialize wrote them.
        int seq_nr = dec.deserializeSequence();

        /** poResId */
        poResId.deserialize(dec);
        /** poQueryClientHandle */
        poQueryClientHandle.deserialize(dec);
        //poLstDataOpt
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Created only when tag 0 is present. Otherwise poLstDataOpt keeps its current value.
            poLstDataOpt = new QAsnNMpoLstDataOptList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLstDataOpt.deserialize(dec);
        }

        dec.finishedBy(seq_nr);    
    }

    
    public void print(final PrintStream os,
                      final int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poResId = ");
        poResId.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poQueryClientHandle = ");
        poQueryClientHandle.print(os, indent + 2);
        os.println(',');
        // QAsnNMpoLstDataOptList
        if (poLstDataOpt != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstDataOpt = ");
            poLstDataOpt.print(os, indent + 2);
            // The list is printed last, so its line ends without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    
    public void print(final PrintStream os) {
        print(os, 0);
    }

    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }

    
    public QAsnNMFRCommParaAReq() {
    }

    /**
     * Copies each part through its own copy constructor, so obj.poResId and
     * obj.poQueryClientHandle must be non-null.
     */
    public QAsnNMFRCommParaAReq(final QAsnNMFRCommParaAReq obj) {
        this.poResId = new QAsnNMDistinguishedResourceQosTcp(obj.poResId);
        this.poQueryClientHandle = new QAsnNMQueryClientHandle(obj.poQueryClientHandle);
        if (obj.poLstDataOpt != null) {
            this.poLstDataOpt = new QAsnNMpoLstDataOptList(obj.poLstDataOpt);
        }        
    }

    /**
     * The required parts start as empty objects rather than null, so serialize and print work on a
     * freshly built request.
     */
    public QAsnNMDistinguishedResourceQosTcp poResId = new QAsnNMDistinguishedResourceQosTcp();        
    public QAsnNMQueryClientHandle poQueryClientHandle = new QAsnNMQueryClientHandle();        
    public QAsnNMpoLstDataOptList poLstDataOpt = null;        

}
