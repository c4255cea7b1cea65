/*
 * Combines an ID list, a group, an optional priority and an operation mask into one sequence, and
 * hands the nested values to their own serialize, deserialize and print methods. Reading and
 * writing use the same order: list, group, the optional priority under its implicit tag, then the
 * mask. A null poOperPri is what marks the priority as absent on every path.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVlanIDSection implements FStruct{
	/**
	 * vlan ID
	 */
    public QAsnIntList lstVlanID = new QAsnIntList();
    
    public QAsnSdnVlanGroup oVlanGroup = new QAsnSdnVlanGroup();
    
    /**
     * Optional priority: null means it is neither written nor printed, and the copy constructor
     * then leaves it null.
     */
    public QAsnSdnEthPri poOperPri = null;
    
    /**
     * 操作位掩码
     */
    public int iOperMask = -1;
    
    public QAsnSdnVlanIDSection() {
    }

    /**
     * Builds new nested objects through their copy constructors rather than sharing the instances
     * of arg. poOperPri is copied only when arg has one.
     */
    public QAsnSdnVlanIDSection(QAsnSdnVlanIDSection arg) {
    	lstVlanID = new QAsnIntList(arg.lstVlanID);
    	oVlanGroup = new QAsnSdnVlanGroup(arg.oVlanGroup);
    	if(arg.poOperPri != null) {
    		poOperPri = new QAsnSdnEthPri(arg.poOperPri);
    	}
    	iOperMask = arg.iOperMask;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstVlanID.serialize(enc);
        oVlanGroup.serialize(enc);
        if(null != poOperPri) {
        	// optional field, written with implicit tag [0]
        	enc.setNextImplicit(Encoder.buildTag(2, 0)); 
        	poOperPri.serialize(enc);
        }
        
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstVlanID.deserialize(dec);
        oVlanGroup.deserialize(dec);
        // The priority is read only when isNextOptional returns false for the same tag used when
        // writing. Otherwise poOperPri keeps its current value, which is null for a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        	poOperPri = new QAsnSdnEthPri();
        	dec.setNextImplicit(Decoder.buildTag(2, 0)); 
        	poOperPri.deserialize(dec);
        }
        
        // A null integer leaves iOperMask at its previous value, -1 by default. intValue keeps
        // only the low 32 bits of a larger value.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
        	iOperMask = (int)bi.intValue();
        }

        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("lstVlanID = ");
        lstVlanID.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("oVlanGroup = ");
        oVlanGroup.print(os, indent + 2);
        os.println(',');
        
        if(null != poOperPri) {
        	for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("poOperPri = ");
            poOperPri.print(os, indent + 2);
            os.println(',');
        }
        
        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println();
        
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
