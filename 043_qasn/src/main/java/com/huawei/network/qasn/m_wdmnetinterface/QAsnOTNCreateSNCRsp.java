package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnOTNCreateSNCRsp
 */

public class QAsnOTNCreateSNCRsp
    implements FStruct
{
    /**
     * QAsnSingleReturn
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * byte[]
     */
    public byte[] sncID;

    /**
     * QAsnErrInfoList (optional)
     */
    public QAsnErrInfoList poResultList = null;


    /**
     * Default constructor
     */
    public QAsnOTNCreateSNCRsp() {}

    /**
     * Copy constructor
     */
    public QAsnOTNCreateSNCRsp(QAsnOTNCreateSNCRsp arg)
    {
        this.result = new QAsnSingleReturn(arg.result);
        // Copies the ID bytes; a null sncID in the source throws NullPointerException.
        this.sncID = new byte[arg.sncID.length];        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        if (arg.poResultList != null)
        {
            this.poResultList = new QAsnErrInfoList(arg.poResultList);
        }
    }

    /**
     * Serialize QAsnOTNCreateSNCRsp
     *
     * @param enc - Encoder to write data to.
     *
     * @exception FStruException - if this FStruct does not contain all
     * needed data to encode
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // result, then sncID, then the optional error list; deserialize reads in the same order.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeOctetString(sncID);
        // The error list is written under implicit tag (2,0) only when present; null leaves it
        // out.
        if(null != this.poResultList) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poResultList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize Data into QAsnOTNCreateSNCRsp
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
        this.sncID = dec.deserializeOctetString();
        // A fresh list is created only when tag (2,0) is next; otherwise poResultList keeps its
        // current value.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            this.poResultList = new QAsnErrInfoList();
            // Set the implicit tag first so the list is decoded under (2,0).
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poResultList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print this instance of QAsnOTNCreateSNCRsp.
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
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(this.sncID));
        os.println(',');
        if (null != this.poResultList)
        {
            for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("poResultList = ");
            this.poResultList.print(os, indent+2);            os.println();
        }
        for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Pretty print this instance of QAsnOTNCreateSNCRsp.
     *
     * @param os - Stream to print this instance to.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Create a String from this QAsnOTNCreateSNCRsp.
     *
     * @return String object representation of this instance of
     * QAsnOTNCreateSNCRsp.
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
