/*
 * Response to the sorted PTN port query: a result, a flat list of AsnSortPTNPortResInfo rows in
 * which each port repeats its network element's ID, name and type, and the bufID, pos and count
 * fields that go with one package of that list.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.math.BigInteger;

/**
 * 查询PTN网元端口资源信息，排序后返回消息
 */
@NiClass
public class AsnGetSortPTNPortResourceInfoRsp extends BaseFStruct
{
	
	public AsnSingleReturn result = new AsnSingleReturn();

	public BigInteger bufID;

	/**
	 * 单包中网元数
	 */
	public BigInteger count;    

	public BigInteger pos;

	/**
	 * 端口列表
	 */
	public AsnSortPTNPortResInfoList nePortResourceList = new AsnSortPTNPortResInfoList();

    public AsnGetSortPTNPortResourceInfoRsp()
    {
    }

    public AsnGetSortPTNPortResourceInfoRsp(AsnGetSortPTNPortResourceInfoRsp arg)
    {
        super();
        copy(arg);
    }
    
}
