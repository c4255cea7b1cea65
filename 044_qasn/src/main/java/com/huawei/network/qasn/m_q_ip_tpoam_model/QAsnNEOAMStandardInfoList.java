package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnNEOAMStandardInfoList : SEQUENCE OF QAsnNEOAMStandardInfo
 */
public class QAsnNEOAMStandardInfoList extends Vector implements FStruct
{
    /**
     * constructor for QAsnNEOAMStandardInfoList.
     */
    public QAsnNEOAMStandardInfoList()
    {
        super();
    }

    /**
     * serializes the elements in index order.
     * @param enc the encoder stream
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Each element is cast to QAsnNEOAMStandardInfo, so any other element type makes serialize
        // throw ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnNEOAMStandardInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserializes the elements in the order written.
     * @param dec the decoder stream
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads until the decoder reports the sequence finished, so an empty sequence adds
        // nothing. Elements are appended, so a reused list keeps its old contents.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNEOAMStandardInfo tmp = new QAsnNEOAMStandardInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
}
