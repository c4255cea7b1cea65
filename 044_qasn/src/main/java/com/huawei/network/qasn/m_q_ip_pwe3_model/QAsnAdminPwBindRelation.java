/*
 * Holds one admin PW key, its list of bound entries and an optional result, and turns them into an
 * encoded SEQUENCE through the Encoder and back through the Decoder. Both directions use the same
 * fixed order: key, then binding list, then the result only when it is present, under implicit tag
 * (2, 0). The print methods render the same fields as indented text, and toString captures that
 * text as a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 基于管理PW绑定关系
 */
public class QAsnAdminPwBindRelation implements FStruct {
    // 管理PW对象键值
    public QAsnUniResID adminPwKey = new QAsnUniResID();
    // 绑定信息列表
    public QAsnBindedInfoByAdminPwList bindedInfoList = new QAsnBindedInfoByAdminPwList();
    // 操作结果信息
    public QAsnErrInfo poResult = null;

    public QAsnAdminPwBindRelation() {
    }

    /**
     * 拷贝构造函数
     *
     * @param arg 源数据
     */
    public QAsnAdminPwBindRelation(
            final QAsnAdminPwBindRelation arg) {
        // The key and the list are rebuilt as new wrapper objects, but the list copy constructor
        // shares its element objects with arg, so the bound entries themselves are not duplicated.
        adminPwKey =
                new QAsnUniResID(arg.adminPwKey);
        bindedInfoList =
                new QAsnBindedInfoByAdminPwList(arg.bindedInfoList);
        // A null poResult in arg stays null here, which also keeps it out of this copy's encoded
        // output.
        if (arg.poResult != null) {
            poResult =
                    new QAsnErrInfo(arg.poResult);
        }
    }

    /*
     * (non-Javadoc)
     * @see FStruct#serialize(Encoder)
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;

        // The number returned here must be handed to finishedBy after the last field is written,
        // so that every field below is nested inside this sequence.
        seq_nr =
                enc.serializeSequence();
        adminPwKey.serialize(enc);
        bindedInfoList.serialize(enc);
        // The implicit tag is set just before the optional field is written; serialize and
        // deserialize must use the same (2, 0) pair or the field will not be matched on decoding.
        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * @see FStruct#deserialize(Decoder)
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr =
                dec.deserializeSequence();
        adminPwKey.deserialize(dec);
        bindedInfoList.deserialize(dec);
        // Decoded only when the decoder does not report the tagged field as absent; otherwise
        // poResult keeps whatever it held before, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            poResult =
                    new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("adminPwKey = ");
        adminPwKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bindedInfoList = ");
        bindedInfoList.print(os, indent + 2);
        // This comma is printed even when poResult is absent, so the last visible field can end
        // with a comma.
        os.println(',');
        if (poResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream            ps;

        baos =
                new ByteArrayOutputStream();
        ps =
                new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it before the bytes are read; baos.toString then decodes
        // them with the platform default charset.
        ps.close();

        return baos.toString();
    }
}
