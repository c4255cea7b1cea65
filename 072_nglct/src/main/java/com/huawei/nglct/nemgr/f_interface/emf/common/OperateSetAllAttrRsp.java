package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *            @modle: OperateSetAllAttrRsp 请求获取所有的操作集属性的消息响应体 ::= SEQUENCE { 登录用户ID &nbsp;&nbsp;&nbsp;INTEGER, 执行结果 &nbsp;&nbsp;&nbsp; INTEGER, 操作集公共属性 &nbsp;&nbsp;&nbsp;
 *            OperateSetCommonAttr OPTIONAL, --操作集和返回结果不能同时为空 操作集ID &nbsp;&nbsp;&nbsp;
 *            OperateSetAllAttrRspSeqOf OPTIONAL --操作集和返回结果不能同时为空 }
 */
@Deprecated
public class OperateSetAllAttrRsp implements FStruct {

    /**
     * loginUserID and result are always encoded and have no absent marker, so 0 is sent as a real
     * value.
     */
    public int loginUserID;
    public int result;
    /**
     * The two optional parts below are absent when null and present when set; an empty list is
     * still sent as present.
     */
    public OperateSetCommonAttr operateSetCommonAttr = null;
    public OperateSetAllAttrRspSeqOf operateIDList = null;

    /**
     * Creates a new <code>OperateSetAllAttrRsp</code> instance.
     */
    public OperateSetAllAttrRsp() {
    }

    /**
     * Creates a new <code>OperateSetAllAttrRsp</code> instance.
     * @param arg the initializing instance
     */
    public OperateSetAllAttrRsp(OperateSetAllAttrRsp arg) {

        loginUserID = arg.loginUserID;
        result = arg.result;
        // The copy constructor copies each optional part only when it is present, so a part that
        // is absent stays null in the copy.
        operateSetCommonAttr = arg.operateSetCommonAttr == null ? null : new OperateSetCommonAttr(arg.operateSetCommonAttr);
        operateIDList = arg.operateIDList == null ? null : new OperateSetAllAttrRspSeqOf(arg.operateIDList);
    }

    /** 
     *  serialize <code>OperateSetAllAttrRsp</code> 
     *  @param enc the encoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(loginUserID);

        enc.serializeInteger(result);

        if (operateSetCommonAttr != null) {
            // This tag applies to the whole nested SEQUENCE that follows, which replaces its usual
            // universal tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            operateSetCommonAttr.serialize(enc);
        }

        if (operateIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            operateIDList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /** 
     *  deserialize <code>OperateSetAllAttrRsp</code> 
     *  @param dec the decoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        loginUserID = dec.deserializeIntegerAsInt();

        result = dec.deserializeIntegerAsInt();

        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The part is created only when the tag is present, so a decoded response keeps null
            // for each part that is absent.
            operateSetCommonAttr = new OperateSetCommonAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            operateSetCommonAttr.deserialize(dec);
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            operateIDList = new OperateSetAllAttrRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            operateIDList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     *  pretty print of <code>OperateSetAllAttrRsp</code>
     *  @param os the outstream
     *  @param indent initial offset 
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: OperateSetAllAttrRsp --");
        os.println("{ -- SEQUENCE --");

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("loginUserID = ");
        os.print(loginUserID);
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');

        if (operateSetCommonAttr != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("operateSetCommonAttr = ");
            operateSetCommonAttr.print(os, indent+2);
        }
        // The separator is printed whether or not the part above was printed.
        os.println(',');

        if (operateIDList != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("operateIDList = ");
            operateIDList.print(os, indent+2);
        }
        os.println();

        for (int x=0; x<indent; x++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  pretty print of <code>OperateSetAllAttrRsp</code> instance
     *  @param os the outstream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
