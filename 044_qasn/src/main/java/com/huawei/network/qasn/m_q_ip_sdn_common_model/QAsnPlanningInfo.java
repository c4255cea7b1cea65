/*
 * Holds a service's planning data: a required uuid byte string, an optional business type ID, a PE
 * node, master and slave node lists, and master and slave ASBR nodes. It converts this data to and
 * from the fstru encoded form and to readable text. The optional ID is written and read under an
 * implicit tag built from (2, 0). When the ID is null, it is left out of both the encoding and the
 * dump. serialize and deserialize must keep the same field order and the same tag for the optional
 * field.
 */
package com.huawei.network.qasn.m_q_ip_sdn_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 规划信息
 */
public class QAsnPlanningInfo implements FStruct
{
    /**
     * 唯一标识
     */
    public byte[] uuid;

    /**
     * 业务类型ID（可选）
     */
    public byte[] poBusinessTypeId = null;

    /**
     * 上下业务的PE
     */
    public QAsnSrvNodeInfo peNode = new QAsnSrvNodeInfo();

    /**
     * 上下业务的主设备
     */
    public QAsnSrvNodeInfoList lstSpeNodeMaster = new QAsnSrvNodeInfoList();

    /**
     * 上下业务的备设备
     */
    public QAsnSrvNodeInfoList lstSpeNodeSlave = new QAsnSrvNodeInfoList();

    /**
     * 主ASBR网元
     */
    public QAsnSrvNodeInfo asbrNodeMaster = new QAsnSrvNodeInfo();

    /**
     * 备ASBR网元
     */
    public QAsnSrvNodeInfo asbrNodeSlave = new QAsnSrvNodeInfo();

    /**
     * QAsnPlanningInfo
     */
    public QAsnPlanningInfo()
    {
    }

    /**
     * QAsnPlanningInfo
     * 
     * @param arg
     *            QAsnPlanningInfo
     */
    public QAsnPlanningInfo(QAsnPlanningInfo arg)
    {
        // arg.uuid must be non-null because its length is read. The bytes go into a new array, so
        // the copy has its own buffer.
        uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid, 0, uuid, 0, arg.uuid.length);
        // A null poBusinessTypeId stays null in the copy, so the field is still absent when the
        // copy is encoded.
        if (arg.poBusinessTypeId != null)
        {
            poBusinessTypeId = new byte[arg.poBusinessTypeId.length];
            System.arraycopy(arg.poBusinessTypeId, 0, poBusinessTypeId, 0, arg.poBusinessTypeId.length);
        }
        // Node and list fields are rebuilt through their copy constructors. For the two lists,
        // that constructor adds the same QAsnSrvNodeInfo elements, so those node objects are
        // shared with arg.
        peNode = new QAsnSrvNodeInfo(arg.peNode);
        lstSpeNodeMaster = new QAsnSrvNodeInfoList(arg.lstSpeNodeMaster);
        lstSpeNodeSlave = new QAsnSrvNodeInfoList(arg.lstSpeNodeSlave);
        asbrNodeMaster = new QAsnSrvNodeInfo(arg.asbrNodeMaster);
        asbrNodeSlave = new QAsnSrvNodeInfo(arg.asbrNodeSlave);
    }

    /**
     * serialize
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     *            FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(uuid);
        if (poBusinessTypeId != null)
        {
            // The implicit tag is set just before the octet string it applies to, and only when
            // the field is present. deserialize expects the same tag built from (2, 0).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poBusinessTypeId);
        }
        peNode.serialize(enc);
        lstSpeNodeMaster.serialize(enc);
        lstSpeNodeSlave.serialize(enc);
        asbrNodeMaster.serialize(enc);
        asbrNodeSlave.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     *            FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        uuid = dec.deserializeOctetString();
        // The optional field is read only when isNextOptional reports false for its tag. Otherwise
        // poBusinessTypeId keeps its current value, null on a new object, and decoding moves on to
        // peNode.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
        {
            // Sets the same implicit tag that serialize used, so the octet string is decoded under
            // it.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBusinessTypeId = dec.deserializeOctetString();
        }
        // These reads must follow the order in which serialize writes the fields. The two lists
        // append decoded nodes after any they already hold.
        peNode.deserialize(dec);
        lstSpeNodeMaster.deserialize(dec);
        lstSpeNodeSlave.deserialize(dec);
        asbrNodeMaster.deserialize(dec);
        asbrNodeSlave.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            int
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("uuid = ");
        // FStruFormat.convertToString turns the byte array into printable text for the dump.
        os.print(FStruFormat.convertToString(uuid));
        os.println(',');
        // When the optional field is absent, its whole line is skipped, so the dump shows only
        // fields that would be encoded.
        if (poBusinessTypeId != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poBusinessTypeId = ");
            os.print(FStruFormat.convertToString(poBusinessTypeId));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("peNode = ");
        peNode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstSpeNodeMaster = ");
        lstSpeNodeMaster.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstSpeNodeSlave = ");
        lstSpeNodeSlave.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("asbrNodeMaster = ");
        asbrNodeMaster.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("asbrNodeSlave = ");
        asbrNodeSlave.print(os, indent + 2);
        // The last field ends with a plain newline instead of a comma, and the closing brace is
        // printed at the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print
     * 
     * @param os
     *            PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * toString
     * @return String
     */
    @Override
    public String toString()
    {
        // Captures print output in memory. Closing the stream flushes it before conversion with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
