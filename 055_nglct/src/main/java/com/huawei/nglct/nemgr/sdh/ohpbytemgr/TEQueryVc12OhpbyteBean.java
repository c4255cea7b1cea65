/*
 * Reshapes the results of a VC12 path overhead-byte (J2/V5) query and builds the operations that
 * the query sends. handleMessage converts the network element's reply into the inherited
 * outputData. For each non-empty row, it rewrites every J2 value that has a byte-mode parameter
 * present. It then adds six "1"/"0" flags that say whether the row's port supports single-byte and
 * 16-byte modes for STJ2, SRJ2 and RJ2. These flags come from the board model that
 * performBussinessProcess stores. getQueryOperationList walks each input row's attribute list from
 * the end. It emits the operations for each attribute and drops the attribute's group mates so
 * that each group is queried once, while recording display names in queryAttrListBuff for the log.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.util.ArrayList;

public class TEQueryVc12OhpbyteBean extends TEQueryVc12OhpbyteBeanSuper {

    /**
     * sdh传送系统中路径属性_STJ2段字节模式
     */
    private static final String SDHPATH_ATTR_STJ2BYTEMODE = "SDHPATH_ATTR_STJ2BYTEMODE";

    /**
     * sdh传送系统中路径属性_STJ2
     */
    private static final String SDHPATH_ATTR_STJ2 = "SDHPATH_ATTR_STJ2";

    /**
     * sdh传送系统中路径属性_RJ2段字节模式
     */
    private static final String SDHPATH_ATTR_RJ2BYTEMODE = "SDHPATH_ATTR_RJ2BYTEMODE";

    /**
     * sdh传送系统中路径属性_RJ2
     */
    private static final String SDHPATH_ATTR_RJ2 = "SDHPATH_ATTR_RJ2";

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // The result goes into the inherited outputData field, which the caller reads afterwards.
        // A null result or null business params ends processing with nothing added.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        if (null == this.outputData || null == this.outputData.getBussinessParams()) {
            return;
        }
        if (this.outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }
        // rowParams and portid are reused across iterations. Every row is edited in place inside
        // outputData.
        RowParams rowParams = null;
        String portid = null;
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParams = this.outputData.getBussinessParams().getRowParams(i);
            // A row with no params gets no rewriting and no support flags.
            if (0 == rowParams.getParamCount()) {
                continue;
            }
            // Each mode/value pair is rewritten only when its mode parameter exists in the row.
            // PDH names are checked for STJ2, SRJ2 and RJ2, and SDH names only for STJ2 and RJ2.
            if (null != rowParams.getParam(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_STJ2BYTEMODE)) {
                processByte(rowParams, TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_STJ2BYTEMODE,
                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_STJ2);
            }
            if (null != rowParams.getParam(TEQueryVc12OhpbyteBean.SDHPATH_ATTR_STJ2BYTEMODE)) {
                processByte(rowParams, TEQueryVc12OhpbyteBean.SDHPATH_ATTR_STJ2BYTEMODE,
                        TEQueryVc12OhpbyteBean.SDHPATH_ATTR_STJ2);
            }
            if (null != rowParams.getParam(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_SRJ2BYTEMODE)) {
                processByte(rowParams, TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_SRJ2BYTEMODE,
                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_SRJ2);
            }
            if (null != rowParams.getParam(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_RJ2BYTEMODE)) {
                processByte(rowParams, TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_RJ2BYTEMODE,
                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_RJ2);
            }
            if (null != rowParams.getParam(TEQueryVc12OhpbyteBean.SDHPATH_ATTR_RJ2BYTEMODE)) {
                processByte(rowParams, TEQueryVc12OhpbyteBean.SDHPATH_ATTR_RJ2BYTEMODE,
                        TEQueryVc12OhpbyteBean.SDHPATH_ATTR_RJ2);
            }
            // The port value is re-parsed as an int for each of the six checks, so a non-numeric
            // port raises NumberFormatException.
            portid = rowParams.getParam("port").getValue();
            // A flag is "1" when the board model lists this port for that mode attribute, and "0"
            // otherwise. With no model loaded, all six flags are "0". For example, if port 3 is
            // listed only under ATTR_STJ2_1BYTEMODE, that flag is "1" and the other five are "0".
            if (isSupportByte(Integer.parseInt(portid),
                    TEQueryVc12OhpbyteBeanSuper.ATTR_STJ2_1BYTEMODE)) {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_STJ2_1BYTEMODE, "1");
            } else {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_STJ2_1BYTEMODE, "0");
            }
            if (isSupportByte(Integer.parseInt(portid),
                    TEQueryVc12OhpbyteBeanSuper.ATTR_STJ2_16BYTEMODE)) {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_STJ2_16BYTEMODE, "1");
            } else {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_STJ2_16BYTEMODE, "0");
            }
            if (isSupportByte(Integer.parseInt(portid),
                    TEQueryVc12OhpbyteBeanSuper.ATTR_SRJ2_1BYTEMODE)) {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_SRJ2_1BYTEMODE, "1");
            } else {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_SRJ2_1BYTEMODE, "0");
            }
            if (isSupportByte(Integer.parseInt(portid),
                    TEQueryVc12OhpbyteBeanSuper.ATTR_SRJ2_16BYTEMODE)) {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_SRJ2_16BYTEMODE, "1");
            } else {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_SRJ2_16BYTEMODE, "0");
            }
            if (isSupportByte(Integer.parseInt(portid),
                    TEQueryVc12OhpbyteBeanSuper.ATTR_RJ2_1BYTEMODE)) {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_RJ2_1BYTEMODE, "1");
            } else {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_RJ2_1BYTEMODE, "0");
            }
            if (isSupportByte(Integer.parseInt(portid),
                    TEQueryVc12OhpbyteBeanSuper.ATTR_RJ2_16BYTEMODE)) {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_RJ2_16BYTEMODE, "1");
            } else {
                rowParams.addParam(TEQueryVc12OhpbyteBeanSuper.ATTR_RJ2_16BYTEMODE, "0");
            }
        }
    }

    /**
     * Returns true for exactly the fifteen listed IDs: six PDH J2 and mode attributes, three PDH
     * V5, four SDH J2 and mode attributes, and two SDH V5. The comparison is case-sensitive. True
     * makes getQueryAttrOperationList build its operations from performExpandOperObj's data
     * instead of the raw input.
     */
    @Override
    public boolean isNeedExpandOperObj(String attrId) {
        //sdh中需要拓展的属性，在这个函数列举出来即可
        if (!attrId.equals(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_STJ2)
                && !attrId.equals(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_STJ2BYTEMODE)
                && !attrId.equals(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_SRJ2)
                && !attrId.equals(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_SRJ2BYTEMODE)
                && !attrId.equals(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_RJ2)
                && !attrId.equals(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_RJ2BYTEMODE)
                && !attrId.equals("PDHPATH_ATTR_STV5")
                && !attrId.equals("PDHPATH_ATTR_SRV5")
                && !attrId.equals("PDHPATH_ATTR_RV5")
                && !attrId.equals(TEQueryVc12OhpbyteBean.SDHPATH_ATTR_STJ2)
                && !attrId.equals(TEQueryVc12OhpbyteBean.SDHPATH_ATTR_STJ2BYTEMODE)
                && !attrId.equals(TEQueryVc12OhpbyteBean.SDHPATH_ATTR_RJ2)
                && !attrId.equals(TEQueryVc12OhpbyteBean.SDHPATH_ATTR_RJ2BYTEMODE)
                && !attrId.equals("SDHPATH_ATTR_STV5")
                && !attrId.equals("SDHPATH_ATTR_RV5")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds one flat operation list across all input rows. The attribute list of each row is
     * consumed destructively as group mates are removed.
     */
    public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        ArrayList operationList = new ArrayList();
        for (int rowIndex = 0; rowIndex < inputData.getBussinessParams()
                .getRowParamsCount(); rowIndex++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(rowIndex);
            ArrayList attrList = getQueryAttrList(rowParams);
            String attrId = "";
            //根据属性顺序，构建对应operation
            String groupAttr = "";
            // The loop runs from the last attribute down to the first. An attribute with no
            // "query" definition in funCmd is skipped and produces no operation.
            for (int i = attrList.size() - 1; i >= 0; i--) {
                attrId = (String) attrList.get(i);
                TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "query");
                if (null == funAttr) {
                    continue;
                }
                // The operations for the whole group are produced here, once, through the
                // attribute that is reached first.
                getQueryAttrOperationList(funAttr, operationList, attrId, inputData);
                int len = funAttr.getGroupAttrList().size();
                for (int index = 0; index < len; index++) {
                    groupAttr = (String) funAttr.getGroupAttrList().get(index);
                    // The attribute itself appears in its own group list, so it is skipped rather
                    // than removed.
                    if (groupAttr.equalsIgnoreCase(attrId)) {
                        continue;
                    }
                    // remove returns false when the group mate was already dropped or was never
                    // requested. In that case nothing is logged and i stays put.
                    boolean isRemove = attrList.remove(groupAttr);
                    if (isRemove) {
                        //记录日志时，屏蔽掉这些只能查询不能配置的属性
                        if (groupAttr
                                .equalsIgnoreCase(TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_STJ2)
                                || groupAttr.equalsIgnoreCase(
                                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_SRJ2)
                                || groupAttr.equalsIgnoreCase(
                                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_RJ2)
                                || groupAttr.equalsIgnoreCase(
                                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_STJ2BYTEMODE)
                                || groupAttr.equalsIgnoreCase(
                                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_SRJ2BYTEMODE)
                                || groupAttr.equalsIgnoreCase(
                                        TEQueryVc12OhpbyteBeanSuper.PDHPATH_ATTR_RJ2BYTEMODE)) {
                            // Both branches decrement i, and only the logging differs. When the
                            // removed entry lay before the current one, this keeps the next index
                            // on the element that has not been visited yet.
                            i--;
                        } else {
                            // Appends ",<display name>" from the resource bundle. writeLog strips
                            // the leading comma.
                            queryAttrListBuff.append(",").append(res.getString(groupAttr));
                            i--;
                        }
                    }
                }
            }
        }
        return operationList;
    }

}
