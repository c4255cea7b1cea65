/*
 * Holds one flow record for the diagnose model and converts it to and from an encoded sequence and
 * a readable text form. Three members (oFlowKey, oSapKey, oFlowPara) and the int iRole are always
 * written; the other eleven members are optional and are written only when non-null, each preceded
 * by its own implicit tag built from 2 and a number from 0 to 10. serialize and deserialize walk
 * the members in the same fixed order, so the two must change together. print produces nested text
 * for debugging, and toString captures that text into a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A null optional member means "absent" to serialize and print, while oFlowKey, oSapKey and
 * oFlowPara are used without null checks and must be non-null before serialize, print or the copy
 * constructor.
 */
public class QAsn1564Flow implements FStruct {

    public QAsnUniResID oFlowKey;


    public QAsnUniResID oSapKey;


    /**
     * Not wrapped in Integer, so it has no absent state and is always encoded; the constructor
     * starts it at -1.
     */
    public int iRole;


    //可选
    public QAsnStrList poSrcIpAddressList;


    //可选
    public QAsnStrList poSinkIpAddressList;


    //可选
    public QAsnStrList poSrcMacAddressList;


    //可选
    public QAsnStrList poSinkMacAddressList;


    //可选
    public QAsnTinyIntList poSVlanList;


    //可选
    public QAsnTinyIntList poCVlanList;


    //可选
    public Integer poStatus;


    //可选
    public Integer poStartTime;


    /**
     * Mandatory and untagged; its place between poStartTime and poOperMask is what lets the
     * decoder find it.
     */
    public QAsn1564FlowPara oFlowPara;


    //可选
    public Integer poOperMask;


    //可选
    public QAsnSingleReturn poResult;


    //可选
    public QAsnNVSList poExAttrList;


    /**
     * Constructor, creates a new QAsn1564Flow
     */
    public QAsn1564Flow(){
        // The mandatory members are created here so that a new object can be passed straight to
        // deserialize, which fills them in place rather than replacing them.
        oFlowKey = new QAsnUniResID();
        oSapKey = new QAsnUniResID();
        // This -1 stays if deserialize gets a null integer for the role.
        iRole = -1;

        // Every optional member starts null, so a freshly built flow encodes only the mandatory
        // fields.
        poSrcIpAddressList = null;

        poSinkIpAddressList = null;

        poSrcMacAddressList = null;

        poSinkMacAddressList = null;

        poSVlanList = null;

        poCVlanList = null;

        poStatus = null;

        poStartTime = null;

        oFlowPara = new QAsn1564FlowPara();

        poOperMask = null;

        poResult = null;

        poExAttrList = null;
    }

    /**
     * Copy constructor, creates a new QAsn1564Flow
     */
    public QAsn1564Flow(QAsn1564Flow arg){
        // The key, list and result members are copied through their own copy constructors, so the
        // new flow does not share those objects with arg; a null mandatory member in arg throws
        // NullPointerException here.
        oFlowKey = new QAsnUniResID(arg.oFlowKey);
        oSapKey = new QAsnUniResID(arg.oSapKey);
        iRole = arg.iRole;
        if(arg.poSrcIpAddressList != null){
            poSrcIpAddressList = new QAsnStrList(arg.poSrcIpAddressList);
        }
        if(arg.poSinkIpAddressList != null){
            poSinkIpAddressList = new QAsnStrList(arg.poSinkIpAddressList);
        }
        if(arg.poSrcMacAddressList != null){
            poSrcMacAddressList = new QAsnStrList(arg.poSrcMacAddressList);
        }
        if(arg.poSinkMacAddressList != null){
            poSinkMacAddressList = new QAsnStrList(arg.poSinkMacAddressList);
        }
        if(arg.poSVlanList != null){
            poSVlanList = new QAsnTinyIntList(arg.poSVlanList);
        }
        if(arg.poCVlanList != null){
            poCVlanList = new QAsnTinyIntList(arg.poCVlanList);
        }
        // Integer objects are immutable, so the reference is shared rather than copied; the null
        // check only skips assigning a value that is null anyway.
        if(arg.poStatus != null){
            poStatus = arg.poStatus;
        }
        if(arg.poStartTime != null){
            poStartTime = arg.poStartTime;
        }
        oFlowPara = new QAsn1564FlowPara(arg.oFlowPara);
        if(arg.poOperMask != null){
            poOperMask = arg.poOperMask;
        }
        if(arg.poResult != null){
            poResult = new QAsnSingleReturn(arg.poResult);
        }
        if(arg.poExAttrList != null){
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    /**
     * Used by the Encoder to serialize this QAsn1564Flow
     * @param enc The Encoder to serialize with
     */
    public void serialize(Encoder enc)throws FStruException
    {
        // The number returned here identifies the open sequence and must be handed to finishedBy
        // at the end to close it.
        int seq_nr=enc.serializeSequence();
        oFlowKey.serialize(enc);
        oSapKey.serialize(enc);
        // iRole is widened to BigInteger because the encoder writes integers only from that type;
        // for example -1 is written as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(iRole));
        if(poSrcIpAddressList != null) {
            // setNextImplicit attaches tag (2, 0) to the next item written, so it must come
            // immediately before the matching serialize call, and the same tag number must be
            // checked in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poSrcIpAddressList.serialize(enc);
        }
        if(poSinkIpAddressList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poSinkIpAddressList.serialize(enc);
        }
        if(poSrcMacAddressList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poSrcMacAddressList.serialize(enc);
        }
        if(poSinkMacAddressList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poSinkMacAddressList.serialize(enc);
        }
        if(poSVlanList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poSVlanList.serialize(enc);
        }
        if(poCVlanList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poCVlanList.serialize(enc);
        }
        if(poStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poStatus.intValue()));
        }
        if(poStartTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(poStartTime.intValue()));
        }
        // Written without a tag, after the optional tags 0 to 7 and before tags 8 to 10; moving it
        // would break decoding of existing data.
        oFlowPara.serialize(enc);
        if(poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if(poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            poResult.serialize(enc);
        }
        if(poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Used by the Decoder to de-serialize this QAsn1564Flow
     * @param dec The Decoder to de-serialize with
     */
    public void deserialize(Decoder dec)throws FStruException
    {
        BigInteger bi;
        // The member reads below assume the same order that serialize writes.
        int seq_nr=dec.deserializeSequence();
        oFlowKey.deserialize(dec);
        oSapKey.deserialize(dec);
        // A null result leaves iRole unchanged, which is -1 on a freshly built object.
        bi=dec.deserializeInteger();
        if(null != bi){
            iRole = bi.intValue();
        }
        // A member is read only when isNextOptional for its tag returns false; otherwise it keeps
        // its current value, which is null on a new object but may be an older value if
        // deserialize is called on a flow that has already been filled.
        if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            poSrcIpAddressList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poSrcIpAddressList.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            poSinkIpAddressList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poSinkIpAddressList.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 2)) == false) {
            poSrcMacAddressList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poSrcMacAddressList.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 3)) == false) {
            poSinkMacAddressList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poSinkMacAddressList.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 4)) == false) {
            poSVlanList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poSVlanList.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 5)) == false) {
            poCVlanList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poCVlanList.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 6)) == false) {
            // Presetting 0 means that if tag 6 is present but the decoder returns a null integer,
            // poStatus ends up as 0 rather than staying null.
            poStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            bi=dec.deserializeInteger();
            if(null != bi){
                poStatus = bi.intValue();
            }
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 7)) == false) {
            // Same pattern as poStatus: a present tag 7 with a null integer gives poStartTime 0.
            poStartTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            bi=dec.deserializeInteger();
            if(null != bi){
                poStartTime = bi.intValue();
            }
        }
        // Read without an optional check because it is mandatory; it sits after tag 7 and before
        // tag 8, as in serialize.
        oFlowPara.deserialize(dec);
        if(dec.isNextOptional(Decoder.buildTag(2, 8)) == false) {
            // Same pattern as poStatus: a present tag 8 with a null integer gives poOperMask 0.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            bi=dec.deserializeInteger();
            if(null != bi){
                poOperMask = bi.intValue();
            }
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 9)) == false) {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poResult.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 10)) == false) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened above; any optional tag not checked before this point is left
        // unread.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints this QAsn1564Flow to the specified PrintStream
     * @param os The PrintStream to print to
     * @param indent The amount of initial indentation
     */
    public void print(PrintStream os, int indent)
    {
        // Each member line is indented by indent+2 and nested values are printed with that same
        // indent, so each nesting level adds two spaces.
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("oFlowKey = ");
        oFlowKey.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("oSapKey = ");
        oSapKey.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iRole = ");
        os.print(iRole);
        os.println(',');
        // Optional members appear only when non-null, so the printed text matches what serialize
        // would write.
        if(poSrcIpAddressList != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poSrcIpAddressList = ");
            poSrcIpAddressList.print(os, indent+2);
            os.println(',');
        }
        if(poSinkIpAddressList != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poSinkIpAddressList = ");
            poSinkIpAddressList.print(os, indent+2);
            os.println(',');
        }
        if(poSrcMacAddressList != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poSrcMacAddressList = ");
            poSrcMacAddressList.print(os, indent+2);
            os.println(',');
        }
        if(poSinkMacAddressList != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poSinkMacAddressList = ");
            poSinkMacAddressList.print(os, indent+2);
            os.println(',');
        }
        if(poSVlanList != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poSVlanList = ");
            poSVlanList.print(os, indent+2);
            os.println(',');
        }
        if(poCVlanList != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poCVlanList = ");
            poCVlanList.print(os, indent+2);
            os.println(',');
        }
        if(poStatus != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poStatus = ");
            // Printed with the Integer's decimal text; for example, a poStatus of 3 prints as
            // "poStatus = 3,".
            os.print(poStatus.toString());
            os.println(',');
        }
        if(poStartTime != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poStartTime = ");
            os.print(poStartTime.toString());
            os.println(',');
        }
        // oFlowPara is always printed, between the optional integers and poOperMask, in its
        // encoding position.
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("oFlowPara = ");
        oFlowPara.print(os, indent+2);
        os.println(',');
        if(poOperMask != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poResult != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poResult = ");
            poResult.print(os, indent+2);
            os.println(',');
        }
        if(poExAttrList != null) {
            for(int ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        // The closing brace goes at the caller's indent with no newline, so a parent structure can
        // append its own comma or newline after it.
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints this QAsn1564Flow to the specified PrintStream
     * @param os The PrintStream to print to
     */
    public void print(PrintStream os)
    {
        // Starts at indent 0, so top-level member lines get two spaces.
        print(os, 0);
    }

    /**
     * Returns the content of this QAsn1564Flow in a human readable form
     * @return String containing the QAsn1564Flow
     */
    public String toString()
    {
        // The bytes are turned into text with the platform default charset; closing the
        // PrintStream flushes everything into baos before it is read.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
