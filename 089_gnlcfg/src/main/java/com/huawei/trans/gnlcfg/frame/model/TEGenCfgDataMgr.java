/*
 * Serves as the singleton entry point for general configuration metadata per board type. Most
 * calls forward to the TEGenCfgDataMgrImpl obtained from the AbstractSDMgr base. Board models are
 * written through fillGencfgData and read back through the query methods, which include support
 * checks at NE, slot, board and port level. Value-range JSON is the one query sent to
 * TEGnlAttrRangeMgr instead of the impl.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

public class TEGenCfgDataMgr extends AbstractSDMgr<TEGenCfgDataMgrImpl> {

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final TEGenCfgDataMgr INSTANCE = new TEGenCfgDataMgr();

    private TEGenCfgDataMgr() {

    }

    public static TEGenCfgDataMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Supplies a new TEGenCfgDataMgrImpl whenever the base class asks for one.
     */
    @Override
    public AbstractSDMgrImpl createImpl() {
        return new TEGenCfgDataMgrImpl();
    }

    /**
     * Fills through getTmp() rather than getImpl(), the accessor every query here uses.
     */
    public void fillGencfgData(int boardType, TEGenCfgModel genCfgModel) {
        getTmp().fillGencfgData(boardType, genCfgModel);
    }

    public TEGenCfgModel getGenCfgMode(int boardType) {
        return getImpl().getGenCfgMode(boardType);
    }

    public boolean isSupportAttr(int neid, int slotid, String attrId) {
        return getImpl().isSupportAttr(neid, slotid, attrId);
    }

    public List<TEGenCfgPortAttribute> getAttrSupportCPPortAttr(int neid, String attrIdstr, int boardType, int portid) {

        return getImpl().getAttrSupportCPPortAttr(neid, attrIdstr, boardType, portid);
    }

    /**
     * Calls the same impl method as getAttrSupportCPPorts with the same arguments, so the two give
     * the same result.
     */
    public ArrayList<Integer> getAttrSupportCPPortID(int neid, String attrId, int boardType) {
        return getImpl().getAttrSupportCPPorts(neid, attrId, boardType);
    }

    public List<TEGenCfgPortAttribute> getAttrSupportCPPortAttr(int neid, String attrId, int boardType) {
        return getImpl().getAttrSupportCPPortAttr(neid, attrId, boardType);
    }

    public ArrayList<Integer> getAttrSupportCPPorts(int neid, String attrId, int boardType) {
        return getImpl().getAttrSupportCPPorts(neid, attrId, boardType);
    }

    public IntObjectHashMap<List<TEGenCfgPortAttribute>> getPortAttrMap(int neid, String attrIdstr, int boardType) {
        return getImpl().getPortAttrMap(neid, attrIdstr, boardType);
    }

    public boolean isBoardSupportAttr(int neid, int boardType, String attrId) {
        return getImpl().isBoardSupportAttr(neid, boardType, attrId);
    }

    public boolean isSupportAttr(int neid, int boardType, int portId, String attrId) {
        return getImpl().isSupportAttr(neid, boardType, portId, attrId);
    }

    public ArrayList<TEBoard> getAttrSupportCPs(int neid, String attrId, List<TEBoard> boardList) {
        return getImpl().getAttrSupportCPs(neid, attrId, boardList);
    }

    public TEGenCfgPortAttribute getAttrSupportCPPortAttr(int neid, String attrIdstr, int boardType, int portid,
        int pathid) {
        return getImpl().getAttrSupportCPPortAttr(neid, attrIdstr, boardType, portid, pathid);
    }

    public boolean isSupportAttr(int neid, int slotid, String attrId, int boardType) {
        return getImpl().isSupportAttr(neid, slotid, attrId, boardType);
    }

    /**
     * Delegates to TEGnlAttrRangeMgr rather than to the impl, so this call does not go through
     * getImpl().
     */
    public String getAttrRangeJSON(int neid, String attrId, List<TEBoard> boardlist) {

        return TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(neid, attrId, boardlist);
    }

    public TEGenCfgModel getGenCfgModeAttr(int boardType) {
        return getImpl().getGenCfgModeAttr(boardType);
    }

}
