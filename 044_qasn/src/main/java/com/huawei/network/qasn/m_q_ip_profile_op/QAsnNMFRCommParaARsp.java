/*
 * A response that adds a BigInteger result code in front of the request's resource identifier,
 * query client handle and optional list. serialize writes iResult first, then the two required
 * parts untagged, then the list under implicit tag 0 when it is non-null. deserialize reads the
 * parts back in that same order. print shows each part as indented text.
 */
package com.huawei.network.qasn.m_q_ip_profile_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNMFRCommParaARsp  implements FStruct {

    /**
     * Starts as null. serialize passes it to serializeInteger and print calls toString on it, so
     * it should be set before either is used.
     */
    public BigInteger iResult;        
    
    public void serialize(final Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // The result code is written first and untagged, so deserialize reads it before anything
        // else.
        enc.serializeInteger(iResult);        
        poResId.serialize(enc);
        poQueryClientHandle.serialize(enc);
        if (poLstDataOpt != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLstDataOpt.serialize(enc);
        }

        enc.finishedBy(seq_nr);    
    }

    
    public void deserialize(final Decoder dec) throws FStruException {

        // The decoding order matches serialize: iResult, then poResId, poQueryClientHandle and the
        // tagged list.
        int seq_nr = dec.deserializeSequence();

        /** iResult */
        iResult = dec.deserializeInteger();
        /** poResId */
        poResId.deserialize(dec);
        /** poQueryClientHandle */
        poQueryClientHandle.deserialize(dec);
        //poLstDataOpt
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Built only when tag 0 is present. An absent list leaves the field as it was.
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
        os.print("iResult = ");
        // Calls toString on iResult, so printing requires iResult to be non-null.
        os.print(iResult.toString());
        os.println(',');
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
            // The last element's line ends without a comma, before the closing brace.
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

    
    public QAsnNMFRCommParaARsp() {
    }

    public QAsnNMFRCommParaARsp(final QAsnNMFRCommParaARsp obj) {
        // The BigInteger is immutable, so sharing the reference is the same as copying it.
        this.iResult = obj.iResult;
        // The required parts are copied through their copy constructors, so they must be non-null
        // in obj.
        this.poResId = new QAsnNMDistinguishedResourceQosTcp(obj.poResId);
        this.poQueryClientHandle = new QAsnNMQueryClientHandle(obj.poQueryClientHandle);
        if (obj.poLstDataOpt != null) {
            this.poLstDataOpt = new QAsnNMpoLstDataOptList(obj.poLstDataOpt);
        }
        
    }       

    /**
     * The required parts start as empty objects, so a fresh response can be encoded once iResult
     * is set.
     */
    public QAsnNMDistinguishedResourceQosTcp poResId = new QAsnNMDistinguishedResourceQosTcp();        
    public QAsnNMQueryClientHandle poQueryClientHandle = new QAsnNMQueryClientHandle();        
    public QAsnNMpoLstDataOptList poLstDataOpt = null;        

}
