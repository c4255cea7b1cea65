/*
 * Carries the parameters of one XPIC configuration request (user, mission, network element, XPIC
 * id, bandwidth, power and frequency values, plus a nested group list) and converts them to and
 * from an FStruct Encoder/Decoder. serialize writes the nine integers in field order and then the
 * group list, all inside one sequence block. deserialize reads them back in exactly that order, so
 * the two methods must change together. The no-argument constructor creates an empty group list,
 * which deserialize relies on because it decodes into the existing list. print lays the fields out
 * one per line and toString captures that text.
 */
package com.huawei.nglct.webtrans.nce.xpic.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNXpicConfigReq
implements FStruct {
    public int userID;
    public int missionID; // 业务ID
    public int xpicConfigType; // 配置类型
    public int neId; // 网元ID
    public int xpicId; // xpic id
    public int xpicBandwidth; // xpic带宽
    public int maxTransPower; // 最大发射功率
    public int transPower; // 发射功率
    public int transFrequency; // 微波发射频点
    /**
     * Built non-null by the no-argument constructor; serialize, deserialize and print all
     * dereference it.
     */
    public AsnMWSDNXpicGroupList xpicGrouplist; // XPIC组参数
    
    public AsnMWSDNXpicConfigReq() {
    	super();
        xpicGrouplist = new AsnMWSDNXpicGroupList();
    }
    
    /**
     * Copies the integers and builds a new group list from x's, but the groups inside are the same
     * objects as in x. x.xpicGrouplist must not be null.
     */
    public AsnMWSDNXpicConfigReq(
        AsnMWSDNXpicConfigReq x) {
    	super();
        userID= x.userID;
        missionID = x.missionID;
        xpicConfigType = x.xpicConfigType;
        neId = x.neId;
        xpicId = x.xpicId;
        xpicBandwidth = x.xpicBandwidth;
        maxTransPower = x.maxTransPower;
        transPower = x.transPower;
        transFrequency = x.transFrequency;
        xpicGrouplist = new AsnMWSDNXpicGroupList(x.xpicGrouplist);
    }
    
    @Override
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr;

        // The sequence number ties the opening of this block to the finishedBy call that closes it
        // after the nested list.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        enc.serializeInteger(xpicConfigType);
        enc.serializeInteger(neId);
        enc.serializeInteger(xpicId);
        enc.serializeInteger(xpicBandwidth);
        enc.serializeInteger(maxTransPower);
        enc.serializeInteger(transPower);
        enc.serializeInteger(transFrequency);
        xpicGrouplist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr;

        // Fields are read by position, so reordering lines here without reordering serialize the
        // same way would put each value into the wrong field.
        seq_nr= dec.deserializeSequence();
        userID= dec.deserializeInteger().intValue();	
        missionID= dec.deserializeInteger().intValue();	
        xpicConfigType= dec.deserializeInteger().intValue();	
        neId= dec.deserializeInteger().intValue();	
        xpicId= dec.deserializeInteger().intValue();	
        xpicBandwidth= dec.deserializeInteger().intValue();	
        maxTransPower= dec.deserializeInteger().intValue();	
        transPower= dec.deserializeInteger().intValue();	
        transFrequency= dec.deserializeInteger().intValue();	
        // Decoded groups are appended to any groups already in the list rather than replacing
        // them.
        xpicGrouplist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 each field appears as two spaces, its name, " = ", its value and a comma, e.g.
     * "  neId = 5,". The nested list is then printed at indent 2 before a final "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xpicConfigType = ");
        os.print(xpicConfigType);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neId);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xpicId = ");
        os.print(xpicId);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xpicBandwidth = ");
        os.print(xpicBandwidth);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("maxTransPower = ");
        os.print(maxTransPower);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("transPower = ");
        os.print(transPower);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("transFrequency = ");
        os.print(transFrequency);
        os.println(',');
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xpicGrouplist = ");
        xpicGrouplist.print(os, indent + 2);
        os.println();
        for (int ii= 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

	@Override
	public String toString() {
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
	}

}
