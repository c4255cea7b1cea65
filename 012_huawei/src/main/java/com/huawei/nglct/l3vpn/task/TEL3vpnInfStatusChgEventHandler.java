/*
 * Turns a port status notice into interface status updates. Devices without the L3VPN feature are
 * skipped. Slot, port and status are read from the operation's first output and turned into a port
 * FDN. processPortStatusChg then resolves that FDN to an interface MO, checks NE support, and
 * records admin and operational status in a Context.
 * TETransL3StatusPublicProc.updateStatusByMoType merges and commits that context.
 */
package com.huawei.nglct.l3vpn.task;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;

public class TEL3vpnInfStatusChgEventHandler implements NoticeHandler {

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Only status value 1 maps to UP; any other value sets both interface statuses to DOWN.
     */
    private static final int Port_UP = 1;

    @Override
    public void handleNotice(int cmdKey, int neID, Operation operation) {
        boolean l3vpnSupport = TEConfigModelUtil.isSupportFeature(neID, "FEATURE_ATTR_L3VPN");
        if (!l3vpnSupport) {
            TELogFactory.getNormalLogger().info("device don't support L3VPN yet:{}", neID);
            return;
        }
        TELogFactory.getNormalLogger().info("start process port logic state even. " + new Date().toString());
        Output output = operation.getOutput(0);
        // Integer.valueOf throws NumberFormatException on a non-numeric part value, and nothing in
        // this method catches it.
        int slotID = Integer.valueOf(output.getPartValue("slotID"));
        int portID = Integer.valueOf(output.getPartValue("portID"));
        int portStatus = Integer.valueOf(output.getPartValue("portStatus"));
        TETransL3StatusPublicProc stausPbulcProc = new TETransL3StatusPublicProc();
        // A slot of 65535 gives a logical-port FDN instead of a physical-port one.
        String portFDN = stausPbulcProc.convertToPortFdnByObject(neID, slotID, portID);
        //更新端口数据库状态
        processPortStatusChg(portFDN, portStatus);
        TELogFactory.getNormalLogger().info("end process incr sync event. " + new Date().toString());

    }

    private void processPortStatusChg(String portFDN, int portStatus) {
        LOGGER.info("start process port status change!");
        Context context = new Context(true);
        LOGGER.info("the port fdn is " + portFDN);
        InterfaceFdnParser iFdnParser = new InterfaceFdnParser();
        // The parser builds a key-only interface MO from the FDN; null means the FDN did not
        // resolve, and no status is written.
        Interface ifm = iFdnParser.getIndexMo(portFDN);
        if (null == ifm) {
            LOGGER.info("the port fdn index mo is null!");
            return;
        }
        // Stores the parsed FDN on the MO before it is recorded as modified.
        ifm.setFdn(portFDN);
        // This NE-type check uses the device ID taken from the parsed MO and is separate from the
        // feature check in handleNotice.
        if (!TESpecialAttrMgr.getInstance().isNESupport(ifm.getDevID(), "TE_FUNC_CFG_NE_L3ATTR",
            "NE_ATTR_SUPPORT_PROCESS_ONRECEIVENEMSG")) {
            LOGGER.info("this ne type do not support!" + ifm.getDevID());
            return;
        }
        
        LOGGER.info("the port alarm status is " + portStatus);
        // For example, portStatus 1 sets admin and oper status to UP, while 2 sets both to DOWN.
        ifm.setIfAdminStatus(
            (portStatus == Port_UP) ? Interface.IF_ADMIN_STATUS_ENUM.UP : Interface.IF_ADMIN_STATUS_ENUM.DOWN);
        ifm.setIfOperStatus(
            (portStatus == Port_UP) ? Interface.IF_OPER_STATUS_ENUM.UP : Interface.IF_OPER_STATUS_ENUM.DOWN);
        IMOChangeRecord<Interface> record = context.addChangeRecord(Interface.class);
        // Only these two attributes are listed as modified, and updateStatusByMoType then merges
        // the Interface changes held in this context.
        record.addModify(ifm, Arrays.asList("ifAdminStatus", "ifOperStatus"));
        TETransL3StatusPublicProc stausPbulcProc = new TETransL3StatusPublicProc();
        stausPbulcProc.updateStatusByMoType(Interface.class, context);
        LOGGER.info("end process port status change!");
    }


}
