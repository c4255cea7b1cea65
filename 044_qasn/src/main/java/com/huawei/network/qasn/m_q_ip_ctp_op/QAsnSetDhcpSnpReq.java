/*
 * Set request holding a single snooping-entry list wrapped in a one-component SEQUENCE. The list
 * starts empty, and the class has no copy constructor or printing.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnDhcpSnpList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request setting the DHCP snooping ports and static bind entries of the listed devices.
 */
public class QAsnSetDhcpSnpReq implements FStruct
{
    public QAsnDhcpSnpList lstDhcpSnp = new QAsnDhcpSnpList();

    /**
     * Even with one component, the list is nested inside a SEQUENCE, which deserialize opens and
     * closes the same way.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstDhcpSnp.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstDhcpSnp.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
}
