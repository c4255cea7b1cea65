package com.huawei.nglct.neinterface.neadapter;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.inventory.AsnSFPInfoList;
import com.huawei.trans.basemoadapter.mo.TETransBoard;

/**
 * 获取板件EEPROM信息.<br/>
 * 
 */
public interface TEGetBoardManuinfoForNE {

    /**
     * 生成板件的以下功能显示内容：”板件manuInfo信息“.<br/>
     * 
     * @param neid
     *            网元id
     * @param bdId
     *            板件id
     * @return 生成的详细信息字符串
     */
    Result<String> getBoardManuinfoDetails(int neid, int bdId);

    /**
     * 获取板件的ManuInfo信息以及板件SFP信息
     * 
     * @param transBoard
     *            板件
     * @return 板件EEPROM信息
     */
    Result<AsnSFPInfoList> getBDManuinfoAndSFPInfo(TETransBoard transBoard);
}
