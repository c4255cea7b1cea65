/*
 * Stores ODUk virtual-interface bindings of bound type 1 for a network element each time a query
 * reply arrives, then hands the reply to the parent bean. doSaveDB reads only the first
 * operation's outputs and gives up unless the first output's first fault code is "0". Otherwise it
 * deletes every stored binding of type 1 for that element and turns each output into a record
 * through handlePathBindData. Outputs without a name or a path ID are dropped, and the rest are
 * added in one call. Failures are only logged, so the caller is never told.
 */
package com.huawei.nglct.nemgr.otn.service.odukmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.odukmgr.TE98QueryPathBindBean;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.ODUKVIFBandInfo;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEODUKBandInfoMo;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TE98QueryPathV8BindBean extends TE98QueryPathBindBean {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Passed to the delete call, so only stored rows of this bound type are replaced. The bound
     * type written into each new record comes from the reply instead.
     */
    private final static int path_bound = 1;
    TEODUKBandInfoMo tEODUKBandInfoMo = (TEODUKBandInfoMo)TEODUKBandInfoMo.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The database is written before the parent handles the reply, so the parent's work runs
        // after the store is refreshed.
        doSaveDB(neid, subfunc,operationList);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    public void doSaveDB(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        List<ODUKVIFBandInfo> mODUKVIFBandInfoList = new ArrayList();
        // Assumes at least one operation. An empty list throws IndexOutOfBoundsException before
        // anything is deleted.
        Operation oper = operationList.get(0);
        Output[] outputList = oper.getOutput();
        // Success is judged only from the first output's first fault entry. A null output array or
        // a non-"0" code returns early, leaving the stored rows untouched.
        if ((null == outputList) || (!"0".equals(outputList[0].getFault(0).getCode())))
        {
            return;
        }

        // Deleting before adding makes a repeated query replace old rows instead of duplicating
        // them. If the later add fails, the old rows are already gone.
        tEODUKBandInfoMo.deleteODUKBandInfoByBoundType(neid, path_bound);

        int len = outputList.length;
        for (int i = 0; i < len; i++)
        {
            Output data = outputList[i];

            ODUKVIFBandInfo mODUKVIFBandInfo = handlePathBindData(neid, data);
            if (mODUKVIFBandInfo != null) {
                mODUKVIFBandInfoList.add(mODUKVIFBandInfo);
            }
        }
        // The add runs even with an empty list, for example when every output lacked a name. The
        // delete then has cleared all type-1 rows.
        Result res = tEODUKBandInfoMo.addODUKBandInfo(mODUKVIFBandInfoList);
        if (0 != res.getErrcode())
        {
            logger.error("operation failed!", res.getErrcode());
        }
    }

    /**
     * Every missing field gets a default. Node and index numbers default to -1, subcard to 0xff,
     * board and port to -1, and timeslots to 0. Only the name and path ID decide whether a record
     * is made.
     */
    private ODUKVIFBandInfo handlePathBindData(int neID, Output data)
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
        // For example, an output with a name but no "pathid" part reads pathid as -1 and is
        // skipped. An output with a path ID but no name is skipped too.
        if ((vifname.equals("")) || (pathid == -1))
        {
            return null;
        }
        logger.info("ODUKVIFBandInfo is null! will create!");

        ODUKVIFBandInfo mODUKVIFBandInfo = new ODUKVIFBandInfo(Integer.valueOf(neID));
        // The name is trimmed only when stored. The emptiness test above uses the untrimmed value,
        // so a name of spaces alone still makes a record with an empty name.
        mODUKVIFBandInfo.setVifName(vifname.trim());
        mODUKVIFBandInfo.setBoundType(Integer.valueOf(boundType));
        mODUKVIFBandInfo.setTunnelFirstNode(Long.valueOf(srcNode));
        mODUKVIFBandInfo.setTunnelEndNode(Long.valueOf(dstNode));
        mODUKVIFBandInfo.setTunnelIndex(Long.valueOf(busIndex));
        mODUKVIFBandInfo.setSubcardid(Integer.valueOf(subcardid));
        mODUKVIFBandInfo.setBoardid(Integer.valueOf(boardid));
        mODUKVIFBandInfo.setPortid(Integer.valueOf(portid));
        mODUKVIFBandInfo.setPathid(Integer.valueOf(pathid));
        mODUKVIFBandInfo.setTimeslotNumber(Integer.valueOf(timeSlots));

        return mODUKVIFBandInfo;
    }
}
