/*
 * Holds one DCC rate record and converts it to and from the fstru Encoder/Decoder format as a
 * SEQUENCE: first the port index, then ten integer fields, then an optional attribute list tagged
 * [0]. serialize and deserialize walk the fields in the same fixed order, and that order is the
 * wire layout, so reordering one side breaks decoding of the other. print writes a nested,
 * indented text view; the one-argument print and toString call it with indent 0. port is created
 * up front so that deserialize can fill it in place, while poExAttrList exists only when it was
 * set or decoded.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDccRate implements FStruct {

    public QAsnPortIndex port;
    public java.math.BigInteger dccState;
    public java.math.BigInteger channel;
    public java.math.BigInteger resources;
    public java.math.BigInteger commState;
    public java.math.BigInteger bandwidthSwitch;
    public java.math.BigInteger protocolType;
    public java.math.BigInteger lapdRole;
    public java.math.BigInteger lapdMtu;
    public java.math.BigInteger boundFlag;
    public java.math.BigInteger domainFlag;
    public QAsnNVSList poExAttrList;

    /**
     * Only port and poExAttrList are set here; the ten BigInteger fields stay null until assigned
     * or decoded, and print calls toString on each of them.
     */
    public QAsnDccRate()
    {
        port = new QAsnPortIndex();
        poExAttrList = null;
    }

    public QAsnDccRate(QAsnDccRate arg)
    {
        // port and poExAttrList get new objects through their own copy constructors, so changing
        // them in the copy leaves arg untouched. The BigInteger values are shared, which is
        // harmless because BigInteger is immutable.
        port = new QAsnPortIndex(arg.port);
        dccState = arg.dccState;
        channel = arg.channel;
        resources = arg.resources;
        commState = arg.commState;
        bandwidthSwitch = arg.bandwidthSwitch;
        protocolType = arg.protocolType;
        lapdRole = arg.lapdRole;
        lapdMtu = arg.lapdMtu;
        boundFlag = arg.boundFlag;
        domainFlag = arg.domainFlag;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        else
            poExAttrList = null;
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_nr is the handle for this open SEQUENCE; finishedBy(seq_nr) at the end closes it
        // around everything written in between.
        int seq_nr = enc.serializeSequence();

        port.serialize(enc);
        enc.serializeInteger(dccState);
        enc.serializeInteger(channel);
        enc.serializeInteger(resources);
        enc.serializeInteger(commState);
        enc.serializeInteger(bandwidthSwitch);
        enc.serializeInteger(protocolType);
        enc.serializeInteger(lapdRole);
        enc.serializeInteger(lapdMtu);
        enc.serializeInteger(boundFlag);
        enc.serializeInteger(domainFlag);
        // optional field, implicitly tagged [0]
        if (poExAttrList != null) {
            // The implicit tag applies to the next value written, so it must come right before
            // poExAttrList.serialize. deserialize builds the same tag (2, 0) and must keep
            // matching it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        port.deserialize(dec);
        dccState = dec.deserializeInteger();
        channel = dec.deserializeInteger();
        resources = dec.deserializeInteger();
        commState = dec.deserializeInteger();
        bandwidthSwitch = dec.deserializeInteger();
        protocolType = dec.deserializeInteger();
        lapdRole = dec.deserializeInteger();
        lapdMtu = dec.deserializeInteger();
        boundFlag = dec.deserializeInteger();
        domainFlag = dec.deserializeInteger();
        // A false result from isNextOptional for tag (2, 0) decodes the list. Otherwise
        // poExAttrList keeps its earlier value, which is null after the default constructor but
        // may be stale when an instance is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        int ii;
        // With indent 0 the output starts "{ -- SEQUENCE --", then each field on its own line
        // indented by 2, such as "  dccState = 3,", and ends with "}" and no trailing newline.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("port = ");
        port.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("dccState = ");
        os.print(dccState.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("channel = ");
        os.print(channel.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("resources = ");
        os.print(resources.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("commState = ");
        os.print(commState.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bandwidthSwitch = ");
        os.print(bandwidthSwitch.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("protocolType = ");
        os.print(protocolType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lapdRole = ");
        os.print(lapdRole.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lapdMtu = ");
        os.print(lapdMtu.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("boundFlag = ");
        os.print(boundFlag.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("domainFlag = ");
        os.print(domainFlag.toString());
        os.println(',');
        // The list line appears only when the list is present; nested structures print at indent +
        // 2 so that their own closing brace lines up under the field name.
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Renders print(os, 0) into memory. ps.close() flushes the stream before the bytes are
        // read, and baos.toString() decodes them with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
