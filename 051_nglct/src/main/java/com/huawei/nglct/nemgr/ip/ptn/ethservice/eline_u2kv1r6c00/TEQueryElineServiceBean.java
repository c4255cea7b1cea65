/*
 * Builds the query result for E-Line services on one network element and extends the query
 * operation lists. handleMessage sorts the inherited servicemap entries with TECompareElineService
 * and turns each service into one row of named parameters in the inherited outputData. It then
 * scans the operation outputs to pick a single error message. addOtherOperation and
 * getVuniVnniInfoOperationList add further queries depending on NE capability flags, shelf type
 * and host version. getFilterErrorCodeList lists the error codes to filter.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r6c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.LogicInf;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TECompareElineService;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TEElineServiceData;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TEQueryElineServiceSupperBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class TEQueryElineServiceBean extends TEQueryElineServiceSupperBean
{
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        boolean isSuccess = true;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        ArrayList<Map.Entry<String, TEElineServiceData>> servRes =
                new ArrayList<Map.Entry<String, TEElineServiceData>>(servicemap.entrySet());
        // Sorting a copy of the entries makes the row order follow the comparator instead of the
        // map's iteration order.
        Collections.sort(servRes, new TECompareElineService());

        int len = servRes.size();
        for (int i = 0; i < len; i++)
        {
            TEElineServiceData serviceData = (servRes.get(i)).getValue();

            RowParams rParams = new RowParams();
            Param params = null;
            params = new Param("serviceIndex", serviceData.serviceIndex);
            rParams.addParam(params);
            params = new Param("serviceID", serviceData.serviceID);
            rParams.addParam(params);
            params = new Param("serviceName", serviceData.serviceName);
            rParams.addParam(params);
            params = new Param("servicetagrole", serviceData.servicetagrole);
            rParams.addParam(params);
            params = new Param("maxPackageLen", String.valueOf(serviceData.maxPackageLength));
            rParams.addParam(params);
            // The first two logical interfaces of the service become the source and sink nodes.
            LogicInf logicInf0 = serviceData.getLogicInfByIndex(0);
            LogicInf logicInf1 = serviceData.getLogicInfByIndex(1);
            // When interface 0 has type 2 and interface 1 has type 1, the pair is swapped so the
            // type-1 interface is reported as the source. For example, types (2, 1) give source =
            // interface 1 and sink = interface 0.
            if (null != logicInf0 && null != logicInf1 && logicInf0.logicInfType == 2 && logicInf1.logicInfType == 1)
            {
                // sourceNode
                params = new Param("sourceNode", logicInf1.logicInfName);
                rParams.addParam(params);
                // sinkNode
                params = new Param("sinkNode", logicInf0.logicInfName);
                rParams.addParam(params);
            }
            else
            {
                // sourceNode
                if (null != logicInf0)
                {
                    // For any other type combination, index 0 is the source and index 1 is the
                    // sink. A missing interface leaves its parameter out of the row rather than
                    // adding an empty one.
                    params = new Param("sourceNode", logicInf0.logicInfName);
                    rParams.addParam(params);
                }
                // sinkNode
                if (null != logicInf1)
                {
                    params = new Param("sinkNode", logicInf1.logicInfName);
                    rParams.addParam(params);
                }

            }
            params = new Param("bpdu", serviceData.bpdu);
            rParams.addParam(params);
            params = new Param("bearerindex", serviceData.bearerindex);
            rParams.addParam(params);
            params = new Param("pwenable", serviceData.getPwEnable());
            rParams.addParam(params);
            params = new Param("arpenable", serviceData.getArpEnable());
            rParams.addParam(params);
            outputData.getBussinessParams().addRowParams(rParams);
        }

        int errCode = 0;
        Operation oper = null;
        // Every operation down to index 0 is checked; a non-zero, non-38662 code ends the inner
        // loop but the outer loop still moves on to lower indices.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            oper = (Operation) operationList.get(i);
            int rowLen = oper.getOutputCount();
            for (int j = 0; j < rowLen; j++)
            {
                Output output = oper.getOutput(j);
                // Only the first fault of each output is read. Its code must be a decimal string,
                // or parseInt throws NumberFormatException.
                int code = Integer.parseInt(output.getFault(0).getCode());
                // Code 38662 counts as success, just like 0.
                if (code == 0 || code == 38662)
                {
                    continue;
                }
                else
                {
                    // Because the outer loop runs from the highest index down and overwrites
                    // errCode, the reported code comes from the lowest-index operation that
                    // failed.
                    errCode = code;
                    isSuccess = false;
                    break;
                }
            }

        }
        // Error 0 is used when no output failed, even if an earlier value was never assigned.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSuccess ? 0 : errCode));

    }

    @Override
    public void addOtherOperation(ArrayList operList, String serviceIndex)
    {
        // Adds up to two extra per-service queries, each keyed by serviceIndex and each only when
        // the NE reports the matching special attribute: the service tag role query and the PW/ARP
        // switch query.
        boolean isSupport2 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE", "PTN_ATTR_SUPPORT_SERVTAGROLE");
        if (isSupport2)
        {
            String qxName = "NSCMD_SERVICE_GET_SERVTAGROLE";
            Operation operation = TECreateObjectFactory.getOperation(neid, qxName);
            operation.getInput().setPartValue("serviceIndex", serviceIndex);
            operList.add(operation.clone());
        }
        boolean isSupport = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE", "PTN_ATTR_SUPPORT_PWFPS");
        if(isSupport)
        {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_SWITCH_PWANDARP");
            operation.getInput().setPartValue("serviceIndex", serviceIndex);
            operList.add(operation);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ArrayList getVuniVnniInfoOperationList(SubFunc subFunc)
    {
        // The PW query is only added when the NE has neither the dynamic-PW attribute nor the
        // not-support-PW attribute.
        boolean isSupport = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_IPPTN_PW", "PW_ATTR_SUPPORT_DYNAMICPW_2F");

        ArrayList operList = super.getVuniVnniInfoOperationList(subFunc);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int version = Integer.parseInt(ne.getHostVersion().replace(".",""));
        int shelfType = ne.getShelfType();
        // shelf type 0xC2 needs the PW query only from a minimum host version on
        if(shelfType == 0xC2 && version >= 5951120)
        {
            if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_IPPTN_PW","PW_ATTR_NOTSUPPORT_PW") && !isSupport)
            {
                addPWOperation(operList);
            }
        }
        else
        {
            // On a 0xC2 shelf below that version, nothing is added. Every other shelf type uses
            // the same capability check with no version limit.
            if(shelfType!=0xC2)
            {
                if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_IPPTN_PW","PW_ATTR_NOTSUPPORT_PW") && !isSupport)
                {
                    addPWOperation(operList);
                }
            }
        }
        return operList;
    }

    /**
     * 功能:获取过滤的错误码。
     *
     * @return ArrayList
     */
    @Override
    @SuppressWarnings( {"rawtypes", "unchecked"})
    public ArrayList getFilterErrorCodeList()
    {
        // The codes are stored as boxed Integers, so callers must compare them as Integer objects,
        // not as strings.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(38662);
        filterErrorCodeList.add(37898);
        filterErrorCodeList.add(38748);
        filterErrorCodeList.add(38737);

        return filterErrorCodeList;
    }
    /**
     * Adds a single PW query with pwIndex "0". A clone of the factory operation is added to the
     * list.
     */
    private void addPWOperation(ArrayList operList)
    {
        String qxName = "NSCMD_PTN_MPLS_PW_GET_PW";
        Operation oper = TECreateObjectFactory.getOperation(neid, qxName);
        oper.getInput().setPartValue("pwIndex", "0");
        operList.add(oper.clone());
    }
}
