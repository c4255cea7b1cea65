/*
 * Carries a link-information query request and converts it to and from the encoder's sequence
 * form, along with a matching readable dump. Only iUserID, iIngoreFlag and iTodayFault are always
 * encoded. The other eight fields are optional: each is written only when non-null, under an
 * implicit tag built from 2 and an index from 0 to 7, and read back only when isNextOptional
 * returns false for that tag. serialize, deserialize, the copy constructor and print all apply the
 * same null checks and must keep the same field order.
 */
package com.huawei.network.qasn.m_q_ip_devmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *端口详细属性查询
 *@table
 *@desc 端口链路信息（查询请求）
 */
public class QAsnEmlNeIfLinkInfoReq
    implements FStruct {
    /**
     * Mandatory: serialize and print use it with no null check.
     */
    public BigInteger iUserID;

    public BigInteger iListOrConditon=null;

    /**
     * When set, it is encoded as a nested sequence-of under the tag from (2, 1).
     */
    public QAsnEmlNeIfLinkInfoList lstlinkinfo=null;

    public byte strPortDownStartTime[]=null;

    public byte strPortDownStopTime[]=null;

    public byte strPortName[]=null;

    public byte strDevName[]=null;

    public byte strRelationName[]=null;
    //0--查询全部忽略和非忽略告警，1--查询非忽略告警
    public BigInteger iIngoreFlag;
    //0--查询非当日故障， 1--查询当日故障
    public BigInteger iTodayFault;
    //轮询链路故障信息后设定的查询参数
    public QAsnEmlNeIfDevPollInfo oDevPollInfo=null;
    public QAsnEmlNeIfLinkInfoReq() {
    }

    /**
     * Byte arrays are copied into fresh arrays. The list is rebuilt through its copy constructor,
     * giving a new list that holds the same record objects, and oDevPollInfo goes through its own
     * copy constructor. BigIntegers are shared because they are immutable, and any field absent in
     * dup stays null here.
     */
    public QAsnEmlNeIfLinkInfoReq(QAsnEmlNeIfLinkInfoReq dup) {
        this.iUserID = dup.iUserID;
        if(dup.iListOrConditon!=null)
        this.iListOrConditon = dup.iListOrConditon;
        if(dup.lstlinkinfo!=null)
        this.lstlinkinfo = new QAsnEmlNeIfLinkInfoList(dup.lstlinkinfo);
        if(dup.strPortDownStartTime!=null){
        this.strPortDownStartTime = new byte[dup.strPortDownStartTime.length ];
        System.arraycopy(dup.strPortDownStartTime, 0, strPortDownStartTime, 0,
                         dup.strPortDownStartTime.length);
        }
        if(dup.strPortDownStopTime!=null){
        this.strPortDownStopTime = new byte[dup.strPortDownStopTime.length ];
        System.arraycopy(dup.strPortDownStopTime, 0, strPortDownStopTime, 0,
                         dup.strPortDownStopTime.length);
        }
        if(dup.strPortName!=null){
        this.strPortName = new byte[dup.strPortName.length ];
        System.arraycopy(dup.strPortName, 0, strPortName, 0,
                         dup.strPortName.length);
        }
        if(dup.strDevName!=null){
        this.strDevName = new byte[dup.strDevName.length ];
        System.arraycopy(dup.strDevName, 0, strDevName, 0,
                         dup.strDevName.length);
        }
        if(dup.strRelationName!=null){
        this.strRelationName = new byte[dup.strRelationName.length ];
        System.arraycopy(dup.strRelationName, 0, strRelationName, 0,
                         dup.strRelationName.length);
        }
        this.iIngoreFlag = dup.iIngoreFlag;
        this.iTodayFault = dup.iTodayFault;
        if(dup.oDevPollInfo!=null)
        this.oDevPollInfo=new QAsnEmlNeIfDevPollInfo(dup.oDevPollInfo);
    }

    /**
     * Optional fields go out in tag order 0 to 6, then the two mandatory flags, then oDevPollInfo
     * under tag 7, and deserialize must read in exactly this order. For example, a request with
     * only iUserID, strDevName and the two flags set yields four elements: the user ID, strDevName
     * under the tag from (2, 5), then the two flags.
     */
    public void serialize(net.quarania.fstru.Encoder enc) throws
        FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        if(iListOrConditon!=null){
        enc.setNextImplicit(Encoder.buildTag(2, 0)); 
        enc.serializeInteger(iListOrConditon);
        }
        // The tag from (2, 1) is set right before the list's serialize call, which opens the
        // sequence-of the tag is meant for.
        if(lstlinkinfo!=null){
        enc.setNextImplicit(Encoder.buildTag(2, 1)); 
        lstlinkinfo.serialize(enc);
        }
        if(strPortDownStartTime!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(strPortDownStartTime);        	
        }
        if(strPortDownStopTime!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(strPortDownStopTime);        	
        }
        if(strPortName!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 4));            
            enc.serializeOctetString(strPortName);        	
        }
        if(strDevName!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 5));            
            enc.serializeOctetString(strDevName);        	
        }
        if(strRelationName!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 6));            
            enc.serializeOctetString(strRelationName);        	
        }
        // Both flags are encoded without a null check, so they must be set before serialize.
        enc.serializeInteger(iIngoreFlag);
        enc.serializeInteger(iTodayFault);
        if(oDevPollInfo!=null){
            enc.setNextImplicit(Encoder.buildTag(2, 7));            
            oDevPollInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize element by element. For each optional field, a false result from
     * isNextOptional for its tag means the field is read under that implicit tag. A true result
     * leaves the field at its current value, null on a fresh instance.
     */
    public void deserialize(net.quarania.fstru.Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iListOrConditon =(BigInteger)dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The list is created only when its tag is found, so an absent list stays null and
            // serialize and print skip it.
            this.lstlinkinfo = new QAsnEmlNeIfLinkInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lstlinkinfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            strPortDownStartTime=(byte[])dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            strPortDownStopTime=(byte[])dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            strPortName=(byte[])dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            strDevName=(byte[])dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            strRelationName=(byte[])dec.deserializeOctetString();
        }
        // The mandatory flags are read by position, after the optional fields for tags 0 to 6 and
        // before the one for tag 7.
        iIngoreFlag=(BigInteger)dec.deserializeInteger();
        iTodayFault=(BigInteger)dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            // Same as the list: the poll info object exists only when present in the input.
            this.oDevPollInfo = new QAsnEmlNeIfDevPollInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            oDevPollInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints iUserID, iIngoreFlag and iTodayFault every time, and each optional field only when
     * non-null, each two spaces past indentLevel. The nested list and poll info print at
     * indentLevel + 2, and the closing brace sits at indentLevel with no newline.
     */
    public void print(java.io.PrintStream output, int indentLevel) {
        int i;
        output.println("{ -- SEQUENCE --");

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("iUserID = ");
        output.print(iUserID.toString());
        output.println(',');
        if(iListOrConditon!=null){
        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("iListOrConditon = ");
        output.print(iListOrConditon.toString());
        output.println(',');
        }
        if(lstlinkinfo!=null){
        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }
        output.print("lstlinkinfo = ");
        lstlinkinfo.print(output, indentLevel + 2);
        output.println(',');
        }
        if(strPortDownStartTime!=null){
            for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }
            output.print("strPortDownStartTime = ");
            output.print(FStruFormat.convertToString(strPortDownStartTime));
            output.println(',');
        }
        if(strPortDownStopTime!=null){
            for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }
            output.print("strPortDownStopTime = ");
            output.print(FStruFormat.convertToString(strPortDownStopTime));
            output.println(',');
        }
        if(strPortName!=null){
            for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }
            output.print("strPortName = ");
            output.print(FStruFormat.convertToString(strPortName));
            output.println(',');
        }
        if(strDevName!=null){
            for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }
            output.print("strDevName = ");
            output.print(FStruFormat.convertToString(strDevName));
            output.println(',');
        }
        if(strRelationName!=null){
            for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }
            output.print("strRelationName = ");
            output.print(FStruFormat.convertToString(strRelationName));
            output.println(',');
        }
        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }
        output.print("iIngoreFlag = ");
        output.print(iIngoreFlag.toString());
        output.println(',');
        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }
        output.print("iTodayFault = ");
        output.print(iTodayFault.toString());
        // The iTodayFault line always ends with a comma, so when oDevPollInfo is null that comma
        // line is followed directly by the closing brace.
        output.println(',');
        if(oDevPollInfo!=null){
            for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }
            output.print("oDevPollInfo = ");
            oDevPollInfo.print(output,indentLevel+2);
            output.println();

        }
        for (i = 0; i < indentLevel; i++) {
            output.print(' ');
        }
        output.print('}');
    }

    public void print(java.io.PrintStream output) {
        this.print(output, 0);
    }

    /**
     * Uses the same buffering as the record's toString: print at indent 0, close the stream to
     * flush it, then turn the bytes into a string in the default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
