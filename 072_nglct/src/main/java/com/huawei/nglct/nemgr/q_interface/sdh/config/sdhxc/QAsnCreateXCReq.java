/*
 * Holds a request to create cross-connections, encodes it to and decodes it from the fstru Encoder
 * and Decoder as a SEQUENCE of userID, optional taskFlag, xcList and optional mutexFlag, and
 * prints it as indented text. serialize and deserialize handle the fields in the same order. Each
 * opens a sequence and closes it with the number that opening returned. The two optional fields
 * use sentinels: a null taskFlag or a mutexFlag of -1 means that element is left out on the wire
 * and out of the printed text.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 交叉创建请求消息 (CreateXCReq)</p>
 * <p>
 * <table border="1">
 * <tr><td>数据项 </td><td>类型 </td><td>个数 </td><td>范围或值 </td><td>描述 </td></tr>
 * <tr><td>userID </td><td>INTEGER </td><td>1 </td><td> </td><td> </td></tr>
 * <tr><td>taskFlag </td><td>DESC </td><td>0-1 </td><td> </td><td>操作事务的标识，
 *  由北向应用接口实现，区别交叉请求消息和交叉响应消息的对应关系 </td></tr>
 * <tr><td>xcList </td><td>QAsnXCInfoPairList </td><td>1 </td><td> </td><td> </td></tr>
 * <tr><td>mutexFlag </td><td>INTEGER </td><td>0-1 </td><td>CREATE(1)
 * MERGE(2) </td><td>[CREATE：创建一条或多条交叉，已经存在的交叉报告已经存在异常
 * MERGE：覆盖已经存在的交叉，若指定交叉已经存在，就修改已经存在的交叉] </td></tr>
 * </table>
 * <p>
 * <table border="1">
 * <tr><td>
 * <pre>
 * CreateXCReq = SEQUENCE {
 * 	userID		INTEGER, 
 * 	taskFlag	[0] DESC	OPTIONAL, 
 * 	xcList	XCInfoPairList, 
 * 	mutexFlag	[1] INTEGER	OPTIONAL }
 * </pre>
 * </td></tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnCreateXCReq implements FStruct {
    public int userID;
    public byte[] taskFlag = null;
    public QAsnXCInfoPairList xcList = new QAsnXCInfoPairList();
    /**
     * -1 marks the field as absent, so -1 itself can never be sent as a mutexFlag value. Any other
     * int, including 0, is encoded.
     */
    public int mutexFlag = -1;

    public QAsnCreateXCReq() {
    }

    /**
     * The taskFlag bytes go into a fresh array, so writing to the copy's array leaves arg
     * untouched; a null taskFlag stays null. xcList is rebuilt through its own copy constructor.
     */
    public QAsnCreateXCReq(QAsnCreateXCReq arg) {
        this.userID = arg.userID;

        if (arg.taskFlag != null) {
            this.taskFlag = new byte[arg.taskFlag.length];

            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
        this.xcList = new QAsnXCInfoPairList(arg.xcList);
        this.mutexFlag = arg.mutexFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        if (taskFlag != null) {
            // The implicit tag is set immediately before the octet string it applies to.
            // deserialize sets the same (2, 0) tag before reading, so both sides must agree on it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        xcList.serialize(enc);

        if (mutexFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();

        // The element is read only when isNextOptional reports false for its tag. Otherwise
        // taskFlag keeps whatever it held before, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        xcList.deserialize(dec);

        // Same presence check as taskFlag, but with tag (2, 1). When the element is absent,
        // mutexFlag keeps its prior value, -1 on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mutexFlag = dec.deserializeIntegerAsInt();
        }

        // seq_nr from deserializeSequence is handed back here to close exactly the sequence opened
        // at the start.
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCreateXCReq --");
        os.println("{ -- SEQUENCE --");

        // With indent 0 the field lines start two spaces in, nested values print with indent 2,
        // and the closing brace sits at column 0.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("taskFlag = ");

            // If FormatedOutputStream throws IOException, a placeholder text stands in for the
            // bytes and the rest of the structure still prints.
            try {
                (new FormatedOutputStream(os)).write(taskFlag);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        // This comma is printed whether or not taskFlag was. When taskFlag is null, the output
        // gets a line holding only the comma.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("xcList = ");
        xcList.print(os, indent + 2);
        os.println(',');

        if (mutexFlag != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("mutexFlag = ");
            os.print(mutexFlag);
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
