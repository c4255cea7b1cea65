/*
 * Converts a P2MP leaf list, whose leaves may carry explicit paths, between ASN and model form.
 * Decoding fills the list key and records a change to the leafs property. It then builds one Leaf
 * per ASN entry. For a leaf with a path, it decodes that path and compares it with what MplsDao
 * holds. It records creates, modifies and deletes for the path, the leaf's path name and the
 * single hops in the transaction context. Encoding writes only the key fields and each leaf's IP
 * address; explicit paths are not encoded.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnLeafExpth;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnLeaflistExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Leaf;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnLeaflistExpathTranslator extends AbstractAsnTranslator<QAsnLeaflistExpath, P2mpLeafList> {

    /**
     * Delegate that decodes the nested path message into an ExplicitPath.
     */
    private IAsnTranslator<QAsnExpath, ExplicitPath> qasnExpathTranslator = new QAsnExpathTranslator();

    @Override
    public void decode(QAsnLeaflistExpath asn, P2mpLeafList mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        decodeKeyProperties(asn, mo);
        // The leafs property is marked modified on every decode, whatever the leaves contain.
        IMOChangeRecord<P2mpLeafList> leaflistRecord = context.getTransactionContext()
                .addChangeRecord(P2mpLeafList.class);
        leaflistRecord.addModify(mo, new PropertyChangeItem("leafs"));
        // Each element of the ASN leaf collection is cast to QAsnLeafExpth; any other element type
        // throws ClassCastException.
        for (Object obj : asn.leafs) {
            QAsnLeafExpth asnLeaf = (QAsnLeafExpth) obj;
            Leaf leaf = new Leaf();
            leaf.setDevID(mo.getDevID());
            leaf.setVrID(mo.getVrID());
            leaf.setLeafListName(mo.getLeafListName());
            leaf.setLeafIpAddr(StringUtil.globalString(asnLeaf.leafIpAddr));
            decodeExpath(asnLeaf.poExpath, mo, leaf, context);
            // Each leaf is added only after its path is handled, so it already carries
            // explicitPathName when added.
            mo.addLeafs(Arrays.asList(leaf));
        }

    }

    private void decodeKeyProperties(QAsnLeaflistExpath asn, P2mpLeafList mo) {
        mo.setDevID(asn.neID);
        // An absent VR id becomes 0, so leaves and paths derived from this list are keyed with VR
        // 0.
        if (asn.poVrID != null) {
            mo.setVrID(asn.poVrID);
        } else {
            mo.setVrID(0);
        }
        mo.setLeafListName(StringUtil.globalString(asn.leafListName));

    }

    /**
     * A null path returns early, leaving the leaf without a path name and recording nothing for
     * it.
     */
    private void decodeExpath(QAsnExpath asn, P2mpLeafList leafListMo, Leaf leafMo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null) {
            return;
        }

        MplsDao dao = MplsDao.newInstance();
        // The path is decoded first, because the leaf needs its name before the leaf lookup below.
        ExplicitPath pathMo = qasnExpathTranslator.decode(asn, context);

        // The path takes the list's device and VR so the key lookup below matches the stored path.
        pathMo.setDevID(leafListMo.getDevID());
        pathMo.setVrID(leafListMo.getVrID());
        leafMo.setExplicitPathName(pathMo.getExplicitPathName());

        // If the leaf is not stored yet, nothing is recorded for the path at all; otherwise only
        // the first match is compared.
        Collection<Leaf> leafs = dao.queryByKey(Leaf.class, Arrays.asList(leafMo), true);
        if (CollectionUtils.isEmpty(leafs)) {
            return;
        }
        compareLeaf(leafListMo, leafMo, leafs.iterator().next(), context);

        Collection<ExplicitPath> dbExplicitPaths = dao.queryByKey(ExplicitPath.class, Arrays.asList(pathMo), true);
        // With no stored path, the decoded path is recorded as a create and linked to the list as
        // a referenced object.
        if (CollectionUtils.isEmpty(dbExplicitPaths)) {
            IMOChangeRecord<ExplicitPath> recorder = context.getTransactionContext()
                    .addChangeRecord(ExplicitPath.class);
            recorder.addCreate(pathMo);
            leafListMo.addKeyRefMo(pathMo);
            return;
        }

        comparePath(pathMo, dbExplicitPaths.iterator().next(), context);
        leafListMo.addKeyRefMo(pathMo);
    }

    private void compareLeaf(P2mpLeafList leafListMo, Leaf leaf, Leaf dbLeaf, IAsnTranslationContext context) {
        // Objects.equals treats two null names as equal, so such a leaf records no change.
        if (Objects.equals(leaf.getExplicitPathName(), dbLeaf.getExplicitPathName())) {
            return;
        }
        Context transactionContext = context.getTransactionContext();
        IMOChangeRecord<Leaf> leafRecord = transactionContext.addChangeRecord(Leaf.class);
        leafRecord.addModify(leaf, new PropertyChangeItem("explicitPathName"));

    }

    private void comparePath(ExplicitPath path, ExplicitPath dbPath, IAsnTranslationContext context) {
        boolean isEmptyHop = CollectionUtils.isEmpty(path.getExplicitPathHops());
        boolean isEmptyDbHop = CollectionUtils.isEmpty(dbPath.getExplicitPathHops());
        // With no hops on either side the path counts as unchanged and no record is touched.
        if (isEmptyHop && isEmptyDbHop) {
            return;
        }
        Context transactionContext = context.getTransactionContext();
        // These records are fetched, not added, so they are expected to exist already in the
        // transaction context.
        IMOChangeRecord<ExplicitPath> pathRecord = transactionContext.getChangeRecord(ExplicitPath.class);
        IMOChangeRecord<ExplicitPathHop> hopRecord = transactionContext.getChangeRecord(ExplicitPathHop.class);

        // Whenever either side has hops, the path is marked modified under a property named after
        // the hop class.
        pathRecord.addModify(path, new PropertyChangeItem(ExplicitPathHop.class.getName()));

        // If all hops were removed, pending hop changes are cleared and every stored hop is
        // deleted; if none were stored, all new hops are created.
        if (isEmptyHop && !isEmptyDbHop) {
            hopRecord.clear();
            hopRecord.addDelete(dbPath.getExplicitPathHops());
            return;
        } else if (!isEmptyHop && isEmptyDbHop) {
            hopRecord.clear();
            hopRecord.addCreate(path.getExplicitPathHops());
            return;
        }

        // Stored hops are keyed by hop index; if two stored hops share an index, the later one
        // wins.
        Map<Long, ExplicitPathHop> dbHopMap = new HashMap<Long, ExplicitPathHop>(dbPath.getExplicitPathHops().size());

        for (ExplicitPathHop hop : dbPath.getExplicitPathHops()) {
            dbHopMap.put(hop.getMplsTunnelHopIndex(), hop);
        }

        // Example: stored indexes 1,2,3 and new 1 (same address, other type), 2 (other address),
        // 4. Index 1 records a type modify, 2 cancel-modify then delete and create, 4 a create,
        // and 3 is left in the map.
        for (ExplicitPathHop hop : path.getExplicitPathHops()) {
            Long index = hop.getMplsTunnelHopIndex();
            ExplicitPathHop dbHop = dbHopMap.get(index);
            if (dbHop == null) {
                hopRecord.cancelModify(hop);
                hopRecord.addCreate(hop);
                continue;
            }
            boolean isSameAddr = Objects.equals(hop.getMplsTunnelHopIpAddr(), dbHop.getMplsTunnelHopIpAddr());
            if (isSameAddr) {
                boolean isSameHopType = Objects.equals(hop.getMplsTunnelHopType(), dbHop.getMplsTunnelHopType());
                if (!isSameHopType) {
                    hopRecord.addModify(hop, new PropertyChangeItem("mplsTunnelHopType"));
                }
                boolean isSameHopintType = Objects.equals(hop.getMplsTunnelHopIntType(), dbHop.getMplsTunnelHopIntType());
                if (!isSameHopintType) {
                    hopRecord.addModify(hop, new PropertyChangeItem("mplsTunnelHopIntType"));
                }
            } else {
                // An address change is treated as a replacement: the incoming hop object is
                // recorded as both deleted and created.
                hopRecord.cancelModify(hop);
                hopRecord.addDelete(hop);
                hopRecord.addCreate(hop);
            }
            // Removing matched entries leaves only stored hops that are missing from the new list.
            dbHopMap.remove(index);
        }
        // 剩下的是本侧已存在、在netconf侧找不到的hop
        for (ExplicitPathHop dbHop : dbHopMap.values()) {
            // Leftover stored hops are appended to the path's list so it still holds them as their
            // deletion is recorded.
            path.getExplicitPathHops().add(dbHop);
            hopRecord.addDelete(dbHop);
        }

    }

    @Override
    public void encode(P2mpLeafList mo, QAsnLeaflistExpath asn, IAsnTranslationContext context) throws VMFException {
        if (mo == null || asn == null) {
            return;
        }

        encodeKeyProperties(asn, mo);
        for (Leaf leaf : mo.getLeafs()) {
            QAsnLeafExpth asnLeaf = new QAsnLeafExpth();
            // Only the leaf IP address is encoded; asn.leafs must already be a non-null
            // collection.
            asnLeaf.leafIpAddr = AsnUtil.getBytes(leaf.getLeafIpAddr());
            asn.leafs.add(asnLeaf);
        }

    }

    private void encodeKeyProperties(QAsnLeaflistExpath asn, P2mpLeafList mo) {
        asn.neID = mo.getDevID();
        // The VR id is copied as is, with no mapping back from the 0 default used in decoding.
        asn.poVrID = mo.getVrID();
        asn.leafListName = AsnUtil.getBytes(mo.getLeafListName());
    }

    public Class<QAsnLeaflistExpath> getAsnClass() {
        return QAsnLeaflistExpath.class;
    }

    public Class<P2mpLeafList> getMoClass() {
        return P2mpLeafList.class;
    }

}
