/*
 * Prepares and post-processes an IP ping query across a network element's ports.
 * performBussinessProcess first replaces the input rows with one row per supported slot and port
 * that passes the board and IP ping attribute checks, then hands the rewritten input to the base
 * class. After the reply, handleMessage lets the base class build outputData and then, in every
 * row without errors, rewrites the numeric ip, mask, nextip and nextmask values as address
 * strings. getFilterErrorCodeList adds three error codes to the base list.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.common.TEPTNPortUtils;
import com.huawei.nglct.nemgr.ip.ptn.common.TESlotPort;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;
import java.util.List;

public class TEQueryIPPingBean extends TECommonWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
        // These inherited fields are set before the input is rewritten, so they hold this call's
        // values.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        // Set on subFunc before the supported port list is fetched.
        subFunc.setPortType(String.valueOf(4));
        List<TESlotPort> supportPortlist = TEPTNPortUtils.getSupportSlotPortList(neid);
        // When no supported ports come back, inputData is left as it is and reaches the base class
        // with its original rows.
        if (null != supportPortlist && !supportPortlist.isEmpty()) {
            // 去掉inputData多余的框架参数
            inputData.getBussinessParams().clearRowParams();
            TESlotPort slotport = null;
            RowParams row = null;
            int len = supportPortlist.size();
            for (int i = 0; i < len; i++) {
                slotport = supportPortlist.get(i);
                row = new RowParams();
                row.addParam("neid", String.valueOf(neid));
                row.addParam("slotid", String.valueOf(slotport.getSlotid()));
                row.addParam("port", String.valueOf(slotport.getPort()));

                // 根据IPPING的特殊属性过滤端口
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotport.getSlotid());
                // A port is kept when its board is not an interface board, or when the slot
                // supports the IPPING test attribute and the port type is not a PTN IF port. For
                // example, an interface board slot that has the attribute but an IF port is
                // dropped.
                int portType = TEPortModelConfigurationDataMgr.getInstance()
                        .getPortType(neid, boardType, slotport.getPort());
                // 去掉接口盘属性.
                if (!TEConfigurationDataMgr.getInstance().isIFboard(boardType) ||
                // 根据IPPING的特殊属性过滤端口.
                        (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotport.getSlotid(), "TE_FUNC_IPPING",
                                "IPPTN_ATTR_IPPING_TEST") &&
                        // 根据IPPing+IF的特殊属性过滤IF端口.
                                !TEConfigurationDataMgr.getInstance().isPtnIFPort(portType))) {
                    // Even a port that passed the check above is dropped when the slot is marked
                    // as not supporting the same attribute.
                    if (!TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotport.getSlotid(), "TE_FUNC_IPPING",
                            "IPPTN_ATTR_IPPING_TEST")) {
                        // Only ports that pass both checks get a row, so if none pass, the base
                        // class receives zero rows.
                        inputData.getBussinessParams().addRowParams(row);
                    }
                }
            }
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    };

    protected boolean isSingletonLog() {
        return true;
    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc) {
        // The base class fills outputData first. The loop below then edits its rows in place.
        super.handleMessage(neid, operationList, subfunc);

        BussinessParams bussiness = this.outputData.getBussinessParams();
        RowParams row = null;
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = bussiness.getRowParams(i);

            // Rows that carry errors are left untouched, and their address values stay as the
            // element returned them.
            if (row.getRowErrorsCount() > 0) {
                // 查询错误
            } else {
                // 查询成功，分别处理多个IP显示的问题
                refreshIPAddressParam(row, "ip");
                refreshIPAddressParam(row, "mask");
                refreshIPAddressParam(row, "nextip");
                refreshIPAddressParam(row, "nextmask");
            }
        }
    }

    /**
     * The value is converted in place. A missing param, a null value or an empty value is skipped.
     * A value that is not a decimal number makes Long.parseLong throw NumberFormatException.
     */
    public void refreshIPAddressParam(final RowParams row, final String name) {
        Param ipParam = row.getParam(name);
        if (ipParam != null && ipParam.getValue() != null && !"".equals(ipParam.getValue())) {
            long ip = Long.parseLong(ipParam.getValue());
            ipParam.setValue(IPAddressUtil.convertIPLongToStr(ip));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getFilterErrorCodeList() {
        // 追加需要过滤的错误码
        ArrayList<Integer> list = super.getFilterErrorCodeList();

        // These codes are appended after whatever codes the base list already holds.
        list.add(Integer.valueOf(42170));
        list.add(Integer.valueOf(39732));
        list.add(Integer.valueOf(38737));

        return list;
    }
}
