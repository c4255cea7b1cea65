/*
 * Supplies the version-specific parts of the flow query to the superclass: the get commands to
 * send and how each returned output row fills the display parameters. The flow type shown for a
 * row is worked out from which VLAN parts the output carries. Types 1 to 4 line up with the four
 * add commands that TENewFlowBean_v2r6c01 chooses for the same type numbers.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ngwdm.qos.TEQueryFlowSuperBean;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:QoS流查询（V200R006C01） <br>
 * 功能:1.查询QoS流
 */
public class TEQueryFlowBean extends TEQueryFlowSuperBean {

    @Override
    protected List getTBEOperationList() {
        // There is one get command per flow type, 1 to 4, in that order.
        List tbeOperNameList = new ArrayList();
        tbeOperNameList.add("NSCMD_ETHN_GET_PORTFLOW");
        tbeOperNameList.add("NSCMD_ETHN_GET_PORTVLANFLOW");
        tbeOperNameList.add("NSCMD_ETHN_GET_PORTSVLANFLOW");
        tbeOperNameList.add("NSCMD_ETHN_GET_PORTCSVLANFLOW");
        return tbeOperNameList;
    }

    /**
     * 设置VLAN相关参数
     */
    @Override
    protected void setVlanParam(RowParams rowparams, Output[] tempOutput, int k) {

        // tempOutput[k] must carry a portid part, since its value is read without a null check.
        // Flow type 1, meaning neither VLAN ID is present, is the default and is overwritten below
        // when either ID is present.
        rowparams.getParam("portid").setValue(tempOutput[k].getPart("portid").getValue());
        rowparams.getParam("flowtype").setValue("1");
        Part vlanIdPart = tempOutput[k].getPart("vlanid");
        Part svlanIdPart = tempOutput[k].getPart("svlanid");
        // A missing part and an empty value both count as absent, and an absent ID is shown as
        // "-". For example, vlanid "" with svlanid "100" gives flowtype 3, vlanid "-" and svlanid
        // "100".
        if ((vlanIdPart == null || "".equals(vlanIdPart.getValue()))) {
            rowparams.getParam("vlanid").setValue("-");
            if (svlanIdPart != null && !"".equals(svlanIdPart.getValue())) {
                rowparams.getParam("flowtype").setValue("3");
                rowparams.getParam("svlanid").setValue(tempOutput[k].getPart("svlanid").getValue());
            }
            else {
                rowparams.getParam("svlanid").setValue("-");
            }
        }
        else {
            // vlanid "10" with no svlanid gives flowtype 2. When both IDs are present, flowtype
            // becomes 4 and both values are copied.
            if (svlanIdPart == null || "".equals(svlanIdPart.getValue())) {
                rowparams.getParam("flowtype").setValue("2");
                rowparams.getParam("svlanid").setValue("-");
            }
            else {
                rowparams.getParam("flowtype").setValue("4");
                rowparams.getParam("svlanid").setValue(tempOutput[k].getPart("svlanid").getValue());
            }
            // This is done after the inner branch because both the type 2 case and the type 4 case
            // show the real vlanid.
            rowparams.getParam("vlanid").setValue(tempOutput[k].getPart("vlanid").getValue());
        }
    }
}
