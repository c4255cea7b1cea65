/*
 * Holds one port's link record from a query response and converts it to and from the encoder's
 * sequence form, with a readable dump as well. serialize and deserialize walk the fields in one
 * fixed order. The two optional byte arrays, strPortResumeTime and strUpToDownTimes, are written
 * and read under their own implicit tags so a peer may leave them out. The copy constructor gives
 * the copy its own byte arrays, and print, its one-argument form and toString all render the same
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_devmonitor;

import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResAdminStatus;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResOperStatus;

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
 *@desc 端口链路信息（查询响应）
 */
public class QAsnEmlNeIfLinkInfo
    implements FStruct {
    /**
     * Defaults to -1 and keeps that value after deserialize when the decoder yields no integer for
     * it.
     */
    public int neID = -1;

    public AsnEnumResAdminStatus iPortAdminStatus;

    public AsnEnumResOperStatus iPortOperStatus;

    /**
     * Like the other BigInteger fields, this is encoded and printed with no null check, so it must
     * be set before serialize or print.
     */
    public BigInteger iPortStatus;

    public BigInteger iLeftorRightNode;

    public byte strRelationObjID[];

    public byte strRelationObjName[];

    public byte strPortName[];

    public byte strPortNameDescript[]; //端口描述
   
    //端口带宽
    public byte strSpeed[];
    //端口停机时长
    public byte strPortDowntime[];
    //端口恢复时间
    public byte strPortResumeTime[] = null;
    //端口上次故障时间
    public byte strPortDownlasttime[];
    //Up_Down转化次数
    public byte strUpToDownTimes[]=null;
    //0--不忽略，1--忽略
    public BigInteger iIngoreFlag;
    //0--不是当天发生故障，1--当天发生故障
    public BigInteger iTodayFault;
    /**
     * Creates both status objects up front because deserialize decodes into them in place rather
     * than assigning new ones; every array and BigInteger field stays null until set.
     */
    public QAsnEmlNeIfLinkInfo() {
        iPortAdminStatus = new AsnEnumResAdminStatus();
        iPortOperStatus = new AsnEnumResOperStatus();
    }

    /**
     * Each byte array is copied into a fresh array, so changing the copy's bytes leaves dup
     * unchanged. The two status objects go through their own copy constructors, and the
     * BigIntegers are shared since BigInteger is immutable. Only strPortResumeTime and
     * strUpToDownTimes are null-checked, so dup must have every other array set.
     */
    public QAsnEmlNeIfLinkInfo(QAsnEmlNeIfLinkInfo dup) {
        this.strRelationObjID = new byte[dup.strRelationObjID.length ];
        System.arraycopy(dup.strRelationObjID, 0, strRelationObjID, 0,
                         dup.strRelationObjID.length);
        this.strRelationObjName = new byte[dup.strRelationObjName.length ];
        System.arraycopy(dup.strRelationObjName, 0, strRelationObjName, 0,
                         dup.strRelationObjName.length);
        this.neID = dup.neID;
        this.strPortName = new byte[dup.strPortName.length ];
        System.arraycopy(dup.strPortName, 0, strPortName, 0,
                         dup.strPortName.length);
        this.strPortNameDescript = new byte[dup.strPortNameDescript.length ];
        System.arraycopy(dup.strPortNameDescript, 0, strPortNameDescript, 0,
                         dup.strPortNameDescript.length);
        this.iPortAdminStatus = new AsnEnumResAdminStatus(dup.iPortAdminStatus);
        this.iPortOperStatus = new AsnEnumResOperStatus(dup.iPortOperStatus);

        this.iPortStatus = dup.iPortStatus;

        this.iLeftorRightNode = dup.iLeftorRightNode;
        this.strSpeed = new byte[dup.strSpeed.length ];
        System.arraycopy(dup.strSpeed, 0, strSpeed, 0,
                         dup.strSpeed.length);
        
        this.strPortDowntime = new byte[dup.strPortDowntime.length ];
        System.arraycopy(dup.strPortDowntime, 0, strPortDowntime, 0,
                         dup.strPortDowntime.length);
        // Optional field: it stays null in the copy when dup has none, which keeps serialize and
        // print skipping it for the copy too.
        if(dup.strPortResumeTime!=null){
        this.strPortResumeTime = new byte[dup.strPortResumeTime.length ];
        System.arraycopy(dup.strPortResumeTime, 0, strPortResumeTime, 0,
                         dup.strPortResumeTime.length);
        }
        this.strPortDownlasttime = new byte[dup.strPortDownlasttime.length ];
        System.arraycopy(dup.strPortDownlasttime, 0, strPortDownlasttime, 0,
                         dup.strPortDownlasttime.length);
        if(dup.strUpToDownTimes!=null){
        this.strUpToDownTimes = new byte[dup.strUpToDownTimes.length ];
        System.arraycopy(dup.strUpToDownTimes, 0, strUpToDownTimes, 0,
                         dup.strUpToDownTimes.length);
        }
        this.iIngoreFlag = dup.iIngoreFlag;
        this.iTodayFault = dup.iTodayFault;
    }

    /**
     * Writes one sequence whose element order must stay in step with deserialize, because the
     * reader consumes elements by position. neID is turned into a BigInteger since the encoder
     * takes integers in that form. The handle from serializeSequence is what finishedBy uses to
     * close this same sequence.
     */
    public void serialize(net.quarania.fstru.Encoder enc) throws
        FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strRelationObjID);
        enc.serializeOctetString(strRelationObjName);
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeOctetString(strPortName);
        enc.serializeOctetString(strPortNameDescript);
        iPortAdminStatus.serialize(enc);
        iPortOperStatus.serialize(enc);
        enc.serializeInteger(iPortStatus);
        enc.serializeInteger(iLeftorRightNode);
        enc.serializeOctetString(strSpeed);
        enc.serializeOctetString(strPortDowntime);
        // The resume time is written only when non-null, under the implicit tag built from (2, 0),
        // and deserialize checks for the same pair before strPortDownlasttime.
        if(strPortResumeTime!=null){
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeOctetString(strPortResumeTime);     	
        }
        enc.serializeOctetString(strPortDownlasttime);     	
        // Same scheme with the pair (2, 1) for the up-down count; changing either pair here means
        // changing it in deserialize too.
        if(strUpToDownTimes!=null){
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(strUpToDownTimes);     	
        }
        enc.serializeInteger(iIngoreFlag);
        enc.serializeInteger(iTodayFault);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields back in exactly the order serialize wrote them. The two status objects must
     * already exist, which both constructors ensure.
     */
    public void deserialize(net.quarania.fstru.Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        strRelationObjID = dec.deserializeOctetString();
        strRelationObjName = dec.deserializeOctetString();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves neID as it was, -1 on a fresh instance; otherwise intValue keeps
        // only the low 32 bits, so 4294967297 would become 1.
        if(null != bi) 
        {
        	this.neID = bi.intValue();
        }
        strPortName = dec.deserializeOctetString();
        strPortNameDescript = dec.deserializeOctetString();
        iPortAdminStatus.deserialize(dec);
        iPortOperStatus.deserialize(dec);
        iPortStatus = dec.deserializeInteger();
        iLeftorRightNode = dec.deserializeInteger();
        strSpeed = dec.deserializeOctetString();
        strPortDowntime = dec.deserializeOctetString();
        // The resume time is read only when isNextOptional returns false for the tag from (2, 0);
        // otherwise the field keeps its current value, null on a fresh instance, and reading goes
        // on with strPortDownlasttime.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strPortResumeTime = dec.deserializeOctetString();
        }
        strPortDownlasttime = dec.deserializeOctetString();
        // Same check for the optional up-down count under (2, 1), placed between
        // strPortDownlasttime and iIngoreFlag to match serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strUpToDownTimes = dec.deserializeOctetString();
        }
        iIngoreFlag = dec.deserializeInteger();
        iTodayFault = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Puts each field on its own line, indented two spaces past indentLevel, with a comma after
     * every line but the last. It ends with a brace at indentLevel and no newline, and nested
     * status objects print at indentLevel + 2. Null optional arrays are skipped entirely, while
     * the BigInteger fields go through toString and so must be non-null.
     */
    public void print(java.io.PrintStream output, int indentLevel) {
        int i;
        output.println("{ -- SEQUENCE --");

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("strRelationObjID = ");
        output.print(FStruFormat.convertToString(strRelationObjID));
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("strRelationObjName = ");
        output.print(FStruFormat.convertToString(strRelationObjName));
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("neID = ");
        output.print(this.neID);
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("strPortName = ");
        output.print(FStruFormat.convertToString(strPortName));
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("strPortNameDescript = ");
        output.print(FStruFormat.convertToString(strPortNameDescript));
        output.println(',');
        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("iPortAdminStatus = ");
        iPortAdminStatus.print(output, indentLevel + 2);
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }
        output.print("iPortOperStatus = ");
        iPortOperStatus.print(output, indentLevel + 2);
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("iPortStatus = ");
        output.print(iPortStatus.toString());
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("iLeftorRightNode = ");
        output.print(iLeftorRightNode.toString());
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("strSpeed = ");
        output.print(FStruFormat.convertToString(strSpeed));
        output.println(',');

        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("strPortDowntime = ");
        output.print(FStruFormat.convertToString(strPortDowntime));
        output.println(',');
        
        if(strPortResumeTime != null){
        	for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }

            output.print("strPortResumeTime = ");
            output.print(FStruFormat.convertToString(strPortResumeTime));
            output.println(',');
        }
        
        for (i = 0; i < indentLevel + 2; i++) {
            output.print(' ');
        }

        output.print("strPortDownlasttime = ");
        output.print(FStruFormat.convertToString(strPortDownlasttime));
        output.println(',');
        
        if(strUpToDownTimes != null){
        	for (i = 0; i < indentLevel + 2; i++) {
                output.print(' ');
            }

            output.print("strUpToDownTimes = ");
            output.print(FStruFormat.convertToString(strUpToDownTimes));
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
        // iTodayFault is always the last line, so it ends with a plain newline instead of a comma.
        output.println();

        for (i = 0; i < indentLevel; i++) {
            output.print(' ');
        }
        // No newline follows the closing brace, so an enclosing printer such as the list's adds
        // its own separator.
        output.print('}');

    }

    public void print(java.io.PrintStream output) {
        this.print(output, 0);
    }

    /**
     * Runs print at indent 0 into a byte buffer. Closing the PrintStream flushes it before the
     * bytes become a string in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
