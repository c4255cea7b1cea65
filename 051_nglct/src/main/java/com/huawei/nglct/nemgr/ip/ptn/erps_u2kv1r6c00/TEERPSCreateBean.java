/*
 * Creates an ERPS ring entity, adding VLAN-list handling and follow-up settings on top of
 * TEERPSCreateSuperBean. performBussinessProcess stores neid and inputData, which the other
 * methods read, so it needs to run before them. When the element supports ERPS VLAN lists, it also
 * swaps the create command for its extended form and declares vlannum and vlanlist outputs before
 * it delegates. modifyInputParams turns each row's textual VLAN list into a count and a packed
 * string. After a successful create, handleMessage sends the resume-mode and loop-detection
 * settings as separate commands, and getDetailStr adds both values to the log text.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r6c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.erps.TEERPSCreateSuperBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEERPSCreateBean extends TEERPSCreateSuperBean {

    /**
     * 当设备软件版本支持VlanList属性时，为true<br>
     */
    private boolean isSupportERPSVlanList = false;

    /**
     * Only ever grows within one instance, because modifyInputParams keeps the larger of this
     * value and each row's count.
     */
    private int curMaxVlanidNum = 0;

    /**
     * 最大255个Vlanid
     */
    private static final int maxVlans = 0xFF;

    /**
     * <业务处理>。 <br>
     * @param neid
     * @param subfunction
     * @param dataInterface
     * @param memoryData
     * @param strUserName
     * @param strHostIP
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunction, Datainterface dataInterface,
            Datainterface memoryData, String strUserName, String strHostIP) {
        this.neid = neid;
        subfunc = subfunction;
        this.inputData = dataInterface;

        // Re-read on each call; when false, the subfunction goes to the superclass unchanged.
        isSupportERPSVlanList = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "TE_ATTR_ERPS_SUPPORT_VLANLIST");
        if (isSupportERPSVlanList) {
            int i = 0;
            // Removes only the first mapping whose content matches, ignoring case, then stops; if
            // none matches, nothing is removed but the extended mapping is still added.
            for (i = 0; i < subfunction.getQxMappingCount(); i++) {
                QxMapping qx = subfunction.getQxMapping(i);
                if (subfunction.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_CFG_ETHN_ERPS_CRT_ENTITY")) {
                    subfunction.removeQxMapping(qx);
                    break;
                }
            }
            int cnt = subfunction.getQxMappingCount();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_CRT_ENTITY_EX");
            // The serial number is the count after removal plus one. For example, three mappings
            // with one removed give 2 + 1 = 3, and the new mapping is inserted at index 0.
            qxMapping.setSerialno(cnt + 1);
            subfunction.addQxMapping(0, qxMapping);

            Param param = new Param();
            param.setType("int");
            param.setName("vlannum");
            subfunction.getOutput().addParam(param);
            param = new Param();
            param.setType("prototype");
            param.setName("vlanlist");
            subfunction.getOutput().addParam(param);
        }
        return super.performBussinessProcess(neid, subfunction, dataInterface, memoryData, strUserName, strHostIP);
    }

    /**
     * 转换vlanlist。 <br>
     */
    protected void modifyInputParams() {
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        RowParams row = null;

        for (int i = 0; i < rows.length; i++) {
            row = rows[i];
            List<Integer> vlans = new ArrayList<Integer>(0);
            // A row without vlanlist ends the whole method, so later rows are left unconverted as
            // well.
            if (row.getParam("vlanlist") == null) {
                return;
            }
            TEStringUtils.strToNumList(row.getParam("vlanlist").getValue(), vlans);
            Integer[] vlanIDArray = new Integer[vlans.size()];
            vlans.toArray(vlanIDArray);
            int vlanid_num = vlanIDArray.length;
            curMaxVlanidNum = (curMaxVlanidNum > vlanid_num) ? curMaxVlanidNum : vlanid_num;
            // An empty list writes vlannum 0 and an empty vlanlist; this requires the row to carry
            // a vlannum parameter too.
            if (vlanid_num < 1) {
                row.getParam("vlannum").setValue("0");
                row.getParam("vlanlist").setValue("");
                continue;
            }
            StringBuffer vlanIdbuffer = new StringBuffer();
            // With more than maxVlans (255) IDs, the row's vlannum and vlanlist are left exactly
            // as they were.
            if (vlanid_num > maxVlans) {
                continue;
            }
            for (int j = 0; j < vlanIDArray.length; j++) {
                // Each ID is turned into hex text, e.g. 100 gives "64", then passed through
                // convertStringToProtolType with width 4 and appended in list order.
                String tempIDStr = Integer.toHexString(vlanIDArray[j]);

                vlanIdbuffer.append(TEStringUtils.convertStringToProtolType(tempIDStr, 4));
            }
            // vlannum holds the decimal count, e.g. "3" for three IDs, and vlanlist holds the
            // concatenated converted IDs.
            row.getParam("vlannum").setValue(String.valueOf(vlanid_num));
            row.getParam("vlanlist").setValue(vlanIdbuffer.toString());
        } // end of for
    }

    /**
     * <修改设备成功后下发的操作码>。 <br>
     * @param neid
     *            网元ID
     * @param operationList
     *            操作码集合
     * @param subfunc
     *            子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Success is judged only by the first operation's first fault code being "0"; otherwise no
        // follow-up commands are sent.
        Operation operation = (Operation) operationList.get(0);
        if (operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
            // Resume mode is sent as its own command, using erpsid and resumeMode from the first
            // input row only. It is skipped if the factory returns null or either parameter is
            // missing.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_ERPS_SET_RVTMODE");
            com.huawei.nglct.common.datainterface.Param resumeParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("resumeMode");
            com.huawei.nglct.common.datainterface.Param erpsidParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("erpsid");
            if (operation != null && erpsidParam != null && resumeParam != null) {
                operation.getInput().getPart("erpsid").setValue(erpsidParam.getValue());
                operation.getInput().getPart("resumeMode").setValue(resumeParam.getValue());
                ArrayList operationListTemp = new ArrayList();
                operationListTemp.add(operation);
                int result = sendMessage(neid, operationListTemp);

                // Only a command whose send returns 0 is appended, so the list handed to the
                // superclass holds just the commands that went through.
                if (result == 0) {
                    operationList.addAll(operationListTemp);
                }
            }

            // Loop detection follows the same pattern and does not depend on whether the
            // resume-mode send succeeded.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_ERPS_SET_LOOPDETECT");
            com.huawei.nglct.common.datainterface.Param loopDetectParam = inputData.getBussinessParams()
                    .getRowParams(0).getParam("W32NE_ATTR_ERPS_LOOPDETECT");
            erpsidParam = inputData.getBussinessParams().getRowParams(0).getParam("erpsid");
            if (operation != null && erpsidParam != null && loopDetectParam != null) {
                operation.getInput().getPart("erpsid").setValue(erpsidParam.getValue());
                operation.getInput().getPart("W32NE_ATTR_ERPS_LOOPDETECT").setValue(loopDetectParam.getValue());
                ArrayList operationListTemp = new ArrayList();
                operationListTemp.add(operation);
                int result = sendMessage(neid, operationListTemp);

                if (result == 0) {
                    operationList.addAll(operationListTemp);
                }
            }
        }
        // Reached on every path, whether or not the create succeeded.
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 根据行集描述Log生成业务的描述Log，其各个业务单元描述内容可以不同<br>
     * @param rowparams
     *            行集数据
     * @return String 操作描述
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        String strResult = super.getDetailStr(rowparams);

        // Resume mode is shown as a localized label plus the text under key resumeMode_<value>;
        // for example, value 1 reads key resumeMode_1.
        com.huawei.nglct.common.datainterface.Param resume = rowparams.getParam("resumeMode");
        if (resume != null) {
            strResult += " " + res.getString("resumeMode") + ": ";
            strResult += res.getString("resumeMode_" + resume.getValue());
        }
        // The VLAN list is logged from vlanlistlog as given, not from the packed vlanlist field.
        com.huawei.nglct.common.datainterface.Param vlanList = rowparams.getParam("vlanlistlog");
        if (vlanList != null) {
            strResult += " " + res.getString("vlanlist") + ": ";
            strResult += vlanList.getValue();
        }
        return strResult;

    }
}
