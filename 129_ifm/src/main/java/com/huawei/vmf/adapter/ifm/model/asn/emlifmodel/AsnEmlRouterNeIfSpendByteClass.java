/*
 * A single overhead-byte setting made of a trace mode enum, a numeric send value and a trace
 * string, used for the J0, J1 and C2 slots of both byte configuration structures.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfFlagModeEnum;

import java.math.BigInteger;

/**
 * <p>Description: 通用字节配置（对应MML命令配置里面的字节配置分组的内容）</p>
 */
@NiClass
public class AsnEmlRouterNeIfSpendByteClass extends BaseFStruct {
	/*< 字节trace模式*/                
	public AsnEmlRouterNeIfFlagModeEnum    iFlagMode = new AsnEmlRouterNeIfFlagModeEnum(); 
	
    /*< 发送字节trace值*/         
    public BigInteger                        iFlagValue;

    /*< 字节trace字符串*/          
	public byte[]                            strFlagTrace;      

		
    /**
     * On a fresh instance iFlagMode is already allocated, while iFlagValue and strFlagTrace are
     * null.
     */
    public AsnEmlRouterNeIfSpendByteClass(){
    };
    public AsnEmlRouterNeIfSpendByteClass(AsnEmlRouterNeIfSpendByteClass from){
		copy(from);
	}

}
