/*
 * Holds the reply to the activate/deactivate request: a result block followed by an XC list, and
 * both are required. serialize, deserialize and print visit the two members in the same order as
 * the ASN.1 SEQUENCE after the class, and each member's own class does the encoding of that
 * member.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 激活或去激活分段配置项响应
 */
@Deprecated
public class QAsnActiveOrDeactiveSporadicXCsRsp implements FStruct {

    /**
     * 请求的返回值。
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * 为激活或去激活分段配置项的 XC 信息。
     */
    public QAsnXCInfoList xcList = new QAsnXCInfoList();

    /**
     * Creates a new QAsnActiveOrDeactiveSporadicXCsRsp
     */
    public QAsnActiveOrDeactiveSporadicXCsRsp() {
    }

    /**
     * Creates a new QAsnActiveOrDeactiveSporadicXCsRsp
     */
    public QAsnActiveOrDeactiveSporadicXCsRsp(QAsnActiveOrDeactiveSporadicXCsRsp arg) {
        // Each member is rebuilt through its own copy constructor, so the copy holds new member
        // objects instead of sharing the source's.
        this.result = new QAsnErrInfoReturn(arg.result);
        this.xcList = new QAsnXCInfoList(arg.xcList);
    }

    /**
     * Serializes the class.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The handle from this call must reach finishedBy after the last member; swapping the two
        // member calls would break decoding against the fixed ASN.1 order.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        xcList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Members are decoded into the objects the fields were initialised with, so those fields
        // must not have been set to null beforehand.
        result.deserialize(dec);
        xcList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnActiveOrDeactiveSporadicXCsRsp --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("xcList = ");
        xcList.print(os, indent + 2);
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
QAsnActiveOrDeactiveSporadicXCsRsp ::= SEQUENCE {
	result          QAsnErrInfoReturn,
	xcList          QAsnXCInfoList }
*/
