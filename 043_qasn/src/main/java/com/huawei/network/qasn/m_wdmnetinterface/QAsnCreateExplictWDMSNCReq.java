/*
 * Holds the fields of one request message and converts it to and from an encoded sequence through
 * the fstru Encoder and Decoder. The message carries a user ID, two octet strings, four
 * big-integer values, two TP index lists and two cross-connection lists, then four optional
 * elements. serialize and deserialize walk the fields in the same fixed order, and each optional
 * element is written and recognised by its own tag, so the two methods must always change
 * together. print renders the same fields as an indented text tree, and toString captures that
 * text as a string.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 *  @pdu com.huawei.network.qasn.m_wdmnetinterface.QAsnCreateExplictWDMSNCReq
 *  @remark 指定ODU连接创建
 */
public class QAsnCreateExplictWDMSNCReq implements FStruct {


    /** @field-type int */
    public int userID = -1;
    
    /** 
     *  User Label information.
     *  @field-type OCT STR
     */
    public byte[] userLable;
    
    /** 
     *  Owner information.
     *  @field-type OCT STR
     */
    public byte [] owner;

    /** 
     *  The traffic direction.
     *  @field-type EXTERNAL
     */
    public java.math.BigInteger direction;
    
    /** 
     *  ODU layer rate.
     *  @field-type EXTERNAL
     */
    public java.math.BigInteger layerrate;
    
    /** 
     *  ODU rate.
     *  @field-type EXTERNAL
     */
    public java.math.BigInteger rate;
    
    /** 
     *  The source TP list.
     *  @field-type QAsnWDMTPIndexList
     */
    public QAsnWDMTPIndexList srcTPList  = new QAsnWDMTPIndexList();
    
    /** 
     *  The sink TP list.
     *  @field-type QAsnWDMTPIndexList
     */
    public QAsnWDMTPIndexList snkTPList  = new QAsnWDMTPIndexList();

    /** 
     *  The working cross-connections.
     *  @field-type QAsnWDMCrossConnectionList
     */
    public QAsnWDMCrossConnectionList  workXcList  = new QAsnWDMCrossConnectionList();
    
     /** 
     *  The protection cross-connections.
     *  @field-type QAsnWDMCrossConnectionList
     */
    public QAsnWDMCrossConnectionList  proectionXcList  = new QAsnWDMCrossConnectionList();
    
    /** 
     *  Only-check flag.
     *  @field-type EXTERNAL
     */
    public java.math.BigInteger onlyCheck;
   
    
    /** 
     *  The iNativeEMSName rule. This element is optional.
     *  @field-type INTEGER
     */
    public Integer iNativeEMSNameRule=null;
    
    /** 
     *  Additional information. This element is optional.
     *  @field-type QAsnNVSList
     */
     public QAsnNVSList addInfo=null;
    
     /** 
     *  The bind timeslot number. This element is optional.
     *  @field-type INTEGER
     */
    public Integer bindTimeslotNum=null;
    
    /** 
     *  The OSS maintenance state. This element is optional.
     *  @field-type INTEGER
     */
    public Integer ossMaintenanceStatus=null;
    
    /**
     * Leaves userID at -1 and the four list fields as the empty lists made by their initialisers;
     * every other field stays null until it is assigned or filled by deserialize.
     */
    public QAsnCreateExplictWDMSNCReq() {
    }
    
    /**
     *  Copy Constructor.
     */
    public QAsnCreateExplictWDMSNCReq(QAsnCreateExplictWDMSNCReq arg) {
        // Builds a copy that shares no arrays or lists with arg: both byte arrays are copied into
        // new arrays and each list goes through its own copy constructor. arg.userLable and
        // arg.owner must be non-null, because their lengths are read.
        userID = arg.userID;
        userLable = new byte[arg.userLable.length];
        System.arraycopy(arg.userLable,0,userLable,0,
                         arg.userLable.length);
        owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner,0,owner,0,arg.owner.length);
        // The BigInteger values are shared with arg; BigInteger is immutable, so neither object
        // can change the other's value through them.
        direction = arg.direction;
        layerrate=arg.layerrate;
        rate=arg.rate;
        srcTPList = new QAsnWDMTPIndexList(arg.srcTPList);
        snkTPList = new QAsnWDMTPIndexList(arg.snkTPList);
        workXcList=new QAsnWDMCrossConnectionList(arg.workXcList);
        proectionXcList=new QAsnWDMCrossConnectionList(arg.proectionXcList);
        onlyCheck = arg.onlyCheck;
        // Each optional element is copied only when set in arg, so a null there leaves this field
        // at its null default; the Integer values are immutable and are shared, while addInfo is
        // copied through its own copy constructor.
        if(arg.iNativeEMSNameRule !=null) {
        iNativeEMSNameRule= arg.iNativeEMSNameRule;
        }
        if(arg.addInfo !=null) {
            addInfo= new QAsnNVSList(arg.addInfo);
        }
        if(arg.bindTimeslotNum !=null) {
            bindTimeslotNum= arg.bindTimeslotNum;
        }
        if(arg.ossMaintenanceStatus !=null) {
            ossMaintenanceStatus= arg.ossMaintenanceStatus;
        }
    }

    /**
     *  Serialization method for sequence: QAsnCreateExplictWDMSNCReq.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in a fixed order that deserialize reads back one by one, so adding or
        // moving a field needs the same change there; the number returned here is later handed to
        // finishedBy to close this sequence.
        int seq_nr = enc.serializeSequence();
        // userID is a primitive, so it is always written, as -1 when it was never set.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(userLable);
        enc.serializeOctetString(owner);
        enc.serializeInteger(direction);
        enc.serializeInteger(layerrate);
        enc.serializeInteger(rate);
        // Each list writes itself into the same encoder, so its elements sit inside this sequence,
        // between rate and onlyCheck.
        srcTPList.serialize(enc);
        snkTPList.serialize(enc);
        workXcList.serialize(enc);
        proectionXcList.serialize(enc);
        enc.serializeInteger(onlyCheck);
        // An optional element is written only when non-null, and its tag is set just before its
        // value; the tags (2,0) to (2,3) must match the ones deserialize tests, and the elements
        // must keep this order.
        if(null != iNativeEMSNameRule){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(iNativeEMSNameRule.intValue()));
        }
        if(null != addInfo){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            addInfo.serialize(enc);
        }
        if(null != bindTimeslotNum){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(bindTimeslotNum.intValue()));
        }
        if(null != ossMaintenanceStatus){
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(ossMaintenanceStatus.intValue()));
        }
        
        enc.finishedBy(seq_nr);
    }
    
    /**
     *  Deserialization method for sequence: QAsnCreateExplictWDMSNCReq.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields in exactly the order serialize wrote them, then closes the sequence
        // with the number returned here.
        int seq_nr = dec.deserializeSequence();
        {
            // When the decoder yields null for this integer, userID keeps its current value, which
            // is -1 on a fresh object.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                userID = bi.intValue();
            }
        }
        userLable = dec.deserializeOctetString();
        owner=dec.deserializeOctetString();
        direction=dec.deserializeInteger();
        layerrate=dec.deserializeInteger();
        rate=dec.deserializeInteger();
        // The lists decode into the existing list objects rather than being replaced, so these
        // four fields must be non-null when deserialize is called.
        srcTPList.deserialize(dec);
        snkTPList.deserialize(dec);
        workXcList.deserialize(dec);
        proectionXcList.deserialize(dec);
        onlyCheck = dec.deserializeInteger();
        // The block runs only when isNextOptional returns false for this element's tag; otherwise
        // the element is skipped and the field keeps whatever value it already had, null on a
        // fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // 0 is set before the read, so if deserializeInteger then returns null the field stays
            // 0 rather than null, and print still shows the element.
            iNativeEMSNameRule = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    iNativeEMSNameRule = bi.intValue();
                }
            }
        }
        // A new list is created each time the element is present, so a reused object does not keep
        // entries from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            addInfo = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            addInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            bindTimeslotNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    bindTimeslotNum = bi.intValue();
                }
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            ossMaintenanceStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    ossMaintenanceStatus = bi.intValue();
                }
            }
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     *  Output-method for sequence: QAsnCreateExplictWDMSNCReq.
     */
    public void print(PrintStream os,int indent) {
        // Prints one field per line, each indented by indent + 2 spaces, and nested structures are
        // printed with that same indent; the closing brace is indented by indent alone and no
        // newline follows it. With indent 0, each field name starts after 2 spaces, the nested
        // lists get indent 2, and the brace starts its line.
        os.println("{ -- SEQUENCE --");
        
        for (int ii= 0; ii< indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userLable = ");
        os.print(FStruFormat.convertToString(userLable));
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("owner = ");
        os.print(FStruFormat.convertToString(owner));
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("direction = ");
        // direction, layerrate, rate and onlyCheck are printed through toString, so they must be
        // non-null before print is called.
        os.print(direction.toString());
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("layerrate = ");
        os.print(layerrate.toString());
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("rate = ");
        os.print(rate.toString());
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srcTPList = ");
        srcTPList.print(os, indent + 2);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snkTPList = ");
        snkTPList.print(os, indent + 2);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workXcList = ");
        workXcList.print(os, indent + 2);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("proectionXcList = ");
        proectionXcList.print(os, indent + 2);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("onlyCheck = ");
        os.print(onlyCheck.toString());
        os.println(',');
        
        // Optional elements are printed only when set, so an absent element leaves no line at all.
        if(null != iNativeEMSNameRule){
            for (int ii= 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iNativeEMSNameRule = ");
            os.print(iNativeEMSNameRule.toString());
            os.println(',');
        }
        
        if(null != addInfo){
            for (int ii= 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("addInfo = ");
            addInfo.print(os, indent + 2);
            os.println(',');
        }
        
        if(null != bindTimeslotNum){
            for (int ii= 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bindTimeslotNum = ");
            os.print(bindTimeslotNum.toString());
            os.println(',');
        }
        
        if(null != ossMaintenanceStatus){
            for (int ii= 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ossMaintenanceStatus = ");
            os.print(ossMaintenanceStatus.toString());
            os.println();
        }
        
        for (int ii= 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Prints with no base indent, as toString does.
     */
    public void print(PrintStream os){
        print(os,0);
    }
    
    @Override
    public String toString(){
        // Collects the print output in memory; closing ps flushes it first, and baos.toString
        // decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
