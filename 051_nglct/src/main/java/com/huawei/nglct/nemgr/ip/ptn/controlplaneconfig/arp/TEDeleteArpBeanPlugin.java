/*
 * Mirrors an ARP delete into the database after the NE operation. A request whose first row lacks
 * arpip clears every stored entry for the NE; otherwise each row's hex IP is converted to string
 * form and matched against the stored entries.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.arp.TEArpMOPO;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEDeleteArpBeanPlugin implements TEWNEMgrBusinessInterface {


    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        if ((null == inputData)
            || (null == inputData.getBussinessParams())
            || (null == inputData.getBussinessParams().getRowParams())) {
            return;
        }

        // 未指定IP时删除全部arp条目
        Param ip = inputData.getBussinessParams().getRowParams(0).getParam("arpip");
        if (ip == null) {
            TEArpDBMgr.delAllArpsFromDB(neID, errRet);
        } else {
            // Entries are read once; if the read fails the list is empty and nothing is deleted.
            List<TEArpMOPO> exsitArpList = TEArpDBMgr.getArpsFromDB(neID, errRet);
            RowParams[] rowArray = inputData.getBussinessParams().getRowParams();
            for (RowParams row : rowArray) {
                // Rows after the first must also carry arpip, since only the first row was
                // checked.
                long ipe = Long.parseLong(row.getParam("arpip").getValue(), 16);
                String arpip = IPAddressUtil.convertIPLongToStr(ipe);
                for (TEArpMOPO arpPO : exsitArpList) {
                    // Every stored entry with that IP is deleted, duplicates included.
                    if (arpip.equals(arpPO.getArpIP())) {
                        TEArpDBMgr.delArpFromDB(neID, arpPO, errRet);
                    }
                }
            }
        }
    }
}
