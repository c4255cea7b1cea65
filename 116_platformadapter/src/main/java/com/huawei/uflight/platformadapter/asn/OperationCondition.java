/*
 * Message structure holding an operation type as raw bytes, an optional number and an optional
 * string list; its setters convert plain Java values into these stored forms.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;

@NiClass
public class OperationCondition extends BaseFStruct
{
    /**
    * operation type
    */
    public byte[] type;
	
	/**
    * special number
    */
    @Optional(value = 2, tagClass = 0)
    public BigInteger number;

    /**
    * FDN list
    */
    @Optional(value = 16, tagClass = 0)
    public ASNSTRINGS fdns;
    
    public OperationCondition()
    {
    
    }
    
    public OperationCondition(OperationCondition that)
    {
        this.copy(that);
    }
	
	public void setType(byte[] argtype){
		// Copies into a fresh array, so later edits to the caller's array do not change type.
		this.type = new byte[argtype.length];
		System.arraycopy(argtype, 0, this.type, 0, argtype.length);
	}

	
	public void setNumber(Integer no){
		// Null leaves number unset, so the optional field stays absent.
		if (no != null) {
			this.number = BigInteger.valueOf((long) no);
		}
	}
	public void setFdn(List<String> fdn){
		// Null or empty input leaves fdns unset; otherwise each string is stored as its UTF-8
		// bytes.
		if (null == fdn || fdn.isEmpty()) {
			return;
		}
		this.fdns = new ASNSTRINGS();
		for (String s : fdn) {
			this.fdns.add(s.getBytes(StandardCharsets.UTF_8));
		}
	}
}
