package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetWDMServerSNCReq
 */

public class QAsnGetWDMServerSNCReq
    implements FStruct
{
    /**
     * QAsnStrList
     */
    public QAsnStrList sncIDList = new QAsnStrList();

    /**
     * int
     */
    public int filterType = -1;


    /**
     * Default constructor
     */
    public QAsnGetWDMServerSNCReq() {}

    /**
     * Copy constructor
     */
    public QAsnGetWDMServerSNCReq(QAsnGetWDMServerSNCReq arg)
    {
        // The list is copied through its own copy constructor, so the two requests do not share
        // one list object.
        this.sncIDList = new QAsnStrList(arg.sncIDList);
        this.filterType = arg.filterType;
    }

    /**
     * Serialize QAsnGetWDMServerSNCReq
     *
     * @param enc - Encoder to write data to.
     *
     * @exception FStruException - if this FStruct does not contain all
     * needed data to encode
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Field order here must match deserialize exactly: the list first, then filterType, all
        // inside one sequence.
        int seq_nr = enc.serializeSequence();
        sncIDList.serialize(enc);
        // filterType is always written, so the default -1 goes on the wire when nothing was set.
        enc.serializeInteger(BigInteger.valueOf(filterType));
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize Data into QAsnGetWDMServerSNCReq
     *
     * @param dec - Decoder to read data from.
     *
     * @exception FStruException - if data contained in decoder could
     * not be decoded into this FStruct
     */    
    public void deserialize(Decoder dec) 
        throws FStruException
    {        
        // Reads fields in the same order serialize writes them; reordering either side breaks the
        // exchange.
        int seq_nr = dec.deserializeSequence();    
        sncIDList.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // When the decoder yields no integer, filterType keeps its prior value, -1 on a fresh
        // instance.
        if (null != bi) {
            this.filterType = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print this instance of QAsnGetWDMServerSNCReq.
     *
     * @param os - Stream to print this instance to.
     * @param indent - Number of characters to indent each new line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Fields are indented two spaces deeper than the enclosing brace, so nested prints pass
        // indent+2.
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("sncIDList = ");
        this.sncIDList.print(os, indent+2);        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("filterType = ");
        os.print(this.filterType);
        os.println();
        for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Pretty print this instance of QAsnGetWDMServerSNCReq.
     *
     * @param os - Stream to print this instance to.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Create a String from this QAsnGetWDMServerSNCReq.
     *
     * @return String object representation of this instance of
     * QAsnGetWDMServerSNCReq.
     */
    @Override
    public String toString()
    {
        // Renders through print into memory; the text uses the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream (baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
