/*
 * Queries each NE in its id list in turn. For each NE it sends three operations in one command,
 * reading the node id, the TSDN switch state and the domain id list, and builds an
 * AsnOTNCtrlDomainNeAttrs record from the replies. NEs whose command returns a nonzero code are
 * left out, so the result can be shorter than the input. A reply value that fails to parse as a
 * number throws out of compute and fails the whole task.
 */
package com.huawei.nglct.nedomain.otn;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nedomain.asn.AsnOTNCtrlDomainNeAttrs;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RecursiveTask;

import org.h2.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class QueryOtnDomainNeSubTask extends RecursiveTask<List<AsnOTNCtrlDomainNeAttrs>> {

    private static final long serialVersionUID = 1L;

    private final Logger LOGGER = LoggerFactory.getLogger(QueryOtnDomainNeSubTask.class);

    private List<Integer> neidList;

    private static final int TIMEOUT = 5;
    private static final String TE_AREA_ID = "1";
    /**
     * Stored in place of any node id or area id that the NE reply leaves null, and used to pad the
     * default domain list.
     */
    private static final long INVALID_VALUE = -1;

    /**
     * 构造函数.
     * 
     * @param list
     *            Integer
     */
    public QueryOtnDomainNeSubTask(List<Integer>  list) {
        this.neidList = list;
    }

    @Override
    protected List<AsnOTNCtrlDomainNeAttrs> compute() {
        List<AsnOTNCtrlDomainNeAttrs> neAttrsList = new ArrayList<>();
        for (Integer neid : neidList) {
            AsnOTNCtrlDomainNeAttrs neAttrs = getOtnNeRes(neid);
            if (neAttrs != null) {
                neAttrsList.add(neAttrs);
            }
        }
        return neAttrsList;
    }

    private AsnOTNCtrlDomainNeAttrs getOtnNeRes(int neid) {

        AsnOTNCtrlDomainNeAttrs neAttrs = new AsnOTNCtrlDomainNeAttrs();
        ArrayList<Operation> operList = new ArrayList<>();
        Operation nodeIdOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_GCPNODEID");
        operList.add(nodeIdOper);

        Operation tsdnSwitchOper = TECreateObjectFactory.getOperation(neid, "NSCMD_TSDN_ADAPT_GET_TSDN_SWITCH");
        operList.add(tsdnSwitchOper);

        Operation domainIDOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_SUPPORT_FUN");
        domainIDOper.getInput().setPartValue("funID", TE_AREA_ID);
        operList.add(domainIDOper);

        // The three operations are sent together and read back by position, so indexes 0, 1 and 2
        // below must match the order in which they were added.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIMEOUT);
        if (result.retCode == 0) {
            neAttrs.neID = BigInteger.valueOf(neid);

            Operation noper = operList.get(0);
            String lsrId = noper.getOutput(0).getPartValue("lsrId");
            if (lsrId == null) {
                LOGGER.warn("query nodeid is null");
                neAttrs.neNodeID = BigInteger.valueOf(INVALID_VALUE);
            } else {
                // Long.parseLong throws NumberFormatException on a non-numeric lsrId, which ends
                // this subtask abnormally.
                neAttrs.neNodeID = BigInteger.valueOf(Long.parseLong(lsrId));
            }

            Operation soper = operList.get(1);
            String enabledFlag = soper.getOutput(0).getPartValue("enabledFlag");
            if (enabledFlag == null) {
                LOGGER.warn("query tsdn switch is null");
                // 255 表示开关状态无效
                neAttrs.ctrlStatus = BigInteger.valueOf(255);
            } else {
                neAttrs.ctrlStatus = BigInteger.valueOf(Integer.parseInt(enabledFlag));
            }

            Operation doper = operList.get(2);
            String validStr = doper.getOutput(0).getPartValue("vaildnum");
            // An empty or "0" count gives the five-entry default list [0, -1, -1, -1, -1] instead
            // of reading any areaid part.
            if (StringUtils.isNullOrEmpty(validStr) || validStr.equalsIgnoreCase("0")) {
                LOGGER.warn("vaild domainID num is 0, set default value 0.");
                neAttrs.domainIDList = getDefalutDomainIDs();
            } else {
                // A count of 3 reads areaid0, areaid1 and areaid2 in order, and each missing part
                // becomes -1, so the list holds exactly validnum entries; a negative count adds
                // none.
                int validnum = Integer.parseInt(validStr);
                for (int i = 0; i < validnum; i++) {
                    BigInteger areaID = getAreaID(doper.getOutput(0).getPartValue("areaid" + i));
                    neAttrs.domainIDList.add(areaID);
                }
            }
            return neAttrs;
        } else {
            LOGGER.warn("query otn domain ne communication error. neid is " + neid);
            return null;
        }
    }

    /**
     * Maps a null areaid to -1; a non-null value that is not a decimal long throws
     * NumberFormatException.
     */
    private BigInteger getAreaID(String areaid) {

        if (areaid == null) {
            return BigInteger.valueOf(INVALID_VALUE);
        }
        return BigInteger.valueOf(Long.parseLong(areaid));
    }

    /**
     * Builds the list used when the NE reports no valid domain ids: 0 first, then four -1 entries,
     * five in all.
     */
    private AsnIntList getDefalutDomainIDs() {
        AsnIntList defalutDomainIDs = new AsnIntList();
        defalutDomainIDs.add(BigInteger.ZERO);
        for (int i = 1; i < 5; i++) {
            defalutDomainIDs.add(BigInteger.valueOf(INVALID_VALUE));
        }
        return defalutDomainIDs;
    }
}
