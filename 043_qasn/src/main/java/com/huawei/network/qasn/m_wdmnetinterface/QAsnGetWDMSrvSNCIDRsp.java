package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetWDMSrvSNCIDRsp
 */

public class QAsnGetWDMSrvSNCIDRsp
    implements FStruct
{
    /**
     * QAsnSingleReturn
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * QAsnStrList
     */
    public QAsnStrList sncIDList = new QAsnStrList();

    /**
     * QAsnStrList (optional)
     */
    public QAsnStrList lspSncIDList = null;


    /**
     * Default constructor
     */
    public QAsnGetWDMSrvSNCIDRsp() {}

    /**
     * Copy constructor
     */
    public QAsnGetWDMSrvSNCIDRsp(QAsnGetWDMSrvSNCIDRsp arg)
    {
        // Nested values are deep-copied; lspSncIDList stays null when the source has none, keeping
        // it absent.
        this.result = new QAsnSingleReturn(arg.result);
        this.sncIDList = new QAsnStrList(arg.sncIDList);
        if (arg.lspSncIDList != null)
        {
            this.lspSncIDList = new QAsnStrList(arg.lspSncIDList);
        }
    }

    /**
     * Serialize QAsnGetWDMSrvSNCIDRsp
     *
     * @param enc - Encoder to write data to.
     *
     * @exception FStruException - if this FStruct does not contain all
     * needed data to encode
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        sncIDList.serialize(enc);
        // The optional list is written only when set, under implicit tag (2,0); null means it is
        // left off the wire entirely.
        if(null != this.lspSncIDList) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            lspSncIDList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize Data into QAsnGetWDMSrvSNCIDRsp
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
        result.deserialize(dec);
        sncIDList.deserialize(dec);
        // The list is read only when the next element carries tag (2,0); otherwise lspSncIDList
        // keeps its current value.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            this.lspSncIDList = new QAsnStrList();
            // The implicit tag must be set before deserializing so the list is matched under (2,0)
            // rather than its own tag.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            lspSncIDList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print this instance of QAsnGetWDMSrvSNCIDRsp.
     *
     * @param os - Stream to print this instance to.
     * @param indent - Number of characters to indent each new line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("result = ");
        this.result.print(os, indent+2);        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("sncIDList = ");
        // When lspSncIDList is null the output ends with a trailing comma before the closing
        // brace.
        this.sncIDList.print(os, indent+2);        os.println(',');
        if (null != this.lspSncIDList)
        {
            for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("lspSncIDList = ");
            this.lspSncIDList.print(os, indent+2);            os.println();
        }
        for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Pretty print this instance of QAsnGetWDMSrvSNCIDRsp.
     *
     * @param os - Stream to print this instance to.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Create a String from this QAsnGetWDMSrvSNCIDRsp.
     *
     * @return String object representation of this instance of
     * QAsnGetWDMSrvSNCIDRsp.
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
