/*
 * Holds a list of resource identifiers and an optional extension attribute list, and writes or
 * reads them as a two-field fstru SEQUENCE in that order. The optional list goes on the wire only
 * when it is non-null, tagged with the (2, 0) tag that deserialize also checks. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNativeEthServerInfoReq implements FStruct {

    public QAsnUniResIDList srvKeyList
    = new QAsnUniResIDList();

    /**
     * null means the field is absent; serialize, deserialize and print all branch on this.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnGetNativeEthServerInfoReq() {
    }

    /**
     * Deep copy through the nested types' copy constructors; poExAttrList stays null when arg has
     * none.
     */
    public QAsnGetNativeEthServerInfoReq(QAsnGetNativeEthServerInfoReq arg) {
        srvKeyList = new QAsnUniResIDList(arg.srvKeyList);

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {

        int seq_nr = enc.serializeSequence();

        srvKeyList.serialize(enc);

        if (poExAttrList != null) {

            enc.setNextImplicit(Encoder.buildTag(2, 0));

            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_nr = dec.deserializeSequence();

        srvKeyList.deserialize(dec);

        // Uses the same tag as serialize; when isNextOptional returns false, a fresh list is
        // created and read under that implicit tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            poExAttrList = new QAsnNVSList();

            dec.setNextImplicit(Decoder.buildTag(2, 0));

            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        // At indent 0 the output is "{ -- SEQUENCE --", then "  srvKeyList = ...," and, if
        // present, "  poExAttrList = ...", then "}" with no trailing newline.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("srvKeyList = ");
        srvKeyList.print(os, indent + 2);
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
