package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * 告警相关的类，从网元获取告警模板属性接口请求结构定义//
 *
 */
@Deprecated
public class AsnAlmTmpGetAttrReq implements FStruct{
    /**
     * 用户号//
     */
    public int userID;
    /**
     * 告警模板号//
     */
    public int tmpID;

    /**
     * Initialize attributes//
     */
    public AsnAlmTmpGetAttrReq(){

    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmTmpGetAttrReq(AsnAlmTmpGetAttrReq arg){
        // Copies both ints by value, so the copy shares no state with arg.
        userID  = arg.userID;
        tmpID  = arg.tmpID;
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        // Fields must be written in the same order that deserialize reads them: userID, then
        // tmpID. Swapping them changes the wire layout.
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(tmpID);
        // Closes the SEQUENCE opened above. seq_nr pairs this call with its serializeSequence, so
        // nested sequences close in the right order.
        enc.finishedBy(seq_nr);
    }

    /**
     * Constructs itself from a stream reader//
     * @param dec A stream reader//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object from encoded data.//
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException{
        // The read order has to match serialize exactly. A value read into the wrong field is not
        // detected, because both fields are plain integers.
        int seq_nr=dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        tmpID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAlmTmpGetAttrReq --");
        os.println("{ -- SEQUENCE --");
        // Fields are indented lpos+2 spaces and the closing brace lpos spaces. For example, lpos 4
        // gives 6 spaces before "userID" and 4 before '}'.
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("tmpID = ");
        os.print(tmpID);
        // The last field ends with a newline and no comma, unlike the fields before it.
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        // No newline after the closing brace, so an enclosing printer can add its own ',' or
        // newline.
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
