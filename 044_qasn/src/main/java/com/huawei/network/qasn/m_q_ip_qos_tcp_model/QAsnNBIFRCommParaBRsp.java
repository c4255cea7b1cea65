/*
 * Models a response as a SEQUENCE of a BigInteger result code, a distinguished resource, a query
 * client handle, a QAsnNBIUnifyQueryRet block and an optional list of QAsnNBIFRCommParaData
 * entries. The first four fields are always encoded and decoded in that fixed order. The trailing
 * list is written only when non-null, under a tag built from (2, 0), and read only when the
 * decoder finds that tag next. print shows each field on its own indented, labelled line, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaBRsp
    implements FStruct {
    public BigInteger iResult;
    public QAsnDistinguishedRes poResId = new QAsnDistinguishedRes();
    public QAsnNBIQueryClientHandle poQueryClientHandle = new
        QAsnNBIQueryClientHandle();
    /**
     * Always present on the wire, unlike the list after it, so it is written and read without any
     * tag check.
     */
    public QAsnNBIUnifyQueryRet poQueryCommonPara = new QAsnNBIUnifyQueryRet();
    /**
     * Null means the response carries no parameter data list; serialize then emits nothing for it
     * and print omits its line.
     */
    public QAsnNBIFRCommParaBRspSeqOf poLstParaDataOpt = null;

    public QAsnNBIFRCommParaBRsp() {
    }

    /**
     * The result code shares the immutable BigInteger, the nested parts are rebuilt through their
     * own copy constructors, and the list is copied only when arg has one.
     */
    public QAsnNBIFRCommParaBRsp(QAsnNBIFRCommParaBRsp arg) {
        iResult = arg.iResult;
        poResId = new QAsnDistinguishedRes(arg.poResId);
        poQueryClientHandle = new QAsnNBIQueryClientHandle(arg.
            poQueryClientHandle);
        poQueryCommonPara = new QAsnNBIUnifyQueryRet(arg.poQueryCommonPara);
        if (arg.poLstParaDataOpt != null) {
            poLstParaDataOpt = new QAsnNBIFRCommParaBRspSeqOf(arg.
                poLstParaDataOpt);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResult);
        poResId.serialize(enc);
        poQueryClientHandle.serialize(enc);
        poQueryCommonPara.serialize(enc);
        // The implicit tag must be set right before the list is written and must match the tag
        // deserialize checks, or the receiver will not find the optional field.
        if (poLstParaDataOpt != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLstParaDataOpt.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iResult = dec.deserializeInteger();
        poResId.deserialize(dec);
        poQueryClientHandle.deserialize(dec);
        poQueryCommonPara.deserialize(dec);
        // When the tag is absent, poLstParaDataOpt keeps its previous value; when present, a new
        // list is created and read under the same implicit tag.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poLstParaDataOpt = new QAsnNBIFRCommParaBRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLstParaDataOpt.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * iResult must be non-null, because its toString is called directly; the optional list's line
     * is the only one ending without a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iResult = ");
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
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poQueryCommonPara = ");
        poQueryCommonPara.print(os, indent + 2);
        os.println(',');
        if (poLstParaDataOpt != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstParaDataOpt = ");
            poLstParaDataOpt.print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
