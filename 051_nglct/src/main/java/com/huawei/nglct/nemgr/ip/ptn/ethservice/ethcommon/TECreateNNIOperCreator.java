/*
 * Turns each row of a VUNI/VNNI block into an operation. Every row first gets its serviceIndex set
 * through setTmpID. Rows with carrier type 4 get a hand-built operation with fixed values. Other
 * rows get fresh vuniID/vnniID values recorded in idMapping and produce an operation only when
 * workState is "1". In that case, when input part 5 holds "4", parts 6 and 7 are set to
 * 0xffffffff. getMapping exposes the collected id mapping.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TECreateNNIOperCreator implements TEEthOperationCreator
{
    /**
     * Compared against the trimmed value of input part 5.
     */
    private final static String QINQ_LING_TYPE = "4";
    /**
     * Written into input parts 6 and 7.
     */
    private final static String NONE_VALUE = "0xffffffff";
    protected long tmpIndex;

    /**
     * Filled by setTmpID and never cleared, so it keeps growing across calls on the same instance.
     */
    protected Map<String, String> idMapping = new HashMap<String, String>();

    public TECreateNNIOperCreator(long tmpIndex)
    {
        this.tmpIndex = tmpIndex;
    }

    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        // A block that is absent gives null, not an empty list.
        if (rows == null)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>();
        Iterator<RowParams> it = rows.iterator();
        Param param = null;
        while (it.hasNext())
        {
            RowParams row = it.next();
            // setTmpID is applied to serviceIndex before either branch reads the row.
            TESMsgUtil.setTmpID(row, 2, "serviceIndex", tmpIndex, null);
            // 判断逻辑接口类型
            param = row.getParam("carrierType");
            if (null != param)
            {
                String carrierType = param.getValue();
                // carrierType must be a decimal string, or valueOf throws NumberFormatException.
                // When the factory returns no operation, the row falls through to the normal path.
                if (4 == Integer.valueOf(carrierType).intValue())
                {
                    Operation oper = TECreateObjectFactory.getOperation(neID, qxID);
                    if (oper != null)
                    {
                        Input addVnniInput = oper.getInput();
                        // The carrier-type-4 operation always uses autoServiceIndex "2", vnniID
                        // and autoVnniID "0", and role "1". Only serviceIndex, carrierType and the
                        // three carrier ids come from the row.
                        addVnniInput.setPartValue("autoServiceIndex", "2");
                        addVnniInput.setPartValue("serviceIndex", row.getParam("serviceIndex").getValue());
                        addVnniInput.setPartValue("autoVnniID", "0");
                        addVnniInput.setPartValue("vnniID", "0");
                        addVnniInput.setPartValue("role", "1");
                        addVnniInput.setPartValue("carrierType", row.getParam("carrierType").getValue());
                        // 物理承载的端口索引赋值
                        addVnniInput.setPartValue("carrierID1", row.getParam("carrierID1").getValue());
                        addVnniInput.setPartValue("carrierID2", row.getParam("carrierID2").getValue());
                        addVnniInput.setPartValue("carrierID3", row.getParam("carrierID3").getValue());

                        // continue skips the id allocation and the workState check for this row.
                        opers.add(oper);
                        // 逻辑接口设置完毕后，进行下轮循环
                        continue;
                    }
                }
            }

            // VUNI或VNNI新建时，ID需要同时作为service的固定下发值
            if (null != row.getParam("vuniID"))
            {
                // Each present id takes a new value from TEEthUtil.nextNniID. If both vuniID and
                // vnniID are present, they get two consecutive draws.
                TESMsgUtil.setTmpID(row, 1, "vuniID", TEEthUtil.nextNniID(), idMapping);
            }
            if (null != row.getParam("vnniID"))
            {
                TESMsgUtil.setTmpID(row, 1, "vnniID", TEEthUtil.nextNniID(), idMapping);
            }

            // QinQ关闭时不要Sub VLAN信息
            if (row.getParam("workState").getValue().equals("1"))
            {
                // Rows whose workState is not "1" produce no operation, although their ids were
                // already replaced.
                Operation oper = TESMsgUtil.createOperation(row, neID, qxID);
                if (oper != null)
                {
                    opers.add(oper);
                    Input input = oper.getInput();
                    // The parts are read by position. For example, a part 5 value of "4 " trims to
                    // "4", so parts 6 and 7 both become 0xffffffff.
                    Part part = input.getPart(5);
                    if (QINQ_LING_TYPE.equals(part.getValue().trim()))
                    {
                        // SubInnerVlanId
                        part = input.getPart(6);
                        part.setValue(NONE_VALUE);
                        part = input.getPart(7);
                        part.setValue(NONE_VALUE);
                    }
                }
            }
        }

        return opers;
    }

    public Map<String, String> getMapping()
    {
        // Returns the live map, not a copy.
        return this.idMapping;
    }
}
