/*
 * Carries a request that names a user, an optional byte flag, a list of XC entries and an optional
 * mutex value, and turns it into or out of the framework's encoded form. serialize and deserialize
 * walk the fields in the same fixed order as the ASN.1 SEQUENCE written after the class, so the
 * two methods must change together. Optional fields use marker values instead of wrappers: a null
 * taskFlag and a mutexFlag of -1 both mean the field is absent. print writes a readable
 * ASN.1-style dump and nests child output two spaces deeper.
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
 * 激活或去激活分段配置项请求
 */
@Deprecated
public class QAsnActiveOrDeactiveSporadicXCsReq implements FStruct {

    /**
     * 用户 ID 会唯一地标识 NEMGR 上的一个用户的实体。
     */
    public int userID;

    /**
     * 激活或去激活分段配置项的任务标志。
     */
    public byte[] taskFlag = null;
    /**
     * XC 列表，没有被绑定很多组件。只用于单独的 XC 处理，此序列不会影响到组中的其它 XC。
     */
    public QAsnXCInfoList xcList = new QAsnXCInfoList();
    /**
     * 互斥标志。
     */
    public int mutexFlag = -1;

    /**
     * Creates a new QAsnActiveOrDeactiveSporadicXCsReq
     */
    public QAsnActiveOrDeactiveSporadicXCsReq() {
    }

    /**
     * Creates a new QAsnActiveOrDeactiveSporadicXCsReq
     */
    public QAsnActiveOrDeactiveSporadicXCsReq(QAsnActiveOrDeactiveSporadicXCsReq arg) {
        userID = arg.userID;
        // The flag bytes are copied into a new array, so later edits to the copy's bytes do not
        // reach the source; a null source flag leaves this one null.
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        // xcList is rebuilt through its own copy constructor rather than assigned by reference.
        this.xcList = new QAsnXCInfoList(arg.xcList);
        mutexFlag = arg.mutexFlag;
    }

    /**
     * Serializes the class.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Opens the SEQUENCE; seq_nr is the handle finishedBy needs to close it, so every field
        // must be written between these two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID); {
            if (taskFlag != null) {
                // The implicit tag is set right before the octet string so that value goes out
                // under context tag [0], as the ASN.1 definition requires; untagged fields keep
                // their default tags.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(taskFlag);
            }
        } xcList.serialize(enc); {
            // -1 doubles as "not present", so a mutexFlag of -1 is left out of the encoding and
            // can never be sent as a real value.
            if (mutexFlag != -1) {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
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
        // taskFlag is read only when isNextOptional returns false for tag [0]; otherwise it keeps
        // whatever it held before, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        xcList.deserialize(dec);
        // mutexFlag follows the same rule under tag [1]; when absent it stays -1 on a fresh
        // object, which serialize and print then treat as absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mutexFlag = dec.deserializeIntegerAsInt();
        }
        // Closes the SEQUENCE with the handle from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnActiveOrDeactiveSporadicXCsReq --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if (taskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("taskFlag = ");
            try {
                (new FormatedOutputStream(os)).write(taskFlag);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("xcList = ");
        xcList.print(os, indent + 2);
        os.println(',');
        // Nothing is printed for the mutex field while it holds the -1 marker.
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
        // Starts the dump with no left margin.
        print(os, 0);
    }
}
/*ASN.1
QAsnActiveOrDeactiveSporadicXCsReq ::= SEQUENCE {
	userID          Integer32Type,
	taskFlag        [0] IMPLICIT OctetStringType OPTIONAL,
	xcList          QAsnXCInfoList,
	mutexFlag       [1] IMPLICIT Integer32Type OPTIONAL }
*/
