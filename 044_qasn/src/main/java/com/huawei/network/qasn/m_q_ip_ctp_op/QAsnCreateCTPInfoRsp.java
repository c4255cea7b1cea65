/*
 * Holds a response made of a required error-info result and three optional lists: failed SAPs,
 * failed service links and successful SAPs. serialize writes the result first, then each non-null
 * list preceded by its own implicit tag, (2, 0), (2, 1) and (2, 2) in that order. deserialize
 * reads in the same order, creating a list only when isNextOptional returns false for its tag.
 * print lists the result and whichever optional lists are present, and toString captures that
 * output.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateCTPInfoRsp implements FStruct {
    /* members */
    public QAsnErrInfoReturn result;
    /**
     * This and the two lists below start as null, meaning absent; a null list is neither written
     * nor printed.
     */
    public QAsnSAPList polstFailedCtp;
    public QAsnSrvLinkList polstFailedSrvLink;
    public QAsnSAPList polstSucCtp;

    /** creates an empty object */
    public QAsnCreateCTPInfoRsp() {
        /* init members */
        result = new QAsnErrInfoReturn();
        polstFailedCtp = null;
        polstFailedSrvLink = null;
        polstSucCtp = null;
    }

    /**
     * Copies result through its copy constructor and each non-null list through its own. Null
     * lists in arg stay null here, and arg must not be null.
     */
    public QAsnCreateCTPInfoRsp(QAsnCreateCTPInfoRsp arg) {
        /* copy result */
        result = new QAsnErrInfoReturn(arg.result);
        /* copy polstFailedCtp */
        if (arg.polstFailedCtp != null) {
            polstFailedCtp = new QAsnSAPList(arg.polstFailedCtp);
        }
        /* copy polstFailedSrvLink */
        if (arg.polstFailedSrvLink != null) {
            polstFailedSrvLink = new QAsnSrvLinkList(arg.polstFailedSrvLink);
        }
        /* copy polstSucCtp */
        if (arg.polstSucCtp != null) {
            polstSucCtp = new QAsnSAPList(arg.polstSucCtp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        // result is written unconditionally and must not be null, or serialize throws
        // NullPointerException.
        result.serialize(enc);

        // Each optional list gets a distinct tag, and the order here must match deserialize.
        // Changing a tag number on only one side would make the reader skip or misread that list.
        if (polstFailedCtp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstFailedCtp.serialize(enc);
        }
        if (polstFailedSrvLink != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            polstFailedSrvLink.serialize(enc);
        }
        if (polstSucCtp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            polstSucCtp.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        // A fresh list is created before decoding, so data from an earlier decode is replaced. If
        // the tag does not qualify, the field keeps whatever it held, which is null on a new
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            polstFailedCtp = new QAsnSAPList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstFailedCtp.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            polstFailedSrvLink = new QAsnSrvLinkList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            polstFailedSrvLink.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            polstSucCtp = new QAsnSAPList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            polstSucCtp.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        /* printing result */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // The result is printed nested at indent + 2 and is always followed by a comma, even when
        // no optional list follows it.
        result.print(os, indent + 2);
        os.println(',');

        /* printing polstFailedCtp */
        if (polstFailedCtp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polstFailedCtp = ");
            polstFailedCtp.print(os, indent + 2);
            os.println(',');
        }
        /* printing polstFailedSrvLink */
        if (polstFailedSrvLink != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polstFailedSrvLink = ");
            polstFailedSrvLink.print(os, indent + 2);
            os.println(',');
        }
        /* printing polstSucCtp */
        if (polstSucCtp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polstSucCtp = ");
            polstSucCtp.print(os, indent + 2);
            // Only this last field's line ends without a comma. When polstSucCtp is null, the
            // preceding printed line still ends with one.
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Closing the stream flushes the text into baos before it is converted to a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
