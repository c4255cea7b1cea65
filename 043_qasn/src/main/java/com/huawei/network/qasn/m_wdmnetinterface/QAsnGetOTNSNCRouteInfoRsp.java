/*
 * Holds a response made of a result structure, an sncRouteAllInfoList and an optional
 * poExAttrList, encoded as one fstru SEQUENCE in that order. The two mandatory structures encode
 * and decode themselves in turn. poExAttrList is written only when non-null, under an implicit tag
 * built from (2, 0), and read back only when the decoder does not report that tag as missing.
 * print and toString give an indented text form of the same three fields.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Asn.1 : GetOTNSNCRouteInfoRsp */
public class QAsnGetOTNSNCRouteInfoRsp implements FStruct {
    /* CHILDREN */
        // ERRINFO result
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
        // OTNSNCRouteAllInfoList sncRouteAllInfoList
    public QAsnOTNSNCRouteAllInfoList sncRouteAllInfoList = new QAsnOTNSNCRouteAllInfoList();
        // NVSLIST poExAttrList
    public QAsnNVSList poExAttrList = null;    // optional


    public QAsnGetOTNSNCRouteInfoRsp() {
    }


    /**
     * result and sncRouteAllInfoList are always rebuilt through their copy constructors;
     * poExAttrList gets a new list only when arg has one and otherwise stays null.
     */
    public QAsnGetOTNSNCRouteInfoRsp(QAsnGetOTNSNCRouteInfoRsp arg) {
        /* ERRINFO result */
        this.result = new QAsnErrInfoReturn(arg.result);
        /* OTNSNCRouteAllInfoList sncRouteAllInfoList */
        this.sncRouteAllInfoList = new QAsnOTNSNCRouteAllInfoList(arg.sncRouteAllInfoList);
        /* NVSLIST poExAttrList */
        if(null != arg.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * The field order here is the encoded layout; deserialize must read result, then
     * sncRouteAllInfoList, then the optional list, in the same order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // ERRINFO result
        this.result.serialize(enc);
        // OTNSNCRouteAllInfoList sncRouteAllInfoList
        this.sncRouteAllInfoList.serialize(enc);
        // NVSLIST poExAttrList
        if(null != this.poExAttrList){
            // The tag must be set right before poExAttrList and must match the (2, 0) tag tested
            // in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // ERRINFO result
        this.result.deserialize(dec);
        // OTNSNCRouteAllInfoList sncRouteAllInfoList
        this.sncRouteAllInfoList.deserialize(dec);
        // NVSLIST poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new list is made only when the tagged element is present. Otherwise the field
            // keeps its current value, which is null on a fresh object.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened above; its return value is not used here.
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested structures print at indent+2 and the optional list appears only when set. At indent 0
     * with no poExAttrList, the output ends with the sncRouteAllInfoList line and then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        // ERRINFO result
        os.print("result = ");
        this.result.print(os, indent+2);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        // OTNSNCRouteAllInfoList sncRouteAllInfoList
        os.print("sncRouteAllInfoList = ");
        this.sncRouteAllInfoList.print(os, indent+2);
        os.println(',');
        // NVSLIST poExAttrList
        if(null != this.poExAttrList){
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
