/*
 * Converts between row params and TL1 parts when querying MCSP entries, in both directions.
 * convertPartValue builds the MCSPAID input part from slotid, portid and a prefix param.
 * convertParamValue fills output params from the reply's parts, which partmap keys by part name,
 * and turns AIDs back into port names through getSplitPortName. A missing reply part leaves its
 * param as an empty string rather than failing. getFilterErrorCodeList returns one device error
 * text.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.mcsp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

//目的：将外界的参数转化成业务参数

/**
 * 备注：这是为了在查询语句中找到相应的有用的Part
 */
public class TEQueryMCSPBean extends TETL1NEExplorerBean {
    /**
     * 重写该方法,处理AID问题
     * 
     * @param part Part
     * @param rowparams RowParams
     * @return boolean
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        Param portIdParam = null;
        Param prefixParam = null;

        // 该值需要自己获取旧参数
        int slotId = 0;
        String tempStr = "";

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("MCSPAID")) {
            slotIdParam = rowparams.getParam("slotid"); // slot ID
            portIdParam = rowparams.getParam("portid");
            prefixParam = rowparams.getParam("prefix");

            // The prefix value is read without a check, so the row must also carry prefix.
            if (slotIdParam == null || slotIdParam.getValue() == null || portIdParam == null
                || portIdParam.getValue() == null) {
                return false;
            } else {
                // 先通过slotid得到NEid和shelfid
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                // 根据旧slotID与NEID得到NE及新的slotID
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

                // Unlike the create bean, portid is used as given, so prefix FAC with portid 2
                // gives "FAC-<shelf-slot>-2".
                tempStr = prefixParam.getValue() + "-" + tempStr + "-" + portIdParam.getValue();
                part.setValue(tempStr);

                return true;
            }
        }

        return super.convertPartValue(part, rowparams);
    }

    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        Part tempPart = null;
        String tempStr = "";

        // 需要通过输出参数进行加工
        if (oldParam.getName().equals("mainport")) {
            tempStr = "";

            tempPart = (Part) partmap.get("MCSPAID");
            if (tempPart == null || tempPart.getValue() == null) {
            } else // 需要通过AID找到端口
            {
                tempStr = getSplitPortName(tempPart.getValue());
            }

            oldParam.setValue(tempStr);
            return oldParam;
        }

        if (oldParam.getName().equals("mainaid")) {
            tempStr = "";

            tempPart = (Part) partmap.get("MCSPAID");
            if (tempPart == null || tempPart.getValue() == null) {
            } else {
                tempStr = tempPart.getValue();
            }

            oldParam.setValue(tempStr);
            return oldParam;
        }

        // 需要在输入输出中找到COMMFLAG
        if (oldParam.getName().equalsIgnoreCase("protocolpath")) {
            tempPart = (Part) partmap.get("COMMFLAG");

            if (tempPart == null || tempPart.getValue() == null) {
            } else {
                tempStr = tempPart.getValue();
            }

            oldParam.setValue(tempStr);
            return oldParam;
        }

        // 需要在输入输出中找到MONTM
        if (oldParam.getName().equals("hellointerval")) {
            tempPart = (Part) partmap.get("MONTM");

            if (tempPart == null || tempPart.getValue() == null) {
            } else {
                tempStr = tempPart.getValue();
            }

            oldParam.setValue(tempStr);
            return oldParam;
        }

        // peerstatus comes from the STAT part.
        if (oldParam.getName().equals("peerstatus")) {
            tempPart = (Part) partmap.get("STAT");

            if (tempPart == null || tempPart.getValue() == null) {
            } else {
                tempStr = tempPart.getValue();
            }

            oldParam.setValue(tempStr);
            return oldParam;
        }

        if (oldParam.getName().equals("portlist")) {
            tempPart = (Part) partmap.get("PORTLIST");

            if (tempPart == null || tempPart.getValue() == null) {
            } else {
                tempStr = tempPart.getValue();
                // PORTLIST holds AIDs joined by "&". Each is turned into a port name and the names
                // are rejoined with commas, e.g. two AIDs that parse to FAC with port 1 and ACC
                // with port 2 give "PORT1,VCTRUNK2". A single AID gives one name with no comma.
                String[] port = tempStr.split("&");
                StringBuilder buf = new StringBuilder();
                String aid = "";
                for (int i = 0, size = port.length; i < size; i++) {
                    aid = port[i];
                    if (i != size - 1) {
                        buf.append(getSplitPortName(aid)).append(",");
                    } else {
                        buf.append(getSplitPortName(aid));
                    }
                }
                tempStr = buf.toString();
            }

            // The param receives the comma-separated port names built in buf.
            oldParam.setValue(tempStr);
            return oldParam;
        }

        return super.convertParamValue(oldParam, partmap);
    }

    // 根据AID得到端口名称（PORTxx或VCTRUNKxx）
    public String getSplitPortName(String AID) {
        // A null AID gives "", while an AID that parseAID splits into one field or none gives the
        // literal "NULL".
        if (AID == null) {
            return "";
        }

        String[] aidSplit = TETL1CommonUtil.parseAID(AID, neid);
        if (aidSplit.length <= 1) {
            return "NULL";
        }

        String aidPrefix = aidSplit[0];
        // Field 0 is the prefix and field 3 is the port number; a prefix other than FAC or ACC
        // gives an empty name. For ACC the number is used as is, with no 32768 offset.
        int portID = Integer.parseInt(aidSplit[3]);

        String portName = "";
        if (aidPrefix.equals("FAC")) {
            portName = "PORT" + portID;
        } else if (aidPrefix.equals("ACC")) {
            portName = "VCTRUNK" + portID;
        }

        return portName;
    }

    /**
     * 返回需要过滤的错误信息列表
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call and holds one error text.
        ArrayList list = new ArrayList();
        list.add("INVALID DATA PARAMETER, The Path of MCSP is not exit");
        return list;
    }
}
