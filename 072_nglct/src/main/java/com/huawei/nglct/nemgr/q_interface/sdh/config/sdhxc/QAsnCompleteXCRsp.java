/*
 * Holds the reply to a complete-cross-connect request: a result block, a list of undone links and
 * a bulk return of the ones that failed. All three members are required, so serialize, deserialize
 * and print each visit them in the fixed ASN.1 order written after the class, and each member's
 * own class does the encoding of that member.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnBulkReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 完成分段配置响应
 */
@Deprecated
public class QAsnCompleteXCRsp implements FStruct {

    /**
     * 返回值。
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * 已被撤销的内部链接的列表。
     */
    public QAsnTinyIntList undoList = new QAsnTinyIntList();

    /**
     * 已经撤销失败的内部链接的列表。
     */
    public QAsnBulkReturn failedList = new QAsnBulkReturn();

    /**
     * Creates a new QAsnCompleteXCRsp
     */
    public QAsnCompleteXCRsp() {
    }

    /**
     * Creates a new QAsnCompleteXCRsp
     */
    public QAsnCompleteXCRsp(QAsnCompleteXCRsp arg) {
        // Each member is rebuilt through its own copy constructor, so the copy gets its own member
        // objects.
        result = new QAsnErrInfoReturn(arg.result);
        undoList = new QAsnTinyIntList(arg.undoList);
        failedList = new QAsnBulkReturn(arg.failedList);
    }

    /**
     * Serializes the class.
     */
    public void serialize(Encoder enc) throws FStruException {
        // All three members sit inside one SEQUENCE that opens here and is closed by finishedBy
        // with the same handle; none of them is optional, so none is skipped.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        undoList.serialize(enc);
        failedList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Members are decoded into the objects created with the instance, in the same order they
        // were written.
        result.deserialize(dec);
        undoList.deserialize(dec);
        failedList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnCompleteXCRsp --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("undoList = ");
        undoList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("failedList = ");
        failedList.print(os, indent + 2);
        // The last member ends with a plain newline instead of a comma, and the closing brace is
        // then indented back to the caller's level.
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
/*ASN.1
QAsnCompleteXCRsp ::= SEQUENCE {
	result          QAsnErrInfoReturn,
	undoList        QAsnTinyIntList,
	failedList      QAsnBulkReturn }
*/
