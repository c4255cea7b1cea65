/*
 * Fills TL1 command parts for creating a VLAN SNCP entry and sends the resulting operations to the
 * network element in batches. convertPartValue is called once per part: link endpoints are built
 * from the row's slotid plus a work or protect port, VLAN tags are copied from the row when set,
 * and SOURCEIP, RVRTV, RVTM and HOLDOFFTIME get fixed values; any other part goes to the base
 * class. sendMessage splits the operation list into groups of DEL_NUM_ONE_TIME and stops at the
 * first group that fails. handleMessage runs the base handling and then adds error parameters for
 * the element.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

public class TEVlanSNCPCreateBean extends TETL1NEExplorerBean {
    /**
     * Joins the four parts with dots via StringUtil; this is always sent as the SOURCEIP part,
     * whatever the row holds.
     */
    private static final String SOURCEIP_DEFAULT_VALUE = StringUtil.concatStringWithDot("192", "168", "0", "1");

    /**
     * RVRTV, RVTM and HOLDOFFTIME are always filled from these fixed values, and the row is never
     * read for them.
     */
    private static final String RVRTV_DEFALUT_VALUE = "Y";

    private static final String RVTM_DEFAULT_VALUE = "6";

    private static final String HOLDOFFTIME_DEFAULT_VALUE = "0";

    /**
     * Largest number of TL1 operations that sendMessage passes to one sendCommand call.
     */
    private static final int DEL_NUM_ONE_TIME = 10;

    /**
     * Returned by getTimeOut and passed to the sendCommand call for each batch, in whatever unit
     * TETL1NECommMgr expects.
     */
    private static final int TIME_OUT = 300;

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#getTimeOut()
     */
    @Override
    public int getTimeOut()
    {
        return TIME_OUT;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei
     * .uflight.tl1.tl1operation.Part,
     * com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param slotIdParam = null;
        Param portIdParam = null;
        Param tempParam = null;
        String prefix = "";
        String tempStr = "";
        int slotId = 0;
        int portId = -1;

        // Work source endpoint. It needs both slotid and workSrcPort; if either is absent or null,
        // the method returns false and leaves the part untouched. The value has the form
        // prefix-slot-port, with the slot text from slotIDNMToNEShelfIDSlotID for the inherited
        // neid.
        if (part.getName().equalsIgnoreCase("WORKLINKFROM")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("workSrcPort");
            if (slotIdParam == null || slotIdParam.getValue() == null) {
                return false;
            }
            if (portIdParam == null || portIdParam.getValue() == null) {
                return false;
            }

            // slot和port必须进行转化
            portId = Integer.parseInt(portIdParam.getValue());
            // Ports at or above 32768 are ACC ports counted from 32768, so port 32770 gives ACC
            // and 2, while port 5 stays FAC and 5. A non-numeric port or slot value throws
            // NumberFormatException out of this method.
            prefix = (portId < 32768) ? "FAC" : "ACC";
            portId = (portId < 32768) ? portId : (portId - 32768);
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            // For port 32770 the part becomes ACC-<converted slot>-2.
            tempStr = prefix + "-" + tempStr + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("WORKLINKTO")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("workSnkPort");
            if (slotIdParam == null || slotIdParam.getValue() == null) {
                return false;
            }
            if (portIdParam == null || portIdParam.getValue() == null) {
                return false;
            }

            // slot和port必须进行转化
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = (portId < 32768) ? "FAC" : "ACC";
            portId = (portId < 32768) ? portId : (portId - 32768);
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            tempStr = prefix + "-" + tempStr + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("WORKLINKINTAG")) {
            // 工作通道srcport的vlan或srcSport的ivlan作为workIntag(长干端口指srcSvlan)
            // 如果工作通道srcport的vlan和或srcSport的ivlan为-， WongLinkIntag不填写
            tempParam = rowparams.getParam("workSrcVlan");
            // The tag is set only when the row holds a value other than "-". In every other case
            // the part keeps its value and true is still returned, so a missing tag is not an
            // error.
            if (tempParam != null && tempParam.getValue() != null
                    && !tempParam.getValue().equals("-")) {
                tempStr = tempParam.getValue();
                part.setValue(tempStr);
            }
            return true;
        }
        else if (part.getName().equalsIgnoreCase("WORKLINKINSTAG")) {
            // Reads srcSVlan, the same row value that BACKUPLINKINSTAG uses, so work and backup
            // links get the same value here.
            tempParam = rowparams.getParam("srcSVlan");
            if (tempParam != null && tempParam.getValue() != null
                    && !tempParam.getValue().equals("-")) {
                tempStr = tempParam.getValue();
                part.setValue(tempStr);
            }
            return true;
        }
        else if (part.getName().equalsIgnoreCase("BACKUPLINKFROM")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("protectSrcPort");
            if (slotIdParam == null || slotIdParam.getValue() == null) {
                return false;
            }
            if (portIdParam == null || portIdParam.getValue() == null) {
                return false;
            }

            // slot和port必须进行转化
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = (portId < 32768) ? "FAC" : "ACC";
            portId = (portId < 32768) ? portId : (portId - 32768);
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            tempStr = prefix + "-" + tempStr + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("BACKUPLINKTO")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("protectSnkPort");
            if (slotIdParam == null || slotIdParam.getValue() == null) {
                return false;
            }
            if (portIdParam == null || portIdParam.getValue() == null) {
                return false;
            }

            // slot和port必须进行转化
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = (portId < 32768) ? "FAC" : "ACC";
            portId = (portId < 32768) ? portId : (portId - 32768);
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            tempStr = prefix + "-" + tempStr + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("BACKUPLINKINTAG")) {
            // 保护通道srcport的vlan或srcSport的ivlan作为protectIntag(长干端口指srcSvlan)，
            // 如果保护通道srcport的vlan和或srcSport的ivlan为-， protectLinkIntag不填写
            tempParam = rowparams.getParam("protectSrcVlan");
            // Uses protectSrcVlan with the same "-" rule as WORKLINKINTAG.
            if (tempParam != null && tempParam.getValue() != null
                    && !tempParam.getValue().equals("-")) {
                tempStr = tempParam.getValue();
                part.setValue(tempStr);
            }
            return true;
        }
        else if (part.getName().equalsIgnoreCase("BACKUPLINKINSTAG")) {
            tempParam = rowparams.getParam("srcSVlan");
            if (tempParam != null && tempParam.getValue() != null
                    && !tempParam.getValue().equals("-")) {
                tempStr = tempParam.getValue();
                part.setValue(tempStr);
            }
            return true;
        }
        else if (part.getName().equalsIgnoreCase("SOURCEIP")) {
            tempStr = SOURCEIP_DEFAULT_VALUE;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("RVRTV")) {
            tempStr = RVRTV_DEFALUT_VALUE;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("RVTM")) {
            tempStr = RVTM_DEFAULT_VALUE;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("HOLDOFFTIME")) {
            tempStr = HOLDOFFTIME_DEFAULT_VALUE;
            part.setValue(tempStr);
            return true;
        }

        // Parts not named above are left to the base class, which decides its own return value.
        return super.convertPartValue(part, rowparams);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#sendMessage(int, java.util.ArrayList)
     */
    @Override
    public int sendMessage(int neid, ArrayList tl1OperList)
    {
        OperationResult result = null;
        int retCode = 0;
        ArrayList operList = null;
        // m is the batch size and n the total, and i advances by m, so each pass covers indexes
        // from i up to min(i+m, n). With 23 operations the batches are 0-9, 10-19 and 20-22.
        int m = DEL_NUM_ONE_TIME;
        int n = tl1OperList.size();

        for (int i = 0; i < n; i += m) {
            // A new list is made for each batch because subList returns a view of tl1OperList;
            // addAll copies that view into a list of its own.
            operList = new ArrayList();

            if ((i + m) > n) {
                operList.addAll(tl1OperList.subList(i, n));
            }
            else {
                operList.addAll(tl1OperList.subList(i, (i + m)));
            }

            // Uses the neid parameter, which hides the inherited field, and getTimeOut, so a
            // subclass override of getTimeOut changes the wait for every batch.
            result = TETL1NECommMgr.getInstance().sendCommand(neid, operList, this.getTimeOut());
            // Stops at the first batch with a nonzero code. Later batches are never sent, and
            // nothing here undoes the earlier ones.
            if (result.retCode != 0) {
                break;
            }
        }

        // result stays null only when the list is empty, and then 0 is returned. Otherwise the
        // code of the last batch sent is returned, which is the failing batch if one failed.
        if (null != result) {
            retCode = result.retCode;
        }

        return retCode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);

        // Runs after the base handling and adds error parameters built from the inherited
        // inputData and outputData for this neid.
        TETL1CommonUtil.addErrorParams(inputData, outputData, neid);
    }

}
