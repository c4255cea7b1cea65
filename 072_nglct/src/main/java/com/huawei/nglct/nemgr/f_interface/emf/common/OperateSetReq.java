package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *            @modle: OperateSetReq * 请求获取所有的操作集属性的消息请求体
 */
@Deprecated
public class OperateSetReq implements FStruct {

    /**
     * sessionUserID is always present and created at construction. The integer fields default to 0
     * and are always encoded.
     */
    public SessionUserID sessionUserID = new SessionUserID();
    public int operateSetID;
    /* 标识是否要写入日志 */
    public int writeLog;

    /**
     * Creates a new <code>OperateSetReq</code> instance.
     */
    public OperateSetReq() {
    }

    /**
     * Creates a new <code>OperateSetReq</code> instance.
     * @param arg the initializing instance
     */
    public OperateSetReq(OperateSetReq arg) {

        // A new SessionUserID is built for the copy, so it does not share that object with arg.
        sessionUserID = new SessionUserID(arg.sessionUserID);
        operateSetID = arg.operateSetID;
        writeLog = arg.writeLog;
    }

    /** 
     *  serialize <code>OperateSetReq</code> 
     *  @param enc the encoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // All three fields are untagged and mandatory, so decoding reads them back strictly in
        // this order.
        sessionUserID.serialize(enc);

        enc.serializeInteger(operateSetID);

        enc.serializeInteger(writeLog);

        enc.finishedBy(seq_nr);
    }

    /** 
     *  deserialize <code>OperateSetReq</code> 
     *  @param dec the decoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        sessionUserID.deserialize(dec);

        operateSetID = dec.deserializeIntegerAsInt();

        writeLog = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     *  pretty print of <code>OperateSetReq</code>
     *  @param os the outstream
     *  @param indent initial offset 
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: OperateSetReq --");
        os.println("{ -- SEQUENCE --");

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        sessionUserID.print(os, indent+2);
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("operateSetID = ");
        os.print(operateSetID);
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("writeLog = ");
        os.print(writeLog);
        os.println();

        for (int x=0; x<indent; x++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  pretty print of <code>OperateSetReq</code> instance
     *  @param os the outstream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
