/*
 * Turns the port resources that TEGetPortRes returns for one network element and one function id
 * into a Datainterface reply. The function id comes from the "funid" param of the first input row.
 * Each resource becomes one row holding its slot, board, subslot and subboard values, plus two
 * params whose options list the port ids and the port names. The port tool is a single static
 * instance that every bean of this class shares. The reply always carries the error message for
 * code 0.
 */
package com.huawei.nglct.nemgr.ptn.util;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 端口资源公共类
 *
 */
public class TEGetPortsCommonBean implements TENEMgrInterface {

    /**
     * 端口资源工具类
     */
    private static TEGetPortRes getPortsTools = TEGetPortRes.getInstance();

    /**
     * 执行业务逻辑
     *
     * @param neid
     *            网元ID
     * @param subFunc
     *            请求功能号
     * @param inputData
     *            输入Data
     * @param memeryData
     *            内存Data
     * @param user
     *            用户名
     * @param ipAddress
     *            IP地址
     * @return 输出Data
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        // The first input row must hold a "funid" param. Its text is passed to the port tool
        // unchanged.
        String funstr = inputData.getBussinessParams().getRowParams(0).getParam("funid").getValue();
        // Rows are emitted in the order of this list. An empty list gives a reply with no rows
        // that still carries the code 0 message.
        ArrayList<TEPortResource> usableResourceList = getPortsTools.getPorts(neid, funstr);
        RowParams rParams = null;
        Param param = null;
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++) {
            TEPortResource res = usableResourceList.get(i);
            rParams = new RowParams();
            // Int fields are turned into text by concatenation, so slot 3 becomes "3" and the
            // default -1 becomes "-1".
            param = new Param("slotid", res.getSlotID() + "");
            rParams.addParam(param);
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);
            param = new Param("subslotid", res.getSubslotID() + "");
            rParams.addParam(param);
            param = new Param("subBoardName", res.getSubboardName());
            rParams.addParam(param);
            // The portid value is a fixed "0". The real ids are carried as options, one per list
            // entry in list order, so ids [1, 2, 5] give options "1", "2", "5".
            param = new Param("portid", "0");
            int portidCount = res.getPortidList().size();
            for (int pi = 0; pi < portidCount; pi++) {
                Option option = new Option(res.getPortidList().get(pi).toString());
                param.addOption(option);
            }
            rParams.addParam(param);
            // Port names become options in the same way. Option i of portName comes from entry i
            // of the name list, just as option i of portid comes from entry i of the id list.
            param = new Param("portName", "");
            int portNameCount = res.getPortNameList().size();
            for (int pi = 0; pi < portNameCount; pi++) {
                Option option = new Option(res.getPortNameList().get(pi));
                param.addOption(option);
            }
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        datainterface.setBussinessParams(bParams);
        // The message is looked up with both the element id and code 0.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return datainterface;

    }

    /**
     * 是否记录操作日志
     *
     * @return boolean
     */
    public boolean isNeedOperationlog() {
        // Port lookups made through this bean ask for no operation log.
        return false;
    }
}
