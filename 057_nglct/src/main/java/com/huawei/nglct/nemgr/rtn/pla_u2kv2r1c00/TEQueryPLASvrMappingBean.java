/*
 * Adds display columns to each row of a PLA service-mapping query reply. handleMessage lets the
 * base class handle the reply first. Then handleSvrPortMappingArr walks every row, and
 * dealOneRowParams appends twelve parameters to each one in place, resolving slot and port IDs to
 * board and port names on the current NE. Which column set receives the local port and which the
 * neighbour port depends on srvmapdirection.
 */
package com.huawei.nglct.nemgr.rtn.pla_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

/**
 * 物理层: 查询PLA业务映射支路
 *
 */
public class TEQueryPLASvrMappingBean extends TENEExplorerBean {

    //支路双向映射 0
    private static final int DIRECTION_LCNBSRV_ADNBSRV = 0;



    @Override
    public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc){


        super.handleMessage(neid, operationList, subfunc);

        handleSvrPortMappingArr();

    }

    private void handleSvrPortMappingArr() {

        // Rows are changed only when the reply error code is "0", at least one row exists and the
        // first row has no row errors.
        if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        BussinessParams bussinessParams = outputData.getBussinessParams();
        if (bussinessParams.getRowParamsCount() <= 0) {
            return;
        }

        RowParams row = bussinessParams.getRowParams(0);

        if (row.getRowErrorsCount() != 0) {
            return;
        }


        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        int size = bussinessParams.getRowParamsCount();

        for (int i = 0; i < size; i++) {

            // Rows are modified in place, so unlike the slave-port query no copy of the business
            // params is built.
            row = bussinessParams.getRowParams(i);

            dealOneRowParams(row, mgr);

        }
    }

    /**
     * Both slots must resolve to boards on this NE, because each board's type and name are read
     * without a check.
     */
    private void dealOneRowParams(RowParams row, TEConfigurationDataMgr mgr) {
        int srvmapdirection = Integer.parseInt(row.getParam("srvmapdirection")
                .getValue());

        int localslotid = Integer.parseInt(row.getParam("localslotid")
                .getValue());

        int localportid = Integer.parseInt(row.getParam("localportid")
                .getValue());

        TEBoard localboard = mgr.getBoard(neid, localslotid);

        String localportname = mgr.getPortNameForPTN(neid, localslotid, localboard.getBoardType(), localportid);

        int neighborslotid = Integer.parseInt(row.getParam("neighborslotid").getValue());

        int neighborportid = Integer.parseInt(row.getParam("neighborportid").getValue());

        TEBoard neighborboard = mgr.getBoard(neid, neighborslotid);

        String neighborportname = mgr.getPortNameForPTN(neid, neighborslotid, neighborboard.getBoardType(), neighborportid);

        // Direction 0 leaves the local service columns empty, with "-" as the slot, and shows the
        // local port as the local cascade and the neighbour port as the neighbour cascade. Any
        // other value shows the local port as the local service and the neighbour port as the
        // local cascade, and leaves the neighbour cascade empty. For local slot 4 port 1 and
        // neighbour slot 5 port 2 with direction 0, localsvrcascadeSlotID is "4" and
        // neighborsvrcascadeSlotID is "5"; with any other direction, localsvrSlotID is "4" and
        // localsvrcascadeSlotID is "5".
        if (DIRECTION_LCNBSRV_ADNBSRV == srvmapdirection) {
            addRowParam(row, "localsvrSlotID", "-");
            addRowParam(row, "localsvrBoardName", "");
            addRowParam(row, "localsvrPortID", "");
            addRowParam(row, "localsvrPortName", "");

            addRowParam(row, "localsvrcascadeSlotID", String
                    .valueOf(localslotid));
            addRowParam(row, "localsvrcascadeBoardName", localboard
                    .getBoardName());
            addRowParam(row, "localsvrcascadePortID", String
                    .valueOf(localportid));
            addRowParam(row, "localsvrcascadePortName", localportname);

            addRowParam(row, "neighborsvrcascadeSlotID", String
                    .valueOf(neighborslotid));
            addRowParam(row, "neighborsvrcascadeBoardName", neighborboard
                    .getBoardName());
            addRowParam(row, "neighborsvrcascadePortID", String
                    .valueOf(neighborportid));
            addRowParam(row, "neighborsvrcascadePortName", neighborportname);
        } else {
            addRowParam(row, "localsvrSlotID", String
                    .valueOf(localslotid));
            addRowParam(row, "localsvrBoardName", localboard
                    .getBoardName());
            addRowParam(row, "localsvrPortID", String
                    .valueOf(localportid));
            addRowParam(row, "localsvrPortName", localportname);

            addRowParam(row, "localsvrcascadeSlotID", String
                    .valueOf(neighborslotid));
            addRowParam(row, "localsvrcascadeBoardName", neighborboard
                    .getBoardName());
            addRowParam(row, "localsvrcascadePortID", String
                    .valueOf(neighborportid));
            addRowParam(row, "localsvrcascadePortName", neighborportname);

            addRowParam(row, "neighborsvrcascadeSlotID", "-");
            addRowParam(row, "neighborsvrcascadeBoardName", "");
            addRowParam(row, "neighborsvrcascadePortID", "");
            addRowParam(row, "neighborsvrcascadePortName", "");
        }
    }

    /**
     * Appends a new parameter on every call; nothing here checks for an existing parameter of the
     * same name.
     */
    private void addRowParam(RowParams row, String paramName,
            String paramValue) {
        Param param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        row.addParam(param);
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
	/**
	 * @return the filterCode 
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		// Only one code is listed here, fewer than the slave-port query lists.
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(0x9706);//该端口不存在
		return list;
	}
}
