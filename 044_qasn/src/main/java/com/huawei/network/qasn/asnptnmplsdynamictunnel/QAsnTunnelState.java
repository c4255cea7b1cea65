/*
 * Holds one tunnel status record of fifteen integers and a byte-array name, and turns it into or
 * out of an encoded ASN.1-style SEQUENCE through the FStruct Encoder and Decoder. serialize writes
 * the fields in a fixed order and deserialize reads them back in that same order, so the two
 * methods and the declared field order must change together. The constructors set up or copy that
 * state. print renders the record as an indented text block, and toString captures that block as a
 * String. Instances are plain mutable holders with public fields and no synchronisation.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**@brief 隧道状态列表项
*         QAsnTunnelState::= SEQUENCE
*         {
*          　tunnelID	INTEGER,				 -- 隧道ID
*          　ingressNEID INTEGER, 			 -- 入网元ID
*         	egressNEID	 INTEGER, 			 -- 出网元ID
*          　ingressNode INTEGER, 			 -- 入节点号
*         	egressNode   INTEGER, 			 -- 出节点号
*          　lockState   INTEGER, 			 -- 锁定状态
*         	enableState  INTEGER, 			 -- 使能状态  	0--未使能   1--使能
*          　activeState INTEGER, 			 -- 激活状态
*          　bandWidth   INTEGER, 			 -- 隧道带宽
*          　vlan        INTEGER, 			 -- VLAN信息
*          　name        OCTET STRING,  		 -- 隧道名称
*          　buildState  INTEGER, 			 -- 建链状态   0=建链完成,1=建链中,2=拆链中,3=待删除,4=建链失败
*          　direction   INTEGER, 			 -- 方向       0=ingress方向,1=egress方向
*          　tunnelType  INTEGER, 			 -- 隧道类型 0=静态配置,1=信令隧道,2=PCE配置
*          　runState    INTEGER, 			 -- 运行状态 0=down,1=up
*          　position    INTEGER			 -- 信令隧道ingress/egress处理模块位置 0=网元，1=TP板卡
*         }
*/
public class QAsnTunnelState implements FStruct
{
	/** 隧道ID*/
	public int tunnelID;
	/** 入网元号*/
	public int ingressNEID;
	/** 出网元号*/
	public int egressNEID;
	/** 入节点号*/
	public int ingressNode;
	/** 出节点号*/
	public int egressNode;
	/** 隧道锁定状态，0：invaild， 1：锁定，2：解锁*/
	public int lockState;
	/** 隧道使能状态，0：未使能，1：使能*/
	public int enableState;
	/** 隧道激活状态，0：invaild,1：主用，2：备用 */
	public int activeState;
	/** 隧道带宽*/
	public int bandWidth;
	/** vlan信息*/
	public int vlan;
	/** 隧道名称*/
	public byte[] name;
	/** 建链状态：0：建链完成，1：建链中，2：拆链中*/
	public int buildState;
	/** 隧道方向：0：ingress方向，1: egress方向*/
	public int direction;
	/** 隧道类型：0：配置隧道，1：信令隧道，2：PCE隧道*/
	public int tunnelType;
	/** 隧道运行状态：0：down，1：up*/
	public int runState;
	/** 信令隧道ingress/egress处理模块位置：0：网元,1:TP板卡 */
	public int position;

	/**
	 * Every int field starts at -1 and name at null; since deserialize only overwrites an int when
	 * the decoder returns a non-null value, a field the decoder yields no value for keeps -1.
	 */
	public QAsnTunnelState()
	{
		this.tunnelID = -1;
		this.ingressNEID = -1;
		this.egressNEID = -1;
		this.ingressNode = -1;
		this.egressNode = -1;
		this.lockState = -1;
		this.enableState = -1;
		this.activeState = -1;
		this.bandWidth = -1;
		this.vlan = -1;
		this.name = null;
		this.buildState = -1;
		this.direction = -1;
		this.tunnelType = -1;
		this.runState = -1;
		this.position = -1;
	}

	/**
	 * Copies field by field without running the no-arg constructor, so each value comes from arg
	 * and arg must be non-null.
	 */
	public QAsnTunnelState(QAsnTunnelState arg)
	{
		/* 隧道ID*/
		this.tunnelID = arg.tunnelID;
		/** 入网元号*/
		this.ingressNEID = arg.ingressNEID;
		/** 出网元号*/
		this.egressNEID = arg.egressNEID;
		/** 入节点号*/
		this.ingressNode = arg.ingressNode;
		/** 出节点号*/
		this.egressNode = arg.egressNode;
		/** 隧道锁定状态，0：invaild， 1：锁定，2：解锁*/
		this.lockState = arg.lockState;
		/** 隧道使能状态，0：未使能，1：使能*/
		this.enableState = arg.enableState;
		/** 隧道激活状态，0：invaild,1：主用，2：备用 */
		this.activeState = arg.activeState;
		/** 隧道带宽*/
		this.bandWidth = arg.bandWidth;
		/** vlan信息*/
		this.vlan = arg.vlan;
		//隧道名称
		if(arg.name != null) {
			// A fresh array keeps the two objects' name bytes independent, so editing one copy's
			// bytes cannot change the other; when arg.name is null this block is skipped and name
			// stays at the field default, null.
			this.name = new byte[arg.name.length];
			System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
		}
		/** 建链状态：0：建链完成，1：建链中，2：拆链中*/
		this.buildState = arg.buildState;
		/** 隧道方向：0：ingress方向，1: egress方向*/
		this.direction = arg.direction;
		/** 隧道类型：0：配置隧道，1：信令隧道，2：PCE隧道*/
		this.tunnelType = arg.tunnelType;
		/** 隧道运行状态：0：down，1：up*/
		this.runState = arg.runState;
		/** 信令隧道ingress/egress处理模块位置：0：网元,1:TP板卡 */
		this.position = arg.position;
	}

	/**
	 * Writes the values in the same order deserialize reads them, with name as the eleventh item
	 * between vlan and buildState; reordering any line here without the matching change in
	 * deserialize misaligns every later field.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned when the sequence opens must be handed back to finishedBy once the
		// last field is written, so the encoder can close this sequence.
		int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf takes the int exactly, so a field still at its -1 starting value is
		// encoded as -1 and not skipped.
		enc.serializeInteger(BigInteger.valueOf(tunnelID)); 
		enc.serializeInteger(BigInteger.valueOf(ingressNEID)); 
		enc.serializeInteger(BigInteger.valueOf(egressNEID)); 
		enc.serializeInteger(BigInteger.valueOf(ingressNode)); 
		enc.serializeInteger(BigInteger.valueOf(egressNode));		
		enc.serializeInteger(BigInteger.valueOf(lockState)); 
		enc.serializeInteger(BigInteger.valueOf(enableState)); 
		enc.serializeInteger(BigInteger.valueOf(activeState)); 
		enc.serializeInteger(BigInteger.valueOf(bandWidth)); 
		enc.serializeInteger(BigInteger.valueOf(vlan));
		enc.serializeOctetString(name);
		enc.serializeInteger(BigInteger.valueOf(buildState)); 
		enc.serializeInteger(BigInteger.valueOf(direction)); 
		enc.serializeInteger(BigInteger.valueOf(tunnelType)); 
		enc.serializeInteger(BigInteger.valueOf(runState));
		enc.serializeInteger(BigInteger.valueOf(position));
		enc.finishedBy(seq_nr);
    }

    /**
     * Reads the sixteen values in the exact order serialize writes them, between opening and
     * closing the same sequence.
     */
    public void deserialize(Decoder dec) throws FStruException 
    {
    	int seq_nr = dec.deserializeSequence();
    	BigInteger tunnelIDValue = dec.deserializeInteger();
        if(null != tunnelIDValue) {
        	// intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
        	// would be stored as 5.
        	tunnelID = tunnelIDValue.intValue();
        }    
        
    	BigInteger ingressNEIDValue = dec.deserializeInteger();
        if(null != ingressNEIDValue) {
        	ingressNEID = ingressNEIDValue.intValue();
        }   
        
    	BigInteger egressNEIDValue = dec.deserializeInteger();
        if(null != egressNEIDValue) {
        	egressNEID = egressNEIDValue.intValue();
        }   
        
    	BigInteger ingressNodeValue = dec.deserializeInteger();
        if(null != ingressNodeValue) {
        	ingressNode = ingressNodeValue.intValue();
        }   
        
    	BigInteger egressNodeValue = dec.deserializeInteger();
        if(null != egressNodeValue) {
        	egressNode = egressNodeValue.intValue();
        }   
        
    	BigInteger lockStateValue = dec.deserializeInteger();
        if(null != lockStateValue) {
        	lockState = lockStateValue.intValue();
        }   
        
    	BigInteger enableStateValue = dec.deserializeInteger();
        if(null != enableStateValue) {
        	enableState = enableStateValue.intValue();
        }   
        
    	BigInteger activeStateValue = dec.deserializeInteger();
        if(null != activeStateValue) {
        	activeState = activeStateValue.intValue();
        }   
        
    	BigInteger bandWidthValue = dec.deserializeInteger();
        if(null != bandWidthValue) {
        	bandWidth = bandWidthValue.intValue();
        }   
        
    	BigInteger vlanValue = dec.deserializeInteger();
        if(null != vlanValue) {
        	vlan = vlanValue.intValue();
        }   

        // Unlike the integers, name is assigned straight from the decoder with no null guard, so
        // whatever the decoder returns, null included, replaces the previous array.
        name = dec.deserializeOctetString();
        
    	BigInteger buildStateValue = dec.deserializeInteger();
        if(null != buildStateValue) {
        	buildState = buildStateValue.intValue();
        }   
        
    	BigInteger directionValue = dec.deserializeInteger();
        if(null != directionValue) {
        	direction = directionValue.intValue();
        }   
        
    	BigInteger tunnelTypeValue = dec.deserializeInteger();
        if(null != tunnelTypeValue) {
        	tunnelType = tunnelTypeValue.intValue();
        }   
        
    	BigInteger runStateValue = dec.deserializeInteger();
        if(null != runStateValue) {
        	runState = runStateValue.intValue();
        }  
        
        BigInteger positionValue = dec.deserializeInteger();
        if(null != positionValue) {
        	position = positionValue.intValue();
        }  
        
    	// Closes the sequence opened at the start by passing back the same sequence number.
    	dec.finishedBy(seq_nr);
    }	

    /**
     * Prints each field on its own line, indented indent + 2 spaces and followed by a comma except
     * after the last one; with indent 0 every field line starts with two spaces and the closing
     * brace sits at column 0.
     */
    public void print(PrintStream os, int indent) 
    {
    	os.println("{ -- SEQUENCE --");
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("tunnelID = ");
    	os.print(tunnelID);
    	os.println(',');

    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("ingressNEID = ");
    	os.print(ingressNEID);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("egressNEID = ");
    	os.print(egressNEID);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("ingressNode = ");
    	os.print(ingressNode);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("egressNode = ");
    	os.print(egressNode);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("lockState = ");
    	os.print(lockState);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("enableState = ");
    	os.print(enableState);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("activeState = ");
    	os.print(activeState);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("bandWidth = ");
    	os.print(bandWidth);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("vlan = ");
    	os.print(vlan);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("name = ");
    	// name is a byte array, so it goes through FStruFormat.convertToString and is not printed
    	// directly.
    	os.print(FStruFormat.convertToString(name));
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("buildState = ");
    	os.print(buildState);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("direction = ");
    	os.print(direction);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("tunnelType = ");
    	os.print(tunnelType);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("runState = ");
    	os.print(runState);
    	os.println(',');
    	
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("position = ");
    	os.print(position);
    	// position is the last field, so it ends its line without a trailing comma.
    	os.println();
    	
    	// The closing brace gets only the caller's indent and no newline, so an enclosing printer
    	// can follow it with a comma or line break of its own.
    	for(int ii = 0; ii < indent; ii++) {
    		os.print(' ');
    	}
    	os.print('}');
    }

    public void print(PrintStream os) 
    {
    	print(os, 0);
    }
    
	/**
	 * Renders the same text as print(os) at indent 0, but into memory, and returns it as a String.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		// Closing the PrintStream flushes any buffered output into the byte stream before it is
		// read back.
		ps.close();
		return baos.toString();
	}
}
