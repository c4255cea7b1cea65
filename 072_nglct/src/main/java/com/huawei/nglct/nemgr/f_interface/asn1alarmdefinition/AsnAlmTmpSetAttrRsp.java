package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * 告警相关的类，设置告警模板属性接口响应结构定义//
 *
 */
@Deprecated
public class AsnAlmTmpSetAttrRsp implements FStruct{
    /**
     * 单个操作返回结构//
     */
    public AsnSingleReturn result;
    /**
     * 告警模板号//
     */
    public int tmpID;

    /**
     * Initialize attributes//
     */
    public AsnAlmTmpSetAttrRsp(){
        // Only result needs creating here. tmpID is a primitive and defaults to 0.
        result = new AsnSingleReturn();
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmTmpSetAttrRsp(AsnAlmTmpSetAttrRsp arg){
        // result is deep-copied and tmpID is copied by value.
        result  = new AsnSingleReturn(arg.result);
        tmpID  = arg.tmpID;
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        int seq_nr=enc.serializeSequence();
        // The return structure is encoded before tmpID. The read side in deserialize follows the
        // same order.
        result.serialize(enc);
        enc.serializeInteger(tmpID);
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
        // Decodes into the existing result object, which the constructors always create.
        result.deserialize(dec);
        tmpID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAlmTmpSetAttrRsp --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("result = ");
        // result prints its own braces, indented by lpos+2.
        result.print(os, lpos+2);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("tmpID = ");
        os.print(tmpID);
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
