/*
 * Answers a query for one shelf of an NE by listing, for each board on it, the
 * W32BRD_ATTR_CFGWDMTYPE attribute when the board's config model supports it for the NE type and
 * host version. performBussinessProcess first calls initPrimaryResource, which sets the NE id, NE
 * type, host version and shelf board list that the later steps read. supportAttrList then carries
 * one list per board into convertToOutPutData, which pairs each list with its board by position.
 * For each matching attribute it emits a row holding the board's value-range JSON, plus the PNP
 * row for the attribute when one exists.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEQuerySupportedAttributeByBoard implements TENEMgrInterface{

    /**
     * Rebuilt by convertToOutPutData on each call and returned by performBussinessProcess.
     */
    protected Datainterface outputData = null;

    private static final String DEFAULT_ATTRIBUTE_NAME = "W32BRD_ATTR_CFGWDMTYPE";

    private Logger currentLogger = TELogFactory.getNormalLogger();

    private int currentNeId;

    private int currentShelfId;

    private int currentNeType;

    private String currentNeHostVersion;

    /**
     * Boards of the requested shelf, set by initPrimaryResource; the position of each board here
     * is the one used to find its entry in supportAttrList.
     */
    private List<TEBoard> currentBoardList;

    /**
     * Holds one inner list per board, in board order. An inner list is empty when the board is
     * null, has no config model or lacks the attribute.
     */
    private List<List<TEGenCfgAttribute>> supportAttrList = new ArrayList<>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        initPrimaryResource(neid, inputData);
        currentLogger
            .debug("Get Support GenCfg AttrList,The currentNeType=" + currentNeType + " currentNeHostVersion="
                + currentNeHostVersion);
        TEGenCfgModel genCfgModel = null;
        for (TEBoard currentBoard : currentBoardList) {
            ArrayList<TEGenCfgAttribute> singleBoardWaveTypeAttributes = new ArrayList<>();
            if (null != currentBoard) {
                // The config model is found by board type, and a null model leaves this board's
                // list empty; getSupportAttrList narrows the model's attributes to the NE type and
                // host version.
                genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(currentBoard.getBoardType());
                if (null != genCfgModel) {
                    ArrayList<TEGenCfgAttribute> singleBoardAttributes =
                        genCfgModel.getSupportAttrList(currentNeType, currentNeHostVersion);
                    for (TEGenCfgAttribute currentAttribute : singleBoardAttributes) {
                        if (currentAttribute.getAttrId().equals(DEFAULT_ATTRIBUTE_NAME)) {
                            singleBoardWaveTypeAttributes.add(currentAttribute);
                        }
                    }
                }
            }
            // Added for every board, even a null one, so that index i here still matches
            // currentBoardList.get(i) in convertToOutPutData.
            supportAttrList.add(singleBoardWaveTypeAttributes);
        }
        convertToOutPutData();
        return outputData;
    }

    private void initPrimaryResource(int neid, Datainterface inputData) {
        currentNeId = neid;
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        currentNeType = currentNE.getNEType();
        currentShelfId = TEShelfBoardAttributeUtils.getCurrentShelfId(inputData, "shelfid");
        // The host version is used whether or not a shown version is set: a shown version can
        // differ from it for display, and a null or empty one cannot be parsed in initMatchData.
        currentNeHostVersion = currentNE.getHostVersion();
        currentBoardList = TEShelfBoardAttributeUtils.getBoardListByShelf(currentNE, currentShelfId);
    }

    private void convertToOutPutData() {
        outputData = new Datainterface();
        // The success message for code 0 is set before any rows are built, so an empty result
        // still reads as a success.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (null == supportAttrList) {
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        TEGenCfgAttribute genCfgAttrObj = null;

        String attrId = null;
        for (int index = 0; index < supportAttrList.size(); index++) {
            List<TEGenCfgAttribute> currentIndex = supportAttrList.get(index);
            for (int nextIndex = 0; nextIndex < currentIndex.size(); nextIndex++) {
                rowparams = new RowParams();
                genCfgAttrObj = currentIndex.get(nextIndex);
                attrId = genCfgAttrObj.getAttrId();
                if (attrId.equals(DEFAULT_ATTRIBUTE_NAME)) {
                    // Each kept attribute adds a row with the board's range JSON under attrRange,
                    // then the PNP row for the same attribute if getPNPRowParams returns one. A
                    // board can therefore add zero, one or two rows.
                    rowparams.addParam("attrRange", getAttributeJsonStyle(currentBoardList.get(index)));
                    bussinessParams.addRowParams(rowparams);
                    rowparams = attrMgr.getPNPRowParams(currentNeId, attrId);
                    if (rowparams != null) {
                        bussinessParams.addRowParams(rowparams);
                    }
                }
            }
        }
        outputData.setBussinessParams(bussinessParams);
    }

    public String getAttributeJsonStyle(TEBoard currentBoard) {
        String returnedJsonValue = "";
        StringBuffer returnedJsonBuffer = new StringBuffer();
        // When the range manager has no entry for the attribute, an empty string is returned
        // without building MatchData.
        boolean isContainAttribute = TEGnlAttrRangeMgr.getInstance().isContainAttrID(DEFAULT_ATTRIBUTE_NAME);
        if (isContainAttribute) {
            MatchData currentMatchData = initMatchData(currentBoard);
            String primaryJsonValue = TEGnlAttrRangeMgr.getInstance()
                .getAttrBoardRangeJSON(DEFAULT_ATTRIBUTE_NAME, currentMatchData,
                    currentBoard.getSlotID());
            // A non-empty range gets a trailing comma, which is cut off again before wrapping: {x}
            // becomes {x}, and then [{x}]. A null or empty range leaves the buffer and the result
            // empty.
            if (primaryJsonValue != null && !primaryJsonValue.equals("")) {
                returnedJsonBuffer.append(primaryJsonValue).append(',');
            }

            if (returnedJsonBuffer.length() > 0) {
                returnedJsonValue = "[" + returnedJsonBuffer.substring(0, returnedJsonBuffer.length() - 1) + "]";
            }
        }
        return returnedJsonValue;
    }

    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Builds the range lookup key from the board type, the device type mapped from the NE type,
     * and the host version as a number.
     */
    private MatchData initMatchData(TEBoard currentBoard) {
        MatchData currentMatchData = new MatchData();
        currentMatchData.setBoardType(currentBoard.getBoardType());
        currentMatchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(currentNeType));
        // Dots are stripped before parsing, so "5.10.3" becomes 5103. A version with any other
        // non-digit character makes Long.parseLong throw NumberFormatException.
        currentMatchData.setNeVersion(Long.parseLong(currentNeHostVersion.replace(".", "")));
        return currentMatchData;
    }

}
