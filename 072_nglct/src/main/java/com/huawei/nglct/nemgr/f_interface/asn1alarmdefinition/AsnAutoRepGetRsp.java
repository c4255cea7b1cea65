package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAttrSetRetSeqOf;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@SuppressWarnings({"all"})
@Deprecated
public class AsnAutoRepGetRsp implements FStruct{
    /**
     * 告警自动上报列表//
     */
    public AsnEventAutoRepSeqOf autoRepList;
    public AsnBrdAttrSetRetSeqOf retStruList;
    public AsnAlmTmpNameSeqOf tmpNameList;

    /**
     * Initialize attributes//
     */
    public AsnAutoRepGetRsp(){
        // All three lists are created empty so deserialize can append into them, and so an empty
        // response still encodes three empty SEQUENCE OFs.
        autoRepList = new AsnEventAutoRepSeqOf();
        retStruList = new AsnBrdAttrSetRetSeqOf();
        tmpNameList = new AsnAlmTmpNameSeqOf();
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAutoRepGetRsp(AsnAutoRepGetRsp arg){
        // Each list goes through its own copy constructor, so the three lists are new containers.
        autoRepList  = new AsnEventAutoRepSeqOf(arg.autoRepList);
        retStruList  = new AsnBrdAttrSetRetSeqOf(arg.retStruList);
        tmpNameList  = new AsnAlmTmpNameSeqOf(arg.tmpNameList);
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        int seq_nr=enc.serializeSequence();
        // The three lists are encoded back to back with no tags of their own. deserialize tells
        // them apart only by this fixed order.
        autoRepList.serialize(enc);
        retStruList.serialize(enc);
        tmpNameList.serialize(enc);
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
        // Each list reads until its own SEQUENCE OF ends, in the same order as serialize. Calling
        // this on a non-empty object appends to the existing elements.
        autoRepList.deserialize(dec);
        retStruList.deserialize(dec);
        tmpNameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAutoRepGetRsp --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("autoRepList = ");
        // Each nested list prints with lpos+2 indentation, and its closing brace lines up under
        // the field name.
        autoRepList.print(os, lpos+2);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("retStruList = ");
        retStruList.print(os, lpos+2);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("tmpNameList = ");
        tmpNameList.print(os, lpos+2);
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
