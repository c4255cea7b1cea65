/*
 * Describes one aggregate entry: integer settings, a byte-array name, a main port, a list of
 * backup ports and an optional attribute list. serialize writes these parts as one sequence in
 * declaration order. The trailing poExAttrList is written only when it is non-null, and then under
 * an implicit tag built from (2,0). deserialize reads the parts back in the same order and uses
 * the same tag to decide whether that optional list is present. print mirrors the layout as
 * indented text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ipprotect;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLAGInfo implements FStruct {
    public int id = -1; // INTEGER
    /**
     * Null until set or decoded; print passes it through FStruFormat.convertToString.
     */
    public byte[] name; // OCTET STRING
    public int aggrType = -1; // INTEGER
    public int sharing = -1; // INTEGER
    public int sysPri = -1; // INTEGER
    public int restoreMode = -1; // INTEGER
    public QAsnLAGPortInfo mainPort = new QAsnLAGPortInfo(); 
    public QAsnLAGPortInfoList backupPortList = new QAsnLAGPortInfoList(); 
    /**
     * Optional part: null means serialize leaves it out entirely and print skips its line.
     */
    public QAsnNVSList poExAttrList = null; 

    public QAsnLAGInfo() {
        super();
    }

    /**
     * name is copied into a new array of the same length, so changing one object's bytes does not
     * affect the other. mainPort and backupPortList are rebuilt through their copy constructors.
     * poExAttrList is copied only when arg has one, so a copy of an object without it stays null.
     */
    public QAsnLAGInfo(QAsnLAGInfo arg) {
        id = arg.id;
        if (arg.name != null) {
            name = new byte[arg.name.length];
            System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        }
        aggrType = arg.aggrType;
        sharing = arg.sharing;
        sysPri = arg.sysPri;
        restoreMode = arg.restoreMode;
        mainPort = new QAsnLAGPortInfo(arg.mainPort);
        backupPortList = new QAsnLAGPortInfoList(arg.backupPortList);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(id));
        enc.serializeOctetString(name);
        enc.serializeInteger(BigInteger.valueOf(aggrType));
        enc.serializeInteger(BigInteger.valueOf(sharing));
        enc.serializeInteger(BigInteger.valueOf(sysPri));
        enc.serializeInteger(BigInteger.valueOf(restoreMode));
        mainPort.serialize(enc);
        backupPortList.serialize(enc);
        if (poExAttrList != null) {
            // The tag set here must match the one deserialize checks with isNextOptional; with a
            // different tag the decoder would treat the list as absent or misread it.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            id = bi.intValue();
        }
        // name is assigned whatever the decoder returns, unlike the integer fields, which keep
        // their old value when the decoder gives null.
        name = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            aggrType = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            sharing = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            sysPri = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            restoreMode = bi.intValue();
        }
        // The port parts are decoded into the existing objects, so their order here must match the
        // order serialize writes them.
        mainPort.deserialize(dec);
        backupPortList.deserialize(dec);
        // isNextOptional with the (2,0) tag returns false when the optional list is present in the
        // input. In that case a new QAsnNVSList is created and the implicit tag is set before it
        // is decoded. If the list is absent, poExAttrList keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poExAttrList.deserialize(dec);
        }
        // The optional list is handled before this call, so the sequence closes only after its
        // last possible part.
        dec.finishedBy(seq_nr);
    }

    
    public void print(final PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("id = ");
        os.print(id);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("aggrType = ");
        os.print(aggrType);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("sharing = ");
        os.print(sharing);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("sysPri = ");
        os.print(sysPri);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("restoreMode = ");
        os.print(restoreMode);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("mainPort = ");
        mainPort.print(os,indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("backupPortList = ");
        backupPortList.print(os,indent+2);
        os.println(',');
        // When poExAttrList is null, its line is left out, and the line after backupPortList is
        // the closing brace at the caller's indent.
        if (poExAttrList != null) {
            for (ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
            os.println();
        }
        for (ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
