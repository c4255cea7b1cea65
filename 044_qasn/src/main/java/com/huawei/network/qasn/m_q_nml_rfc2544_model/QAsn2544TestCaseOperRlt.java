/*
 * Carries one test case's operation result: the case key, its name as raw bytes and an optional
 * return value, converted to and from an encoded sequence. The key and name are written and read
 * first, in that order and without tags. Only poResult is optional, written and read under the
 * implicit tag (2, 0). serialize and deserialize must keep this order and tag in step.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 每个测试项下每个用例的设置结果,加载结果,查询结果
 */
public class QAsn2544TestCaseOperRlt implements FStruct {
    // 用例的标识及用例的索引
    public QAsnUniResID oTestCaseKey = new QAsnUniResID();

    // 用例的名称
    public byte[] strTestCaseName;

    // 返回结果
    public QAsnSingleReturn poResult = null;

    public QAsn2544TestCaseOperRlt() {
        
    }

    /**
     * Gives the copy its own key through the QAsnUniResID copy constructor and its own name array
     * through arraycopy, so later edits to arg's bytes do not show here. poResult is copied only
     * when present.
     */
    public QAsn2544TestCaseOperRlt(QAsn2544TestCaseOperRlt arg) {
        
        this.oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
        
        this.strTestCaseName = new byte[arg.strTestCaseName.length];
        System.arraycopy(arg.strTestCaseName, 0, this.strTestCaseName, 0,
                arg.strTestCaseName.length);

        if (arg.poResult != null) {
          this.poResult = new QAsnSingleReturn(arg.poResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Key and name are written unconditionally and untagged, so both must be set before
        // serializing.
        oTestCaseKey.serialize(enc);

        enc.serializeOctetString(strTestCaseName);

        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {        
        int seq_nr = dec.deserializeSequence();

        // Decodes into the key object already held rather than a new one, so this field must be
        // non-null; its initializer ensures that on a fresh object.
        oTestCaseKey.deserialize(dec);

        strTestCaseName = dec.deserializeOctetString();

        // poResult is created only when isNextOptional returns false for tag (2, 0); otherwise it
        // keeps its prior value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oTestCaseKey = ");
        oTestCaseKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTestCaseName = ");
        os.print(FStruFormat.convertToString(strTestCaseName));
        os.println(',');

        // The last printed field gets a bare newline. When poResult is absent, the name line keeps
        // its trailing comma before the closing brace.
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

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
