/*
 * Fills a caller-supplied map with line MSP MOPO objects read from one network element, as the
 * query step of the inherited line MSP handler. The NE ID comes from the inherited neInfo, and an
 * NE whose log status is not 1 first gets a connection-handling call before the query.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.Map;

public class TEPtnLineMspGeneralHandler extends TELineMspGeneralHandler
{

    public TEPtnLineMspGeneralHandler(TEDataCfgNEInfo pPara, int flag)
    {
        super(pPara, flag);
    }

    @Override
    protected int queryLineMSPData(Map<Long, TELineMspMOPO> lineMspMOPO)
    {
        int neID = neInfo.getNeID();
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        if ((null != ne) && (1 != ne.getLogStatus()))
        {
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        }

        Datainterface allData = this.getLineMSPDataFromNe(neID,
                                                          2180080);
        // A null reply returns 0 with the map left untouched, so the caller sees success with no
        // data.
        if (null == allData)
        {
            // 未获取到网元数据，不进行下一步处理
            return 0;
        }
        int errorCode = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != errorCode)
        {
            TELogFactory.getNormalLogger().error("Query LMSP fail and not save data to DB");
            return -1;
        }

        // putAll overwrites any entries already in the map that share an ID.
        lineMspMOPO.putAll(TELineMspMoOperationUtil.getLineMspMOPOFromOutput(neID,
                                                                        allData.getBussinessParams()));
        return 0;
    }
}
