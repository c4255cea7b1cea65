/*
 * Post-processes the results of a section-ID query. Outputs with any non-"0" fault are left
 * unchanged. Successful outputs that lack sectionId are removed. Each remaining output has
 * protectionUnit 2 rewritten to 3 and its sectionId checked against a range that depends on the
 * operation name, then gets an added itgflag part that marks it as single-part (0) or
 * interworking-part (1).
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring_v2r7c01;

import com.huawei.nglct.nemgr.ngwdm.odukspring.TEQueryMappedPathSuperBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEQueryMappedPathBean extends TEQueryMappedPathSuperBean {

    /**
     * Section ID的范围（单部件）
     */
    private static final int SECTION_ID_MIN = 0;
    /**
     * Single-part operations accept sectionId 0 to 31 inclusive.
     */
    private static final int SECTION_ID_MAX = 31;
    /**
     * Section ID的范围（互通部件）
     */
    private static final int SECTION_ITG_ID_MIN = 32;
    /**
     * Interworking operations accept 32 to 65 inclusive; for example, 40 stays as it is here but
     * would be reset to "0" under NSCMD_OPS_GET_ODUSP_BANDID.
     */
    private static final int SECTION_ITG_ID_MAX = 65;

    @Override
    protected void handleSectionIDOperation(final Operation operation) {

        // 处理返回结果
        Output[] outputes = operation.getOutput();
        // Walks from the end so that removeOutput(i) does not shift the indices of outputs that
        // have not been visited yet.
        for (int i = outputes.length - 1; i >= 0; i--) {
            Output output = outputes[i];

            boolean isSuccess = true;
            // An output with no faults at all counts as a success.
            int n = output.getFaultCount();
            for (int j = 0; j < n; j++) {
                if (!output.getFault(j).getCode().equals("0")) {
                    isSuccess = false;
                    break;
                }
            }

            if (isSuccess) {
                if (null != output.getPartValue("sectionId")) {

                    // 对东向部件进行协议转换
                    int direction = Integer.parseInt(output.getPartValue("protectionUnit"));
                    // protectionUnit must be present and numeric, or parseInt throws out of this
                    // method, since nothing here catches it.
                    if (2 == direction) {
                        output.setPartValue("protectionUnit", String.valueOf(3));
                    }

                    // 对SectionID做范围判断
                    int sectionId = Integer.parseInt(output.getPartValue("sectionId"));
                    // 新增字段itgflag，区分单部件和互通部件
                    Part part = new Part();
                    part.setName("itgflag");
                    // Names are compared ignoring case; any name other than this one is treated as
                    // interworking.
                    if (operation.getName().equalsIgnoreCase("NSCMD_OPS_GET_ODUSP_BANDID")) {
                        // 单部件范围判断
                        if (SECTION_ID_MIN > sectionId || SECTION_ID_MAX < sectionId) {
    
                            output.setPartValue("sectionId", "0");// 不在要求范围内，则置为0
                        }
                        part.setValue("0");
                    } else {
                        // 互通部件
                        if (SECTION_ITG_ID_MIN > sectionId || SECTION_ITG_ID_MAX < sectionId) {
                            output.setPartValue("sectionId", "0");// 不在要求范围内，则置为0
                        }
                        part.setValue("1");
                    }
                    // The flag is added even when the sectionId was out of range and reset to "0".
                    output.addPart(part);

                } else {// 剔除没有sectionId的输出
                    // Only successful outputs can be removed; failed outputs without sectionId are
                    // kept.
                    operation.removeOutput(i);
                }
            }
        }
    }

}
