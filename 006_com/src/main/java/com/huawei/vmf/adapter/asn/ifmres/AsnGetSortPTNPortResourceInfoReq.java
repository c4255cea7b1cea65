/*
 * Request for the sorted and optionally filtered PTN port query, answered by
 * AsnGetSortPTNPortResourceInfoRsp. It names the network elements in neList, orders results by the
 * entries of sortCondList, and may narrow them with filterList, which is null unless set. Through
 * AsnMultiNEUtil, getObjList exposes neList so code that handles several NEs can read the
 * requested IDs without knowing this type.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.asn.nesyntime.AsnMultiNEUtil;

import java.math.BigInteger;
import java.util.List;

/**
 * 查询PTN网元端口资源信息排序后，请求消息
 */
@NiClass
public class AsnGetSortPTNPortResourceInfoReq extends BaseFStruct implements AsnMultiNEUtil
{
    /**
     * 网元列表 
     * */
    public AsnNEIDList neList = new AsnNEIDList();

    /**
     * 用户ID 
     * */
    public BigInteger userID;

    /**
     * 任务ID 
     * */
    public BigInteger missionID;

    /**
     * bufID and pos have fields of the same name in AsnGetSortPTNPortResourceInfoRsp; nothing here
     * sets them, so both stay null until the caller does.
     */
    public BigInteger bufID;

    public BigInteger pos;

    /**
     * 单包包含网元数
     * */
    public BigInteger frmSize;

    /**
     * 排序条件列表
     * */
    public AsnPortResSortCondList sortCondList = new AsnPortResSortCondList();
    /**
     * 过滤条件 
     * */
    @Optional(value = 0, tagClass = 2)
    public AsnPortResFilter filterList;

    public AsnGetSortPTNPortResourceInfoReq()
    {
    }
    
    public AsnGetSortPTNPortResourceInfoReq(AsnGetSortPTNPortResourceInfoReq arg)
    {
        super();
        copy(arg);
    }
    
    @Override
    public List<BigInteger> getObjList() {
        return neList;
    }
}
