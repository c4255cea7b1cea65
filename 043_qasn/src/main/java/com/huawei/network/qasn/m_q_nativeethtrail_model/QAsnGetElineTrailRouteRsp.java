/*
 * Carries a result record, a list of route entries and an optional extension attribute list, and
 * moves them to and from the fstru encoder and decoder as one SEQUENCE. The field order is fixed
 * as result, routeInfoAllList, then poExAttrList, and serialize and deserialize must visit the
 * fields in that same order. The optional list is marked on the wire only by the tag built from
 * (2, 0). print writes an indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetElineTrailRouteRsp implements FStruct {

    public QAsnErrInfoReturn result
    = new QAsnErrInfoReturn();

    public QAsnElineTrailRouteAllInfoList routeInfoAllList
    = new QAsnElineTrailRouteAllInfoList();

    /**
     * Optional field: null means absent, so serialize skips it and print leaves out its line.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnGetElineTrailRouteRsp() {
    }

    /**
     * Deep copy: each nested record is rebuilt through its own copy constructor, so later changes
     * to arg do not reach this object.
     */
    public QAsnGetElineTrailRouteRsp(QAsnGetElineTrailRouteRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        routeInfoAllList = new QAsnElineTrailRouteAllInfoList(arg.routeInfoAllList);

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {

        // seq_nr identifies the opened sequence, and finishedBy(seq_nr) closes it, so every field
        // must be written between the two calls.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        routeInfoAllList.serialize(enc);

        if (poExAttrList != null) {

            // The tag must be set right before the optional element and must match the tag
            // deserialize tests for, or the reader cannot tell that the list is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));

            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        routeInfoAllList.deserialize(dec);

        // The list is read only when isNextOptional returns false for the (2, 0) tag; otherwise
        // poExAttrList is left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            poExAttrList = new QAsnNVSList();

            dec.setNextImplicit(Decoder.buildTag(2, 0));

            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("routeInfoAllList = ");
        routeInfoAllList.print(os, indent + 2);
        os.println(',');

        if (poExAttrList != null) {

            for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * If you want debug or log the value,
     * Please call this method
     */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
