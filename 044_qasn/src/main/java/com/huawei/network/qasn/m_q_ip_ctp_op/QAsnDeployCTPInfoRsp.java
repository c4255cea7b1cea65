/*
 * Holds a response made of a required error-info result and two optional lists: failed resource
 * keys and failed service links. serialize writes the result and then each non-null list, each
 * preceded by its own implicit tag, (2, 0) or (2, 1). deserialize reads the result, then creates
 * and fills each list only when isNextOptional returns false for that list's tag. print shows the
 * result and any present lists, and toString collects that output.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeployCTPInfoRsp implements FStruct {
    /* members */
    public QAsnErrInfoReturn result;
    /**
     * Optional, null means absent; the constructor sets it to null, so a new response carries only
     * result.
     */
    public QAsnUniResIDList polstFailedCtpKey;
    /**
     * Optional like the list above, but under tag (2, 1).
     */
    public QAsnSrvLinkList polstFailedSrvLink;

    /** creates an empty object */
    public QAsnDeployCTPInfoRsp() {
        /* init members */
        result = new QAsnErrInfoReturn();
        polstFailedCtpKey = null;
        polstFailedSrvLink = null;
    }

    /**
     * Builds result and each non-null list through their copy constructors; arg must not be null.
     */
    public QAsnDeployCTPInfoRsp(QAsnDeployCTPInfoRsp arg) {
        /* copy result */
        result = new QAsnErrInfoReturn(arg.result);
        /* copy polstFailedCtpKey */
        if (arg.polstFailedCtpKey != null) {
            polstFailedCtpKey = new QAsnUniResIDList(arg.polstFailedCtpKey);
        }
        /* copy polstFailedSrvLink */
        if (arg.polstFailedSrvLink != null) {
            polstFailedSrvLink = new QAsnSrvLinkList(arg.polstFailedSrvLink);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        result.serialize(enc);

        // The tag set here must match the one checked in deserialize, so the two optional lists
        // can be told apart.
        if (polstFailedCtpKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstFailedCtpKey.serialize(enc);
        }
        if (polstFailedSrvLink != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            polstFailedSrvLink.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        // A fresh list replaces any earlier one before decoding. When the tag does not qualify,
        // the field keeps its existing value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            polstFailedCtpKey = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstFailedCtpKey.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            polstFailedSrvLink = new QAsnSrvLinkList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            polstFailedSrvLink.deserialize(dec);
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
        result.print(os, indent + 2);
        // result is always followed by a comma, even when neither optional list is printed after
        // it.
        os.println(',');

        /* printing polstFailedCtpKey */
        if (polstFailedCtpKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polstFailedCtpKey = ");
            polstFailedCtpKey.print(os, indent + 2);
            os.println(',');
        }
        /* printing polstFailedSrvLink */
        if (polstFailedSrvLink != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polstFailedSrvLink = ");
            polstFailedSrvLink.print(os, indent + 2);
            // The last field's line has no comma. If this list is null, the line above still ends
            // with a comma.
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
     * Closing the PrintStream flushes its text into baos, and baos.toString uses the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
