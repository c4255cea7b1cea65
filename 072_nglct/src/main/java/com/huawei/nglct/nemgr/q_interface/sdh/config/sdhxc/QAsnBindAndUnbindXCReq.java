/*
 * Encodes, decodes and prints a request that binds or unbinds a group list of XCs on one network
 * element for one user. The four required members go out in a fixed order (userID, neID, xcList,
 * bind), followed by mutexFlag under context tag [0] only when it differs from -1. deserialize
 * reads them back in that same order, so the two methods and the ASN.1 text after the class must
 * stay aligned.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 绑定或去绑定 XC 请求
 */
@Deprecated
public class QAsnBindAndUnbindXCReq implements FStruct {

    /**
     * 用来唯一标识用户在 NEMGR 上的实例。
     */
    public int userID;
    /**
     * 网元的唯一标识。
     */
    public int neID;
    /**
     * XC 组信息列表。参见结构 QAsnXCGroupInfoList。
     */
    public QAsnXCGroupInfoList xcList = new QAsnXCGroupInfoList();
    /**
     * 标志绑定是还是去绑定。1 绑定，0 去绑定。
     */
    public int bind;
    /**
     * 互斥标志。
     */
    public int mutexFlag = -1;

    /**
     * Creates a new QAsnBindAndUnbindXCReq
     */
    public QAsnBindAndUnbindXCReq() {
    }

    /**
     * Creates a new QAsnBindAndUnbindXCReq
     */
    public QAsnBindAndUnbindXCReq(QAsnBindAndUnbindXCReq arg) {
        // The plain ints are copied by value; only the group list gets a new object through its
        // copy constructor.
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.xcList = new QAsnXCGroupInfoList(arg.xcList);
        this.bind = arg.bind;
        this.mutexFlag = arg.mutexFlag;
    }

    /**
     * Serializes the class.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        xcList.serialize(enc);
        // bind is written as a plain integer without any check, so values other than 1 or 0 are
        // sent exactly as given.
        enc.serializeInteger(this.bind); {
            // A mutexFlag of -1 marks the field as absent and leaves it out; any other value,
            // including 0, is tagged [0] and sent.
            if (mutexFlag != -1) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeInteger(mutexFlag);
            }
        } enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.neID = dec.deserializeIntegerAsInt();
        xcList.deserialize(dec);
        bind = dec.deserializeIntegerAsInt();
        // If isNextOptional does not report the [0] field as present, mutexFlag keeps its earlier
        // value, which is -1 for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.mutexFlag = dec.deserializeIntegerAsInt();
        }
        // Closes the sequence with the handle from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnBindAndUnbindXCReq --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("xcList = ");
        xcList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bind = ");
        os.print(bind);
        os.println(',');
        // With mutexFlag at -1 this entry is skipped, and the dump ends after the bind entry.
        if (mutexFlag != -1) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("mutexFlag = ");
            os.print(mutexFlag);
        }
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
QAsnBindAndUnbindXCReq ::= SEQUENCE {
	userID          Integer32Type,
	neID            Integer32Type,
	xcList          QAsnXCGroupInfoList,
	bind            Integer32Type,
	mutexFlag       [0] IMPLICIT Integer32Type OPTIONAL }
*/
