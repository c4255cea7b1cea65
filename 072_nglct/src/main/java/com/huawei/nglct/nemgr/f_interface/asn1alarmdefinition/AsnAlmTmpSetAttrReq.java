package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * 告警相关的类，设置告警模板属性接口请求结构定义//
 *
 */
@Deprecated
public class AsnAlmTmpSetAttrReq implements FStruct{
    /**
     * 用户号//
     */
    public int userID;
    /**
     * 告警模板属性//
     */
    public AsnAlmTmpAttr tmpAttr;

    /**
     * Initialize attributes//
     */
    public AsnAlmTmpSetAttrReq(){
        // tmpAttr is created here because deserialize decodes into it in place.
        tmpAttr = new AsnAlmTmpAttr();
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmTmpSetAttrReq(AsnAlmTmpSetAttrReq arg){
        userID  = arg.userID;
        // Deep copy of the attribute structure, while userID is copied by value.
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
        // userID goes first and tmpAttr second. deserialize relies on this order.
        enc.serializeInteger(userID);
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
        userID = dec.deserializeIntegerAsInt();
        // Fills the existing tmpAttr, which has to be non-null at this point.
        tmpAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAlmTmpSetAttrReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("tmpAttr = ");
        // The nested attribute printer is given lpos+2 so its lines nest under "tmpAttr = ".
        tmpAttr.print(os, lpos+2);
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
