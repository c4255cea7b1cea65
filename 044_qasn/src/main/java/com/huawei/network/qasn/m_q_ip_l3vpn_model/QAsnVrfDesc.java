/*
 * Pairs a VRF key with a description held as raw octets and an optional operation result.
 * serialize writes the key and then the description inside one SEQUENCE, and adds the result under
 * an implicit tag only when it is non-null. deserialize reads the fields in that same order and
 * builds the result only when its tag comes next. print and toString render the fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrfDesc implements FStruct {

    /**
     * Only the key is created here, because deserialize decodes into it in place. strDesc stays
     * null until it is set or decoded.
     */
    public QAsnVrfDesc() {
        vrfKey = new QAsnUniResID();
    }

    /**
     * arg.strDesc must be non-null and is copied into a new array. The result is copied only when
     * present; otherwise it stays null here too.
     */
    public QAsnVrfDesc(QAsnVrfDesc arg) {
        vrfKey = new QAsnUniResID(arg.vrfKey);
        strDesc = new byte[arg.strDesc.length];
        System.arraycopy(arg.strDesc, 0, strDesc, 0, arg.strDesc.length);
        if(arg.poOperResult != null) {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        vrfKey.serialize(enc);
        enc.serializeOctetString(strDesc);
        // The result is omitted entirely when null, so a reader of the encoding sees only the key
        // and the description.
        if(poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0x00));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        vrfKey.deserialize(dec);
        strDesc = dec.deserializeOctetString();
        // The result is created and read only when isNextOptional returns false for the tag.
        // Otherwise a reused object keeps its old result.
        if(!dec.isNextOptional(Decoder.buildTag(2,0x00))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,0x00));
            poOperResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The strDesc line always ends with a comma, so when the result is absent that comma comes
     * right before the closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("vrfKey = ");
        vrfKey.print(os,indent+2);
        os.println(',');
        for(ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("strDesc = ");
        os.print(FStruFormat.convertToString(strDesc));
        os.println(',');
        if(poOperResult != null) {
            for(ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os,indent+2);
            os.println();
        }
        for(ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID vrfKey;
    public byte[] strDesc;
    public QAsnSingleReturn poOperResult = null;
}
