/*
 * Response carrying a shelf's cross-connects split three ways into single, working and protecting
 * lists, with an overall result, an OSNCP support flag and an optional name–value list of
 * per-shelf channel capacity.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <Description> M2000查询OTN交叉信息响应<br>
 * 
 */
@NiClass
public class AsnGetWDMEXCRsp extends BaseFStruct {

    /**
     * 返回值
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 单交叉
     */
    public AsnWDMEXCList singleXCList = new AsnWDMEXCList();

    /**
     * 工作交叉
     */
    public AsnWDMEXCList workXCList = new AsnWDMEXCList();

    /**
     * 保护交叉
     */
    public AsnWDMEXCList protectXCList = new AsnWDMEXCList();

    /**
     * 是否支持OSNCP："TRUE"：支持；"FALSE"：不支持。<br>
     */
    public BigInteger isversupportOsn;

    /**
     * NVS列表 每个子架OTU支持的最大波道能力。以M2000 上送子架波道限制能力为准，<br>
     * LMT查询电层波长波道默认支持80波时，直接相加沿用。<br>
     * 用法：最小取值范围做为当前细调功率计算波道数目；<br>
     * 业务申请判断用户输入波道是否超出阈值。<br>
     * NVS结构如下：Shelfno,波道数<br>
     * 
     * 仅查支路资源支持，并且未有其它交叉刷新命令携带有该参数。<br>
     * 其他查询默认最大子架能力，不携带。
     * 
     */
    @Optional(tagClass = 2, value = 0)
    public AsnNVSList nvList;

    /**
     * Only nvList has no initializer, so it stays null unless filled; the result and the three
     * cross-connect lists start empty.
     */
    public AsnGetWDMEXCRsp() {
    }

    /**
     * Copy constructor delegating to the inherited copy method.
     */
    public AsnGetWDMEXCRsp(AsnGetWDMEXCRsp asnGetWDMEXCRsp) {
        this.copy(asnGetWDMEXCRsp);
    }
}
