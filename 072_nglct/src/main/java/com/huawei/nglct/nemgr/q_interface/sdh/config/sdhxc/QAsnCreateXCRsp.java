package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 交叉创建响应消息 (CreateXCRsp)
 * </p>
 * <p>
 * <table border="1">
 * <tr>
 * <td>数据项</td>
 * <td>类型</td>
 * <td>个数</td>
 * <td>范围或值</td>
 * <td>描述</td>
 * </tr>
 * <tr>
 * <td>result</td>
 * <td>QAsnErrInfoReturn</td>
 * <td>1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>xcInfoList</td>
 * <td>QAsnXCInfoPairList</td>
 * <td>0-1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * </table>
 * <p>
 * <table border="1">
 * <tr>
 * <td>
 * <pre>
 * CreateXCRsp = SEQUENCE {
 * 	result		QAsnErrInfoReturn, 
 * 	xcInfoList	[0] XCInfoPairList	OPTIONAL }
 * </pre>
 * </td>
 * </tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnCreateXCRsp implements FStruct {
    /**
     * result is required and always encoded; xcInfoList below is optional.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * Null means the optional [0] xcInfoList is absent.
     */
    public QAsnXCInfoPairList xcInfoList = null;

    public QAsnCreateXCRsp() {
    }

    /**
     * The copy passes arg.xcInfoList to the list copy constructor only when it is not null, so a
     * source without a list gets a null list in the copy.
     */
    public QAsnCreateXCRsp(QAsnCreateXCRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.xcInfoList = arg.xcInfoList == null ? null : new QAsnXCInfoPairList(arg.xcInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        if (xcInfoList != null) {
            // Tag [0] marks the optional list so the decoder can detect whether it is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            xcInfoList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        // The list is created only when tag [0] is present, so after decoding, a null xcInfoList
        // means the field was absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            xcInfoList = new QAsnXCInfoPairList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            xcInfoList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCreateXCRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        if (xcInfoList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("xcInfoList = ");
            xcInfoList.print(os, indent + 2);
        }

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
