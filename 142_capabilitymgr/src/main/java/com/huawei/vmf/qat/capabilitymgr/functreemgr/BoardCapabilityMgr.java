/*
 * Board capability lookups by device type and version. getBoardCapExt and isFuncTreeSupport each
 * have an overload with and one without the device address, while isBoardMenuSupport always takes
 * the address and the board capability types.
 */
package com.huawei.vmf.qat.capabilitymgr.functreemgr;

import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.BoardCapExt;

/**
 * @Description 类描述信息:单板能力管理，判断功能树节点和单板菜单是否被单板支持
 */
public interface BoardCapabilityMgr
{
    BoardCapExt getBoardCapExt(String deviceType, String deviceVersion, String devIp);

    BoardCapExt getBoardCapExt(String deviceType, String deviceVersion);

    boolean isBoardMenuSupport(String deviceType, String deviceVersion, String boardCapTypes, String boardMenuId,
        String deviceIp);

    boolean isFuncTreeSupport(String deviceType, String deviceVersion, String boardCapTypes, String funcTreeId,
        String devIp);

    boolean isFuncTreeSupport(String deviceType, String deviceVersion, String boardCapTypes, String funcTreeId);
}
