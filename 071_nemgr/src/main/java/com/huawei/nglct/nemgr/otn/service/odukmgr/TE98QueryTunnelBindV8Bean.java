/*
 * Stores ODUk tunnel bindings for a network element each time a query reply arrives, then hands
 * the reply to the parent explorer bean. doSaveDB reads only the first operation's outputs and
 * gives up unless the first output's first fault code is "0". Otherwise it deletes the stored
 * bindings of bound type 2 and builds a record from each output through handleTunnelBindData.
 * Outputs with an empty name or bound type 1 are dropped, and the survivors are added in one call.
 * Failures are only logged.
 */
package com.huawei.nglct.nemgr.otn.service.odukmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.ODUKVIFBandInfo;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEODUKBandInfoMo;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TE98QueryTunnelBindV8Bean extends TENEExplorerBean{
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Selects which stored rows the delete removes. Records added afterwards keep whatever bound
     * type the reply carried.
     */
    private final static int Tunnel_bound = 2;
    TEODUKBandInfoMo tEODUKBandInfoMo = (TEODUKBandInfoMo)TEODUKBandInfoMo.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc, ArrayList<Integer> filterErrorCodeList)
    {
        // The save comes before the parent call, so the store is already refreshed when the parent
        // processes the same operations.
        doSaveDB(neid, subfunc,operationList);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    public void doSaveDB(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        List<ODUKVIFBandInfo> mODUKVIFBandInfoList = new ArrayList<>();
        // Assumes a non-empty operation list. Only the first operation's outputs are read, and any
        // further operations are ignored here.
        Operation oper = (Operation)operationList.get(0);
        Output[] outputList = oper.getOutput();
        // Only the first output's first fault code is checked. A null output array or a failed
        // code returns before the delete, so the stored rows stay as they were.
        if ((null == outputList) || (!"0".equals(outputList[0].getFault(0).getCode())))
        {
            return;
        }

        // Clearing type 2 first keeps repeated queries from piling up duplicates. If the add below
        // fails, the element is left with no type-2 rows.
        tEODUKBandInfoMo.deleteODUKBandInfoByBoundType(neid, Tunnel_bound);

        int len = outputList.length;
        for (int i = 0; i < len; i++)
        {
            Output data = outputList[i];
            ODUKVIFBandInfo mODUKVIFBandInfo = handleTunnelBindData(neid, data);
            if (mODUKVIFBandInfo != null) {
                mODUKVIFBandInfoList.add(mODUKVIFBandInfo);
            }
        }
        // An empty list still reaches the add, for example when every output was type 1 or
        // unnamed.
        Result res = this.tEODUKBandInfoMo.addODUKBandInfo(mODUKVIFBandInfoList);
        if (0 != res.getErrcode())
        {
            logger.error("operation failed", res.getErrcode());
        }
    }

    /**
     * The filter differs from the path variant: the path ID is not required, and a record is
     * refused only when the name is empty or the type is 1.
     */
    private ODUKVIFBandInfo handleTunnelBindData(int neID, Output data)
    {
        String vifname = TEBeanPluginUtil.getOutputPartValueStr(data, "W32NE_ATTR_ODUK_VIRSUALBOUND_NAME", "");
        int boundType = TEBeanPluginUtil.getOutputPartValueInt(data, "W32NE_ATTR_ODUK_VIRSUALBOUND_TYPE", -1);
        long srcNode = TEBeanPluginUtil.getOutputPartValueLong(data, "W32NE_ATTR_ODUK_TUNNEL_FIRSTNODE", -1);
        long dstNode = TEBeanPluginUtil.getOutputPartValueLong(data, "W32NE_ATTR_ODUK_TUNNEL_ENDNODE", -1);
        long busIndex = TEBeanPluginUtil.getOutputPartValueLong(data, "W32NE_ATTR_ODUK_TUNNEL_INDEX", -1);
        int subcardid = TEBeanPluginUtil.getOutputPartValueInt(data, "subcardid", 0xff);
        int boardid = TEBeanPluginUtil.getOutputPartValueInt(data, "boardid", -1);
        int portid = TEBeanPluginUtil.getOutputPartValueInt(data, "portid", -1);
        int pathid = TEBeanPluginUtil.getOutputPartValueInt(data, "pathid", -1);
        int timeSlots = TEBeanPluginUtil.getOutputPartValueInt(data, "W32NE_ATTR_ODUK_TIMESLOT_NUMBER", 0);
        // For example, a missing type part reads as -1 and is still stored. Type 3 is stored too,
        // even though the delete above removed only type 2, so repeated queries can store such
        // rows again.
        if ((vifname.equals("")) || (boundType == 1))
        {
            return null;
        }
        logger.info("ODUKVIFBandInfo is null! will create!");

        ODUKVIFBandInfo mODUKVIFBandInfo = new ODUKVIFBandInfo(Integer.valueOf(neID));
        // The name is trimmed only here, after the emptiness test, so a name of spaces alone
        // passes and is stored empty.
        mODUKVIFBandInfo.setVifName(vifname.trim());
        mODUKVIFBandInfo.setBoundType(Integer.valueOf(boundType));
        mODUKVIFBandInfo.setTunnelFirstNode(Long.valueOf(srcNode));
        mODUKVIFBandInfo.setTunnelEndNode(Long.valueOf(dstNode));
        mODUKVIFBandInfo.setTunnelIndex(Long.valueOf(busIndex));
        mODUKVIFBandInfo.setSubcardid(Integer.valueOf(subcardid));
        mODUKVIFBandInfo.setBoardid(Integer.valueOf(boardid));
        mODUKVIFBandInfo.setPathid(Integer.valueOf(pathid));
        mODUKVIFBandInfo.setPortid(Integer.valueOf(portid));
        mODUKVIFBandInfo.setTimeslotNumber(Integer.valueOf(timeSlots));

        return mODUKVIFBandInfo;
    }
}
