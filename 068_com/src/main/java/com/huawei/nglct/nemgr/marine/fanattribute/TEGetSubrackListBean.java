/*
 * Answers a subrack-list query for one network element with one output row per subrack, holding
 * its id, logical type and escaped name. performBussinessProcess stores the element id and the
 * result in the inherited neid and outputData fields, sorts the element's subrack list in place,
 * and marks the result with error code 0. constructParma builds each name/value pair.
 */
package com.huawei.nglct.nemgr.marine.fanattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;

/**
 * 
 * 资源MANAGER - 查询子框列表
 */

public class TEGetSubrackListBean extends TENEExplorerBean {
    /**
     * <业务处理函数>
     * @param neid 网元ID
     * @param sf 功能号
     * @param in 输入参数
     * @param domainData 内存数据
     * @param userID 用户
     * @param loginIP 登录IP
     * @return Datainterface 通用接口封装类，包含错误信息和结果集
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc sf, Datainterface in,
            Datainterface domainData, String userID, String loginIP) {
        this.neid = neid;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List subracklist = ne.getSubrackList();
        
        // Sorting puts the rows in the subracks' natural order. An element with no subracks yields
        // zero rows but still gets error code 0.
        Collections.sort(subracklist);
        String subrackid = null;
        String subrackType = null;
        String subrackMemo = null;
        for (int i = 0, len = subracklist.size(); i < len; i++) {
            RowParams rowparams = new RowParams();
            subrackid = ((TESubrack) subracklist.get(i)).getSubrackID();
            subrackType = ((TESubrack) subracklist.get(i)).getLogicSubrackType();
            subrackMemo = ((TESubrack) subracklist.get(i)).getSubrackName();
            rowparams.addParam(constructParma("subrackid", subrackid));
            rowparams.addParam(constructParma("subrackType", subrackType));
            // Special characters are replaced first and the result is escaped second. Only the
            // name is transformed; the id and type are passed unchanged.
            rowparams.addParam(constructParma("subrackMemo", EscapeUnescape.escape(IOStreamConvertor
                    .replaceSpecialStr(subrackMemo))));
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * Returns a new Param on each call, so rows never share parameter objects.
     */
    private Param constructParma(String parmName, String parmValue) {
        Param parma = new Param();
        parma.setName(parmName);
        parma.setValue(parmValue);
        return parma;
    }
    
}
