/*
 * Holds one service forwarding entry and converts it to and from the encoder's sequence form and
 * to indented text. The entry has a service key, a link list, a sapList and three optional parts:
 * error info, extra attributes and a deploy status. The three required members are created up
 * front, so serialize, deserialize and print call them without null checks. The optional parts
 * stay null unless set or found on decode. They use tags (2, 0), (2, 1) and (2, 2), which
 * serialize and deserialize must use in the same order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrvFwrdTbl implements FStruct
{
    /**
     * The required members start non-null; setting one to null makes serialize, deserialize and
     * print throw NullPointerException.
     */
    public com.huawei.network.qasn.m_q_common.QAsnUniResID serviceKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
    public com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList linkList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList();
    public com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList sapList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList();
    public com.huawei.network.qasn.m_q_common.QAsnErrInfo poResult = null;
    public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;
    /**
     * Boxed so that null can stand for an absent deploy status, which is then neither encoded nor
     * printed.
     */
    public Integer poDeployStatus = null;

    
    public QAsnSrvFwrdTbl(){}
    
    /**
     * Builds new objects for the key, both lists and any present optional parts through their copy
     * constructors; the status Integer is shared, as Integer values cannot be changed.
     */
    public QAsnSrvFwrdTbl(QAsnSrvFwrdTbl arg){
        serviceKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.serviceKey);
        linkList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList(arg.linkList);
        sapList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList(arg.sapList);
        if (arg.poResult != null){
            poResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo(arg.poResult);
        }
        if (arg.poExAttrList != null){
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
        }
        if(arg.poDeployStatus != null){
        	poDeployStatus = arg.poDeployStatus;
        }
    }
    
    
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        serviceKey.serialize(enc);
        linkList.serialize(enc);
        sapList.serialize(enc);
        if (poResult != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        if (poExAttrList != null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        // The status goes out as a plain encoded integer under tag (2, 2), after the other two
        // optional parts, matching the decode order.
        if (poDeployStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poDeployStatus.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        serviceKey.deserialize(dec);
        linkList.deserialize(dec);
        sapList.deserialize(dec);
        // Each optional part is decoded only when isNextOptional reports false for its tag;
        // otherwise the field keeps what it held before, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
            poResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // Set to 0 first, so a status that is present but for which the decoder yields no
            // integer still comes out non-null, as 0.
            poDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger deployStatusValue = dec.deserializeInteger();
            if (null != deployStatusValue) {
                poDeployStatus = deployStatusValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    
    
    public void print(PrintStream os, int indent){
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent+2; ii++){
            os.print(' ');
        }
        os.print("serviceKey = ");
        serviceKey.print(os, indent+2);
        os.println(',');
        for(ii = 0; ii < indent+2; ii++){
            os.print(' ');
        }
        os.print("linkList = ");
        linkList.print(os, indent+2);
        os.println(',');
        for(ii = 0; ii < indent+2; ii++){
            os.print(' ');
        }
        os.print("sapList = ");
        sapList.print(os, indent+2);
        os.println(',');
        // Optional lines are printed only when set; the deploy status line, when present, ends
        // with a bare newline, while the other lines end with a comma.
        if (poResult != null){
            for(ii = 0; ii < indent+2; ii++){
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent+2);
            os.println(',');
        }
        if (poExAttrList != null){
            for(ii = 0; ii < indent+2; ii++){
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println(',');
        }

        if (poDeployStatus != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poDeployStatus = ");
            os.print(poDeployStatus.toString());
            os.println();
        }


        for(ii = 0; ii < indent; ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    
    public void print(PrintStream os){
        this.print(os,0);
    }
    
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
