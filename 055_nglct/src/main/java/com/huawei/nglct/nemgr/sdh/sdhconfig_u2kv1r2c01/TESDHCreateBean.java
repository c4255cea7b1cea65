/*
 * Turns each input row into an add-cross-connect operation, followed by an E1 service priority
 * operation when the row carries e1pri. The whole batch is wrapped in transaction begin and end
 * operations. Two template operations are fetched once, their inputs are rewritten for each row,
 * and a clone is stored after each rewrite. Path IDs pass through convertPathID, using the row's
 * service mode and the NE's cached VC12 mode, before they are written.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHQueryDataCache;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * SDH交叉数据配置
 * 
 */
public class TESDHCreateBean extends
		com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHCreateBean {

    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData) {
        // 1.获取当前的网元信息
        currentNE = TENEListMgr.getInstance().getNE(neid);
        // 2.交叉operation
        opernewList = new ArrayList();

        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache
                .getInstance();
        // The NE's cached VC12 mode stays fixed for the whole batch, while the current mode
        // follows each row.
        m_serviceMode = xcCacheInstance.getVC12Mode(neid);

        RowParams row = inputData.getBussinessParams().getRowParams(0);
        // Row 0 sets the current mode first, and the loop then overwrites it for each row, so
        // after return m_currServiceMode holds the last row's value. A non-numeric value throws
        // NumberFormatException.
        int currServiceMode = Integer.parseInt(row.getParam("serviceMode").getValue());
        m_currServiceMode = currServiceMode;

        Operation addXCOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_ADD_XC");
        Input addXCInput = addXCOper.getInput();

        Operation e1PriOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_SET_E1SRVPRIORITY_WBID");
        Input e1PriInput = e1PriOper.getInput();

        xcObject xcobj = null;
        Param param = null;

        RowParams rowParams = null;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int isize = rParams.length;
        for (int i = 0; i < isize; i++) {
            rowParams = rParams[i];

            // All ten fields must be integers; a non-numeric value throws NumberFormatException
            // and no operation list is returned.
            xcobj = new xcObject();
            xcobj.srcSlotID = Integer.valueOf(rowParams.getParam("srcSlotID")
                    .getValue());
            xcobj.srcPortID = Integer.valueOf(rowParams.getParam("srcPort")
                    .getValue());
            xcobj.srcVC4ID = Integer
                    .valueOf(rowParams.getParam("srcVC4").getValue());
            xcobj.srcPathID = Integer.valueOf(rowParams.getParam("srcPathID")
                    .getValue());
            xcobj.snkSlotID = Integer.valueOf(rowParams.getParam("snkSlotID")
                    .getValue());
            xcobj.snkPortID = Integer.valueOf(rowParams.getParam("snkPort")
                    .getValue());
            xcobj.snkVC4ID = Integer
                    .valueOf(rowParams.getParam("snkVC4").getValue());
            xcobj.snkPathID = Integer.valueOf(rowParams.getParam("snkPathID")
                    .getValue());
            xcobj.xcLevel = Integer.valueOf(rowParams.getParam("xcLevel")
                    .getValue());
            xcobj.sdhXCID = Integer.valueOf(rowParams.getParam("sdhXCID")
                    .getValue());

            // A missing Logdirection counts as empty, so the flag below is not set for that row.
            String direction = "";
            if (rowParams.getParam("Logdirection") != null) {
                direction = rowParams.getParam("Logdirection").getValue();
            }
            // This is only ever set to true here: a row whose source equals its sink, with
            // direction "1", sets it, and other rows leave it as it was.
            if (xcobj.isSrcSnkSame() && direction.equals("1")) {
                isSrcSnkSame = true;
            }

            currServiceMode = Integer.valueOf(rowParams.getParam("serviceMode")
                    .getValue());
            m_currServiceMode = currServiceMode;
            // This must run before the inputs are filled, because the path IDs written below are
            // read from xcobj after this call.
            convertPathID(xcobj, currServiceMode, m_serviceMode);

            addXCInput.setPartValue("srcSlotID", String.valueOf(xcobj.srcSlotID));
            addXCInput.setPartValue("srcPort", String.valueOf(xcobj.srcPortID));
            addXCInput.setPartValue("srcVC4", String.valueOf(xcobj.srcVC4ID));
            addXCInput
                    .setPartValue("srcPathID", String.valueOf(xcobj.srcPathID));
            addXCInput.setPartValue("snkSlotID", String.valueOf(xcobj.snkSlotID));
            addXCInput.setPartValue("snkPort", String.valueOf(xcobj.snkPortID));
            addXCInput.setPartValue("snkVC4", String.valueOf(xcobj.snkVC4ID));
            addXCInput
                    .setPartValue("snkPathID", String.valueOf(xcobj.snkPathID));
            addXCInput.setPartValue("xcLevel", String.valueOf(xcobj.xcLevel));
            addXCInput.setPartValue("sdhXCID", String.valueOf(xcobj.sdhXCID));

            // A clone is stored rather than the template, because the next row rewrites the same
            // input.
            opernewList.add(addXCOper.clone());

            // The E1 priority operation reuses this row's converted endpoints but carries no
            // sdhXCID. It goes right after its own cross-connect.
            param = rowParams.getParam("e1pri");
            if(null != param){
            	e1PriInput.setPartValue("srcSlotID", String.valueOf(xcobj.srcSlotID));
            	e1PriInput.setPartValue("srcPort", String.valueOf(xcobj.srcPortID));
            	e1PriInput.setPartValue("srcVC4", String.valueOf(xcobj.srcVC4ID));
            	e1PriInput.setPartValue("srcPathID",String.valueOf(xcobj.srcPathID));
            	e1PriInput.setPartValue("snkSlotID", String.valueOf(xcobj.snkSlotID));
            	e1PriInput.setPartValue("snkPort", String.valueOf(xcobj.snkPortID));
            	e1PriInput.setPartValue("snkVC4", String.valueOf(xcobj.snkVC4ID));
            	e1PriInput.setPartValue("snkPathID", String.valueOf(xcobj.snkPathID));
            	e1PriInput.setPartValue("xcLevel", String.valueOf(xcobj.xcLevel));
            	e1PriInput.setPartValue("e1pri", param.getValue());
            	opernewList.add(e1PriOper.clone());
            }
        }

        // Begin is inserted at index 0 after the loop, so it comes before every row's operations.
        // For example, two rows with e1pri only on the first give BEGIN, XC, E1PRI, XC, END.
        opernewList.add(0, TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_TRANSACTION_BEGIN"));

        opernewList.add(TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_TRANSACTION_END"));

        // Sets the inherited timeout field to 60 on every call.
        TIME_OUT = 60;

        return opernewList;
    }

}
