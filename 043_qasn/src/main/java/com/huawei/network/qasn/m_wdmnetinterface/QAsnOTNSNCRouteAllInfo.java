package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnOTNSNCRouteAllInfo
 */

public class QAsnOTNSNCRouteAllInfo
    implements FStruct
{
    /**
     * byte[]
     */
    public byte[] sncID;

    /**
     * QAsnOTNSNCRouteInfoList (optional)
     */
    public QAsnOTNSNCRouteInfoList sncRouteInfoList = null;

    /**
     * QAsnNVSList (optional)
     */
    public QAsnNVSList poExAttrList = null;


    /**
     * Default constructor
     */
    public QAsnOTNSNCRouteAllInfo() {}

    /**
     * Copy constructor
     */
    public QAsnOTNSNCRouteAllInfo(QAsnOTNSNCRouteAllInfo arg)
    {
        // sncID is required here; a null value throws NullPointerException before the optional
        // lists are copied.
        this.sncID = new byte[arg.sncID.length];        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        if (arg.sncRouteInfoList != null)
        {
            this.sncRouteInfoList = new QAsnOTNSNCRouteInfoList(arg.sncRouteInfoList);
        }
        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Serialize QAsnOTNSNCRouteAllInfo
     *
     * @param enc - Encoder to write data to.
     *
     * @exception FStruException - if this FStruct does not contain all
     * needed data to encode
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The two optionals carry distinct tags, (2,0) and (2,1), so either may be sent without
        // the other.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sncID);
        // Each optional list is encoded only when non-null; the order (2,0) then (2,1) must match
        // deserialize.
        if(null != this.sncRouteInfoList) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            sncRouteInfoList.serialize(enc);
        }
        if(null != this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize Data into QAsnOTNSNCRouteAllInfo
     *
     * @param dec - Decoder to read data from.
     *
     * @exception FStruException - if data contained in decoder could
     * not be decoded into this FStruct
     */    
    public void deserialize(Decoder dec) 
        throws FStruException
    {        
        int seq_nr = dec.deserializeSequence();    
        this.sncID = dec.deserializeOctetString();
        // The checks run in tag order; with the route list absent, the decoder still tests the
        // next element for (2,1).
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            this.sncRouteInfoList = new QAsnOTNSNCRouteInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            sncRouteInfoList.deserialize(dec);
        }
        // Only a present (2,1) element replaces poExAttrList; otherwise the current value stays.
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print this instance of QAsnOTNSNCRouteAllInfo.
     *
     * @param os - Stream to print this instance to.
     * @param indent - Number of characters to indent each new line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(this.sncID));
        os.println(',');
        if (null != this.sncRouteInfoList)
        {
            for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("sncRouteInfoList = ");
            // If poExAttrList is absent the route list keeps its trailing comma before the closing
            // brace.
            this.sncRouteInfoList.print(os, indent+2);            os.println(',');
        }
        if (null != this.poExAttrList)
        {
            for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent+2);            os.println();
        }
        for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Pretty print this instance of QAsnOTNSNCRouteAllInfo.
     *
     * @param os - Stream to print this instance to.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Create a String from this QAsnOTNSNCRouteAllInfo.
     *
     * @return String object representation of this instance of
     * QAsnOTNSNCRouteAllInfo.
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream (baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
