/*
 * Pairs a result record with a list of server entries and an optional extension attribute list,
 * and encodes all three as one fstru SEQUENCE in declaration order. The two required fields are
 * always written and read. The optional list depends on a null check when writing and on a (2, 0)
 * tag test when reading. The two print overloads and toString share one indented text layout.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNativeEthServerInfoRsp implements FStruct {

    public QAsnErrInfoReturn result
    = new QAsnErrInfoReturn();

    public QAsnNativeEthSrvServerInfoList nativeEthServerInfoList
    = new QAsnNativeEthSrvServerInfoList();

    /**
     * Absent unless set or decoded; null keeps it out of both the encoding and the printed text.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnGetNativeEthServerInfoRsp() {
    }

    /**
     * Builds independent copies of every nested record, so this object and arg can be changed
     * separately.
     */
    public QAsnGetNativeEthServerInfoRsp(QAsnGetNativeEthServerInfoRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        nativeEthServerInfoList = new QAsnNativeEthSrvServerInfoList(arg.nativeEthServerInfoList);

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {

        // Opens the enclosing sequence; the matching finishedBy(seq_nr) must come after the last
        // field is written.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        nativeEthServerInfoList.serialize(enc);

        if (poExAttrList != null) {

            // Implicit tag for the optional element; deserialize expects exactly this tag in this
            // position after the server list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));

            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        nativeEthServerInfoList.deserialize(dec);

        // A new list is allocated only on this branch, so after decoding poExAttrList is non-null
        // only if the element was on the wire or was already set before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            poExAttrList = new QAsnNVSList();

            dec.setNextImplicit(Decoder.buildTag(2, 0));

            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        // Each nested value prints itself at indent + 2, so nesting depth adds two spaces per
        // level; for example, a child of a top-level print is indented by 2 and its own fields by
        // 4.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("nativeEthServerInfoList = ");
        nativeEthServerInfoList.print(os, indent + 2);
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
        // Both PrintStream and ByteArrayOutputStream.toString use the platform default charset
        // here, so the bytes round-trip to the same text.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
