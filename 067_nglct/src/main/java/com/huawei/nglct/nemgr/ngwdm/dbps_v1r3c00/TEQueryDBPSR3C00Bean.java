/*
 * Version-specific DBPS query bean that extends TEQueryDBPSBean with one extra second-round
 * request and a different service-port index.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps_v1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ngwdm.dbps.TEQueryDBPSBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询以太网保护组业务
 */
public class TEQueryDBPSR3C00Bean extends TEQueryDBPSBean {

    /**
     * 在2次请求中添加第2次请求
     *
     * @param secondOperaionList secondOperaionList
     * @param groupId groupId
     */
    @Override
    public void addMoreSecondOper(ArrayList secondOperaionList, String groupId) {
        // Adds a service-type query for the given group to the second-round request list, using
        // the neid inherited from the parent bean.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_DBPS_SERVICETYPE");
        operation.getInput().setPartValue("groupId", groupId);
        secondOperaionList.add(operation.clone());
    }

    /**
     * 修正服务端口列表的索引
     */
    @Override
    public void handleDBPSSerPort() {
        // The index is set before the parent runs, so the parent's service-port handling reads
        // position 6.
        DBPSSERPORT_INDEX = 6;

        super.handleDBPSSerPort();
    }
}
