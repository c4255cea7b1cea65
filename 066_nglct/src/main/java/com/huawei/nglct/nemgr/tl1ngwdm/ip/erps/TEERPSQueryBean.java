/*
 * Queries an ERPS ring and maps the reply back to front-end params. The outgoing AID is
 * ERPS-<shelf-slot>-<erpsid>, built from the row's slotid and erpsid. In the reply, the AID part
 * gives erpsid. The EASTPORT, WESTPORT and RPLPORT AIDs are parsed into a prefix and a number and
 * renamed VCTRUNKn or PORTn, while RPLOWNER, CTRLVLAN and DMAC are copied as they are. A param
 * whose reply part is absent keeps its old value.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.erps;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * ERPS的查询功能的业务处理类
 * 
 *
 */
public class TEERPSQueryBean extends TETL1NEExplorerBean {
    
    /** 虚端口 */
    private static final String VCTRUNK = "ACC";
    
    /** 物理端口 */
    private static final String PORT = "FAC";
    
    /** HMI端ERPS端口ID的以VCTRUNK为前缀的名称 */
    private static final String VCTRUNK_NAME = "VCTRUNK";
    
    /** HMI端ERPS端口ID的的以PORT为前缀的名称 */
    private static final String PORT_NAME = "PORT";
    
    /**
     * 重载部件转换
     * 
     * @param part TL1命令中的部件信息
     * @param rowparams 参数
     * @return 成功返回true 否则返回false
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if (part.getName().equalsIgnoreCase("AID")) {
            String slotid = rowparams.getParam("slotid").getValue();
            String erpsid = rowparams.getParam("erpsid").getValue();
            String slelfandslot =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotid));
            StringBuffer sb = new StringBuffer();
            sb.append("ERPS-");
            sb.append(slelfandslot);
            sb.append("-");
            sb.append(erpsid);
            part.setValue(sb.toString());
            return true;
        } 
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }
    
    /**
     * 向前端返回查询结果进行转换
     * 
     * @param oldParam 需要转换的参数
     * @param partmap （用来保存元素的Map）.
     * @return 转换后返回的参数
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        if (oldParam.getName().equals("erpsid")) {
            Part temppart = (Part)partmap.get("AID");
            if (temppart != null) {
                // Element 3 of the parseAID result is taken as the ERPS id; the port branches
                // below use element 0 as the prefix and element 3 as the number.
                String[] aidArr = TETL1CommonUtil.parseAID(temppart.getValue(), neid);
                String erpsid = aidArr[3];
                oldParam.setValue(erpsid);
                return oldParam;
            }
        } else if (oldParam.getName().equals("eastPortId")) {
            Part temppart = (Part)partmap.get("EASTPORT");
            if (temppart != null) {
                String[] aidArr = TETL1CommonUtil.parseAID(temppart.getValue(), neid);
                // The front end gets a name, not the raw id; for example, prefix ACC with number 3
                // gives VCTRUNK3, and FAC with 3 gives PORT3.
                String portname = getPortName(aidArr[0], Integer.parseInt(aidArr[3]));
                oldParam.setValue(portname);
                return oldParam;
            }
        } else if (oldParam.getName().equals("westPortId")) {
            Part temppart = (Part)partmap.get("WESTPORT");
            if (temppart != null) {
                String[] aidArr = TETL1CommonUtil.parseAID(temppart.getValue(), neid);
                String portname = getPortName(aidArr[0], Integer.parseInt(aidArr[3]));
                oldParam.setValue(portname);
                return oldParam;
            }
        }  else if (oldParam.getName().equals("isRPLOwnerFlag")) {
            Part temppart = (Part)partmap.get("RPLOWNER");
            if (temppart != null) {
                oldParam.setValue(temppart.getValue());
                return oldParam;
            }
        } else if (oldParam.getName().equals("rplPortId")) {
            Part temppart = (Part)partmap.get("RPLPORT");
            // The RPL port also requires a non-null value; without one, the branch falls through
            // and the param keeps its old value.
            if (temppart != null && temppart.getValue() != null) {
                String[] aidArr = TETL1CommonUtil.parseAID(temppart.getValue(), neid);
                String portname = getPortName(aidArr[0], Integer.parseInt(aidArr[3]));
                oldParam.setValue(portname);
                return oldParam;
            }
        }  else if (oldParam.getName().equals("ctrlVlan")) {
            Part temppart = (Part)partmap.get("CTRLVLAN");
            if (temppart != null) {
                oldParam.setValue(temppart.getValue());
                return oldParam;
            }
        } else if (oldParam.getName().equals("desMacAddr")) {
            Part temppart = (Part)partmap.get("DMAC");
            if (temppart != null) {
                oldParam.setValue(temppart.getValue());
                return oldParam;
            }
        } 
        // Unmatched names, and matched names whose reply part is missing, return the param
        // unchanged.
        return oldParam;
    }
    
    /**
     * 返回端口的名称
     * 
     * @param prefix AID的前缀
     * @param portno 端口号
     * @return 转换后的名称
     */
    private String getPortName(String prefix, int portno) {
        // A prefix other than ACC or FAC, compared ignoring case, yields an empty name; ("fac", 2)
        // gives "PORT2".
        String portname = "";
        StringBuffer sb = null;
        if (prefix.equalsIgnoreCase(VCTRUNK)) {
            sb = new StringBuffer();
            sb.append(VCTRUNK_NAME);
            sb.append(portno);
            portname = sb.toString();
        } else if (prefix.equalsIgnoreCase(PORT)) {
            sb = new StringBuffer();
            sb.append(PORT_NAME);
            sb.append(portno);
            portname = sb.toString();
        }
        return portname;
    }
}
