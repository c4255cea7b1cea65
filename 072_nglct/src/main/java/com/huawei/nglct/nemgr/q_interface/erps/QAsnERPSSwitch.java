/*
 * Carries an ERPS switch request, made of an index, a switch type and an optional extra attribute
 * list, encoded as one sequence through the fstru Encoder and Decoder. The list is written under
 * tag 0 only when it is non-null, and deserialize reads it only when that tag is present.
 * serialize, deserialize and print all visit the three fields in the same order.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnERPSSwitch implements FStruct
{
    /**
     * Mandatory index starts as an empty instance, so it needs no null check, and deserialize
     * fills it in place.
     */
    public QAsnERPSIndex erpsIndex = new QAsnERPSIndex();
    public int erpsSwitchType;
    public QAsnNVSList poExAttrList = null;


    public QAsnERPSSwitch()
    {
    }


    /**
     * poExAttrList is copied when set and left null otherwise.
     */
    public QAsnERPSSwitch(QAsnERPSSwitch arg)
    {
        erpsIndex = new QAsnERPSIndex(arg.erpsIndex);
        erpsSwitchType = arg.erpsSwitchType;
        // The attribute list is copied through its own copy constructor when present; the index is
        // always copied.
        poExAttrList = arg.poExAttrList != null ? new QAsnNVSList(arg.poExAttrList) : null;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        erpsIndex.serialize(enc);
        enc.serializeInteger(erpsSwitchType);
        if(poExAttrList!=null)
        {
        	// The tag is set right before the list; deserialize checks the same tag number after
        	// reading the switch type.
        	enc.setNextImplicit(Encoder.buildTag(2,0));
        	poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        erpsIndex.deserialize(dec);
        erpsSwitchType = dec.deserializeIntegerAsInt();
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
        	// A fresh list is created only when tag 0 is present; an absent tag keeps the prior
        	// value, which is null on a new instance.
        	poExAttrList = new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2,0));
        	poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("erpsIndex = ");
        erpsIndex.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("erpsSwitchType = ");
        os.print(erpsSwitchType);
        os.println(',');
        if(poExAttrList!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poExAttrList = ");
        	poExAttrList.print(os, indent + 2);
        }
        // Ends the last line, then prints the closing brace at the caller's indent with no
        // trailing newline.
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
