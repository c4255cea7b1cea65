package com.huawei.nglct.service;

import com.huawei.commextend.frameutil.EMSFDNUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;

/**
 * Builds FDN strings for V8 NEs, in the order ONE, NE, FRAME, SLOT, CARD, then PORT or
 * LOGICAL_PORT, then PATH or FB.
 */
public class TEOtnV8ServiceUtil {

    /**
     * the method of get the ems flag.
     *
     * @param neId The NE ID (not used)
     * @return the EMS flag
     */
    public static String getEmsFlag(int neId) {
        // neId is ignored, so every NE gets the same flag.
        return EMSFDNUtil.getEMSFlag();
    }

    /**
     * 获取V8端口的域类型
     *
     * @param neId The NE ID
     * @param portId The port ID
     * @param slotId The slot ID
     * @return The port domainType
     */
    public static String getPortDomainType(int neId, int slotId, int portId) {
        int boardName =
                TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        // Keeps the low 16 bits, e.g. 0x00010003 becomes 3.
        portId = portId & 0xFFFF;
        if (portId > 0) {
            // 获取端口类型
            int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neId, boardName,
                    portId);
            // 根据端口类型获得端口域
            int portDomain = TEPortDescription.getInstance().getPortDomain(portType);
            String domaiType = String.valueOf(portDomain);
            return domaiType;
        } else {
            // Port 0 or a port with low 16 bits all zero gives an empty domain type.
            return "";
        }
    }

    /**
     * the method of get the fdn String.
     *
     * @param oneId the directed V5 attribute,-1 means no this node
     * @param neId The ne id
     * @param slotId The slot id
     * @param portId The port id
     * @param pathId The path id
     * @param fbClsId The function cls id
     * @param fbClsName The function class name
     * @param domainType The domain type
     * @param isFromSomTohrp whether to add the EMS prefix
     * @return the FDN string
     */
    public static String getFdnStr(int oneId, int neId, int slotId, int portId, int pathId,
            String fbClsId, String fbClsName, String domainType, boolean isFromSomTohrp) {
        FDNBuilder builder = new FDNBuilder();
        // ONE is added only when positive and different from the NE, so a self reference is not
        // repeated.
        if ((oneId > 0) && (oneId != neId)) {
            builder.append(FDNTypeEnum.ONE, oneId);
        }
        // 添加NE
        builder.append(FDNTypeEnum.NE, neId);
        if (slotId > 0) {
            // 添加Frame
            int shelfId = TEBoardUtil.getSubrackIDFromSlot(neId, slotId);
            // A shelf id of -1 leaves out FRAME but still adds SLOT and CARD.
            if (-1 != shelfId) {
                builder.append(FDNTypeEnum.FRAME, shelfId);
            }
            // 获取SlotId,由大槽位号转换为小槽位号后，添加到FDN
            int relativeSlotId = TEBoardUtil.bigSlotToSmall(slotId);
            builder.append(FDNTypeEnum.SLOT, relativeSlotId);
            // 添加Card, Have not sub card, so Card would be -1.
            builder.append(FDNTypeEnum.CARD, -1);
        }
        if (portId > 0) {
            // 获取端口域和FieldName
            String fdn = FDNUtil.buildFDNValue(domainType, "", String.valueOf(portId), "");
            // Ports above 50 are logical ports, 1 to 50 are physical.
            if (portId > 50) {
                // 逻辑端口增加FDN
                builder.append(FDNTypeEnum.LOGICAL_PORT, fdn);
            } else {
                builder.append(FDNTypeEnum.PORT, fdn);
            }
        }

        // Board type is read even when slotId is 0 or less.
        int boardName = TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        // On simple model boards, paths above 1280 use a show path and skip the FB branch.
        if ((TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardName)) && (pathId > 1280)) {
            String path = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathId);
            builder.append(FDNTypeEnum.PATH, path);
        } else if (pathId > 0) {
            // 获取功能块FDN, 功能块名称统一转为大写
            if (FDNUtil.isSupportMOC(Integer.parseInt(fbClsId))) {
                // 支持MOC新类型解析方式增加MOC类型
                builder.append(FDNTypeEnum.getTypeEnum(fbClsName.toUpperCase()), pathId);
            } else {
                // FUNCTION_BLOCK类型增加FDN
                String fdn = FDNUtil.buildFDNValue(fbClsId, String.valueOf(pathId), "", "");
                builder.append(FDNTypeEnum.FB, fdn);
            }

        }

        String ret = builder.getValue();

        if (isFromSomTohrp) {
            // 添加EMS前缀
            String emsFlag = TEOtnV8ServiceUtil.getEmsFlag(neId);
            // Prefix form is "EMS=<flag>,<fdn>".
            ret = "EMS=" + emsFlag + "," + ret;
        }
        return ret;
    }

    /**
     * the method of get the fdn String.
     *
     * @param oneId oneId
     * @param neId neId
     * @param slotId slotId
     * @param portId portId
     * @param pathId pathId
     * @return fdn
     */
    public static String getFdnStr(int oneId, int neId, int slotId, int portId, int pathId) {
        // Same as the longer form, but the port domain is looked up and a path other than a show
        // path is only logged.
        FDNBuilder builder = new FDNBuilder();
        if ((oneId > 0) && (oneId != neId)) {
            builder.append(FDNTypeEnum.ONE, oneId);
        }
        // 添加NE
        builder.append(FDNTypeEnum.NE, neId);
        if (slotId > 0) {
            // 添加Frame
            int shelfId = TEBoardUtil.getSubrackIDFromSlot(neId, slotId);
            if (-1 != shelfId) {
                builder.append(FDNTypeEnum.FRAME, shelfId);
            }
            // 获取SlotId,由大槽位号转换为小槽位号后，添加到FDN
            int relativeSlotId = TEBoardUtil.bigSlotToSmall(slotId);
            builder.append(FDNTypeEnum.SLOT, relativeSlotId);
            // 添加Card, Have not sub card, so Card would be -1.
            builder.append(FDNTypeEnum.CARD, -1);
        }
        int boardName = TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        if (portId > 0) {
            // Masked before the domain lookup and the FDN value, so both use the low 16 bits; the
            // <= 50 test also uses the masked value.
            portId = portId & 0xFFFF;
            // 获取端口域和FieldName
            String domaiType = TEOtnV8ServiceUtil.getPortDomainType(neId, slotId, portId);
            String fdn = FDNUtil.buildFDNValue(domaiType, "", String.valueOf(portId), "");
            if (portId <= 50) {
                builder.append(FDNTypeEnum.PORT, fdn);
            } else {
                // 逻辑端口增加FDN
                builder.append(FDNTypeEnum.LOGICAL_PORT, fdn);
            }

        }
        // A path that is not a show path adds nothing to the FDN.
        if ((TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardName)) && (pathId > 1280)) {
            String path = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathId);
            builder.append(FDNTypeEnum.PATH, path);
        } else if (pathId > 0) {
            // 其他路径只记录日志
            TELogFactory.getNormalLogger().info("the pathID is >>>" + pathId);
        }
        return builder.getValue();
    }
}
