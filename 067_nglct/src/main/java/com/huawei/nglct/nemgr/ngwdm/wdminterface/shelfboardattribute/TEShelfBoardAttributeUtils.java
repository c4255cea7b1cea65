/*
 * Static helpers shared by the shelf/board attribute beans. They read a param from the first row
 * of a Datainterface input, with getCurrentShelfId turning that value into an int shelf id. They
 * also collect every "attrId" value across the input rows and pick an NE's boards by relative
 * shelf id. Finally, they intersect the attributes a page asks for with those the general-config
 * model supports for a board type, NE type and version.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <br><b>接口描述"：框单板属性设置复用类
 * <br><b>函数描述"：框单板属性设置复用类
 * <br><b>重复性"：可重复调用
 *
 **/
public class TEShelfBoardAttributeUtils {

    /**
     * Param name matched with equalsIgnoreCase, so "attrId", "ATTRID" and "attrid" are all
     * collected.
     */
    private static final String ATTRIBUTE_NAME = "attrId";

    /**
     * 构造函数
     */
    private TEShelfBoardAttributeUtils() {

    }

    /**
     * 功能描述：根据设备类型、设备版本号、单板类型查询所有的属性
     *
     * @param neType 设备类型
     * @param neVersion 设备版本号
     * @param currentBoardType 单板类型
     * @return 返回属性列表
     */
    public static List<String> getTotalSupportAtrrs(int neType, String neVersion, int currentBoardType) {
        // Returns an empty list when no model exists for the board type or the model lists no
        // attributes for this NE type and version.
        List<String> supportAttrs = new ArrayList<String>();

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(currentBoardType);
        if (null != genCfgModel) {
            ArrayList<TEGenCfgAttribute> supportAttrList = genCfgModel.getSupportAttrList(neType, neVersion);
            if (null != supportAttrList && !supportAttrList.isEmpty()) {
                TEGenCfgAttribute genCfgAttribute = null;
                for (int index = 0; index < supportAttrList.size(); index++) {
                    genCfgAttribute = supportAttrList.get(index);
                    String currentAttributeId = genCfgAttribute.getAttrId();
                    // Removes duplicate attribute ids while keeping first-seen order. For example,
                    // entries with ids a, b, a give [a, b].
                    if (!supportAttrs.contains(currentAttributeId)) {
                        supportAttrs.add(currentAttributeId);
                    }
                }
            }
        }

        return supportAttrs;
    }

    /**
     * 功能描述：根据设备类型、设备版本号、单板类型查询支持的属性
     *
     * @param currentNE 设备对象
     * @param currentBoard 单板对象
     * @param pageAttributes 页面属性
     * @return 返回属性列表
     */
    public static List<String> getSupportedAtrrs(TENE currentNE, TEBoard currentBoard, List<String> pageAttributes) {
        // Keeps the page's order and its duplicates. For example, page [x, y, x] with supported
        // [x] gives [x, x].
        List<String> totalAttributes = getTotalSupportAtrrs(currentNE.getNEType(), currentNE.getShowNEVersion(),
            currentBoard.getBoardType());

        List<String> supportedAttributes = new ArrayList<String>();
        for (String pageAttribute : pageAttributes) {
            if (totalAttributes.contains(pageAttribute)) {
                supportedAttributes.add(pageAttribute);
            }
        }

        return supportedAttributes;
    }

    /**
     * 根据框号获取框中的单板列表.
     *
     * @param currentNE 设备对象
     * @param shelfid 框id
     * @return 单板列表
     */
    public static List<TEBoard> getBoardListByShelf(TENE currentNE, int shelfid) {

        List<TEBoard> currentBoardList = new ArrayList<TEBoard>();

        for (Object currentBoardObject : currentNE.getBoardList()) {
            TEBoard currentBoard = (TEBoard) currentBoardObject;

            // The shelf is derived from each board's slot id, so only boards whose relative shelf
            // equals shelfid are kept.
            if (TEBoardUtil.getRelativeShelfID(currentBoard.getSlotID()) == shelfid) {
                currentBoardList.add(currentBoard);
            }
        }

        return currentBoardList;
    }

    /**
     * 获取INPUTDATA中的查询值
     *
     * @param inputData 输入数据
     * @param targetName 目标键值
     * @return 目标键值对应的值
     */
    public static String getTargetFromDataInterface(Datainterface inputData, String targetName) {
        String targetValue = "";

        // "" is returned only for a null input. Otherwise the value comes from the named param of
        // the first row.
        if (inputData == null) {
            return targetValue;
        }

        // Only row 0 is searched, so a name that appears only in later rows is not seen here.
        Param targetParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), targetName);
        return targetParam.getValue();
    }

    /**
     * 获取支持的属性列表值
     *
     * @param inputData 输入数据
     * @return 属性列表
     */
    public static List<String> getSupportedAttributeList(Datainterface inputData) {
        List<String> attrList = new ArrayList<String>();

        // Scans every param of every row and appends each matching value in order, keeping
        // duplicates.
        for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
            RowParams currentRowParams = inputData.getBussinessParams().getRowParams(index);
            String paramName = "";
            for (int nextIndex = 0; nextIndex < currentRowParams.getParamCount(); nextIndex++) {
                paramName = currentRowParams.getParam(nextIndex).getName();
                if (ATTRIBUTE_NAME.equalsIgnoreCase(paramName)) {
                    attrList.add(currentRowParams.getParam(nextIndex).getValue());
                }
            }
        }

        return attrList;
    }

    /**
     * 获取查询的框号
     *
     * @param inputData 输入数据
     * @param targetName 目标键值
     * @return 指定框号
     */
    public static int getCurrentShelfId(Datainterface inputData, String targetName) {
        String targetValue = getTargetFromDataInterface(inputData, targetName);

        // The value is parsed only when TEStringUtils.isNumber accepts it. For example, "2" gives
        // 2, while a value it rejects gives -1.
        if (TEStringUtils.isNumber(targetValue)) {
            return Integer.parseInt(targetValue);
        }

        return -1;
    }
}
