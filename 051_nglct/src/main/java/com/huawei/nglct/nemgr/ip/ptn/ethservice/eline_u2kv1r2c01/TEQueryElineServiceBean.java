/*
 * Turns the eline services gathered in the inherited servicemap into one output row each, then
 * sets the error message from the operation replies. handleMessage sorts the services with
 * TECompareElineService. It maps each service's two logical interfaces to source and sink node,
 * slot and port, plus a direction code. Services whose sink name starts with "PW" are skipped when
 * the NE supports the FOETHSVR_SUPPORT_CONVERTCMD_ONINTEG attribute. The query operations are
 * extended by one PW query appended to the vuni/vnni list and by one service tag role query per
 * service index.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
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

/**
 *
 * 1. class description: the bean for TE_ELINE's querying the eline services
 * of NE, and putting the result onto outputData of this class.
 */
public class TEQueryElineServiceBean extends TEQueryElineServiceSupperBean {
    /**
     * Direction value for a service whose interface 0 is type 2 and whose interface 1 is type 1.
     */
    protected static final String UNI_NNI = "1";

    /**
     * Direction value for every service matching neither two-interface pattern, including those
     * with one interface or none.
     */
    protected static final String UNI_UNI = "2";

    /**
     * Direction value when both interfaces are type 2.
     */
    protected static final String NNI_NNI = "3";

    /**
     * constructing function for TEQueryElineServiceBean.
     *
     */
    public TEQueryElineServiceBean() {
        super();
    }

    /**
     * if those error code exists, the corresponding function will put back
     * incomplete and ineffective output, otherwise the true output will be sent
     * to outputData of TEQueryElineServiceBean class.
     *
     *
     * @return ArrayList : error code list.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns a new list of four Integer codes on each call.
        ArrayList filterErrorCodeList = new ArrayList();
        /*
         *
         * New data table situation : each eline service, whose
         * ETH_SERVICE_CHAIN_TABLE and ETH_SERVICE_BEARER_TABLE, are not
         * existing.
         */
        filterErrorCodeList.add(Integer.valueOf(38662));

        /*
         *
         * bearer or chain is not configed
         */
        filterErrorCodeList.add(Integer.valueOf(37898));

        filterErrorCodeList.add(Integer.valueOf(38748));
        filterErrorCodeList.add(Integer.valueOf(38737));
        return filterErrorCodeList;
    }

    /**
     *
     * this function does :
     *
     * 1)put the services of servicemap into the Datainterface object;
     *
     * 2)set the error message by the outputs of the operations;
     */
    @SuppressWarnings({ "rawtypes", "unused" })
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        /*
         * sort the services of servicemap
         */
        boolean isSuccess = true;
        // A fresh Datainterface with empty business params replaces any earlier output, so rows
        // come only from the current servicemap.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        ArrayList<Map.Entry<String, TEElineServiceData>> services = new ArrayList<Map.Entry<String, TEElineServiceData>>(
                this.servicemap.entrySet());
        // Rows follow the order defined by TECompareElineService, not the map's own iteration
        // order.
        Collections.sort(services, new TECompareElineService());
        // True when the NE supports this attribute under TE_ELINE; only then are services with a
        // PW sink left out.
        boolean FO_NOTSUPPORT_PW = TESpecialAttrMgr.getInstance()
                .isNESupport(this.neid, "TE_ELINE",
                        "FOETHSVR_SUPPORT_CONVERTCMD_ONINTEG");
        /*
         * each service in servicemap
         */
        for (int i = 0, len = services.size(); i < len; i++) {
            TEElineServiceData serviceData = services.get(i).getValue();
            RowParams rParams = new RowParams();
            /*
             * entry goes into RowParams
             */
            Param tmpPara = null;
            tmpPara = new Param("serviceIndex", serviceData.serviceIndex);
            rParams.addParam(tmpPara);

            tmpPara = new Param("serviceID", serviceData.serviceID);
            rParams.addParam(tmpPara);

            tmpPara = new Param("serviceName", serviceData.serviceName);
            rParams.addParam(tmpPara);

            tmpPara = new Param("servicetagrole",
                    serviceData.servicetagrole);
            rParams.addParam(tmpPara);

            tmpPara = new Param("maxPackageLen",
                    String.valueOf(serviceData.maxPackageLength));
            rParams.addParam(tmpPara);

            // Index 0 and index 1 are the two ends. Either may be null, which routes the service
            // to the last branch.
            LogicInf logicInf0 = serviceData.getLogicInfByIndex(0);
            LogicInf logicInf1 = serviceData.getLogicInfByIndex(1);

            // Interface 0 of type 2 with interface 1 of type 1 swaps the sides: interface 1
            // becomes the source, interface 0 the sink, and the direction is "1".
            if (null != logicInf0 && null != logicInf1
                    && logicInf0.logicInfType == 2
                    && logicInf1.logicInfType == 1) {
                tmpPara = new Param("sourceNode",
                        logicInf1.logicInfName);
                rParams.addParam(tmpPara);

                tmpPara = new Param("sinkNode", logicInf0.logicInfName);
                rParams.addParam(tmpPara);
                // Skipping here drops the whole row, because a row is added to outputData only at
                // the end of the loop body.
                if (FO_NOTSUPPORT_PW && tmpPara.getValue().startsWith("PW")) {
                    continue;
                }

                // The slot is the text before the first "-" of the interface name, so "3-1" gives
                // "3", and a name without "-" is used whole.
                String sourceslot = logicInf1.logicInfName.split("-")[0];
                tmpPara = new Param("sourceslot", sourceslot);
                rParams.addParam(tmpPara);
                String sinkslot = logicInf0.logicInfName.split("-")[0];
                tmpPara = new Param("sinkslot", sinkslot);
                rParams.addParam(tmpPara);

                tmpPara = new Param("sourceport",
                        String.valueOf(logicInf1.portid));
                rParams.addParam(tmpPara);

                tmpPara = new Param("sinkport",
                        String.valueOf(logicInf0.portid));
                rParams.addParam(tmpPara);
                tmpPara = new Param("direction", UNI_NNI);
                rParams.addParam(tmpPara);

            } else if (null != logicInf0 && null != logicInf1
                    && logicInf0.logicInfType == 2
                    && logicInf1.logicInfType == 2) {
                // When both interfaces are type 2, interface 0 is the source, interface 1 the
                // sink, and the direction is "3".
                tmpPara = new Param("sourceNode",
                        logicInf0.logicInfName);
                rParams.addParam(tmpPara);

                tmpPara = new Param("sinkNode", logicInf1.logicInfName);
                rParams.addParam(tmpPara);
                if (FO_NOTSUPPORT_PW && tmpPara.getValue().startsWith("PW")) {
                    continue;
                }

                String sourceslot = logicInf0.logicInfName.split("-")[0];
                tmpPara = new Param("sourceslot", sourceslot);
                rParams.addParam(tmpPara);
                String sinkslot = logicInf1.logicInfName.split("-")[0];
                tmpPara = new Param("sinkslot", sinkslot);
                rParams.addParam(tmpPara);

                tmpPara = new Param("sourceport",
                        String.valueOf(logicInf0.portid));
                rParams.addParam(tmpPara);

                tmpPara = new Param("sinkport",
                        String.valueOf(logicInf1.portid));
                rParams.addParam(tmpPara);
                tmpPara = new Param("direction", NNI_NNI);
                rParams.addParam(tmpPara);

            } else {
                // Any other combination fills only the ends that exist, interface 0 as source and
                // interface 1 as sink, and sets direction "2". A service with no interfaces still
                // gets a row with only the common fields and the direction.
                if (null != logicInf0) {
                    tmpPara = new Param("sourceNode",
                            logicInf0.logicInfName);
                    rParams.addParam(tmpPara);

                    String sourceslot = logicInf0.logicInfName.split("-")[0];
                    tmpPara = new Param("sourceslot", sourceslot);
                    rParams.addParam(tmpPara);

                    tmpPara = new Param("sourceport",
                            String.valueOf(logicInf0.portid));
                    rParams.addParam(tmpPara);
                }
                if (null != logicInf1) {
                    tmpPara = new Param("sinkNode",
                            logicInf1.logicInfName);
                    rParams.addParam(tmpPara);
                    // The PW check runs only when interface 1 exists.
                    if (FO_NOTSUPPORT_PW
                            && tmpPara.getValue().startsWith("PW")) {
                        continue;
                    }

                    String sinkslot = logicInf1.logicInfName.split("-")[0];
                    tmpPara = new Param("sinkslot", sinkslot);
                    rParams.addParam(tmpPara);

                    tmpPara = new Param("sinkport",
                            String.valueOf(logicInf1.portid));
                    rParams.addParam(tmpPara);
                }
                tmpPara = new Param("direction", UNI_UNI);
                rParams.addParam(tmpPara);
            }
            //bpdu
            tmpPara = new Param("bpdu", serviceData.bpdu);
            // bpdu and bearerindex are added to every row that was not skipped.
            rParams.addParam(tmpPara);

            tmpPara = new Param("bearerindex", serviceData.bearerindex);
            rParams.addParam(tmpPara);
            /*
             * add the RowParams of each service
             */
            this.outputData.getBussinessParams().addRowParams(rParams);
        }

        // The reply scan starts only after all rows exist, so an error still leaves the built rows
        // in outputData.
        int errCode = 0;
        Operation operation = null;
        for (int i = 0, size = operationList.size(); i < size; i++) {
            operation = (Operation) operationList.get(i);
            for (int j = 0, rowLen = operation.getOutputCount(); j < rowLen; j++) {
                Output output = operation.getOutput(j);
                // Only the first fault of each output is read, and its code must parse as an
                // integer.
                errCode = Integer.parseInt(output.getFault(0).getCode());
                // contains autoboxes errCode to Integer, matching the Integer entries of the
                // filter list. The first non-zero unfiltered code sets its message and ends the
                // method, while a code of 38662 that is in the list is passed over.
                if ((errCode != 0) && !filterErrorCodeList.contains(errCode)) {
                    isSuccess = false;
                    this.outputData
                            .setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
                    return;
                }
            }
        }
        // Reached only when every code was zero or filtered, so the message is the one for code 0.
        this.outputData
                .setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSuccess ? 0
                        : errCode));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getVuniVnniInfoOperationList(SubFunc subFunc) {
        // The PW query goes after everything the parent built.
        ArrayList operList = super.getVuniVnniInfoOperationList(subFunc);
        addPWOperation(operList);
        return operList;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void addOtherOperation(ArrayList operList, String serviceIndex) {
        // Queries the service tag role of the service given by serviceIndex; a clone of the
        // factory's operation is added to the list.
        String QxName4 = "NSCMD_SERVICE_GET_SERVTAGROLE";
        Operation operation = TECreateObjectFactory.getOperation(neid, QxName4);
        operation.getInput().setPartValue("serviceIndex", serviceIndex);
        operList.add(operation.clone());
    }

    @SuppressWarnings({ "rawtypes", "unused" })
    private void addPWOperation(ArrayList operList) {
        // One PW query with pwIndex "0" is added per call.
        String QxName3 = "NSCMD_PTN_MPLS_PW_GET_PW";
        Operation oper = TECreateObjectFactory.getOperation(neid, QxName3);
        oper.getInput().setPartValue("pwIndex", "0");
        operList.add(oper.clone());
    }

}
