/*
 * Saves the protection group data found in a business process's output rows to the NE's database.
 * For each row that has a bpsid, the group is looked up by NE and id. A missing group is created
 * with that id as its pgid, and an existing one is updated. In both cases setBpsAttr first copies
 * the main and backup unit numbers.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 
 * 查询倒换组插件功能
 *
 */
public class TEQueryBpsPlugin implements TEWNEMgrBusinessInterface
{
    /**
     * 设置倒换组属性
     */
    private void setBpsAttr(RowParams row, TEBpsMOPO bps)
    {
        // Each unit is set only when its param is present and non-empty, so on update an absent
        // value keeps what the database record already held. A non-numeric value makes
        // Integer.parseInt throw.
        Param tempParam = row.getParam("mainunit");
        if (!TEStringUtils.isParamEmpty(tempParam))
        {
            bps.setMainUnit(Integer.parseInt(tempParam.getValue()));
        }
        tempParam = row.getParam("backunit");
        if (!TEStringUtils.isParamEmpty(tempParam))
        {
            bps.setBackUnit(Integer.parseInt(tempParam.getValue()));
        }
    }
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        // One error holder is passed to every lookup, create and update across all rows.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Rows are read from outputData, not inputData. When there are no output rows the method
        // returns without touching the database.
        if ((null == outputData) || (null == outputData.getBussinessParams()) || 
            (null == outputData.getBussinessParams().getRowParams()))
        {
            return;
        }
        RowParams[] paramList = outputData.getBussinessParams().getRowParams();
        for (RowParams row : paramList)
        {
            Param tempParam = row.getParam("bpsid");
            if (!TEStringUtils.isParamEmpty(tempParam))
            {
                TEBpsMOPO bps = TEBpsDBMgr.getBpsByID(neID, tempParam.getValue(), errRet);
                // 如果数据库中没有此倒换组，创建它。
                if (null == bps)
                {
                    bps = new TEBpsMOPO();
                    bps.setPgid(Integer.parseInt(tempParam.getValue()));
                    setBpsAttr(row, bps);
                    TEBpsDBMgr.createBpsToDB(neID, bps, errRet);
                }
                // 设备操作更新
                else
                {
                    setBpsAttr(row, bps);
                    TEBpsDBMgr.updateBpsToDB(neID, bps, errRet);
                }
            }
        }
    }
}
