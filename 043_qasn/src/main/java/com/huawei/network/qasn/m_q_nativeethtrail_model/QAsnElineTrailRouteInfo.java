/*
 * Holds one route as three optional lists and maps it to an encoded SEQUENCE in which every field
 * is optional. Each field is marked by its own implicit tag pair: (2, 0), (2, 1) or (2, 2).
 * serialize writes only the non-null lists, and deserialize peeks for each tag in the same order,
 * so the field order and the tags in the two methods must stay in step. An object with no lists
 * set encodes as an empty SEQUENCE, and a fresh object decoding that SEQUENCE keeps all three
 * fields null.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_link_exterior.QAsnLinkInfoList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnElineTrailRouteInfo implements FStruct {
    public QAsnNativeEthSrvList nativeEthSrvList = null;
    public QAsnLinkInfoList linkInfoList = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnElineTrailRouteInfo() {
    }

    public QAsnElineTrailRouteInfo(QAsnElineTrailRouteInfo arg) {
        // Each list is copied through its own copy constructor. A null list in the source stays
        // null here.
        if (arg.nativeEthSrvList != null) {
            this.nativeEthSrvList = new QAsnNativeEthSrvList(arg.nativeEthSrvList);
        }

        if (arg.linkInfoList != null) {
            this.linkInfoList = new QAsnLinkInfoList(arg.linkInfoList);
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (this.nativeEthSrvList != null) {
            // Each field's tag is set immediately before that field's own serialize, so it applies
            // to that list alone. deserialize relies on the same pairing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.nativeEthSrvList.serialize(enc);
        }

        if (this.linkInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.linkInfoList.serialize(enc);
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Fields are tested in the order serialize writes them. A field whose tag is not next
        // leaves its member null, and the following tag is then tried.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.nativeEthSrvList = new QAsnNativeEthSrvList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.nativeEthSrvList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.linkInfoList = new QAsnLinkInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.linkInfoList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poExAttrList.deserialize(dec);
        }

        // Closes the SEQUENCE with the number obtained when it was opened.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // No field here is mandatory, so the header can be followed directly by the closing brace.
        // With all lists null and indent 0, the output is the header line and then "}".
        os.println("{ -- SEQUENCE --");
        int ii;
        if (this.nativeEthSrvList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("nativeEthSrvList = ");
            this.nativeEthSrvList.print(os, indent + 2);
            os.println(',');
        }

        if (this.linkInfoList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("linkInfoList = ");
            this.linkInfoList.print(os, indent + 2);
            os.println(',');
        }

        // The last field ends with a bare newline, while earlier ones end with a comma line. If
        // poExAttrList is null, the previous field's trailing comma still appears before "}".
        if (this.poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        // Captures the print output in memory and returns it as a String in the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
