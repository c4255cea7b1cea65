/*
 * Holds a request made of a mandatory sncIDList of strings and an optional poExAttrList, encoded
 * as one fstru SEQUENCE with sncIDList first. poExAttrList is written only when non-null, under an
 * implicit tag built from (2, 0). deserialize builds and reads it only when the decoder does not
 * report that tag as missing, so a null poExAttrList means the element is absent.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Asn.1 : GetOTNSNCRouteInfoReq */
public class QAsnGetOTNSNCRouteInfoReq implements FStruct {
    /* CHILDREN */
        // STRLIST sncIDList
    public QAsnStrList sncIDList = new QAsnStrList();
        // NVSLIST poExAttrList
    public QAsnNVSList poExAttrList = null;    // optional

    public QAsnGetOTNSNCRouteInfoReq() {
    }

    /**
     * Both lists are rebuilt through their copy constructors; poExAttrList is copied only when arg
     * has one and otherwise stays null.
     */
    public QAsnGetOTNSNCRouteInfoReq(QAsnGetOTNSNCRouteInfoReq arg) {
        /* STRLIST sncIDList */
        this.sncIDList = new QAsnStrList(arg.sncIDList);
        /* NVSLIST poExAttrList */
        if(null != arg.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        /* STRLIST sncIDList */
        this.sncIDList.serialize(enc);
        /* NVSLIST poExAttrList */
        if(null != this.poExAttrList) {
            // The implicit tag applies only to the next value written and must match the tag
            // tested in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        /* STRLIST sncIDList */
        this.sncIDList.deserialize(dec);
        /* NVSLIST poExAttrList */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new list is created before decoding because the field is null by default; when the
            // tag is not found, poExAttrList keeps its current value.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * poExAttrList's line, including its indent, is printed only when the list is set; the closing
     * brace follows at indent spaces with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* STRLIST sncIDList */
        os.print("sncIDList = ");
        this.sncIDList.print(os, indent+2);
        os.println(',');
        /* NVSLIST poExAttrList */
        if(null != this.poExAttrList) {
            for(ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent+2);
            os.println();
        }
        for(ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Sends print output into memory; baos.toString decodes the bytes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
