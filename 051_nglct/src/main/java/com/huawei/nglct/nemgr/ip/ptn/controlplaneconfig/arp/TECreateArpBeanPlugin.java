/*
 * After the NE has accepted an ARP create, copies each requested entry into the database through
 * TEArpDBMgr.createArpToDB.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.arp.TEArpMOPO;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TECreateArpBeanPlugin implements TEWNEMgrBusinessInterface {


    @Override
    public void perfomWNEMgrBussinessProcess(int neID, final Datainterface inputData, final Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // Missing input rows, or a nonzero NE error code in outputData, mean nothing is written.
        if ((null == inputData) || (null == inputData.getBussinessParams())
            || (null == inputData.getBussinessParams().getRowParams())) {
            return;
        }
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            return;
        }
        RowParams[] rowArray = inputData.getBussinessParams().getRowParams();
        for (RowParams rows : rowArray) {
            String arpMAC = rows.getParam("arpmac").getValue();
            // The IP arrives as hex and is parsed as a long before conversion, e.g. C0A80101 gives
            // 3232235777.
            long ip = Long.parseLong(rows.getParam("arpip").getValue(), 16);
            String arpIP = IPAddressUtil.convertIPLongToStr(ip);
            TEArpMOPO arpMO = new TEArpMOPO();
            arpMO.setArpIP(arpIP);
            arpMO.setArpMAC(arpMAC);
            // A database failure on one row does not stop the later rows.
            TEArpDBMgr.createArpToDB(neID, arpMO, errRet);
        }
    }
}
