package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * 告警相关的类，从网元获取告警模板属性接口响应结构定义//
 *
 */
@Deprecated
public class AsnAlmTmpGetAttrRsp implements FStruct{
    /**
     * 单个操作返回结构//
     */
    public AsnSingleReturn result;
    /**
     * 告警模板属性//
     */
    public AsnAlmTmpAttr tmpAttr;

    /**
     * Initialize attributes//
     */
    public AsnAlmTmpGetAttrRsp(){
        // Both members are created eagerly because deserialize fills existing objects in place and
        // would fail on null fields.
        result = new AsnSingleReturn();
        tmpAttr = new AsnAlmTmpAttr();
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmTmpGetAttrRsp(AsnAlmTmpGetAttrRsp arg){
        // Deep copy through the member copy constructors, so changing the copy leaves arg
        // untouched.
        result  = new AsnSingleReturn(arg.result);
        tmpAttr  = new AsnAlmTmpAttr(arg.tmpAttr);
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        int seq_nr=enc.serializeSequence();
        // result is encoded before tmpAttr, and deserialize must read them in this same order.
        result.serialize(enc);
        tmpAttr.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Constructs itself from a stream reader//
     * @param dec A stream reader//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object from encoded data.//
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException{
        int seq_nr=dec.deserializeSequence();
        // Decodes into the objects created by the constructor. This needs non-null members, so an
        // object built any other way must set them first.
        result.deserialize(dec);
        tmpAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAlmTmpGetAttrRsp --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("result = ");
        // The nested print gets lpos+2, so its fields are indented one level deeper than this
        // object's fields.
        result.print(os, lpos+2);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("tmpAttr = ");
        tmpAttr.print(os, lpos+2);
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
